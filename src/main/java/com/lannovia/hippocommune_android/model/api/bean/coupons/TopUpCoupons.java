package com.lannovia.hippocommune_android.model.api.bean.coupons;

/**
 * A coupon offered with a top-up; the screens read none of its values.
 */
public class TopUpCoupons {
}
