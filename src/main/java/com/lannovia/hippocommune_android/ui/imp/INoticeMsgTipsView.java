/*
 * View contract through which a presenter pushes the notice message tip text.
 */
package com.lannovia.hippocommune_android.ui.imp;

import com.lannovia.hippocommune_android.ui.IView;

public interface INoticeMsgTipsView extends IView {

    void updateNoticeMsgTips(String noticeMsgTips);
}
