/*
 * Binds the views of BottomFragment2_Zx from an inflated hierarchy. The constructor finds each
 * view by id, casts it and stores it in the fragment's fields. Four of those views also get a
 * DebouncingOnClickListener that forwards every click to target.myOnclick. The same four views are
 * kept in this object so that unbind can later detach their listeners. unbind clears everything
 * and may run only once.
 */
package com.galvefen.moible.gyrc_ee.fragment.bottom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.view.tablayout.TabLayout;

public class BottomFragment2_Zx_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private BottomFragment2_Zx target;

    /**
     * These references are kept here because unbind nulls the fragment's fields first and still
     * needs the views to remove their listeners.
     */
    private View viewIvMenu;
    private View viewZixunXiaoxi;
    private View viewNewsSearch;

    private View viewShouyeKefu;

    public BottomFragment2_Zx_ViewBinding(final BottomFragment2_Zx target, View source) {
        this.target = target;

        // Reused for each clickable view in turn: find it once, cast it into the target field,
        // remember it, then attach its listener.
        View view;
        target.tablayout_zixun = Utils.findRequiredViewAsType(source, R.id.tablayout_zixun_main, "field 'tablayout_zixun'", TabLayout.class);
        target.viewpager_zixun = Utils.findRequiredViewAsType(source, R.id.viewpager_zixun, "field 'viewpager_zixun'", ViewPager.class);


        // If the id is absent, findRequiredView throws, and the description string names both the
        // field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'myOnclick'");
        target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
        viewIvMenu = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before doClick
        // forwards the view to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearlayout_shouye_kefu, "field 'linearlayout_shouye_kefu' and method 'myOnclick'");
        target.linearlayout_shouye_kefu = Utils.castView(view, R.id.linearlayout_shouye_kefu, "field 'linearlayout_shouye_kefu'", LinearLayout.class);
        viewShouyeKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearlayout_news_search, "field 'linearlayout_news_search' and method 'myOnclick'");
        target.linearlayout_news_search = Utils.castView(view, R.id.linearlayout_news_search, "field 'linearlayout_news_search'", LinearLayout.class);
        viewNewsSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.framelayout_zixun_xiaoxi, "field 'framelayout_zixun_xiaoxi' and method 'myOnclick'");
        target.framelayout_zixun_xiaoxi = Utils.castView(view, R.id.framelayout_zixun_xiaoxi, "field 'framelayout_zixun_xiaoxi'", FrameLayout.class);
        viewZixunXiaoxi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myOnclick(v);
            }
        });
        // These two views only receive a field and no listener, so unbind just nulls them.
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        target.fl_msg = Utils.findRequiredViewAsType(source, R.id.framelayout_count2, "field 'fl_msg'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BottomFragment2_Zx target = this.target;
        // A second unbind call finds target already null and throws instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout_zixun = null;
        target.viewpager_zixun = null;
        target.iv_menu = null;
        target.linearlayout_shouye_kefu = null;
        target.linearlayout_news_search = null;
        target.framelayout_zixun_xiaoxi = null;
        target.tv_msg = null;
        target.fl_msg = null;

        // Removing the listeners stops these views from calling back into a fragment whose fields
        // are now null.
        viewIvMenu.setOnClickListener(null);
        viewIvMenu = null;
        viewShouyeKefu.setOnClickListener(null);
        viewShouyeKefu = null;
        viewNewsSearch.setOnClickListener(null);
        viewNewsSearch = null;
        viewZixunXiaoxi.setOnClickListener(null);
        viewZixunXiaoxi = null;
    }
}
