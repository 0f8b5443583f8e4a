/*
 * Lets the user give an order a star score and a comment, then sends both through RatingPresenter.
 * onCreate reads the order id and closes the screen at once if it is missing. The commit button
 * refuses a score of zero or less, trims the text and calls rating with an empty image argument.
 * onRatingSuccess closes the screen with RESULT_OK.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.RatingPresenter;
import com.lannovia.hippocommune_android.ui.IRatingView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.RatingView;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 评价订单：星级和评价内容。
 * Started with "orderID" (and "type", "1" cleaning or "2" repair, which the rating request does
 * not take); a saved rating closes the screen with RESULT_OK.
 */
public class RatingActivity extends LoadingActivity implements IRatingView {

    @BindView(R.id.top_layout_activity_rating)
    TopLayout topLayout;
    @BindView(R.id.rating_view_activity_rating)
    RatingView ratingView;
    @BindView(R.id.edit_content_activity_rating)
    EditText contentEdit;

    private RatingPresenter presenter;
    private String mOrderID;

    @OnClick(R.id.text_commit_activity_rating)
    public void onCommitClick() {
        int rating = ratingView.getRating();
        // A score of 0 stops here with a toast; a score of 3 is sent as the string "3".
        if (rating <= 0) {
            MakeToast.create(this, "请选择评分");
            return;
        }
        // The comment may be empty after trimming; it is still sent.
        String content = contentEdit.getText().toString().trim();
        // 该页面不上传图片
        presenter.rating(mOrderID, String.valueOf(rating), content, "");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        ButterKnife.bind(this);

        topLayout.init(this);
        topLayout.setTitle("评价");
        // The presenter is created before the order id is checked. A screen that finishes at once
        // still has a presenter for onDestroy to detach.
        presenter = new RatingPresenter(this);

        mOrderID = getIntent().getStringExtra("orderID");
        if (TextUtils.isEmpty(mOrderID)) {
            MakeToast.create(this, R.string.toast_intent_error);
            // finish does not end onCreate; it only queues the close.
            finish();
        }
    }

    @Override
    public void onRatingSuccess() {
        MakeToast.create(this, "评价成功");
        finishWithOK();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
