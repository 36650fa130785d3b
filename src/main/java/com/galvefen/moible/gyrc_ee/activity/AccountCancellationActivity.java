/*
 * Lets the user cancel the account whose number arrives in the "sjh" extra, confirmed by a
 * verification code. Tapping the code link opens TPYMZActivity for a result. Its "text" extra, as
 * bcptk, passes through faYzm into the code request, and a successful request starts a countdown
 * on the link. The cancel button stays disabled until the code field has text. On click it sends
 * sjh and the trimmed code in a PUT request. When the server accepts, WebView cookies and the
 * stored login state are cleared, an exit-login broadcast is sent, and the login screen replaces
 * this one.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.MyConstants;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.login.LoginActivity;
import com.galvefen.moible.gyrc_ee.activity.login.TPYMZActivity;
import com.galvefen.moible.gyrc_ee.bean.CodeBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.http.OnResultListener;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.CountDownTimerUtils;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 描述：注销账号
 */

public class AccountCancellationActivity extends BaseAppCompatActivity{
    private RelativeLayout rl_topbar_left, rl_topbar_right;
    private TextView tv_top_title,tvSafeUnit,tvButtonSecurityCode,tvPhoneNumber;
    private EditText etVerificationCode;
    private Button buttonCancellationOk;

    /**
     * Request code for the TPYMZActivity launch; onActivityResult acts only on results carrying
     * this value, so results from other launches are ignored.
     */
    private final int requestCode=312;
    /**
     * One instance, shared by the cancel request and the code request.
     */
    private NetUtil netUtil=NetUtil.getNetUtil();

    /**
     * Set from the intent in onCreate, where a missing extra makes it null; the click handler,
     * faYzm and phoneVertificationCode each test for null or empty before using it.
     */
    private String sjh ="";
    /**
     * Holds the trimmed code captured at click time, read by doCancellation as the yzm body
     * parameter.
     */
    private String yzm="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation);
        Intent intent =getIntent();
        //接受相关
        sjh=intent.getStringExtra("sjh");
        // Must run after sjh is read, because initView writes sjh into the account label.
        initView();
        initTopBar();
    }

//加载topBar
    private void initTopBar() {
        rl_topbar_left = (RelativeLayout) findViewById(R.id.rl_topbar_left);
        tv_top_title = (TextView) findViewById(R.id.tv_title);
        rl_topbar_right = (RelativeLayout) findViewById(R.id.rl_topbar_right);
        rl_topbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_top_title.setText("注销账号");
        rl_topbar_right.setVisibility(View.GONE);
    }

    /**
     * 加载元素
     */
    private void initView() {
        tvSafeUnit = (TextView) findViewById(R.id.tv_safe_unit);
        tvButtonSecurityCode = (TextView) findViewById(R.id.tv_button_sfzm_yzm);
        tvPhoneNumber=(TextView) findViewById(R.id.tv_account_cancellation);
        tvPhoneNumber.setText("\t"+"账号：" +sjh);
        etVerificationCode = (EditText) findViewById(R.id.et_account_cancellation_verification_code);
        //设置文本监听器，当输入不为空时，注销按钮可用并改变颜色
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // TextUtils.isEmpty already covers null and zero length; spaces alone count as
                // text here and enable the button, but the click handler trims them and rejects
                // the input with a toast.
                if(TextUtils.isEmpty(charSequence)||charSequence.length()<=0){
                    buttonCancellationOk.setEnabled(false);
                    buttonCancellationOk.setBackgroundColor(getResources().getColor(R.color.color3));
                }else{
                    buttonCancellationOk.setEnabled(true);
                    buttonCancellationOk.setBackgroundColor(getResources().getColor(R.color.custom_orange));
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The watcher above refers to this field only when the text changes, which happens after
        // this assignment.
        buttonCancellationOk =(Button) findViewById(R.id.button_cancellation_ok);
        // The watcher fires only on changes, so the initial state is set here, starting the button
        // disabled and grey.
        if (etVerificationCode.getText()==null || etVerificationCode.getText().toString().trim().equals("")){
            buttonCancellationOk.setEnabled(false);
            buttonCancellationOk.setBackgroundColor(getResources().getColor(R.color.color3));
        }




        buttonCancellationOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both checks show the same toast; the request goes out only when sjh is set and
                // the trimmed code is non-empty.
                if(sjh==null||sjh.equals("")){
                    Toast.makeText(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,"手机号或验证码为空",Toast.LENGTH_LONG).show();
                }else if(etVerificationCode.getText() ==null||etVerificationCode.getText().toString().trim().equals("")) {
                    Toast.makeText(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,"手机号或验证码为空",Toast.LENGTH_LONG).show();

                }else{
                    yzm=etVerificationCode.getText().toString().trim();
                    //调用请求注销
                    doCancellation();
                }
            }
        });
//获取验证码
        tvButtonSecurityCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this, TPYMZActivity.class);
                // The result comes back through onActivityResult with requestCode 312.
                startActivityForResult(intent,requestCode);
                // Zero animation ids suppress the opening transition.
                overridePendingTransition(0,0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 from the 312 launch proceeds; any other code, including the
        // platform's RESULT_OK (-1) and RESULT_CANCELED (0), is ignored.
        if(requestCode==this.requestCode&&resultCode==1){
            // The "text" extra is passed on unchanged as bcptk to the code request.
            String  bcptk = data.getStringExtra("text");
            faYzm(bcptk);
        }
    }





    /**
     * 注销请求
     */
    private void doCancellation() {
        // PUT to the base URL plus this path, with sjh and yzm as body parameters; yzm must
        // already hold the trimmed code.
        RequestParams params =new RequestParams(URLConfig.BASE_URL +"dlzc/dlzc/dwxxzx");
        params.addBodyParameter("sjh",sjh);
        params.addBodyParameter("yzm",yzm);
        netUtil.doPut(params, new OnResultListener<String, JSONObject>() {
            @Override
            public void onResultCallback(int resultCode, String msg, JSONObject response) {
                try {
                    // Read before resultCode is checked so the failure branch can show it; a
                    // missing key throws and lands in the catch with the generic error toast.
                    String returnMsg =response.getString("returnMsg");
                    if(resultCode==1){
                        JSONObject jsonObjects =response.getJSONObject("returnData");
                        String executeResult =jsonObjects.getString("executeResult");
                        String message =jsonObjects.getString("message");
                        // Only executeResult "0" counts as a refusal and shows the server's
                        // message; any other value, not just "1", takes the success path.
                        if(executeResult.equals("0")){
                            Toast.makeText(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,message,Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,"注销账号成功，您的数据已被清除，欢迎您再来使用！",Toast.LENGTH_LONG).show();
                            //清除cookies跳转到登录界面
                            CookieSyncManager.createInstance(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this.getApplicationContext());
                            // createInstance on the line above must run before
                            // CookieSyncManager.getInstance() below, which otherwise throws;
                            // removeAllCookie clears every WebView cookie for the app.
                            CookieManager cookieManager = CookieManager.getInstance();
                            cookieManager.removeAllCookie();
                            CookieSyncManager.getInstance().sync();
                            //清空记录自动登录状态
                            SpUtils.putString(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,"userName","");
                            SpUtils.putString(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,"passWord","");
                            SpUtils.putBoolean(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,"isAutoLogin",false);
                            // Also resets the stored privacy-policy flag to false, along with the
                            // saved name, password and auto-login flag.
                            SpUtils.putBoolean(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,"agree_privacy_policy",false);
                            //跳转界面
                            sendBroadcast(new Intent(MyConstants.EXIT_LOGIN));
                            // The EXIT_LOGIN broadcast goes out before the login screen starts;
                            // finish then removes this screen from the stack.
                            Intent intent =new Intent(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }else{
                        Toast.makeText(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,returnMsg,Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                    // Any exception in the callback, including a null response or missing JSON
                    // keys, ends here with the generic toast.
                    e.printStackTrace();
                    Toast.makeText(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,"系统数据异常，请联系管理员",Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * 发送验证码
     * @param bcptk
     */
    private void faYzm(String bcptk){
        //防误点击、重复点击
        tvButtonSecurityCode.setEnabled(false);
        // Re-enables the link one second later, which only guards against rapid repeat taps.
        tvButtonSecurityCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvButtonSecurityCode.setEnabled(true);
            }
        },1000);
        // With no sjh the link is still briefly disabled, but no request is sent.
        if(sjh==null||sjh.equals("")){
            return;
        }
        phoneVertificationCode(sjh,bcptk);
    }


    /**
     * 发送短信验证码
     *
     * @param phone 手机号码
     */
    private void phoneVertificationCode(String phone,String bcptk) {
        // Second guard on the number; the toast text comes from the phone_no_null string resource.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this,getResources().getText(R.string.phone_no_null).toString());
            return;
        }
        // The trailing arguments "1", phone and bcptk are passed to NetZHB.doPostDxyzmBc as given.
        NetZHB.doPostDxyzmBc(netUtil, this, new OnResultListener<String, JSONObject>() {
            @Override
            public void onResultCallback(int code, String msg, JSONObject data) {
                Gson g=new Gson();
                try {
                    // The response is parsed into CodeBean; null data, a missing returnData or bad
                    // JSON throws into the catch.
                    CodeBean cb=g.fromJson(data.toString(),CodeBean.class);
                    // Only executeResult "1" counts as success here, unlike doCancellation, which
                    // treats anything but "0" as success.
                    if("1".equals(cb.getReturnData().getExecuteResult())){
                        Toast.makeText(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,"验证码获取成功",Toast.LENGTH_LONG).show();
                        // 设置倒计时，并显示剩余时间
                        long millisInFuture = 120 * 1000;
                        // The countdown is the server's getYzmyxq seconds capped at 120: "60"
                        // gives 60000 ms, while "300" keeps 120000 ms; a non-numeric value throws
                        // NumberFormatException into the catch after the success toast has already
                        // shown.
                        if(Integer.parseInt(cb.getReturnData().getYzmyxq())<=120){
                            millisInFuture = Integer.parseInt(cb.getReturnData().getYzmyxq())*1000;
                        }
                        // The timer is given the link and tvSafeUnit, with a tick interval of 1000
                        // ms.
                        CountDownTimerUtils mTimerUtils =
                                new CountDownTimerUtils(tvButtonSecurityCode, millisInFuture,1000,tvSafeUnit);
                        mTimerUtils.start();
                        tvSafeUnit.setVisibility(View.VISIBLE);
                    }else{
                        // On refusal the server's own message is shown briefly.
                        Toast.makeText(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,cb.getReturnData().getMessage(),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(com.galvefen.moible.gyrc_ee.activity.AccountCancellationActivity.this,"请求数据有误，请联系管理员！",Toast.LENGTH_LONG).show();
                }
            }
        },"1",phone,bcptk);
    }

}
