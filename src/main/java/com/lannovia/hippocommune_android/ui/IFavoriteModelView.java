package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.FavoriteModelRes;

/**
 * The user's favourite room models; a removed favourite is reported by its list position.
 */
public interface IFavoriteModelView extends IListView<FavoriteModelRes.FavoriteModel>, ILoadingView {

    void onDeleteItemSuccess(int position);
}
