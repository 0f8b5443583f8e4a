/*
 * Leaves a gap after each list item and paints it. getItemOffsets picks the gap sides from the
 * layout manager, and onDraw asks it again for every visible child, so the painted strips match
 * the space left.
 */
package com.lannovia.hippocommune_android.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间隔：在每个item之后留出dividerWidth的间隔并用dividerColor填充。
 * 竖向列表留在item下方，横向列表留在右方，网格在右方和下方都留。
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    /**
     * The width is in px and is 1 until setDividerWidth is called; the paint keeps its default
     * colour until setDividerColor is called.
     */
    private int dividerWidth = 1;

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    /**
     * @param width 间隔宽度，单位px
     */
    public void setDividerWidth(int width) {
        dividerWidth = width;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager is tested first because it is a LinearLayoutManager too and would
        // otherwise be treated as a plain list.
        if (manager instanceof GridLayoutManager) {
            outRect.set(0, 0, dividerWidth, dividerWidth);
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, dividerWidth, 0);
        } else {
            // Vertical linear lists, other layout managers and a missing manager all get a bottom
            // gap.
            outRect.set(0, 0, 0, dividerWidth);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (offsets.right > 0) {
                // The strip reaches down to bottom plus the bottom gap, so a grid's corner square
                // is filled too. With width 2 and a child spanning x 0..100 and y 0..50, it covers
                // x 100..102 and y 0..52.
                c.drawRect(right, top, right + offsets.right, bottom + offsets.bottom, paint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(left, bottom, right, bottom + offsets.bottom, paint);
            }
        }
    }
}
