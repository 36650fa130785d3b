/*
 * Shows the details of one event whose id arrives in the launching intent, and sends the user on
 * to a follow-up screen when the button is tapped. onCreate binds the views and starts the detail
 * query. onResume calls getState, which copies a set of flow flags into MyString's static setters.
 * next() runs a server check and then reads those same MyString flags to choose which activity to
 * open. Every request builds RequestParams and passes NetUtil a Handler, whose handleMessage gets
 * the reply as a JSONObject in msg.obj and checks "state", then "returnCode", then fields inside
 * "returnData".
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvefen.moible.gyrc_ee.MainActivity;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.bean.handsome.HandSomeStateBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.HandsomeJJBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.galvefen.moible.gyrc_ee.customview.CommonDialogFragment;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.http.RequestParams;

public class HandsomeActivity extends BaseAppCompatActivity {

    /**
     * Captured when the activity is constructed and used as the context for toasts, intents and
     * Glide throughout.
     */
    private Context mContext = this;
    @BindView(R.id.tv_handsomejj_sj)
    TextView tv_sj;
    @BindView(R.id.tv_handsomejj_dd)
    TextView tv_dd;
    @BindView(R.id.tv_handsomejj_jj)
    WebView tv_jj;
    @BindView(R.id.iv_veryhandsome)
    ImageView iv_bg ;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.bt_handsome_xyb)
    Button bt_next;

    private NetUtil netUtil = NetUtil.getNetUtil();
    /**
     * Read from the launching intent and sent as the id parameter of every request.
     */
    private String rchd_id ;
        private String   bmzt;
        private String   sfcc;
        private String   sfbm;
    /**
     * Only next() reads this, to choose the follow-up screen.
     */
    private boolean isOnline ;
    private HandsomeJJBean jjbean;
    /**
     * First entry of the detail list, set by requestHttp; next() reads getZplx from it.
     */
    private HandsomeJJBean.ReturnDataBean.RchdxqBean hdjsCx;
    private HandSomeStateBean statebean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handsome);
        ButterKnife.bind(this);
        // Enlarges the tappable area of the small back icon by 150 through ExpandUtil.
        ExpandUtil.expandTouchRegion(iv_back, 150);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Opens MainActivity rather than finishing this screen, so this activity stays on
               // the back stack.
               Intent intent = new Intent(mContext, MainActivity.class);
               startActivity(intent);
            }
        });
        // Must be assigned before requestHttp, because that method copies it into the request
        // body.
        rchd_id = getIntent().getStringExtra("rchd_id");
        requestHttp();
        isOnline = getIntent().getBooleanExtra("isOnline",false);

    }




    /**
     * Posts a registration with sfcc fixed at "0" and, on success, returns to MainActivity.
     */
    private void submit() {


        RequestParams requestParams = new RequestParams(URLConfig.BASE_URL + "rchd/rchd/rchdBmNew");
        requestParams.addBodyParameter("rchd_id",rchd_id);
        requestParams.addBodyParameter("sfcc","0");
        // A Handler built without a Looper argument binds to the calling thread's looper, so
        // replies are handled on the UI thread that created it.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                // Example:
                // {"state":"SUCCESS","returnCode":"1","returnData":{"executeResult":"1","message":"m"}}
                // matches case-insensitively, toasts "m" and opens MainActivity; with
                // executeResult "0" it only toasts "m".
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    if (jsonObject.optString("returnCode").equalsIgnoreCase("1")) {
                        try {
                            // getJSONObject throws JSONException when "returnData" is absent; the
                            // catch below only prints the trace, so the user sees nothing.
                            JSONObject returnData = jsonObject.getJSONObject("returnData");
                            if(returnData.optString("executeResult").equalsIgnoreCase("1")) {
                                ToastUtils.showToast(mContext,returnData.optString("message"));
                                Intent intent = new Intent(mContext, MainActivity.class);

                                startActivity(intent);}
                                    else
                            {

                                ToastUtils.showToast(mContext,returnData.optString("message"));

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {

                        // A returnCode other than "1" shows the server's returnMsg text.
                        Toast.makeText(mContext,jsonObject.optString("returnMsg"),Toast.LENGTH_SHORT).show();

                    }

                } else  {

                    // Any state other than "success" shows a fixed network-error toast.
                    Toast.makeText(mContext,"网络异常请稍后重试",Toast.LENGTH_SHORT).show();

                }

            }
        };

        netUtil.sendPost(handler,requestParams,mContext);

    }



    private void requestHttp() {

        // Fetches the event details for rchd_id and fills the time, place, header image, button
        // and HTML description.
        RequestParams requestParams = new RequestParams(URLConfig.BASE_URL+"rchd/rchd/rchdxqCx");
        requestParams.addBodyParameter("rchd_id",rchd_id);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {

                    if (jsonObject.optString("returnCode").equalsIgnoreCase("1")) {

                        Gson gson = new Gson();
                        // Gson maps the whole response, not only returnData, onto HandsomeJJBean.
                        jjbean = gson.fromJson(jsonObject.toString(), HandsomeJJBean.class);
                        // Only the first entry of the list is shown. An empty list returns here,
                        // and nothing on the screen is filled.
                        if (jjbean.getReturnData().getRchdxq().isEmpty()) {
                            return;
                        }
                        hdjsCx = jjbean.getReturnData().getRchdxq().get(0);
                        tv_sj.setText(hdjsCx.getRchdrq());
                        tv_dd.setText(hdjsCx.getJbdd());
                        sfbm = hdjsCx.getSfbm();
                        bmzt = hdjsCx.getBmzt();
                        sfcc = hdjsCx.getSfcc();
                        //添加标题图片
                        Glide.with(mContext)
                                .load(hdjsCx.getHdxctsclj()+hdjsCx.getHdxctfwdmc()).error(R.mipmap.banner_job_active)
                                .into(iv_bg);
                        // The click listener is attached only after hdjsCx is assigned, so next()
                        // never runs before the details have loaded.
                        bt_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v){
                                next();

                            }
                        });



                        bt_next.setText("报名");
                        Glide.with(mContext)
                                .load(hdjsCx.getHdxctsclj() + hdjsCx.getHdxctfwdmc());
                        // Renders the description HTML in the WebView.
                        initWebs(hdjsCx.getRchdjs());


                    } else {
                        Toast.makeText(mContext,jsonObject.optString("returnMsg"),Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Any state other than "success" shows the same fixed network-error toast as
                    // the other requests.
                    Toast.makeText(mContext,"网络异常请稍后重试",Toast.LENGTH_SHORT).show();
                }
            }
        };


        netUtil.sendGet(handler,requestParams,mContext);

    }
    /**
     * Sizes the dialog from the screen. Example: a 1080x1920 display gives 1080*2/3 = 720 wide and
     * 1920*1/2 = 960 high. Multiplying before dividing keeps the integer result exact.
     */
    private void showMessageDialog(String message) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels*2/3;
        int height = displayMetrics.heightPixels*1/2;
        final CommonDialogFragment fragment = CommonDialogFragment.newInstance("1");
        fragment.setResult("提示")
                .setHeight(height)
                .setWidth(width)
                .setResultDetails(message)
                .setRightButtonStr("确定");
        // Both buttons only dismiss the dialog, so it is informational.
        fragment.setOnButtonClickListener(new CommonDialogFragment.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                fragment.dismiss();
            }

            @Override
            public void onRightButtonClick(View view) {
                fragment.dismiss();
            }
        });

        fragment.show(getSupportFragmentManager(),"通用");

    }
    private void next() {

        // Disabled so repeated taps cannot send duplicate checks while one is in flight; the
        // handler re-enables it when a reply arrives, whatever the outcome.
        bt_next.setEnabled(false);
        RequestParams params = new RequestParams(URLConfig.BASE_URL+"rchd/rchd/rchdyzCx");
        params.addBodyParameter("hd_id",rchd_id);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                bt_next.setEnabled(true);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    if (jsonObject.optString("returnCode").equalsIgnoreCase("1")) {

                        try {
                            JSONObject returnData = jsonObject.getJSONObject("returnData");
                            // Both executeResult and sfyxbm must be "1"; otherwise the server's
                            // message is shown in a dialog.
                            if (returnData.optString("executeResult").equalsIgnoreCase("1") &&returnData.optString("sfyxbm").equalsIgnoreCase("1")) {

                                // Stores zplx in MyString so later screens can read it.
                                MyString.setZplx(hdjsCx.getZplx());





                                // Flags are tested in a fixed priority: Chxxzt, then Zpjzzt (only
                                // when not online), then Zwfbzt, else HandsomeJobActivity.
                                // Example: chxxzt "0", zpjzzt "1" and isOnline true skip
                                // BaoMingActivity and fall through to the Zwfbzt test. The flags
                                // come from the last getState reply.
                                if (MyString.getChxxzt().equalsIgnoreCase("1")) {

                                    Intent intent = new Intent(mContext, TJJZActivity.class);
                                    intent.putExtra("rchd_id", rchd_id);
                                    // Reads the flag again from the launching intent, which holds
                                    // the same value as the isOnline field.
                                    intent.putExtra("isOnline", getIntent().getBooleanExtra("isOnline", false));
                                    startActivity(intent);

                                } else if (MyString.getZpjzzt().equalsIgnoreCase("1") && !isOnline) {
                                Intent intent = new Intent(mContext, BaoMingActivity.class);
                                intent.putExtra("rchd_id", rchd_id);
                                startActivity(intent);

                                } else if (MyString.getZwfbzt().equalsIgnoreCase("1")) {
                                    Intent intent = new Intent(mContext, TJJZWebActivity.class);

                                    intent.putExtra("isOnline",isOnline);
                                    intent.putExtra("rchd_id", rchd_id);
                                    startActivity(intent);

                                } else {
                                    Intent intent = new Intent(mContext, HandsomeJobActivity.class);
                                    intent.putExtra("isOnline",isOnline);
                                    intent.putExtra("rchd_id", rchd_id);
                                    startActivity(intent);
                                }

                        }
                        else
                        {

                            showMessageDialog(returnData.optString("message"));

                        }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        Toast.makeText(mContext,jsonObject.optString("returnMsg"),Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(mContext,"网络异常请稍后重试",Toast.LENGTH_SHORT).show();
                }
            }
        };
        netUtil.sendGet(handler,params,mContext);
    }

    private void initWebs(String rchdjs) {

        WebSettings settings = tv_jj.getSettings();
        settings.setJavaScriptEnabled(true);//允许js代码
        // BASE_URL is the base URL, so relative image and link paths in the HTML resolve against
        // the server.
        tv_jj.loadDataWithBaseURL(URLConfig.BASE_URL, getNewContent(rchdjs), "text/html", "utf-8", null);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应页面大小
        settings.setDefaultFontSize(16);
        tv_jj.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });
    }
        /**
         * Runs on every onResume, so the MyString flags are fetched again each time the user
         * returns from a screen that next() opened. Requests page 1 with up to 100 rows. Replies
         * that are not a success are ignored without any message.
         */
        private void getState() {

            RequestParams requestParams = new RequestParams(URLConfig.BASE_URL+"rchd/rchd/hdlcCx");
            requestParams.addBodyParameter("rchd_id",rchd_id);
            requestParams.addBodyParameter("pageNum","1");
            requestParams.addBodyParameter("pageSize","100");
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    Log.i("success_result", jsonObject.toString());
                    if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                        if (jsonObject.optString("returnCode").equalsIgnoreCase("1")) {
                            Gson gson = new Gson();
                            // Gson maps the whole response; only the hdlc object of returnData is
                            // copied out.
                            statebean =   gson.fromJson(jsonObject.toString(),HandSomeStateBean.class);
                            HandSomeStateBean.ReturnDataBean.HdlcBean hdlcBean = statebean.getReturnData().getHdlc();

                            MyString.setZwfbzt(hdlcBean.getZwfbzt());
                            MyString.setZpjzzt(hdlcBean.getZpjzzt());
                            MyString.setChxxzt(hdlcBean.getChxxzt());
                            MyString.setSfbmzt(hdlcBean.getSfbmzt());
                            MyString.setSfcc(hdlcBean.getSfcc());
                            MyString.setShzt(hdlcBean.getShzt());
                            MyString.setChxz(hdlcBean.getChxz());
                            MyString.setWtgyy(hdlcBean.getWtgyy());


}
                    }
                }
            };

            netUtil.sendGet(handler,requestParams,mContext);

        }
    /**
     * @param htmlStr
     * @return 输出新闻内容
     */
    public String getNewContent(String htmlStr) {
        try {
            Document doc = Jsoup.parse(htmlStr);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            htmlStr = doc.toString();
        } catch (Exception e) {

        }
        return htmlStr;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key opens MainActivity and then still passes the event to the default handling.
        if (keyCode == event.KEYCODE_BACK) {//点击的是返回键

            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
            return super.onKeyDown(keyCode, event);


        } else {

            return super.onKeyDown(keyCode, event);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the flow flags that next() depends on.
        getState();

    }
}
