/*
 * Loading view told the new favorite state after it changes.
 */
package com.lannovia.hippocommune_android.ui;

public interface IFavoriteView extends ILoadingView {

    void onFavoriteStatusChanged(boolean isFavorite);
}
