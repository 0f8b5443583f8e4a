/*
 * Defines the personal-center entries, each pairing a name string resource and an icon resource
 * with the activity class opened for it. Callers read the three values through getters; the
 * setters change the shared constant for all callers.
 */
package com.lannovia.hippocommune_android.value;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.CouponsActivity;
import com.lannovia.hippocommune_android.ui.imp.CurrencyActivity;
import com.lannovia.hippocommune_android.ui.imp.LiveOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.MyLiveCircleActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.home.HousekeeperActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyAppointmentActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyFavoriteActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyReserveActivityV2;

/**
 * 个人中心功能信息
 */
public enum PersonalFunctionMessage {
    LIVE_ORDER(R.string.personal_function_live_order, R.mipmap.personal_live_order,
            LiveOrderActivity.class),
    /**
     * MyRentActivity is also the target of PAY_RENT in FunctionMessage, and CURRENCY below shares
     * CurrencyActivity with that enum's CURRENCY entry, so one screen serves both menus.
     */
    RENT(R.string.personal_function_rent, R.mipmap.personal_rent,
            MyRentActivity.class),
    APPOINTMENT(R.string.personal_function_appointment, R.mipmap.personal_appointment,
            MyAppointmentActivity.class),
    CURRENCY(R.string.personal_function_currency, R.mipmap.personal_currency,
            CurrencyActivity.class),
    /**
     * The only entry built with a null activity; code that opens an entry from getActivity must
     * check for null before using the class.
     */
    DEPOSIT(R.string.personal_function_deposit, R.mipmap.personal_deposit,
            null),
    EARNEST(R.string.personal_function_earnest, R.mipmap.personal_earnest,
            MyReserveActivityV2.class),
    PANDA_CIRCLE(R.string.personal_function_panda_circle, R.mipmap.personal_panda_circle,
            MyLiveCircleActivity.class),
    FAVORITES(R.string.personal_function_favorites, R.mipmap.personal_favorites,
            MyFavoriteActivity.class),
    COUPONS(R.string.personal_function_coupons, R.mipmap.personal_coupons,
            CouponsActivity.class),
    HOUSEKEEPER(R.string.personal_function_housekeeper, R.mipmap.personal_housekeeper,
            HousekeeperActivity.class);


    private int nameRes;
    private int iconRes;
    /**
     * Unlike FunctionMessage, these entries carry no code string, so an entry is identified only
     * by the constant itself or its ordinal.
     */
    private Class<? extends BaseActivity> activity;

    PersonalFunctionMessage(int nameRes, int iconRes, Class<? extends BaseActivity> activity) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.activity = activity;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public Class<? extends BaseActivity> getActivity() {
        return activity;
    }

    public void setActivity(Class<? extends BaseActivity> activity) {
        this.activity = activity;
    }
}
