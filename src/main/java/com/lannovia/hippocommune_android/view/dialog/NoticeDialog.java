/*
 * Builds and shows a one-button notice dialog: the message goes in a content text view, the
 * confirm text dismisses it, and its width is set from the screen width. It is static, so each
 * call creates a new dialog.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

public class NoticeDialog {

    public static void showOneBtnDialog(final Context context, String message) {
        // Skips showing anything when the Activity is already finishing, since a window cannot be
        // added for an Activity that is going away.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        final Dialog mDialog = new Dialog(context, R.style.TipDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Window mWindow = mDialog.getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        View mDialogView = inflater.inflate(R.layout.dialog_unable_reserve, null);

        TextView tv_contetnt = (TextView) mDialogView.findViewById(R.id.tv_content);
        TextView tv_confirm = (TextView) mDialogView.findViewById(R.id.tv_confirm);
        tv_contetnt.setText(message);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        int screenWid = DisplayUtils.getScreenWidth(context);
        // Integer math, multiplying first: a 1080-pixel screen gives 3240 / 4 = 810 pixels wide.
        wl.width = screenWid * 3 / 4;
        // Taps outside do not close it; the user must press confirm, though the back key can still
        // cancel it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(mDialogView, wl);
        mDialog.show();
    }
}
