package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

/**
 * 成功提示
 * An icon over a short line, "提交成功" unless show(int) gives another; a tap outside or the back
 * key closes it, and callers act on closing through an OnDismissListener.
 */
public class TipDialog extends Dialog {

    private TextView tipText;

    public TipDialog(Context context) {
        super(context, R.style.TipDialog);
        setContentView(R.layout.dialog_tip);
        tipText = (TextView) findViewById(R.id.text_tip_dialog_tip);
        setCanceledOnTouchOutside(true);
    }

    public void show(int tipResId) {
        tipText.setText(tipResId);
        show();
    }
}
