/*
 * Shows a styled tip and message with a single confirm button. The text is set through show(tip,
 * message), and setOnConfirmListener supplies what runs after the dialog closes.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;

/**
 * 提示确认弹窗，标题和内容可带颜色
 * The confirm button closes the dialog, then runs the confirm listener.
 */
public class ConfirmDialog extends Dialog {

    @BindView(R.id.text_tip_dialog_confirm)
    TextView tvTip;
    @BindView(R.id.text_message_dialog_confirm)
    TextView tvMessage;
    @BindView(R.id.text_confirm_dialog_confirm)
    TextView tvConfirm;

    private View.OnClickListener onConfirmListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.TipDialog);
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void show(SpannableStringBuilder tip, SpannableStringBuilder message) {
        // Sets the text before showing, so the dialog never appears with text from a previous
        // call.
        tvTip.setText(tip);
        tvMessage.setText(message);
        show();
    }

    @OnClick(R.id.text_confirm_dialog_confirm)
    public void onConfirmClick() {
        dismiss();
        if (onConfirmListener != null) {
            // The listener receives the confirm button as its view; with no listener a click only
            // closes the dialog.
            onConfirmListener.onClick(tvConfirm);
        }
    }
}
