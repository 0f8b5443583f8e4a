/*
 * Base screen that adds a route of upcoming screens, a branch mode for side flows such as login,
 * status bar and keyboard helpers, and the IView feedback methods. Every start method passes
 * through setBranchMessage, so the remaining route and the branch flag follow each launched
 * screen. onCreate then drops the route's head when it names the current class. Each instance
 * registers with ActivityCollector in onCreate and leaves it in onDestroy, which lets finishBranch
 * close the screens opened since the saved branch point.
 */
package com.lannovia.hippocommune_android.ui.imp.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.ui.IView;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.util.ActivityCollector;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.StatusBarUtil;
import com.lannovia.hippocommune_android.util.SystemState;

import java.util.ArrayDeque;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class BaseActivity extends SwipeBackActivity implements IView {
    /**
     * Fetched from getBackgroundView; it stays null unless a subclass returns a view.
     */
    private View backgroundView;

    protected boolean isStatusBarShow = true;   // 默认显示状态栏
    /**
     * Classes still to visit, head first; the deque travels between screens as the "Route" extra.
     */
    private ArrayDeque<Class<? extends BaseActivity>> routeDeque; // 路由队列

    /**
     * True when this screen was opened with the "inBranch" extra; it is passed on to every screen
     * this one starts.
     */
    private boolean inBranch = false; // 标记在分支中

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            routeDeque = (ArrayDeque<Class<? extends BaseActivity>>) intent.getSerializableExtra("Route");
            // Example: a route [A, B, C] arriving in A loses A, so getNextActivity returns B. B
            // then receives [B, C] and trims it to [C]. Only the simple names are compared.
            if (routeDeque != null && routeDeque.size() > 0
                    && getClass().getSimpleName().equals(routeDeque.peek().getSimpleName())) {
                routeDeque.poll();
            }
        }
        inBranch = getIntent().getBooleanExtra("inBranch", false);
        initView();
    }

    private void initView() {
        // This runs during onCreate, before a subclass has set its layout, so the lookup may
        // return null. showBackground and hideBackground fetch the view again for that reason.
        backgroundView = getBackgroundView();
        StatusBarUtil.statusBarLightMode(this);
    }

    public boolean isInBranch() {
        return inBranch;
    }

    public void setInBranch(boolean inBranch) {
        this.inBranch = inBranch;
    }

    /**
     * 显示背景
     */
    public void showBackground() {
        backgroundView = getBackgroundView();
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏背景
     */
    public void hideBackground() {
        backgroundView = getBackgroundView();
        if (backgroundView != null) {
            backgroundView.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses return the view to show or hide; the default null turns both calls into no-ops.
     */
    protected View getBackgroundView() {
        return null;
    }

    public View getAnchor() {
        return null;
    }

    /**
     * 隐藏状态栏
     */
    protected void hideStatusBar() {
        // The flag guards against repeated calls, and it only tracks changes made through these
        // two methods.
        if (isStatusBarShow) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            isStatusBarShow = false;  // Status bar is Hide
        }
    }

    /**
     * 显示 Status Bar
     */
    protected void showStatusBar() {
        if (!isStatusBarShow) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            isStatusBarShow = true; // Status Bar is Show
        }
    }

    /**
     * 使状态栏透明化,兼容4.4及以上
     */
    @Deprecated
    protected void translucentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            ViewGroup mChildView = (ViewGroup) mContentView.getChildAt(0);

            mChildView.setFitsSystemWindows(true);
            mChildView.setClipToPadding(true);
        }
    }

    /**
     * 设置页面背景的透明度
     */
    protected void backgroundAlpha(float bgAlpha) {
        // Window alpha runs from 0.0 (transparent) to 1.0 (opaque).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 关闭软键盘
     */
    protected void hideKeyBoardIfNeed() {
        // toggleSoftInput flips the current state, so this check keeps a hidden keyboard from
        // being shown.
        if (SystemState.isKeyboardShown(getWindow().getDecorView())) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            //Hide your keyboard here!!!!!!
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示软键盘
     */
    protected void showKeyBoardIfNeed() {
        // The check keeps the toggle from hiding a keyboard that is already up.
        if (!SystemState.isKeyboardShown(getWindow().getDecorView())) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            //Show your keyboard here!!!!!!
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * 检查键盘是否显示
     *
     * @return true:软件盘显示; false:并未显示
     */
    protected boolean isKeyboardShown() {
        return SystemState.isKeyboardShown(getWindow().getDecorView());
    }

    /**
     * 显示Toast提示框
     */
    @Override
    public void showToast(@StringRes int stringId) {
        MakeToast.create(this, stringId);
    }

    @Override
    public void showToast(String message) {
        MakeToast.create(this, message);
    }

    @Override
    public boolean isNetConnected() {
        if (!SystemState.isNetConnected(this)) {
            MakeToast.create(this, R.string.toast_network_not_available);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void needLogin() {
        MakeToast.create(this, R.string.toast_not_login_yet);
        startBranch(this, new Intent(this, LoginActivity.class));
    }

    /**
     * 在分支中启动其他activity
     */
    public <S extends BaseActivity> void startBranch(S activity, Intent intent) {
        intent.putExtra("inBranch", true);
        PandaApp.saveBranchPoint(activity);
        startActivity(intent);
    }

    /**
     * 完成分支操作，清理整个分支
     */
    protected void finishBranch() {
        // Hands ActivityCollector the most recent branch point to clear up to, then finishes this
        // screen with RESULT_OK and an empty intent.
        ActivityCollector.removeUntil(PandaApp.popBranchPoint());
        finishWithOK();
    }

    protected void finishWithOK() {
        finishWithOK(new Intent());
    }

    protected void finishWithOK(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 设置路由队列
     */
    protected void setRoute(@NonNull ArrayDeque<Class<? extends BaseActivity>> routeDeque) {
        // An empty deque is ignored, so any route already set is kept.
        if (routeDeque.size() > 0)
            this.routeDeque = routeDeque;
    }

    /**
     * 获取路由中下一个Activity
     */
    @Nullable
    protected Class<? extends BaseActivity> getNextActivity() {
        // Peeks without removing; the head is dropped only in the next screen's onCreate.
        if (routeDeque != null && routeDeque.size() > 0) {
            return routeDeque.peek();
        }
        return null;
    }

    /**
     * 在start activity时，将 BaseActivity.routeDeque 绑定到 Intent中
     */
    @Override
    public void startActivity(Intent intent) {
        // All four start overloads go through setBranchMessage, so no launch loses the route or
        // the branch flag.
        setBranchMessage(intent);
        super.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        setBranchMessage(intent);
        super.startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        setBranchMessage(intent);
        super.startActivityForResult(intent, requestCode);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        setBranchMessage(intent);
        super.startActivityForResult(intent, requestCode, options);
    }

    private void setBranchMessage(Intent intent) {
        // An empty route is not attached, so the next screen reads null.
        if (routeDeque != null && routeDeque.size() > 0) {
            intent.putExtra("Route", routeDeque);
        }
        if (inBranch) {
            intent.putExtra("inBranch", true);
        }
    }

    /**
     * 判断activity是否存在任务栈中
     */
    @Deprecated
    private boolean isActivityExistInStack(Class<? extends BaseActivity> activity) {
        // Resolves the target's component and compares it with the base activity of up to ten
        // running tasks.
        Intent intent = new Intent(this, activity);
        ComponentName componentName = intent.resolveActivity(getPackageManager());

        if (componentName != null) {
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo info : taskInfos) {
                if (info.baseActivity.equals(componentName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, so the collector no longer holds this screen once it
        // is destroyed.
        ActivityCollector.removeActivity(this);
    }
}
