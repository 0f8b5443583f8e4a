/*
 * Gives each subclass screen one loading dialog, created on first use, which showLoading opens and
 * closeLoading dismisses, each call doing nothing when there is nothing to change.
 */
package com.lannovia.hippocommune_android.ui.imp;

import com.lannovia.hippocommune_android.ui.ILoadingView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.pop.LoadingDialog;

/**
 * Base screen with a loading dialog, so that its subclasses fulfil ILoadingView.
 */
public class LoadingActivity extends BaseActivity implements ILoadingView {
    private LoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        // A screen that is already finishing gets no dialog.
        if (isFinishing()) {
            return;
        }
        // Reused after the first call, so repeated calls never stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before the screen is torn down, so an open dialog is not left behind.
        closeLoading();
        super.onDestroy();
    }
}
