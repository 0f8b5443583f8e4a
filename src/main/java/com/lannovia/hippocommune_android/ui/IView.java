package com.lannovia.hippocommune_android.ui;

import android.support.annotation.StringRes;

/**
 * Base contract of every MVP view: feedback to the user and the checks that presenters ask for.
 */
public interface IView {
    void showToast(@StringRes int stringId);

    void showToast(String message);

    boolean isNetConnected();

    /**
     * The server answered "not logged in": the view sends the user to the login screen.
     */
    void needLogin();
}
