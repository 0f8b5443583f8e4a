package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

/**
 * 留言框
 * A title above a text box; cancel closes the dialog, confirm runs the confirm listener, which
 * reads the text through getContent and closes the dialog itself.
 */
public class MessageDialog extends Dialog {

    private TextView titleText;
    private EditText contentEdit;
    private View.OnClickListener onConfirmClickListener;

    public MessageDialog(Context context) {
        super(context, R.style.TipDialog);
        setContentView(R.layout.dialog_message);
        titleText = (TextView) findViewById(R.id.text_title_dialog_message);
        contentEdit = (EditText) findViewById(R.id.edit_content_dialog_message);
        findViewById(R.id.text_cancel_dialog_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.text_confirm_dialog_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onClick(v);
                }
            }
        });
    }

    public void setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * @return the text typed in the box, trimmed
     */
    public String getContent() {
        return contentEdit.getText().toString().trim();
    }

    /**
     * Shows the dialog with an empty box, so text from an earlier use is not sent again.
     */
    public void show(int titleResId, int hintResId) {
        show(getContext().getString(titleResId), getContext().getString(hintResId));
    }

    public void show(String title, String hint) {
        titleText.setText(title);
        contentEdit.setText("");
        contentEdit.setHint(hint);
        show();
    }
}
