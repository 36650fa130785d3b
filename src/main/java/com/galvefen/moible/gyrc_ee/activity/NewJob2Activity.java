/*
 * Edits a job posting on a second form screen. It takes a Job from the intent, shows its fields in
 * switches, text views and edit fields, and lets the user pick values from code-table selectors or
 * from child activities. It then checks the form and posts the whole Job to a server endpoint.
 * onCreate binds the views, fills them from the Job, builds local selectors from SQLite code
 * tables and starts an asynchronous download of the tjdw code list. Selectors report picks through
 * the shared handler by message code, and child activities report through onActivityResult; both
 * write into the same job object, which save and submit read. The caller gets "back" = "-2" when
 * the user leaves and "1" after a successful save.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.Job;
import com.galvefen.moible.gyrc_ee.db.SqliteCodeTable;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.OnResultListener;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.galvefen.moible.gyrc_ee.utils.SelectViewAndHandlerAndMsg;
import com.galvefen.moible.gyrc_ee.view.UISwitchButton;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class NewJob2Activity extends BaseAppCompatActivity {
    /**
     * Bound to the thread that creates the activity, which is the main thread. It receives the
     * message codes 11, 14, 15 and 16 given to the selectors. Each case copies the selector's
     * chosen code id and the text now shown in its TextView into job, so job matches what the
     * screen displays.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 11: {//工作性质
                    // The id goes through setGzxz_id but the shown name through setGzsz_mc; submit
                    // sends them as gzxz and gzxzmc.
                    job.setGzxz_id(select_gzxz.getCodeId());
                    job.setGzsz_mc(tv_gzsz.getText().toString().trim());
                }
                break;
                case 14: {//推荐单位
                    job.setTjdw_id(select_tjdw.getCodeId());
                    job.setTjdw_mc(tv_tjdw.getText().toString().trim());
                }
                break;
                case 15: {//学历要求
                    job.setXlyq_id(select_xlyq.getCodeId());
                    job.setXlyq_mc(tv_xlyq.getText().toString().trim());
                }
                break;
                case 16: {//试用期时长
                    job.setSyqsc_id(select_syqsc.getCodeId());
                    job.setSyqsc(tv_syqsc.getText().toString().trim());
                }
                break;
            }
        }
    };
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_title;
    private TextView tv_actionbar_right;
    /**
     * Their checked state becomes a "1"/"0" string on job in save; cb_zwsy also shows or hides the
     * two syq rows.
     */
    private UISwitchButton cb_sftgzs, cb_zmsx, cb_zwsy;
    private TextView tv_gzdd, tv_gzsz, tv_tjdw, tv_xlyq, tv_fl, tv_syqsc;
    /**
     * Free-text inputs whose text is read directly at save or submit time rather than through a
     * selector.
     */
    private EditText et_syqgz, tv_yxfw_qi, tv_yxfw_zhi, tv_gzjy;
    private LinearLayout ll_gzdd, ll_gzsz, ll_tjdw, ll_yxfw, ll_xlyq, ll_syqgz, ll_syqsc, ll_gzjy, ll_fl;
    private String from;
    /**
     * select_tjdw stays null until the network list arrives in setTjdw; the other three are built
     * in initSelectView.
     */
    private SelectViewAndHandlerAndMsg select_gzxz, select_xlyq, select_syqsc, select_tjdw;
    /**
     * Shared state: filled by initMSG from the intent, updated by the handler, onActivityResult
     * and save, and read by submit.
     */
    private Job job;
    /**
     * Filled by the setTjdw callback with dmid keys and dmmc values. Insertion order keeps the
     * empty-key placeholder first, then the server's order.
     */
    private LinkedHashMap<String, String> tjdwLinkedMap = new LinkedHashMap<>();
    private NetUtil nu = NetUtil.getNetUtil();
    private List<View> list;
    /**
     * Read from the intent at the end of onCreate and used only by submit to pick the endpoint
     * when from is "2".
     */
    private boolean isNetworkJob;
    private boolean isFaceJob;
    private boolean isOnlineJob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_job2);
        // from sets the title in initactionbar and the endpoint and czlx value in submit, so it is
        // read before initactionbar runs.
        from = getIntent().getStringExtra("from");
        initactionbar();
        // Binds every view field; initMSG, initEvent and the touch list below all dereference
        // them, so this must come first.
        initView();
        list = new CopyOnWriteArrayList<>();
        // initMSG loads job from the intent; setTjdw's callback and initSelectView both read
        // initial ids from job, so they follow it.
        initMSG();
        setTjdw();
      initThree();
        initSelectView();
        initEvent();

        list.add(tv_gzdd);
        list.add(tv_gzsz);
        list.add(tv_tjdw);
        list.add(tv_gzjy);
        list.add(tv_xlyq);
        list.add(tv_syqsc);
        // Hands the six listed views, with the value 1000, to ExpandUtil once all of them are
        // bound.
        ExpandUtil.expandAllTouchRegion(list, 1000);

        isNetworkJob = getIntent().getBooleanExtra("isNetworkJob", false);
        isFaceJob = getIntent().getBooleanExtra("isFaceJob", false);
        isOnlineJob = getIntent().getBooleanExtra("isOnlineJob", false);
    }

    /**
     * Copies the incoming Job into the views. Switch fields compare case-insensitively with "1",
     * so any other value leaves a switch off. Empty names fall back to the placeholder "请选择",
     * which isEmpty later treats as no selection.
     */
    private void initMSG() {
        job = (Job) getIntent().getSerializableExtra("job");
        if (job.getSftgzs().equalsIgnoreCase("1")) {
            cb_sftgzs.setChecked(true);
        } else {
            cb_sftgzs.setChecked(false);
        }
        if (job.getZwsy().equalsIgnoreCase("1")) {
            cb_zwsy.setChecked(true);
        } else {
            cb_zwsy.setChecked(false);
        }
        if (job.getZmsx().equalsIgnoreCase("1")) {
            cb_zmsx.setChecked(true);
        } else {
            cb_zmsx.setChecked(false);
        }
        if (TextUtils.isEmpty(job.getGzdd_mc())) {
            tv_gzdd.setText("请选择");
        } else {
            tv_gzdd.setText(job.getGzdd_mc());
        }
        // The tjdw row appears only when gzdd_id contains "5201": an id starting with 5201 shows
        // it, while an empty id or one without that substring hides it. isEmpty and
        // onActivityResult apply the same test.
        if (TextUtils.isEmpty(job.getGzdd_id())) {
            ll_tjdw.setVisibility(View.GONE);
        } else {
            if (job.getGzdd_id().contains("5201")) {
                ll_tjdw.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(job.getTjdw_mc())) {
                    tv_tjdw.setText("请选择");
                } else {
                    tv_tjdw.setText(job.getTjdw_mc());
                }

            } else {
                ll_tjdw.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(job.getGzsz_mc())) {
            tv_gzsz.setText("请选择");
        } else {
            tv_gzsz.setText(job.getGzsz_mc());
        }
        // An empty gzjy_id leaves the edit field with its layout content; otherwise the id itself
        // is placed in it, and submit later sends that field's text as gznx.
        if (TextUtils.isEmpty(job.getGzjy_id())) {

        } else {
            tv_gzjy.setText(job.getGzjy_id());
        }
        if (TextUtils.isEmpty(job.getXlyq_mc())) {
            tv_xlyq.setText("请选择");
        } else {
            tv_xlyq.setText(job.getXlyq_mc());
        }
        // The salary range fields keep their layout content when the Job has no value.
        if (!TextUtils.isEmpty(job.getYxfwq_mc())) {
            tv_yxfw_qi.setText(job.getYxfwq_mc());
        }
        if (!TextUtils.isEmpty(job.getYxfwz_mc())) {
            tv_yxfw_zhi.setText(job.getYxfwz_mc());
        }
        if (TextUtils.isEmpty(job.getSyqsc())) {
            tv_syqsc.setText("请选择");
        } else {
            tv_syqsc.setText(job.getSyqsc());
        }
        if (TextUtils.isEmpty(job.getSyqgz())) {
            et_syqgz.setText("");
        } else {
            et_syqgz.setText(job.getSyqgz());
        }
        if (TextUtils.isEmpty(job.getFl())) {
            tv_fl.setText("");
            tv_fl.setHint("请输入");
        } else {
            // Long fl text is shortened for display only. A 10-character value shows its first 7
            // characters plus " …", while job keeps the full text, which is what InPutActivity
            // receives and what submit sends.
            if (job.getFl().length() > 7) {
                String fl = job.getFl().substring(0, 7) + " …";
                tv_fl.setText(fl);
            } else {
                tv_fl.setText(job.getFl());
            }
        }
        // The two syq rows start out matching cb_zwsy; the listener in initEvent keeps them in
        // step afterwards.
        if (cb_zwsy.isChecked()) {
            ll_syqgz.setVisibility(View.VISIBLE);
            ll_syqsc.setVisibility(View.VISIBLE);
        } else {
            ll_syqgz.setVisibility(View.GONE);
            ll_syqsc.setVisibility(View.GONE);
        }

    }

    /**
     * Wires the rows that open child activities; their results return in onActivityResult under
     * request codes 202 for gzdd and 100 for fl.
     */
    private void initEvent() {
        ll_gzdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewJob2Activity.this, WorkAddActivity.class);
                // Passes the currently shown text as "old", which may be the placeholder.
                intent.putExtra("old", tv_gzdd.getText().toString().trim());
                startActivityForResult(intent, 202);
            }
        });
        cb_zwsy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    ll_syqgz.setVisibility(View.GONE);
                    ll_syqsc.setVisibility(View.GONE);
                } else {
                    ll_syqgz.setVisibility(View.VISIBLE);
                    ll_syqsc.setVisibility(View.VISIBLE);
                }
            }
        });
        ll_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewJob2Activity.this, InPutActivity.class);
                // Sends the full stored fl, not the truncated display text.
                intent.putExtra("str", job.getFl());
                intent.putExtra("title", "福利待遇");
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Each selector gets a title, a code map, its TextView, the shared handler, the message code
     * the handler switches on, and job's current id as its starting value. The gzxz and syq maps
     * come from getMap, ordered by xh. The xl map comes from getMap2, which has no ordering
     * clause.
     */
    private void initSelectView() {


       select_gzxz = new SelectViewAndHandlerAndMsg(this, "工作性质", getMap("gyrlzyw_qzzp_d_gzxz"), tv_gzsz, handler, 11,job.getGzxz_id());
        select_xlyq = new SelectViewAndHandlerAndMsg(this, "学历要求", getMap2("gyrlzyw_qzzp_d_xl"), tv_xlyq, handler, 15,job.getXlyq_id());
        select_syqsc = new SelectViewAndHandlerAndMsg(this, "试用期时长", getMap("gyrlzyw_qzzp_d_syq"), tv_syqsc, handler, 16,job.getSyqsc_id());

    }

    /**
     * Fetches the tjdw code list asynchronously and builds select_tjdw only when the reply reaches
     * executeResult "1". Every other outcome shows a toast and leaves select_tjdw null. The reply
     * is checked in three layers: state must be "success", then returnCode "1", then
     * returnData.executeResult decides.
     */
    private void setTjdw() {
        RequestParams rp = new RequestParams(URLConfig.BASE_IP + "common/dmbcx/dmb/dmbxxCx");
        rp.addBodyParameter("dmbm", "gyrlzyw_yxyc_d_gysxjdw");
        nu.doGet(rp, this, new OnResultListener<String, JSONObject>() {
            @Override
            public void onResultCallback(int flag, String message, JSONObject data) {
                if (data.optString("state").equalsIgnoreCase("success")) {
                    if (data.optString("returnCode").equalsIgnoreCase("1")) {
                        JSONObject returnData = null;
                        try {
                            returnData = (JSONObject) data.get("returnData");
                            if (returnData.optString("executeResult").equalsIgnoreCase("0")) {
                                Toast.makeText(NewJob2Activity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                            } else if (returnData.optString("executeResult").equalsIgnoreCase("1")) {
                                JSONArray tjdwJsonArray = returnData.optJSONArray("gyrlzyw_yxyc_d_gysxjdw");
                                if (tjdwJsonArray != null && tjdwJsonArray.length() > 0) {
                                    // The placeholder is added only when at least one item
                                    // arrived, so an empty array leaves the map empty. A repeated
                                    // dmid replaces the earlier name but keeps its first position.
                                    tjdwLinkedMap.put("", "请选择");
                                    for (int i = 0; i < tjdwJsonArray.length(); i++) {
                                        JSONObject z = (JSONObject) tjdwJsonArray.get(i);
                                        tjdwLinkedMap.put(z.optString("dmid"), z.optString("dmmc"));
                                    }

                                }
                                // Built even when the array was missing or empty, using whatever
                                // tjdwLinkedMap holds at that point.
                                select_tjdw  = new SelectViewAndHandlerAndMsg(NewJob2Activity.this, "推荐单位",tjdwLinkedMap , tv_tjdw, handler, 14,job.getTjdw_id());
                            } else {
                                Toast.makeText(NewJob2Activity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(NewJob2Activity.this, data.optString("returnMsg"), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Any state other than "success", including a missing one, gets the generic
                    // network-error toast.
                    Toast.makeText(NewJob2Activity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * tv_yxfw_qi, tv_yxfw_zhi and tv_gzjy are EditText despite their prefix, and et_syqgz is bound
     * to an id that starts with textview.
     */
    private void initView() {
        ll_gzdd = (LinearLayout) findViewById(R.id.linearlayout_newjob_gzdd);
        ll_gzsz = (LinearLayout) findViewById(R.id.linearlayout_newjob_gzxz);
        ll_tjdw = (LinearLayout) findViewById(R.id.linearlayout_newjob_tjdw);
        ll_yxfw = (LinearLayout) findViewById(R.id.linearlayout_newjob_yxfw);
        ll_xlyq = (LinearLayout) findViewById(R.id.linearlayout_newjob_xlyq);
        ll_syqsc = (LinearLayout) findViewById(R.id.linearlayout_newjob_sysj);
        ll_syqgz = (LinearLayout) findViewById(R.id.linearlayout_newjob_sygz);
        ll_gzjy = (LinearLayout) findViewById(R.id.linearlayout_newjob_gzjy);
        ll_fl = (LinearLayout) findViewById(R.id.linearlayout_newjob_fl);


        cb_sftgzs = (UISwitchButton) findViewById(R.id.checkbox_newjob_sftgzs);
        cb_zmsx = (UISwitchButton) findViewById(R.id.checkbox_newjob_zmsx);
        cb_zwsy = (UISwitchButton) findViewById(R.id.checkbox_newjob_zwsy);


        tv_gzdd = (TextView) findViewById(R.id.textview_newjob_gzdd_r);
        tv_syqsc = (TextView) findViewById(R.id.textview_newjob_sysj_r);
        et_syqgz = (EditText) findViewById(R.id.textview_newjob_sygz_r);
        tv_gzsz = (TextView) findViewById(R.id.textview_newjob_gzxz_r);
        tv_tjdw = (TextView) findViewById(R.id.textview_newjob_tjdw_r);
        tv_yxfw_qi = (EditText) findViewById(R.id.textview_newjob_yxfw_cong);
        tv_yxfw_zhi = (EditText) findViewById(R.id.textview_newjob_yxfw_dao);
        tv_gzjy = (EditText) findViewById(R.id.textview_newjob_gzjy_r);
        tv_xlyq = (TextView) findViewById(R.id.textview_newjob_xlyq_r);
        tv_fl = (TextView) findViewById(R.id.textview_newjob_fl_r);

    }

    /**
     * The back icon returns "-2", the right-hand button saves, and the title depends on whether
     * from is "0" or anything else.
     */
    private void initactionbar() {
        iv_actiongbar = (ImageView) findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = (TextView) findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = (TextView) findViewById(R.id.textview_actionbar_title);
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Same result as the hardware back key in onKeyDown, so the caller sees one value
                // for leaving without saving.
                intent.putExtra("back", "-2");
                NewJob2Activity.this.setResult(RESULT_OK, intent);
                NewJob2Activity.this.finish();
            }
        });
        tv_actionbar_right.setVisibility(View.VISIBLE);
        tv_actionbar_right.setText("保存");
        tv_actionbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        if (from.equalsIgnoreCase("0")) {
            tv_actionbar_title.setText("发布新职位");
        } else {
            tv_actionbar_title.setText("编辑职位");
        }
    }

    /**
     * Stops at the first failed check in isEmpty. Otherwise it writes the switch states and range
     * fields into job and calls submit, which reads job.
     */
    private void save() {
        if (isEmpty()) {
            return;
        }
        if (cb_zmsx.isChecked()) {
            job.setZmsx("1");
        } else {
            job.setZmsx("0");
        }
        if (cb_sftgzs.isChecked()) {
            job.setSftgzs("1");
        } else {
            job.setSftgzs("0");
        }
        // syqgz is overwritten only while the zwsy switch is on. With it off, job keeps its
        // previous syqgz and submit still sends that value next to sfsy "0".
        if( cb_zwsy.isChecked()) {
            job.setZwsy("1");
            job.setSyqgz(et_syqgz.getText().toString().trim());
        }else{
            job.setZwsy("0");
        }
        // Stored here so that submit can send yxfwz from job; yxfwq is read again from the view in
        // submit.
        job.setYxfwq_mc(tv_yxfw_qi.getText().toString().trim());
        job.setYxfwz_mc(tv_yxfw_zhi.getText().toString().trim());
        submit();
    }

    /**
     * Returns true when a required field is missing, after a toast for the first missing one. The
     * order is: syq duration and wage (only when zwsy is on), gzdd, yxfw start, gzxz, xl, then
     * tjdw when the location needs it. For example, with zwsy on and syqsc still at the
     * placeholder, the duration message wins even if gzdd is also unset.
     */
    private boolean isEmpty() {
        if (cb_zwsy.isChecked()) {
            if (tv_syqsc.getText().toString().trim().equalsIgnoreCase("请选择")) {
                Tips("请选择试用期时长");
                return true;
            }
            if (TextUtils.isEmpty(et_syqgz.getText().toString().trim())) {
                Tips("请输入试用期工资");
                return true;
            }
        }
        // The placeholder counts as no selection; gzdd and gzsz also reject blank text.
        if (tv_gzdd.getText().toString().trim().equalsIgnoreCase("请选择") || TextUtils.isEmpty(tv_gzdd.getText().toString().trim())) {
            Tips("请选择工作地点");
            return true;
        }
        if (TextUtils.isEmpty(tv_yxfw_qi.getText().toString().trim())) {
            Tips("转正月薪不能为空");
            return true;
        }
        if (tv_gzsz.getText().toString().trim().equalsIgnoreCase("请选择") || TextUtils.isEmpty(tv_gzsz.getText().toString().trim())) {
            Tips("请选择工作性质");
            return true;
        }

        // Only the placeholder is rejected for xl; blank text passes this check.
        if (tv_xlyq.getText().toString().trim().equalsIgnoreCase("请选择") ) {
            Tips("请选择学历要求");
            return true;
        }

        // Same "5201" test as in initMSG. An unselected tjdw is also cleared from job before the
        // check fails, so no old name or id stays on it.
        if (!TextUtils.isEmpty(job.getGzdd_id()) && job.getGzdd_id().contains("5201")){
            if (tv_tjdw.getText().toString().trim().equalsIgnoreCase("请选择")) {
                job.setTjdw_mc("");
                job.setTjdw_id("");
                Tips("请选择推荐单位");
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the endpoint from from and the job-type flags, fills the POST body from job and a few
     * views, and shows a progress dialog until the reply reaches the local handler. from "0" and
     * "1" post to the same zwmbXg path, with "1" adding dwzwmb_id. from "2" tries isFaceJob,
     * isNetworkJob and isOnlineJob in that order and adds dwzw_id.
     */
    private void submit() {
        RequestParams rp = null;
        switch (from) {
            case "0":
                rp = new RequestParams(URLConfig.BASE_URL + "zw/zw/zwmbXg");
                break;
            case "1":
                rp = new RequestParams(URLConfig.BASE_URL + "zw/zw/zwmbXg");
                rp.addBodyParameter("dwzwmb_id", job.getZwid());
                break;
            case "2":
                if (isFaceJob) {
                    rp = new RequestParams(URLConfig.BASE_URL + "wd/wd/xczpzwXg");
                } else if (isNetworkJob) {
                    rp = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwfbXg"); //网络招聘
                } else if (isOnlineJob) {
                    rp = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwfbXg");
                }
                rp.addBodyParameter("dwzw_id", job.getZwid());
                break;

        }

        Log.e("aaaaaaaaaaa", "submit: " + "\n" + job.toString());
        rp.setConnectTimeout(30000);
        rp.setReadTimeout(30000);
        rp.addBodyParameter("zwmc", job.getZwmc());
        rp.addBodyParameter("zph_id", job.getZph_id());
        rp.addBodyParameter("gzxz", job.getGzxz_id());
        rp.addBodyParameter("sfsx", job.getZmsx());
        rp.addBodyParameter("gzddq", job.getGzdd_id());
        rp.addBodyParameter("nlq", job.getZpnl_qi());
        rp.addBodyParameter("nlz", job.getZpnl_zhi());
        rp.addBodyParameter("zwms", job.getZwms());
        rp.addBodyParameter("zwyq", job.getZwyq());
        rp.addBodyParameter("fl", job.getFl());
        rp.addBodyParameter("fldy", job.getFldy());
        rp.addBodyParameter("zwlx", job.getZwlb_id());
        // An empty xl id is sent as the empty string; xlyq is always sent empty.
        rp.addBodyParameter("xl", TextUtils.isEmpty(job.getXlyq_id()) ? "" : job.getXlyq_id());
        rp.addBodyParameter("xlyq", "");

        rp.addBodyParameter("sfsy", job.getZwsy());
        rp.addBodyParameter("syq", job.getSyqsc_id());
        rp.addBodyParameter("syqgz", job.getSyqgz());
        rp.addBodyParameter("zwyxq", job.getZwyxq());
        rp.addBodyParameter("zwyxqmc", job.getZwyxqmc());
        // gznx and yxfwq are read from the edit fields at this moment, so gznx is sent even though
        // it is never stored on job.
        rp.addBodyParameter("gznx", tv_gzjy.getText().toString().trim());
        rp.addBodyParameter("sxzy", job.getSxzy_id());
        rp.addBodyParameter("yxfwq", (TextUtils.isEmpty(tv_yxfw_qi.getText().toString().trim()) ? "" : tv_yxfw_qi.getText().toString().trim()));
        rp.addBodyParameter("xzdyq", job.getXzdyq());
        rp.addBodyParameter("yxfwz", job.getYxfwz_mc());
        rp.addBodyParameter("xzdyz", job.getXzdyz());
        rp.addBodyParameter("zprs", job.getZprs());
        rp.addBodyParameter("nanrs", job.getZprs_nan());
        rp.addBodyParameter("nvrs", job.getZprs_nv());
        // czlx is "0" only for a new posting (from "0") and "1" for both edit routes.
        rp.addBodyParameter("czlx", from.equals("0") ? "0" : "1");
        rp.addBodyParameter("bm_id", job.getSsbm_id());
        rp.addBodyParameter("tjdw", job.getTjdw_id());
        rp.addBodyParameter("zplx", job.getZplx());
        rp.addBodyParameter("sfyx", job.getSfyx());
        rp.addBodyParameter("gzxzmc", job.getGzsz_mc());
        rp.addBodyParameter("gzddqmc", job.getGzdd_mc());
        rp.addBodyParameter("zwlxmc", job.getZwlb_mc());
        rp.addBodyParameter("xlmc", job.getXlyq_mc());
        rp.addBodyParameter("bmmc", job.getSsbm_mc());
        rp.addBodyParameter("syqmc", job.getSyqsc());
        rp.addBodyParameter("sxzymc", job.getSxzy_mc());
        rp.addBodyParameter("lxfs", job.getLxfs());
        rp.addBodyParameter("lxdh", job.getLxdh());
        rp.addBodyParameter("lxr", job.getLxr());
        rp.addBodyParameter("sftgzs", job.getSftgzs());
        rp.addBodyParameter("yxzt", job.getYxzt());
        rp.addBodyParameter("yxrq_start", job.getYxrq_start());
        rp.addBodyParameter("yxrq_end", job.getYxrq_end());
        rp.addBodyParameter("ssxr", job.getSsxr());
        rp.addBodyParameter("ssxbz", job.getSsxbz());
        rp.addBodyParameter("spzt", job.getSpzt());
        rp.addBodyParameter("sprq", job.getSprq());
        rp.addBodyParameter("sjly", job.getSjly());
        rp.addBodyParameter("zwxh", job.getZwxh());
        rp.addBodyParameter("dwxx_id", job.getDwxx_id());
        rp.addBodyParameter("yh_id", job.getYh_id());
        rp.addBodyParameter("zphrq", job.getZphrq());
        rp.addBodyParameter("wtzwyd_id", job.getWtzwyd_id());


        Log.e("debug","size = " +rp.getStringParams());
        // Copies every string parameter into a map and then a JSONObject only for the debug log;
        // the request itself still uses rp.
        Map<String,Object> stringStringMap = new HashMap<>();
        for (int i = 0; i < rp.getStringParams().size(); i++) {
            stringStringMap.put(rp.getStringParams().get(i).key,rp.getStringParams().get(i).value);
        }
        JSONObject jsonObject1 = new JSONObject(stringStringMap);
        Log.e("debug", jsonObject1.toString());

        // The result handler dismisses this dialog first, before it looks at the reply.
        final ProgressDialog dialog = ProgressDialog.show(NewJob2Activity.this, "温馨提示", "正在加载");
        // Given to NetUtil.sendPost. It reads msg.obj as the reply JSONObject and checks it in the
        // same three layers as setTjdw.
        Handler result = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dialog.dismiss();
                JSONObject data = (JSONObject) msg.obj;
                if (data.optString("state").equalsIgnoreCase("success")) {
                    if (data.optString("returnCode").equalsIgnoreCase("1")) {
                        JSONObject returnData = null;
                        try {
                            returnData = (JSONObject) data.get("returnData");
                            if (returnData.optString("executeResult").equalsIgnoreCase("0")) {
                                Toast.makeText(NewJob2Activity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                            } else if (returnData.optString("executeResult").equalsIgnoreCase("1")) {
                                Toast.makeText(NewJob2Activity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.putExtra("back", "1");
                                NewJob2Activity.this.setResult(RESULT_OK, intent);
                                NewJob2Activity.this.finish();
                            } else {
                                Toast.makeText(NewJob2Activity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(NewJob2Activity.this, data.optString("returnMsg"), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(NewJob2Activity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();

                }
            }
        };
        nu.sendPost(result, rp, this);
    }

    /**
     * Loads dmid → trimmed dmmc pairs from a local SQLite code table, keeping rows whose sfky is
     * '1', ordered by xh, after a leading placeholder entry with an empty key. When no row
     * matches, it returns null rather than an empty map, and that null is what the selector
     * receives.
     */
    private LinkedHashMap<String, String> getMap(String tablename) {
        LinkedHashMap<String, String> map = null;
        String sql = "select dmid,dmmc from " + tablename + " where sfky='1' order by xh";
        SqliteCodeTable scb = SqliteCodeTable.getInstance(this);
        Cursor cursor = scb.Query(sql, null);
        if (cursor.getCount() > 0) {
            map = new LinkedHashMap<String, String>();
            map.put("", "请选择");
            while (cursor.moveToNext()) {
                // A repeated dmid replaces the earlier name but keeps its first position in the
                // map.
                map.put(cursor.getString(cursor.getColumnIndex("dmid")), cursor.getString(cursor.getColumnIndex("dmmc")).trim());
            }
        }
        // Closes both the cursor and the SqliteCodeTable instance before returning; the map holds
        // only the extracted strings.
        cursor.close();
        scb.close();
        return map;
    }

    /**
     * Same as getMap but without order by xh, so entries follow whatever row order SQLite returns.
     */
    private LinkedHashMap<String, String> getMap2(String tablename) {
        LinkedHashMap<String, String> map = null;
        String sql = "select dmid,dmmc from " + tablename + " where sfky='1' ";
        SqliteCodeTable scb = SqliteCodeTable.getInstance(this);
        Cursor cursor = scb.Query(sql, null);
        if (cursor.getCount() > 0) {
            map = new LinkedHashMap<String, String>();
            map.put("", "请选择");
            while (cursor.moveToNext()) {
                map.put(cursor.getString(cursor.getColumnIndex("dmid")), cursor.getString(cursor.getColumnIndex("dmmc")).trim());
            }
        }
        cursor.close();
        scb.close();
        return map;
    }

    private void Tips(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("back", "-2");
            NewJob2Activity.this.setResult(RESULT_OK, intent);
            NewJob2Activity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                String back = data.getStringExtra("str");
                // The input screen's placeholder "请输入" is stored as an empty fl. The full text is
                // shown here, unlike initMSG, which shortens it to 7 characters.
                if (back.equalsIgnoreCase("请输入")) {
                    job.setFl("");
                } else {
                    job.setFl(back);
                }
                tv_fl.setText(job.getFl());
                tv_fl.setHint("请输入");
                break;
            case 202:
                job.setGzdd_mc(data.getStringExtra("city"));
                job.setGzdd_id(data.getStringExtra("city_id"));
                Log.d("????????????", "onActivityResult() returned: " + job.getGzdd_mc());
                tv_gzdd.setText(job.getGzdd_mc());
                // A new location re-runs the "5201" test to show or hide the tjdw row.
                if (!TextUtils.isEmpty(job.getGzdd_id()) && job.getGzdd_id().contains("5201")){
                    ll_tjdw.setVisibility(View.VISIBLE);
                }else{
                    ll_tjdw.setVisibility(View.GONE);
                }
                // Always resets tjdw to the placeholder and clears its id and name, so an earlier
                // tjdw choice must be picked again; isEmpty demands it whenever the row applies.
                tv_tjdw.setText("请选择");
                job.setTjdw_id("");
                job.setTjdw_mc("");
                break;
        }
    }
    private void initThree() {
    }
}
