/*
 * Runs the home listing screen: a container that shows either RecommendMarketFragmentV2 or
 * RecommendApartmentFragmentV2 as a child, an unread-message dot, and a dialog for calling the
 * manager. onCreateView creates the presenter and adds the first child. Each onResume re-reads
 * login and occupancy from PandaApp and the cached user info, then asks the presenter for page
 * data. updateStatus picks the child that state calls for and switches to it by hiding the old
 * one; children are found through the currentFragment class field and through tags equal to simple
 * class names. A call goes through a CALL_PHONE request under code 161, whose result comes back to
 * the annotated handlers.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.MainPagePresenterV2;
import com.lannovia.hippocommune_android.ui.IMainPageViewV2;
import com.lannovia.hippocommune_android.ui.imp.INoticeMsgTipsView;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.MyUserMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.MapActivity;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * 房源页（新版）
 */

public class ApartmentFragmentV2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        CallManagerDialog.CallPhone, IMainPageViewV2, INoticeMsgTipsView {

    /**
     * Log tag used when turnToFragment cannot create a child by reflection.
     */
    private static final String CLASS_NAME = ApartmentFragmentV2.class.getSimpleName();

    /**
     * Created in onCreateView and detached in onDestroy; onRefresh uses it, so onRefresh must not
     * run before the view has been created.
     */
    private MainPagePresenterV2 presenter;

    @BindView(R.id.frame_recommend_fragment_apartment)
    FrameLayout frameLayout;
    @BindView(R.id.iv_oval)
    ImageView iv_oval;

    /**
     * Built once in initView with this fragment as its CallPhone callback; dismissed just before
     * the dialer starts.
     */
    private CallManagerDialog callManagerDialog;
    // 管家电话
    private String mPhoneNumber;

    // 用户信息接口
    private UserInfoListener hostActivity;
    /**
     * Loaded only while logged in; after logout it keeps whatever was last loaded.
     */
    private UserInfo userInfo;

    // 登录状态
    private boolean isLogin = false;
    // 居住状态
    private boolean isLiveIn = true;
    // 推荐页Fragment是否已初始化
    private  boolean isFragmentInit = false;
    // 最新的Fragment
    private Class<? extends Fragment> currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View contentView = inflater.inflate(R.layout.fragment_apartment_v2, container, false);

        // Binding must come before initView and initStatus, which use iv_oval and the container
        // id.
        ButterKnife.bind(this, contentView);

        // Created before initView so it exists by the time onResume calls onRefresh.
        presenter = new MainPagePresenterV2(this);
        // When the fragment is first created, isLogin is still its initial false here, because
        // initStatus first runs in onResume. So the first child added is
        // RecommendApartmentFragmentV2, and updateStatus swaps it later if needed.
        initView();

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so login changes made elsewhere are picked up; the
        // child fragment itself is switched only in updateStatus.
        initStatus();
        onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement UserInfoListener, or this cast throws
        // ClassCastException on attach; the context argument is not used.
        hostActivity = (UserInfoListener) getActivity();
    }

    private void initView() {
        initDialog();
        initRecommendFragment(true);
    }

    @OnClick(R.id.btn_message)
    public void onMessage() {
        // Logged-out users are passed to MainActivity.needLogin, so the host must be a
        // MainActivity for this branch.
        if (PandaApp.isLogin()) {
            startActivity(new Intent(getActivity(), MyUserMessageActivity.class));
        }else {
            ((MainActivity)getActivity()).needLogin();
        }
    }

    @OnClick(R.id.tv_address)
    public void onAddress() {
        startActivity(new Intent(getActivity(), MapActivity.class));
    }

    /**
     * 初始化状态
     */
    private void initStatus() {
        // When logged in, user info is looked up by the cached token, and isLiveIn is true only
        // when is_occu is exactly "1" (for example "0" or null gives false). When logged out, the
        // dot is hidden and isLiveIn keeps its previous value.
        isLogin = PandaApp.isLogin();
        if (isLogin) {
            userInfo = UserInfoModel.getUserInfo(AppCacheModel.getValue("token"));
            isLiveIn = "1".equals(userInfo.getIs_occu());
        }else {
            iv_oval.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateNoticeMsgTips(String unReadMsgCount) {
        // "0", null and "" hide the dot, and anything else, such as "3", shows it. Calling equals
        // on the literal tolerates null, and the null check comes before length().
        if("0".equals(unReadMsgCount) || unReadMsgCount == null || unReadMsgCount.length() == 0){
            iv_oval.setVisibility(View.GONE);
        }else {
            iv_oval.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 拨打电话窗口
     */
    private void initDialog() {
        callManagerDialog = new CallManagerDialog(getContext(), this);
    }

    /**
     * 初始化推荐页Fragment
     *
     * @param isLiveIn 是否居住
     */
    private void initRecommendFragment(boolean isLiveIn) {

        // The child fragment manager ties the nested fragments to this fragment's lifecycle.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        BaseFragment showFragment;
        // The parameter shadows the field, so the market child needs login, the field and the
        // argument all true; initView passes true, so only the fields decide.
        if (isLogin && this.isLiveIn && isLiveIn) {
            showFragment = new RecommendMarketFragmentV2();
        } else {
            showFragment = new RecommendApartmentFragmentV2();
        }

        // The tag is the simple class name; turnToFragment finds children by this same tag, so the
        // two must stay in step.
        transaction.add(R.id.frame_recommend_fragment_apartment, showFragment, showFragment.getClass().getSimpleName());
        currentFragment = showFragment.getClass();

        transaction.commit();

        isFragmentInit = true;
    }

    /**
     * 切换Fragment，适用同一Activity
     *
     * @param currentFragmentClass 当前的Fragment
     * @param turnToFragmentClass  即将切换的Fragment
     * @param fragmentArgs         上个Activity传过来的参数，需放到新的Fragment
     */
    private void turnToFragment(
            Class<? extends Fragment> currentFragmentClass,
            Class<? extends Fragment> turnToFragmentClass,
            Bundle fragmentArgs) {

        // A matching simple name means the wanted child is already showing, so nothing is done.
        if (currentFragmentClass.getSimpleName().equals(turnToFragmentClass.getSimpleName())) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();

        // 是否添加标记
        String currentFragmentClassName = currentFragmentClass.getSimpleName();
        String turnToFragmentClassName = turnToFragmentClass.getSimpleName();

        Fragment currentFragment = fragmentManager.findFragmentByTag(currentFragmentClassName);
        Fragment turnToFragment = fragmentManager.findFragmentByTag(turnToFragmentClassName);

        // A child not found by tag is built through its no-argument constructor by reflection; if
        // that throws, the message is logged and no child is added.
        if (null == turnToFragment) {
            try {
                turnToFragment = turnToFragmentClass.newInstance();
            } catch (Exception e) {
                Log.i(CLASS_NAME, "Exception, message : " + e.getMessage());
            }
        }

        FragmentTransaction transaction;

        transaction = fragmentManager.beginTransaction();

        if (null != turnToFragment) {
            // Hiding instead of removing keeps the old child and its state, so switching back only
            // shows it again.
            if (turnToFragment.isAdded()) {
                // 如果被添加过了直接显示
                transaction.hide(currentFragment).show(turnToFragment);
            } else {
                // 如果没添加添加到栈中
                if (null != fragmentArgs && !fragmentArgs.isEmpty()) {
                    // Arguments are set only on a fragment that has not been added yet, and only
                    // when the bundle is non-empty.
                    turnToFragment.setArguments(fragmentArgs);
                }
                transaction.hide(currentFragment).add(R.id.frame_recommend_fragment_apartment, turnToFragment, turnToFragmentClassName);
            }
        }

        // Recorded so that the next updateStatus compares against the child now showing.
        this.currentFragment = turnToFragmentClass;
        transaction.commit();
    }

    @Override
    public void updateStatus() {
        // hostActivity is null until onAttach; the host is asked to refresh user info before
        // initStatus reads the cache.
        if (hostActivity != null) {
            hostActivity.updateUserInfo();
        }

        initStatus();

        if (currentFragment != null) {
            // Same rule as initRecommendFragment: logged in and living in gives the market child,
            // anything else the apartment child. currentFragment is null only before the first
            // child is added.
            Class<? extends Fragment> targetCls = (isLogin && isLiveIn) ? RecommendMarketFragmentV2.class : RecommendApartmentFragmentV2.class;
            this.turnToFragment(currentFragment, targetCls, null);
        }
    }

    @Override
    public void onRefresh() {
        // Results come back through the IMainPageViewV2 callbacks, such as updateStatus.
        presenter.getMainPageData();
    }

    /**
     * 获取管家电话回调
     *
     * @param phoneNumber 管家电话号码
     */
    @Override
    public void call(String phoneNumber) {
        // Stored so that callWhenPermissionSuccess, which runs later from the permission result,
        // knows what to dial.
        this.mPhoneNumber = phoneNumber;
        // Request code 161 matches @PermissionYes(161) and @PermissionNo(161). When the system
        // asks for an explanation, AndPermission's rationale dialog is shown.
        AndPermission.with(this)
                .requestCode(161)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int i, Rationale rationale) {
                        AndPermission.rationaleDialog(getContext(), rationale).show();
                    }
                })
                .send();

    }

    @Override
    public void showToast(int strId) {
        ((MainActivity) getActivity()).showToast(strId);
    }

    @Override
    public void showToast(String content) {
        ((MainActivity) getActivity()).showToast(content);
    }

    /**
     * 当权限得到用户允许
     */
    private void callWhenPermissionSuccess() {
        // The dialog is closed before dialing. ACTION_CALL dials at once and needs CALL_PHONE, so
        // it is reached only from the grant handler.
        callManagerDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.mPhoneNumber));
        startActivity(intent);
    }

    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // Only a permanent denial shows the dialog that points to system settings; an ordinary
        // denial ends with no message.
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
    public void onRequestPermissionsResult(int requestCode, @NonNull  String[] permissions, @NonNull  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets AndPermission send the result to the annotated handlers; without it
        // neither handler runs.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed fragment.
        presenter.detachView(this);
    }

    /**
     * 用户信息接口
     */
    public interface UserInfoListener {
        /**
         * 传递服务电话
         */
        void updateServicePhone(String servicePhone);

        /**
         * 传递用户信息
         */
        void updateUserInfo();

    }
}
