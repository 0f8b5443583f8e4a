/*
 * Shows the details page for one rentable model: a carousel of photos, feature labels, a furniture
 * list, a traffic list, map tabs, price, an introduction, and a favorite toggle, plus actions to
 * share, call the manager, book a visit, and reserve or sign for a room. Each resume reads the
 * "modelID" extra and asks ModelDetailsPresenter for display data, and the pull-to-refresh gesture
 * asks for it too. onUpdateModelDisplayData fills the views and stores the coordinates, share
 * data, sign_type and cansee that the later click handlers read. Presenter results come back
 * through the IModelDetailsView and IFavoriteView callbacks. Placing a call goes through
 * CallManagerDialog, call(), and a CALL_PHONE permission request that AndPermission routes back to
 * the annotated methods.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.DisplayViewPagerAdapter;
import com.lannovia.hippocommune_android.adapter.FurnitureListAdapter;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.indicator.NumberIndicator;
import com.lannovia.hippocommune_android.model.api.bean.Share;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelDisplayRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelPostSign;
import com.lannovia.hippocommune_android.model.api.bean.project.Info;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectDetailsRes;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.FavoritePresenter;
import com.lannovia.hippocommune_android.presenter.imp.ModelDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IFavoriteView;
import com.lannovia.hippocommune_android.ui.IModelDetailsView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.lease.WriteTenantInfoActivity;
import com.lannovia.hippocommune_android.ui.imp.map.MapActivityV2;
import com.lannovia.hippocommune_android.ui.imp.map.MapFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.Utils;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.LabelTextView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TrafficView;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.lannovia.hippocommune_android.view.pop.RoomListPop;
import com.lannovia.hippocommune_android.view.pop.SharePopupWindow;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for two presenters, the phone callback of CallManagerDialog, and the
 * swipe-refresh listener, so all of these call back into this one instance.
 */
public class ModelDetailsActivity extends LoadingActivity implements IModelDetailsView, CallManagerDialog.CallPhone, IFavoriteView , SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = "ModelDetailsActivity";

    @BindView(R.id.activity_model_details)
    RelativeLayout rootRelative;

    @BindView(R.id.top_layout_activity_model_details)
    TopLayout topLayout;

    @BindView(R.id.swipe_activity_model_details)
    SwipeRefreshLayout mSwipe;

    @BindView(R.id.scroll_root_activity_model_details)
    NestedScrollView scrollRoot;

    @BindView(R.id.view_pager_display_activity_model_details)
    AutoScrollHorizontalViewPager vpDisplay;

    @BindView(R.id.indicator_display_activity_model_details)
    NumberIndicator displayIndicator;

    @BindView(R.id.recycler_furniture_activity_model_details)
    RecyclerView rcFurniture;

    @BindView(R.id.image_favorites_activity_model_details)
    ImageView ivFavorites;

    @BindView(R.id.text_title_activity_model_detail)
    TextView tvTitle;

    @BindView(R.id.relative_price_activity_model_details)
    RelativeLayout priceRelative;

    @BindView(R.id.relative_min_max_price)
    RelativeLayout minMaxRelative;

    @BindView(R.id.text_min_price_activity_model_details)
    TextView minPriceText;

    @BindView(R.id.text_max_price_activity_model_details)
    TextView maxPriceText;

    @BindView(R.id.text_price_activity_model_details)
    TextView tvPrice;

    @BindView(R.id.linear_feature_group_activity_model_details)
    LinearLayout llFeatureGroup;

    @BindView(R.id.text_area_activity_model_details)
    TextView tvArea;

    @BindView(R.id.text_model_activity_model_details)
    TextView tvModelType;

    @BindView(R.id.text_introduction_activity_model_details)
    TextView tvIntroduction;

    @BindView(R.id.linear_traffic_activity_model_details)
    LinearLayout llTraffic;

    @BindView(R.id.linear_map_activity_model_details)
    LinearLayout llMap;

    @BindView(R.id.text_make_appointment_activity_model_details)
    TextView tvAppoint;

    @BindView(R.id.text_reserve_activity_model_details)
    TextView tvReserve;


    @BindView(R.id.tabLayout_map)
    TabLayout tabLayout;

    @BindView(R.id.viewPager_map)
    ViewPager viewPager;

    @BindView(R.id.tv_long_rent)
    TextView tv_long_rent;

    private FavoritePresenter favoritePresenter;
    private CallManagerDialog callManagerDialog;
    /**
     * The share sheet reads this, so it stays null until the first display data arrives.
     */
    private String mPhoneNumber;// 拨打的电话，call()时记下
    private NormalDialog normalDialog;
    private ModelDetailsPresenter modelDetailsPresenter;

    /**
     * Read from the launching intent in initData on every resume and passed unchanged to the
     * presenters and to MakeAppointmentActivity.
     */
    private String modelID;

    /**
     * Filled from the display data. The share buttons check it for null, so sharing before the
     * first load only logs.
     */
    private Share share;
    private UMShareListener shareListener;
    private SharePopupWindow sharePopupWindow;

    //判断地图是否加载
    private boolean isLoad =false;

    /**
     * Mirrors the server's favorite flag ("1" means favorited) and picks whether a tap removes or
     * adds.
     */
    private boolean isFavorites = false;

    /**
     * True until the first closeLoading, so only the first load hides the page behind the loading
     * view.
     */
    private boolean isFirstIn = true;

    private DisplayViewPagerAdapter displayAdapter;
    private ArrayList<String> displayImageUrlList;


    private FurnitureListAdapter furnitureListAdapter;
    private ArrayList<GetModelDisplayRes.ModelDisplay.Icon> furnitureList;
    private static final int FURNITURE_COUNT = 5;

    private String projectName;

    /**
     * Kept as strings from the response and parsed with Double.valueOf only after the blank checks
     * in initMap, onSeeClick and onMapClick.
     */
    private String longitude;

    private String latitude;

    /**
     * The map range from the response, passed to each MapFragment and to MapActivityV2.
     */
    private int radios;

    private ArrayList<GetModelMessageRes.RoomMessage> roomList;
    private RoomListPop roomListPop;

    private int scrollY;

    private List<String> tabList;
    private List<BaseFragment> fragments;

    /**
     * Compared with "1" to choose between going straight to ReserveActivity and asking the
     * presenter for a sign type first, and to pick the reserve button label.
     */
    private String sign_type;
    /**
     * A value of "0" disables the appointment and reserve buttons in onUpdateModelDisplayData.
     */
    private String cansee;
    /**
     * This and reserveBackground hold the buttons' original look so it can be restored after a "0"
     * cansee state is lifted.
     */
    private ColorStateList appointTextColors;
    private Drawable.ConstantState reserveBackground;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_details);
        // Binding must come before initView and the presenters, because every init step reads the
        // @BindView fields.
        ButterKnife.bind(this);
        modelDetailsPresenter = new ModelDetailsPresenter(this);
        favoritePresenter = new FavoritePresenter(this);
        initView();
    }

    private void initView() {
        callManagerDialog = new CallManagerDialog(this, this);
        findViewById(R.id.text_call_activity_model_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from the app cache key "manager_phone" at each tap. Confirming
                // in the dialog leads to call(), which stores it and asks for the permission.
                callManagerDialog.setPhoneNumber(AppCacheModel.getValue("manager_phone"));
                callManagerDialog.show();
            }
        });
        initTopLayout();
        initPopup();
        initRefresh();
        initDisplayViewPager();
        initFurniture();
        initRoomList();
        // Captured once here, before any data can disable the buttons. The background is kept as a
        // ConstantState so that re-enabling can build a fresh Drawable with newDrawable rather
        // than reuse one instance.
        appointTextColors = tvAppoint.getTextColors();
        reserveBackground = tvReserve.getBackground() == null ? null : tvReserve.getBackground().getConstantState();
        scrollRoot.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                scrollY = scrollRoot.getScrollY();
                // The 202 dp threshold is converted to pixels on every scroll event. Past it the
                // toolbar turns white with dark icons and shows projectName, which is null before
                // data loads. At or below it the toolbar is transparent with white icons and no
                // title.
                int height = DisplayUtils.dip2px(ModelDetailsActivity.this, 202);
                if (scrollY > height){
                    topLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
                    topLayout.setNavigationImage(R.mipmap.arrow_back,22,37,30);
                    topLayout.setMenuImage(R.mipmap.share,31,37,30);
                    topLayout.setTitle(projectName);
                }else {
                    topLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    topLayout.setNavigationImage(R.mipmap.arrow_back_white,22,37,30);
                    topLayout.setMenuImage(R.mipmap.share_white,31,37,30);
                    topLayout.setTitle(null);
                }
            }
        });
    }

    private void initMap() {
        // Returning here leaves isLoad false, so a later display update with real coordinates
        // still builds the map tabs. Once built, they are not rebuilt on later refreshes even if
        // the coordinates change.
        if (longitude == null || longitude.trim().length() <= 0) return;
        if (latitude == null || latitude.trim().length() <= 0) return;
        isLoad = true;
        tabList = new ArrayList<>();
        tabList.add("交通");
        tabList.add("商超");
        tabList.add("教育");
        tabList.add("餐饮");
        tabList.add("金融");
        tabList.add("医疗");
        fragments = new ArrayList<>();
        //创建BaseFragment对象并存入Fragment集合
        for (int i = 0; i < tabList.size(); i++) {
            // Double.valueOf throws on a null or non-numeric longitude/latitude. Like
            // onMapClick, this path returns early on blank values first.
            fragments.add(MapFragment.getInstance( Double.valueOf(longitude), Double.valueOf(latitude), radios, tabList.get(i)));
        }

        //实例化SimpleFragmentAdapter
        final SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), tabList, fragments);

        //设置ViewPager适配器
        viewPager.setAdapter(adapter);

        //为ViewPager设置左右页数的缓存，避免页面刷新
        viewPager.setOffscreenPageLimit(fragments.size());

        //将TabLayout和ViewPager绑定在一起
        tabLayout.setupWithViewPager(viewPager);

        //一定要放在setupWithViewPager()之后
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // getTabAt can return null, so custom tab views are set only where a tab exists.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab!=null){
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }

    @OnClick(R.id.tv_see)
    public void onSeeClick(){
        // Blank coordinates mean no data yet, and the click is ignored.
        if (longitude == null || longitude.trim().length() <= 0) return;
        if (latitude == null || latitude.trim().length() <= 0) return;
                                                                                                                              // Parses the stored coordinate strings after the
                                                                                                                              // emptiness check, so this click does nothing until
                                                                                                                              // the data has loaded.
                                                                                                                              startActivity(new Intent(this, MapActivityV2.class)
                                                                                                                        .putExtra("longitude",Double.valueOf(longitude))
                                                                                                                        .putExtra("latitude", Double.valueOf(latitude))
                                                                                                                        .putExtra("radios",radios));
    }

    private void initData() {
        String extra = getIntent().getStringExtra("modelID");
        // Only dev builds fail fast on a missing or empty extra. Other builds carry on and pass
        // the empty or null ID to the presenter.
        if (PandaApp.isDev()) {
            if (TextUtils.isEmpty(extra)) {
                throw new AssertionError(extra);
            }
        }
        modelID = extra;
        // Running the refresh here, called from onResume, means the page reloads every time it
        // returns to the foreground, not only when it is created.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Also the swipe gesture's handler. Only the display data is requested here, and the view
        // fills in through onUpdateModelDisplayData.
        modelDetailsPresenter.getModelDisplayData(modelID);
    }

    @Override
    public void onRefreshComplete() {
        // The presenter calls this after each load, including the ones started from onResume, so
        // the spinner is stopped only if the gesture started it.
        if (mSwipe.isRefreshing()){
            mSwipe.setRefreshing(false);
        }
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setNavigationImage(R.mipmap.arrow_back_white, 22, 37, 30);
        topLayout.setMenuImage(R.mipmap.share_white, 31, 37, 30);
        topLayout.setDividerLine(8);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share sheet built in initPopup. Its buttons use the share field, so
                // they do nothing useful until display data has loaded.
                sharePopupWindow.showPop();
            }
        });
    }

    private void initPopup() {
        sharePopupWindow = new SharePopupWindow(this);
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {}

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                MakeToast.create(ModelDetailsActivity.this, R.string.toast_share_success);
                // After a successful share the stored authorization for that platform is removed.
                // All four callbacks of that removal are empty, so its outcome is ignored.
                UMShareAPI.get(ModelDetailsActivity.this).deleteOauth(ModelDetailsActivity.this, share_media, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {}

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {}

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {}

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {}
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // Share failures and cancels are only logged, with no toast.
                MakeLog.createError(TAG, "UMShareListener onError", "share fail", throwable.getMessage(), throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                MakeLog.create(Log.VERBOSE, TAG, "UMShareListener onCancel", "share fail", "user cancel");
            }
        };
        sharePopupWindow = new SharePopupWindow(this);
        sharePopupWindow.setOnShareClickListener(new SharePopupWindow.OnShareClickListener() {
            @Override
            public void shareToWeChat() {
                // Each of the three share buttons follows the same pattern: share when data
                // exists, otherwise log. The popup is dismissed in both cases.
                if (share != null) {
                    invokeShare(SHARE_MEDIA.WEIXIN, share);
                } else {
                    MakeLog.create(Log.VERBOSE, TAG, "shareToWeChat", "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }

            @Override
            public void shareToWeChatCircle() {
                if (share != null) {
                    invokeShare(SHARE_MEDIA.WEIXIN_CIRCLE, share);
                } else {
                    MakeLog.create(Log.VERBOSE, TAG, "shareToWeChatCircle", "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }

            @Override
            public void shareToSina() {
                if (share != null) {
                    invokeShare(SHARE_MEDIA.SINA, share);
                } else {
                    MakeLog.create(Log.VERBOSE, TAG, "shareToSina", "null exception", "share is empty");
                }
                sharePopupWindow.dismiss();
            }
        });
    }

    private void initRefresh() {
        mSwipe.setColorSchemeResources(R.color.colorPrimary);
        mSwipe.setOnRefreshListener(this);
    }

    /**
     * Only forwards to doShare.
     */
    private void invokeShare(SHARE_MEDIA shareMedia, Share share) {
        doShare(shareMedia, share);
    }

    private void doShare(SHARE_MEDIA shareChannel, Share share) {
        String title = share.getShare_title();
        String content = share.getShare_desc();
        com.umeng.socialize.Config.DEBUG = true;
        UMWeb web = new UMWeb(share.getShare_url());
        // A null title or description becomes an empty string, so the web card never gets null
        // text. The thumbnail is always the launcher icon.
        web.setTitle(title == null ? "" : title);
        web.setThumb(new UMImage(this, R.mipmap.icon_launcher));
        web.setDescription(content == null ? "" : content);

        // shareListener, built in initPopup, receives the result, so initPopup must run before any
        // share.
        new ShareAction(this).setPlatform(shareChannel).withMedia(web).setCallback(shareListener).share();
    }

    /**
     * 初始化模型展示轮播图
     */
    private void initDisplayViewPager() {
        // The same list instance goes to the adapter and the indicator, so updates clear and
        // refill it in place instead of replacing it.
        displayImageUrlList = new ArrayList<>();
        displayAdapter = new DisplayViewPagerAdapter(this, displayImageUrlList);
        vpDisplay.setAdapter(displayAdapter);
        displayIndicator.setupWithViewPager(vpDisplay, displayImageUrlList);
        // Auto-scroll every 5000 ms. It is started in onResume and stopped in onPause.
        vpDisplay.setInterval(5000);
    }

    private void initFurniture() {
        furnitureList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcFurniture.setLayoutManager(manager);
        // The adapter gets furnitureList itself, and onUpdateModelDisplayData refills that same
        // list.
        furnitureListAdapter = new FurnitureListAdapter(this, furnitureList, FURNITURE_COUNT);
        rcFurniture.setAdapter(furnitureListAdapter);
    }

    private void initRoomList() {
        roomList = new ArrayList<>();
        // The popup gets roomList, which onUpdateRoomList refills in place before calling
        // updateView.
        roomListPop = new RoomListPop(this, roomList);
        roomListPop.setOnConfirmClickListener(new RoomListPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable GetModelMessageRes.RoomMessage room) {
                // A null selection does nothing.
                if (room != null) {
                    // With sign_type "1" the room goes straight to ReserveActivity. Any other
                    // value first asks the presenter for a sign type, and the answer arrives in
                    // onUpdataSignType.
                    if ("1".equals(sign_type)){
                        Intent intent = new Intent(ModelDetailsActivity.this, ReserveActivity.class);
                        intent.putExtra("roomID", room.getId());
                        startActivity(intent);
                    }else {
                        modelDetailsPresenter.getModelSignType(room.getId());
                    }
                }
            }
        });
    }

    @OnClick(R.id.image_favorites_activity_model_details)
    public void onFavoritesClick() {
        // Logged-out users are sent to login. Otherwise the current flag picks the remove or add
        // call, and the new state returns through onFavoriteStatusChanged.
        if (PandaApp.isLogin()){
            if (isFavorites){
                favoritePresenter.removeFavorite("5", modelID);
            }else {
                favoritePresenter.addFavorite("5", modelID);
            }
        }else {
            needLogin();
        }
    }

    /**
     * Called only after CALL_PHONE is granted under request code 161; dials the phone given to
     * call().
     */
    private void callWhenPermissionSuccess() {
        // The dialog is closed before dialing. ACTION_CALL dials right away, which is why
        // CALL_PHONE must be granted first.
        callManagerDialog.dismiss();
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber)));
    }

    /*以下处理权限相关*/
    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantPermissions) {
        // AndPermission calls this through the @PermissionYes(161) annotation once
        // onRequestPermissionsResult forwards the result.
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // A denial that the user may still change does nothing. Only a permanent denial shows the
        // dialog that leads to the app settings, under request code 176.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_call)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the @PermissionYes and @PermissionNo methods would never be
        // called.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnClick(R.id.text_make_appointment_activity_model_details)
    public void onMakeAppointmentClick() {
        // Booking a visit requires login and hands the current modelID to MakeAppointmentActivity.
        if (!PandaApp.isLogin()) {
            needLogin();
            return;
        }

        Intent intent = new Intent(ModelDetailsActivity.this, MakeAppointmentActivity.class);
        intent.putExtra("modelID", modelID);
        startActivity(intent);
    }

    @OnClick(R.id.linear_map_activity_model_details)
    public void onMapClick() {
        if (longitude == null || longitude.trim().length() <= 0) return;
        if (latitude == null || latitude.trim().length() <= 0) return;
        // Unlike onSeeClick, this opens MapActivity with only the coordinates and no range.
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("latitude", Double.valueOf(latitude));
        intent.putExtra("longitude", Double.valueOf(longitude));
        startActivity(intent);
    }

    @OnClick(R.id.text_reserve_activity_model_details)
    public void onReserveClick() {
        // Reserving requires login. The room picked in the popup is handled by the listener set in
        // initRoomList.
        if (!PandaApp.isLogin()) {
            needLogin();
            return;
        }

        UserInfoModel userInfo = UserInfoModel.getUserInfo();
        "1".equals(userInfo.getIs_bind_cert());
        // Shows roomList as it currently stands, which onUpdateRoomList keeps up to date.
        roomListPop.showPicker();
    }

    @Override
    public void onUpdateModelDisplayData(@NonNull GetModelDisplayRes.ModelDisplay modelDisplay) {
        //更新模型展示图
        displayImageUrlList.clear();
        // One large-picture URL is taken per picture, in server order.
        for (ProjectDetailsRes.ProjectDetails.PictureUrl url : modelDisplay.getPics()) {
            displayImageUrlList.add(url.getBig_pic());
        }
        displayAdapter.notifyDataSetChanged();
        // The indicator is refreshed too, so its page count matches the refilled list.
        displayIndicator.notifyDataSetChanged();

        //更新特色描述信息
        List<String> texts = modelDisplay.getOther_info();
        // Old labels are removed first, so a refresh never duplicates them.
        llFeatureGroup.removeAllViews();
        for (String text : texts) {
            LabelTextView tv = new LabelTextView(this);
            tv.setTextSize(12);
            tv.setTextColor(getResources().getColor(R.color.textPrimary));
            tv.setText(text);
            // The view is added before its layout params are read, because addView gives a view
            // with no params default parent params. Before that, getLayoutParams would be null.
            llFeatureGroup.addView(tv);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
            // Gives every feature label a 13-unit right gap, converted to pixels.
            params.rightMargin = (int) DisplayUtils.convertPixel(this, 13);
            tv.setLayoutParams(params);
        }

        //更新家具设施列表
        furnitureList.clear();
        // Replaces the furniture list with the server's facilities, in the same list object the
        // adapter holds.
        furnitureList.addAll(modelDisplay.getFacilities());
        furnitureListAdapter.notifyDataSetChanged();

        //更新交通列表
        List<String> emptyTitles = new ArrayList<>();
        // The traffic section is rebuilt from scratch on each update.
        llTraffic.removeAllViews();
        List<Info> trafficInfo = modelDisplay.getTraffic();
        for (int i = 0; i < trafficInfo.size(); i++) {
            TrafficView trafficView = new TrafficView(this);
            Info traffic = trafficInfo.get(i);
            String title = traffic.getTitle();
            // Entries with no title are skipped. The top-margin check counts shown views, so the
            // first shown view gets no top gap.
            if (TextUtils.isEmpty(title)) {
                continue;
            }
            trafficView.setData(title, traffic.getInfo());
            llTraffic.addView(trafficView);

            // Every traffic view except the first one shown gets a top margin to separate it from
            // the one above.
            if (llTraffic.getChildCount() > 1) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) trafficView.getLayoutParams();
                params.topMargin = (int) DisplayUtils.convertPixel(this, 36);
                trafficView.setLayoutParams(params);
            }
        }

        // Stored as strings for the map handlers. Blank values make all three map paths return
        // early.
        longitude = modelDisplay.getLongitude_and_latitude().getLongitude();
        latitude = modelDisplay.getLongitude_and_latitude().getLatitude();
        radios = modelDisplay.getMap_range();
        // The map section is shown on every update, but the tabs inside are built only the first
        // time usable coordinates arrive.
        llMap.setVisibility(View.VISIBLE);
        if (!isLoad){
            //地图初始化
              initMap();
        }

        //设置标题
        projectName = Utils.replace(modelDisplay.getProjects_title()) + " " + modelDisplay.getHouse_number();
        // projectName is also the title the scroll listener shows once the page is scrolled past
        // the threshold.
        tvTitle.setText(projectName);

        // Shows the price range from the response.
        tv_long_rent.setText(modelDisplay.getPrice_range());

        //设置价格
        String min_price = modelDisplay.getMin_price();
        String max_price = modelDisplay.getMax_price();
        // The two-price layout needs both values. For example, "1200" and "1800" show the range,
        // while an empty max falls back to the single quarter-rental price.
        if (!TextUtils.isEmpty(min_price) && !TextUtils.isEmpty(max_price)){
            priceRelative.setVisibility(View.GONE);
            minMaxRelative.setVisibility(View.VISIBLE);
            minPriceText.setText(min_price);
            maxPriceText.setText(max_price);
        }else {
            priceRelative.setVisibility(View.VISIBLE);
            minMaxRelative.setVisibility(View.GONE);
            tvPrice.setText(modelDisplay.getQuarter_rental());
        }

        //设置房屋信息
        tvArea.setText(getString(R.string.symbol_area, modelDisplay.getArea()));
        tvModelType.setText(modelDisplay.getHousetype_code());
        String intro = modelDisplay.getHouse_intro();
        // An empty introduction leaves whatever text the view already had, so a refresh with no
        // intro does not clear the old one.
        if (!TextUtils.isEmpty(intro)) {
            RichText.from(intro).bind(this).into(tvIntroduction);
        }

        //设置是否关注
        isFavorites = "1".equals(modelDisplay.getIs_favorite());
        // The icon follows the flag: the filled resource for favorited, the white one otherwise.
        ivFavorites.setImageResource(isFavorites ? R.mipmap.favorites : R.mipmap.favorites_white);

        // Saved for the share sheet. It may be null if the response has none, and sharing then
        // only logs.
        share = modelDisplay.getShare();

        sign_type = modelDisplay.getSign_type();
        cansee = modelDisplay.getCansee();

        // Sets the reserve label from sign_type. The "0" cansee branch below may then replace it.
        if ("1".equals(sign_type)){
            tvReserve.setText("立即预定");
        }else {
            tvReserve.setText("立即签约");
        }

        // cansee "0" disables both buttons and overrides the reserve label set just above. A later
        // refresh that returns a different value re-enables them.
        if ("0".equals(cansee)){
            tvAppoint.setEnabled(false);
            tvReserve.setEnabled(false);
            tvAppoint.setTextColor(getResources().getColor(R.color.textPrimary));
            tvReserve.setBackgroundColor(getResources().getColor(R.color.textLight));
            tvReserve.setText("已满租");
        }else if (!tvReserve.isEnabled()){
            tvAppoint.setEnabled(true);
            tvReserve.setEnabled(true);
            tvAppoint.setTextColor(appointTextColors);
            tvReserve.setBackground(reserveBackground == null ? null : reserveBackground.newDrawable());
        }
    }

    @Override
    public void onUpdateRoomList(@NonNull List<GetModelMessageRes.RoomMessage> data) {
        // Refilled in place so the popup, which was given this list, sees the new rooms before
        // updateView redraws it.
        roomList.clear();
        roomList.addAll(data);
        roomListPop.updateView();
    }

    @Override
    public void onUpdataSignType(@NonNull GetModelPostSign.DataBean dataBean) {
                                                                                     // Reached only from the non-"1" sign_type path in
                                                                                     // the room picker. Passes the order and room IDs
                                                                                     // from the response to the tenant-info form.
                                                                                     Intent intent = new Intent(ModelDetailsActivity.this, WriteTenantInfoActivity.class);
                                                                                     intent.putExtra("order_id",dataBean.getOrder_id());
                                                                                     intent.putExtra("room_id",dataBean.getRoom_id());
                                                                                     startActivity(intent);
    }

    @Override
    public void onFavoriteStatusChanged(boolean isFavorite) {
        // Keeps the flag in step with the server so the next tap sends the opposite request.
        this.isFavorites = isFavorite;
        ivFavorites.setImageResource(isFavorites?R.mipmap.favorites:R.mipmap.favorites_white);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library needs this forwarding to finish flows that return through another
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the data on each resume, then restarts the carousel that onPause stopped.
        initData();
        vpDisplay.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vpDisplay.stopAutoScroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases RichText resources bound to this activity, detaches both presenters so late
        // results are not delivered to it, and releases the share API.
        RichText.clear(this);
        modelDetailsPresenter.detachView(this);
        favoritePresenter.detachView(this);
        UMShareAPI.get(this).release();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Later loads leave the content visible under the loading view, so only the first one
        // hides it.
        if (isFirstIn){
            rootRelative.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
        // Clearing isFirstIn here means every later load keeps the content visible.
        if (isFirstIn){
            rootRelative.setVisibility(View.VISIBLE);
            isFirstIn = false;
        }
    }

    @Override
    public void call(String phone) {
        // Saved before the request, because the grant arrives later in requestPermissionSuccess,
        // which dials this number.
        mPhoneNumber = phone;
        AndPermission.with(ModelDetailsActivity.this).requestCode(161)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener(){
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // When the system asks for a rationale, the library's dialog is shown so
                        // the user can continue or cancel the request.
                        AndPermission.rationaleDialog(ModelDetailsActivity.this, rationale).show();
                    }
                })
                .send();
    }
}
