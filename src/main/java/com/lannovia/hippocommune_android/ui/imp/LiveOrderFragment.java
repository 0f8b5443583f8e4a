/*
 * Base for the order-list fragments hosted by LiveOrderActivity. Dialog confirmations go to
 * currentFragment, which subclasses must assign before one arrives, and each subclass defines how
 * all of its tabs refresh.
 */
package com.lannovia.hippocommune_android.ui.imp;

import com.lannovia.hippocommune_android.ui.ILiveOrderListFragmentView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;

/**
 * 我的订单列表基类
 *
 */

public abstract class LiveOrderFragment extends BaseFragment {

    protected ILiveOrderListFragmentView currentFragment;

    public void onMessageDialogConfirm(String orderID) {
        currentFragment.onMessageDialogConfirm(orderID);
    }

    public abstract void refreshAllTabData();  // 刷新当前显示的fragment
}
