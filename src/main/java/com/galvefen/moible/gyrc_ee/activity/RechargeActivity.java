/*
 * Handles an account top-up. The user types a whole-number amount and ticks the checkbox, which
 * makes the button clickable. Clicking starts a chain of calls: Recharge posts the amount and gets
 * back an order id (ddid), its Handler calls Recharge2, which posts that id and receives an order
 * string, and pay() hands that string to the Alipay PayTask on a background thread. State is
 * shared across the chain: money is written by the text watcher and read by both requests, ddid is
 * written by the first response and read by the second, and progressDialog is opened by Recharge2
 * and closed by the pay thread.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.PayBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class RechargeActivity extends BaseAppCompatActivity {

    /**
     * Amount in whole units. It is reparsed on every edit and is 0 when the field is empty; it
     * decides whether the button works and is sent as "jlds" in the first request and "ddsl" in
     * the second.
     */
    private int money = 0;//充值金额
    private TextView tv_recharge;
    private TextView tv_gongsi;
    private EditText et;
    private Button bt;
    private CheckBox cb;
    private NetUtil nu = NetUtil.getNetUtil();
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right, tv_actionbar_title;
    //充值的订单id
    private String ddid;

    /****************************************支付宝支付参数****************************************/

    //充值方式：支付宝
    private final String ZFFS_ZFB = "20";
    //支付渠道
    private final String ZFQD_JLDS = "20";
    //标识
    private final int SDK_PAY_FLAG = 1;
    //应用id
    private final String APP_ID = "YOUR_ALIPAY_APP_ID";
    //格式
    private final String FORMAT = "json";
    //固定值
    private final String CHARSET = "UTF-8";
    //非对称密钥类型
    private final String SIGN_TYPE = "RSA2";
    //签名
    private final String SIGN = "";
    //订单号
    private final String DDH = "";
    //异步通知地址
    private final String NOTIFY_URL = "http://pay.example/alipaytest/common/zfb/zfbapp/appzf";
    /**
     * Order string taken from the second response's returnData.result and passed unchanged to
     * payV2.
     */
    String aliPayString = "";

    /**
     * Kept as a field, unlike Recharge's local dialog, because the pay thread must find and
     * dismiss it after the SDK returns.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        initactionbar();
        initview();
        initEvent();
    }

    private void initEvent() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text must be decimal digits that fit in an int for Integer.parseInt. For
                // example, "50" sets money to 50 and the label to "售价：50元".
                if (s.length() > 0) {
                    money = Integer.parseInt(String.valueOf(s));
                    // Only the length and the checkbox are checked here, so typing "0" with the
                    // box ticked leaves the button clickable; onClick's money > 0 test then shows
                    // the invalid-amount toast.
                    if(cb.isChecked()){
                        bt.setClickable(true);
                    }else{
                        bt.setClickable(false);
                    }
                } else {
                    money = 0;
                    bt.setClickable(false);
                }
                tv_recharge.setText("售价：" + money + "元");
            }
        });
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking always disables the button; ticking enables it only when an amount
                // above 0 is already entered.
                if (isChecked && money > 0) {
                    bt.setClickable(true);
                } else {
                    bt.setClickable(false);
                }
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (money > 0) {
                    Recharge();
                }else{
                    Toast.makeText(RechargeActivity.this, "请输入正确的充值金额", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 第二次请求生成支付宝订单信息
     */
    private void Recharge2() {
        RequestParams params = new RequestParams("http://" + URLConfig.IP + "/common/zfb/zfbapp/appzf");
        params.addBodyParameter("dd_id", ddid);
        params.addBodyParameter("zffs", ZFFS_ZFB);
        params.addBodyParameter("ddsl", money + "");
        params.addBodyParameter("ddqd", ZFQD_JLDS);

        // 请求前显示加载框
        progressDialog = ProgressDialog.show(RechargeActivity.this, "温馨提示",
                "正在加载");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject results1 = (JSONObject) msg.obj;
                Log.i("success_result", results1.toString());
                Gson gson = new Gson();
                // The response is parsed twice: as JSON for "state" and with Gson into PayBean for
                // returnData. Either a failed state or a null returnData closes the dialog and
                // stops here.
                PayBean payBean = gson.fromJson(results1.toString(), PayBean.class);
                if (!results1.optString("state").equalsIgnoreCase("success") || payBean.getReturnData() == null) {
                    progressDialog.dismiss();
                    Toast.makeText(RechargeActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success the dialog is left open; it stays up while the payment SDK runs and
                // is closed by the pay thread.
                String resultStr = payBean.getReturnData().getResult();
                aliPayString = resultStr;

                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  hh:mm:ss");
                String aa = sdf.format(date);
                int jinri = money;
                // Hands the order string to the background payment call.
                pay(aliPayString);
            }
        };
        nu.sendPost(handler, params, RechargeActivity.this);
    }

    /**
     * 第一次请求获取订单号
     */
    private void Recharge() {
        // First step: registers the amount and payment method and expects an order id back.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/jlczydBc");
        params.addBodyParameter("jlds", money + "");
        params.addBodyParameter("zffs", ZFFS_ZFB);
        // 请求前显示加载框
        final ProgressDialog progressDialog = ProgressDialog.show(RechargeActivity.this,
                "温馨提示", "正在加载");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject results1 = (JSONObject) msg.obj;
                Log.i("success_result", results1.toString());
                if (results1.optString("state").equalsIgnoreCase("success")) {
                    progressDialog.dismiss();
                    try {
                        // get throws JSONException when "returnData" is missing, which shows the
                        // network-error toast.
                        JSONObject returnData = (JSONObject) results1.get("returnData");
                        // Only executeResult "1" continues to the second request; any other value
                        // shows the server's "message" text.
                        if (returnData.optString("executeResult").equalsIgnoreCase("1")) {
                            ddid = returnData.optString("dd_id");
                            // Chained here so that ddid is always assigned before Recharge2 sends
                            // it.
                            Recharge2();
                        } else {
                            Toast.makeText(RechargeActivity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(RechargeActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RechargeActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT)
                            .show();
                    progressDialog.dismiss();
                }
            }
        };
        nu.sendPost(handler, params, RechargeActivity.this);
    }

    private void initview() {
        tv_recharge = (TextView) findViewById(R.id.textview_recharge_jiage);
        tv_gongsi = (TextView) findViewById(R.id.textivew_recharge_gongsi);
        // Displays the "gongsi" string passed in by the launching Intent.
        tv_gongsi.setText(getIntent().getStringExtra("gongsi"));
        et = (EditText) findViewById(R.id.edittext_recharge);
        bt = (Button) findViewById(R.id.bt_recharge_recharge);
        cb = (CheckBox) findViewById(R.id.checkbox_recharge_zfb);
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
        tv_actionbar_title.setText("账户充值");
    }

    /**
     * Runs on the main thread and only logs the raw result map that the pay thread sends with what
     * = SDK_PAY_FLAG.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Log.i("payResult", "handleMessage: \n" + msg.obj);
                }
            }
        }
    };

    private void pay(final String alPayBean) {
        Log.i("**********", "===alpay: " + alPayBean);
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                //调用触发支付
                PayTask alipay = new PayTask(RechargeActivity.this);
                // payV2 blocks until the user finishes or leaves the payment flow, which is why
                // this runs on payThread rather than the main thread.
                Map<String, String> result = alipay.payV2(alPayBean, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                Log.i("**********", "===alpay: " + result);

                // The result is logged through mHandler before it is examined, whatever its
                // status.
                mHandler.sendMessage(msg);
                //判断支付是否成功
                if (result.get("resultStatus").equalsIgnoreCase("9000")) {
                    System.out.println("支付成功");
                    // On success, the toast and finish() happen only if Recharge2's dialog is
                    // still showing. They are posted with runOnUiThread because this code is on
                    // payThread.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                } else {
                    // Any other status closes the dialog on the UI thread and keeps the screen
                    // open, with no message shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                }
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        // Starts the blocking payment call off the main thread; its outcome reaches the UI only
        // through mHandler and runOnUiThread.
        payThread.start();
    }
}
