/*
 * Lets the outer scroll view take upward nested pre-scrolls itself until it reaches its end, and
 * hands every other pre-scroll to the default handling.
 */
package android.support.v4.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

/**
 * 外层优先滚动的NestedScrollView：内部列表向上滚动时，先滚动外层直到外层滚到底，
 * 剩余的距离再交给内部列表；向下滚动时内部列表先回到顶部，再滚动外层。
 */
public class NestedParentScrollView extends NestedScrollView {

    public NestedParentScrollView(Context context) {
        super(context);
    }

    public NestedParentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedParentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // A positive dy drags the content toward its bottom, and canScrollVertically(1) turns
        // false once this view has no room left, so from then on the child gets the whole
        // distance.
        if (dy > 0 && canScrollVertically(1)) {
            int oldScrollY = getScrollY();
            scrollBy(0, dy);
            // Only the distance actually scrolled is reported: with 30 px of room left and dy 50,
            // consumed is 30 and the child scrolls the other 20.
            consumed[1] = getScrollY() - oldScrollY;
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }
}
