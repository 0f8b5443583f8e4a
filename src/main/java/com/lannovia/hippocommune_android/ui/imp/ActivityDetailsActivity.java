/*
 * Shows the details of one community activity, fetched by the id passed in the launching Intent,
 * and lets the user share it, like it, favourite it and sign up for it. onCreate wires the views
 * and popups and then asks ActivityDetailsPresenter for the details. The presenter answers through
 * the IActivityDetailsView callbacks, and onRequestActivityDetailsView caches the result in
 * mActivityDetails, mPrice, share and the flags. The click handlers and popups depend on that
 * cached state, so they assume the details have loaded. A sign-up leads to
 * PayActivityOrderActivity, and a RESULT_OK from it adds the signed-up count to the displayed join
 * total.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.Share;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityDetails;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.presenter.imp.ActivityDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IActivityDetailsView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.SharePopupWindow;
import com.lannovia.hippocommune_android.view.pop.SignUpPop;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zzhoujay.richtext.RichText;

import java.util.Map;

/**
 * 功能：活动详情页面
 */

public class ActivityDetailsActivity extends LoadingActivity implements
        IActivityDetailsView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.top_layout_activity_activity_details)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_activity_details)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.scroll_activity_activity_details)
    ScrollView rootScroll;
    @BindView(R.id.relative_collect_activity_activity_details)
    RelativeLayout collectionRelative;
    @BindView(R.id.image_collect_icon_activity_activity_details)
    ImageView collectionIconImage;
    @BindView(R.id.text_favorite_activity_activity_details)
    TextView collectionCountText;
    @BindView(R.id.text_details_title_activity_activity_details)
    TextView titleText;
    @BindView(R.id.image_details_picture_activity_activity_details)
    ImageView displayPicture;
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
    @BindView(R.id.text_sign_up_activity_details_activity)
    TextView signUpText;
    @BindView(R.id.relative_thumb_activity_activity_details)
    RelativeLayout thumbRelative;
    @BindView(R.id.image_thumb_icon_activity_activity_details)
    ImageView thumbIconImage;
    @BindView(R.id.text_thumb_activity_activity_details)
    TextView thumbCountText;
    @BindView(R.id.text_popular_activity_activity_details)
    TextView popularText;

    @BindView(R.id.text_price_rmb_label)
    TextView rmbLabelText;
    @BindView(R.id.text_price_activity_activity_details)
    TextView singlePriceText;
    @BindView(R.id.text_content_activity_details_activity)
    TextView contentText;
    @BindView(R.id.linear_tip)
    LinearLayout tipLinear;
    @BindView(R.id.text_tip_activity_details_activity)
    TextView tipText;

    /**
     * Id of the activity, read from the "activeID" extra and passed to every presenter request.
     */
    private String mActiveId;
    private ActivityDetailsPresenter presenter;
    private ActivityDetails mActivityDetails;
    private SharePopupWindow sharePopupWindow;
    private SignUpPop activitySignUpPop;

    private String owner;
    private String ownerPhone;
    /**
     * Price as the server's string, parsed with Double.valueOf wherever it is compared with zero.
     */
    private String mPrice;
    /**
     * Headcount of the latest sign-up, held until the payment screen returns so onActivityResult
     * can add it to the join total.
     */
    private int mSignUpCount;

    /**
     * True when the loaded status is "2"; it disables sign-up and greys the price.
     */
    private boolean isOver = false;
    private boolean isJoin = false;
    /**
     * Share payload from the loaded details; it stays null until the first successful load, and
     * the share handlers check for that.
     */
    private Share share;

    private UMShareListener shareListener;
    private String TAG = "ActivityDetailsActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_details);
        ButterKnife.bind(this);

        // An empty id shows a toast and finishes the activity, skipping the remaining setup below.
        mActiveId = getIntent().getStringExtra("activeID");
        if (TextUtils.isEmpty(mActiveId)) {
            MakeToast.create(PandaApp.getAppContext(), R.string.toast_intent_error);
            finish();
            return;
        }
        presenter = new ActivityDetailsPresenter(this);
        initView();
        // The first load goes through the same path as pull-to-refresh, so loading indicators
        // behave the same either way.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.getActivityDetails(mActiveId);
    }

    private void initView() {
        initTopLayout();
        initPopup();
        initSwipe();
    }

    private void initTopLayout() {
        topLayout.init(this);
        // The menu icon opens the share popup, which is built in initPopup before any click can
        // arrive.
        topLayout.setMenuImage(R.mipmap.share_activity, 38, 38, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.showPop();
            }
        });
    }

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    private void initPopup() {
        initShare();
        initSignUP();
    }

    private void initShare() {
        sharePopupWindow = new SharePopupWindow(this);
        // Shared by every doShare call; on success it toasts and then removes the OAuth
        // authorization for that platform, ignoring that call's own callbacks.
        shareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                MakeToast.create(ActivityDetailsActivity.this, R.string.toast_share_success);
                UMShareAPI.get(ActivityDetailsActivity.this).deleteOauth(ActivityDetailsActivity.this, platform, new UMAuthListener() {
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
            public void onError(SHARE_MEDIA platform, Throwable t) {
                MakeLog.createError(TAG,
                        "UMShareListener onError",
                        "share fail",
                        t.getMessage(),
                        t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                MakeLog.create(Log.VERBOSE,
                        TAG,
                        "UMShareListener onCancel",
                        "share fail",
                        "user cancel");
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
        };
        // This second instance replaces the one created at the top of the method, and only this
        // one gets the share click listener.
        sharePopupWindow = new SharePopupWindow(this);
        sharePopupWindow.setOnShareClickListener(new SharePopupWindow.OnShareClickListener() {
            @Override
            public void shareToWeChat() {
                // Each share target checks share, which is null before details load, logs instead
                // of sharing, and always dismisses the popup.
                if (share != null) {
                    doShare(SHARE_MEDIA.WEIXIN, share);
                } else {
                    MakeLog.create(Log.VERBOSE, TAG, "shareToWeChat", "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }

            @Override
            public void shareToWeChatCircle() {
                if (share != null) {
                    doShare(SHARE_MEDIA.WEIXIN_CIRCLE, share);
                } else {
                    MakeLog.create(Log.VERBOSE, TAG, "shareToWeChatCircle", "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }

            @Override
            public void shareToSina() {
                if (share != null) {
                    doShare(SHARE_MEDIA.SINA, share);
                } else {
                    MakeLog.create(Log.VERBOSE, TAG, "shareToSina", "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }
        });
    }

    private void initSignUP() {
        activitySignUpPop = new SignUpPop(this);
        activitySignUpPop.setOnConfirmClickListener(new SignUpPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name, String phone, int count, String total) {
                Bundle extra = new Bundle();
                extra.putString("owner", owner);
                extra.putString("ownerPhone", ownerPhone);
                extra.putString("name", name);
                extra.putString("phone", phone);
                extra.putString("count", String.valueOf(count));
                extra.putString("price", mPrice);
                extra.putString("total", total);

                // A reduced copy of the loaded details, made Parcelable so it fits in the Bundle;
                // getAddrss is the getter name as defined on the bean.
                ActivityX activity = new ActivityX(
                        mActivityDetails.getId(),
                        mActivityDetails.getTitle(),
                        mActivityDetails.getImgurl(),
                        mActivityDetails.getStarttime(),
                        mActivityDetails.getEndtime(),
                        mActivityDetails.getAddrss(),
                        mActivityDetails.getPrice(),
                        mActivityDetails.getStatus(),
                        mActivityDetails.getStatus_desc()
                );
                extra.putParcelable("activity", activity);

                // Saved before the request so a later RESULT_OK knows how many people to add.
                mSignUpCount = count;
                // The first argument is true for a free activity: mPrice "0" gives true and "35.5"
                // gives false. Double.valueOf throws if mPrice is null or not numeric.
                presenter.signUp(
                        Double.valueOf(mPrice) <= 0,
                        mActiveId,
                        name,
                        phone,
                        String.valueOf(count),
                        extra
                );
            }
        });
    }

    @Override
    public void onSignUpSuccess(@NonNull String orderNumber, Bundle bundle) {
        Intent intent = new Intent(ActivityDetailsActivity.this, PayActivityOrderActivity.class);
        // replaceExtras comes first because it drops all existing extras; putting orderNumber
        // before it would lose the order number.
        intent.replaceExtras(bundle);
        intent.putExtra("orderNumber", orderNumber);
        // Request code 0; onActivityResult does not check it and reacts only to the result code.
        startActivityForResult(intent, 0);
    }

    private void initSwipe() {
        mSwipe.setColorSchemeResources(R.color.colorPrimary);
        mSwipe.setOnRefreshListener(this);
    }

    @Override
    public void onRequestActivityDetailsView(final ActivityDetails details) {
        // Cached for the click handlers, the success callbacks and the sign-up popup, which all
        // read it afterwards.
        mActivityDetails = details;

        Glide.with(this)
                .load(details.getImgurl())
                .placeholder(R.mipmap.place_holder)
                .error(R.mipmap.place_holder)
                .into(displayPicture);
        owner = details.getLinkman();
        ownerPhone = details.getPhone();

        mPrice = details.getPrice();
        // A price at or below zero shows the "free" text and hides the currency label; a price
        // such as "20" shows "20" with the label.
        if (Double.valueOf(mPrice) <= 0) {
            singlePriceText.setText(R.string.free);
            rmbLabelText.setVisibility(View.GONE);
        } else {
            singlePriceText.setText(mPrice);
            rmbLabelText.setVisibility(View.VISIBLE);
        }

        // Gives the sign-up popup the unit price it uses to compute the total passed back on
        // confirm.
        activitySignUpPop.setSinglePrice(Double.valueOf(mPrice));

        titleText.setText(details.getTitle());
        // status 为 "2" 表示活动已结束
        isOver = "2".equals(details.getStatus());
        isJoin = details.isJoin();
        if (isOver) {
            singlePriceText.setTextColor(getResources().getColor(R.color.textLight));
            rmbLabelText.setTextColor(getResources().getColor(R.color.textLight));
        } else {
            singlePriceText.setTextColor(getResources().getColor(R.color.colorPrimary));
            rmbLabelText.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        // The button has three states: ended shows the finished text, already joined shows the
        // joined text, and both use the disabled colour; otherwise it shows the active sign-up
        // text. Only isOver blocks the click in onSignUpClick.
        if (!isOver) {
            if (isJoin) {
                signUpText.setBackgroundColor(getResources().getColor(R.color.disable));
                signUpText.setText(R.string.text_sign_up_already_activity_details_activity);
            } else {
                signUpText.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                signUpText.setText(R.string.text_sign_up_activity_details_activity);
            }
        } else {
            signUpText.setBackgroundColor(getResources().getColor(R.color.disable));
            signUpText.setText(R.string.text_sign_up_finish_activity_details_activity);
        }
        initStatus(details);
        initBasicMessage(details);
        String contentHtml = details.getContent();
        if (!TextUtils.isEmpty(contentHtml)) {
            // The content is HTML, rendered into the TextView by RichText and bound to this
            // activity; empty content leaves the view as it is.
            RichText.from(contentHtml).bind(this).into(contentText);
        }
        String tips = details.getContent_info();
        // The tip block is hidden when there is no tip text, and shown again when there is.
        if (TextUtils.isEmpty(tips)) {
            tipLinear.setVisibility(View.GONE);
        } else {
            tipText.setText(tips);
            tipLinear.setVisibility(View.VISIBLE);
        }

        // Saved last, so sharing becomes possible only after the whole view has been filled.
        share = details.getShare();
    }

    /**
     * Redraws the favourite, like and popularity widgets from details; the success callbacks call
     * it again after flipping a flag locally instead of refetching.
     */
    private void initStatus(ActivityDetails details) {
        collectionCountText.setText(details.getFavorite_num());
        // Fills the fraction string with joined people over total places, for example 12 of 30.
        popularText.setText(getString(R.string.fraction,
                details.getJoin_people(),
                details.getPeople()));
        thumbCountText.setText(details.getPraise_num());

        collectionIconImage.setImageResource(
                details.isFavorite() ? R.mipmap.collection_primary : R.mipmap.collection_gray);

        thumbIconImage.setImageResource(details.isPraised() ? R.mipmap.thumb_primary : R.mipmap.thumb_gray);
    }

    /**
     * Fills the info rows; onActivityResult calls it again after changing the join count.
     */
    private void initBasicMessage(ActivityDetails details) {
        signUpCount.setText(getString(R.string.fraction,
                details.getJoin_people(),
                details.getPeople()));
        contactPerson.setText(details.getLinkman());
        contactPhone.setText(details.getPhone());
        startTime.setText(details.getStarttime());
        endTime.setText(details.getEndtime());
        address.setText(details.getAddrss());
    }

    private void doShare(SHARE_MEDIA media, Share share) {
        String title = share.getShare_title();
        String desc = share.getShare_desc();
        // Sets a global flag in the share library on every share, not just for this call.
        Config.DEBUG = true;
        UMWeb web = new UMWeb(share.getShare_url());
        // A null title or description is replaced with an empty string before it goes to the share
        // library.
        web.setTitle(title == null ? "" : title);//标题
        web.setThumb(new UMImage(this, R.mipmap.icon_launcher));  //缩略图
        web.setDescription(desc == null ? "" : desc);//描述
        new ShareAction(this)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    @OnClick(R.id.relative_thumb_activity_activity_details)
    public void onThumbClick() {
        if (PandaApp.isLogin()) {
            // A like is sent only if the activity is not already liked; the page never sends an
            // unlike. Logged-out users go to needLogin.
            if (!mActivityDetails.isPraised()) {
                presenter.thumb(mActiveId);
            }
        } else {
            needLogin();
        }
    }

    @OnClick(R.id.relative_collect_activity_activity_details)
    public void onCollectClick() {
        if (PandaApp.isLogin()) {
            // Toggles the favourite: already favourite sends a cancel request, otherwise a collect
            // request. The local flag changes only in the success callbacks.
            if (mActivityDetails.isFavorite()) {
                presenter.cancelCollection(mActiveId);
            } else {
                presenter.collection(mActiveId);
            }
        } else {
            needLogin();
        }
    }

    @OnClick(R.id.text_sign_up_activity_details_activity)
    public void onSignUpClick() {
        // The popup opens while the activity has not ended, whether or not the user has already
        // joined.
        if (!isOver && activitySignUpPop != null) {
            activitySignUpPop.showPicker();
        }
    }

    @Override
    public void onCollectionSuccess() {
        // Updates the cached flag and redraws locally, so the screen changes without a reload.
        mActivityDetails.setFavorite(true);
        initStatus(mActivityDetails);
    }

    @Override
    public void onCancelCollectionSuccess() {
        mActivityDetails.setFavorite(false);
        initStatus(mActivityDetails);
    }

    @Override
    public void onThumbSuccess() {
        mActivityDetails.setPraised(true);
        initStatus(mActivityDetails);
    }

    @Override
    public void showLoading() {
        // The content is hidden while loading. During a pull-to-refresh the swipe spinner is
        // already showing, so the full loading view from the superclass is skipped.
        if (rootScroll.getVisibility() != View.GONE) {
            rootScroll.setVisibility(View.GONE);
        }

        if (!mSwipe.isRefreshing()) {
            super.showLoading();
        }
    }

    @Override
    public void closeLoading() {
        // Undoes both showLoading paths: it shows the content again and stops the swipe spinner if
        // a refresh started it.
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
        // Detaches the view from the presenter so callbacks arriving after destruction do not
        // reach this activity.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful payment the join total grows by the saved headcount, for example 12
        // joined plus 3 signed up gives 15.
        if (resultCode == Activity.RESULT_OK) {
            int joinCount = Integer.valueOf(mActivityDetails.getJoin_people()) + mSignUpCount;
            mActivityDetails.setJoin_people(joinCount);
            // Reset so a second RESULT_OK does not add the same sign-up again.
            mSignUpCount = 0;

            initBasicMessage(mActivityDetails);

            // popularText is set separately because initBasicMessage updates only the info rows,
            // not this widget.
            popularText.setText(getString(R.string.fraction,
                    String.valueOf(joinCount),
                    mActivityDetails.getPeople()));
        }
    }
}
