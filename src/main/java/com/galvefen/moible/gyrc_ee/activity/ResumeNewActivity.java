/*
 * Shows a tabbed pager of received resumes. The tab titles come from the tabsArrayResumeNotified
 * string array and are handed to MessageDetailsViewPagerAdapter, which supplies the pages.
 * onCreate must run initData before initEvent, because the adapter is built from mTabsArray. It
 * must also run initView first, because initEvent uses the ViewPager and TabLayout that initView
 * looks up. Selecting a tab calls the adapter's matching RefreshN method, and the first tab is
 * refreshed once directly when the pager is set up.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.MessageDetailsViewPagerAdapter;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.galvefen.moible.gyrc_ee.view.tablayout.TabLayout;

/**
 * 简历-新收简历
 */
public class ResumeNewActivity extends BaseAppCompatActivity {
    private ImageView mImageViewClose;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private MessageDetailsViewPagerAdapter mVPAdapter;
    /**
     * Stays null until initData fills it from resources.
     */
    public String[] mTabsArray = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        initData();
        initView();
        initEvent();
    }

    private void initEvent() {

        mVPAdapter = new MessageDetailsViewPagerAdapter(getSupportFragmentManager(), mTabsArray);
        mViewPager.setAdapter(mVPAdapter);

        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first page is refreshed here by hand; the tab listener is only added afterwards.
        mVPAdapter.Refresh1();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 3 map to Refresh1 to Refresh4; any further position does nothing.
                switch (tab.getPosition()){
                    case 0:
                        mVPAdapter.Refresh1();
                        break;
                    case 1:
                        mVPAdapter.Refresh2();
                        break;
                    case 2:
                        mVPAdapter.Refresh3();
                        break;
                    case 3:
                        mVPAdapter.Refresh4();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ExpandUtil.expandTouchRegion(mImageViewClose,100);
    }

    private void initData() {
        mTabsArray = getResources().getStringArray(R.array.tabsArrayResumeNotified);
    }

    private void initView() {
        mImageViewClose = findViewById(R.id.iv_message_back);
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps one page on each side of the current one alive, so neighbouring tabs are not
        // rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(1);
    }
}
