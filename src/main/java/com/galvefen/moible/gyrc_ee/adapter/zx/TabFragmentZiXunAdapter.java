/*
 * Gives a ViewPager its pages and tab titles from two parallel lists that share the same index.
 * recreateItems swaps in both lists and notifies the pager. getItemPosition then decides which
 * existing pages survive that change.
 */
package com.galvefen.moible.gyrc_ee.adapter.zx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 资讯栏目页。保存调用方传入的列表本身，调用方清空并重新填充后调用notifyDataSetChanged即可。
 */
public class TabFragmentZiXunAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TabFragmentZiXunAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Both lists are stored as given, not copied. titles needs at least as many entries as
     * fragments, or getPageTitle throws for the extra pages.
     */
    public void recreateItems(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * 仍在列表中的页面保留，重新获取栏目后换成的新页面全部重建
     */
    @Override
    public int getItemPosition(Object object) {
        // indexOf relies on Fragment.equals, which compares identity. A fragment that is still in
        // the list reports its current index and is kept, while one that is gone gets
        // POSITION_NONE, so the pager destroys it.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
