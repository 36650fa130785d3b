/*
 * Supplies a ViewPager with four ResumeNewFragment pages, built with the arguments "", "20", "30"
 * and "40", and titles them from the array passed in. Refresh1 to Refresh4 let the host reload a
 * single page. instantiateItem keeps both the fields and the list pointing at whichever fragment
 * instance the FragmentManager actually attached.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvefen.moible.gyrc_ee.fragment.ResumeNewFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;

    /**
     * tabs标题
     */
    private String[] mTabsArray = null;

    /**
     * Field initializers run before the constructor body, so these four fragments already exist
     * when initFragmentList adds them in page order.
     */
    ResumeNewFragment nrf1 = ResumeNewFragment.newInstance("");
    ResumeNewFragment nrf2 = ResumeNewFragment.newInstance("20");
    ResumeNewFragment nrf3 = ResumeNewFragment.newInstance("30");
    ResumeNewFragment nrf4 = ResumeNewFragment.newInstance("40");

    public MessageDetailsViewPagerAdapter(FragmentManager fragmentManager, String[] tabsArray) {
        super(fragmentManager);
        mTabsArray = tabsArray;
        initFragmentList();
    }


    /**
     * 初始化tab列表
     */
    private void initFragmentList() {
        mFragmentList = new ArrayList<Fragment>();
        mFragmentList.add(nrf1);
        mFragmentList.add(nrf2);
        mFragmentList.add(nrf3);
        mFragmentList.add(nrf4);
    }

    /**
     * Each RefreshN calls the fragment currently held in its field, which instantiateItem may have
     * replaced with the attached instance.
     */
    public void Refresh1(){
        nrf1.Refresh();
    }
    public void Refresh2(){
        nrf2.Refresh();
    }
    public void Refresh3(){
        nrf3.Refresh();
    }
    public void Refresh4(){
        nrf4.Refresh();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment already held by the FragmentManager under this
        // position's tag and calls getItem only when none exists. After a restore, the returned
        // object can therefore differ from the one built here. Storing it keeps getItem and the
        // Refresh methods aimed at the live page.
        Object item = super.instantiateItem(container, position);
        if (item instanceof ResumeNewFragment) {
            ResumeNewFragment fragment = (ResumeNewFragment) item;
            mFragmentList.set(position, fragment);
            switch (position) {
                case 0: nrf1 = fragment; break;
                case 1: nrf2 = fragment; break;
                case 2: nrf3 = fragment; break;
                case 3: nrf4 = fragment; break;
                default: break;
            }
        }
        return item;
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
        // mTabsArray must hold at least four titles, one per page, or this index throws.
        return mTabsArray[position];
    }
}
