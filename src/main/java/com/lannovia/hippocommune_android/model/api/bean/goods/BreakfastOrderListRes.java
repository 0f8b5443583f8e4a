package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * Response wrapper for one page of breakfast orders. lastid is the paging key for the next page.
 */
public class BreakfastOrderListRes extends ListRes<BreakfastOrder> {
}
