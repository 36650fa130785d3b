/*
 * Shows an HTML fragment passed in the "gyrcjs" intent extra in a WebView, beneath an action bar
 * titled "关于我们" with a back button. onCreate binds the WebView, sets up the bar, wraps the
 * fragment in a full page and loads it with BASE_URL as the base, so relative links and images
 * resolve against that server.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.http.URLConfig;

public class GYRCJSActivity extends BaseAppCompatActivity {


    private String gyrcjs;
    private WebView tv_gyrcjs;
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right;
    private TextView tv_actionbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gyrcjs);
        tv_gyrcjs = findViewById(R.id.textview_gyrcjs);

        initactionbar();
        Intent intent = getIntent();
        gyrcjs=intent.getStringExtra("gyrcjs");
        tv_gyrcjs.getSettings().setDefaultTextEncodingName("UTF-8");
        // The MIME type and the default encoding both name UTF-8 so the Chinese text decodes
        // correctly; BASE_URL also serves as the history URL.
        tv_gyrcjs.loadDataWithBaseURL(URLConfig.BASE_URL, getHtmlData(gyrcjs), "text/html; charset=UTF-8", null, URLConfig.BASE_URL);
    }


    //初始化ActionBar
    private void initactionbar() {

        iv_actiongbar = findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = findViewById(R.id.textview_actionbar_title);

        // 点击返回上一个页面
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_actionbar_right.setVisibility(View.GONE);
        tv_actionbar_title.setText("关于我们");

    }


    private String getHtmlData(String bodyHTML) {


        // The style caps images at the view width and keeps their aspect ratio, so wide images
        // don't force horizontal scrolling; bodyHTML is inserted as is.
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String end = "</body></html>";

        return head + bodyHTML + end;

    }
}
