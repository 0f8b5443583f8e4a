/*
 * Wires four views of the share layout to handlers through ButterKnife. Three of them each forward
 * to one OnShareClickListener method and leave the popup open, and the fourth, cancel, dismisses
 * it. With no listener set, the three share views do nothing when tapped.
 */
package com.lannovia.hippocommune_android.view.pop;

import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;

/**
 * 分享的pop：微信、朋友圈、微博三个去处，点击只通知监听者，由监听者分享后关闭
 */
public class SharePopupWindow extends BasePopup {

    private OnShareClickListener onShareClickListener;

    public SharePopupWindow(BaseActivity activity) {
        super(activity, R.layout.dialog_share);
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * Cancel is the only handler here that closes the popup.
     */
    @OnClick(R.id.text_cancel_dialog_share)
    public void onCancelClick() {
        dismiss();
    }

    /**
     * Each share handler checks for a listener at tap time, so the listener can be set after the
     * popup is built.
     */
    @OnClick(R.id.linear_share_we_chat_dialog_share)
    public void onWeChatClick() {
        if (onShareClickListener != null) {
            onShareClickListener.shareToWeChat();
        }
    }

    @OnClick(R.id.linear_share_friend_dialog_share)
    public void onFriendsClick() {
        if (onShareClickListener != null) {
            onShareClickListener.shareToWeChatCircle();
        }
    }

    @OnClick(R.id.linear_share_wei_bo_dialog_share)
    public void onWeiBoClick() {
        if (onShareClickListener != null) {
            onShareClickListener.shareToSina();
        }
    }

    public interface OnShareClickListener {
        void shareToWeChat();

        void shareToWeChatCircle();

        void shareToSina();
    }
}
