/*
 * Bottom popup built from pop_photo_way with take-photo, choose-from-album and cancel buttons.
 * Cancel dismisses it; the other two buttons go to the caller's listener with the constructor's
 * position, and the caller decides what to do and whether to close the popup.
 */
package com.galvefen.moible.gyrc_ee;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 底部弹窗：拍照 / 从相册选择 / 取消。
 */
public class CustomPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnItemClickListener {
        void setOnItemClick(View v, int position);
    }

    /**
     * Passed unchanged to each listener callback, so a caller can tell which of its items opened
     * the popup.
     */
    private final int position;
    private final OnItemClickListener listener;

    public CustomPopupWindow(Activity activity, int position, OnItemClickListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_photo_way, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.position = position;
        this.listener = listener;
        View view = getContentView();
        view.findViewById(R.id.id_btn_take_photo).setOnClickListener(this);
        view.findViewById(R.id.id_btn_select).setOnClickListener(this);
        view.findViewById(R.id.id_btn_cancel).setOnClickListener(this);
        // A non-null transparent background together with setOutsideTouchable(true) lets a touch
        // outside the window dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_btn_cancel) {
            dismiss();
        } else if (listener != null) {
            listener.setOnItemClick(v, position);
        }
    }
}
