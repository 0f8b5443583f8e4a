package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * One page of the user's messages; lastid is the paging cursor for the next request.
 */
public class UserMessageRes extends ListRes<UserMessage> {
}
