// Stand-in for SmartRefreshLayout 1.0's ClassicsHeader (not served): a text line that
// SmartRefreshLayout shows while it refreshes. The labels are shared by every header, as the app
// expects.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public static String REFRESH_HEADER_PULLDOWN = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_FINISH = "刷新完成";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
    }

    /** Called by SmartRefreshLayout: shows the refreshing label. */
    public void onRefreshing() {
        setText(REFRESH_HEADER_REFRESHING);
        setVisibility(View.VISIBLE);
    }

    /** Called by SmartRefreshLayout: shows the finish label, then hides the header. */
    public void onFinish() {
        setText(REFRESH_HEADER_FINISH);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        }, 300);
    }
}
