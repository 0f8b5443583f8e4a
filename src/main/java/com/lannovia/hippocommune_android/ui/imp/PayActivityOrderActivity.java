/*
 * Shows a sign-up order for an event and hands its payment to PayActivity. onCreate reads the
 * order number and total first, then fills the event card from the parcelled activity, builds the
 * organiser and participant rows from string extras, and sets up the total bar, whose commit
 * listener uses the saved order number and total. A commit either finishes at once when there is
 * no order number or starts PayActivity for a result. Only a RESULT_OK answer to that request
 * finishes this screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;

/**
 * 活动报名订单：活动信息、发起人、报名信息和合计，提交后去支付。
 * Started by the activity details screen with the sign-up extras ("activity", "owner",
 * "ownerPhone", "name", "phone", "count", "price", "total") and "orderNumber". A paid order (or a
 * free one, which has no order number) closes the screen with RESULT_OK.
 */
public class PayActivityOrderActivity extends LoadingActivity {

    /**
     * Request code for the PayActivity launch; onActivityResult matches on it, so results of any
     * other request are ignored.
     */
    private static final int REQUEST_PAY = 0;
    /**
     * Horizontal padding and top margin of each message row, in dp; addMessage converts them to
     * pixels for every row it builds.
     */
    private static final int MESSAGE_PADDING_DP = 15;
    private static final int MESSAGE_INTERVAL_DP = 10;

    @BindView(R.id.top_layout_activity_pay_activity_order)
    TopLayout topLayout;
    @BindView(R.id.image_activity_pay_activity_order)
    ImageView displayImage;
    @BindView(R.id.text_topic_name_activity_pay_activity_order)
    TextView topicNameText;
    @BindView(R.id.text_time_activity_pay_activity_order)
    TextView timeText;
    @BindView(R.id.text_address_activity_pay_activity_order)
    TextView addressText;
    @BindView(R.id.text_price_activity_pay_activity_order)
    TextView priceText;
    @BindView(R.id.linear_card_owner_message_activity_pay_activity_order)
    LinearLayout ownerLinear;
    @BindView(R.id.linear_card_participants_message_activity_pay_activity_order)
    LinearLayout participantsLinear;
    @BindView(R.id.total_card_activity_pay_activity_order)
    TotalCardView totalCardView;

    private String mOrderNumber;
    private String mTotal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_activity_order);
        ButterKnife.bind(this);

        topLayout.init(this);
        topLayout.setTitle("确认订单");

        Intent intent = getIntent();
        mOrderNumber = intent.getStringExtra("orderNumber");
        mTotal = intent.getStringExtra("total");
        // getParcelableExtra gives null when the extra is absent, which initActivity treats as
        // nothing to show.
        initActivity((ActivityX) intent.getParcelableExtra("activity"));
        initMessage(intent);
        initTotalCard();
    }

    /**
     * 活动信息
     */
    private void initActivity(@Nullable ActivityX activity) {
        // Without an activity the image and the four texts are left as the layout has them.
        if (activity == null) {
            return;
        }
        Glide.with(this).load(activity.getImgurl()).asBitmap().into(displayImage);
        topicNameText.setText(activity.getTitle());
        timeText.setText(getString(R.string.text_activity_duration_item_activity_list,
                activity.getStarttime(), activity.getEndtime()));
        addressText.setText(getString(R.string.text_address_item_activity_list, activity.getAddress()));
        // A price that parses to zero or less, such as "0" or "0.00", shows the free label; a
        // missing or non-numeric price is not free and is shown as sent.
        priceText.setText(isFree(activity.getPrice())
                ? getString(R.string.text_free_price_item_activity_list, getString(R.string.free))
                : getString(R.string.text_price_item_activity_list, activity.getPrice()));
    }

    /**
     * 发起人信息与报名信息
     */
    private void initMessage(Intent intent) {
        addMessage(ownerLinear, "发起人", intent.getStringExtra("owner"));
        addMessage(ownerLinear, getString(R.string.text_card_message_contact_phone), intent.getStringExtra("ownerPhone"));

        addMessage(participantsLinear, getString(R.string.text_card_message_contact_person), intent.getStringExtra("name"));
        addMessage(participantsLinear, getString(R.string.text_card_message_contact_phone), intent.getStringExtra("phone"));
        addMessage(participantsLinear, "报名人数", intent.getStringExtra("count"));
        addMessage(participantsLinear, getString(R.string.text_card_price_pop_activity_sign_up),
                getString(R.string.symbol_RMB_string, intent.getStringExtra("price")));
    }

    /**
     * 一行“标题：内容”
     */
    private void addMessage(LinearLayout linearLayout, String title, String content) {
        // Rows are appended in call order, so the order of the addMessage calls in initMessage is
        // the order on screen.
        PFRegularTextView textView = new PFRegularTextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtils.dip2px(this, MESSAGE_INTERVAL_DP);
        int padding = DisplayUtils.dip2px(this, MESSAGE_PADDING_DP);
        textView.setLayoutParams(params);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextColor(getResources().getColor(R.color.textPrimary));
        // A null extra shows the title with an empty value, for example "报名人数：".
        textView.setText(title + "：" + (content == null ? "" : content));
        linearLayout.addView(textView);
    }

    private void initTotalCard() {
        totalCardView.setShoppingCartVisibility(View.GONE);
        totalCardView.setCommitText(R.string.commit);
        // Double.parseDouble throws NullPointerException on a null total and NumberFormatException
        // on text such as "" or "abc"; both show 0, while "88.5" shows 88.5.
        try {
            totalCardView.setTotal(Double.parseDouble(mTotal));
        } catch (NumberFormatException | NullPointerException e) {
            totalCardView.setTotal(0);
        }
        totalCardView.setOnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 免费活动没有订单号，报名即完成
                if (TextUtils.isEmpty(mOrderNumber)) {
                    finishWithOK();
                    return;
                }
                // No subType, priceList or earnest is sent, so PayActivity pays under the event
                // order type and shows this total in its single amount row.
                Intent intent = new Intent(PayActivityOrderActivity.this, PayActivity.class);
                intent.putExtra("orderNumber", mOrderNumber);
                intent.putExtra("orderType", Constant.ORDER_ACTIVITY);
                intent.putExtra("total", mTotal);
                // Started for a result so that a successful payment closes this screen too; any
                // other answer leaves it open, and commit can be tapped again.
                startActivityForResult(intent, REQUEST_PAY);
            }
        });
    }

    private boolean isFree(String price) {
        try {
            return Double.parseDouble(price) <= 0;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 支付成功
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            finishWithOK();
        }
    }
}
