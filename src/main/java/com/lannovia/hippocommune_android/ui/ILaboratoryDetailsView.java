/*
 * Loading view given the non-null laboratory whose details were loaded.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.laboratory.Laboratory;

public interface ILaboratoryDetailsView extends ILoadingView {

    void onLoadDetailsSuccess(@NonNull Laboratory laboratory);
}
