/*
 * Home-screen fragment that shows the user's login and occupancy state, an advertising carousel, a
 * vertical message ticker, a grid of service shortcuts and a child recommendation area.
 * onCreateView binds the views, creates both presenters and sets up the adapters; each onResume
 * then reads the login state from the cache and asks MainPagePresenter for page data. The
 * presenter answers through the IMainPageView callbacks, which fill the shared lists and pick
 * between the market and apartment child fragments. Child fragments are tagged with their simple
 * class names, so every lookup and swap depends on that tag convention. Calling the manager goes
 * through a CALL_PHONE permission request whose result arrives at the methods annotated with
 * request code 161.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.AdvertisingAdapter;
import com.lannovia.hippocommune_android.adapter.PushMessageAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.Advertising;
import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.model.bean.MessageBean;
import com.lannovia.hippocommune_android.model.bean.Project;
import com.lannovia.hippocommune_android.model.bean.SimpleImageBean;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.MainPagePresenter;
import com.lannovia.hippocommune_android.presenter.imp.NoticeMsgTipsPresenter;
import com.lannovia.hippocommune_android.ui.IMainPageView;
import com.lannovia.hippocommune_android.ui.IRecommendApartmentView;
import com.lannovia.hippocommune_android.ui.IRecommendMarketView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLiveBillActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOtherLiveBillActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.AutoScrollVerticalViewPager;
import com.lannovia.hippocommune_android.view.FunctionSimpleListView;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.lannovia.hippocommune_android.view.pop.StatusDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class ApartmentFragment extends BaseFragment implements
    SwipeRefreshLayout.OnRefreshListener,
    CallManagerDialog.CallPhone,
    IMainPageView,
    INoticeMsgTipsView {

    /**
     * Tag for the log line written when turnToFragment cannot create a fragment.
     */
    private static final String CLASS_NAME = "ApartmentFragment";

    /**
     * Number of leading entries in the function list that onUpdateFunctionList marks as chosen in
     * the app-wide choose map.
     */
    private static final int FUNCTION_LIST_MAX_COUNT = 8;
    @BindView(R.id.frame_recommend_fragment_apartment)
    FrameLayout frameLayout;
    @BindView(R.id.relative_scroll_insider_fragment_apartment)
    RelativeLayout rlInsiderRoot;
    @BindView(R.id.scroll_fragment_apartment)
    NestedParentScrollView scrollRoot;
    @BindView(R.id.swipe_fragment_apartment)
    SwipeRefreshLayout swipeRoot;
    @BindView(R.id.relative_search_fragment_apartment)
    RelativeLayout rlSearch;
    @BindView(R.id.image_search_fragment_apartment)
    ImageView msgImg;

    @BindView(R.id.image_noticexiaoxi_fragment_apartment)
    TextView imageNoticexiaoxi;

    @BindView(R.id.relative_log_and_user_status_fragment_apartment)
    RelativeLayout rlStatus;
    @BindView(R.id.image_log_status_fragment_apartment)
    ImageView ivLogStatus;
    @BindView(R.id.image_user_status_fragment_apartment)
    ImageView ivUserStatus;

    @BindView(R.id.view_pager_display_card_fragment_apartment)
    AutoScrollHorizontalViewPager vpDisplay;
    @BindView(R.id.indicator_display_card_fragment_apartment)
    PointIndicator displayIndicator;
    /**
     * Backing list owned by this fragment and shared with displayAdapter and displayIndicator;
     * onUpdateAdvertising refills it in place, so both must be notified after each change.
     */
    private ArrayList<Advertising> displayData;
    private AdvertisingAdapter displayAdapter;

    @BindView(R.id.relative_message_card_fragment_apartment)
    RelativeLayout rlMessage;
    @BindView(R.id.view_pager_message_fragment_apartment)
    AutoScrollVerticalViewPager vpMessage;
    @BindView(R.id.image_call_service_card_fragment_apartment)
    ImageView ivCallMessage;
    /**
     * Backing list shared with pushMessageAdapter; onUpdateMessageList clears and refills it
     * rather than replacing it, so the adapter keeps the same reference.
     */
    private ArrayList<MessageBean> messageList;
    private PushMessageAdapter pushMessageAdapter;
    @BindView(R.id.function_list_card_fragment_apartment)
    FunctionSimpleListView viewFunctionList;

    /**
     * Class of the child fragment currently shown in the recommendation frame; turnToFragment uses
     * it as the fragment to hide.
     */
    private Class<? extends Fragment> currentFragment;

    private MainPagePresenter presenter;

    private CallManagerDialog callManagerDialog;
    private StatusDialog statusDialog;

    // 用户相关状态
    private boolean isLogin = false;
    /**
     * Starts as true and is only recomputed by initStatus when the user is logged in, so before
     * the first onResume it has no effect on its own because isLogin is still false.
     */
    private boolean isLiveIn = true;
    /**
     * Last user record read from the cache or returned by a status update; onStatusClick reads it,
     * so it must be set before the status icon is clicked while logged in.
     */
    private UserInfo userInfo;

    /**
     * Host activity cast in onAttach; the host must implement UserInfoListener or the cast throws.
     */
    private UserInfoListener hostActivity;
    private boolean isFragmentInit = false;
    private NoticeMsgTipsPresenter msgTipsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_apartment,
                container, false);
        ButterKnife.bind(this, view);

        // Presenters are created here, before onResume, because onResume calls initStatus and
        // onRefresh, which both use them.
        presenter = new MainPagePresenter(this);
        msgTipsPresenter = new NoticeMsgTipsPresenter(this);
        // initView runs after ButterKnife.bind so every @BindView field is already set.
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        vpDisplay.startAutoScroll();
        vpMessage.startAutoScroll();
        initStatus();
        onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the activity rather than the context parameter; the host must implement
        // UserInfoListener.
        hostActivity = (UserInfoListener) getActivity();
    }

    private void initView() {
        // Dialogs are built first because initStatus and the click handlers use them.
        initDialog();
        initSwipe();
        initDisplayViewPager();
        initFunctionList();
        initMessages();
        // Runs from onCreateView, before the first onResume has called initStatus. On first
        // creation isLogin is therefore false and the apartment fragment is added. If the view is
        // recreated later, the flags keep their last values and may select the market fragment.
        initRecommendFragment(true);
    }

    /**
     * 初始化登录状态
     */
    private void initStatus() {

        // 设置登录图标
        isLogin = PandaApp.isLogin();
        // Reads the login flag from the application on every call, so a login or logout done
        // elsewhere shows up on the next resume.
        ivLogStatus.setImageResource(isLogin ? R.mipmap.log_on : R.mipmap.log_off);

        // 显示相关View
        if (isLogin) {

            // The user record is looked up with the cached token; the code after this assumes the
            // lookup returns a record whenever the app reports a login.
            UserInfo userInfo1 = UserInfoModel.getUserInfo(AppCacheModel.getValue("token"));
            this.userInfo = userInfo1;

            // Occupancy is true only when the is_occu field is exactly "1"; any other value,
            // including null, counts as not living in.
            isLiveIn = "1".equals(userInfo1.getIs_occu());
            if (isLiveIn){
                ivUserStatus.setVisibility(View.VISIBLE);
                // A room_switch of "1" shows the on icon; any other value shows the do-not-bother
                // icon.
                ivUserStatus.setImageResource(
                        "1".equals(userInfo1.getRoom_switch()) ? R.mipmap.user_status_on : R.mipmap.do_not_bother
                );
            }else {
                ivUserStatus.setVisibility(View.INVISIBLE);
            }
            // Inside this branch isLogin is always true, so the ticker's visibility depends only
            // on occupancy.
            rlMessage.setVisibility(isLogin && isLiveIn ? View.VISIBLE : View.GONE);
            // Preloads the dialog's four toggles from the cached record, so it opens showing the
            // stored values.
            statusDialog.initStatus(
                    "1".equals(userInfo1.getRoom_switch()),
                    "1".equals(userInfo1.getAllow_clean()),
                    "1".equals(userInfo1.getAllow_maintain()),
                    "1".equals(userInfo1.getAllow_express())
            );

            // Requests the unread count; the answer arrives later through updateNoticeMsgTips.
            msgTipsPresenter.updataNoticeMsgTips();

            // The listener is replaced on every initStatus call, so only one is active. Closing
            // the dialog in any way sends its four current values to the presenter, which reports
            // back through onUpdateStatusSuccess.
            statusDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Map<String, String> result = statusDialog.getStatus();
                    presenter.updateUserInfo(
                            result.get("roomStatus"),
                            result.get("allowClean"),
                            result.get("allowFix"),
                            result.get("allowExpress")
                    );
                }
            });
        } else {
            // Logged out: the status icon, the message ticker and the unread badge are all hidden.
            ivUserStatus.setVisibility(View.GONE);
            rlMessage.setVisibility(View.GONE);
            imageNoticexiaoxi.setVisibility(View.GONE);
        }
    }

    /**
     * 其他Fragment通过主Activity让本Fragment进行状态刷新
     */
    public void updateStatus() {
        if (null != hostActivity){
            hostActivity.updateUserInfo();
        }
        initStatus();
    }

    /**
     * Forwards the number to the host activity; nothing happens when no host is attached.
     */
    public void updateServicePhone(String phone){
        if (null != hostActivity){
            hostActivity.updateServicePhone(phone);
        }
    }

    /**
     * 更新消息图标上的未读数量
     * @param unreadNumber 未读数量
     */
    @Override
    public void updateNoticeMsgTips(String unreadNumber) {
        // The "0" comparison is null-safe, and the null check comes before length(), so null, ""
        // and "0" all hide the badge without throwing. Any other text, such as "12", is shown as
        // it is.
        if ("0".equals(unreadNumber) || unreadNumber == null || unreadNumber.length() == 0){
            imageNoticexiaoxi.setVisibility(View.GONE);
        }else {
            imageNoticexiaoxi.setVisibility(View.VISIBLE);
            imageNoticexiaoxi.setText(unreadNumber);
        }
    }

    /**
     * Must be implemented by the activity that hosts this fragment; onAttach casts to it.
     */
    public interface UserInfoListener{
        void updateUserInfo();
        void updateServicePhone(String phone);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initDialog() {
        callManagerDialog = new CallManagerDialog(getContext(), this);
        statusDialog = new StatusDialog(getActivity());
    }

    /**
     * The fragment is its own refresh listener, so a pull calls onRefresh, which starts a new
     * presenter request. onRefreshComplete stops the spinner.
     */
    private void initSwipe() {
        swipeRoot.setColorSchemeResources(R.color.colorPrimary);
        swipeRoot.setOnRefreshListener(this);
    }


    /**
     * The adapter and the indicator both receive the same empty displayData list;
     * onUpdateAdvertising later fills it in place. The carousel advances every 5000 ms.
     */
    private void initDisplayViewPager() {
        displayData = new ArrayList<>();
        displayAdapter =
                new AdvertisingAdapter(getContext(), (BaseActivity) getActivity(), displayData);
        vpDisplay.setAdapter(displayAdapter);
        vpDisplay.setInterval(5000);
        displayIndicator.setupWithViewPager(vpDisplay, displayData);
    }



    private void initFunctionList() {
        // The "more" handler asks for the full data set, collects each function's code and passes
        // the codes as the "MyService" extra to the function list screen.
        viewFunctionList.setOnMoreClickListener(new FunctionSimpleListView.onMoreClickListener() {
            @Override
            public void onMoreClick(List<FunctionMessage> currentFunctionList) {
                Intent intent = new Intent(getActivity(), FunctionListActivity.class);
                ArrayList<String> functionListCode = new ArrayList<>();
                for (FunctionMessage functionMessage : currentFunctionList) {
                    // A null entry stops the whole action: a toast is shown and no screen opens,
                    // even if earlier codes were already collected.
                    if (functionMessage != null) {
                        functionListCode.add(functionMessage.getCode());
                    } else {
                        MakeToast.create(getContext(), "功能列表初始化异常，请联系开发人员");
                        return;
                    }
                }
                intent.putStringArrayListExtra("MyService", functionListCode);
                startActivity(intent);

            }

            @Override
            public boolean isNeedAllData() {
                return true;
            }
        });
        viewFunctionList.setOnItemClickListener(new FunctionSimpleListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, FunctionMessage message) {
                // The target activity comes from the tapped function. If the user is not logged in
                // and it is one of the listed activities, the user is sent to log in instead.
                Class mainFunctionActivity;
                mainFunctionActivity = message.getFunctionActivity();
                if (!PandaApp.isLogin() && (
                        mainFunctionActivity.equals(WebActivity.class) ||
                                mainFunctionActivity.equals(FunctionCleanActivity.class) ||
                                mainFunctionActivity.equals(FunctionFixActivity.class) ||
                                mainFunctionActivity.equals(MyRentActivity.class) ||
                                mainFunctionActivity.equals(FunctionLiveBillActivity.class) ||
                                mainFunctionActivity.equals(CurrencyActivity.class) ||
                                mainFunctionActivity.equals(FunctionLeaveMessageActivity.class) ||
                                mainFunctionActivity.equals(FunctionBreakfastActivity.class) ||
                                mainFunctionActivity.equals(FunctionWashActivity.class))) {
                    ((BaseActivity) getActivity()).needLogin();
                } else {
                    // The market entry never opens its own activity; it loads the external shop
                    // URL from Constant in the HTML screen and returns.
                    if (mainFunctionActivity.equals(FunctionMarketActivity.class)) {
                        HtmlActivity.Start(getActivity(), Constant
                                .URL_JD);
                        return;
                    }

                    // The living-bill entry opens one of two bill screens depending on whether the
                    // cached user has is_occu "1".
                    if (mainFunctionActivity.equals(FunctionLiveBillActivity.class)) {
                        Boolean isLiveIn = "1".equals(UserInfoModel.getUserInfo().getIs_occu());
                        Intent intent=isLiveIn?new Intent(getContext(),FunctionLiveBillActivity.class):new Intent(getContext(),FunctionOtherLiveBillActivity.class);
                        startActivity(intent);
                    } else {

                        Boolean isLiveIn = "1".equals(UserInfoModel.getUserInfo().getIs_occu());

                        // Cleaning and repair need an active lease. Without one, a plain alert is
                        // shown instead of the activity.
                        if (!isLiveIn && (mainFunctionActivity.equals(FunctionCleanActivity.class)
                                ||mainFunctionActivity.equals(FunctionFixActivity.class))){
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("您没有正在租期中的租约");
                            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }else {
                            // Food-related entries pass a "type" code: MARKET "1", FRUIT "2",
                            // MIDNIGHT "3", BREAKFAST "4", DINNER "5". At most one of these equals
                            // checks matches a given message.
                            Intent intent = new Intent(getContext(), mainFunctionActivity);
                            if (message.equals(FunctionMessage.BREAKFAST)) {
                                intent.putExtra("type", "4");
                            }
                            if (message.equals(FunctionMessage.DINNER)) {
                                intent.putExtra("type", "5");
                            }

                            if (message.equals(FunctionMessage.MARKET)) {
                                intent.putExtra("type", "1");
                            }
                            if (message.equals(FunctionMessage.FRUIT)) {
                                intent.putExtra("type", "2");
                            }
                            if (message.equals(FunctionMessage.MIDNIGHT)) {
                                intent.putExtra("type", "3");
                            }
                            // The rent screen is opened in room-choosing mode when reached from
                            // this grid.
                            if (mainFunctionActivity.equals(MyRentActivity.class)) {
                                intent.putExtra("chooseRoom", true);
                            }
                            if (mainFunctionActivity.equals(WebActivity.class)) {
                                // The web screen takes its title from the function's name string
                                // resource.
                                intent.putExtra("title", getString(message.getNameRes()));
                            }
                            startActivity(intent);
                        }

                    }
                }
            }
        });
    }

    /**
     * The ticker shares messageList with its adapter. Tapping any message opens the manager
     * message screen, whatever the message. The ticker advances every 3000 ms.
     */
    private void initMessages() {
        messageList = new ArrayList<>();
        pushMessageAdapter = new PushMessageAdapter(getContext(), messageList);
        vpMessage.setAdapter(pushMessageAdapter);
        pushMessageAdapter.setOnItemClickListener(new PushMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MessageBean messageBean) {
                Intent intent = new Intent(getContext(), ManagerMessageActivity.class);
                startActivity(intent);
            }
        });
        vpMessage.setInterval(3000);
    }

    /**
     * Adds the first child fragment, tagged with its simple class name, and records its class in
     * currentFragment. The market fragment is chosen only when logged in, living in and
     * isFirstLoad is true. It uses add rather than replace, so later swaps go through
     * turnToFragment.
     */
    private void initRecommendFragment(boolean isFirstLoad) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment recommendFragment;
        if (isLogin && isLiveIn && isFirstLoad) {
            recommendFragment = new RecommendMarketFragment();
        } else {
            recommendFragment = new RecommendApartmentFragment();
        }
        transaction.add(
                R.id.frame_recommend_fragment_apartment,
                recommendFragment,
                recommendFragment.getClass().getSimpleName()
        );
        currentFragment = recommendFragment.getClass();
        transaction.commit();
        isFragmentInit = true;
    }

    /**
     * Swaps the child in the recommendation frame by tag. Equal simple names mean nothing to do. A
     * fragment that is not yet added is created by reflection, given the bundle if it is not
     * empty, and added; one that already exists is only shown again. In both cases the old one is
     * hidden, not removed, so it keeps its state.
     */
    private void turnToFragment(Class<? extends Fragment> hide, Class<? extends Fragment> show, Bundle bundle) {
        if (hide.getSimpleName().equals(show.getSimpleName())) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        String hideTag = hide.getSimpleName();
        String showTag = show.getSimpleName();
        Fragment hideFragment = manager.findFragmentByTag(hideTag);
        Fragment showFragment = manager.findFragmentByTag(showTag);
        if (showFragment == null) {
            try {
                // Reflective creation needs a public no-argument constructor; if it throws, the
                // message is logged.
                showFragment = show.newInstance();
            } catch (Exception e) {
                Log.i(CLASS_NAME, "Exception, message : " + e.getMessage());
            }
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (showFragment != null) {
            if (!showFragment.isAdded()) {
                if (bundle != null && !bundle.isEmpty()) {
                    showFragment.setArguments(bundle);
                }
                transaction
                        .hide(hideFragment)
                        .add(R.id.frame_recommend_fragment_apartment, showFragment, showTag);
            } else {
                transaction
                        .hide(hideFragment)
                        .show(showFragment);
            }
        }
        // The new class is recorded before commit, so later callbacks treat show as the current
        // fragment.
        currentFragment = show;
        transaction.commit();
    }

    /******************************Mvp********************************/

    @Override
    public void onUpdateStatusSuccess(@NonNull UserInfo info) {
        // Applies the record the presenter returned after a status update, so the icon and the
        // dialog's next opening match what was saved.
        userInfo = info;
        ivUserStatus.setImageResource(
                "1".equals(info.getRoom_switch())
                        ? R.mipmap.user_status_on
                        : R.mipmap.do_not_bother
        );
        statusDialog.initStatus(
            "1".equals(info.getRoom_switch()),
            "1".equals(info.getAllow_clean()),
            "1".equals(info.getAllow_maintain()),
            "1".equals(info.getAllow_express())
        );
    }

    @Override
    public void onRefresh() {
        presenter.getMainPageData();
    }

    @Override
    public void onRefreshComplete() {
        // Resets the spinner only if it is running; a refresh started from onResume never shows
        // it.
        if (swipeRoot.isRefreshing()) {
            swipeRoot.setRefreshing(false);
        }
    }

    @OnClick(R.id.image_user_status_fragment_apartment)
    public void onStatusClick() {
        if (!isLogin) {
            // Assumes the host is MainActivity; the cast fails under any other activity.
            MainActivity activity = (MainActivity) getActivity();
            activity.startBranch(activity, new Intent(activity, LoginActivity.class));
        } else if (isLiveIn) {
            statusDialog.initStatus(
                    "1".equals(userInfo.getRoom_switch()),
                    "1".equals(userInfo.getAllow_clean()),
                    "1".equals(userInfo.getAllow_maintain()),
                    "1".equals(userInfo.getAllow_express())
            );
            statusDialog.show();
        }
    }

    @OnClick(R.id.relative_search_fragment_apartment)
    public void onSearchClick() {

        // The search bar opens the user's message screen, but only after login; otherwise the main
        // activity's login prompt is shown.
        if (PandaApp.isLogin()) {
            Intent intent = new Intent(getActivity(), MyUserMessageActivity.class);
            startActivity(intent);
        } else {
            ((MainActivity) getActivity()).needLogin();
        }
    }

    @OnClick(R.id.image_call_service_card_fragment_apartment)
    public void onCallManager() {
        // The manager's number comes from the app cache; null or whitespace-only values end the
        // call quietly without showing the dialog.
        String phoneNumber = AppCacheModel.getValue("manager_phone");
        if (phoneNumber == null || phoneNumber.trim().length() <= 0){
            return;
        }
        callManagerDialog.setPhoneNumber(phoneNumber);
        callManagerDialog.show();
    }

    @Override
    public void call(String phone) {
        mPhoneNumber = phone;
        // find() with the ^ anchor only checks the start: an optional sign followed by a digit.
        // "+86 123" and "400-100" pass; "tel" or "" fail and no permission is asked.
        Pattern pattern = Pattern.compile("^[-+]?[0-9]");
        if (pattern.matcher(mPhoneNumber).find()) {
            // Request code 161 links this request to the @PermissionYes(161) and
            // @PermissionNo(161) methods below. When the system wants a rationale, the library's
            // rationale dialog is shown.
            AndPermission.with(this)
                    .requestCode(161)
                    .permission(Manifest.permission.CALL_PHONE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(getContext(), rationale).show();
                        }
                    })
                    .send();
        }
    }

    @OnClick(R.id.image_message_card_fragment_apartment)
    public void onMessageClick() {

        Intent intent = new Intent(getActivity(), ManagerMessageActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        vpDisplay.stopAutoScroll();
        vpMessage.stopAutoScroll();
    }

    @Override
    public void showToast(int resId) {
        ((MainActivity) getActivity()).showToast(resId);
    }

    @Override
    public void showToast(String message) {
        ((MainActivity) getActivity()).showToast(message);
    }

    @Override
    public void onUpdateFunctionList(ArrayList<FunctionMessage> currentFunctionList) {

        Map<String, Boolean> map = PandaApp.getFunctionChooseMap();
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            map.put(key, false);
        }
        for (int index = 0; index < FUNCTION_LIST_MAX_COUNT; index++) {
            FunctionMessage functionMessage = currentFunctionList.get(index);
            if (functionMessage != null) {
                String mapKey = functionMessage.getCode();
                map.put(mapKey, true);
            }
        }
        // Removes the item at index 2 before display; later items shift down by one. Ten entries,
        // for example, become nine. This changes the caller's list.
        currentFunctionList.remove(2);
        viewFunctionList.setSimpleDataList(currentFunctionList);
    }

    @Override
    public void onUpdateMessageList(@NonNull List<MessageBean> messages) {
        // An empty result keeps the messages already shown.
        if (messages.size() == 0) {
            return;
        }
        messageList.clear();
        messageList.addAll(messages);
        pushMessageAdapter.notifyDataSetChanged();
        // With a single message, scrolling is stopped because there is nothing to cycle; two or
        // more start it.
        if (messages.size() < 2) {
            vpMessage.stopAutoScroll();
        } else {
            vpMessage.startAutoScroll();
        }
    }

    @Override
    public void onUpdateAdvertising(List<Advertising> advertisingList) {
        // The first advertisement is dropped only when at least two arrive. Three ads show two; a
        // single ad is still shown.
        if (advertisingList.size() >= 2) {
            //视图上不显示首条数据
            advertisingList.remove(0);
        }
        // Refills the shared list in place so the adapter and the indicator keep their reference
        // to it.
        displayData.clear();
        displayData.addAll(advertisingList);

        displayAdapter.notifyDataSetChanged();

        // The indicator becomes visible on the first data update and is told to redraw its points
        // for the new count.
        displayIndicator.setVisibility(View.VISIBLE);
        displayIndicator.notifyDataSetChanged();
    }

    @Override
    public void onUpdateRecommendProject(@Nullable List<Project> newProjectList) {
        // Null or empty lists are ignored. Otherwise the data goes to the apartment child fragment
        // found by tag, and a log entry is written if that fragment has not been added.
        if (newProjectList != null && newProjectList.size() > 0) {
            IRecommendApartmentView view =
                    (IRecommendApartmentView) getChildFragmentManager()
                            .findFragmentByTag(RecommendApartmentFragment.class.getSimpleName());
            if (view != null) {
                view.onUpdateRecommendProject(newProjectList);
            }else {
                MakeLog.create(2,ApartmentFragment.class.getSimpleName(),"onUpdateRecommendProject","null","fragment is null");
            }
        }
    }

    @Override
    public void onUpdateProjectList(@Nullable List<Project> newProjectList) {
        // Same tag lookup and null handling as onUpdateRecommendProject, for the project list.
        if (newProjectList != null && newProjectList.size() > 0) {
            IRecommendApartmentView view =
                    (IRecommendApartmentView) getChildFragmentManager()
                        .findFragmentByTag(RecommendApartmentFragment.class.getSimpleName());
            if (view != null) {
                view.onUpdateProjectList(newProjectList);
            }else {
                MakeLog.create(2,ApartmentFragment.class.getSimpleName(),"onUpdateProjectList","null","fragment is null");
            }
        }
    }

    @Override
    public void onUpdateOneWeekList(@Nullable List<SimpleImageBean> weekGoodsList) {
        // No empty check here: the list, possibly null, goes to the market child if it exists.
        IRecommendMarketView view =
            (IRecommendMarketView) getChildFragmentManager()
                .findFragmentByTag(RecommendMarketFragment.class.getSimpleName());
        if (view != null) {
            view.onUpdateOneWeekList(weekGoodsList);
        }else {
            MakeLog.create(2,ApartmentFragment.class.getSimpleName(),"onUpdateOneWeekList","null","fragment is null");
        }
    }

    @Override
    public void onUpdateBanner(@NonNull String banner) {
        // Sends the banner to the market child if it exists; if not, only a log entry is written.
        IRecommendMarketView view =
            (IRecommendMarketView) getChildFragmentManager()
                .findFragmentByTag(RecommendMarketFragment.class.getSimpleName());
        if (view != null) {
            view.onUpdateBanner(banner);
        }else {
            MakeLog.create(2,ApartmentFragment.class.getSimpleName(),"onUpdateBanner","null","fragment is null");
        }
    }

    @Override
    public void onUpdateGoodsList(@Nullable List<MainPageGoodsBean> newGoodsList,
                @Nullable List<Project> newProjectList,@Nullable List<SimpleImageBean> weekGoodsList,@NonNull String banner) {
        //判断需要跳转的Fragment类型
        if (currentFragment != null) {
            turnToFragment(currentFragment,
                isLogin && isLiveIn &&
                        (newGoodsList != null && newGoodsList.size() > 0)
                    ? RecommendMarketFragment.class
                    : RecommendApartmentFragment.class,
                null);
        }
        //更新数据
        if (newGoodsList != null && newGoodsList.size() > 0) {
            // commit() runs asynchronously, so a fragment just added may not yet be found by tag.
            // Posting the lookup 500 ms later lets the pending transaction run first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IRecommendMarketView view =
                            (IRecommendMarketView) getChildFragmentManager()
                                    .findFragmentByTag(RecommendMarketFragment.class.getSimpleName());
                    if (view != null) {
                        view.onUpdateGoodsList(newGoodsList);
                        view.onUpdateOneWeekList(weekGoodsList);
                        view.onUpdateBanner(banner);
                    }else {
                        MakeLog.create(2,ApartmentFragment.class.getSimpleName(),"onUpdateOneWeekList","null","fragment is null");
                    }
                }
            }, 500);
        } else if (newProjectList != null && newProjectList.size() > 0){
            // Projects are delivered only when there are no goods, using the same delayed lookup
            // for the apartment child.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IRecommendApartmentView view =
                        (IRecommendApartmentView) getChildFragmentManager()
                            .findFragmentByTag(RecommendApartmentFragment.class.getSimpleName());
                    if (view != null) {
                        view.onUpdateProjectList(newProjectList);
                    }else {
                        MakeLog.create(2,ApartmentFragment.class.getSimpleName(),"onUpdateProjectList","null","fragment is null");
                    }
                }
            }, 500);
        }
    }

    /**
     * Number kept between call() and the permission grant; it is written only by call.
     */
    private String mPhoneNumber;

    /**
     * Closes the call dialog and dials directly with ACTION_CALL, which needs the CALL_PHONE
     * permission just granted.
     */
    private void callWhenPermissionSuccess() {
        callManagerDialog.dismiss();
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber)));
    }

    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // Only a permanent denial opens the library's settings dialog, with request code 176. A
        // plain denial ends without a message.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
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
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // Lets the presenter drop its reference to this view; callbacks after destroy would
        // otherwise reach views that no longer exist.
        super.onDestroy();
        presenter.detachView(this);
    }
}
