package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;

/**
 * The user's favourite activities, paged like every other list.
 */
public interface IFavoriteActivityView extends IListView<ActivityX> {
}
