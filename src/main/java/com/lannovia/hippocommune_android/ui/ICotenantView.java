/*
 * Cotenant list with loading, told which list position was deleted.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.Cotenant;

public interface ICotenantView extends IListView<Cotenant>, ILoadingView {

    void onDeleteCotenantSuccess(int position);
}
