/*
 * Lets a row's content be dragged left to uncover a view lying beneath it on the right.
 * ViewDragHelper handles touches on the content; each position change goes through dispatchState,
 * which derives closed, open or dragging from the content's left edge and reports transitions to
 * the listener, and onLayout re-places both children from that state. While a drag runs, the
 * layout tells the nearest SwipeParent ancestor to hold off its own gestures and registers itself,
 * so the parent can later call parentHandleGesture to close it.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * 左滑显示删除按钮的布局。
 * 第一个子View是删除区域（靠右放在下层），第二个子View是内容；内容可向左拖动删除区域的宽度。
 */
public class SwipeDeleteFrameLayout extends FrameLayout implements SwipeInterface.SwipeChild {

    /**
     * The three states match the content's left edge at 0, at -deleteWidth, and anywhere between.
     */
    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;
    private static final int STATE_DRAGGING = 2;

    private ViewDragHelper dragHelper;
    private View deleteView;
    private View contentView;
    /**
     * Read from the delete view's measured width on each layout; it bounds the drag and is the
     * open offset.
     */
    private int deleteWidth;
    /**
     * Kept in step by dispatchState and read by onLayout; close() on a view not yet laid out sets
     * it directly.
     */
    private int state = STATE_CLOSE;
    private OnSwipeLayoutListener swipeLayoutListener;

    public interface OnSwipeLayoutListener {
        void onClose(SwipeDeleteFrameLayout swipeDeleteLayout);

        void onOpen(SwipeDeleteFrameLayout swipeDeleteLayout);

        void onDragging(SwipeDeleteFrameLayout swipeDeleteLayout);

        void onStartClose(SwipeDeleteFrameLayout swipeDeleteLayout);

        void onStartOpen(SwipeDeleteFrameLayout swipeDeleteLayout);
    }

    public SwipeDeleteFrameLayout(Context context) {
        super(context);
        init();
    }

    public SwipeDeleteFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeDeleteFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setSwipeLayoutListener(OnSwipeLayoutListener swipeLayoutListener) {
        this.swipeLayoutListener = swipeLayoutListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The parent lays both children out as a normal FrameLayout first; the calls below then
        // override those positions.
        super.onLayout(changed, left, top, right, bottom);
        // With fewer than two children there is nothing to swipe and the child fields stay unset.
        if (getChildCount() < 2) {
            return;
        }
        deleteView = getChildAt(0);
        contentView = getChildAt(1);
        deleteWidth = deleteView.getMeasuredWidth();
        int width = getWidth();
        int height = getHeight();
        // The content keeps its offset across layouts, so an open or half-dragged row stays so.
        int contentLeft = state == STATE_OPEN ? -deleteWidth
                : (state == STATE_DRAGGING ? contentView.getLeft() : 0);
        // The content always spans the full width and the delete view stays fixed at the right
        // edge, so moving the content left uncovers it.
        contentView.layout(contentLeft, 0, contentLeft + width, height);
        deleteView.layout(width - deleteWidth, 0, width, height);
    }

    /**
     * 关闭（收起删除按钮）
     */
    public void close() {
        if (contentView == null || getWidth() == 0) {
            // Not laid out yet: the next layout places the content closed.
            state = STATE_CLOSE;
            return;
        }
        // smoothSlideViewTo returns true when a settle animation has started; computeScroll then
        // drives it frame by frame.
        if (dragHelper.smoothSlideViewTo(contentView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle, which reports positions through onViewPositionChanged,
        // and frames keep being scheduled until the content stops.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper starts intercepting once it sees a drag of the content, so taps still reach
        // the children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here so the helper can track it.
        return true;
    }

    /**
     * 父布局接管手势时收起
     */
    @Override
    public void parentHandleGesture() {
        close();
    }

    private SwipeInterface.SwipeParent findSwipeParent() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof SwipeInterface.SwipeParent)) {
            parent = parent.getParent();
        }
        // Walks up the view tree and returns null when no ancestor is a SwipeParent, which callers
        // check.
        return (SwipeInterface.SwipeParent) parent;
    }

    /**
     * Reports the state change that a new content position means.
     */
    private void dispatchState(int contentLeft) {
        int newState;
        // With a deleteWidth of 120, a left of 0 is closed, -120 is open and -60 is dragging.
        if (contentLeft == 0) {
            newState = STATE_CLOSE;
        } else if (contentLeft == -deleteWidth) {
            newState = STATE_OPEN;
        } else {
            newState = STATE_DRAGGING;
        }
        if (swipeLayoutListener != null) {
            // onDragging fires on every position change, the final one included.
            swipeLayoutListener.onDragging(this);
            if (newState != state) {
                if (newState == STATE_CLOSE) {
                    swipeLayoutListener.onClose(this);
                } else if (newState == STATE_OPEN) {
                    swipeLayoutListener.onOpen(this);
                } else if (state == STATE_CLOSE) {
                    swipeLayoutListener.onStartOpen(this);
                } else if (state == STATE_OPEN) {
                    swipeLayoutListener.onStartClose(this);
                }
            }
        }
        // Saved even with no listener, since onLayout reads it.
        state = newState;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content can be captured, so the delete view never moves.
            return child == contentView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper treat horizontal moves as drags and intercept them.
            return deleteWidth;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between fully open and closed: with a deleteWidth of 120, a left
            // of -200 becomes -120 and 30 becomes 0.
            return Math.max(-deleteWidth, Math.min(0, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dispatchState(left);
            invalidate();
        }

        /**
         * Opens on a fast left fling or when released past half the delete width, else closes.
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            float minVelocity = dragHelper.getMinVelocity();
            // With a deleteWidth of 120, a slow release at left -70 opens and at -50 closes; a
            // fast left fling opens from anywhere and a fast right fling always closes.
            if (xvel < -minVelocity
                    || (xvel <= minVelocity && releasedChild.getLeft() < -deleteWidth / 2)) {
                dragHelper.settleCapturedViewAt(-deleteWidth, 0);
            } else {
                dragHelper.settleCapturedViewAt(0, 0);
            }
            // Starts the frame loop in computeScroll that carries the settle animation.
            ViewCompat.postInvalidateOnAnimation(SwipeDeleteFrameLayout.this);
        }

        /**
         * While the row is dragged the list and its pull-to-refresh keep out of the gesture.
         */
        @Override
        public void onViewDragStateChanged(int dragState) {
            SwipeInterface.SwipeParent swipeParent = findSwipeParent();
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                // Stops ancestors such as the list from taking the rest of the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (swipeParent != null) {
                    swipeParent.setChild(SwipeDeleteFrameLayout.this);
                    swipeParent.disallowGesture();
                }
            } else if (dragState == ViewDragHelper.STATE_IDLE && swipeParent != null) {
                swipeParent.allowGesture();
            }
        }
    }
}
