/*
 * Shows a tip line and an optional message with one confirm button. The listener is set once
 * through setOnConfirmListener and stays for every later show, while show(tip, message) only
 * refreshes the texts and opens the dialog.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;

/**
 * 状态变更提示弹窗
 * The confirm button only runs the confirm listener; the listener decides whether to close.
 */
public class TipConfirmDialog extends Dialog {

    @BindView(R.id.text_tip_dialog_tip_confirm)
    TextView tvTip;
    @BindView(R.id.text_message_dialog_tip_confirm)
    TextView tvMessage;
    @BindView(R.id.text_confirm_dialog_tip_confirm)
    TextView tvConfirm;

    /**
     * When this is null, confirm just dismisses. When it is set, the dialog stays open until the
     * listener itself dismisses it.
     */
    private View.OnClickListener onConfirmListener;

    public TipConfirmDialog(Context context) {
        super(context, R.style.TipDialog);
        setContentView(R.layout.dialog_tip_confirm);
        ButterKnife.bind(this);
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * An empty message hides the second line.
     */
    public void show(String tip, String message) {
        tvTip.setText(tip);
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        show();
    }

    @OnClick(R.id.text_confirm_dialog_tip_confirm)
    public void onConfirmClick() {
        if (onConfirmListener != null) {
            // The confirm text view is passed as the clicked view, and dismiss is not called here.
            onConfirmListener.onClick(tvConfirm);
        } else {
            dismiss();
        }
    }
}
