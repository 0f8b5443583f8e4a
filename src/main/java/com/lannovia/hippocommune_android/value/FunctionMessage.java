/*
 * Maps each home-screen function entry to a string code, a name string resource, an icon resource
 * and the BaseActivity subclass opened for it. The code is the key that tells entries apart, so a
 * new entry needs a code no other entry uses; the current codes are the letters a to r, then z,
 * plus three words. Values are read through getters, and the matching setters change the one
 * shared instance of that constant.
 */
package com.lannovia.hippocommune_android.value;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.CurrencyActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionLaboratoryActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionMarketActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.LiveActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionExpressActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLiveBillActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionSnacksActivity;
import com.lannovia.hippocommune_android.ui.imp.live.LivesActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;

/**
 * 首页功能Item内容
 */
public enum FunctionMessage {
    /**
     * Codes a to r follow declaration order; MORE takes "z" rather than "s", so the letters
     * between r and z are unused.
     */
    RENT("a", R.string.function_text_rent, R.mipmap.function_rent, LivesActivity.class),
    PAY_RENT("b", R.string.function_text_pay_rent, R.mipmap.function_pay, MyRentActivity.class),
    SNACKS("c", R.string.function_text_snacks, R.mipmap.function_snacks, FunctionSnacksActivity.class),
    BREAKFAST("d", R.string.function_text_breakfast, R.mipmap.function_breakfast, FunctionBreakfastActivity.class),
    EXPRESS("e", R.string.function_text_express, R.mipmap.function_express, FunctionExpressActivity.class),
    CLEAN("f", R.string.function_text_clean, R.mipmap.function_clean, FunctionCleanActivity.class),
    MOVE("g", R.string.function_text_move, R.mipmap.function_move, WebActivity.class),
    OPEN_DOOR("h", R.string.function_text_open_door, R.mipmap.function_open_door, FunctionOpenDoorActivity.class),
    FIX("i", R.string.function_text_fix, R.mipmap.function_repair, FunctionFixActivity.class),
    LEAVE_MESSAGE("j", R.string.function_text_leave_message, R.mipmap.function_leave_message, FunctionLeaveMessageActivity.class),
    LIVE_BILL("k", R.string.function_text_live_bill, R.mipmap.function_ele, FunctionLiveBillActivity.class),
    CURRENCY("l", R.string.function_text_currency, R.mipmap.function_currency, CurrencyActivity.class),
    /**
     * DINNER opens the same class as BREAKFAST, and MIDNIGHT, MARKET and FRUIT all open
     * FunctionMarketActivity, so the class alone does not tell which entry was chosen.
     */
    DINNER("m", R.string.function_text_dinner, R.mipmap.function_dinner, FunctionBreakfastActivity.class),
    MIDNIGHT("n", R.string.function_text_midnight, R.mipmap.function_midnight, FunctionMarketActivity.class),
    MARKET("o", R.string.function_text_market, R.mipmap.function_market, FunctionMarketActivity.class),
    FRUIT("p", R.string.function_text_fruit, R.mipmap.function_fruit, FunctionMarketActivity.class),
    WASH("q", R.string.function_text_wash, R.mipmap.function_wash, FunctionWashActivity.class),
    LABORATORY("r", R.string.function_text_laboratory, R.mipmap.function_laboratory, FunctionLaboratoryActivity.class),
    MORE("z", R.string.function_text_more, R.mipmap.function_more, FunctionListActivity.class),

    /**
     * These three entries use word codes instead of letters; GUIDE and VIP both open
     * FunctionOpenDoorActivity.
     */
    GUIDE("navigation", R.string.function_text_guide, R.mipmap.function_guide, FunctionOpenDoorActivity.class),
    VIP("member", R.string.function_text_vip, R.mipmap.function_vip, FunctionOpenDoorActivity.class),
    CIRCLE("circle", R.string.function_text_circle, R.mipmap.function_circle, LiveActivity.class);

    /**
     * Fields are not final and have public setters; since each enum constant is a single shared
     * instance, a setter changes the value for every caller for the rest of the process.
     */
    private String code; //接口返回参数
    private int nameRes; //Item名称
    private int iconRes; //Item图标
    /**
     * Bounded to BaseActivity subclasses, so it can be used wherever such a class is expected
     * without a cast; every entry here supplies a non-null class.
     */
    private Class<? extends BaseActivity> functionActivity;

    FunctionMessage(String code, int nameRes, int iconRes, Class<? extends BaseActivity> functionActivity) {
        this.code = code;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.functionActivity = functionActivity;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public Class<? extends BaseActivity> getFunctionActivity() {
        return functionActivity;
    }

    public void setFunctionActivity(Class<? extends BaseActivity> functionActivity) {
        this.functionActivity = functionActivity;
    }
}
