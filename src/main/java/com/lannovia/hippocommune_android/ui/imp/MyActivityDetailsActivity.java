/*
 * Shows the details of one activity the user signed up for, which arrives through the intent, and
 * lets the user refresh it and share it to social platforms. onCreate checks the intent item,
 * creates the presenter with this screen as its view and starts the first load.
 * onRequestActivityDetailsView fills the texts and the sign-up summary and stores the share data.
 * showLoading and closeLoading swap the content for a loading view, except during pull-to-refresh,
 * and the share targets only act once share data has arrived.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.Share;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.model.api.bean.circle.MyActivityDetails;
import com.lannovia.hippocommune_android.presenter.imp.MyActivityDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IMyActivityDetailsView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.DisplayTextView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.SharePopupWindow;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能：我的活动详情
 */

public class MyActivityDetailsActivity extends LoadingActivity implements IMyActivityDetailsView,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.top_layout_activity_activity_details)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_activity_details)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.scroll_activity_activity_details)
    ScrollView rootScroll;
    @BindView(R.id.text_details_title_activity_activity_details)
    TextView titleText;
    @BindView(R.id.image_details_picture_activity_activity_details)
    ImageView displayPicture;
    @BindView(R.id.text_price_activity_activity_details)
    TextView singlePriceText;
    @BindView(R.id.text_price_rmb_label)
    TextView rmbLabelText;
    @BindView(R.id.signUpCount)
    TextView signUpCount;
    @BindView(R.id.contactPerson)
    TextView contactPerson;
    @BindView(R.id.contactPhone)
    TextView contactPhone;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.display_sign_up_message_my_activity_details_activity)
    DisplayTextView signUpDisplay;
    @BindView(R.id.text_content_activity_details_activity)
    TextView contentText;
    @BindView(R.id.text_tip_activity_details_activity)
    TextView tipText;
    @BindView(R.id.linear_tip)
    LinearLayout tipLinear;

    /**
     * Tag passed to every log call in this screen.
     */
    private String TAG = "MyActivityDetailsActivity";
    /**
     * The item from the intent; its id keys every details request, and its image URL fills the
     * header picture.
     */
    private ActivityX mActivity;
    private MyActivityDetailsPresenter presenter;
    private SharePopupWindow sharePopupWindow;
    /**
     * Stays null until the first details response, so share taps before that only write a log
     * entry.
     */
    private Share share;
    /**
     * Used by all three share targets; initShare builds it before any share can run.
     */
    private UMShareListener shareListener;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activity_details);
        ButterKnife.bind(this);
        mActivity = getIntent().getParcelableExtra("activity");
        // A missing item or an empty id ends the screen before the presenter exists, which is why
        // onDestroy checks presenter for null.
        if (mActivity == null || TextUtils.isEmpty(mActivity.getId())) {
            MakeToast.create(this, R.string.toast_intent_error);
            finish();
            return;
        }
        presenter = new MyActivityDetailsPresenter(this);
        initView();
        // The first load reuses the refresh path, so it sends the same request as pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Fetches again by the item's id, both on the first load and on every swipe.
        presenter.getActivityDetails(mActivity.getId());
    }

    private void initView() {
        initTopLayout();
        initPopup();
        initSwipe();
        // The header picture comes from the intent item, not from the response, so it can show
        // before the details load; the placeholder covers the download.
        Glide.with(this).load(mActivity.getImgurl()).asBitmap()
                .placeholder(R.mipmap.place_holder).into(displayPicture);
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuImage(R.mipmap.share_activity, 38, 38, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sharePopupWindow is created in initShare, which initView runs before any menu
                // tap can arrive.
                sharePopupWindow.showPop();
            }
        });
    }

    private void initPopup() {
        initShare();
    }

    private void initShare() {
        sharePopupWindow = new SharePopupWindow(this);
        // After a successful share a toast is shown and the Umeng authorization stored for that
        // platform is deleted, with an empty callback; errors and cancels are only logged.
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                MakeToast.create(MyActivityDetailsActivity.this, R.string.toast_share_success);
                UMShareAPI.get(MyActivityDetailsActivity.this)
                        .deleteOauth(MyActivityDetailsActivity.this, share_media, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {

                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                MakeLog.createError(TAG, "UMShareListener onError", "share fail",
                        throwable.getMessage(), throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                MakeLog.create(2, TAG, "UMShareListener onCancel", "share fail",
                        "user cancel");
            }
        };
        sharePopupWindow = new SharePopupWindow(this);
        // Each target shares only when the details have supplied share data, logs otherwise, and
        // dismisses the popup in both cases.
        sharePopupWindow.setOnShareClickListener(new SharePopupWindow.OnShareClickListener() {
            @Override
            public void shareToWeChat() {
                if (share != null) {
                    doShare(SHARE_MEDIA.WEIXIN, share);
                } else {
                    MakeLog.create(2, TAG, "shareToWeChat", "null exception",
                            "share is empty");
                }
                sharePopupWindow.dismiss();
            }

            @Override
            public void shareToWeChatCircle() {
                if (share != null) {
                    doShare(SHARE_MEDIA.WEIXIN_CIRCLE, share);
                } else {
                    MakeLog.create(2, TAG, "shareToWeChatCircle", "null exception",
                            "share is empty");
                }
                sharePopupWindow.dismiss();
            }

            @Override
            public void shareToSina() {
                if (share != null) {
                    doShare(SHARE_MEDIA.SINA, share);
                } else {
                    MakeLog.create(2, TAG, "shareToSina", "null exception",
                            "share is empty");
                }
                sharePopupWindow.dismiss();
            }
        });
    }

    private void initSwipe() {
        mSwipe.setColorSchemeResources(R.color.colorPrimary);
        // The activity handles the pull itself through onRefresh.
        mSwipe.setOnRefreshListener(this);
    }

    @Override
    public void onRequestActivityDetailsView(MyActivityDetails activityDetails) {
        // Fills the title, then the price, contact and time fields, then the sign-up rows, from
        // one details response.
        titleText.setText(activityDetails.getTitle());
        initBasicMessage(activityDetails);
        initSignUpMessage(activityDetails);

        String content = activityDetails.getContent();
        // Empty content leaves contentText unchanged; otherwise RichText renders the content into
        // it.
        if (!TextUtils.isEmpty(content)) {
            RichText.from(content).bind(this).into(contentText);
        }

        String tipMessage = activityDetails.getContent_info();
        // An empty tip hides the whole tip block; otherwise the text is set and the block shown.
        if (TextUtils.isEmpty(tipMessage)) {
            tipLinear.setVisibility(View.GONE);
        } else {
            tipText.setText(tipMessage);
            tipLinear.setVisibility(View.VISIBLE);
        }

        // Stored last; from now on the three share targets have data to send.
        share = activityDetails.getShare();
    }

    private void initBasicMessage(MyActivityDetails activityDetails) {
        String price = activityDetails.getPrice();
        // The price string is parsed as a number: "0" or "-1" shows the free label and hides the
        // RMB sign, while "99.00" is shown as sent, and the RMB label is made visible again
        // because an earlier response may have hidden it.
        if (Double.valueOf(price) <= 0) {
            singlePriceText.setText(R.string.free);
            rmbLabelText.setVisibility(View.GONE);
        } else {
            singlePriceText.setText(price);
            rmbLabelText.setVisibility(View.VISIBLE);
        }
        // The fraction string is formatted with the joined count first and the capacity second,
        // for example 3 and 20.
        String fraction = getString(R.string.fraction, activityDetails.getJoin_people(),
                activityDetails.getPeople());
        signUpCount.setText(fraction);
        contactPerson.setText(activityDetails.getLinkman());
        contactPhone.setText(activityDetails.getPhone());
        startTime.setText(activityDetails.getStarttime());
        endTime.setText(activityDetails.getEndtime());
        address.setText(activityDetails.getAddrss());
    }

    private void initSignUpMessage(MyActivityDetails activityDetails) {
        // Old rows are cleared first, so each refresh replaces the five rows instead of appending
        // to them.
        signUpDisplay.removeAllViews();
        List<KeyValue> signUpList = new ArrayList<>();
        // The rows come in a fixed order: name, contact, number signed up, fee and sign-up time,
        // each label paired with its response value.
        signUpList.add(new KeyValue("姓名：", activityDetails.getRealname()));
        signUpList.add(new KeyValue("联系方式：", activityDetails.getJoin_phone()));
        signUpList.add(new KeyValue("报名人数：", activityDetails.getJoin_num()));
        signUpList.add(new KeyValue("报名费用：", activityDetails.getTotal_money()));
        signUpList.add(new KeyValue("报名时间：", activityDetails.getBaoming_time()));
        signUpDisplay.setData(signUpList);
    }

    private void doShare(SHARE_MEDIA media, Share share) {
        String title = share.getShare_title();
        String content = share.getShare_desc();
        // Turns on the Umeng SDK's global debug flag every time a share starts.
        Config.DEBUG = true;

        // The shared item is a web link; a null title or description becomes an empty string, and
        // the thumbnail is always the app's launcher icon.
        UMWeb web = new UMWeb(share.getShare_url());
        web.setTitle(title == null ? "" : title);
        web.setThumb(new UMImage(this, R.mipmap.icon_launcher));
        web.setDescription(content == null ? "" : content);

        // Results go to shareListener, so success, error and cancel are handled as set up in
        // initShare.
        new ShareAction(this).setPlatform(media).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void showLoading() {
        // Content is hidden while loading; during pull-to-refresh the swipe's own spinner already
        // shows progress, so the base loading view is skipped to avoid two indicators.
        if (rootScroll.getVisibility() != View.GONE) {
            rootScroll.setVisibility(View.GONE);
        }
        if (!mSwipe.isRefreshing()) {
            super.showLoading();
        }
    }

    @Override
    public void closeLoading() {
        // Reverses showLoading: closes the base loading view, shows the content again and stops a
        // running swipe spinner.
        super.closeLoading();
        if (rootScroll.getVisibility() == View.GONE) {
            rootScroll.setVisibility(View.VISIBLE);
        }
        if (mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
        // presenter is null when onCreate finished early on a bad intent, so detaching happens
        // only when it was created.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
