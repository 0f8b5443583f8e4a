/*
 * Keeps the count from the AddAmountView in mCount and the unit price from setSinglePrice, and
 * updateTotal redraws the total on totalCard whenever either one changes. The commit button on
 * totalCard runs onCommitClick. It checks the name, phone and count in that order, shows a toast
 * for the first failure and leaves the popup open. When all three pass, it calls the listener and
 * dismisses. mAttachActivity, used for the toasts, comes from BasePopup.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.ActivityDetailsActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

/**
 * 报名的pop：填姓名、电话和人数，合计 = 单价 × 人数；提交时校验后把姓名、电话、人数和合计交给监听者
 */
public class SignUpPop extends BasePopup {

    @BindView(R.id.card_name_pop_activity_sign_up)
    SimpleEditCard cardName;
    @BindView(R.id.card_phone_pop_activity_sign_up)
    SimpleEditCard cardPhone;
    @BindView(R.id.card_price_pop_activity_sign_up)
    SimpleTextCard cardPrice;
    @BindView(R.id.view_count_pop_activity_sign_up)
    AddAmountView signCount;
    @BindView(R.id.total_card_pop_activity_sign_up)
    TotalCardView totalCard;

    private double mSinglePrice;
    /**
     * 报名人数，至少 1 人才能提交
     */
    private int mCount;
    private OnConfirmClickListener onConfirmClickListener;

    public SignUpPop(ActivityDetailsActivity activity) {
        super(activity, R.layout.pop_activity_sign_up);
        mCount = 1;
        // Puts the starting count of 1 on the view. The change listener is added only afterwards,
        // so this initial value does not pass through it.
        signCount.setAmountWithoutClick(mCount);
        signCount.addOnAmountChangedListener(new AddAmountView.OnAmountChangedListener() {
            @Override
            public void onAmountChanged(int preAmount, int newAmount, View view, int[] location, int flag) {
                mCount = newAmount;
                updateTotal();
            }
        });
        totalCard.setShoppingCartVisibility(View.GONE);
        totalCard.setCommitText(R.string.text_sign_up_activity_details_activity);
        totalCard.setOnCommitClickListener(v -> onCommitClick());
        // The price is still 0 at this point, so the total shows 0 until setSinglePrice is called.
        updateTotal();
    }

    public void setSinglePrice(double singlePrice) {
        mSinglePrice = singlePrice;
        cardPrice.setContent(NumberUtils.retainTwoPlaceStr(singlePrice));
        updateTotal();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void showPicker() {
        showPop();
    }

    private void updateTotal() {
        // The total is the unit price times the count. Example: a price of 25.5 and a count of 3
        // give 76.5.
        totalCard.setTotal(NumberUtils.doubleMultiply(mSinglePrice, mCount));
    }

    private void onCommitClick() {
        String name = cardName.getContent();
        // The trimmed-length check rejects a name made only of spaces, which TextUtils.isEmpty
        // alone lets through.
        if (TextUtils.isEmpty(name) || name.trim().length() <= 0) {
            MakeToast.create(mAttachActivity, R.string.hint_card_name_activity_make_appointment);
            return;
        }
        String phone = cardPhone.getContent();
        // The phone is checked as typed, without trimming, and is passed to the listener the same
        // way.
        if (TextUtils.isEmpty(phone)) {
            MakeToast.create(mAttachActivity, R.string.toast_phone_is_empty);
            return;
        } else if (!TextVerification.isPhoneNumber(phone)) {
            MakeToast.create(mAttachActivity, R.string.toast_phone_illegal);
            return;
        }
        // Rejects a count of 0 or less coming from the amount view.
        if (mCount <= 0) {
            MakeToast.create(mAttachActivity, R.string.toast_count_is_empty_pop_activity_sign_up);
            return;
        }
        if (onConfirmClickListener != null) {
            // The total is read back from totalCard as a string, so the listener gets the value
            // the card holds rather than a newly computed product.
            onConfirmClickListener.onConfirmClick(name.trim(), phone, mCount, totalCard.getTotal());
        }
        dismiss();
    }

    @OnClick(R.id.image_cancel_pop_activity_sign_up)
    public void onCancelClick() {
        dismiss();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String name, String phone, int count, String total);
    }
}
