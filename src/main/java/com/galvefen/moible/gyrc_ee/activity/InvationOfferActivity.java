/*
 * Sends an interview invitation for one candidate's resume. Ids and an optional preselected
 * position name arrive as extras. getTemplate fills the time, address, contact, phone and message
 * fields from a saved template. getPositions loads the unit's positions into two parallel lists
 * that feed the position picker. Both loads start from onCreate one after the other without
 * waiting for each other. The chosen position lives in zwmc and dwzw_id, and submit, started from
 * the action bar's send button, checks the required fields and posts everything to yymsBc.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.InvOfferReturnDataBean;
import com.galvefen.moible.gyrc_ee.bean.MsmbBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀约面试：选择职位，填写面试时间、地点、联系人和通知内容后发送；成功后以 resultCode 0 和 return=OK 返回
 */
public class InvationOfferActivity extends BaseAppCompatActivity {

    private Context mContext = this;
    private NetUtil nu = NetUtil.getNetUtil();
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right, tv_actionbar_title;
    private LinearLayout llo_zwmc;
    private TextView tv_zwmc;
    private EditText et_mssj, et_xxdz, et_lxr, et_lxdh, et_mstznr;

    private String tdjl_id, grjl_id, sjh, zwlx, jlly, zph_id;
    private String zwmc = "";
    /**
     * Starts empty and stays empty unless the picker sets it or getPositions finds a position
     * whose name equals the preselected zwmc.
     */
    private String dwzw_id = "";
    /**
     * zwmcList and zwidList are parallel: index i holds the name and the id of the same position,
     * so one picker index selects both.
     */
    private List<String> zwmcList = new ArrayList<>();
    private List<String> zwidList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invation_offer);
        // Callers must pass extras, because getExtras returns null without them and the reads
        // below would fail. Each missing key defaults to "".
        Bundle bundle = getIntent().getExtras();
        tdjl_id = bundle.getString("tdjl_id", "");
        grjl_id = bundle.getString("grjl_id", "");
        sjh = bundle.getString("sjh", "");
        zwlx = bundle.getString("zwlx", "");
        jlly = bundle.getString("jlly", "");
        zph_id = bundle.getString("zph_id", "");
        // Optional preselected position name. Its id is resolved later in getPositions by matching
        // this name.
        zwmc = bundle.getString("zwmc", "");
        initactionbar();
        initView();
        getTemplate();
        getPositions();
    }

    private void initView() {
        llo_zwmc = findViewById(R.id.linearlayout_invation_zwmc);
        tv_zwmc = findViewById(R.id.textview_invation_zwmc);
        et_mssj = findViewById(R.id.edittext_invation_mssj);
        et_xxdz = findViewById(R.id.edittext_invation_xxdz);
        et_lxr = findViewById(R.id.edittext_invation_lxr);
        et_lxdh = findViewById(R.id.edittext_invation_lxdh);
        et_mstznr = findViewById(R.id.edittext_invation_mstznr);
        tv_zwmc.setText(TextUtils.isEmpty(zwmc) ? "请选择" : zwmc);
        llo_zwmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until getPositions succeeds both lists are empty, so the picker refuses to open
                // and shows a toast instead.
                if (zwmcList.isEmpty()) {
                    ToastUtils.showToast(mContext, "暂无可邀约的职位");
                    return;
                }
                new AlertDialog.Builder(mContext)
                        .setTitle("面试职位")
                        .setItems(zwmcList.toArray(new String[0]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which indexes the array built from zwmcList, so the same index
                                // in zwidList gives the matching id.
                                zwmc = zwmcList.get(which);
                                dwzw_id = zwidList.get(which);
                                tv_zwmc.setText(zwmc);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 面试通知模板，用来预填时间、地点、联系人和内容
     */
    private void getTemplate() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rc/rcss/msmbCx");
        // Only success is handled. netEnd and error do nothing, so a failed load leaves the fields
        // empty for manual entry.
        Handler handler = NetZHB.NetHandler(mContext, new NetZHB.MyResponse() {
            @Override
            public void netEnd(JSONObject response) {
            }

            @Override
            public void success(JSONObject jsonObject) {
                JSONObject returnData = jsonObject.optJSONObject("returnData");
                if (returnData == null) {
                    return;
                }
                // Only returnData is parsed into the bean. A null msmb leaves the fields as they
                // are.
                InvOfferReturnDataBean bean = new Gson().fromJson(returnData.toString(), InvOfferReturnDataBean.class);
                MsmbBean msmb = bean.getMsmb();
                if (msmb != null) {
                    et_mssj.setText(msmb.getMssj());
                    et_xxdz.setText(msmb.getXxdz());
                    et_lxr.setText(msmb.getLxr());
                    et_lxdh.setText(msmb.getLxdh());
                    et_mstznr.setText(msmb.getMstznr());
                }
            }

            @Override
            public void error(JSONObject response) {
            }
        });
        nu.sendGet(handler, params, mContext);
    }

    /**
     * 可邀约的职位（本单位在招职位）
     */
    private void getPositions() {
        Handler handler = NetZHB.NetHandler(mContext, new NetZHB.MyResponse() {
            @Override
            public void netEnd(JSONObject response) {
            }

            @Override
            public void success(JSONObject jsonObject) {
                JSONObject returnData = jsonObject.optJSONObject("returnData");
                // A missing returnData or zwxxs returns early and leaves both lists as they were.
                JSONArray zwxxs = returnData == null ? null : returnData.optJSONArray("zwxxs");
                if (zwxxs == null) {
                    return;
                }
                // Both lists are cleared and filled together so that their indexes stay aligned.
                zwmcList.clear();
                zwidList.clear();
                for (int i = 0; i < zwxxs.length(); i++) {
                    JSONObject zwxx = zwxxs.optJSONObject(i);
                    zwmcList.add(zwxx.optString("zwmc"));
                    zwidList.add(zwxx.optString("dwzw_id"));
                    // Matching is by exact name. For example, an extra zwmc "会计" and a row with
                    // zwmc "会计" and dwzw_id "12" set dwzw_id to "12". If several rows share the
                    // name, the last one wins.
                    if (zwxx.optString("zwmc").equals(zwmc)) {
                        dwzw_id = zwxx.optString("dwzw_id");
                    }
                }
            }

            @Override
            public void error(JSONObject response) {
            }
        });
        NetZHB.sendGetYymsCx(nu, handler, mContext, "");
    }

    private void submit() {
        // Only the position name, time and address are required; contact, phone and message may be
        // empty. The position check uses the name alone, so a preselected name sends dwzw_id as
        // whatever getPositions resolved, possibly "".
        if (TextUtils.isEmpty(zwmc)) {
            ToastUtils.showToast(mContext, "请选择面试职位");
            return;
        }
        if (TextUtils.isEmpty(et_mssj.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入面试时间");
            return;
        }
        if (TextUtils.isEmpty(et_xxdz.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入面试地点");
            return;
        }
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rc/rcss/yymsBc");
        params.addBodyParameter("tdjl_id", tdjl_id);
        params.addBodyParameter("grjl_id", grjl_id);
        params.addBodyParameter("sjh", sjh);
        params.addBodyParameter("zwlx", zwlx);
        params.addBodyParameter("jlly", jlly);
        params.addBodyParameter("zph_id", zph_id);
        params.addBodyParameter("dwzw_id", dwzw_id);
        params.addBodyParameter("zwmc", zwmc);
        params.addBodyParameter("mssj", et_mssj.getText().toString().trim());
        params.addBodyParameter("xxdz", et_xxdz.getText().toString().trim());
        params.addBodyParameter("lxr", et_lxr.getText().toString().trim());
        params.addBodyParameter("lxdh", et_lxdh.getText().toString().trim());
        params.addBodyParameter("mstznr", et_mstznr.getText().toString().trim());
        // The handler dismisses this dialog first, before any branch, so it closes on every
        // response.
        final ProgressDialog dialog = ProgressDialog.show(mContext, "温馨提示", "正在提交");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dialog.dismiss();
                JSONObject jsonObject = (JSONObject) msg.obj;
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    JSONObject returnData = jsonObject.optJSONObject("returnData");
                    if (returnData != null && returnData.optString("executeResult").equalsIgnoreCase("1")) {
                        ToastUtils.showToast(mContext, "邀约成功");
                        Intent intent = new Intent();
                        // resultCode 0 equals Activity.RESULT_CANCELED, so callers detect success
                        // from the "return" extra being "OK" rather than from RESULT_OK.
                        setResult(0, intent.putExtra("return", "OK"));
                        finish();
                    } else {
                        // Failure falls back the same way: returnData.message, or the top-level
                        // returnMsg when returnData is missing.
                        Toast.makeText(mContext, returnData == null ? jsonObject.optString("returnMsg")
                                : returnData.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        nu.sendPost(handler, params, mContext);
    }

    private void initactionbar() {
        iv_actiongbar = findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = findViewById(R.id.textview_actionbar_title);
        tv_actionbar_title.setText("邀约面试");
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The send button in the action bar is the only caller of submit.
        tv_actionbar_right.setVisibility(View.VISIBLE);
        tv_actionbar_right.setText("发送");
        tv_actionbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }
}
