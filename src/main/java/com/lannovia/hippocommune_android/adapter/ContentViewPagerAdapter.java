/*
 * Supplies the pages of a ViewPager from a fixed fragment list, with the page count taken from
 * that list's size. It also keeps a parallel list of tab views that callers fetch by index through
 * getTabView. Pages have no titles, and finishUpdate only defers to FragmentPagerAdapter.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ContentViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * Not checked against fragments; getTabView with an index beyond this list's size throws
     * IndexOutOfBoundsException.
     */
    private List<View> views;

    public ContentViewPagerAdapter(FragmentManager fm, List<View> views, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.views = views;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    public View getTabView(int index) {
        return views.get(index);
    }
}
