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
import com.lannovia.hippocommune_android.view.RatingView;

/**
 * 查看评价
 * Shows the rating and remark an order was given; confirm closes it.
 */
public class ViewRatingDialog extends Dialog {

    @BindView(R.id.rating_dialog_view_rating)
    RatingView ratingView;
    @BindView(R.id.text_remark_content_dialog_view_rating)
    TextView remarkContentText;

    public ViewRatingDialog(Context context) {
        super(context, R.style.TipDialog);
        setContentView(R.layout.dialog_view_rating);
        ButterKnife.bind(this);
        // The rating is only shown here, not changed.
        ratingView.setEnabled(false);
    }

    /**
     * @param rating  number of stars given
     * @param content remark left with the rating; an empty one hides the remark line
     */
    public void show(int rating, String content) {
        ratingView.setRating(rating);
        remarkContentText.setText(content);
        remarkContentText.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        show();
    }

    @OnClick(R.id.text_confirm_rating)
    public void onConfirmClick() {
        dismiss();
    }
}
