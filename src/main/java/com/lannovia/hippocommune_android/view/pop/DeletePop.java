/*
 * Pop with a delete item and a cancel item. The delete label is set on each showPop(String) call,
 * and taps on it go to the listener given to the constructor.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;

/**
 * 删除的pop：底部弹出，删除和取消两项；删除只通知监听者，由监听者决定何时关闭
 */
public class DeletePop extends BasePopup {

    @BindView(R.id.text_delete_pop_delete)
    TextView deleteText;

    private OnDeleteClickListener onDeleteClickListener;

    public DeletePop(BaseActivity activity, OnDeleteClickListener listener) {
        super(activity, R.layout.pop_delete);
        onDeleteClickListener = listener;
    }

    /**
     * 以给定的文字作为删除项显示
     */
    public void showPop(String deleteTitle) {
        // The label is replaced on every showing, so one pop can serve different delete labels.
        deleteText.setText(deleteTitle);
        showPop();
    }

    @OnClick(R.id.text_delete_pop_delete)
    public void onTakePhotoClick() {
        if (onDeleteClickListener != null) {
            onDeleteClickListener.onDeleteClick();
        }
    }

    @OnClick(R.id.text_cancel_pop_delete)
    public void onCancelClick() {
        dismiss();
    }

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }
}
