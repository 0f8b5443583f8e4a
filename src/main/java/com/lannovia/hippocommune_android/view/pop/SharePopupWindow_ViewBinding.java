/*
 * Connects a SharePopupWindow to four tappable views under a root view: cancel and three share
 * targets. Each one is routed to its own handler on the popup: onCancelClick, onWeChatClick,
 * onFriendsClick and onWeiBoClick. No view is stored into the popup itself. The binding keeps the
 * four views so that unbind can strip their listeners and drop its reference to the popup.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * 分享的pop
 */

public class SharePopupWindow_ViewBinding implements Unbinder {
    private SharePopupWindow target;

    /**
     * Each view is held here only so its listener can be removed later, since the popup has no
     * fields for them.
     */
    private View cancelView;
    private View weChatView;
    private View friendsView;
    private View weiBoView;

    @UiThread
    public SharePopupWindow_ViewBinding(final SharePopupWindow target, View source) {
        this.target = target;

        cancelView = Utils.findRequiredView(source, R.id.text_cancel_dialog_share, "method 'onCancelClick'");
        // The debouncing listener ignores a tap that comes while an earlier one is still being
        // debounced, so a rapid repeat does not call the handler again. The anonymous class
        // captures target, which is why unbind must remove it.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        weChatView = Utils.findRequiredView(source, R.id.linear_share_we_chat_dialog_share, "method 'onWeChatClick'");
        weChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeChatClick();
            }
        });
        friendsView = Utils.findRequiredView(source, R.id.linear_share_friend_dialog_share, "method 'onFriendsClick'");
        friendsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFriendsClick();
            }
        });
        weiBoView = Utils.findRequiredView(source, R.id.linear_share_wei_bo_dialog_share, "method 'onWeiBoClick'");
        weiBoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeiBoClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePopupWindow target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        weChatView.setOnClickListener(null);
        weChatView = null;
        friendsView.setOnClickListener(null);
        friendsView = null;
        weiBoView.setOnClickListener(null);
        weiBoView = null;
    }
}
