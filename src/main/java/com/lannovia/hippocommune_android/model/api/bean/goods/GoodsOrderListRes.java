package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * Response wrapper for one page of goods orders. lastid is the paging key for the next page.
 */
public class GoodsOrderListRes extends ListRes<GoodsOrder> {
}
