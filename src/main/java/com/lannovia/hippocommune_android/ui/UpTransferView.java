/*
 * Reports whether an uploaded transfer image succeeded or failed.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 转账图成功失败
 */

public interface UpTransferView extends ILoadingView {

    void upTransferSuccess();

    void upTransferError();

}
