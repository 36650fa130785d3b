/*
 * Shows a web page from the "url" extra in a WebView with JavaScript and DOM storage on and a
 * wide-viewport, fit-to-screen layout. The placeholder title is replaced by each page's own title
 * as it loads. Back first walks the WebView history before closing the screen.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;

/**
 * 网页：在 WebView 中打开 extra "url"（首页广告链接）
 */
public class WebActivity extends BaseAppCompatActivity {

    /**
     * Protected so a subclass can attach extra WebView listeners and change the title after
     * onCreate has run.
     */
    protected WebView webview;
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right;
    protected TextView tv_actionbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initactionbar();
        webview = findViewById(R.id.webview);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tv_actionbar_title.setText(title);
            }
        });
        webview.loadUrl(getIntent().getStringExtra("url"));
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
        tv_actionbar_right.setVisibility(View.GONE);
        tv_actionbar_title.setText("详情");
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while history exists; only on the first page does it
        // close the activity.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
