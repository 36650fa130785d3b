/*
 * Subclass of the material TabLayout that adds no behaviour: each of its three constructors passes
 * its arguments straight to the matching super constructor.
 */
package com.galvefen.moible.gyrc_ee.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 资讯、消息等页面的标签栏。Tab、OnTabSelectedListener以及setTabsFromPagerAdapter等
 * 均沿用material库的TabLayout。
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
