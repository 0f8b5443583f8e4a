/*
 * Reports an upload's failure, or its success with a key.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 上传合同
 */

public interface UpLoadView extends ILoadingView {

    void uploadError();

    void upLoadSuccess(String key);
}
