package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;

import java.util.List;

/**
 * 线下支付提示
 * Shows the amount, the order number, the account to transfer to and the server's notes. Confirm
 * closes the dialog and runs the confirm listener, which opens the credentials upload.
 */
public class OfflineDialog extends Dialog {

    private TextView amountText;
    private TextView orderNumberText;
    private TextView bankText;
    private TextView payeeText;
    private TextView accountText;
    private TextView noteText;
    private View.OnClickListener onConfirmListener;

    public OfflineDialog(Context context) {
        super(context, R.style.TipDialog);
        setContentView(R.layout.dialog_offline);
        amountText = (TextView) findViewById(R.id.text_amount_dialog_offline);
        orderNumberText = (TextView) findViewById(R.id.text_order_number_dialog_offline);
        bankText = (TextView) findViewById(R.id.text_bank_dialog_offline);
        payeeText = (TextView) findViewById(R.id.text_payee_dialog_offline);
        accountText = (TextView) findViewById(R.id.text_account_dialog_offline);
        noteText = (TextView) findViewById(R.id.text_note_dialog_offline);
        findViewById(R.id.text_cancel_dialog_offline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.text_confirm_dialog_offline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(v);
                }
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void show(CredentialsInfo info) {
        Context context = getContext();
        amountText.setText(context.getString(R.string.text_amount_dialog_offline, emptyIfNull(info.getDeposit())));
        orderNumberText.setText(context.getString(R.string.text_order_number_dialog_offline, emptyIfNull(info.getO_sn())));
        // The bean's comments on bankname and openbank swap their meanings; openbank is shown as
        // the bank and bankname as the account holder.
        bankText.setText(context.getString(R.string.text_bank_dialog_offline, emptyIfNull(info.getOpenbank())));
        payeeText.setText(context.getString(R.string.text_payee_dialog_offline, emptyIfNull(info.getBankname())));
        accountText.setText(context.getString(R.string.text_account_dialog_offline, emptyIfNull(info.getBankcode())));

        // Each note is a rich-text fragment; they are shown one per line.
        List<String> notes = info.getNote();
        if (notes == null || notes.isEmpty()) {
            noteText.setVisibility(View.GONE);
        } else {
            noteText.setText(Html.fromHtml(TextUtils.join("<br/>", notes)));
            noteText.setVisibility(View.VISIBLE);
        }
        show();
    }

    private static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }
}
