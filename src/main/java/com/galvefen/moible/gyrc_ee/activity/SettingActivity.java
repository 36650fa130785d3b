/*
 * Shows account settings for the signed-in user: the phone number from the "phone" extra is
 * displayed and forwarded to the change-phone and account-cancellation screens, while the
 * change-password and about-us rows open their screens with no data. Logout takes two steps. A
 * confirmation dialog leads to logout(), which shows a blocking progress dialog and sends the
 * request through NetZHB with a Handler. On a confirmed reply the handler finishes this screen,
 * broadcasts the exit-login action, clears the saved password and auto-login flag, then opens
 * LoginActivity.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.galvefen.moible.gyrc_ee.MyConstants;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.login.ChangePhoneActivity;
import com.galvefen.moible.gyrc_ee.activity.login.ChangePwdActivity;
import com.galvefen.moible.gyrc_ee.activity.login.LoginActivity;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置：修改密码、更换手机号、注销账号、关于我们、退出登录
 */
public class SettingActivity extends BaseAppCompatActivity {

    /**
     * Network helper fetched once per activity and handed to NetZHB for the logout request.
     */
    private NetUtil nu = NetUtil.getNetUtil();
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right;
    private TextView tv_actionbar_title;
    private LinearLayout llo_xgmm, llo_ghsj, llo_zhzx, llo_gywm;
    private TextView tv_phone;
    private Button bt_tcdl;
    /**
     * Phone number from the "phone" extra; if the caller did not set it, it is null, which the
     * label shows as blank and which is forwarded as null.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        phone = getIntent().getStringExtra("phone");
        initactionbar();
        initView();
    }

    private void initView() {
        tv_phone = findViewById(R.id.textview_setting_phone);
        tv_phone.setText(phone);
        llo_xgmm = findViewById(R.id.linearlayout_setting_xgmm);
        llo_xgmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, ChangePwdActivity.class));
            }
        });
        llo_ghsj = findViewById(R.id.linearlayout_setting_ghsj);
        llo_ghsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, ChangePhoneActivity.class);
                // The same number is sent under the key "phone" here but under "sjh" to the
                // cancellation screen below.
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });
        llo_zhzx = findViewById(R.id.linearlayout_setting_zhzx);
        llo_zhzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, AccountCancellationActivity.class);
                intent.putExtra("sjh", phone);
                startActivity(intent);
            }
        });
        llo_gywm = findViewById(R.id.linearlayout_setting_gywm);
        llo_gywm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
            }
        });
        bt_tcdl = findViewById(R.id.button_setting_tcdl);
        bt_tcdl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout runs only from the positive button; the negative button has no listener
                // and just dismisses the dialog.
                new AlertDialog.Builder(SettingActivity.this)
                        .setTitle("提示：")
                        .setMessage("是否退出当前账号")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                logout();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    /**
     * The Handler created here binds to the calling thread's looper, which is the main thread
     * because this runs from a dialog click, so the reply is handled on the UI thread.
     */
    private void logout() {
        final ProgressDialog dialog = ProgressDialog.show(SettingActivity.this, "温馨提示", "正在加载");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The reply arrives as a JSONObject in msg.obj, and the progress dialog is
                // dismissed before any branch so every outcome clears it.
                JSONObject jsonObject = (JSONObject) msg.obj;
                dialog.dismiss();
                // Success needs two checks: state equal to "success" ignoring case, and
                // returnData.executeResult equal to "1". For example, {state:"SUCCESS",
                // returnData:{executeResult:"1"}} logs out, while executeResult "0" shows
                // returnData.message instead.
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    try {
                        // getJSONObject throws if returnData is missing or not an object, which
                        // lands in the catch below and shows the generic network-error toast.
                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                        if (returnData.optString("executeResult").equalsIgnoreCase("1")) {
                            finish();
                            // Broadcasts MyConstants.EXIT_LOGIN to any registered receivers, then
                            // blanks the stored "passWord" and sets "isAutoLogin" to false before
                            // LoginActivity is started.
                            sendBroadcast(new Intent(MyConstants.EXIT_LOGIN));
                            SpUtils.putString(SettingActivity.this, "passWord", "");
                            SpUtils.putBoolean(SettingActivity.this, "isAutoLogin", false);
                            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        } else {
                            Toast.makeText(SettingActivity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(SettingActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any other state, including a missing one (optString then yields an empty
                    // string), gets the generic network-error toast.
                    Toast.makeText(SettingActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        NetZHB.sendGetQtLogout(nu, handler, this);
    }

    private void initactionbar() {
        iv_actiongbar = findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = findViewById(R.id.textview_actionbar_title);
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand action text is not used on this screen, so it is hidden.
        tv_actionbar_right.setVisibility(View.GONE);
        tv_actionbar_title.setText("设置");
    }
}
