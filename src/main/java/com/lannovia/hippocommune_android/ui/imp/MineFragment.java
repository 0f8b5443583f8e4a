/*
 * Shows the user's profile screen: avatar, nickname, credit score, a grid of feature shortcuts,
 * and entry cards for settings, bank card, feedback, about and the customer-service phone.
 * onCreateView binds the views, creates a SettingsPresenter and a NoticeMsgTipsPresenter with this
 * fragment as their view, then sets up pull-to-refresh, the function grid and the call dialog. A
 * refresh asks the presenters for user info and the unread-notice count, and the results come back
 * through initUserInfo, updateNoticeMsgTips and onRefreshComplete. Clicks that need an account
 * check PandaApp.isLogin() first and send guests to the host activity's needLogin. The phone path
 * runs from the dialog to call(), then a CALL_PHONE runtime request with code 161, then the dial
 * intent.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.BuildConfig;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.PersonalFuncListAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.imp.NoticeMsgTipsPresenter;
import com.lannovia.hippocommune_android.presenter.imp.SettingsPresenter;
import com.lannovia.hippocommune_android.ui.ISettingsView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.home.HousekeeperActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyAppointmentActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyFavoriteActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyReserveActivityV2;
import com.lannovia.hippocommune_android.util.GlideCutTool;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.value.PersonalFunctionMessage;
import com.lannovia.hippocommune_android.view.EnterCard;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 我的
 */

public class MineFragment extends BaseFragment
        implements ISettingsView, CallManagerDialog.CallPhone, SwipeRefreshLayout.OnRefreshListener,INoticeMsgTipsView {
    /**
     * Request codes sent with startActivityForResult and matched again in onActivityResult: 0
     * returns edited user info, 16 follows a bank-card change, and REQUEST_EDIT_IMAGE (5) carries
     * picked image paths for the avatar.
     */
    private static final int REQUEST_CODE_SETTINGS = 0;//设置

    private static final int REQUEST_CODE_BANKCARD = 16;//银行卡
    @BindView(R.id.frame_settings_fragment_mine)
    FrameLayout flSettings;//设置
    @BindView(R.id.relative_message_fragment_mine)
    RelativeLayout rlMessage;//个人信息里面的我的信息
    @BindView(R.id.image_head_fragment_mine)
    ImageView ivHead;//头像
    @BindView(R.id.text_name_fragment_mine)
    TextView tvName;//名字
    @BindView(R.id.linear_score)
    LinearLayout linearScore;//信誉积分布局
    @BindView(R.id.tv_credit_score)
    TextView tvCreditScore;//信誉积分
    @BindView(R.id.recycler_function_list_fragment_mine)
    RecyclerView rcFunction;//功能列表
    @BindView(R.id.enter_card_about_panda_fragment_mine)
    EnterCard ecAbout;//关于我们
    @BindView(R.id.enter_card_report_suggestion_fragment_mine)
    EnterCard ecSuggestion;//举报/建议
    @BindView(R.id.text_service_phone_fragment_mine)
    EnterCard tvPhoneNumber;//客服电话
    @BindView(R.id.text_developer_hint)
    TextView developerHintText;//开发版本
    @BindView(R.id.swipe_fragment_mine)
    SwipeRefreshLayout swipe;//刷新
    @BindView(R.id.text_version_activity_setting)
    TextView versionText;//版本信息显示，为xx.xx.xx形式
    @BindView(R.id.image_message_fragment_mine)
    ImageView messageImg;//我的信息图标
    /**
     * Visible only while updateNoticeMsgTips holds a count other than null, empty or "0".
     */
    @BindView(R.id.image_noticexiaoxi_fragment_mine)
    TextView   imageNoticexiaoxi;//消息的提示布局

    /**
     * Null or blank means the user has no avatar; onUserHeadClick only acts for signed-in users in
     * that state.
     */
    private String headUrl;//头像地址

    /**
     * Set from UserInfo.getQc_coin() in initUserInfo and passed as the "amount" extra only when
     * CurrencyActivity opens; it stays null until user info has loaded.
     */
    private String amount;

    private CallManagerDialog callManagerDialog;//拨打客服电话的pop

    private String servicePhone;//客服电话

    private static final int REQUEST_EDIT_IMAGE = 5;// 编辑图片

    /**
     * Re-read from AppCacheModel on every service-phone click and used to build the tel: URI in
     * callWhenPermissionSuccess, so the number dialed is this cached value.
     */
    private String service_phone;//缓存中的客服电话
    private String is_phone;
    /**
     * Latest user info, null until the first load; settings receives it as an extra, and the
     * bank-card click needs it before it can open.
     */
    private UserInfo userInfo;
    /**
     * Created in onCreateView; it must exist before any refresh, bank-card click or activity
     * result calls it.
     */
    private SettingsPresenter settingsPresenter;
    private NoticeMsgTipsPresenter msgTipsPresenter;//消息提示个数的逻辑控制

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);

        // Both presenters get this fragment as their view, so their results arrive through the
        // ISettingsView and INoticeMsgTipsView callbacks below.
        settingsPresenter = new SettingsPresenter(this);
        msgTipsPresenter = new NoticeMsgTipsPresenter(this);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (servicePhone != null && servicePhone.trim().length() != 0) {
            servicePhone.trim();
        }
    }

    public void initServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
        if (this.servicePhone != null && this.servicePhone.trim().length() != 0) {
            this.servicePhone.trim();
        }
    }

    private void initView() {
        // A colour filter tints the message icon white, whatever colours its drawable holds.
        messageImg.setColorFilter(getResources().getColor(R.color.white));
        // The developer hint appears only when PandaApp.isDev() is true.
        developerHintText.setVisibility(PandaApp.isDev() ? View.VISIBLE : View.GONE);
        // The version string is the build's own version name.
        versionText.setText(getString(R.string.text_current_version_activity_settings, BuildConfig.VERSION_NAME));
        // These run after ButterKnife.bind in onCreateView because they use bound fields such as
        // swipe and rcFunction.
        initSwipe();
        initFunction();
        initDialog();
    }

    private void initSwipe() {
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeResources(R.color.colorPrimary);
    }

    private void initFunction() {
        // Grid entries in display order; with four columns the nine items fill two full rows plus
        // one item on a third row.
        ArrayList<PersonalFunctionMessage> rcList = new ArrayList<>();
        rcList.add(PersonalFunctionMessage.LIVE_ORDER);
        rcList.add(PersonalFunctionMessage.RENT);
        rcList.add(PersonalFunctionMessage.APPOINTMENT);
        rcList.add(PersonalFunctionMessage.CURRENCY);
        rcList.add(PersonalFunctionMessage.EARNEST);
        rcList.add(PersonalFunctionMessage.PANDA_CIRCLE);
        rcList.add(PersonalFunctionMessage.FAVORITES);
        rcList.add(PersonalFunctionMessage.COUPONS);
        rcList.add(PersonalFunctionMessage.HOUSEKEEPER);

        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rcFunction.setLayoutManager(gridManager);

        PersonalFuncListAdapter funcListAdapter = new PersonalFuncListAdapter(getContext(), rcList);
        funcListAdapter.setOnItemClickListener(new PersonalFuncListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PersonalFunctionMessage target) {
                // An entry with an activity opens it; an entry without one shows a placeholder
                // dialog unless its name resource is R.string.empty, in which case the click does
                // nothing.
                Class<?> targetActivity = target.getActivity();
                if (targetActivity != null) {
                    // When signed out, any target in this list sends the user to needLogin and the
                    // screen is not opened; targets outside the list open for guests too.
                    if (!PandaApp.isLogin()) {
                        if (targetActivity.equals(SettingsActivity.class) ||
                                targetActivity.equals(ManagerMessageActivity.class) ||
                                targetActivity.equals(MyRentActivity.class) ||
                                targetActivity.equals(MyAppointmentActivity.class) ||
                                targetActivity.equals(MyFavoriteActivity.class) ||
                                targetActivity.equals(MyReserveActivityV2.class) ||
                                targetActivity.equals(CurrencyActivity.class) ||
                                targetActivity.equals(CouponsActivity.class)||
                                targetActivity.equals(LiveOrderActivity.class)||
                                targetActivity.equals(MyLiveCircleActivity.class)||
                                targetActivity.equals(HousekeeperActivity.class)) {
                            ((BaseActivity) getActivity()).needLogin();
                            return;
                        }
                    }

                    Intent intent = new Intent(getActivity(), targetActivity);
                    // Only the currency screen receives the coin balance, taken from amount at
                    // click time, so it is null before user info loads.
                    if (targetActivity.equals(CurrencyActivity.class)) {
                        intent.putExtra("amount", amount);
                    }
                    startActivity(intent);
                } else if (target.getNameRes() != R.string.empty) {
                    // A title-only dialog whose single confirm button just dismisses it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("敬请期待");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });
        rcFunction.setAdapter(funcListAdapter);

        // Draws dividers of width 1 in the dividerLine colour between grid cells.
        ItemDivider itemDivider = new ItemDivider();
        itemDivider.setDividerColor(getResources().getColor(R.color.dividerLine));
        itemDivider.setDividerWidth(1);
        rcFunction.addItemDecoration(itemDivider);
    }

    private void initDialog() {
        // One dialog instance is reused; onServicePhoneClick refills its number, title and hours
        // before each show.
        callManagerDialog = new CallManagerDialog(getContext(), this);
    }

    @Override
    public void onRefresh() {
        // Signed out, there is nothing to fetch, so the spinner stops at once; signed in, it keeps
        // spinning until initUserInfo or onRefreshComplete clears it.
        if (PandaApp.isLogin()) {
            settingsPresenter.getUserInfo();
            msgTipsPresenter.updataNoticeMsgTips();
        } else {
            onRefreshComplete();
        }
    }

    @OnClick(R.id.enter_card_report_suggestion_fragment_mine)
    public void onSuggestionClick() {
        // Opens the shared leave-message screen with the title and hint for report/suggestion;
        // guests are sent to login instead.
        if (!PandaApp.isLogin()) {
            ((MainActivity) getActivity()).needLogin();
        } else {
            Intent intent = new Intent(getContext(), FunctionLeaveMessageActivity.class);
            intent.putExtra("title", getString(R.string.text_card_report_suggestion_fragment_mine));
            intent.putExtra("hint", getString(R.string.text_hint_activity_function_feedback));
            startActivity(intent);
        }
    }

    @OnClick(R.id.frame_settings_fragment_mine)
    public void onSettingsClick() {
        // Sends the current userInfo, which may still be null, and expects an edited copy back
        // under REQUEST_CODE_SETTINGS.
        if (PandaApp.isLogin()) {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            intent.putExtra("userInfo", userInfo);
            startActivityForResult(intent, REQUEST_CODE_SETTINGS);
        } else {
            ((MainActivity) getActivity()).needLogin();
        }
    }

    @OnClick(R.id.relative_message_fragment_mine)
    public void onMyMessageClick() {
        if (PandaApp.isLogin()) {
            startActivity(new Intent(getActivity(), MyUserMessageActivity.class));
        } else {
            ((MainActivity) getActivity()).needLogin();
        }
    }

    @OnClick(R.id.image_head_fragment_mine)
    public void onUserHeadClick() {
        // A signed-in user who already has an avatar gets no action; only one without an avatar is
        // routed to the host's photo-permission request.
        if (!PandaApp.isLogin()) {
            ((MainActivity) getActivity()).needLogin();
        } else if (headUrl == null || headUrl.trim().length() <= 0) {
            ((MainActivity) getActivity()).needPhotoPermission();
        }
    }

    @OnClick(R.id.enter_card_bank_fragment_mine)
    public void onBankCardClick() {
        if (PandaApp.isLogin()) {
            // Bank details come from userInfo, so a click before it loads only starts a fetch and
            // returns; the user must tap again once it arrives.
            if (userInfo == null) {
                settingsPresenter.getUserInfo();
                return;
            }
            Intent intent = new Intent(getActivity(), MyBankCardActivity.class);
            intent.putExtra("is_bind_bank", userInfo.getIs_bind_bank());
            intent.putExtra("bank", userInfo.getBank_type_desc());
            intent.putExtra("number", userInfo.getBank_number());
            startActivityForResult(intent, REQUEST_CODE_BANKCARD);
        } else {
            ((MainActivity) getActivity()).needLogin();
        }

    }

    @OnClick(R.id.enter_card_about_panda_fragment_mine)
    public void onAboutUsClick() {
        // The about page opens in WebActivity and needs no login.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title", getString(R.string.text_card_about_panda_fragment_mine));
        intent.putExtra("url", "http://www.app-site.example/xmapi.php?s=/User/about_us.html");
        startActivity(intent);
    }

    @OnClick(R.id.text_service_phone_fragment_mine)
    public void onServicePhoneClick() {
        // Number, service hours and the is_phone flag are read from the cache on each click, so
        // cache changes show up without rebuilding the dialog.
        service_phone = AppCacheModel.getValue("service_phone");
        String time = AppCacheModel.getValue("service_phone_time");
        is_phone = AppCacheModel.getValue("is_phone");
        callManagerDialog.setPhoneNumber(service_phone);
        callManagerDialog.setPhoneTitle("联系客服");

        callManagerDialog.setServiceTime(time);
        callManagerDialog.show();
    }

    @Override
    public void call(String phoneNumber) {
        // 号码需以可选的正负号和数字开头
        Pattern pattern = Pattern.compile("^[-+]?[0-9]");
        // find() with a ^-anchored pattern checks only the start: "+86 123" and "400-1" pass on
        // their first digit, while " 123" or "tel:1" fail and nothing happens.
        if (pattern.matcher(phoneNumber).find()) {
            // Request code 161 ties this request to the @PermissionYes(161) and @PermissionNo(161)
            // handlers below; the rationale dialog appears when the system asks for an
            // explanation.
            AndPermission.with(this)
                    .requestCode(161)
                    .permission("android.permission.CALL_PHONE")
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(getContext(), rationale).show();
                        }
                    })
                    .send();
        }
    }

    @Override
    public void initUserInfo(@NonNull UserInfo userInfo) {
        // Data has arrived, so the pull-to-refresh spinner stops here; the null check covers a
        // swipe field that is not bound.
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }

        this.userInfo = userInfo;
        headUrl = userInfo.getAvatar();
        if (headUrl != null && headUrl.trim().length() > 0) {
            ((MainActivity) getActivity()).getScaleImage();
            Glide.with(getContext())
                    .load(headUrl)
                    .transform(new GlideCutTool(getActivity()))
                    .placeholder(R.mipmap.personal_head_default)
                    .error(R.mipmap.personal_head_default)
                    .into(ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.personal_head_default);
        }

        String nickName = userInfo.getNickname();
        // A null or blank nickname shows the not-logged-in text instead.
        if (nickName != null && nickName.trim().length() > 0) {
            tvName.setText(userInfo.getNickname());
        } else {
            tvName.setText(R.string.text_not_log_in_fragment_mine);
        }

        String score = userInfo.getCredit_score();
        // The score row is hidden only for a null score; an empty string still shows the row with
        // no digits.
        if (score != null) {
            linearScore.setVisibility(View.VISIBLE);
            tvCreditScore.setText(score);
        } else {
            linearScore.setVisibility(View.GONE);
        }

        amount = userInfo.getQc_coin();
        // Each user-info load also refreshes the unread badge, so a pull-to-refresh requests the
        // count twice, once directly and once from here.
        msgTipsPresenter.updataNoticeMsgTips();
    }

    @Override
    public void updateAvatarSuccess(@NonNull String avatarUrl) {
        // Shows a success toast, then reloads the avatar only for a non-blank URL; a blank one
        // leaves the current image in place.
        MakeToast.create(getContext(), R.string.toast_update_success);

        headUrl = avatarUrl;
        if (headUrl.trim().length() > 0) {
            Glide.with(getContext())
                    .load(headUrl)
                    .transform(new GlideCutTool(getActivity()))
                    .placeholder(R.mipmap.personal_head_default)
                    .error(R.mipmap.personal_head_default)
                    .into(ivHead);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Clears the spinner only while it is running.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void updateNoticeMsgTips(String tips) {
        // Null, empty and "0" all hide the badge; any other text, such as "12", is shown as it is.
        if ("0".equals(tips) || tips == null || tips.length() == 0) {
            imageNoticexiaoxi.setVisibility(View.GONE);
        } else {
            imageNoticexiaoxi.setVisibility(View.VISIBLE);
            imageNoticexiaoxi.setText(tips);
        }
    }

    public void updateAvatar(String avatarUrl) {
        settingsPresenter.updateAvatar(avatarUrl);
    }

    /**
     * The loading indicator belongs to the host, which is cast to MainActivity here.
     */
    @Override
    public void showLoading() {
        ((MainActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((MainActivity) getActivity()).closeLoading();
    }

    /**
     * Closes the dialog and dials with ACTION_CALL, which places the call directly and so depends
     * on CALL_PHONE having been granted.
     */
    private void callWhenPermissionSuccess() {
        callManagerDialog.dismiss();

        Intent callPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + service_phone));
        startActivity(callPhone);
    }

    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> permissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> permissions) {
        // Only a permanent "don't ask again" denial opens a dialog pointing to the system
        // settings, with request code 176; a plain denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission.defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_call)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission needs the raw result passed on here to dispatch to the @PermissionYes and
        // @PermissionNo methods.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settingsPresenter.detachView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_SETTINGS: {
                if (data != null) {
                    // The settings screen returns edited user info, which is shown at once without
                    // a new fetch.
                    UserInfo userInfo = data.getParcelableExtra("userInfo");
                    initUserInfo(userInfo);
                }
                break;
            }
            case REQUEST_CODE_BANKCARD: {
                // The bank-card result carries no data, so user info is fetched again to pick up
                // the change.
                settingsPresenter.getUserInfo();
                break;
            }
            case REQUEST_EDIT_IMAGE: {// 编辑图片
                if (data != null) {
                    List<String> bitmapSrcList = data.getStringArrayListExtra("bitmapSrcList");
                    // Only the first path in the list is uploaded as the new avatar; an empty or
                    // missing list is ignored.
                    if (bitmapSrcList != null && bitmapSrcList.size() > 0) {
                        settingsPresenter.updateAvatar(bitmapSrcList.get(0));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
