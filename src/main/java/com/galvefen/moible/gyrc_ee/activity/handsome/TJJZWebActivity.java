/*
 * Shows a web preview of a registration's brief and leads the user on to the next step. onCreate
 * wires the buttons and reads the MyString.getZpjzzt() value. It then calls initWebView, which
 * configures the WebView and loads a page built from rchd_id and the stored dwxx_id. When that
 * value is "1" the next button navigates straight away; otherwise it calls submit, which posts to
 * the save endpoint under a progress dialog and navigates only on a successful reply. In both
 * paths the isOnline extra chooses between TJJZActivity and BaoMingActivity and is passed on, so
 * later screens keep the same route.
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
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

public class TJJZWebActivity extends BaseAppCompatActivity {
    private WebView webview;
    private RelativeLayout rl_back, rl_right;
    private TextView tv_title;
    private String zpjzzt;
    private Button bt_syb, bt_qdtj;
    private Context mContext = this;
    private NetUtil nu = NetUtil.getNetUtil();
    private String rchd_id;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tjjzweb);
        // Read once here; the next-button handler keeps using this copy even if the shared value
        // changes later.
        zpjzzt = MyString.getZpjzzt();
        rchd_id = getIntent().getStringExtra("rchd_id");
        rl_back = findViewById(R.id.rl_topbar_left);
        bt_syb = (Button) findViewById(R.id.bt_xgzw);
        bt_syb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries rchd_id and the current isOnline flag back to HandsomeJobActivity, so
                // coming forward again keeps the same route.
                Intent intent = new Intent(mContext, HandsomeJobActivity.class);
                intent.putExtra("rchd_id", rchd_id);
                intent.putExtra("isOnline", getIntent().getBooleanExtra("isOnline", false));
                startActivity(intent);
            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_right = findViewById(R.id.rl_topbar_right);
        rl_right.setVisibility(View.GONE);
        bt_qdtj = findViewById(R.id.bt_qdtj);

        if (zpjzzt.equalsIgnoreCase("1")) {
            bt_qdtj.setText("下一步");
        } else {
            bt_qdtj.setText("下一步");
        }
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("预览文稿");
        webview = (WebView) findViewById(R.id.webview);
        bt_qdtj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zpjzzt "1" no request is sent and the user is routed on at once. Any other
                // value goes through submit, which routes the same way only after the server
                // accepts.
                if (zpjzzt.equalsIgnoreCase("1")) {
                    if (getIntent().getBooleanExtra("isOnline", false)) {
                        Intent intent = new Intent(mContext, TJJZActivity.class);
                        intent.putExtra("rchd_id", rchd_id);
                        intent.putExtra("isOnline", true);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, BaoMingActivity.class);
                        intent.putExtra("rchd_id", rchd_id);
                        startActivity(intent);
                    }
                } else {

                    submit();
                }
            }
        });
        initWebView();
    }

    private void submit() {
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "rchd/rchd/hddywgBc");
        rp.addBodyParameter("rchd_id", rchd_id);
        // Shown before the request is sent; the handler dismisses it in both the success-state
        // branch and the failure-state branch.
        final ProgressDialog dialog = ProgressDialog.show(TJJZWebActivity.this, "温馨提示", "正在加载");
        Handler mHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                JSONObject jobj = (JSONObject) msg.obj;
                Log.i("success_result", jobj.toString());
                // Navigation needs state "success" and returnData.executeResult "1"; returnCode is
                // not checked here. A different executeResult shows the server's message, and any
                // other state shows a generic network-error toast.
                if (jobj.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    JSONObject jsondata = null;
                    try {
                        // jobj.get throws JSONException when returnData is absent; that path only
                        // prints the trace, and the dialog has already been dismissed by then.
                        jsondata = (JSONObject) jobj.get("returnData");
                        if (jsondata.optString("executeResult").equalsIgnoreCase("1")) {
                            if (getIntent().getBooleanExtra("isOnline", false)) {
                                Intent intent = new Intent(mContext, TJJZActivity.class);
                                intent.putExtra("rchd_id", rchd_id);
                                intent.putExtra("isOnline", true);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, BaoMingActivity.class);
                                intent.putExtra("rchd_id", rchd_id);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(TJJZWebActivity.this, jsondata.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(TJJZWebActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }

            ;
        };
        nu.sendPost(mHandler, rp, TJJZWebActivity.this);
    }

    //通过设置WebSettings，改变HTML中文字的大小
    private void initWebView() {
        // Every setting is applied before the loadUrl call at the end, so the first page load
        // already uses them.
        WebSettings settings = webview.getSettings();
        /*启用支持javascript*/
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        //设置允许执行JS
        settings.setJavaScriptEnabled(true);
        // 设置允许访问文件数据
        settings.setAllowFileAccess(true);
        // 设置出现缩放工具：默认false
        settings.setBuiltInZoomControls(true);
        // 支持缩放
        settings.setSupportZoom(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        // Raises the font size used for text whose size the page does not set itself; the WebView
        // default is 16.
        settings.setDefaultFontSize(32);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int dpi = outMetrics.densityDpi;
        // Only the exact densities 120, 160, 213, 240 and 320 are matched. 120 gets CLOSE, 160
        // gets MEDIUM, and 213, 240 and 320 get FAR. Any other density, such as 480, falls through
        // to the final MEDIUM branch.
        Log.d("maomao", "densityDpi = " + dpi);
        // 按屏幕密度选择默认缩放
        if (dpi == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (dpi == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (dpi == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (dpi == 320) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (dpi == 213) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // This call comes after the SINGLE_COLUMN setting above, so NARROW_COLUMNS is the layout
        // algorithm in effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // The query string comes after the # fragment, so it stays in the fragment and is read by
        // the page's own scripts rather than sent to the server. For rchd_id "A1" the URL ends in
        // "#/previewBrief/?rchd_id=A1&dwxx_id=" followed by the stored id. A null rchd_id is
        // joined in as the text null.
        String baseUrl = URLConfig.BASE_IP + "App/zph/index.html#/previewBrief/";
        String url = baseUrl + "?rchd_id=" + rchd_id + "&dwxx_id=" + SpUtils.getString(mContext, "dwxx_id");
        webview.loadUrl(url);
        Log.e("urllllllllllllllll", url);
    }


}
