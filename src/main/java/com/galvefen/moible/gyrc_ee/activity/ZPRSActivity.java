/*
 * Lets the user set a job headcount in one of two modes and hands the choice back to the calling
 * screen as string extras on the result intent. In the first mode, a gender limit and a count
 * category (unlimited or custom) yield either a typed total or a negative code. In the second
 * mode, separate male and female counts are typed and summed. onCreate builds the code-to-label
 * maps, then the views and select views, then the listeners, then replays any earlier result
 * passed in as extras, and each step relies on the ones before it. The two checkboxes keep each
 * other exclusive, and both saving and leaving finish with RESULT_OK, told apart only by the
 * "back" extra.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.galvefen.moible.gyrc_ee.utils.SelectViewAndHandlerAndMsg;

import java.util.LinkedHashMap;

public class ZPRSActivity extends BaseAppCompatActivity {
    private ImageView tv_back;
    private TextView tv_save, tv_zpxb, tv_rslb, tv_rsbx;
    /**
     * Code-to-label tables for gender limit and count category; their keys are the code ids that
     * getCodeId returns and that huiXian and the save handler compare against, kept in insertion
     * order by LinkedHashMap.
     */
    private LinkedHashMap<String, String> map_zpxb;
    private LinkedHashMap<String, String> map_rslb;
    /**
     * Select views for gender (message code 10) and count category (message code 11), both built
     * with this handler and a starting code of "0"; their code ids drive the restore and save
     * logic.
     */
    private SelectViewAndHandlerAndMsg sv_zpxb, sv_rslb;
    private CheckBox cb_lx1, cb_lx2;
    private EditText et_rs, et_nan_rs, et_nv_rs;
    /**
     * Hold the extras read in huiXian and are used only there.
     */
    private String zprs, zprs_nan, zprs_nv;

    /**
     * Reacts to messages whose what value matches a code handed to a select view; only 11, the
     * count-category code, has a case, so a what of 10 from the gender setup has no effect.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    // Code "0" (unlimited) shows the fixed unlimited label in place of the count
                    // field, and code "1" (custom) swaps them so a number can be typed; any other
                    // code leaves both views as they are.
                    if (sv_rslb.getCodeId().equalsIgnoreCase("0")) {
                        tv_rsbx.setVisibility(View.VISIBLE);
                        et_rs.setVisibility(View.GONE);
                    } else if (sv_rslb.getCodeId().equalsIgnoreCase("1")) {
                        tv_rsbx.setVisibility(View.GONE);
                        et_rs.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zprs);
        initMap();
        initView();
        initEvent();
        huiXian();
    }

    /**
     * Restores the screen from the caller's extras, reading the same encoding the save handler
     * writes, so a saved choice can be reopened; with no "zprs" extra the defaults set in initView
     * stay.
     */
    private void huiXian() {
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("zprs"))) {
            zprs = intent.getStringExtra("zprs");
            zprs_nan = intent.getStringExtra("zprs_nan");
            zprs_nv = intent.getStringExtra("zprs_nv");
            // Whenever "zprs" is non-empty it must be an integer string; an empty or missing
            // nan or nv is taken as zero.
            int rs = Integer.parseInt(zprs);
            int nan = TextUtils.isEmpty(zprs_nan) ? 0 : Integer.parseInt(zprs_nan);
            int nv = TextUtils.isEmpty(zprs_nv) ? 0 : Integer.parseInt(zprs_nv);
            // Negative totals are the codes written for an unlimited count: -2 means men only and
            // -3 women only, while -1 (any gender) matches no case and keeps gender at its
            // starting code.
            if (rs < 0) {
                switch (rs) {
                    case -2:
                        sv_zpxb.setCodeId("1");
                        sv_zpxb.setCodeName("限男性");
                        tv_zpxb.setText("限男性");
                        break;
                    case -3:
                        sv_zpxb.setCodeId("2");
                        sv_zpxb.setCodeName("限女性");
                        tv_zpxb.setText("限女性");
                        break;
                }
            } else {
                // From here the total is a real count and nan/nv encode the gender: both zero
                // means a custom count for any gender, e.g. zprs "5" with nan and nv "0" puts 5 in
                // the count field.
                if (nan == 0 && nv == 0) {
                    sv_rslb.setCodeId("1");
                    sv_rslb.setCodeName("自定义人数");
                    tv_rslb.setText("自定义人数");
                    et_rs.setText("" + rs);
                    et_rs.setVisibility(View.VISIBLE);
                    tv_rsbx.setVisibility(View.GONE);
                }
                // Only the male side is set, as the male-only custom path saves it (nan equals rs,
                // nv "0"), so the gender is restored as men only.
                if (nan != 0 && nv == 0) {
                    sv_rslb.setCodeId("1");
                    sv_rslb.setCodeName("自定义人数");
                    tv_rslb.setText("自定义人数");
                    sv_zpxb.setCodeId("1");
                    sv_zpxb.setCodeName("限男性");
                    tv_zpxb.setText("限男性");
                    et_rs.setText("" + rs);
                    et_rs.setVisibility(View.VISIBLE);
                    tv_rsbx.setVisibility(View.GONE);
                }
                // Only the female side is set, as the female-only custom path saves it (nv equals
                // rs, nan "0"), so the gender is restored as women only.
                if (nan == 0 && nv != 0) {
                    sv_rslb.setCodeId("1");
                    sv_rslb.setCodeName("自定义人数");
                    tv_rslb.setText("自定义人数");
                    sv_zpxb.setCodeId("2");
                    sv_zpxb.setCodeName("限女性");
                    tv_zpxb.setText("限女性");
                    et_rs.setText("" + rs);
                    et_rs.setVisibility(View.VISIBLE);
                    tv_rsbx.setVisibility(View.GONE);
                }
                // Both counts positive means split mode was saved; checking cb_lx2 runs its
                // listener, which unchecks cb_lx1 and shows the two count fields before they are
                // filled.
                if (nan > 0 && nv > 0) {
                    cb_lx2.setChecked(true);
                    et_nan_rs.setText("" + nan);
                    et_nv_rs.setText("" + nv);
                }
            }
        }
    }

    private void initMap() {
        map_zpxb = new LinkedHashMap<>();
        map_zpxb.put("0", "性别不限");
        map_zpxb.put("1", "限男性");
        map_zpxb.put("2", "限女性");

        map_rslb = new LinkedHashMap<>();
        map_rslb.put("0", "人数不限");
        map_rslb.put("1", "自定义人数");
    }

    private void initEvent() {
        // Checking cb_lx1 clears cb_lx2 and shows the single-count controls; unchecking it
        // re-checks cb_lx2, so tapping the checked box switches modes instead of leaving neither
        // selected. CompoundButton calls the listener only when the state actually changes, so the
        // mutual setChecked calls stop after one round.
        cb_lx1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_lx2.setChecked(false);
                    et_nan_rs.setVisibility(View.GONE);
                    et_nv_rs.setVisibility(View.GONE);
                    tv_rslb.setVisibility(View.VISIBLE);
                    tv_zpxb.setVisibility(View.VISIBLE);
                    // The count category is read back from its label, not its code id, so this
                    // text must equal the "0" entry of map_rslb; only the matching view is made
                    // visible, and the other keeps whatever visibility it had.
                    if (tv_rslb.getText().toString().trim().equalsIgnoreCase("人数不限")) {
                        tv_rsbx.setVisibility(View.VISIBLE);
                    } else {
                        et_rs.setVisibility(View.VISIBLE);
                    }
                } else {
                    cb_lx2.setChecked(true);
                    et_nan_rs.setVisibility(View.VISIBLE);
                    et_nv_rs.setVisibility(View.VISIBLE);
                    tv_rsbx.setVisibility(View.GONE);
                    tv_rslb.setVisibility(View.GONE);
                    tv_zpxb.setVisibility(View.GONE);
                    et_rs.setVisibility(View.GONE);
                }
            }
        });
        // Mirror of the cb_lx1 listener: checking this box enters split mode, and unchecking it
        // goes back to single-count mode.
        cb_lx2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_lx1.setChecked(false);
                    et_nan_rs.setVisibility(View.VISIBLE);
                    et_nv_rs.setVisibility(View.VISIBLE);
                    tv_rsbx.setVisibility(View.GONE);
                    tv_rslb.setVisibility(View.GONE);
                    tv_zpxb.setVisibility(View.GONE);
                    et_rs.setVisibility(View.GONE);
                } else {
                    cb_lx1.setChecked(true);
                    et_nan_rs.setVisibility(View.GONE);
                    et_nv_rs.setVisibility(View.GONE);
                    tv_rslb.setVisibility(View.VISIBLE);
                    tv_zpxb.setVisibility(View.VISIBLE);
                    if (tv_rslb.getText().toString().trim().equalsIgnoreCase("人数不限")) {
                        tv_rsbx.setVisibility(View.VISIBLE);
                    } else {
                        et_rs.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Back();
            }
        });
        // Builds the result for whichever mode is checked and finishes; "back" is "1" here to set
        // it apart from the "-2" that Back writes.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Split mode needs both counts, and rs is their sum, e.g. 3 men and 5 women give
                // nan "3", nv "5", rs "8"; the text watchers have already cleared any value of
                // zero or below.
                if (cb_lx2.isChecked()) {
                    if (TextUtils.isEmpty(et_nan_rs.getText().toString().trim())) {
                        Toast.makeText(ZPRSActivity.this, "请输入招聘男性人数", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(et_nv_rs.getText().toString().trim())) {
                        Toast.makeText(ZPRSActivity.this, "请输入招聘女性人数", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("nan", et_nan_rs.getText().toString().trim());
                    intent.putExtra("nv", et_nv_rs.getText().toString().trim());
                    intent.putExtra("rs", "" + (Integer.parseInt(et_nan_rs.getText().toString().trim()) +
                            Integer.parseInt(et_nv_rs.getText().toString().trim())));
                    intent.putExtra("back", "1");
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (cb_lx1.isChecked()) {
                    // An unlimited count is sent as a negative rs chosen by gender code: "0" gives
                    // -1, "1" gives -2 and "2" gives -3, with nan and nv both "0", which is what
                    // huiXian decodes.
                    if (sv_rslb.getCodeId().equalsIgnoreCase("0")) {
                        switch (sv_zpxb.getCodeId()) {
                            case "0":
                                Intent intent = new Intent();
                                intent.putExtra("nan", "0");
                                intent.putExtra("nv", "0");
                                intent.putExtra("rs", "-1");
                                intent.putExtra("back", "1");
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            case "1":
                                Intent intent1 = new Intent();
                                intent1.putExtra("nan", "0");
                                intent1.putExtra("nv", "0");
                                intent1.putExtra("rs", "-2");
                                intent1.putExtra("back", "1");
                                setResult(RESULT_OK, intent1);
                                finish();
                                break;
                            case "2":
                                Intent intent2 = new Intent();
                                intent2.putExtra("nan", "0");
                                intent2.putExtra("nv", "0");
                                intent2.putExtra("rs", "-3");
                                intent2.putExtra("back", "1");
                                setResult(RESULT_OK, intent2);
                                finish();
                                break;
                        }
                    } else if (sv_rslb.getCodeId().equalsIgnoreCase("1")) {
                        // A custom count must be typed; the gender then decides which side also
                        // gets it, e.g. men only with 4 gives nan "4", nv "0", rs "4", while any
                        // gender leaves both sides at "0".
                        if (TextUtils.isEmpty(et_rs.getText().toString().trim())) {
                            Toast.makeText(ZPRSActivity.this, "请输入招聘人数", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        switch (sv_zpxb.getCodeId()) {
                            case "0":
                                Intent intent = new Intent();
                                intent.putExtra("nan", "0");
                                intent.putExtra("nv", "0");
                                intent.putExtra("rs", et_rs.getText().toString().trim());
                                intent.putExtra("back", "1");
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            case "1":
                                Intent intent1 = new Intent();
                                intent1.putExtra("nan", et_rs.getText().toString().trim());
                                intent1.putExtra("nv", "0");
                                intent1.putExtra("rs", et_rs.getText().toString().trim());
                                intent1.putExtra("back", "1");
                                setResult(RESULT_OK, intent1);
                                finish();
                                break;
                            case "2":
                                Intent intent2 = new Intent();
                                intent2.putExtra("nan", "0");
                                intent2.putExtra("nv", et_rs.getText().toString().trim());
                                intent2.putExtra("rs", et_rs.getText().toString().trim());
                                intent2.putExtra("back", "1");
                                setResult(RESULT_OK, intent2);
                                finish();
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * The back key goes through Back first so the caller still receives a result, then the event
     * is passed on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Back();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ends the screen with RESULT_OK and only "back" set to "-2", without counts, so the caller
     * must check this extra rather than the result code to tell leaving from saving.
     */
    private void Back() {
        Intent intent = new Intent();
        intent.putExtra("back", "-2");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Needs map_zpxb and map_rslb from initMap and the handler field, because both go into the
     * select view constructors; the split-mode count fields start hidden.
     */
    private void initView() {
        tv_back = (ImageView) findViewById(R.id.textview_actionbar_left);
        tv_save = (TextView) findViewById(R.id.textview_actionbar_right);
        tv_rslb = (TextView) findViewById(R.id.textview_zprs_rslb);
        tv_zpxb = (TextView) findViewById(R.id.textview_zprs_zpxb);
        cb_lx1 = (CheckBox) findViewById(R.id.checkbox_zprs_lx1);
        cb_lx2 = (CheckBox) findViewById(R.id.checkbox_zprs_lx2);
        et_rs = (EditText) findViewById(R.id.edittext_zprs_rs);
        tv_rsbx = (TextView) findViewById(R.id.textview_zprs_rs);
        et_nan_rs = (EditText) findViewById(R.id.edittext_zprs_nanrs);
        et_nv_rs = (EditText) findViewById(R.id.edittext_zprs_nvrs);
        // Each select view gets a title, its code map, its label view, the handler, its message
        // code and "0" as the starting code.
        sv_zpxb = new SelectViewAndHandlerAndMsg(ZPRSActivity.this, "招聘性别", map_zpxb, tv_zpxb, handler, 10, "0");
        sv_rslb = new SelectViewAndHandlerAndMsg(ZPRSActivity.this, "人数类别", map_rslb, tv_rslb, handler, 11, "0");
        ExpandUtil.expandTouchRegion(cb_lx1, 300);
        ExpandUtil.expandTouchRegion(cb_lx2, 300);
        et_nan_rs.setVisibility(View.GONE);
        et_nv_rs.setVisibility(View.GONE);
        et_rs.addTextChangedListener(etWatcher1);
        et_nan_rs.addTextChangedListener(etWatcher2);
        et_nv_rs.addTextChangedListener(etWatcher3);

    }

    /**
     * Clears the total field when its text parses to zero or less, so only positive counts stay;
     * the cleared text fires this watcher again with length 0, which does nothing.
     */
    private TextWatcher etWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                if (Integer.parseInt(s.toString()) <= 0) {
                    et_rs.setText("");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Applies the same positive-only rule to the male count field.
     */
    private TextWatcher etWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                if (Integer.parseInt(s.toString()) <= 0) {
                    et_nan_rs.setText("");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Applies the same positive-only rule to the female count field.
     */
    private TextWatcher etWatcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                if (Integer.parseInt(s.toString()) <= 0) {
                    et_nv_rs.setText("");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

}
