/*
 * Shows the "关于我们" page: contact phone, website, an introduction entry and the installed app
 * version. On creation it fetches the page data with a GET request while a progress dialog blocks
 * the screen. A Handler built on the main thread receives the JSON reply, fills the phone and
 * website views and keeps the introduction text for later. The click handlers read those loaded
 * values. The phone row dials, the website row opens a browser and the introduction row opens
 * GYRCJSActivity.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.blankj.utilcode.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class AboutUsActivity extends BaseAppCompatActivity {

    /**
     * Shared instance from NetUtil.getNetUtil, used for the single request this screen sends.
     */
    private NetUtil nu = NetUtil.getNetUtil();
    private TextView tv_dh;
    private TextView tv_wz;
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right;
    private TextView tv_actionbar_title;
    /**
     * Stays "" until a successful reply arrives, so tapping the introduction row earlier passes an
     * empty string on.
     */
    private String gyrcjs = "";
    private String qrcode_url = "";
    private LinearLayout llo_lxdh;
    private LinearLayout llo_wangzhi;
    private LinearLayout llo_gyrcjs;
    private TextView textViewVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initView();
        initactionbar();
        netRequest();
    }

    private void netRequest() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/gywmCx");
        final ProgressDialog dialog = ProgressDialog.show(AboutUsActivity.this, "温馨提示", "正在加载");
        // The no-argument Handler binds to the looper of the calling thread, here the main thread
        // from onCreate. That is why handleMessage may set text on views directly.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // msg.obj must hold the parsed JSONObject reply. The dialog is dismissed in both
                // branches, but a JSONException is only logged, so the views keep their layout
                // text.
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());

                if (jsonObject.optString("state").equalsIgnoreCase("success")) {

                    dialog.dismiss();
                    try {
                        JSONObject jsonObject_returnData = (JSONObject) jsonObject.get("returnData");
                        JSONObject jsonObject1_gywm = (JSONObject) jsonObject_returnData.get("gywm");
                        // optString returns "" for a missing key, so an absent field blanks the
                        // view instead of throwing.
                        tv_dh.setText(jsonObject1_gywm.optString("lxdh"));
                        tv_wz.setText(jsonObject1_gywm.optString("wz"));
                        gyrcjs = jsonObject1_gywm.optString("gyrcjs");
                        qrcode_url = jsonObject1_gywm.optString("dwappewm");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(AboutUsActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };
        nu.sendGet(handler, params, this);
    }

    /**
     * 无拨号权限时申请权限，否则打开拨号界面
     */
    private void permissionForM() {
        if (ContextCompat.checkSelfPermission(AboutUsActivity.this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 identifies this request in the permission result; this branch does
            // not dial.
            ActivityCompat.requestPermissions(AboutUsActivity.this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    1);
        } else {
            // Spaces at the ends and dashes are stripped before dialling; for example
            // "0851-1234567" becomes "tel:08511234567". ACTION_DIAL only fills in the dialler and
            // places no call.
            String dh = tv_dh.getText().toString().trim().replace("-", "");
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dh));
            startActivity(intent);

        }
    }

    private void initView() {
        tv_dh = findViewById(R.id.textview_aboutus_dh);
        tv_wz = findViewById(R.id.textview_aboutus_wz);
        textViewVersionName = findViewById(R.id.textView_versionName);
        llo_lxdh = findViewById(R.id.linearlayout_aboutus_lxdh);
        llo_lxdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionForM();
            }
        });
        llo_wangzhi = findViewById(R.id.linearlayout_aboutus_wz);
        llo_wangzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://" + tv_wz.getText().toString().trim());

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        llo_gyrcjs = findViewById(R.id.linearlayout_aboutus_gyrcjs);
        llo_gyrcjs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUsActivity.this, GYRCJSActivity.class);
                // Passed under the key "gyrcjs"; it holds whatever the last successful reply
                // supplied.
                intent.putExtra("gyrcjs", gyrcjs);
                startActivity(intent);
            }
        });

        // AppUtils reads the version name of the installed package at runtime.
        textViewVersionName.setText("版本号 " + AppUtils.getAppVersionName());

    }

    private void initactionbar() {
        // The shared action bar layout is reused here: back closes this screen, the right-hand
        // text is hidden and the title is fixed.
        iv_actiongbar = findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = findViewById(R.id.textview_actionbar_title);
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_actionbar_right.setVisibility(View.GONE);
        tv_actionbar_title.setText("关于我们");
    }
}
