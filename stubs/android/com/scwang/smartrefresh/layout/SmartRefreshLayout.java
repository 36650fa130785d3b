// Stand-in for SmartRefreshLayout 1.0 (not served): a vertical layout around its content (and an
// optional ClassicsHeader) that runs the refresh and load-more listeners. There is no drag
// gesture; a pull is autoRefresh() (pull down) or autoLoadmore() (pull up at the end of the list),
// which a launcher or test calls like the gesture would. Each start runs on the next main-loop
// turn, one at a time, and lasts until finishRefresh()/finishLoadmore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean pending;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Load-more is possible once a load-more listener is set. */
    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    /** Pull down: starts a refresh unless one is already starting or running. */
    @Override
    public boolean autoRefresh() {
        if (pending || refreshing || loading) {
            return false;
        }
        pending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                if (refreshListener == null) {
                    return;
                }
                refreshing = true;
                ClassicsHeader header = header();
                if (header != null) {
                    header.onRefreshing();
                }
                refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    /** Pull up: starts a load-more if it is enabled and nothing else is running. */
    @Override
    public boolean autoLoadmore() {
        if (loadmoreListener == null || pending || refreshing || loading) {
            return false;
        }
        pending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                loading = true;
                loadmoreListener.onLoadmore(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            ClassicsHeader header = header();
            if (header != null) {
                header.onFinish();
            }
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private ClassicsHeader header() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsHeader) {
                return (ClassicsHeader) getChildAt(i);
            }
        }
        return null;
    }
}
