/*
 * Shows the details of one record identified by the "id" intent extra. Each time the screen
 * resumes, getJobMsg sends that id as dwzw_id to the zwxqCx endpoint through NetUtil, shows a
 * progress dialog, and lets a Handler receive the JSON reply. On a success state the handler
 * copies fields of returnData.zwxq into a reused Job object. It then fills the text views bound in
 * initView from it, turning flags, age bounds, headcounts and salary values into display text. The
 * isEdit extra decides whether the action-bar right button opens NewJobActivity with the same id
 * and flags; for isFaceJob records its visibility also depends on comparing a deadline with the
 * current time.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.Job;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.SalaryChanges;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 功能：职位详情页
 */

public class JobDetailActivity extends BaseAppCompatActivity {

    private TextView tv_bmlxr;
    private TextView tv_lxrdh;
    private TextView tv_syqgz;
    private TextView tv_syqsc;
    private TextView tv_zwyq;
    private TextView tv_fl;
    private TextView
            tv_zwyxq;
    private TextView tv_zpnl_q;
    private TextView tv_zwsy;
    private TextView tv_zmsx;
    private TextView tv_gzdd;
    private TextView tv_gzxz;
    private TextView tv_yxfw;
    private TextView tv_gzjy;
    private TextView tv_xlyq;
    private TextView tv_zwms;
    private TextView tv_zprs;
    private NetUtil nu = NetUtil.getNetUtil();
    private TextView tv_zwlb;
    private TextView tv_zwmc;
    private TextView tv_ssbm;
    /**
     * A single Job reused across reloads; each successful response overwrites its fields before
     * the views are refreshed from it.
     */
    private Job job = new Job();
    /**
     * Raw headcount strings copied from job after each load; zprs is the total, and a negative
     * total selects one of the unlimited texts.
     */
    private String nanrs, nvrs, zprs;
    /**
     * Headcount text composed in the response handler and then shown in tv_zprs; it is kept as a
     * field between loads.
     */
    private String gender_end;
    private TextView tv_actionbar_right;
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_title;
    /**
     * Record id from the "id" extra; sent as dwzw_id on every load and forwarded as "id" to the
     * edit screen.
     */
    private String ZWID;
    /**
     * Set once from intent extras in onCreate; isEdit controls the edit button, isFaceJob switches
     * the deadline rule, and all three kind flags are passed unchanged to NewJobActivity.
     */
    private boolean isEdit;
    private TextView tv_sftgzs;
    private boolean isNetworkJob;
    private boolean isFaceJob;
    private boolean isOnlineJob;
    /**
     * Dialog of the most recent load, kept so onPause can dismiss it; each getJobMsg call replaces
     * it.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);

        // Extras are read before initactionbar because it checks isEdit to decide whether the
        // right button gets a label and a listener.
        ZWID = getIntent().getStringExtra("id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        isNetworkJob = getIntent().getBooleanExtra("isNetworkJob", false);
        isFaceJob = getIntent().getBooleanExtra("isFaceJob", false);
        isOnlineJob = getIntent().getBooleanExtra("isOnlineJob", false);
        initactionbar();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only after creation, so changes made while another screen
        // was in front, such as the edit screen, are shown on return.
        getJobMsg(ZWID);
    }

    @Override
    protected void onPause() {
        // The next onResume reloads and opens a new dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * Binds the text views that the response handler fills; onCreate runs this before onResume
     * starts the first load, so the views exist when a response arrives.
     */
    private void initView() {

        tv_zwlb = (TextView) findViewById(R.id.textview_jobdetail_zwlb);
        tv_zwmc = (TextView) findViewById(R.id.textview_jobdetail_zwmc);
        tv_zprs = (TextView) findViewById(R.id.textview_jobdetail_zprs);
        tv_ssbm = (TextView) findViewById(R.id.textview_jobdetail_ssbm);
        tv_zwsy = (TextView) findViewById(R.id.textview_jobdetail_zwsy);
        tv_zmsx = (TextView) findViewById(R.id.textview_jobdetail_zmsx);
        tv_gzdd = (TextView) findViewById(R.id.textview_jobdetail_gzdd);
        tv_gzxz = (TextView) findViewById(R.id.textview_jobdetail_gzxz);
        tv_yxfw = (TextView) findViewById(R.id.textview_jobdetail_yxfw);
        tv_gzjy = (TextView) findViewById(R.id.textview_jobdetail_gzjy);
        tv_xlyq = (TextView) findViewById(R.id.textview_jobdetail_xlyq);
        tv_zwms = (TextView) findViewById(R.id.textview_jobdetail_zwms);
        tv_zpnl_q = (TextView) findViewById(R.id.textview_jobdetail_zpnlq);
        tv_bmlxr = (TextView) findViewById(R.id.textview_jobdetail_bmlxr);
        tv_lxrdh = (TextView) findViewById(R.id.textview_jobdetail_lxrdh);
        tv_syqgz = (TextView) findViewById(R.id.textview_jobdetail_syqgz);
        tv_syqsc = (TextView) findViewById(R.id.textview_jobdetail_syqsc);
        tv_zwyq = (TextView) findViewById(R.id.textview_jobdetail_zwyq);
        tv_fl = (TextView) findViewById(R.id.textview_jobdetail_fl);
        tv_zwyxq = (TextView) findViewById(R.id.textview_jobdetail_zwyxq);
        tv_sftgzs = (TextView) findViewById(R.id.textview_jobdetail_sftgzs);
    }

    /**
     * Back closes the screen. With isEdit the right button is labelled and opens NewJobActivity
     * with from "2", the three kind flags and the id; whether it is visible is decided later in
     * the response handler.
     */
    private void initactionbar() {
        iv_actiongbar = (ImageView) findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = (TextView) findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = (TextView) findViewById(R.id.textview_actionbar_title);
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isEdit) {
            tv_actionbar_right.setText("编辑");
            tv_actionbar_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(JobDetailActivity.this, NewJobActivity.class);
                    intent.putExtra("from", "2");
                    intent.putExtra("isFaceJob", isFaceJob);
                    intent.putExtra("isNetworkJob", isNetworkJob);
                    intent.putExtra("isOnlineJob", isOnlineJob);
                    intent.putExtra("id", ZWID);
                    startActivity(intent);
                }
            });
        }
        tv_actionbar_title.setText("职位详情");

    }

    /**
     * 获取职位信息详情
     */
    private void getJobMsg(String zwid) {

        // The id travels as a body parameter named dwzw_id.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwxqCx");
        params.addBodyParameter("dwzw_id", zwid);
        // A new dialog is shown for every load; it is dismissed on a success state before parsing,
        // on any other state, or in onPause.
        final ProgressDialog dialog = ProgressDialog.show(JobDetailActivity.this, "温馨提示",
                "正在加载");
        loadingDialog = dialog;
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stays 0 when no deadline is derived, and 0 is never greater than the current
                // yyyyMMddHHmmss value, so a face job without a deadline ends with the edit button
                // hidden.
                long end = 0;
                JSONObject returnBaseData = (JSONObject) msg.obj;
                String state = returnBaseData.optString("state");
                // optString yields an empty string when state is absent, so a missing state takes
                // the failure branch.
                if (state.equalsIgnoreCase("success")) {
                    // Dismissed before parsing, so a JSONException in the try block leaves no
                    // dialog open and only shows a toast.
                    dialog.dismiss();
                    try {
                        JSONObject returnData = returnBaseData.getJSONObject("returnData");
                        JSONObject object = returnData.getJSONObject("zwxq");

                        //--获取现场招聘、网络招聘截止时间
                        if (!TextUtils.isEmpty(object.optString("yxrq_end"))) {
                            if (isFaceJob && !TextUtils.isEmpty(object.optString("zphrq"))) {
                                // Takes the first eight digits of zphrq, adds one and appends six
                                // zeros: a prefix D gives (D + 1) * 1000000, e.g. 12345678 becomes
                                // 12345679000000, which lines up digit for digit with the
                                // yyyyMMddHHmmss number built below; zphrq must have at least
                                // eight characters.
                                end = (Long.parseLong(object.optString("zphrq").substring(0, 8)) + 1) * 1000000;

                            } else if (isFaceJob && TextUtils.isEmpty(object.optString("zphrq"))) {
                                Toast.makeText(JobDetailActivity.this, "现场招聘截止日期的数据异常，请联系管理员", Toast.LENGTH_SHORT).show();
                            } else {
                                // For other kinds the deadline is yxrq_end read as a plain number;
                                // it is only logged, because the visibility check below uses end
                                // only for face jobs.
                                end = Long.parseLong(object.optString("yxrq_end"));
                            }
                            Log.w("debug", "截至时间：" + end);
                        }
                        // 获取格式化后的当前时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        Date date = new Date();
                        String date_format = sdf.format(date);
                        // Both numbers are digit strings in the same yyyyMMddHHmmss layout, so
                        // comparing them as longs orders them in time.
                        long nowDateLong = Long.parseLong(date_format);
                        Log.w("debug", "当前时间：" + nowDateLong);
                        //根据编辑权限和截止时间控制编辑按钮的显示
                        if (isEdit) {
                            if (!isFaceJob) {   //网络招聘和网上招聘的的用人方操作
                                tv_actionbar_right.setVisibility(View.VISIBLE);

                            } else {    //现场招聘的操作
                                // Shown only while the deadline is still ahead of now; an equal
                                // value hides it.
                                if (isFaceJob && end > nowDateLong) {

                                    tv_actionbar_right.setVisibility(View.VISIBLE);

                                } else {
                                    tv_actionbar_right.setVisibility(View.GONE);
                                }
                            }
                        } else {    //应聘方操作
                            tv_actionbar_right.setVisibility(View.GONE);
                        }


                        // optString gives empty strings rather than null for missing keys; the
                        // isEmpty and equalsIgnoreCase checks further down are written for that.
                        job.setZwmc(object.optString("zwmc"));
                        job.setGzxz_id(object.optString("gzxz"));
                        job.setGzsz_mc(object.optString("gzxzmc"));
                        job.setZmsx(object.optString("sfsx"));
                        job.setGzdd_id(object.optString("gzddq"));
                        job.setGzdd_mc(object.optString("gzddqmc"));
                        job.setZpnl_qi(object.optString("nlq"));
                        job.setZpnl_zhi(object.optString("nlz"));
                        job.setZwyq(object.optString("zwyq"));
                        job.setZwlb_id(object.optString("zwlx"));
                        job.setZwlb_mc(object.optString("zwlxmc"));
                        job.setXlyq_id(object.optString("xl"));
                        job.setXlyq_mc(object.optString("xlmc"));
                        job.setZwsy(object.optString("sfsy"));
                        job.setSftgzs(object.optString("sftgzs"));
                        job.setGzjy_mc(object.optString("gznx"));
                        job.setYxfwq_mc(object.optString("yxfwq"));
                        job.setYxfwz_mc(object.optString("yxfwz"));
                        job.setZprs_nan(object.optString("nanrs"));
                        job.setZprs_nv(object.optString("nvrs"));
                        job.setSsbm_id(object.optString("bm_id"));

                        // The salary string passes through SalaryChanges.salaryFormat before
                        // storage, so tv_syqgz shows the formatted value, not the raw field.
                        String syqgz = SalaryChanges.salaryFormat((object.optString("syqgz")));
                        job.setSyqgz(syqgz);
                        Log.e("TAG", "===handleMessage: "+syqgz );
                        job.setSyqsc(object.optString("syq")); //设置试用期时长ID
                        job.setZwyxq(object.optString("zwyxq"));
                        job.setZwyxq_id(object.optString("zwyxq_id"));
                        job.setSsbm_mc(object.optString("bmmc"));

                        job.setZwms(object.optString("zwms"));

                        job.setZpnl_qi(object.optString("nlq"));
                        job.setZpnl_zhi(object.optString("nlz"));


                        job.setBmlxr(object.optString("lxr"));
                        job.setLxrdh(object.optString("lxdh"));

                        // These run after the earlier setZwyxq, setSyqsc and setZwyq calls, so the
                        // views show zwyxqmc and syqmc, the later values.
                        job.setZwyxq(object.optString("zwyxqmc"));//设置职位有效期
                        job.setSyqsc(object.optString("syqmc"));//设置试用期时长
                        job.setZwyq(object.optString("zwyq"));//设置职位要求

                        job.setZprs(object.optString("zprs"));// 设置招聘人数
                        job.setFl(object.optString("fl"));//设置福利



                        //判断招聘年龄
                        if (TextUtils.isEmpty(job.getZpnl_zhi())) {
                            // With no upper bound the text is open-ended, e.g. nlq 18 and an empty
                            // nlz give "18岁以上"; with nlz 35 it becomes "18岁 - 35岁".
                            tv_zpnl_q.setText(job.getZpnl_qi() + "岁以上");
                        } else {
                            tv_zpnl_q.setText(job.getZpnl_qi() + "岁 - " + job.getZpnl_zhi() + "岁");
                        }

                        tv_zwyxq.setText(job.getZwyxq());//职位有效期
                        tv_bmlxr.setText(job.getBmlxr());
                        tv_lxrdh.setText(job.getLxrdh());
                        tv_syqgz.setText(job.getSyqgz());
                        tv_syqsc.setText(job.getSyqsc());//试用期
                        tv_zwyq.setText(job.getZwyq());
                        tv_zwlb.setText(job.getZwlb_mc());
                        tv_zwmc.setText(job.getZwmc());
                        tv_fl.setText(job.getFl());//福利
                        nanrs = job.getZprs_nan();
                        nvrs = job.getZprs_nv();
                        zprs = job.getZprs();
                        // When zprs is present, nanrs and nvrs are parsed as integers.
                        // optString returns an empty string for a missing key, and that is
                        // counted as zero.
                        if (!TextUtils.isEmpty(zprs)) {
                            // The total is parsed as is, so zprs must be an integer string; totals
                            // of -1, -2 and -3 choose an unlimited text.
                            int man = Integer.parseInt(zprs);
                            int nan = TextUtils.isEmpty(nanrs) ? 0 : Integer.parseInt(nanrs);
                            int nv = TextUtils.isEmpty(nvrs) ? 0 : Integer.parseInt(nvrs);
                            if (man < 0) {  //表示人数不限
                                switch (man) {
                                    case -3:
                                        gender_end = "女性，人数不限";
                                        break;
                                    case -2:
                                        gender_end = "男性，人数不限";
                                        break;
                                    case -1:
                                        gender_end = "不限男女，人数不限";
                                        break;
                                }
                            } else {
                                // Example: zprs 5 with nanrs 3 and nvrs 0 gives "男性5人"; with nanrs
                                // 3 and nvrs 2 the last test matches and gives "共5人，男性3人，女性2人";
                                // with both 0 the text carries only the total.
                                if (nan == 0 && nv == 0) {
                                    gender_end = "不限男女，人数" + man + "人";
                                }
                                if (nan != 0 && nv == 0) {
                                    gender_end = "男性" + man + "人";
                                }
                                if (nan == 0 && nv != 0) {
                                    gender_end = "女性" + man + "人";
                                }
                                if (nan > 0 && nv > 0) {
                                    gender_end = "共" + man + "人，男性" + nan + "人，女性" + nv + "人";
                                }
                            }
                            tv_zprs.setText(gender_end);
                        }

                        tv_ssbm.setText(job.getSsbm_mc());
                        // Only the value 1, compared ignoring case, shows 是; anything else,
                        // including an empty value, shows 否.
                        if (job.getZwsy().equalsIgnoreCase("1")) {
                            tv_zwsy.setText("是");
                        } else {
                            tv_zwsy.setText("否");
                        }

                        // Same 1-or-else rule as above, applied to sftgzs.
                        if (job.getSftgzs().equalsIgnoreCase("1")) {
                            tv_sftgzs.setText("是");
                        } else {
                            tv_sftgzs.setText("否");
                        }


                        // Same rule again, applied to sfsx.
                        if (job.getZmsx().equalsIgnoreCase("1")) {
                            tv_zmsx.setText("是");
                        } else {
                            tv_zmsx.setText("否");
                        }
                        tv_gzdd.setText(job.getGzdd_mc());
                        tv_gzxz.setText(job.getGzsz_mc());
                        // Combines the lower and upper salary bounds into one display string
                        // through SalaryChanges.
                        String s = SalaryChanges.salaryConvertUnit(job.getYxfwq_mc(),job.getYxfwz_mc());

                        tv_yxfw.setText(s);
                        // An empty gznx shows 不限; otherwise the value is followed by 年, e.g. 3
                        // gives "3年".
                        if (TextUtils.isEmpty(job.getGzjy_mc())) {
                            tv_gzjy.setText("不限");
                        } else {
                            tv_gzjy.setText(job.getGzjy_mc() + "年");
                        }

                        tv_xlyq.setText(job.getXlyq_mc());
                        tv_zwms.setText(job.getZwms());

                    } catch (JSONException e) {
                        // Reached when returnData or zwxq is missing or not an object; views not
                        // yet set in this pass keep what they showed before.
                        e.printStackTrace();
                        Toast.makeText(JobDetailActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any state other than success is reported with the same toast as a parse
                    // failure, and the dialog is closed here.
                    Toast.makeText(JobDetailActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };
        // NetUtil performs the request and delivers the response to handler, whose handleMessage
        // does all parsing and view updates above.
        nu.sendGet(handler, params, this);
    }

}
