package com.lannovia.hippocommune_android.view.TimePickerDialog.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮
 * A vertical list of text items with the current item in the middle between two lines. Dragging
 * or flinging moves the items and the wheel always settles on a whole item; a tap reports the
 * tapped item. With cyclic on, the first item follows the last.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final float DEFAULT_TEXT_SIZE_SP = 16;
    /**
     * Each item is this many times as tall as the text size.
     */
    private static final float ITEM_HEIGHT_SCALE = 2.4f;
    private static final int JUSTIFY_DURATION = 200;
    private static final int DEFAULT_NORMAL_COLOR = 0xFF999999;
    private static final int DEFAULT_SELECTOR_COLOR = 0xFF333333;

    /**
     * What the scroller is doing: nothing, following a finger, flinging, or settling on an item.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_FLING = 2;
    private static final int MODE_JUSTIFY = 3;

    private final List<String> items = new ArrayList<>();
    private int currentItem;
    private boolean cyclic;

    private Paint textPaint;
    private Paint linePaint;
    private int normalColor = DEFAULT_NORMAL_COLOR;
    private int selectorColor = DEFAULT_SELECTOR_COLOR;
    private int itemHeight;

    /**
     * How far, in pixels, the items are moved down from the position where currentItem is exactly
     * in the middle; always within half an item either way.
     */
    private int scrollOffset;
    private int mode = MODE_NONE;
    private boolean scrollingPerformed;
    private Scroller scroller;
    private int lastScrollerY;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastTouchY;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(1);
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
    }

    /**
     * Replaces the items. The current item is kept where it still exists, else moved to the last
     * item; no change is reported.
     */
    public void setItems(List<String> newItems) {
        items.clear();
        items.addAll(newItems);
        currentItem = items.isEmpty() ? 0 : Math.min(currentItem, items.size() - 1);
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * @param animated true to scroll to the item, false to jump to it
     */
    public void setCurrentItem(int index, boolean animated) {
        if (items.isEmpty()) {
            return;
        }
        index = cyclic ? normalize(index) : Math.max(0, Math.min(items.size() - 1, index));
        if (animated) {
            if (index == currentItem && scrollOffset == 0) {
                return;
            }
            scroller.forceFinished(true);
            startScrolling();
            mode = MODE_JUSTIFY;
            lastScrollerY = 0;
            // Items move up (negative) to bring a later item to the middle.
            scroller.startScroll(0, 0, 0, -(index - currentItem) * itemHeight - scrollOffset, JUSTIFY_DURATION);
            invalidate();
        } else {
            scroller.forceFinished(true);
            scrollOffset = 0;
            if (scrollingPerformed) {
                finishScrolling();
            }
            changeCurrentItem(index);
            invalidate();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * @param textSizePx item text size in pixels; the item height follows it
     */
    public void setTextSize(float textSizePx) {
        textPaint.setTextSize(textSizePx);
        itemHeight = Math.max(1, (int) (textSizePx * ITEM_HEIGHT_SCALE));
        requestLayout();
        invalidate();
    }

    /**
     * @param normalColor   colour of the items away from the middle
     * @param selectorColor colour of the middle item and its lines
     */
    public void setTextColor(int normalColor, int selectorColor) {
        this.normalColor = normalColor;
        this.selectorColor = selectorColor;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxTextWidth = 0;
        for (String item : items) {
            maxTextWidth = Math.max(maxTextWidth, (int) textPaint.measureText(item));
        }
        int width = maxTextWidth + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        float centerX = getWidth() / 2f;

        linePaint.setColor(selectorColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        if (items.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        // One more item on each side than fits, so items slide in at the edges while scrolling.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = currentItem + k;
            if (cyclic) {
                index = normalize(index);
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float itemCenterY = centerY + k * itemHeight + scrollOffset;
            boolean selected = Math.abs(itemCenterY - centerY) < itemHeight / 2f;
            textPaint.setColor(selected ? selectorColor : normalColor);
            canvas.drawText(items.get(index), centerX, itemCenterY + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || items.isEmpty()) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch stops a running fling or settle where it is; lifting the finger then
                // settles the wheel instead of counting as a tap.
                scroller.forceFinished(true);
                downY = event.getY();
                lastTouchY = downY;
                mode = scrollingPerformed ? MODE_DRAG : MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (mode != MODE_DRAG && Math.abs(y - downY) > touchSlop) {
                    startScrolling();
                    mode = MODE_DRAG;
                    lastTouchY = y;
                }
                if (mode == MODE_DRAG) {
                    int delta = (int) (y - lastTouchY);
                    // Only the whole pixels used are taken off, so slow moves still add up.
                    lastTouchY += delta;
                    doScroll(delta);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (mode == MODE_DRAG) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        fling(velocityY);
                    } else {
                        justify();
                    }
                } else {
                    onTap(event.getY());
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (scrollingPerformed) {
                    justify();
                }
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mode != MODE_FLING && mode != MODE_JUSTIFY) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollerY;
            lastScrollerY = y;
            if (delta != 0 && doScroll(delta) && mode == MODE_FLING) {
                // A fling that reaches an end of a non-cyclic wheel stops there.
                scroller.forceFinished(true);
            }
        }
        if (scroller.isFinished()) {
            if (mode == MODE_FLING) {
                justify();
            } else {
                finishScrolling();
            }
        } else {
            invalidate();
        }
    }

    /**
     * Moves the items by delta pixels (down when positive) and makes the item nearest the middle
     * the current one.
     *
     * @return true when a non-cyclic wheel was held at its first or last item
     */
    private boolean doScroll(int delta) {
        scrollOffset += delta;
        int moved = 0;
        while (scrollOffset > itemHeight / 2) {
            scrollOffset -= itemHeight;
            moved--;
        }
        while (scrollOffset < -itemHeight / 2) {
            scrollOffset += itemHeight;
            moved++;
        }
        int newItem = currentItem + moved;
        boolean atEnd = false;
        if (cyclic) {
            newItem = normalize(newItem);
        } else {
            int last = items.size() - 1;
            if (newItem < 0 || (newItem == 0 && scrollOffset > 0)) {
                newItem = 0;
                scrollOffset = 0;
                atEnd = true;
            } else if (newItem > last || (newItem == last && scrollOffset < 0)) {
                newItem = last;
                scrollOffset = 0;
                atEnd = true;
            }
        }
        changeCurrentItem(newItem);
        invalidate();
        return atEnd;
    }

    private void fling(int velocityY) {
        mode = MODE_FLING;
        lastScrollerY = 0;
        scroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        invalidate();
    }

    /**
     * Settles the wheel so the current item is exactly in the middle.
     */
    private void justify() {
        if (scrollOffset == 0) {
            finishScrolling();
            return;
        }
        mode = MODE_JUSTIFY;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, -scrollOffset, JUSTIFY_DURATION);
        invalidate();
    }

    private void onTap(float y) {
        int steps = Math.round((y - getHeight() / 2f - scrollOffset) / itemHeight);
        int index = currentItem + steps;
        if (cyclic) {
            index = normalize(index);
        } else if (index < 0 || index >= items.size()) {
            return;
        }
        for (OnWheelClickedListener listener : clickingListeners) {
            listener.onItemClicked(this, index);
        }
    }

    private void startScrolling() {
        if (!scrollingPerformed) {
            scrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        mode = MODE_NONE;
        if (scrollingPerformed) {
            scrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    private void changeCurrentItem(int newItem) {
        if (newItem == currentItem) {
            return;
        }
        int oldItem = currentItem;
        currentItem = newItem;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldItem, newItem);
        }
    }

    private int normalize(int index) {
        int count = items.size();
        return ((index % count) + count) % count;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
