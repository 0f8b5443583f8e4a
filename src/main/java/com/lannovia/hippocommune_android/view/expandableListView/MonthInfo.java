/*
 * Plain holder for one month: its name is shown before "月" in the month row, and its day records
 * are counted as none while the list is null.
 */
package com.lannovia.hippocommune_android.view.expandableListView;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.ElectricityInfo;

import java.util.List;

/**
 * 月：内层分组，名称为月份，下挂该月每日用电记录
 */
public class MonthInfo {

    private String name;
    private List<ElectricityInfo.DataBean> dayRecords;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ElectricityInfo.DataBean> getDayRecords() {
        return dayRecords;
    }

    public void setDayRecords(List<ElectricityInfo.DataBean> dayRecords) {
        this.dayRecords = dayRecords;
    }
}
