/*
 * Turns a TextView into a single-choice picker. Tapping the view opens a dialog that lists the
 * map's values in insertion order. The chosen value becomes the view's text, and the handler gets
 * an empty message with the given what code. Codes (map keys) and display names (map values) are
 * linked only through the text shown, so getCodeId finds the code by looking that text up again in
 * the map.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;

/**
 * 单选
 */

public class SelectViewAndHandlerAndMsg {
    private TextView view;
    private Context context;
    private Handler handler;
    private int what;
    private LinkedHashMap<String, String> map;
    private String[] values;
    private String title;
    private View.OnClickListener listener;

    /**
     * A non-null code preselects its value as the text; a code that is not in the map gives null
     * text.
     */
    public SelectViewAndHandlerAndMsg(Context context, String title, LinkedHashMap<String, String> map, TextView view, Handler handler, int what, String code) {
        this.map = map;
        this.view = view;
        this.context = context;
        this.handler = handler;
        this.what = what;
        this.title = title;
        setValues();
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestFocus();
            }
        };
        this.view.setOnClickListener(listener);
        if (code != null) {
            setCodeId(code);
        }
    }

    /**
     * Rebuilds the dialog items from the new map and leaves the text already shown unchanged.
     */
    public void updateData(LinkedHashMap<String, String> map){
        this.map = map;
        setValues();
    }

    /**
     * Passing false removes the listener so taps no longer open the dialog; passing true attaches
     * the same listener again.
     */
    public void setClickable(boolean bool) {
        if (bool) {
            view.setOnClickListener(listener);
        } else {
            view.setOnClickListener(null);
        }
    }

    public void setCodeId(String code) {
        view.setText(map.get(code));
    }

    public void requestFocus() {
        new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info).setTitle("请选择" + title).setItems(values, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                view.setText(values[i]);
                view.getText().equals("");
                handler.sendEmptyMessage(what);
            }
        }).show();
    }

    public void setCodeName(String str) {
        if (map.containsValue(str))
            view.setText(str);
    }

    public String getCodeId() {
        return getKey(view.getText().toString().trim());
    }

    /**
     * Returns the first key whose value equals the given text, or an empty string when no value
     * matches.
     */
    private String getKey(Object value) {
        String result = "";
        String point = "";
        if (value == point)
            return null;
        for (String key : map.keySet()) {
            if (value.equals(map.get(key))) {
                return key;
            }
        }
        return result;
    }

    private void setValues() {
        values = new String[map.size()];
        int i = 0;
        for (String key : map.keySet()) {
            values[i] = map.get(key);
            i++;
        }
    }
}
