/*
 * Turns pages on a timer. scrollTask is posted on the view's own queue and posts itself again
 * after each page turn. startAutoScroll and stopAutoScroll set isAutoScroll and add or remove the
 * task. While isAutoScroll is set, touches pause and restart the timer, and detaching from the
 * window removes the task.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的横向ViewPager：startAutoScroll后每隔interval毫秒翻到下一页，到最后一页后回到第一页
 */
public class AutoScrollHorizontalViewPager extends ViewPager {

    private static final int DEFAULT_INTERVAL = 3000;

    private int interval = DEFAULT_INTERVAL;
    private boolean isAutoScroll = false;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            // interval is read at each post, so a value from setInterval takes effect from the
            // next turn without a restart.
            postDelayed(this, interval);
        }
    };

    public AutoScrollHorizontalViewPager(Context context) {
        super(context);
    }

    public AutoScrollHorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param interval 翻页间隔，单位毫秒
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Calling it again restarts the countdown instead of adding a second timer.
     */
    public void startAutoScroll() {
        isAutoScroll = true;
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        removeCallbacks(scrollTask);
    }

    /**
     * With fewer than two pages nothing moves.
     */
    private void scrollToNext() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() < 2) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            // Wrapping jumps without animation. With 3 pages, item 2 gives next = 3, which is not
            // below 3, so item 0 is shown.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    /**
     * The timer pauses while a finger is down, so a page does not move under the user's drag.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(scrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(scrollTask);
                // Each lift restarts a full interval, so the next turn comes interval milliseconds
                // after the finger leaves.
                postDelayed(scrollTask, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // isAutoScroll stays true, so after reattaching nothing moves until startAutoScroll or a
        // lifted touch posts the task again.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
