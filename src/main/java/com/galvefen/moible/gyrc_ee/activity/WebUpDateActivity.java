/*
 * Reuses WebActivity to open the update page, retitles it after the parent's onCreate has set its
 * default title, and hands any download the page starts to the system as an ACTION_VIEW intent.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;

/**
 * 版本更新：在 WebView 中打开更新页 extra "url"
 */
public class WebUpDateActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_actionbar_title.setText("版本更新");
        //更新页中的安装包链接交给系统下载
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }
}
