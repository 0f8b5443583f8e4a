/*
 * Plain holder for one year: its name is shown before "年", and its month list becomes that year's
 * single child row.
 */
package com.lannovia.hippocommune_android.view.expandableListView;

import java.util.List;

/**
 * 年：外层分组，名称为年份，下挂该年有记录的月份
 */
public class YearInfo {

    private String name;
    private List<MonthInfo> months;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MonthInfo> getMonths() {
        return months;
    }

    public void setMonths(List<MonthInfo> months) {
        this.months = months;
    }
}
