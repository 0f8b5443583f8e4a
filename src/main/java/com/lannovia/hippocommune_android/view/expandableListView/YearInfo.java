package com.lannovia.hippocommune_android.view.expandableListView;

import java.util.List;

/**
 * 年：外层分组，名称为年份，下挂该年有记录的月份
 */
public class YearInfo {

    private String name;
    private List<MonthInfo> classList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MonthInfo> getClassList() {
        return classList;
    }

    public void setClassList(List<MonthInfo> classList) {
        this.classList = classList;
    }
}
