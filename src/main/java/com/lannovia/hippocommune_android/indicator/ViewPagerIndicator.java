/*
 * Base for pager indicators. setupWithViewPager stores the pager and the item list, registers a
 * page listener, and reports the list size to onCountChanged, and subclasses render the count and
 * the selection. notifyDataSetChanged reports the size again after the list changes and requires
 * setup first. The list is kept by reference, so its size is read at each call.
 */
package com.lannovia.hippocommune_android.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.List;

public abstract class ViewPagerIndicator extends RelativeLayout{

    protected ViewPager mViewPager;
    private List<?> mDataList;

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setupWithViewPager(ViewPager viewPager, final List<?> dataList) {
        this.mViewPager = viewPager;
        this.mDataList = dataList;
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrollStateChanged(int state) {}
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                // The modulo maps pager positions that repeat over the list back onto list
                // indexes. For example, position 7 with 3 items selects index 1, and an empty list
                // maps to 0 to avoid dividing by zero.
                onSelectPositionChanged(dataList.size() == 0 ? 0 : position % dataList.size());
            }
        });

        onCountChanged(mDataList.size());
    }

    public void notifyDataSetChanged() {
        if (mViewPager == null) throw new RuntimeException("you need invoke setupWithViewPager");
        onCountChanged(mDataList.size());
    }

    protected abstract void onCountChanged(int count);
    protected abstract void onSelectPositionChanged(int position);

    /**
     * Before setupWithViewPager the list is null, so this call throws a NullPointerException.
     */
    public int getCount(){
        return mDataList.size();
    }
}
