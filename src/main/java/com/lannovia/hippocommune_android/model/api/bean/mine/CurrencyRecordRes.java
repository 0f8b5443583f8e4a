package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * One page of currency records; lastid is the paging cursor for the next request.
 */
public class CurrencyRecordRes extends ListRes<CurrencyRecord> {
}
