package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

/**
 * 普通提示弹窗
 * A title, a message and two buttons. The negative button only closes the dialog; the positive
 * button closes it and runs the listener given to show.
 */
public class NormalDialog extends Dialog {

    private TextView tipText;
    private TextView messageText;
    private TextView negativeText;
    private TextView positiveText;
    private View.OnClickListener onPositiveClickListener;

    public NormalDialog(Context context) {
        super(context, R.style.TipDialog);
        setContentView(R.layout.dialog_normal_choice);
        tipText = (TextView) findViewById(R.id.text_tip_dialog_normal_choice);
        messageText = (TextView) findViewById(R.id.text_message_dialog_normal_choice);
        negativeText = (TextView) findViewById(R.id.text_negative_dialog_normal_choice);
        positiveText = (TextView) findViewById(R.id.text_positive_dialog_normal_choice);
        negativeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        positiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onPositiveClickListener != null) {
                    onPositiveClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * @param negativeResId text of the button that only closes the dialog
     * @param positiveResId text of the button that runs the listener
     */
    public void setButton(int negativeResId, int positiveResId) {
        negativeText.setText(negativeResId);
        positiveText.setText(positiveResId);
    }

    public void show(int tipResId, int messageResId, View.OnClickListener onPositiveClickListener) {
        show(getContext().getString(tipResId), getContext().getString(messageResId), onPositiveClickListener);
    }

    public void show(String tip, String message, View.OnClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
        tipText.setText(tip);
        messageText.setText(message);
        show();
    }
}
