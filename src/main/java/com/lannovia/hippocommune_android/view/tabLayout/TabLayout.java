/*
 * Builds one equal-width tab per page of a ViewPager inside a horizontal scroll view and keeps the
 * tabs and pages in step. A tab click sets the pager's current item, and the pager's selection
 * callback marks the matching tab selected. Its scroll callback stores the page position and
 * fraction that onDraw uses to slide the indicator line. setupWithViewPager must be called after
 * the pager has its adapter, because tabs are built once from the adapter's count and titles; a
 * later call rebuilds them from scratch.
 */
package com.lannovia.hippocommune_android.view.tabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 与ViewPager联动的标签栏：每页一个等宽标签（默认显示页标题，可用Tab.setCustomView换成自定义视图），
 * 点击标签切换页面，选中的标签处于selected状态，下方指示线跟随页面滑动。
 */
public class TabLayout extends HorizontalScrollView {

    private LinearLayout tabStrip;
    private List<Tab> tabs = new ArrayList<>();
    private ViewPager viewPager;

    private Paint indicatorPaint;
    private int indicatorHeight;
    /**
     * Page at the left of the current scroll and the fraction (0 to 1) toward the next page, as
     * the pager last reported them. onDraw reads both.
     */
    private int scrollPosition;
    private float scrollOffset;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrollPosition = position;
            scrollOffset = positionOffset;
            // Redraws so the indicator follows every scroll step, not only completed page changes.
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    /**
     * 一个标签
     */
    public class Tab {

        private FrameLayout tabView;

        private Tab(FrameLayout tabView) {
            this.tabView = tabView;
        }

        /**
         * 用view替换标签的默认标题视图
         */
        public void setCustomView(View view) {
            tabView.removeAllViews();
            if (view != null) {
                // A view may have only one parent, so it is detached from any earlier parent
                // before being added here.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                tabView.addView(view, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER));
                // The selected state is passed on to the new view.
                view.setSelected(tabView.isSelected());
            }
        }
    }

    public TabLayout(Context context) {
        super(context);
        init(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the scroll view's width, so the weighted tabs
        // divide the full width instead of collapsing.
        setFillViewport(true);
        // A view group skips onDraw by default; without this call the indicator would never be
        // drawn.
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorPaint = new Paint();
        indicatorPaint.setColor(getResources().getColor(R.color.colorPrimary));
        indicatorHeight = DisplayUtils.dip2px(context, 2);
        setMinimumHeight(DisplayUtils.dip2px(context, 40));
    }

    /**
     * 与viewPager关联：按其适配器的页数建立标签，之后标签和页面互相联动
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Drops the listener from a previous pager so that pager no longer moves these tabs.
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        tabStrip.removeAllViews();
        tabs.clear();
        // A null pager leaves the layout with no tabs and no listener.
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageChangeListener);
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gives no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(adapter.getPageTitle(i), i);
        }
        // Starts the indicator under the pager's current page with no offset.
        scrollPosition = pager.getCurrentItem();
        scrollOffset = 0;
        selectTab(pager.getCurrentItem());
    }

    private void addTab(CharSequence title, final int position) {
        FrameLayout tabView = new FrameLayout(getContext());
        TextView titleText = new TextView(getContext());
        titleText.setText(title);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(getResources().getColor(R.color.textPrimary));
        tabView.addView(titleText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        // Width 0 with weight 1 gives every tab the same share of the strip. For example, three
        // tabs on a 360 px strip are 120 px each.
        tabStrip.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabs.add(new Tab(tabView));
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            // A position outside the tab list leaves every tab unselected.
            tabs.get(i).tabView.setSelected(i == position);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        // Out-of-range indexes return null rather than throwing.
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    /**
     * The indicator sits under the current tab and slides toward the next one with the page.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips the indicator when there are no tabs or the pager reports a page beyond the built
        // tabs.
        if (tabs.isEmpty() || scrollPosition >= tabs.size()) {
            return;
        }
        View current = tabs.get(scrollPosition).tabView;
        float left = current.getLeft();
        float right = current.getRight();
        if (scrollOffset > 0 && scrollPosition + 1 < tabs.size()) {
            View next = tabs.get(scrollPosition + 1).tabView;
            // Moves each edge toward the next tab by the offset. With the current tab at 0–120,
            // the next at 120–240 and an offset of 0.25, the line spans 30 to 150.
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        // The line is indicatorHeight pixels tall along the bottom edge of the layout.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
