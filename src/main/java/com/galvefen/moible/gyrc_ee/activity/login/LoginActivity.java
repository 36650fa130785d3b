/*
 * Runs the login screen. It prefills the account, and the password when a saved auto-login flag is
 * set, then sends both as a POST through NetUtil when the login button is pressed. The reply
 * reaches a Handler built in loadNetData. That Handler checks the outer state and then the inner
 * executeResult. It copies the cookie store into MyString and opens PhoneActivity when sfrz is not
 * "1", or MainActivity otherwise. A manual login saves the entered values, the auto-login flag and
 * two ids, which the next onCreate reads back.
 */
package com.galvefen.moible.gyrc_ee.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.MainActivity;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.activity.PhoneActivity;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.RetrofitManager;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;

import java.net.HttpCookie;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;

public class LoginActivity extends BaseAppCompatActivity {
    private EditText mUserName;
    private EditText mPassword;
    private TextView mForgetPassword;
    private TextView mRegister;
    private ImageView mClose;
    private Button mButtonLogin;
    private CheckBox mCheckBoxShowPassword;
    /**
     * Holds the saved preference as read in autoLogin; loadNetData has a parameter of the same
     * name that shadows it.
     */
    private boolean isAutoLogin;
    /**
     * Field initializers run at construction, so this refers to the activity before onCreate
     * starts.
     */
    private Context mContext = this;
    private RetrofitManager retrofitManager = RetrofitManager.getInstance();
    private NetUtil netUtil = NetUtil.getNetUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // initView must come first, because initEvent and autoLogin dereference the view fields it
        // assigns and would throw NullPointerException otherwise.
        initView();
        initEvent();
        //设置自动登录
        autoLogin();

    }


    /**
     * Only fills the fields and sends no request, so the user still presses the login button. The
     * name is restored with an empty-string default, and the password only when the flag is true
     * and the restored name is non-empty.
     */
    private void autoLogin() {
        //检查保存的账号密码，也可用于不是自动登录，而是显示上次登录的账号。
        mUserName.setText(SpUtils.getString(mContext, "userName", ""));
        isAutoLogin = SpUtils.getBoolean(mContext, "isAutoLogin");
        if (isAutoLogin) {
            mUserName.setText(SpUtils.getString(mContext, "userName", ""));
            // Example: the flag is true but no name was saved, so the password field stays empty.
            if (!TextUtils.isEmpty(mUserName.getText().toString()))
                mPassword.setText(SpUtils.getString(mContext, "passWord", ""));
        }
    }

    private void initEvent() {
        mButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmptyLoginData shows its own toast for the first empty field, so this branch
                // only has to skip the request.
                boolean isEmpty = isEmptyLoginData();
                if (!isEmpty) {
                    // false selects the manual-login branch in the handler, which saves the
                    // credentials and ids on success.
                    loadNetData(false);
                }
            }
        });
        mForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });
        mRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,RegisterActivity.class);
                startActivity(intent);
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the TextWatcher below, which hides this clear
                // button again.
                mUserName.setText("");
                mUserName.setFocusable(true);
                mUserName.setFocusableInTouchMode(true);
                mUserName.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the current keyboard state instead of forcing it open, so
                // an already visible keyboard gets hidden.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        /**
         * 监听输入框内容变化，如果账号不为空，显示清除按钮。
         */
        mUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Example: one character shows the clear button, and deleting it back to length 0
                // sets GONE, which also frees its layout space.
                if (text.length() > 0) {
                    mClose.setVisibility(View.VISIBLE);
                } else {
                    mClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //根据checkbox是否选中，切换密码是否可见。
        mCheckBoxShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Both branches keep TYPE_CLASS_TEXT, so only the password variation switches
                    // between visible and masked.
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    /**
     * 登陆前判断，账号或密码是否为空
     * @return
     */
    private boolean isEmptyLoginData() {
        // Checks the name first, so when both fields are empty only the name prompt appears. It
        // returns true whenever a toast was shown.
        boolean isEmpty = false;
        if (TextUtils.isEmpty(mUserName.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入用户名/手机号/邮箱");
            isEmpty = true;
        } else if (TextUtils.isEmpty(mPassword.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入密码");
            isEmpty = true;
        }
        return isEmpty;
    }



    private void initView() {
        // The casts assume these ids name widgets of these types; a mismatch throws
        // ClassCastException during onCreate.
        mClose = (ImageView) findViewById(R.id.login_name_clearbtn);
        mUserName = (EditText) findViewById(R.id.login_name_text);
        mPassword = (EditText) findViewById(R.id.login_pwd_text);
        mButtonLogin = (Button) findViewById(R.id.btn_login);
        mForgetPassword = (TextView) findViewById(R.id.tv_login_forgetPassword);
        mRegister = (TextView) findViewById(R.id.tv_login_register);
        mCheckBoxShowPassword = (CheckBox) findViewById(R.id.login_showpwd_btn);
    }

    
    private void loadNetData(final boolean isAutoLogin) {
        String url = URLConfig.BASE_URL + "dlzc/dlzc/zhdlCx";
        RequestParams params = new RequestParams(url);
        // yhzh and yhmm carry the field text exactly as typed, with no trimming.
        params.addBodyParameter("yhzh", mUserName.getText().toString());
        params.addBodyParameter("yhmm", mPassword.getText().toString());

        // The modal dialog stays up until handleMessage dismisses it as its first step, so every
        // reply that reaches the handler closes it.
        final ProgressDialog dialog = ProgressDialog.show(this, "温馨提示", "正在登录中");
        // Created during a click on the UI thread, so it binds to the main Looper and
        // handleMessage may touch views directly.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dialog.dismiss();
                // Expects msg.obj to be the parsed reply. Another type throws ClassCastException,
                // and null fails at the log call.
                JSONObject result = (JSONObject) msg.obj;
                Log.i("success_result", result.toString());

                String yhzhResultState = result.optString("state");
                // Success needs two levels: state must equal success ignoring case, then
                // returnData.executeResult must be "1". The failure message comes from msg at the
                // top level or from message inside returnData.
                if (yhzhResultState.equalsIgnoreCase("success")) {
                    try {
                        JSONObject jsonObject = result.getJSONObject("returnData");
                        String executeResult = jsonObject.optString("executeResult");
                        if (executeResult.equalsIgnoreCase("1")) {
                            //接口返回的数据字符串中如果要有对象字符串，需要getJSONObject获取
                            JSONObject jsonObject1 = jsonObject.getJSONObject("dwSessionConf");

                            // Copies every stored cookie into two parallel lists, with each name
                            // and value at the same index, and hands both lists to MyString.
                            List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                            List<String> cookieName = new CopyOnWriteArrayList<String>();
                            List<String> cookieValue = new CopyOnWriteArrayList<String>();
                            for (HttpCookie cook : cookies) {
                                String name = cook.getName();
                                String value = cook.getValue();
                                cookieName.add(name);
                                cookieValue.add(value);
                            }
                            MyString.setCookieNames(cookieName);
                            MyString.setCookieValues(cookieValue);

                            // Reads the same object as jsonObject1; only an sfrz of exactly "1",
                            // ignoring case, counts as verified.
                            boolean regist = jsonObject.getJSONObject("dwSessionConf").optString("sfrz").equalsIgnoreCase("1");

                            // An unverified account goes to PhoneActivity without saving anything
                            // and without finishing, so this screen stays underneath; the cookies
                            // are already handed over by then.
                            if (!regist) {
                                ToastUtils.showToast(mContext,"请先认证手机号");

                                Intent intent = new Intent(LoginActivity.this,PhoneActivity.class);
                                startActivity(intent);
                                return;
                            }
                            // With true, the saved preferences are left untouched and MainActivity
                            // opens directly.
                            if (isAutoLogin) {
                                Intent intent = new Intent(mContext,MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // Saves what autoLogin reads on the next start. optString stores
                                // an empty string when dwxx_id or yh_id is absent.
                                SpUtils.putString(mContext, "userName", mUserName.getText().toString());
                                SpUtils.putString(mContext, "passWord", mPassword.getText().toString());
                                SpUtils.putBoolean(mContext, "isAutoLogin", true);
                                SpUtils.putString(mContext,"dwxx_id",jsonObject1.optString("dwxx_id"));
                                SpUtils.putString(mContext,"yh_id",jsonObject1.optString("yh_id"));

                                Intent intent = new Intent(mContext,MainActivity.class);
                                startActivity(intent);
                                // finish removes the login screen, so Back from MainActivity does
                                // not come back here.
                                finish();
                            }
                        } else {
                            Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mContext, "登录失败，请稍后重试");
                    }
                } else {
                    Toast.makeText(mContext, result.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        };
        netUtil.sendPost(handler, params, mContext);

    }

}
