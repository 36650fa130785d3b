package com.galvefen.moible.gyrc_ee.activity;

/**
 * H5页面：在 WebView 中打开 extra "url"（人才库、扫码结果、我的页面入口）
 */
public class H5Activity extends WebActivity {
}
