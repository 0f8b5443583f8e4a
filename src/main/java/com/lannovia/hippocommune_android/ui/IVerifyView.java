package com.lannovia.hippocommune_android.ui;

/**
 * 认证-页面View
 */

public interface IVerifyView extends ILoadingView {


}
