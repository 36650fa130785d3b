/*
 * Changes the account password after local checks, then forces a fresh login. submit validates the
 * three fields in a fixed order and stops at the first failure with a toast. It then posts the old
 * password as dqmm and the new one as xmm. When returnData.executeResult is "1", the screen
 * closes, an EXIT_LOGIN broadcast is sent and LoginActivity is started; any other result shows
 * returnData.message.
 */
package com.galvefen.moible.gyrc_ee.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.MyConstants;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseAppCompatActivity {

    private TextView tv_actionbar_right, tv_actionbar_title,tv_forget;
    private ImageView iv_actiongbar;
    private EditText et_old, et_new, et_new2;
    private Button bt_submit;
    private NetUtil netUtil =NetUtil.getNetUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);

        initactionbar();
        initView();
    }

    private void initView() {
        // The forget-password link opens ForgetPasswordActivity on top of this screen, which stays
        // open beneath it.
        tv_forget = (TextView) findViewById(R.id.textView_changepwd_forgetpwd);
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(ChangePwdActivity.this,ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });
        et_old = (EditText) findViewById(R.id.edittext_changepwd_oldpwd);
        et_new = (EditText) findViewById(R.id.edittext_changepwd_newpwd);
        et_new2 = (EditText) findViewById(R.id.edittext_changepwd_newpwd2);
        bt_submit = (Button) findViewById(R.id.button_changepwd_ok);
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();

            }
        });
    }

    private void submit() {
        // The checks run in this order, and each returns early on failure: new password present,
        // length 6 to 48 inclusive, confirmation present, the two entries matching, old password
        // present, and finally CheckInput.checkPasswordTwo. For the length check, 5 characters is
        // rejected, 48 is accepted and 49 is rejected.
        if(TextUtils.isEmpty(et_new.getText())) {
            ToastUtils.showToast(this,"请输入新密码");
            return;
        }
        if(et_new.getText().length() < 6) {
            ToastUtils.showToast(this,"请输入至少六位的密码");
            return;
        }
        if(et_new.getText().length() > 48) {
            ToastUtils.showToast(this,"请输入少于48位的密码");
            return;
        }

        if(TextUtils.isEmpty(et_new2.getText())) {
            ToastUtils.showToast(this,"请再次输入新密码");
            return;
        }
        // The comparison ignores case, so "Abc123" and "abc123" pass this step.
        if(!et_new.getText().toString().equalsIgnoreCase(et_new2.getText().toString())) {
            ToastUtils.showToast(this,"两次输入的密码不一致");
            return;
        }
        if(TextUtils.isEmpty(et_old.getText().toString())) {
            ToastUtils.showToast(this,"请输入旧密码");
            return;
        }
        // This check runs last. A false result returns without this method showing any toast.
        if(!CheckInput.checkPasswordTwo(et_new, et_new2)) {
            return;
        }

        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/mmXg");

        params.addBodyParameter("dqmm", et_old.getText().toString());
        params.addBodyParameter("xmm", et_new.getText().toString());

        // The dialog is shown only after every check has passed, so rejected input never leaves a
        // dialog open.
        final ProgressDialog dialog = ProgressDialog.show(this, "温馨提示", "请等待");

        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject data = (JSONObject) msg.obj;
                Log.i("success_result",data.toString());

                // Both state branches dismiss the dialog. A JSONException from data.get happens
                // after the dismissal, so the dialog is already gone in that case too.
                if (data.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    try {
                        JSONObject returnData = (JSONObject) data.get("returnData");
                        if (returnData.optString("executeResult").equalsIgnoreCase("1")) {
                            Toast.makeText(ChangePwdActivity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                            // finish is called before the broadcast and before LoginActivity
                            // starts, so this screen does not remain beneath the login screen.
                            finish();
                            sendBroadcast(new Intent(MyConstants.EXIT_LOGIN));
                            startActivity(new Intent(ChangePwdActivity.this, LoginActivity.class));
                        } else {
                            Toast.makeText(ChangePwdActivity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ChangePwdActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };
        netUtil.sendPost(handler, params, this);
    }

    /**
     * Hides the right action-bar item, sets the title and makes the back icon close the screen
     * without sending anything.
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
        tv_actionbar_right.setVisibility(View.GONE);
        tv_actionbar_title.setText("修改密码");
    }
}
