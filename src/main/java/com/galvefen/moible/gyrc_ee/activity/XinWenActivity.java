/*
 * Shows one news item's detail. onCreate reads the News object passed in the intent under "news"
 * and fills the title, time, click count and HTML body from it straight away. It then posts the
 * item's id to the xwxqCx endpoint to fetch the source name. The reply reaches a Handler as a
 * JSONObject: a success state fills the source text view, and any other state shows a toast. The
 * order in onCreate matters, since the handler writes to tv_laiyuan, which only initView assigns.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.News;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;

import org.json.JSONException;
import org.xutils.http.RequestParams;

/**
 * 新闻详情
 */
public class XinWenActivity extends BaseAppCompatActivity {

    /**
     * Shared NetUtil instance from its static getter; in this class it is used only by netRequest.
     */
    private NetUtil nu = NetUtil.getNetUtil();
    private News news;

    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right;
    private TextView tv_actionbar_title;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_eye;
    private WebView tv_xxnr;

    private TextView tv_laiyuan;

    private String laiyuan;

    /**
     * Id of the passed news item, sent as the xw_id body parameter; onCreate needs the "news"
     * extra to be present, because getId is called on it directly.
     */
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_wen);
        //获取传过来的数据
        news = (News) getIntent().getSerializableExtra("news");

        id = news.getId();
        initactionbar();
        initView();
        netRequest();
    }

    //初始化控件
    private void initView() {

        //标题
        tv_title = (TextView) findViewById(R.id.textview_news_title);
        tv_title.setText(news.getTitle());

        //时间
        tv_time = (TextView) findViewById(R.id.textview_news_time);
        tv_time.setText(news.getTime());

        //点击量
        tv_eye = (TextView) findViewById(R.id.textview_news_click);
        tv_eye.setText(news.getClick());

        //正文
        tv_xxnr = (WebView) findViewById(R.id.textview_news_xxnr);
        tv_xxnr.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        // The body is wrapped by getHtmlData and loaded with BASE_URL as both base and history
        // URL, so relative links and image paths in the news HTML resolve against the server
        // address.
        tv_xxnr.loadDataWithBaseURL(URLConfig.BASE_URL, getHtmlData(news.getXxnr()), "text/html; charset=UTF-8", null, URLConfig.BASE_URL);

        tv_xxnr.getSettings();

        tv_laiyuan = (TextView)findViewById(R.id.textview_xinwen_laiyuan);
    }

    /**
     * 获取Html排版数据
     */
    private String getHtmlData(String bodyHTML) {
        // The style caps every img at the view width and keeps its aspect ratio; a body of
        // <p>hi</p> becomes this head string, then <p>hi</p>, then </body></html>.
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String tail = "</body></html>";
        return head + bodyHTML + tail;
    }

    //初始化actionbar
    private void initactionbar() {
        iv_actiongbar = (ImageView) findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = (TextView) findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = (TextView) findViewById(R.id.textview_actionbar_title);

        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XinWenActivity.this.finish();
            }
        });

        // Hidden; this screen uses only the back icon and the fixed title.
        tv_actionbar_right.setVisibility(View.GONE);
        tv_actionbar_title.setText("详情");
    }

    private void netRequest(){

        //2.主机地址（IP/协议名称）
        RequestParams params = new RequestParams(URLConfig.BASE_URL+"zx/zx/xwxqCx");
        //3.添加参数
        params.addBodyParameter("xw_id",id);

        // Shown before the request is sent and dismissed in both branches of the handler.
        final ProgressDialog dialog = ProgressDialog.show(this, "温馨提示", "正在加载");

        //设置回调handler方法
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                org.json.JSONObject result = (org.json.JSONObject) msg.obj;
                Log.i("success_result", result.toString());
                // optString yields an empty string when state is missing, which falls to the error
                // branch; the comparison ignores case, so SUCCESS also passes.
                String status = result.optString("state");
                //判断是否执行成功
                if (status.equalsIgnoreCase("success")) {
                    //成功则取消等待框并且更新来源
                    dialog.dismiss();
                    // Dismissal comes before parsing, so a JSONException from a missing returnData
                    // or xwxq node still closes the dialog and leaves the source text unchanged.
                    try {
                        //根据returnData节点名取出其对象
                        org.json.JSONObject returnData = (org.json.JSONObject) result.get("returnData");
                        //取出新闻详情对象
                        org.json.JSONObject jsonArray = (org.json.JSONObject) returnData.get("xwxq");

                        laiyuan = jsonArray.optString("lymc");

                        tv_laiyuan.setText(laiyuan);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(XinWenActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

            }
        };
        nu.sendGet(handler, params, this);
    }


}
