/*
 * Lets the user replace the bound phone number after confirming it with an SMS code. onCreate
 * keeps the current number from the "phone" extra for display, then sets up the action bar, looks
 * up the views and attaches listeners. That order matters because initEvent uses the buttons that
 * initView assigns. The code button calls getYAM, which posts the new number and, on success,
 * starts a countdown sized from the server's yzmyxq. The finish button calls changePhone, which
 * posts the number and code and, on success, stores the number under "userName" and closes the
 * screen.
 */
package com.galvefen.moible.gyrc_ee.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.CountDownTimerUtils;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 修改手机号
 */
public class ChangePhoneActivity extends BaseAppCompatActivity {

    private Button bt_getyzm, bt_finish;
    private EditText et_newphone, et_yzm;
    /**
     * The current number from the "phone" extra. It is only shown in tv_oldphone and is not sent
     * in either request.
     */
    private String phone;
    private TextView tv_actionbar_right, tv_actionbar_title;
    private ImageView iv_actiongbar;
    private NetUtil netUtil = NetUtil.getNetUtil();
    /**
     * Countdown label. It is handed to CountDownTimerUtils and made visible once a code has been
     * sent.
     */
    private TextView tv_daojishi;
    private TextView tv_oldphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);

        phone = getIntent().getStringExtra("phone");
        initactionbar();
        initView();
        initEvent();

    }

    private void initEvent() {
        bt_getyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button for one second stops a fast double tap from sending two
                // code requests. The posted Runnable re-enables it whether or not validation
                // passes.
                bt_getyzm.setEnabled(false);
                bt_getyzm.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bt_getyzm.setEnabled(true);
                    }
                }, 1000);


                // CheckInput.checkPhone gates the request; when it returns false, nothing is sent.
                if (CheckInput.checkPhone(et_newphone)) {
                    getYAM();
                }
            }
        });
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass. Because && short-circuits, checkCode does not run when
                // checkPhone fails.
                if(CheckInput.checkPhone(et_newphone) && CheckInput.checkCode(et_yzm)) {
                    changePhone();
                }
            }
        });

    }

    /**
     * Sends the new number as sjh and the code as yzm. The number is read from the field again
     * here, so any edits made after requesting the code are what get submitted.
     */
    private void changePhone() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/sjhbdXg");

        params.addBodyParameter("sjh", et_newphone.getText().toString());
        params.addBodyParameter("yzm", et_yzm.getText().toString());

        final ProgressDialog dialog = ProgressDialog.show(this, "温馨提示", "正在加载");

        // handleMessage runs on the thread that created this Handler, here the UI thread of the
        // click, so showing toasts and calling finish from it is allowed.
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject data = (JSONObject) msg.obj;
                Log.i("success_result",data.toString());

                if (data.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();

                    // A reply whose state is "success" can still carry a returnCode other than
                    // "1". In that case returnMsg is shown and returnData is never read.
                    if (data.optString("returnCode").equalsIgnoreCase("1")) {

                        try {
                            JSONObject returnData = data.getJSONObject("returnData");
                            if (returnData.optString("executeResult").equalsIgnoreCase("1")) {
                                Toast.makeText(ChangePhoneActivity.this, "修改手机号成功", Toast.LENGTH_SHORT).show();
                                // The number is stored locally only after the server confirms the
                                // change. finish then returns to the previous screen.
                                SpUtils.putString(ChangePhoneActivity.this, "userName", et_newphone.getText().toString());
                                finish();
                            } else {
                                Toast.makeText(ChangePhoneActivity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        String returnMsg = data.optString("returnMsg");
                        Toast.makeText(ChangePhoneActivity.this, returnMsg, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(ChangePhoneActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };
        netUtil.sendPost(handler, params,this);
    }

    private void initView() {
        tv_oldphone = (TextView) findViewById(R.id.textview_changephone_phone);
        tv_oldphone.setText(phone);
        et_newphone = (EditText) findViewById(R.id.edittext_changephone_phone);
        et_yzm = (EditText) findViewById(R.id.edittext_changephone_yzm);
        bt_finish = (Button) findViewById(R.id.button_changephone_ok);
        bt_getyzm = (Button) findViewById(R.id.button_changephone_yzm);
        tv_daojishi = (TextView) findViewById(R.id.tv_changephone_unit);
    }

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
        tv_actionbar_title.setText("修改手机号");
    }
    /**
     * Requests a verification code for the number in et_newphone, with czlx set to "0". Unlike
     * changePhone, this handler dismisses the dialog at its very top, so every reply path closes
     * it.
     */
    public void getYAM() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "dlzc/dlzc/sjyzmBc");

        params.addBodyParameter("sjh", et_newphone.getText().toString());
        params.addBodyParameter("czlx", "0");
        final ProgressDialog dialog = ProgressDialog.show(this, "温馨提示", "正在加载");
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dialog.dismiss();
                JSONObject data = (JSONObject) msg.obj;
                Log.i("success_result", data.toString());

                if (data.optString("state").equalsIgnoreCase("success")) {
                    if (data.optString("returnCode").equalsIgnoreCase("1")) {
                        try {
                            JSONObject returnData = data.getJSONObject("returnData");
                            String message = returnData.optString("message");
                            if (returnData.optString("executeResult").equalsIgnoreCase("1")) {
                                Toast.makeText(ChangePhoneActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();

                                long millisInFuture = 0;

                                // 倒计时不超过120秒
                                if (Integer.parseInt(returnData.optString("yzmyxq")) <= 120) {
                                    millisInFuture = Integer.parseInt(returnData.optString("yzmyxq")) * 1000;
                                } else {
                                    millisInFuture = 120000;
                                }
                                // The timer ticks every 1000 ms and receives both the send button
                                // and the countdown label.
                                final CountDownTimerUtils utils = new CountDownTimerUtils(bt_getyzm, millisInFuture, 1000, tv_daojishi);
                                utils.start();
                                tv_daojishi.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(ChangePhoneActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        String returnMsg = data.optString("returnMsg");
                        Toast.makeText(ChangePhoneActivity.this, returnMsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ChangePhoneActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        netUtil.sendPost(handler, params, this);
    }
}
