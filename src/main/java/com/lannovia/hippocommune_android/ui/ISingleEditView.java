package com.lannovia.hippocommune_android.ui;

/**
 * Edits one text value; updateSuccess receives the value the server accepted.
 */
public interface ISingleEditView extends ILoadingView {

    void updateSuccess(String value);
}
