/*
 * Resets a forgotten password for a phone number. Tapping the code button opens TPYMZActivity for
 * a result; when it returns result code 1, its "text" extra and the phone number, once validated,
 * are posted to the sjyzmBc endpoint, and a successful reply starts a countdown on the code
 * button. Tapping reset validates the phone, code and new password with CheckInput and posts them
 * to sjmmXg; a successful reply shows a dialog whose right button closes this screen. Both
 * requests go through NetUtil with a Handler held in the shared handler field, which parses the
 * JSON reply.
 */
package com.galvefen.moible.gyrc_ee.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.customview.CommonDialogFragment;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.CountDownTimerUtils;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class ForgetPasswordActivity extends BaseAppCompatActivity implements View.OnClickListener{

    /**
     * Set to the activity itself when the object is built, and used as the Context for the toasts,
     * the intent and the network calls.
     */
    private Context mContext = this;
    private Button btnResetPassword;
    private Button mButtonSecurityCode;
    private EditText mEditTextPhoneNumber;
    private EditText mEditTextVerificationCode;
    private EditText mEditTextNewPassword;
    private CheckBox mCheckBoxShowPassword;
    private TextView mTextViewUnit;
    private Handler handler;
    /**
     * Fetched once from NetUtil.getNetUtil() when the activity is built; both requests are posted
     * through it.
     */
    private NetUtil nu = NetUtil.getNetUtil();
    private RelativeLayout rl_topbar_left;
    private TextView tv_title;
    private RelativeLayout rl_topbar_right;
    private LinearLayout ll_topbar;
    /**
     * Links the launch from the code button to the check in onActivityResult; a result that
     * carries any other request code is ignored.
     */
    private final int REQUEST_CODE = 889;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initView();
        initEvent();
    }

    /**
     * Must run after initView, because every listener here is attached to a view field that
     * initView fills; before that call the fields are still null.
     */
    private void initEvent() {

        mButtonSecurityCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabling the button for one second swallows a quick second tap, so a burst of
                // taps launches TPYMZActivity only once; the posted Runnable enables it again on
                // the UI thread.
                mButtonSecurityCode.setEnabled(false);

                mButtonSecurityCode.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mButtonSecurityCode.setEnabled(true);
                    }
                }, 1000);

                Intent intent = new Intent(mContext, TPYMZActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                // Zero animation ids turn off the transition, so the screen that is opened appears
                // without the default animation.
                overridePendingTransition(0, 0);
            }
        });


        btnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // && short-circuits, so the checks run in the order phone, code, password, and
                // only the first failure shows a toast; resetPassword is called only when all
                // three pass.
                if (CheckInput.checkPhone(mEditTextPhoneNumber) && CheckInput.checkCode(mEditTextVerificationCode)
                        && CheckInput.checkPassword(mEditTextNewPassword)) {
                    resetPassword();
                }

            }
        });
        //显示隐藏密码
        mCheckBoxShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked)      //选中显示密码
                {
                    // Only the variation flag differs between the two branches; TYPE_CLASS_TEXT is
                    // kept in both.
                    mEditTextNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else      //反之隐藏密码
                {
                    mEditTextNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    /**
     * Returns true after showing a toast for an empty phone, code or password field, or for a
     * password that fails the letters-and-digits pattern; a phone that fails its pattern gets a
     * toast here but does not by itself make the result true.
     */
    private boolean isDataEmpty() {

        if (TextUtils.isEmpty(mEditTextPhoneNumber.getText().toString())) {
            ToastUtils.showToast(mContext, "手机号不能为空");
            return true;
        }

        if (!RegexUtils.isMatch(
                "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(16[6])|(17[0,1,3,5-8])|(18[0-9])|(19[8,9]))\\d{8}$",
                mEditTextPhoneNumber.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入正确的手机号");
        }

        if (TextUtils.isEmpty(mEditTextVerificationCode.getText().toString())) {
            ToastUtils.showToast(mContext, "验证码不能为空");
            return true;
        }

        if (TextUtils.isEmpty(mEditTextNewPassword.getText().toString())) {
            ToastUtils.showToast(mContext, "新密码不能为空");
            return true;
        }

        if(!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,48}$",mEditTextNewPassword.getText().toString())){
            ToastUtils.showToast(mContext,"密码必须包含字母、数字，并且6-18位");
            return true;
        }

        return false;
    }

    private void resetPassword() {
        // The phone, code and new password are sent exactly as typed, with no trimming.
        RequestParams requestParams = new RequestParams(URLConfig.BASE_URL + "dlzc/dlzc/sjmmXg");

        requestParams.addBodyParameter("sjh", mEditTextPhoneNumber.getText().toString());
        requestParams.addBodyParameter("yzm", mEditTextVerificationCode.getText().toString());
        requestParams.addBodyParameter("xmm", mEditTextNewPassword.getText().toString());
        // The field is shared by both requests, and each request replaces it before
        // posting.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The reply is judged in three layers: state must equal "success", returnCode must
                // equal "1", and returnData.executeResult must equal "1" (case ignored) before the
                // success dialog is shown; each failing layer shows its own message field.
                final JSONObject obj = (JSONObject) msg.obj;
                Log.i("success_result", obj.toString());

                // optString returns an empty string for a missing state, which sends the reply to
                // the else branch that reads msg.
                if (obj.optString("state").equalsIgnoreCase("success")) {
                    try {
                        // getString and getJSONObject throw JSONException when a key is missing;
                        // the catch below only prints the stack trace, so the user sees no message
                        // in that case.
                        if (obj.getString("returnCode").equalsIgnoreCase("1")) {

                            JSONObject jsonObject = obj.getJSONObject("returnData");

                            if (jsonObject.getString("executeResult").equalsIgnoreCase("1")) {
                                final CommonDialogFragment fragment = CommonDialogFragment.newInstance("1");
                                //将默认数据设置给他
                                fragment.setResult("标题").setResultDetails("密码重置成功").setRightButtonStr("确认");
                                fragment.show(getSupportFragmentManager(), "通用");

                                fragment.setOnButtonClickListener(new CommonDialogFragment.OnButtonClickListener() {
                                    @Override
                                    public void onLeftButtonClick(View view) {
                                        fragment.dismiss();
                                    }

                                    @Override
                                    public void onRightButtonClick(View view) {
                                        //finish当前页面
                                        fragment.dismiss();
                                        // Dismisses the dialog and then closes this screen,
                                        // returning to the activity beneath it.
                                        finish();

                                    }
                                });
                            } else {
                                Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            ToastUtils.showToast(mContext, obj.getString("returnMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        Toast.makeText(mContext, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        nu.sendPost(handler, requestParams, mContext);
    }

    /**
     * 获取验证码
     */
    private void phoneVertificationCode(String code) {
        // czlx is always "1" from this screen; yzm carries the string returned by TPYMZActivity,
        // not the text of the code field.
        RequestParams requestParams = new RequestParams(URLConfig.BASE_URL + "dlzc/dlzc/sjyzmBc");
        requestParams.addBodyParameter("sjh", mEditTextPhoneNumber.getText().toString());
        requestParams.addBodyParameter("yzm",code);
        requestParams.addBodyParameter("czlx", "1");
        // new Handler() binds to the looper of the thread that creates it, here the main thread,
        // so the toasts, the dialog and the countdown in handleMessage run on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                final JSONObject obj = (JSONObject) msg.obj;
                Log.i("success_result", obj.toString());

                if (obj.optString("state").equalsIgnoreCase("success")) {
                    try {
                        if (obj.getString("returnCode").equalsIgnoreCase("1")) {
                            CountDownTimerUtils countDownTimerUtils;
                            JSONObject jsonObject = obj.getJSONObject("returnData");
                            if (jsonObject.getString("executeResult").equalsIgnoreCase("1")) {
                                // yzmyxq is read as seconds and capped at 120: "60" gives a 60000
                                // ms countdown, "300" gives 120000 ms; the timer ticks every 1000
                                // ms and drives the code button and the unit label.
                                countDownTimerUtils = new CountDownTimerUtils(mButtonSecurityCode, Integer.parseInt(jsonObject.optString("yzmyxq"))<=120? Integer.parseInt(jsonObject.optString("yzmyxq"))*1000: 120000, 1000,mTextViewUnit);
                                // The unit label is made visible just before the countdown starts,
                                // so it shows only after a successful send.
                                mTextViewUnit.setVisibility(View.VISIBLE);
                                countDownTimerUtils.start();
                                Toast.makeText(mContext, "已发送信息", Toast.LENGTH_SHORT).show();


                            }else {
                                Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            ToastUtils.showToast(mContext, obj.getString("returnMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        Toast.makeText(mContext, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        nu.sendPost(handler, requestParams, mContext);
    }

    /**
     * Looks up every view field; onCreate calls it before initEvent, which depends on these
     * references being set.
     */
    private void initView() {
        btnResetPassword = (Button) findViewById(R.id.btn_resetPassword);
        mTextViewUnit = (TextView) findViewById(R.id.tv_unit);
        mButtonSecurityCode = (Button) findViewById(R.id.btn_securityCode);
        mEditTextPhoneNumber = (EditText) findViewById(R.id.editText_phoneNumber);
        mEditTextVerificationCode = (EditText) findViewById(R.id.editText_securityCode_text);
        mEditTextNewPassword = (EditText) findViewById(R.id.editText_newPassword_text);
        mCheckBoxShowPassword = (CheckBox) findViewById(R.id.login_showpwd_btn);

        // Top bar: the left area closes the screen through onClick, the title is set, the right
        // area is hidden and the bar's background is made transparent.
        rl_topbar_left = (RelativeLayout) findViewById(R.id.rl_topbar_left);
        rl_topbar_left.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("找回密码");
        rl_topbar_right = (RelativeLayout) findViewById(R.id.rl_topbar_right);
        rl_topbar_right.setVisibility(View.GONE);
        ll_topbar = (LinearLayout) findViewById(R.id.ll_topbar);
        ll_topbar.setBackgroundColor(Color.TRANSPARENT);
    }


    @Override
    public void onClick(View v) {

        // Only the top-left area is registered with this listener; any other id falls through with
        // no action.
        switch (v.getId()) {
            case R.id.rl_topbar_left:
                this.finish();
                break;
        }
    }
    //滑动验证码结果返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 sends a request; any other result code leaves the screen unchanged.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            String code = data.getStringExtra("text");
            // The phone number is not checked before TPYMZActivity is launched, so it is validated
            // here; an invalid number shows a toast and no code request is sent.
            if (CheckInput.checkPhone(mEditTextPhoneNumber)) {
                phoneVertificationCode(code);
            }
        }
    }
}
