/*
 * Draws a copy of the current section's header over the top of the list after the rows are drawn,
 * and slides it up as the next section's header row arrives. dispatchDraw unwraps the adapter,
 * finds the section of the first visible data row, asks the adapter for a header view only when
 * that section changes, measures it to the list's inner width and draws it at an offset.
 * setAdapter clears the cached header so a view from an old adapter is not reused.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * 分组标题固定在顶部的ListView。
 * 适配器实现PinnedSectionedHeaderAdapter（如SectionedBaseAdapter）时，当前第一个可见项所在分组的标题画在列表顶部，
 * 下一个分组的标题到达顶部时把它向上推走；其他适配器按普通ListView显示。
 */
public class PinnedHeaderListView extends ListView {

    /**
     * What the list needs of a sectioned adapter to draw the pinned header.
     */
    public interface PinnedSectionedHeaderAdapter {
        boolean isSectionHeader(int position);

        int getSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);
    }

    /**
     * The header view last returned by the adapter, kept with the section it shows and passed back
     * as convertView.
     */
    private View headerView;
    /**
     * -1 means no section yet, so the first draw always asks the adapter for a header.
     */
    private int headerSection = -1;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        headerView = null;
        headerSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The pinned header is drawn after the children, so it sits on top of the rows beneath it.
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        // ListView wraps the adapter when list header or footer views are added; the wrapped
        // adapter is the one that knows the sections.
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        if (!(adapter instanceof PinnedSectionedHeaderAdapter) || adapter.getCount() == 0
                || getChildCount() == 0) {
            return;
        }
        PinnedSectionedHeaderAdapter sectionedAdapter = (PinnedSectionedHeaderAdapter) adapter;
        // List header views come before the adapter's rows, so their count is subtracted to get an
        // adapter position; a negative result means a list header is at the top and nothing is
        // pinned.
        int firstPosition = getFirstVisiblePosition() - getHeaderViewsCount();
        if (firstPosition < 0 || firstPosition >= adapter.getCount()) {
            return;
        }
        // The section's own header row is at the very top: nothing needs pinning.
        if (sectionedAdapter.isSectionHeader(firstPosition) && getChildAt(0).getTop() == 0) {
            return;
        }
        int section = sectionedAdapter.getSectionForPosition(firstPosition);
        // A fresh header is requested when the section changes; the view is reused as convertView.
        if (section != headerSection || headerView == null) {
            headerView = sectionedAdapter.getSectionHeaderView(section, headerView, this);
            headerSection = section;
        }
        if (headerView == null) {
            return;
        }
        // Measured on every draw, so the header follows width changes of the list.
        measureHeader();

        // The next section's header pushes the pinned one up as it reaches it.
        int offset = 0;
        // Only the first section header row below the top row matters. With a header height of 40
        // and that row's top at 25, offset is -15 and the pinned header moves 15 px up; a top of
        // 40 or more leaves it in place.
        for (int i = 1; i < getChildCount(); i++) {
            int position = firstPosition + i;
            if (position < adapter.getCount() && sectionedAdapter.isSectionHeader(position)) {
                int top = getChildAt(i).getTop();
                if (top < headerView.getHeight()) {
                    offset = top - headerView.getHeight();
                }
                break;
            }
        }

        int saveCount = canvas.save();
        // Padding is applied by hand because the header is not a child of the list; the clip keeps
        // it inside the padded width and its own height.
        canvas.translate(getPaddingLeft(), offset + getPaddingTop());
        canvas.clipRect(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(), headerView.getHeight());
        headerView.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    private void measureHeader() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec;
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // A fixed layout height is used exactly; otherwise, with no params or a wrap_content or
        // match_parent height, which are not above 0, the header takes its natural height.
        if (params != null && params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        headerView.measure(widthSpec, heightSpec);
        // Laid out at 0,0 because dispatchDraw positions it by translating the canvas.
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }
}
