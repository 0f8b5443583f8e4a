/*
 * Lets the user edit a message and hands it back to the caller. Text arriving under the "message"
 * extra is filled in first, and confirming returns the edited text under the same key through
 * finishWithOK.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 留言
 */
public class LeaveMessageActivity extends BaseActivity {

    @BindView(R.id.top_layout_activity_leave_message)
    TopLayout topLayout;
    @BindView(R.id.edit_activity_leave_message)
    EditText messageEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        topLayout.init(this);
        String remark = getIntent().getStringExtra("message");
        // Null or whitespace-only input leaves the field empty; otherwise the cursor is placed
        // after the last character.
        if (remark != null && remark.trim().length() > 0) {
            messageEdit.setText(remark);
            messageEdit.setSelection(remark.length());
        }
    }

    @OnClick(R.id.text_confirm_activity_leave_message)
    public void onConfirmClick() {
        String message = messageEdit.getText().toString();
        // A blank or whitespace-only message is ignored and the screen stays open; otherwise the
        // untrimmed text is returned.
        if (message.trim().length() <= 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("message", message);
        finishWithOK(intent);
    }
}
