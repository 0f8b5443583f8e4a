package com.lannovia.hippocommune_android.model.api.bean.order;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * 保洁订单列表 返回参数
 */
public class CleanOrderRes extends ListRes<CleanOrder> {
}
