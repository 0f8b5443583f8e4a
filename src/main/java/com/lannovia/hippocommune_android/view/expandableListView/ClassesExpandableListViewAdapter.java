/*
 * Adapts a list of MonthInfo for an ExpandableListView. Each month is a group headed by its name
 * plus "月", and each group's children are that month's day records, showing a date and an
 * electricity value. Rows are reused through convertView, and all ids are plain positions, so
 * hasStableIds is false.
 */
package com.lannovia.hippocommune_android.view.expandableListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.ElectricityInfo;

import java.util.List;

/**
 * 内层列表：分组为一年中的各月，子项为该月每日用电
 */
public class ClassesExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<MonthInfo> mList;

    public ClassesExpandableListViewAdapter(Context mContext, List<MonthInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getGroupCount() {
        // A null list shows no groups. getChildrenCount likewise treats a month whose day records
        // are null as having no children, so that month expands empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ElectricityInfo.DataBean> dayRecords = mList.get(groupPosition).getDayRecords();
        return dayRecords == null ? 0 : dayRecords.size();
    }

    @Override
    public MonthInfo getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public ElectricityInfo.DataBean getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getDayRecords().get(childPosition);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_month, parent, false);
        }
        TextView tvMonth = convertView.findViewById(R.id.tv_month);
        // A month named "3" shows as "3月".
        tvMonth.setText(getGroup(groupPosition).getName() + "月");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_day, parent, false);
        }
        ElectricityInfo.DataBean bean = getChild(groupPosition, childPosition);
        TextView tvDate = convertView.findViewById(R.id.tv_date);
        TextView tvElectricity = convertView.findViewById(R.id.tv_electricity);
        tvDate.setText(bean.getDate());
        tvElectricity.setText(bean.getElectricity());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
