/*
 * Runs the company sign-up screen: it checks the company name with the server when its field loses
 * focus, gets an SMS code, and posts the registration form. Every request goes through the shared
 * netUtil, and its reply comes back to a Handler callback that reads returnCode and then
 * returnData.executeResult. Getting a code is a chain: the send-code label opens TPYMZActivity for
 * a result, onActivityResult passes the returned "text" to sendVerfyCode, a phone check via
 * checksjh then calls realGetVerfyCode, and a successful send starts the MyAsync countdown, which
 * locks the label until it ends.
 */
package com.galvefen.moible.gyrc_ee.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.activity.ProtocalActivity;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.InputUtils;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Screen state lives in the bound views and in netUtil; no form values are cached in fields, so
 * each method reads the EditTexts again when it runs.
 */
public class RegisterActivity extends BaseAppCompatActivity {


    /**
     * Both this back image and tvHaveAccount just finish the activity.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_register_logo)
    ImageView ivRegisterLogo;
    /**
     * 填写企业名称
     */
    @BindView(R.id.register_name_text)
    EditText registerNameText;
    /**
     * 手机号
     */
    @BindView(R.id.register_phone_text)
    EditText registerPhoneText;
    /**
     * The code typed here is only sent at registration, as "sjyzm"; fetching a code does not fill
     * it in.
     */
    @BindView(R.id.register_verify_text)
    EditText registerVerifyText;
    /**
     * 获取验证码
     */
    @BindView(R.id.tv_registe_send_verify)
    TextView tvRegisteSendVerify;
    /**
     * Must be non-empty and pass InputUtils.isRulePassword before registration is posted.
     */
    @BindView(R.id.register_pwd_text)
    EditText registerPwdText;
    @BindView(R.id.tv_see_protocal)
    TextView tvSeeProtocal;
    @BindView(R.id.btn_registe)
    Button btnRegiste;
    @BindView(R.id.tv_have_account)
    TextView tvHaveAccount;
    /**
     * Registration stops with agree_protocal_first unless this box is checked.
     */
    @BindView(R.id.cb_agree_protocal)
    CheckBox cbAgreeProtocal;

    /**
     * Ties the TPYMZActivity launch to its result in onActivityResult; only a result with this
     * code and resultCode 1 goes on to request an SMS.
     */
    private final int REQUEST_CODE = 888;
    /**
     * Set in onCreate from NetUtil.getNetUtil(). Every request method uses it, so none of them may
     * run before onCreate.
     */
    NetUtil netUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        netUtil = NetUtil.getNetUtil();
        // Losing focus, for example by tapping the phone field, triggers the company-name check,
        // so the user hears about a rejected name before filling in the rest.
        registerNameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    verifyCompanyInfo();
                }
            }
        });


    }

    /**
     * One click handler for all five clickable views, switching on the view id.
     */
    @OnClick({R.id.img_back, R.id.tv_registe_send_verify, R.id.tv_see_protocal,
            R.id.btn_registe, R.id.tv_have_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.tv_have_account:
                finish();
                break;
            case R.id.btn_registe:
                saveRegisteInfo();

                break;
            case R.id.tv_registe_send_verify:
                // This click does not send an SMS itself. TPYMZActivity must return resultCode 1
                // with a "text" extra, and that value later goes to the server as "yzm".
                startActivityForResult(new Intent(this, TPYMZActivity.class), REQUEST_CODE);
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_see_protocal:
                startActivity(new Intent(this, ProtocalActivity.class));
                break;
        }
    }

    /**
     * 校验公司信息
     */
    private void verifyCompanyInfo() {
        // An empty name sends no request, so leaving the field blank never shows a server message.
        String companyName = registerNameText.getText().toString();
        if (TextUtils.isEmpty(companyName))
            return;
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "dlzc/dlzc/checkdwmc");
        params.addBodyParameter("dwmc", companyName);
        // The Handler is built on the UI thread, so this callback runs there and may show Toasts
        // directly.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                JSONObject object = (JSONObject) msg.obj;
                if (object.optInt("returnCode") == 1) {
                    try {
                        JSONObject data = (JSONObject) object.get("returnData");
                        // optString gives "" for a missing key, so a reply without executeResult
                        // shows nothing. A missing returnData makes get throw JSONException, which
                        // is caught and printed.
                        if (data.optString("executeResult").equals("0")) {
                            Toast.makeText(RegisterActivity.this, data.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the message unclaimed, so Handler.handleMessage also gets
                // it.
                return false;
            }
        });
        netUtil.sendGet(handler, params, RegisterActivity.this);
    }

    /**
     * 保存注册信息
     */
    private void saveRegisteInfo() {
        String companyName = registerNameText.getText().toString();
        String phone = registerPhoneText.getText().toString();
        String password = registerPwdText.getText().toString();
        String verifCode = registerVerifyText.getText().toString();
        // The checks run in order and each failing one shows its own message and returns, so the
        // user sees one problem per click. For example, with an empty phone the user sees
        // phone_no_null, and the phone format is never checked.
        if (TextUtils.isEmpty(companyName)) {
            Toast.makeText(this, R.string.enterprise_name_no_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getResources().getText(R.string.phone_no_null).toString());
            return;
        }
        if (!InputUtils.isTelPhoneNumber(registerPhoneText.getText().toString())) {
            Toast.makeText(this, R.string.phone_error, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(verifCode)) {
            Toast.makeText(this, R.string.verify_code_no_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.pwd_no_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!InputUtils.isRulePassword(password)) {
            Toast.makeText(this, R.string.pwd_rule_error, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!cbAgreeProtocal.isChecked()) {
            Toast.makeText(this, R.string.agree_protocal_first, Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is shown before the request and dismissed first thing in the callback,
        // whatever returnCode is.
        ProgressDialog progressDialog = ProgressDialog.show(this, "温馨提示", "正在加载");
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "dlzc/dlzc/dwzcBc");
        params.addBodyParameter("dwmc", companyName);
        params.addBodyParameter("sjh", phone);
        params.addBodyParameter("yhmm", password);
        // yhlx, zclx and sjzcbs are fixed, so they never depend on user input; yhlx "02" is the
        // same value checksjh is sent.
        params.addBodyParameter("yhlx", "02");
        params.addBodyParameter("sjyzm", verifCode);
        params.addBodyParameter("zclx", "02");
        params.addBodyParameter("sjzcbs", "0");


        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                progressDialog.dismiss();
                JSONObject object = (JSONObject) msg.obj;
                if (object.optInt("returnCode") == 1) {
                    try {
                        JSONObject data = (JSONObject) object.get("returnData");
                        Toast.makeText(RegisterActivity.this, data.optString("message"), Toast.LENGTH_SHORT).show();
                        // Only executeResult "1" closes the screen and returns to the previous
                        // one. Any other value leaves the form in place, with the server's message
                        // already shown.
                        if (data.optString("executeResult").equals("1")) {
                            //注册成功 去登录
                            finish();
                        } else {
                            //注册失败
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // When returnCode is not 1, the top-level returnMsg is shown instead of
                    // returnData.message.
                    Toast.makeText(RegisterActivity.this, object.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
        netUtil.sendPost(handler, params, this);
    }


    /**
     * 获取验证码
     */
    private void sendVerfyCode(String verifyCode) {
        // Repeats the phone checks from saveRegisteInfo, because a code can be requested before
        // the form is submitted.
        if (TextUtils.isEmpty(registerPhoneText.getText())) {
            ToastUtils.showToast(this, getResources().getText(R.string.phone_no_null).toString());
            return;
        }
        if (!InputUtils.isTelPhoneNumber(registerPhoneText.getText().toString())) {
            Toast.makeText(this, R.string.phone_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Checks the phone with the server before any code is sent. executeResult "0" shows the
        // server's message and stops; "1" goes on to realGetVerfyCode.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "dlzc/dlzc/checksjh");
        params.addBodyParameter("sjh", registerPhoneText.getText().toString());
        params.addBodyParameter("yhlx", "02");
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                JSONObject object = (JSONObject) msg.obj;
                if (object.optInt("returnCode") == 1) {
                    try {
                        JSONObject data = (JSONObject) object.get("returnData");
                        if (data.optString("executeResult").equals("0")) {
                            Toast.makeText(RegisterActivity.this, data.optString("message"), Toast.LENGTH_SHORT).show();
                        } else if (data.optString("executeResult").equals("1")) {
                            // The value from TPYMZActivity is carried through unchanged to the
                            // send request.
                            realGetVerfyCode(verifyCode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(RegisterActivity.this, object.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
        netUtil.sendGet(handler, params, this);
    }

    /**
     * 真正发获取验证码请求
     */
    private void realGetVerfyCode(String verifyCode) {
        // Called only after checksjh returns executeResult "1". It sends the phone, the value from
        // TPYMZActivity and czlx "2", and it reads the phone field again rather than taking it as
        // an argument.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "dlzc/dlzc/sjyzmBc");
        params.addBodyParameter("sjh", registerPhoneText.getText().toString());
        params.addBodyParameter("yzm", verifyCode);
        params.addBodyParameter("czlx", "2");
        final ProgressDialog progressDialog = ProgressDialog.show(this, "温馨提示", "正在加载");
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                progressDialog.dismiss();
                JSONObject object = (JSONObject) msg.obj;
                if (object.optInt("returnCode") == 1) {
                    try {
                        JSONObject data = (JSONObject) object.get("returnData");
                        Toast.makeText(RegisterActivity.this, data.optString("message"), Toast.LENGTH_SHORT).show();
                        // Any returnData with returnCode 1 locks the send label, whatever its
                        // executeResult, so a second request cannot start during the countdown.
                        tvRegisteSendVerify.setClickable(false);
                        tvRegisteSendVerify.setLongClickable(false);
                        //开启一个异步任务
                        new MyAsync().execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(RegisterActivity.this, object.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
        netUtil.sendPost(handler, params, this);
    }

    /**
     * Counts down on the send label in the background and unlocks the label when done.
     */
    class MyAsync extends AsyncTask<Void, String, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            int second = 120;

            // The loop runs from 120 down to 0 inclusive: 121 updates, "120s" through "0s", each
            // followed by a one-second sleep, so the label stays locked for about 121 seconds.
            for (int i = second; i >= 0; i--) {
                publishProgress(i + "s");
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after the loop, putting back send_verify_code and the
            // clickability that realGetVerfyCode turned off.
            tvRegisteSendVerify.setText(R.string.send_verify_code);
            tvRegisteSendVerify.setClickable(true);
            tvRegisteSendVerify.setLongClickable(true);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Each publishProgress call sends a single string, so values[0] is the current "Ns"
            // label.
            tvRegisteSendVerify.setText(values[0]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code is ignored, so backing out of TPYMZActivity
        // requests nothing.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            String text = data.getStringExtra("text");
            sendVerfyCode(text);
        }

    }

}
