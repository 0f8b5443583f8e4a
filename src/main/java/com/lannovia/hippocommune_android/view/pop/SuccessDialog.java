/*
 * Shows a tip line and an optional message in a dialog with a single confirm button. show(tip,
 * message, listener) fills in the texts, stores the listener and opens the dialog, and the confirm
 * click closes the dialog before calling that stored listener.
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
import com.lannovia.hippocommune_android.view.PFRegularTextView;

/**
 * 操作成功提示弹窗
 * The "I know" button closes the dialog, then runs the listener given to show.
 */
public class SuccessDialog extends Dialog {

    @BindView(R.id.text_tip_dialog_normal)
    PFRegularTextView tipText;
    @BindView(R.id.text_message_dialog_normal)
    PFRegularTextView messageText;
    @BindView(R.id.text_iknow)
    TextView iknowText;

    /**
     * Replaced on every show call, so a click runs the listener given to the latest show. When it
     * is null, the button only closes the dialog.
     */
    private View.OnClickListener onConfirmListener;

    public SuccessDialog(Context context) {
        super(context, R.style.TipDialog);
        setContentView(R.layout.dialog_normal);
        ButterKnife.bind(this);
    }

    /**
     * An empty message hides the second line.
     */
    public void show(String tip, String message, View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        tipText.setText(tip);
        messageText.setText(message);
        messageText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        show();
    }

    @OnClick(R.id.text_iknow)
    public void onConfirmClick() {
        dismiss();
        if (onConfirmListener != null) {
            // The listener receives the confirm text view as the clicked view.
            onConfirmListener.onClick(iknowText);
        }
    }
}
