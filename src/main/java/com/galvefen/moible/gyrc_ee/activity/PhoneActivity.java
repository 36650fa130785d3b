/*
 * Verifies a phone number with an SMS code in two server calls. Tapping the send text posts the
 * number to the sjyzmBc endpoint with czlx "2". A returnCode of 1 shows the server's message,
 * disables the text and starts MyAsync, a countdown that re-enables it. The confirm button posts
 * the number and code through NetZHB.sendPostLyhrzXg; success sets rzcg, finishes and opens
 * MainActivity. The back icon opens MainActivity when rzcg is set and LoginActivity otherwise,
 * without finishing this screen.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvefen.moible.gyrc_ee.MainActivity;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.companymessage.CompanyIdentificationActivity;
import com.galvefen.moible.gyrc_ee.activity.login.LoginActivity;
import com.galvefen.moible.gyrc_ee.bean.BaseResultBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.InputUtils;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class PhoneActivity extends BaseAppCompatActivity {
    private NetUtil nu = NetUtil.getNetUtil();
    /**
     * Set only when the server confirms the authentication; it decides where the back icon leads.
     */
    private boolean rzcg=false;
    @BindView(R.id.identification_phone_text)
    EditText registerPhoneText;//手机号码
    @BindView(R.id.identification_verify_text)
    EditText registerVerifyText;//验证码
    @BindView(R.id.tv_identification_send_verify)
    TextView tvRegisteSendVerify;//发送验证码
    @BindView(R.id.btn_identification)
    Button bt_sure;//确定按钮
    @BindView(R.id.iv_back)
    ImageView iv_back;//返回按钮
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        ButterKnife.bind(this);
        tvRegisteSendVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerfyCode();
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                identification();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rzcg){
                    startActivity(new Intent(PhoneActivity.this,MainActivity.class));
                }else{
                    startActivity(new Intent(PhoneActivity.this,LoginActivity.class));
                }
            }
        });
    }


    /**
     * 提交手机号和验证码进行认证
     */
    private void identification() {
        // Both fields are checked after trim, so whitespace-only input is rejected; the phone
        // format is not checked here, unlike in sendVerfyCode.
        if (TextUtils.isEmpty(registerPhoneText.getText().toString().trim())){
            ToastUtils.showToast(this,"请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(registerVerifyText.getText().toString().trim())){
            ToastUtils.showToast(this,"请输入验证码");
            return;
        }

        Handler handler = NetZHB.NetHandler(this, new NetZHB.MyResponse() {
            @Override
            public void error(JSONObject error) {
            }
            @Override
            public void success(JSONObject success) {
                // The JSON is turned back into a string and parsed by Gson into BaseResultBean;
                // only a returnCode of 1 gives any feedback, and the error and netEnd callbacks do
                // nothing.
                BaseResultBean myBaseBeen = new Gson().fromJson(success.toString(), BaseResultBean.class);
                if (myBaseBeen.getReturnCode() == 1) {
                    // executeResult is compared as the string "1"; TextUtils.equals accepts null,
                    // so a missing value falls through to the message branch.
                    if (TextUtils.equals(myBaseBeen.getReturnData().getExecuteResult(),"1")) {
                        ToastUtils.showToast(PhoneActivity.this,"认证成功！");
                        rzcg=true;
                        finish();
                        startActivity(new Intent(PhoneActivity.this, MainActivity.class));
                    } else if (myBaseBeen.getReturnCode() == -3) {
                        ToastUtils.showToast(PhoneActivity.this,"单位未通过认证");
                        startActivity(new Intent(PhoneActivity.this, CompanyIdentificationActivity.class));
                    }else {
                        // Any executeResult other than "1" shows the message from returnData.
                        ToastUtils.showToast(PhoneActivity.this, myBaseBeen.getReturnData().getMessage());
                    }
                }
            }
            @Override
            public void netEnd(JSONObject error) {

            }
        });
        //提交认证
        NetZHB.sendPostLyhrzXg(NetUtil.getNetUtil(), handler, this, registerPhoneText.getText().toString().trim(),registerVerifyText.getText().toString().trim());
    }
    /**
     * 发送手机验证码
     */
    private void sendVerfyCode() {
        // An empty number shows phone_no_null, a number failing InputUtils.isTelPhoneNumber shows
        // phone_error, and only a valid one is sent; unlike identification, the text is not
        // trimmed here.
        if (TextUtils.isEmpty(registerPhoneText.getText())) {
            ToastUtils.showToast(this, getResources().getText(R.string.phone_no_null).toString());
        } else if (InputUtils.isTelPhoneNumber(registerPhoneText.getText().toString())) {
            RequestParams rp = new RequestParams(URLConfig.BASE_URL + "dlzc/dlzc/sjyzmBc");
            rp.addBodyParameter("sjh", registerPhoneText.getText().toString());
            rp.addBodyParameter("czlx", "2");
            // The dialog is shown before the request and dismissed first in the handler, whatever
            // the result.
            final ProgressDialog dialog = ProgressDialog.show(this, "温馨提示", "正在加载");
            // The Handler is built on the calling UI thread, so handleMessage can update views
            // directly; msg.obj is cast to JSONObject.
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    dialog.dismiss();
                    JSONObject json = (JSONObject) msg.obj;
                    if (json.optInt("returnCode") == 1) {
                        try {
                            JSONObject rd = (JSONObject) json.get("returnData");
                            Toast.makeText(PhoneActivity.this, rd.optString("message"), Toast.LENGTH_SHORT).show();
                            //将获取验证码按键设置为禁用
                            tvRegisteSendVerify.setClickable(false);
                            tvRegisteSendVerify.setLongClickable(false);
                            //启动一个异步任务进行倒计时
                            new MyAsync().execute();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Every returnCode other than 1 gets the same generic network message,
                        // whatever the server sent.
                        Toast.makeText(PhoneActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            });
            nu.sendPost(handler, rp, this);
        } else {
            Toast.makeText(this, R.string.phone_error, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 验证码倒计时的异步任务
     */
    class MyAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            // Counts from 120 down to 0 inclusive, publishing "120s" through "0s": 121 updates
            // about one second apart, so the text stays disabled for roughly two minutes.
            int time = 120;
            while (time >= 0) {
                publishProgress(time + "s");
                try {
                    // An interrupted sleep is only logged and the count still decreases, so an
                    // interruption shortens the wait without stopping it.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                time--;
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            tvRegisteSendVerify.setText(values[0]);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Restores the original label and both click flags once the count passes 0, so a new
            // code can be requested.
            tvRegisteSendVerify.setText(R.string.send_verify_code);
            tvRegisteSendVerify.setClickable(true);
            tvRegisteSendVerify.setLongClickable(true);
        }
    }

}
