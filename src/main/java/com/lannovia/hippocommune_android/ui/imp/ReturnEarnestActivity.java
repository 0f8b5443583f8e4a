/*
 * Shows a read-only deposit-refund form and sends one refund request for the order passed in.
 * onCreate binds the views, creates ReturnEarnestPresenter and fills the cards from intent extras
 * and the stored user profile. A commit tap hands the order id to the presenter, which reports
 * back through onRequestSuccess. That method shows a dialog whose confirm button closes the
 * screen. onDestroy detaches this view from the presenter.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.ReturnEarnestPresenter;
import com.lannovia.hippocommune_android.ui.IReturnEarnestView;
import com.lannovia.hippocommune_android.value.Protocol;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.SuccessDialog;

/**
 * 申请退还定金
 * Shows the lease ("project", "room", "earnest" extras) and the stored user's name, phone and
 * certificate, then asks for the deposit of order "orderID" back. MyRentActivity opens it only
 * for a certified user with a bound bank card.
 */
public class ReturnEarnestActivity extends LoadingActivity implements IReturnEarnestView {

    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.card_project_activity_return_earnest)
    SimpleTextCard projectCard;
    @BindView(R.id.card_room_activity_return_earnest)
    SimpleTextCard roomCard;
    @BindView(R.id.card_name_activity_return_earnest)
    SimpleTextCard nameCard;
    @BindView(R.id.card_phone_activity_return_earnest)
    SimpleTextCard phoneCard;
    @BindView(R.id.card_certification_type_activity_return_earnest)
    SimpleTextCard typeCard;
    @BindView(R.id.card_certification_number_activity_return_earnest)
    SimpleTextCard certNumberCard;
    @BindView(R.id.card_earnest_activity_return_earnest)
    SimpleTextCard earnestCard;

    private ReturnEarnestPresenter presenter;
    private String orderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_earnest);
        ButterKnife.bind(this);
        // The presenter is created before any click can reach onRequestClick, which calls it.
        presenter = new ReturnEarnestPresenter(this);

        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_return_earnest);
        // Must follow ButterKnife.bind, because the cards it fills are the bound fields.
        initCards();
    }

    private void initCards() {
        Intent intent = getIntent();
        // Kept in a field because onRequestClick reads it later; it is null if the extra is absent
        // and is then passed on unchanged.
        orderID = intent.getStringExtra("orderID");
        UserInfoModel userInfo = UserInfoModel.getUserInfo();

        projectCard.setTitle(R.string.text_card_title_project_activity_return_rent);
        projectCard.setContent(intent.getStringExtra("project"));
        roomCard.setTitle(R.string.text_card_title_room_activity_return_rent);
        roomCard.setContent(intent.getStringExtra("room"));
        nameCard.setTitle(R.string.text_card_title_name_activity_return_rent);
        nameCard.setContent(userInfo.getRealname());
        phoneCard.setTitle(R.string.text_card_message_contact_phone);
        phoneCard.setContent(userInfo.getMobile());
        typeCard.setTitle(R.string.text_card_title_certification_type_activity_return_rent);
        typeCard.setContent(userInfo.getCert_type_desc());
        certNumberCard.setTitle(R.string.text_card_title_certification_number_activity_reserve);
        certNumberCard.setContent(userInfo.getNumber());
        earnestCard.setTitle(R.string.personal_function_earnest);
        // The earnest extra becomes the format argument of symbol_RMB_string, so a value such as
        // "500" is shown inside that currency string.
        earnestCard.setContent(getString(R.string.symbol_RMB_string, intent.getStringExtra("earnest")));
    }

    @OnClick(R.id.linear_commit_activity_return_earnest)
    public void onRequestClick() {
        // No local check is made here; the order id goes to the presenter as stored by initCards.
        presenter.requestReturnEarnest(orderID);
    }

    @OnClick(R.id.text_protocol_activity)
    public void onProtocolClick() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", getString(R.string.text_title_protocol_activity_return_earnest));
        // The page address is the release domain constant followed by the deposit-protocol path
        // constant.
        intent.putExtra("url", Protocol.RELEASE_DOMAIN + Protocol.RETURN_EARNEST);
        startActivity(intent);
    }

    @Override
    public void onRequestSuccess(String orderId, String balance) {
        // The server's two lines of text describe the accepted request; confirming leaves.
        String tip = TextUtils.isEmpty(orderId) ? getString(R.string.text_request_success_activity_return_rent) : orderId;
        // If orderId is empty, the default success string is the first line; otherwise orderId's
        // own text is. balance is always the second line.
        new SuccessDialog(this).show(tip, balance, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes only when the dialog's button is pressed, not when the request
                // succeeds.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view so the presenter no longer holds the destroyed activity.
        presenter.detachView(this);
    }
}
