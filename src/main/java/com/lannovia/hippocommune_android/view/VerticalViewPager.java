/*
 * Horizontal ViewPager turned vertical. Touch coordinates are swapped between the axes before the
 * base class sees them, so vertical drags read as horizontal swipes. A page transformer then
 * cancels the base horizontal slide and moves pages along Y instead.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 实现竖向的ViewPager
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // true asks for reverse drawing order; the transformer does the repositioning.
        setPageTransformer(true, new VerticalPageTransformer());
        // Turns off the over-scroll edge effect, which would otherwise follow the base class's
        // horizontal axis.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Scales each coordinate by the ratio of the two sides. In a 1080x1920 view, (540, 480)
     * becomes (270, 960), and applying the swap again gives back (540, 480).
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        swapXY(event); // return touch coordinates to original reference frame for any child views
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            if (position < -1) {
                // [-Infinity,-1)
                // This page is way off-screen.
                view.setAlpha(0);
            } else if (position <= 1) {
                // [-1,1]
                view.setAlpha(1);

                // Cancels the base horizontal offset. At position 0.5 the page moves back by half
                // its width and down by half its height.
                view.setTranslationX(view.getWidth() * -position);
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);
            } else {
                // (1,+Infinity]
                // This page is way off-screen.
                view.setAlpha(0);
            }
        }

    }
}
