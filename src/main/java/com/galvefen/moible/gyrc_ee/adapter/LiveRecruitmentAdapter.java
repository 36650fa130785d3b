/*
 * Supplies three fixed pages to a ViewPager. The constructor creates the interest, scan and offer
 * fragments in that order, getItem hands them out by index, and tab titles come from the array
 * passed in. instantiateItem records each fragment the superclass returns, so callers can fetch a
 * live page with getCurrentFragment.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galvefen.moible.gyrc_ee.fragment.HaveBeenGivenOfferFragment;
import com.galvefen.moible.gyrc_ee.fragment.InterestMeFragment;
import com.galvefen.moible.gyrc_ee.fragment.ScanMeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRecruitmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragmentList;
    private String[] mTabsArray = null;
    private Map<Integer, Fragment> map = new HashMap<>();

    /**
     * titles must have at least three entries, because getPageTitle indexes it by page position.
     */
    public LiveRecruitmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.mTabsArray = titles;
        initFragmentList();
    }

    // 数据集合初始化
    private void initFragmentList() {
        mFragmentList = new ArrayList<>();
        InterestMeFragment interestMeFragment = new InterestMeFragment();
        ScanMeFragment scanMeFragment = new ScanMeFragment();
        HaveBeenGivenOfferFragment haveBeenGivenOfferFragment = new HaveBeenGivenOfferFragment();
        mFragmentList.add(interestMeFragment);
        mFragmentList.add(scanMeFragment);
        mFragmentList.add(haveBeenGivenOfferFragment);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabsArray[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return an existing fragment from its FragmentManager rather than the
        // list's instance, so the map keeps the one actually attached for that page.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        map.put(position, fragment);
        return fragment;
    }

    /**
     * Returns null for a position that has not been instantiated yet.
     */
    public Fragment getCurrentFragment(int position) {
        return map.get(position);
    }
}
