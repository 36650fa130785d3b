/*
 * Shows a web preview of a job-fair entry and lets the user move on to sign-up. onCreate reads
 * rchd_id from the launching Intent and zpjzzt from MyString, wires up the buttons, then calls
 * initWebView, which builds the page URL from rchd_id and the stored dwxx_id. When zpjzzt is "1",
 * the confirm button opens BaoMingZphActivity straight away. Otherwise it first calls submit,
 * which posts rchd_id as zph_id and opens the same screen only if the server reports executeResult
 * "1". A "from" extra equal to "mine" hides the bottom bar that holds these buttons.
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 招聘会详情和 我的界面都调用此界面，只是从有底部的报名栏，无底部报名栏为区别
 */
public class TJJZZphWebActivity extends BaseAppCompatActivity{

    private WebView webview;
    private Button bt_syb;
    private RelativeLayout rl_back,rl_right;
    private TextView tv_title;
    private Button bt_qdtj;
    /**
     * Taken from the rchd_id extra. It is sent as zph_id both in the POST and in the preview URL,
     * and it is forwarded to each screen opened from here.
     */
    private String rchd_id;
    private LinearLayout llo_bottom;

    private Context mContext=this;
    private NetUtil netUtil = NetUtil.getNetUtil();
    /**
     * Read once in onCreate. A value of "1", compared ignoring case, makes the confirm button skip
     * the submit request.
     */
    private String zpjzzt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tjjzweb);

        zpjzzt = MyString.getZpjzzt();

        rchd_id = getIntent().getStringExtra("rchd_id");

        rl_back = (RelativeLayout) findViewById(R.id.rl_topbar_left);
        bt_syb = (Button) findViewById(R.id.bt_xgzw);

        llo_bottom = (LinearLayout) findViewById(R.id.llo_bottom);
        // The empty check comes first, so a missing "from" extra leaves the bottom bar visible
        // rather than calling equalsIgnoreCase on null. Any value other than "mine" also leaves
        // the bar visible.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
            if(getIntent().getStringExtra("from").equalsIgnoreCase("mine")){
                llo_bottom.setVisibility(View.GONE);
            }
        }

        bt_syb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Opens HandsomeJobZPHActivity for the same rchd_id. This screen is not finished,
                // so it stays on the back stack.
                Intent intent =new Intent(mContext, HandsomeJobZPHActivity.class);
                intent.putExtra("rchd_id",rchd_id);
                startActivity(intent);
            }
        });

        rl_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_right = (RelativeLayout) findViewById(R.id.rl_topbar_right);
        rl_right.setVisibility(View.GONE);

        bt_qdtj = (Button) findViewById(R.id.bt_qdtj);
        if(zpjzzt.equalsIgnoreCase("1")) {
            bt_qdtj.setText("下一步");
        } else {
            bt_qdtj.setText("下一步");
        }

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("预览文稿");

        webview=(WebView) findViewById(R.id.webview);
        bt_qdtj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(zpjzzt.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(mContext, BaoMingZphActivity.class);
                    intent.putExtra("rchd_id",rchd_id);
                    startActivity(intent);
                } else {
                    submit();
                }
            }
        });

        initWebView();
    }

    /**
     * Posts zph_id and reacts to the reply. If state is "success" and returnData.executeResult is
     * "1", it opens BaoMingZphActivity. Any other executeResult shows returnData.message, and any
     * other state shows a generic network-error toast.
     */
    private void submit() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "zph/zph/jzbcztBc");

        params.addBodyParameter("zph_id", rchd_id);

        final ProgressDialog dialog = ProgressDialog.show(this, "温馨提示", "正在加载");

        // Created inside a click callback on the UI thread, so handleMessage runs there and may
        // touch views. msg.obj is cast to JSONObject, so any other object posted to this handler
        // throws ClassCastException.
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject data = (JSONObject) msg.obj;
                Log.i("success_result",data.toString());

                if (data.optString("state").equalsIgnoreCase("success")) {
                    // The dialog is dismissed before returnData is read, so a JSONException from
                    // data.get still leaves no dialog on screen.
                    dialog.dismiss();
                    try {
                        JSONObject returnData = (JSONObject) data.get("returnData");
                        if (returnData.optString("executeResult").equalsIgnoreCase("1")){
                            Intent intent = new Intent(mContext, BaoMingZphActivity.class);
                            intent.putExtra("rchd_id",rchd_id);
                            startActivity(intent);
                        } else {
                            Toast.makeText(TJJZZphWebActivity.this,  returnData.optString("message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(TJJZZphWebActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };
        netUtil.sendPost(handler, params, this);
    }

    /**
     * Applies all WebView settings first and loads the page last, so the settings are in place
     * before the first load.
     */
    private void initWebView() {
        WebSettings settings=webview.getSettings();
		/*
         * 设置是否支持javascript
		 */
        settings.setJavaScriptEnabled(true);
		/*
		 * 设置是否支持javascript在新的窗口中被自动打开(window.open()).
		 */
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //   设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        //  不缩放、不大于屏幕大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//不缩放、不大于屏幕大小
        //  隐藏缩放控制按钮
        settings.setDisplayZoomControls(false);

        settings.setJavaScriptEnabled(true);
        //允许访问文件
        settings.setAllowFileAccess(true);

        //设置此属性，可任意比例缩放。
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true); // 支持缩放
        settings.setLoadWithOverviewMode(true);

        // 默认font-size
        settings.setDefaultFontSize(32);
        // 获取手机的分辨率
        DisplayMetrics dm = new DisplayMetrics();
        // The screen density chooses the default zoom. For example, 240, 320 or 213 dpi gives FAR,
        // 160 gives MEDIUM, and 120 gives CLOSE. A density with no branch, such as 480, falls back
        // to MEDIUM.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi; // 屏幕密度
        Log.d("maomao", "densityDpi = " + densityDpi);


        if (densityDpi == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if  (densityDpi == 320) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 213) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // This call comes after the earlier SINGLE_COLUMN setting, so NARROW_COLUMNS is the layout
        // algorithm in effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Everything after the hash stays on the client, so zph_id and dwxx_id reach only the
        // page's own script, not the server request. For example, rchd_id "12" yields
        // ...#/zphPreviewBrief/?zph_id=12&dwxx_id= followed by the stored dwxx_id.
        String url=URLConfig.BASE_IP+"App/zph/index.html#/zphPreviewBrief/"+"?zph_id="+rchd_id+"&dwxx_id="+SpUtils.getString(mContext,"dwxx_id");
        webview.loadUrl(url);
        Log.e("urllllllllllllllll",url);

    }

}
