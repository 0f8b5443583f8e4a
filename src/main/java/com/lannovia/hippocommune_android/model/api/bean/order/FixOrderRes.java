package com.lannovia.hippocommune_android.model.api.bean.order;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * 报修订单列表 返回参数
 */
public class FixOrderRes extends ListRes<FixOrder> {
}
