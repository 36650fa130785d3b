/*
 * Runs the first page of a job posting form, either creating a new job or editing one loaded from
 * the server. onCreate builds a Job with defaults, binds the views and their click handlers, and,
 * when the "from" extra is not "0", fetches the job's details and copies them into both the Job
 * and the form. A department list is fetched at the same time and fed to a selector whose choice
 * comes back through the handler as message 20. Sub-screens for description, requirements and
 * headcount report back through onActivityResult. Submitting validates the form and hands the Job
 * to NewJob2Activity.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.Job;
import com.galvefen.moible.gyrc_ee.bean.SSBMBean;
import com.galvefen.moible.gyrc_ee.db.SqliteCodeTable;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.galvefen.moible.gyrc_ee.utils.SelectViewAndHandlerAndMsg;
import com.galvefen.moible.gyrc_ee.view.a.MyDialogFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class NewJobActivity extends BaseAppCompatActivity {

    /**
     * Shared network helper; each request here passes a Handler to its sendGet, and each such
     * handler reads msg.obj as the JSONObject reply.
     */
    private NetUtil nu = NetUtil.getNetUtil();
    /**
     * Mode of the screen: "0" means a new job, "1" loading from a template and "2" maintaining an
     * existing job, as the branches in getJobMsg show. fromWhere replaces this default with the
     * intent extra.
     */
    private String from = "0";
    /**
     * Id and name of the last chosen job category, kept alongside the copies written into job.
     */
    private String job_id;
    private String jobstr;
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_title, tv_actionbar_right;
    private TextView tv_zwlb, tv_ssbm, tv_zwms, tv_zwyq;
    private EditText et_zwmc;
    private LinearLayout llo_zwlb, llo_ssbm, llo_zwms, llo_zwyq, llo_zwyxq, llo_zprs, llo_sxzy;
    private TextView tv_sxzy;
    private TextView tv_bmlxr, tv_bmlxdh;
    /**
     * Raw headcount strings copied from a loaded job, and the summary text built from them for
     * et_zprs.
     */
    private String nanrs, nvrs, zprs, gender_end;
    private EditText et_zpnlq, et_zpnlz;
    /**
     * The Job being built; every picker and sub-screen result writes into it, and submit passes it
     * on to the second page.
     */
    private Job job;
    private LinearLayout llo_bmlxr, llo_lxrdh;

    /**
     * Departments from the server, each with its contact person and contact details, looked up by
     * id to fill the contact rows. It stays empty until getBMMap's reply arrives.
     */
    private List<SSBMBean> ssbms = new CopyOnWriteArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 20 is the message code handed to the department selector in initSelectView, so this
            // branch runs after a department choice; it stores the id taken from select_ssbm and
            // the name shown in tv_ssbm.
            if (msg.what == 20) {
                job.setSsbm_id(select_ssbm.getCodeId());
                job.setSsbm_mc(tv_ssbm.getText().toString().trim());
                // Each entry before the match hides the contact rows and the matching one shows
                // them and stops, so the rows end visible only if the chosen id is in ssbms; with
                // an empty list their visibility is left as it was.
                for (int i = 0; i < ssbms.size(); i++) {
                    if (ssbms.get(i).getBmid().equalsIgnoreCase(select_ssbm.getCodeId())) {
                        Log.e("TAG", "handleMessage: " + ssbms.get(i).getLxr());
                        tv_bmlxr.setText(ssbms.get(i).getLxr());
                        tv_bmlxdh.setText(ssbms.get(i).getLxfs());
                        llo_bmlxr.setVisibility(View.VISIBLE);
                        llo_lxrdh.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        llo_bmlxr.setVisibility(View.GONE);
                        llo_lxrdh.setVisibility(View.GONE);
                    }
                }
            }
        }
    };


    /**
     * Department id to name in insertion order, starting with the placeholder under the empty key;
     * shared with select_ssbm and extended by getBMMap.
     */
    private LinkedHashMap map_bm;
    private SelectViewAndHandlerAndMsg select_ssbm;
    /**
     * Views whose touch regions are widened in onCreate.
     */
    private List<View> lists;
    /**
     * Flags read from the launching intent and forwarded unchanged to NewJob2Activity on submit.
     */
    private boolean isNetworkJob;
    private boolean isFaceJob;
    private boolean isOnlineJob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_job);
        // The placeholder goes in first so it stays the first entry of the LinkedHashMap after
        // departments are added.
        map_bm = new LinkedHashMap();
        map_bm.put("", "请选择");
        // Order matters: job must exist before fromWhere starts loading into it, the views must be
        // bound before initEvent and initSelectView use them, and select_ssbm must exist before
        // the department reply calls updateData on it.
        initJob();
        initView();
        initEvent();
        fromWhere();
        initSelectView();
        // The job-detail request started by fromWhere and this department request run at the same
        // time. Whichever reply comes second fills the department contact rows, since both the
        // chosen id and the ssbms list are needed; if the job arrives first its lookup finds an
        // empty list and getBMMap's reply does the matching instead.
        getBMMap();
        lists = new CopyOnWriteArrayList<View>();
        lists.add(tv_zwlb);
        lists.add(tv_ssbm);
        lists.add(tv_zwms);
        lists.add(tv_zwyq);
        // Must run after fromWhere, because the title it sets depends on from.
        initactionbar();
        ExpandUtil.expandAllTouchRegion(lists,1000);
        // These flags are only read when submit is tapped, so reading them last in onCreate is
        // enough.
        isNetworkJob = getIntent().getBooleanExtra("isNetworkJob",false);
        isFaceJob = getIntent().getBooleanExtra("isFaceJob",false);
        isOnlineJob = getIntent().getBooleanExtra("isOnlineJob",false);
    }


    private void initSelectView() {
        // Passes the shared map, the field handler and message code 20, which that handler's
        // handleMessage checks for.
        select_ssbm = new SelectViewAndHandlerAndMsg(this, "所属部门", map_bm, tv_ssbm, handler, 20, "");
    }


    private void initEvent() {
        llo_zwms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpMS();
            }
        });
        llo_zwyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpYQ();
            }
        });

        llo_zwlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialogFragment dialogFragment = MyDialogFragment.newInstance("gyrlzyw_qzzp_d_zwlb", "3", "2");
                dialogFragment.show(getSupportFragmentManager(), "");
                dialogFragment.setOnPernamentAddress(new MyDialogFragment.OnPermanentAddress() {
                    @Override
                    public void setPermanentAddress(String[] address, String jobId) {
                        // All three parts empty counts as a cleared choice; otherwise the third
                        // part is the shown name and jobId the id stored in the Job.
                        if (TextUtils.isEmpty(address[0]) && TextUtils.isEmpty(address[1]) && TextUtils.isEmpty(address[2])) {
                           //未选择
                            job.setZwlb_id("");
                            tv_zwlb.setText("");
                            tv_zwlb.setHint("请选择");
                        } else {
                            //已选择
                            jobstr = address[2];
                            job_id = jobId;
                            job.setZwlb_id(job_id);
                            job.setZwlb_mc(jobstr);
                            tv_zwlb.setText(jobstr);
                        }
                    }
                });
            }
        });

        llo_sxzy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialogFragment dialogFragment = MyDialogFragment.newInstance("gyrlzyw_qzzp_d_zy", "3", "2");
                dialogFragment.show(getSupportFragmentManager(), "");
                dialogFragment.setOnPernamentAddress(new MyDialogFragment.OnPermanentAddress() {
                    @Override
                    public void setPermanentAddress(String[] address, String jobId) {
                        // Same rule as the category picker. The chosen branch also clears the
                        // hint, because submit treats a hint of "请选择" as no major chosen even when
                        // text is set.
                        if (TextUtils.isEmpty(address[0]) && TextUtils.isEmpty(address[1]) && TextUtils.isEmpty(address[2])) {
                           //未选择
                            job.setSxzy_id("");
                            tv_sxzy.setText("");
                            tv_sxzy.setHint("请选择");
                        } else {
                            //已选择
                            String s1 = address[2];
                            String id = jobId;
                            job.setSxzy_id(id);
                            job.setSxzy_mc(s1);
                            tv_sxzy.setText(s1);
                            tv_sxzy.setHint("");
                        }
                    }
                });
            }
        });

        //招聘人数
        llo_zprs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current total, male and female counts go along as extras; the result returns
                // in onActivityResult under request code 202, the value of ZPRS_CODE.
                Intent intent = new Intent(NewJobActivity.this, ZPRSActivity.class);
                intent.putExtra("zprs", job.getZprs());
                intent.putExtra("zprs_nan", job.getZprs_nan());
                intent.putExtra("zprs_nv", job.getZprs_nv());
                startActivityForResult(intent, ZPRS_CODE);


            }
        });
    }


    private void JumpYQ() {
        // Passes the current requirements text; the edited text returns under request code 201,
        // the value of ZWYQ_CODE.
        Intent intent = new Intent(NewJobActivity.this, ZWYQActivity.class);
        intent.putExtra("zwyq", job.getZwyq());
        startActivityForResult(intent, ZWYQ_CODE);
    }


    private void JumpMS() {
        // Passes the current description text; the edited text returns under request code 200, the
        // value of ZWMS_CODE.
        Intent intent = new Intent(NewJobActivity.this, ZWMSActivity.class);
        intent.putExtra("zwms", job.getZwms());
        startActivityForResult(intent, ZWMS_CODE);
    }


    /**
     * Fetches the department list, adds each department to ssbms and map_bm, refreshes the
     * selector with the enlarged map, and, if a department is already shown from a loaded job,
     * fills its contact rows.
     */
    private void getBMMap() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/bmxxCx");
        ProgressDialog dialog = ProgressDialog.show(this, "温馨提示", "正在加载");
        // This local handler shadows the field of the same name and only handles this one reply.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj = (JSONObject) msg.obj;
                // The dialog is dismissed on both branches; a reply whose state is not "success"
                // only shows a network error toast and leaves the department list empty.
                if (obj.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    try {
                        JSONObject returnData = (JSONObject) obj.get("returnData");
                        JSONArray bmxxs = returnData.getJSONArray("bmxxs");
                        for (int j = 0; j < bmxxs.length(); j++) {
                            JSONObject bmxx = (JSONObject) bmxxs.get(j);
                            SSBMBean ssbmBean = new SSBMBean();
                            ssbmBean.setBmid(bmxx.optString("bm_id"));
                            ssbmBean.setBmmc(bmxx.optString("bmmc"));
                            ssbmBean.setLxr(bmxx.optString("lxr"));
                            ssbmBean.setLxfs(bmxx.optString("lxfs"));
                            // A repeated bm_id adds a second list entry but only replaces the name
                            // under that key in map_bm.
                            ssbms.add(ssbmBean);
                            Log.e("TAG", "handleMessage: " + ssbms);
                            map_bm.put(ssbmBean.getBmid(), ssbmBean.getBmmc());
                        }

                        select_ssbm.updateData(map_bm);

                        // A shown name other than the placeholder means getJobMsg has already set
                        // the department, so the name is shown again from job and the contact rows
                        // are matched by the selector's id.
                        if (!TextUtils.isEmpty(tv_ssbm.getText().toString()) && !tv_ssbm.getText().toString().equalsIgnoreCase("请选择")) {
                            tv_ssbm.setText(job.getSsbm_mc());
                            for (int i = 0; i < ssbms.size(); i++) {
                                if (ssbms.get(i).getBmid().equalsIgnoreCase(select_ssbm.getCodeId())) {
                                    tv_bmlxr.setText(ssbms.get(i).getLxr());
                                    tv_bmlxdh.setText(ssbms.get(i).getLxfs());
                                    llo_bmlxr.setVisibility(View.VISIBLE);
                                    llo_lxrdh.setVisibility(View.VISIBLE);
                                    break;
                                } else {
                                    llo_bmlxr.setVisibility(View.GONE);
                                    llo_lxrdh.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            tv_ssbm.setText("请选择");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(NewJobActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };

        nu.sendGet(handler, params, this);
    }

    /**
     * Defaults for a new job; getJobMsg overwrites all three from the reply when editing.
     */
    private void initJob() {
        job = new Job();
        job.setSftgzs("2");
        job.setZmsx("2");
        job.setZwsy("1");
    }

    /**
     * 根据页面信息取出职位ID
     */
    private void fromWhere() {
        // Any value other than "0" also needs an "id" extra, which is stored as the job id and
        // used to load the job.
        from = getIntent().getStringExtra("from");
        if (!from.equalsIgnoreCase("0")) {
            String id = getIntent().getStringExtra("id");
            job.setZwid(id);
            getJobMsg(id);
            Log.i("success_result", id);
        }
    }
    /**
     * Shows the headcount summary or number; submit rejects it when empty or still the
     * placeholder.
     */
    private TextView et_zprs;

    /**
     * Loads an existing job's details, copies each field of zwxq into job, then refreshes
     * category, major, name, headcount, ages, description, requirements and department on screen.
     */
    private void getJobMsg(String id) {
        //这里对模板和模板和维护的跳转做区分
        RequestParams params = null;
        // Template and maintenance jobs come from different endpoints, each with its own id
        // parameter name.
        switch (from) {
            case "1": //模板
                params = new RequestParams(URLConfig.BASE_URL + "zw/zw/zwmbxqCx");
                params.addBodyParameter("dwzwmb_id", id);
                break;
            case "2": //维护
                params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwbjCx");
                params.addBodyParameter("dwzw_id", id);
                break;
        }

        // The dialog is dismissed by the reply handler on both success and failure.
        ProgressDialog dialog = ProgressDialog.show(this, "温馨提示", "正在加载");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj = (JSONObject) msg.obj;
                if (obj.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    try {
                        JSONObject returnData = (JSONObject) obj.get("returnData");
                        JSONObject zwxq = (JSONObject) returnData.get("zwxq");
                        job.setZph_id(zwxq.optString("zph_id"));
                        job.setZwmc(zwxq.optString("zwmc"));
                        job.setGzxz_id(zwxq.optString("gzxz"));
                        job.setGzsz_mc(zwxq.optString("gzxzmc"));
                        job.setZmsx(zwxq.optString("sfsx"));
                        job.setGzdd_id(zwxq.optString("gzddq"));
                        job.setGzdd_mc(zwxq.optString("gzddqmc"));
                        job.setZpnl_qi(zwxq.optString("nlq"));
                        job.setZpnl_zhi(zwxq.optString("nlz"));
                        job.setZwyq(zwxq.optString("zwyq"));
                        job.setZwms(zwxq.optString("zwms"));
                        job.setZwlb_id(zwxq.optString("zwlx"));
                        job.setZwlb_mc(zwxq.optString("zwlxmc"));
                        // The education id arrives under "xl" in template replies and "xlyq" in
                        // maintenance replies; the name key is the same for both.
                        switch (from) {
                            case "1": //模板
                                job.setXlyq_id(zwxq.optString("xl"));
                                break;
                            case "2": //维护
                                job.setXlyq_id(zwxq.optString("xlyq"));
                                break;
                        }
                        job.setXlyq_mc(zwxq.optString("xlmc"));
                        job.setZwsy(zwxq.optString("sfsy"));
                        job.setSftgzs(zwxq.optString("sftgzs"));
                        job.setGzjy_id(zwxq.optString("gznx"));
                        job.setYxfwq_mc(zwxq.optString("yxfwq"));
                        job.setYxfwz_mc(zwxq.optString("yxfwz"));
                        job.setZprs_nan(zwxq.optString("nanrs"));
                        job.setZprs_nv(zwxq.optString("nvrs"));
                        job.setSsbm_id(zwxq.optString("bm_id"));
                        job.setSyqgz(zwxq.optString("syqgz"));
                        job.setSxzy_mc(zwxq.optString("sxzymc"));
                        job.setSyqsc(zwxq.optString("syqmc"));
                        job.setSyqsc_id(zwxq.optString("syq"));
                        job.setZwyxq(zwxq.optString("zwyxq"));
                        job.setZwyxq_id(zwxq.optString("zwyxq_id"));
                        job.setFl(zwxq.optString("fl"));
                        job.setZprs(zwxq.optString("zprs"));
                        job.setYxfwq_mc(zwxq.optString("yxfwq"));
                        job.setYxfwz_mc(zwxq.optString("yxfwz"));
                        job.setSxzy_id(zwxq.optString("sxzy"));

                        // The selector's id is set only for a non-empty department id; the
                        // contact-row lookups below and in getBMMap compare against it.
                        if (!TextUtils.isEmpty(job.getSsbm_id())) {
                            select_ssbm.setCodeId(job.getSsbm_id());
                        }
                        job.setSsbm_mc(zwxq.optString("bmmc"));
                        job.setFldy(zwxq.optString("fldy"));
                        job.setZwyxqmc(zwxq.optString("zwyxqmc"));
                        job.setXzdyq(zwxq.optString("xzdyq"));
                        job.setXzdyz(zwxq.optString("xzdyz"));
                        job.setZplx(zwxq.optString("zplx"));
                        job.setSfyx(zwxq.optString("sfyx"));
                        job.setGzxzmc(zwxq.optString("gzxzmc"));
                        job.setGzddqmc(zwxq.optString("gzddqmc"));
                        job.setZwlxmc(zwxq.optString("zwlxmc"));
                        job.setXlmc(zwxq.optString("xlmc"));
                        job.setBmmc(zwxq.optString("bmmc"));
                        job.setSyqmc(zwxq.optString("syqmc"));
                        job.setSxzymc(zwxq.optString("sxzymc"));
                        job.setLxfs(zwxq.optString("lxfs"));
                        job.setLxdh(zwxq.optString("lxdh"));
                        job.setLxr(zwxq.optString("lxr"));
                        job.setSftgzs(zwxq.optString("sftgzs"));
                        job.setYxzt(zwxq.optString("yxzt"));
                        job.setYxrq_start(zwxq.optString("yxrq_start"));
                        job.setYxrq_end(zwxq.optString("yxrq_end"));
                        job.setSsxr(zwxq.optString("ssxr"));
                        job.setSsxbz(zwxq.optString("ssxbz"));
                        job.setSpzt(zwxq.optString("spzt"));
                        job.setSprq(zwxq.optString("sprq"));
                        job.setSjly(zwxq.optString("sjly"));
                        job.setZwxh(zwxq.optString("zwxh"));
                        job.setDwxx_id(zwxq.optString("dwxx_id"));
                        job.setYh_id(zwxq.optString("yh_id"));
                        job.setZphrq(zwxq.optString("zphrq"));
                        job.setWtzwyd_id(zwxq.optString("wtzwyd_id"));
                        job.setTjdw_id(zwxq.optString("tjdw"));
                        job.setTjdw_mc(zwxq.optString("tjdwmc"));

                        //刷新列表数据
                        tv_zwlb.setText(job.getZwlb_mc());
                        // An empty major name shows the placeholder, which submit then rejects.
                        if (TextUtils.isEmpty(job.getSxzy_mc())) {
                            tv_sxzy.setText("请选择");
                        } else {
                            tv_sxzy.setText(job.getSxzy_mc());
                        }
                        et_zwmc.setText(job.getZwmc());
                        nanrs = job.getZprs_nan();
                        nvrs = job.getZprs_nv();
                        zprs = job.getZprs();
                        // When zprs is present, nanrs and nvrs are parsed with it; an empty count
                        // is taken as zero. Negative zprs values are codes: -1 means
                        // any gender, -2 male and -3 female, each with no headcount limit. Other
                        // negative values leave gender_end as it was.
                        if (!TextUtils.isEmpty(zprs)) {
                            Log.e("debug", zprs);
                            int zpr = Integer.parseInt(zprs);
                            int nanr = TextUtils.isEmpty(nanrs) ? 0 : Integer.parseInt(nanrs);
                            int nvr = TextUtils.isEmpty(nvrs) ? 0 : Integer.parseInt(nvrs);
                            if (zpr < 0) {
                                switch (zpr) {
                                    case -1://不限
                                        gender_end = "不限男女，人数不限";
                                        break;
                                    case -2://男性
                                        gender_end = "男性，人数不限";
                                        break;
                                    case -3://女性
                                        gender_end = "女性，人数不限";
                                        break;
                                }
                            } else {
                                // With a non-negative zprs the text depends on which counts are
                                // non-zero: zprs "5", nanrs "3", nvrs "" gives nanr 3, nvr 0 and
                                // "男性5人"; zprs "10" with "4" and "6" gives "共10人，男性4人，女性6人".
                                if (nanr == 0 && nvr == 0) {
                                    gender_end = "不限男女，人数" + zpr + "人";
                                }
                                if (nanr != 0 && nvr == 0) {
                                    gender_end = "男性" + zpr + "人";
                                }
                                if (nanr == 0 && nvr != 0) {
                                    gender_end = "女性" + zpr + "人";
                                }
                                if (nanr > 0 && nvr > 0) {
                                    gender_end = "共" + zpr + "人，男性" + nanr + "人，女性" + nvr + "人";
                                }
                            }
                            // When zprs is empty this block is skipped and et_zprs keeps its
                            // layout text.
                            et_zprs.setText(gender_end);
                        }
                        et_zpnlq.setText(job.getZpnl_qi());
                        et_zpnlz.setText(job.getZpnl_zhi());
                        // Texts longer than six characters show their first seven plus an
                        // ellipsis, so an 8-character text shows 7 characters and "……".
                        if (!TextUtils.isEmpty(job.getZwms()) && job.getZwms().length() > 6) {
                            tv_zwms.setText(job.getZwms().substring(0, 7) + "……");
                        } else {
                            tv_zwms.setText(job.getZwms());
                        }
                        if (!TextUtils.isEmpty(job.getZwyq()) && job.getZwyq().length() > 6) {
                            tv_zwyq.setText(job.getZwyq().substring(0, 7) + "……");
                        } else {
                            tv_zwyq.setText(job.getZwyq());
                        }
                        // Keyed on the raw bmmc from the reply. If the department list has not
                        // arrived yet, ssbms is empty, the loop does nothing, and getBMMap's reply
                        // fills the contact rows later.
                        if (!TextUtils.isEmpty(zwxq.optString("bmmc"))) {
                            tv_ssbm.setText(job.getSsbm_mc());
                            for (int i = 0; i < ssbms.size(); i++) {
                                if (ssbms.get(i).getBmid().equalsIgnoreCase(select_ssbm.getCodeId())) {
                                    tv_bmlxr.setText(ssbms.get(i).getLxr());
                                    tv_bmlxdh.setText(ssbms.get(i).getLxfs());
                                    llo_bmlxr.setVisibility(View.VISIBLE);
                                    llo_lxrdh.setVisibility(View.VISIBLE);
                                    break;
                                } else {
                                    llo_bmlxr.setVisibility(View.GONE);
                                    llo_lxrdh.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            tv_ssbm.setText("请选择");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(NewJobActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };
        nu.sendGet(handler, params, this);
    }


    /**
     * Builds and sends the same detail request as getJobMsg without a progress dialog, but its
     * handler only casts the reply and changes nothing on the form or the job.
     */
    private void getJobMsg2(String id) {
        //这里对模板和模板和维护的跳转做区分
        RequestParams params = null;
        switch (from) {
            case "1": //模板
                params = new RequestParams(URLConfig.BASE_URL + "zw/zw/zwmbxqCx");
                params.addBodyParameter("dwzwmb_id", id);
                break;
            case "2": //维护
                params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwbjCx");
                params.addBodyParameter("dwzw_id", id);
                break;
        }

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj = (JSONObject) msg.obj;
            }
        };
        nu.sendGet(handler, params, NewJobActivity.this);
    }


    /**
     * Binds the form views; must run before initEvent, initSelectView and any reply handler touch
     * them.
     */
    private void initView() {

        tv_zwlb = (TextView) findViewById(R.id.textview_newjob_zwlb_r);
        tv_ssbm = (TextView) findViewById(R.id.textview_newjob_ssbm_r);
        tv_zwms = (TextView) findViewById(R.id.textview_newjob_zwms_r);
        tv_zwyq = (TextView) findViewById(R.id.textview_newjob_zwyq_r);

        llo_zwlb = (LinearLayout) findViewById(R.id.linearlayout_newjob_zwlb);
        llo_ssbm = (LinearLayout) findViewById(R.id.linearlayout_newjob_ssbm);
        llo_zwms = (LinearLayout) findViewById(R.id.linearlayout_newjob_zwms);
        llo_zwyq = (LinearLayout) findViewById(R.id.linearlayout_newjob_zwyq);
        llo_zwyxq = (LinearLayout) findViewById(R.id.linearlayout_newjob_zwyxq);
        et_zwmc = (EditText) findViewById(R.id.textview_newjob_zwmc_r);
        et_zprs = (TextView) findViewById(R.id.textview_newjob_zprsnan_r);
        et_zpnlq = (EditText) findViewById(R.id.edtitext_newjob_zprnlq);
        et_zpnlz = (EditText) findViewById(R.id.edtitext_newjob_zprnlz);
        llo_zprs = (LinearLayout) findViewById(R.id.linearlayout_newjob_zprsnan);
        llo_sxzy = (LinearLayout) findViewById(R.id.linearlayout_newjob_sxzy);
        tv_sxzy = (TextView) findViewById(R.id.textview_newjob_sxzy_r);

        tv_bmlxr = (TextView) findViewById(R.id.textview_newjob_bmlxr_r);
        tv_bmlxdh = (TextView) findViewById(R.id.textview_newjob_bmlxdh_r);

        llo_bmlxr = (LinearLayout) findViewById(R.id.llo_bmlxr);
        llo_lxrdh = (LinearLayout) findViewById(R.id.llo_lxrdh);

    }

    private void initactionbar() {
        iv_actiongbar = (ImageView) findViewById(R.id.imageview_actionbar_back);

        tv_actionbar_right = (TextView) findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = (TextView) findViewById(R.id.textview_actionbar_title);
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewJobActivity.this.finish();
            }
        });


        // The right-hand action bar text acts as the submit button.
        tv_actionbar_right.setVisibility(View.VISIBLE);
        tv_actionbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and the first failure shows a toast and stops: category,
                // name, headcount, then major. The major also fails while its hint still reads the
                // placeholder, which is why the major picker clears the hint on a choice.
                if (tv_zwlb.getText().toString().trim().equalsIgnoreCase("请选择") || TextUtils.isEmpty(tv_zwlb.getText().toString().trim())) {
                    Tips("请选择职位类别");
                } else if (TextUtils.isEmpty(et_zwmc.getText().toString().trim())) {
                    Tips("请输入职位名称");
                } else if (TextUtils.isEmpty(et_zprs.getText().toString().trim()) || et_zprs.getText().toString().trim().equalsIgnoreCase("请选择")) {
                    Tips("请选择招聘人数");
                } else if (TextUtils.isEmpty(tv_sxzy.getText().toString().trim()) || tv_sxzy.getText().toString().trim().equalsIgnoreCase("请选择") || (tv_sxzy.getHint() != null && tv_sxzy.getHint().toString().trim().equalsIgnoreCase("请选择"))) {
                    Tips("请选择所需专业");
                } else {
                    job.setZwmc(et_zwmc.getText().toString().trim());
                    // An empty start age is stored as "18"; the end age is stored as typed, even
                    // when empty.
                    job.setZpnl_qi(TextUtils.isEmpty(et_zpnlq.getText().toString().trim()) ? "18" : et_zpnlq.getText().toString().trim());
                    job.setZpnl_zhi(et_zpnlz.getText().toString().trim());
                    Intent intent = new Intent(NewJobActivity.this, NewJob2Activity.class);
                    // Passing job as an extra requires Job to be Serializable or Parcelable.
                    intent.putExtra("job", job);
                    intent.putExtra("from", from);
                    intent.putExtra("isFaceJob",isFaceJob);
                    intent.putExtra("isNetworkJob",isNetworkJob);
                    intent.putExtra("isOnlineJob",isOnlineJob);
                    // Request code 300 is handled in onActivityResult, where a "back" of "1" also
                    // finishes this screen.
                    startActivityForResult(intent,300);
                }
            }
        });

        if (from.equalsIgnoreCase("0")) {
            tv_actionbar_title.setText("发布新职位");
        } else {
            tv_actionbar_title.setText("编辑职位");
        }
    }

    private void Tips(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * These values must stay equal to the literal case labels in onActivityResult, which matches
     * on 200, 201 and 202 directly.
     */
    private int ZWMS_CODE = 200;
    private int ZWYQ_CODE = 201;
    private int ZPRS_CODE = 202;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 200://返回职位描述
                    // Texts over nine characters show their first nine plus an ellipsis, e.g. 12
                    // characters shows 9 and "……"; the full text is always stored in job.
                    String zwms = data.getStringExtra("zwms");
                    if (zwms.length() > 9) {
                        tv_zwms.setText(zwms.substring(0, 9) + "……");
                    } else {
                        tv_zwms.setText(zwms);
                    }
                    job.setZwms(zwms);
                    break;
                case 201:
                    String zwyq = data.getStringExtra("zwyq");
                    // An empty result leaves both the shown text and the job's requirements
                    // unchanged.
                    if (TextUtils.isEmpty(zwyq)) {
                    } else {
                        if (zwyq.length() > 9) {
                            // Over nine characters shows the first ten plus an ellipsis, so a
                            // 12-character text shows 10 and "……".
                            tv_zwyq.setText(zwyq.substring(0, 10) + "……");
                        } else {
                            tv_zwyq.setText(zwyq);
                        }
                        job.setZwyq(zwyq);
                    }
                    break;
                case 202:
                    // Results only apply when "back" is "1"; the nan and nv counts and the total
                    // rs are stored as given.
                    if (data.getStringExtra("back").equalsIgnoreCase("1")) {
                        job.setZprs_nan(data.getStringExtra("nan"));
                        job.setZprs_nv(data.getStringExtra("nv"));
                        String zprsNum = data.getStringExtra("rs");
                        job.setZprs(zprsNum);
                        // The total is parsed here, so rs must be an integer string. A
                        // non-negative total shows as the bare number, e.g. "8"; any negative code
                        // shows "不限", unlike the gender text built in getJobMsg.
                        if (Integer.parseInt(zprsNum) >= 0) {
                            et_zprs.setText(zprsNum);
                        } else {
                            et_zprs.setText("不限");
                        }
                    }
                    break;
                case 300:
                    // A "back" of "1" from the second page closes this page as well.
                    if (data.getStringExtra("back").equalsIgnoreCase("1")){
                        finish();
                    }
                    break;
            }
    }

    /**
     * Builds a code-to-name map from the local code table named by tablename, keeping rows with
     * sfky '1' in xh order and trimming names. The table name is joined into the SQL text, so it
     * must name an existing table with dmid, dmmc, sfky and xh columns.
     */
    private LinkedHashMap<String, String> getMap(String tablename) {
        String query_string = "select dmid,dmmc from " + tablename + " where sfky='1' order by xh";
        SqliteCodeTable instance = SqliteCodeTable.getInstance(this);
        Cursor cursor = instance.Query(query_string, null);
        LinkedHashMap<String, String> objectObjectLinkedHashMap = null;
        // No rows returns null; otherwise the placeholder under the empty key comes first,
        // followed by the rows.
        if (cursor.getCount() > 0) {
            objectObjectLinkedHashMap = new LinkedHashMap<>();
            objectObjectLinkedHashMap.put("", "请选择");
            while (cursor.moveToNext()) {
                objectObjectLinkedHashMap.put(cursor.getString(cursor.getColumnIndex("dmid")), cursor.getString(cursor.getColumnIndex("dmmc")).trim());
            }
        }

        // The cursor and the code table instance are both closed before returning, whether or not
        // rows were found.
        cursor.close();
        instance.close();
        return objectObjectLinkedHashMap;
    }


}
