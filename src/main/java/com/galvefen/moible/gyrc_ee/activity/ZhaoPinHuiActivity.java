/*
 * Shows one job fair given by the zph_id extra. A GET request fills the text views, and on success
 * a web page for the fair is loaded into the WebView. When that page finishes loading, the fair id
 * is passed to it through getAppParams, and the page can call back into JsBridge.getAppCode. That
 * callback stores the page's values in MyString, queries the fair's process flags, saves them in
 * MyString too, and opens one of four activities based on them. The back button either finishes
 * or, when MyString's zphFrom is "my", opens MyXCZPActivity.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.handsome.BaoMingZphActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.HandsomeJobZPHActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.MyXCZPActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.TJJZZphActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.TJJZZphWebActivity;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.bean.zph.ZPHStateBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.RetrofitManager;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class ZhaoPinHuiActivity extends BaseAppCompatActivity {

    /**
     * Fair id from the intent, used by the detail request, the page URL, the getAppParams call and
     * the back navigation.
     */
    private String id;
    private ImageView iv_actiongbar;
    private TextView tv_name ,tv_state,tv_date,tv_chqy,tv_fbzw,tv_actionbar_title,tv_actionbar_right;
    private WebView tv_xxnr;
    private RetrofitManager retrofitManager = RetrofitManager.getInstance();
    private NetUtil netUtil = NetUtil.getNetUtil();

    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_pin_hui);

        id = getIntent().getStringExtra("zph_id");

        // Views are looked up before the request is sent, because the response handler writes into
        // them.
        initactionbar();
        initView();

        //网络请求
        netRequest();
    }

    private void netRequest() {

        // Fetches the fair detail with pageNum and pageSize fixed at 1 and 10.
        RequestParams params = new RequestParams(URLConfig.BASE_URL+"zx/zx/zphxqCx");
        params.addBodyParameter("zph_id",id);
        params.addBodyParameter("pageNum","1");
        params.addBodyParameter("pageSize","10");
        // Both branches of the handler dismiss this dialog. On success it is dismissed before
        // parsing, so a JSONException still leaves it closed.
        final ProgressDialog dialog = ProgressDialog.show(this, "温馨提示", "正在加载");

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;

                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    try {
                        // returnData and zphxq are cast to JSONObject, while the fields inside
                        // zphxq use optString, so a missing field shows as an empty string.
                        JSONObject return_data = (JSONObject) jsonObject.get("returnData");
                        JSONObject zphxq = (JSONObject) return_data.get("zphxq");
                        tv_name.setText(zphxq.optString("zphbt"));
                        tv_date.setText(zphxq.optString("zphrq"));
                        tv_chqy.setText(zphxq.optString("chzwzs"));
                        tv_fbzw.setText(zphxq.optString("fbzwzs"));
                        tv_state.setText(zphxq.optString("zphzt"));
                        // The web page is set up only after a successful detail response; on
                        // failure the WebView stays empty.
                        initWebView();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ZhaoPinHuiActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }


            }
        };


        netUtil.sendGet(handler, params, this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = tv_xxnr.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setBuiltInZoomControls(true);//设置支持缩放

        settings.setSupportZoom(true);//设置可以支持缩放
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setDefaultFontSize(32);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int densityDpi = metrics.densityDpi;
        Log.d("maomao", "densityDpi = " + densityDpi);
        // 240, 320 and 213 dpi use FAR, 120 uses CLOSE, and 160 and every other value use MEDIUM.
        // For example, a 480 dpi screen falls to the else branch and gets MEDIUM.
        if (densityDpi == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == 320) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 213){
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // Two separate bridge instances are registered under the names test and gyrc, so the page
        // can reach getAppCode through either name.
        tv_xxnr.addJavascriptInterface(new JsBridge(this), "test");
        tv_xxnr.addJavascriptInterface(new JsBridge(this), "gyrc");
        // This later call replaces the SINGLE_COLUMN layout set above, so NARROW_COLUMNS is the
        // one in effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        String params = URLConfig.BASE_IP + "App/zph/index.html#/jobFairBooth/";
        // The query after the hash route carries the fair id plus dwxx_id and yh_id read from
        // SpUtils.
        String data = params + "?zph_id=" + id + "&dwxx_id=" + SpUtils.getString(mContext, "dwxx_id") + "&yh_id=" + SpUtils.getString(mContext, "yh_id");
        // The call waits until the page has finished loading, so getAppParams is defined by then.
        // The page receives the fair id through getAppParams.
        tv_xxnr.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // URLs starting with javascript: are skipped, so only a real page load leads to an
                // injection.
                if (url != null && url.startsWith("javascript:")) {
                    return;
                }
                // The id goes through toJsStringLiteral so that it reaches the page as a quoted
                // JavaScript string, whatever characters it holds.
                String sendValue = "javascript:getAppParams(" + toJsStringLiteral(id) + ")";
                view.loadUrl(sendValue);
            }
        });
        tv_xxnr.loadUrl(data);
        Log.e("urllllllllllllllll", data);
    }

    private static String toJsStringLiteral(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // Pads the hex to exactly four digits; a char never exceeds 0xFFFF, so four digits
                // are always enough.
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.append('\'').toString();
    }

    /**
     * Wraps an HTML fragment in a full document whose style caps images at the page width and
     * keeps their aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String end = "</body></html>";

        return head + bodyHTML + end;
    }

    private void initView() {
        //名称
        tv_name = (TextView) findViewById(R.id.textview_zph_zphmc);
        //招聘会状态
        tv_state = (TextView) findViewById(R.id.textview_zph_zphzt);
        //日期
        tv_date = (TextView) findViewById(R.id.textview_zph_riqi);
        //参会企业
        tv_chqy = (TextView) findViewById(R.id.textview_zph_chqy);
        //发布职位
        tv_fbzw = (TextView) findViewById(R.id.textview_zph_fbzw);
        //内容
        tv_xxnr = (WebView) findViewById(R.id.textview_zph_xxnr);


    }

    public class JsBridge {

        private Context context;
        /**
         * Holds the last parsed process-state response.
         */
        private ZPHStateBean statebean;


        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * Queries the fair's process flags, page 1 with up to 100 rows, and opens the matching
         * next screen.
         */
        private void getState( String zph_id) {
            RequestParams requestParams = new RequestParams(URLConfig.BASE_URL + "zph/zph/zphlcCx");
            requestParams.addBodyParameter("zph_id", zph_id);
            requestParams.addBodyParameter("pageNum", "1");
            requestParams.addBodyParameter("pageSize", "100");


            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    JSONObject jsonObject = (JSONObject) msg.obj;

                    Log.i("success_result", jsonObject.toString());
                    if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                        // Success here also needs a top-level returnCode of "1"; otherwise the
                        // server's returnMsg is shown.
                        if (jsonObject.optString("returnCode").equalsIgnoreCase("1")) {

                            Gson gson = new Gson();

                            statebean = gson.fromJson(jsonObject.toString(), ZPHStateBean.class);
                            ZPHStateBean.ReturnDataBean.ZphlcBean zphlc = statebean.getReturnData().getZphlc();
                            // The flags are saved in MyString before routing; the zpjzzt slot
                            // receives the bean's jzbczt value and the sfbmzt slot receives
                            // sfchzt.
                            MyString.setZwfbzt(zphlc.getZwfbzt());
                            MyString.setZpjzzt(zphlc.getJzbczt());
                            MyString.setChxxzt(zphlc.getChxxzt());

                            MyString.setSfbmzt(zphlc.getSfchzt());

                            MyString.setZphbt(zphlc.getZphbt());

                            MyString.setZphrq(zphlc.getZphrq());
                            MyString.setShzt(zphlc.getShzt());


                            // The flags are checked in a fixed order and the first equal to "1"
                            // wins: chxxzt opens TJJZZphActivity, then zpjzzt opens
                            // BaoMingZphActivity, then zwfbzt opens TJJZZphWebActivity, and if
                            // none matches, HandsomeJobZPHActivity opens. For example, chxxzt "0"
                            // with zpjzzt "1" opens BaoMingZphActivity whatever zwfbzt holds. Each
                            // screen gets the fair id under the key rchd_id, and every flag
                            // checked must be non-null.
                            if (MyString.getChxxzt().equalsIgnoreCase("1")) {
                                Intent intent = new Intent(mContext, TJJZZphActivity.class);
                                intent.putExtra("rchd_id", zph_id);
                                startActivity(intent);
                            } else {
                                if (MyString.getZpjzzt().equalsIgnoreCase("1")) {
                                    Intent intent = new Intent(mContext, BaoMingZphActivity.class);
                                    intent.putExtra("rchd_id", zph_id);
                                    startActivity(intent);
                                } else {
                                    if (MyString.getZwfbzt().equalsIgnoreCase("1")) {
                                        Intent intent = new Intent(mContext, TJJZZphWebActivity.class);
                                        intent.putExtra("rchd_id", zph_id);
                                        startActivity(intent);

                                    } else {
                                        Intent intent = new Intent(mContext, HandsomeJobZPHActivity.class);
                                        intent.putExtra("rchd_id", zph_id);
                                        startActivity(intent);

                                    }

                                }

                            }

                        } else {
                            Toast.makeText(mContext, jsonObject.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    }


                }
            };

            netUtil.sendGet(handler, requestParams, mContext);
        }

        @JavascriptInterface
        public void getAppCode(String zph_id,String zplx,String xzbh) {
            Log.e("aaaaaaaaaa",zph_id +"\n"+zplx+"\n"+xzbh+"\n");
            MyString.setZplx(zplx);
            MyString.setXzbh(xzbh);
            getState(zph_id);
        }


    }

    private void initactionbar() {
        iv_actiongbar = (ImageView) findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = (TextView) findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = (TextView) findViewById(R.id.textview_actionbar_title);
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // zphFrom must be set in MyString before back is tapped. When it is "my",
                // MyXCZPActivity opens with the fair id and this activity is not finished.
                if(MyString.getZphFrom().equalsIgnoreCase("my")){

                    Intent intent = new Intent(mContext, MyXCZPActivity.class);
                    intent.putExtra("zph_id",id);
                    startActivity(intent);
                }else {
                    finish();
                }
            }
        });
        // The right-hand action bar text is hidden and the title is fixed.
        tv_actionbar_right.setVisibility(View.GONE);
        tv_actionbar_title.setText("招聘会");
    }
}
