/*
 * Builds a two-level list. Each YearInfo is an outer group, and its single child row is a nested
 * MonthListView backed by a new ClassesExpandableListViewAdapter over that year's months. When a
 * collapsed month inside is clicked, the registered OnGroupClick gets the month list, the inner
 * adapter and both positions, so the caller can fill that month's records and refresh that
 * adapter. The listener field is read at click time, so it may be set after the rows exist.
 */
package com.lannovia.hippocommune_android.view.expandableListView;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

import java.util.List;

/**
 * 外层列表：分组为年，每年只有一个子项，即该年各月组成的内层列表。
 * 点开内层某月时通过 OnGroupClick 通知外部去加载该月数据。
 */
public class SimpleExpandableListViewAdapter extends BaseExpandableListAdapter {

    private List<YearInfo> mList;
    private FragmentActivity mContext;
    /**
     * May stay null, in which case months still expand but no callback runs.
     */
    private OnGroupClick onGroupClick;

    public SimpleExpandableListViewAdapter(List<YearInfo> mList, FragmentActivity mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // 每年一个子项：月份列表
        return 1;
    }

    @Override
    public YearInfo getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public List<MonthInfo> getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because each year has exactly one child. The list returned is
        // the same one handed to the inner adapter, so records added to it in the callback are
        // what that adapter shows after a refresh.
        return mList.get(groupPosition).getMonths();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_year, parent, false);
        }
        TextView tvYear = convertView.findViewById(R.id.tv_year);
        tvYear.setText(getGroup(groupPosition).getName() + "年");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MonthListView monthListView;
        // A recycled MonthListView is reused, but it still gets a fresh adapter and listener for
        // this year's months.
        if (convertView instanceof MonthListView) {
            monthListView = (MonthListView) convertView;
        } else {
            monthListView = new MonthListView(mContext);
            // AbsListView.LayoutParams because the row sits directly inside the outer list: full
            // width, with the height taken from the measure override below.
            monthListView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final List<MonthInfo> monthInfos = getChild(groupPosition, childPosition);
        final ClassesExpandableListViewAdapter childAdapter = new ClassesExpandableListViewAdapter(mContext, monthInfos);
        monthListView.setAdapter(childAdapter);
        monthListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int monthPosition, long id) {
                // 只在展开时加载，收起不请求
                if (!parent.isGroupExpanded(monthPosition) && onGroupClick != null) {
                    onGroupClick.onGroupClick(monthInfos, childAdapter, groupPosition, monthPosition);
                }
                return false;
            }
        });
        return monthListView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void setOnGroupClickListener(OnGroupClick onGroupClick) {
        this.onGroupClick = onGroupClick;
    }

    public interface OnGroupClick {
        /**
         * @param monthInfos    该年的月份
         * @param adapter       月份列表的 adapter，数据到达后刷新它
         * @param groupPosition 年的位置
         * @param childPosition 月的位置
         */
        void onGroupClick(List<MonthInfo> monthInfos, ClassesExpandableListViewAdapter adapter, int groupPosition, int childPosition);
    }

    /**
     * 嵌在外层列表里的月份列表，按全部内容的高度测量，否则只显示一行
     */
    private static class MonthListView extends ExpandableListView {

        MonthListView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Shifting by 2 keeps the size inside the 30 bits a MeasureSpec has for it, since its
            // top two bits hold the mode.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }
}
