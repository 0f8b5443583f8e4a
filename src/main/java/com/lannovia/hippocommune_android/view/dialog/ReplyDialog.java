/*
 * Shows a bottom-anchored dialog with a text field and a commit area, and passes the trimmed text
 * to the listener set through setOnReplyClickListener. show() builds a fresh dialog each time
 * unless the previous one is still showing, in which case it returns that one. dismiss() acts on
 * the last built dialog. The listener is read at click time, so it may be set before or after
 * show().
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.PFRegularEditText;

public class ReplyDialog {

    private Context context;
    private Dialog mDialog;

    public ReplyDialog(Context context) {
        this.context = context;
    }

    public Dialog show() {

        // Reusing a showing dialog keeps repeated calls from stacking a second copy; a dismissed
        // one is rebuilt from scratch, so text typed earlier is gone.
        if (mDialog != null && mDialog.isShowing()) {
            return mDialog;
        }

        mDialog = new Dialog(context, R.style.ReplyDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_reply, null);
        final PFRegularEditText editText = (PFRegularEditText) view.findViewById(R.id.edit_create_comments_activity_topic_comments);
        FrameLayout frameCommit = (FrameLayout) view.findViewById(R.id.frame_commit_comments_activity_topic_comments);
        frameCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and is rejected with a toast; a valid
                // commit does not close the dialog, since nothing here dismisses it.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (onReplyClick != null) {
                    onReplyClick.onReplyClick(content);
                }
            }
        });

        WindowManager.LayoutParams layoutParams =
                new WindowManager.LayoutParams();
        // The content spans the full screen width so the bottom panel reaches edge to edge.
        layoutParams.width = DisplayUtils.getScreenWidth(context);

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(view, layoutParams);
        mDialog.show();
        return mDialog;
    }

    /**
     * Acts on the dialog from the most recent show(), so show() must have run at least once before
     * this is called.
     */
    public void dismiss() {
        mDialog.dismiss();
    }


    /**
     * May stay null; a commit then only runs the empty-text check.
     */
    private OnReplyClick onReplyClick;

    public void setOnReplyClickListener(OnReplyClick onReplyClick) {
        this.onReplyClick = onReplyClick;
    }

    public interface OnReplyClick {
        void onReplyClick(String content);
    }


}
