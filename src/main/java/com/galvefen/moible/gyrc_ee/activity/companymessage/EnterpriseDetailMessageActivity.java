/*
 * Shows an employer's stored profile and its verification state, read-only. Each onResume sends a
 * GET with the saved dwxx_id and shows a progress dialog. On returnCode 1, the reply is parsed
 * with Gson into EnterpriseDetailMessageBean and fills the text and image views. The approval
 * status then picks the status icon, the status message, and whether the hidden right-hand action
 * appears. That action opens IdentificationMessageActivity, and because the data reloads in
 * onResume, the status is fetched again when this screen returns.
 */
package com.galvefen.moible.gyrc_ee.activity.companymessage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.bean.EnterpriseDetailMessageBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;
import com.blankj.utilcode.util.GsonUtils;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 单位信息认证：单位资料与认证状态（只读）
 */
public class EnterpriseDetailMessageActivity extends BaseAppCompatActivity {

    ImageView imageviewActionbarBack;
    TextView textviewActionbarTitle;
    TextView textviewActionbarRight;
    TextView tvUnitName;
    TextView tvEonomicType;
    TextView tvProfession;
    TextView tvRegion;
    TextView tvDetailAddress;
    TextView tvUserPhone;
    TextView tvUser;
    TextView tv_sfjgdw;
    TextView tv_dwssly;
    TextView tv_dwzjxz;
    TextView tv_lxyx;
    TextView tvOrgCode;
    ImageView imgBackWord;
    ImageView imgIdentifyPositive;
    ImageView imgIdentifyNegative;
    TextView tvContactUser;
    TextView tvSocialCode;
    ImageView imgContactHead;
    ImageView imgLicense;
    TextView tvContactAddress;
    TextView tvRegisterFund;
    TextView tvEmployee;
    TextView tvPostalCode;
    TextView tvMobilePhone;
    TextView tvContactPhone;
    TextView tvQq;
    TextView tvCompanyNet;
    ImageView imgLogo;
    ImageView imgRecruit;
    TextView tvUnitIntro;
    TextView tvBackWord;
    ImageView imgCheckState;
    TextView tvCheckInfo;

    private NetUtil netUtil = NetUtil.getNetUtil();
    /**
     * Held in a field so the response callback can dismiss the dialog shown when the request
     * started; each request replaces it.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_detail_message);
        ButterKnife.bind(this);
        textviewActionbarTitle.setText("单位信息认证");
        textviewActionbarRight.setText("认证");
        // The action starts hidden; initViewsData shows it only for status "40" or an unrecognised
        // status.
        textviewActionbarRight.setVisibility(View.GONE);
        textviewActionbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EnterpriseDetailMessageActivity.this, IdentificationMessageActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, not just in onCreate, so the screen shows fresh data each time
        // it comes back to the front.
        super.onResume();
        requestNetData();
    }

    private void requestNetData() {
        RequestParams requestParams = new RequestParams(URLConfig.BASE_URL + "dwxx/dwxx/dwrzCx");
        // The unit id is read from SpUtils under "dwxx_id" and sent as a body parameter.
        requestParams.addBodyParameter("dwxx_id", SpUtils.getString(this, "dwxx_id"));
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                JSONObject jsonObject = (JSONObject) msg.obj;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // returnCode 1 fills the views, and any code other than 1 and -2 shows returnMsg
                // as a toast. So -2 only dismisses the dialog, with no message.
                if (jsonObject.optInt("returnCode") == 1) {
                    EnterpriseDetailMessageBean bean = GsonUtils.fromJson(jsonObject.toString(), EnterpriseDetailMessageBean.class);
                    initViewsData(bean);
                }
                if (jsonObject.optInt("returnCode") != -2 && jsonObject.optInt("returnCode") != 1) {
                    Toast.makeText(EnterpriseDetailMessageActivity.this, jsonObject.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                }
                // Returning false lets the Handler's own handleMessage run as well, which adds
                // nothing here.
                return false;
            }
        });
        // Shown just before the request is sent; the callback dismisses it whatever returnCode
        // arrives.
        dialog = ProgressDialog.show(this, "温馨提示", "正在加载");
        netUtil.sendGet(handler, requestParams, this);
    }

    private void initViewsData(EnterpriseDetailMessageBean bean) {
        EnterpriseDetailMessageBean.ReturnDataBean.DwxxBean dwxx = bean.getReturnData().getDwxx();
        tvUnitName.setText(dwxx.getDwmc());
        tvEonomicType.setText(dwxx.getJjlxmc());
        tvProfession.setText(dwxx.getSshymc());
        tvRegion.setText(dwxx.getSzdqmc());
        tvDetailAddress.setText(dwxx.getXxdz());
        tvUserPhone.setText(dwxx.getJbrsjh());
        tvUser.setText(dwxx.getJbr());
        // Only the string "1" reads as yes; null or any other value reads as no, and putting the
        // constant first avoids a null dereference.
        tv_sfjgdw.setText("1".equals(dwxx.getSfjgdw()) ? "是" : "否");
        tv_dwssly.setText(dwxx.getDwsslymc());
        tv_dwzjxz.setText(dwxx.getDwzjxzmc());
        tv_lxyx.setText(dwxx.getLxyx());
        tvOrgCode.setText(dwxx.getZzjgdm());
        tvContactUser.setText(dwxx.getLxr());
        tvSocialCode.setText(dwxx.getGsyyzzh());
        tvContactAddress.setText(dwxx.getLxdz());
        tvRegisterFund.setText(dwxx.getZczjmc());
        tvEmployee.setText(dwxx.getGyrsmc());
        tvPostalCode.setText(dwxx.getYzbm());
        tvMobilePhone.setText(dwxx.getSjhm());
        tvContactPhone.setText(dwxx.getLxdh());
        tvQq.setText(dwxx.getQq());
        tvCompanyNet.setText(dwxx.getGswz());
        // The introduction is rendered as HTML only when present; otherwise the view keeps
        // whatever text it had.
        if (!TextUtils.isEmpty(dwxx.getDwjj())) {
            tvUnitIntro.setText(Html.fromHtml(dwxx.getDwjj()));
        }
        tvBackWord.setText(dwxx.getBz());

        // Each image needs both a path and a file name, which showImage joins into one URL.
        showImage(imgLogo, dwxx.getDwlgsc(), dwxx.getDwlgfwdmc());
        showImage(imgContactHead, dwxx.getLxrtxsclj(), dwxx.getLxrtxfwdmc());
        showImage(imgLicense, dwxx.getGsyyzzsclj(), dwxx.getGsyyzzfwdmc());
        showImage(imgIdentifyPositive, dwxx.getJbrsfzsclj(), dwxx.getJbrsfzfwdmc());
        showImage(imgBackWord, dwxx.getZzjgdmsclj(), dwxx.getZzjgdmfwdmc());
        showImage(imgRecruit, dwxx.getXczpjzcnssclj(), dwxx.getXczpjzcnsfwdmc());

        // Null becomes an empty string because a switch on a null String throws
        // NullPointerException; empty then falls to the default branch.
        String spzt = dwxx.getSpzt() == null ? "" : dwxx.getSpzt();
        switch (spzt) {
            // Status codes, as the messages show: "30" approved, "40" refused with the reason in
            // spbz, "20" submitted and waiting, anything else not yet submitted. The right-hand 认证
            // action is visible only for "40" and the default case.
            case "30":
                imgCheckState.setImageResource(R.mipmap.rz);
                tvCheckInfo.setText(dwxx.getSprq() + "审批通过。" + " 年审到期时间：" + dwxx.getNssj());
                textviewActionbarRight.setVisibility(View.GONE);
                break;
            case "40":
                imgCheckState.setImageResource(R.mipmap.wtg);
                // With sprq D, nssj N and spbz R this reads "D审批拒绝。 年审到期时间：N", then "拒绝原因：R" on a
                // new line.
                tvCheckInfo.setText(dwxx.getSprq() + "审批拒绝。 年审到期时间：" + dwxx.getNssj() + "\n拒绝原因：" + dwxx.getSpbz());
                textviewActionbarRight.setVisibility(View.VISIBLE);
                break;
            case "20":
                imgCheckState.setImageResource(R.mipmap.sh);
                tvCheckInfo.setText(dwxx.getSprq() + "已提交认证信息，请等待审批。");
                textviewActionbarRight.setVisibility(View.GONE);
                break;
            default:
                imgCheckState.setImageResource(R.mipmap.sh);
                tvCheckInfo.setText("为了您能尽快招聘，请提交单位资料进行认证。");
                textviewActionbarRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Leaves the image unchanged when either part is empty. Otherwise the two parts are
     * concatenated, so path "p/" and name "a.png" load "p/a.png".
     */
    private void showImage(ImageView imageView, String path, String name) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(name)) {
            NetUtil.setNetImage(imageView, path + name);
        }
    }

    public void onViewClicked() {
        finish();
    }
}
