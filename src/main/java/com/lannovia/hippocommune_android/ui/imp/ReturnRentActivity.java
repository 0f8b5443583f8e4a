/*
 * Collects a move-out request: it fills the cards from intent extras and the stored profile, then
 * asks ReturnRentPresenter for the refund dates and exit types of the order. onGetDateSuccess
 * stores the dates and turns the exit types into SimpleTextBean items. The reason card passes
 * those items to ReturnRentReasonActivity, and onActivityResult keeps that screen's choice and
 * feedback. onRequestClick checks that the dates arrived and, when types exist, that one was
 * chosen, before sending everything to the presenter. onRequestSuccess shows a dialog that closes
 * the screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.rent.RefundData;
import com.lannovia.hippocommune_android.model.bean.SimpleTextBean;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.ReturnRentPresenter;
import com.lannovia.hippocommune_android.ui.IReturnRentView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.value.Protocol;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.SuccessDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退租
 * Shows the lease ("project", "room" extras), the stored user's name, phone, certificate and bank
 * card, and the move-out dates the server gives for order "orderID". The reason is chosen on
 * ReturnRentReasonActivity among the server's exit types; then the request is sent. MyRentActivity
 * opens this screen only for a certified user with a bound bank card.
 */
public class ReturnRentActivity extends LoadingActivity implements IReturnRentView {

    /**
     * Tags the reason-screen launch so onActivityResult can tell its result apart from any other
     * result.
     */
    private static final int REQUEST_CODE_REASON = 0x00;

    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.card_project_activity_return_rent)
    SimpleTextCard projectCard;
    @BindView(R.id.card_room_activity_return_rent)
    SimpleTextCard roomCard;
    @BindView(R.id.card_name_activity_return_rent)
    SimpleTextCard nameCard;
    @BindView(R.id.card_phone_activity_return_rent)
    SimpleTextCard phoneCard;
    @BindView(R.id.card_certification_type_activity_return_rent)
    SimpleTextCard typeCard;
    @BindView(R.id.card_certification_number_activity_return_rent)
    SimpleTextCard certNumberCard;
    @BindView(R.id.card_bank_activity_return_rent)
    SimpleTextCard bankCard;
    @BindView(R.id.card_bank_number_activity_return_rent)
    SimpleTextCard bankNumberCard;
    @BindView(R.id.card_request_time_activity_return_rent)
    SimpleTextCard requestTimeCard;
    @BindView(R.id.card_real_time_activity_return_rent)
    SimpleTextCard realTimeCard;
    @BindView(R.id.card_reason_activity_return_rent)
    SimpleTextCard reasonCard;

    private ReturnRentPresenter presenter;
    private String orderID;
    private String contact;
    private String phone;

    /**
     * Move-out dates from the server; the request cannot go before they arrive.
     */
    private String startDate;
    private String endDate;
    /**
     * The server's exit types, offered as the reasons on the reason screen.
     */
    private ArrayList<SimpleTextBean> exitTypeList = new ArrayList<>();
    /**
     * Chosen on the reason screen: the exit type id, the rating, the other reason and what the
     * tenant liked and disliked.
     */
    private String exitType;
    private String stars;
    private String exitValue;
    private String goodValue;
    private String badValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_rent);
        ButterKnife.bind(this);
        // The presenter must exist before getRefundDate is called two lines below.
        presenter = new ReturnRentPresenter(this);

        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_return_rent);
        initCards();
        // Runs after initCards because that method sets orderID, which this request sends.
        presenter.getRefundDate(orderID);
    }

    private void initCards() {
        Intent intent = getIntent();
        orderID = intent.getStringExtra("orderID");
        UserInfoModel userInfo = UserInfoModel.getUserInfo();
        contact = userInfo.getRealname();
        phone = userInfo.getMobile();

        projectCard.setTitle(R.string.text_card_title_project_activity_return_rent);
        projectCard.setContent(intent.getStringExtra("project"));
        roomCard.setTitle(R.string.text_card_title_room_activity_return_rent);
        roomCard.setContent(intent.getStringExtra("room"));
        nameCard.setTitle(R.string.text_card_title_name_activity_return_rent);
        nameCard.setContent(contact);
        phoneCard.setTitle(R.string.text_card_message_contact_phone);
        phoneCard.setContent(phone);
        typeCard.setTitle(R.string.text_card_title_certification_type_activity_return_rent);
        typeCard.setContent(userInfo.getCert_type_desc());
        certNumberCard.setTitle(R.string.text_card_title_certification_number_activity_reserve);
        certNumberCard.setContent(userInfo.getNumber());
        bankCard.setTitle(R.string.text_card_title_bank_activity_return_rent);
        bankCard.setContent(userInfo.getBank_type_desc());
        bankNumberCard.setTitle(R.string.text_card_title_bank_number_activity_return_rent);
        bankNumberCard.setContent(userInfo.getBank_number());
        requestTimeCard.setTitle(R.string.text_card_title_request_time_activity_return_rent);
        realTimeCard.setTitle(R.string.text_card_title_real_time_activity_return_rent);
        reasonCard.setTitle(R.string.text_card_title_reason_activity_return_rent);
        // If tapped before onGetDateSuccess, the list passed on is still empty. The reason screen
        // then shows no tags and returns no "select", so exitType stays unset.
        reasonCard.setChooseHint(R.string.text_choose_activity_make_appointment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent reasonIntent = new Intent(ReturnRentActivity.this, ReturnRentReasonActivity.class);
                // The field is an ArrayList because this extra requires one.
                reasonIntent.putParcelableArrayListExtra("list", exitTypeList);
                startActivityForResult(reasonIntent, REQUEST_CODE_REASON);
            }
        });
    }

    @Override
    public void onGetDateSuccess(@NonNull String startDate, @NonNull String endDate, List<RefundData.ExitTypeListBean> exitTypes) {
        // Stored so onRequestClick can check them; until this runs, both are null and the request
        // is refused.
        this.startDate = startDate;
        this.endDate = endDate;
        requestTimeCard.setContent(startDate);
        realTimeCard.setContent(endDate);
        // Cleared first, so a repeated date reply replaces the exit types instead of appending to
        // them.
        exitTypeList.clear();
        // A null list leaves exitTypeList empty, which waives the reason check in onRequestClick.
        if (exitTypes != null) {
            for (RefundData.ExitTypeListBean exitTypeBean : exitTypes) {
                // Each server type is copied into a SimpleTextBean, with the id as id and the name
                // as text, which is the Parcelable type the reason screen reads.
                SimpleTextBean reason = new SimpleTextBean();
                reason.setId(exitTypeBean.getId());
                reason.setText(exitTypeBean.getName());
                exitTypeList.add(reason);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled reason screen, or any other request code, leaves earlier choices untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_REASON && data != null) {
            SimpleTextBean reason = data.getParcelableExtra("select");
            // Absent when the reason screen offered no tags; exitType and the reason card then
            // keep their previous values.
            if (reason != null) {
                exitType = reason.getId();
                reasonCard.setContent(reason.getText());
            }
            // The four feedback values are overwritten on every accepted result, even if a value
            // is missing, in which case it becomes null.
            stars = data.getStringExtra("stars");
            exitValue = data.getStringExtra("exitValue");
            goodValue = data.getStringExtra("goodValue");
            badValue = data.getStringExtra("badValue");
        }
    }

    @OnClick(R.id.linear_commit_activity_return_rent)
    public void onRequestClick() {
        // Example: if the date reply has not arrived, startDate is null, so a toast is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            MakeToast.create(this, R.string.toast_date_is_empty_activity_return_rent);
            return;
        }
        // A reason is needed only when the server offers some.
        if (!exitTypeList.isEmpty() && TextUtils.isEmpty(exitType)) {
            MakeToast.create(this, R.string.toast_reason_is_empty_activity_return_rent);
            return;
        }
        // The presenter hands its last four arguments on, in order, as the service's stars,
        // exit_value, good_value and bad_value.
        presenter.requestReturnRent(orderID, startDate, endDate, exitType, stars, exitValue, goodValue, badValue);
    }

    @OnClick(R.id.text_protocol_activity)
    public void onProtocolClick() {
        // Opens the rent protocol in WebActivity with a title and a URL made from the domain and
        // path constants.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", getString(R.string.text_title_protocol_activity_return_rent));
        intent.putExtra("url", Protocol.RELEASE_DOMAIN + Protocol.RETURN_RENT);
        startActivity(intent);
    }

    @Override
    public void onRequestSuccess(String orderNo, String rentAmount) {
        // The server's two lines of text describe the accepted request; confirming leaves.
        String tip = TextUtils.isEmpty(orderNo) ? getString(R.string.text_request_success_activity_return_rent) : orderNo;
        // If orderNo is empty, the default success string is the first line; otherwise orderNo's
        // text is. rentAmount is always the second line.
        new SuccessDialog(this).show(tip, rentAmount, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes only when the dialog's button is pressed.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter as the activity is destroyed.
        presenter.detachView(this);
    }
}
