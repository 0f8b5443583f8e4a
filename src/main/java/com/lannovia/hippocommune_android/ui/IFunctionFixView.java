/*
 * Loading view for a repair request form. It gets the non-null form setup, the selectable time
 * slots, commit success, and an error message with button text.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.function.FixInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.TimeInfo;

import java.util.List;

public interface IFunctionFixView extends ILoadingView{
    void initFixForm(@NonNull FixInitRes.FixInit message);
    void commitSuccess();
    void getSeliceTime(List<TimeInfo.DataBean> timeInfo);
    void loadError(String message, String btnText);
}
