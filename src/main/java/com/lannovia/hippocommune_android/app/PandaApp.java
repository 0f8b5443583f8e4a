/*
 * Sets up the whole app process once in onCreate. It stores itself and its context in static
 * fields, then starts crash reporting, downloading, sharing, push, statistics and map libraries.
 * It also loads two fonts, opens the database session and fills the function lookup maps. Other
 * code reaches this state only through static getters, so those getters give null or empty values
 * if they run before onCreate. It also keeps a stack of branch-point activities that callers push
 * and pop, and it reads login and move-in status from cached models.
 */
package com.lannovia.hippocommune_android.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import cn.dreamtobe.threaddebugger.IThreadDebugger;
import cn.dreamtobe.threaddebugger.ThreadDebugger;
import cn.dreamtobe.threaddebugger.ThreadDebuggers;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.ego.shadow.Shadow;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.model.db.dao.DaoMaster;
import com.lannovia.hippocommune_android.model.db.dao.DaoSession;
import com.lannovia.hippocommune_android.model.db.helper.PandaOpenHelper;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.value.PersonalFunctionMessage;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.greenrobot.greendao.database.Database;

/**
 * 应用类
 * <p>
 * 功能：
 * -- 数据库存取操作
 * -- 应用SharePreferences存取操作
 * -- app中字体初始化操作
 * -- 启动网络模块
 * -- 启动bugly模块
 * -- 启动route模块
 * -- 栈操作方法
 *
 */

public class PandaApp extends MultiDexApplication {

    /**
     * Serves both as the log tag and as the SharedPreferences file name, so changing it makes the
     * app read a different, empty preferences file.
     */
    public static final String TAG = "PandaApp";

    /**
     * Assigned first in onCreate, and getAppContext dereferences it, so calling getAppContext
     * before onCreate throws NullPointerException.
     */
    private static PandaApp pandaApp;
    private static Typeface pfRegularTypeface;
    private static Typeface pfBoldTypeface;
    /**
     * Stays null until initDatabase runs; after that it is the single session handed out by
     * getDaoSession.
     */
    private static DaoSession daoSession;
    // 存放分支点
    private static Stack<BaseActivity> branchPointStack;
    // 所有活动过的Activity的列表
    private static List<BaseActivity> routeList;
    // 存放所有功能点
    private static Map<String, FunctionMessage> functionMap = new HashMap<>();

    /**
     * Holds the same keys as functionMap, each mapped to whether that function starts out chosen;
     * filled in initFunction.
     */
    private static Map<String, Boolean> functionChooseMap = new HashMap<>();
    // 存放该用户已经使用的功能点
    private static Map<String, PersonalFunctionMessage> personalMap = new HashMap<>();

    /**
     * Built in onCreate with the no-argument constructor, so it is bound to the main thread's
     * looper and posts work back to it; null before onCreate.
     */
    private static Handler mainHandler;

    public static Tencent tencent;
    public static Context context;
    private static HashMap<String, HashMap<String, Integer>> selectGoods;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the init calls, because initFileDownLoader and initJPush reach the
        // context through getAppContext, which reads this field.
        pandaApp = this;
        context = getApplicationContext();
        mainHandler = new Handler();
        // The last argument false turns off the crash library's debug mode.
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        Shadow.init(this, "YOUR_SHADOW_APP_ID", MainActivity.class);
        // The stack and list are created here, before any activity exists, so saveBranchPoint
        // never meets a null stack after startup.
        initBranchPointStack();
        initRouteList();
        initFileDownLoader();
        initLeakCanary();
        initQiNiu();
        initUMeng();
        initJPush();
        initAnalysis();
        initTypeface();
        initDatabase();
        initApp();
        // Starts the map library last, with the application context rather than this instance.
        SDKInitializer.initialize(getApplicationContext());
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 程序初始化操作
     */
    private void initApp() {
        initRichText();
        initFunction();
        initPersonalFunction();
    }

    /**
     * 初始化分支点栈
     */
    private static void initBranchPointStack() {
        branchPointStack = new Stack<>();
    }

    /**
     * 初始化行进路径列表
     */
    private static void initRouteList() {
        routeList = new ArrayList<>();
    }

    /**
     * 获取当前所有的Activity
     *
     * @return 当前所有的Activity列表
     */
    public List<BaseActivity> getRouteList() {
        return routeList;
    }

    /**
     * 添加一个路由分支点
     *
     * @param baseActivity baseActivity
     */
    public static void saveBranchPoint(BaseActivity baseActivity) {
        // Pushes without a null check; a null activity would be stored and later returned by
        // getHeadBranchPoint and popBranchPoint.
        branchPointStack.push(baseActivity);
    }

    /**
     * 获取栈头元素
     *
     * @return 栈头元素
     */
    @Nullable
    public static BaseActivity getHeadBranchPoint() {
        // The null check covers calls made before onCreate, and the empty check returns null where
        // Stack.peek would throw EmptyStackException.
        if (branchPointStack != null && !branchPointStack.isEmpty()) {
            return branchPointStack.peek();
        }
        return null;
    }

    /**
     * 弹出一个路由分支点
     *
     * @return 分支点
     */
    public static BaseActivity popBranchPoint() {
        // Unlike getHeadBranchPoint, this throws EmptyStackException on an empty stack, so callers
        // can check the head for null first.
        return branchPointStack.pop();
    }

    /**
     * 启动文件下载库及线程监测
     */
    private void initFileDownLoader() {
        FileDownloader.init(getAppContext());
        // Groups live threads by name prefix; the download pool names come from FileDownloadUtils
        // so they match the downloader's real thread names and appear under the short labels given
        // as the second argument; 2000 is the polling interval passed to the debugger.
        ThreadDebugger.install(ThreadDebuggers.create()
                        .add("OkHttp")
                        .add("okio")
                        .add("Binder")
                        .add(FileDownloadUtils.getThreadPoolName("Network"), "Network")
                        .add(FileDownloadUtils.getThreadPoolName("Flow"), "FlowSingle")
                        .add(FileDownloadUtils.getThreadPoolName("EventPool"), "Event")
                        .add(FileDownloadUtils.getThreadPoolName("LauncherTask"), "LauncherTask")
                        .add(FileDownloadUtils.getThreadPoolName("BlockCompleted"), "BlockCompleted")
                , 2000,
                new ThreadDebugger.ThreadChangedCallback() {
                    @Override
                    public void onChanged(IThreadDebugger threadDebugger) {
                        // On each change, logs three reports under TAG: per-thread differences,
                        // size differences, and current sizes per group.
                        Log.d(TAG, threadDebugger.drawUpEachThreadInfoDiff());
                        Log.d(TAG, threadDebugger.drawUpEachThreadSizeDiff());
                        Log.d(TAG, threadDebugger.drawUpEachThreadSize());
                    }
                });
    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
    }

    private void initTencent() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    private void initUMeng() {
        // Turns on the sharing library's debug mode for every build, since nothing here checks
        // DEV.
        Config.DEBUG = true;
        UMShareAPI.get(this);

        // Registers credentials per platform so later share or login calls for WeChat, Weibo and
        // QQ can find them; the Weibo entry also needs its callback address.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // 微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                "http://sns.whalecloud.com/sina2/callback");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QZONE_APP_ID", "YOUR_QZONE_APP_KEY");

    }

    /**
     * 启动极光推送
     */
    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Builds notifications from the custom layout, filling the view ids given for icon, title
        // and content.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(PandaApp.getAppContext(),
                R.layout.notification_default, R.id.notification_icon, R.id.notification_title, R.id.notification_content);
        builder.statusBarDrawable = R.mipmap.icon_launcher;
        builder.layoutIconDrawable = R.mipmap.icon_launcher;
        // Registers the builder under id 2, so only pushes that ask for style 2 use this layout;
        // the others keep the default look.
        JPushInterface.setPushNotificationBuilder(2, builder);
    }

    /**
     * 启动百度移动统计
     */
    private void initAnalysis() {
        StatService.start(this);
    }

    /**
     * 初始化字体
     */
    private void initTypeface() {
        // Each font is loaded once here and shared through getPFRegular and getPFBold instead of
        // being read from assets on every use.
        pfRegularTypeface = Typeface.createFromAsset(getAssets(), "fonts/PingFangRegular.ttf");
        pfBoldTypeface = Typeface.createFromAsset(getAssets(), "fonts/PingFangBold.ttf");
    }

    /**
     * 初始化数据库
     */
    private void initDatabase() {
        // Opens or creates the database file named panda-db through the helper, then wraps the
        // writable handle in one session for the whole app.
        PandaOpenHelper helper = new PandaOpenHelper(this, "panda-db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
        // 首次启动app
        AppCacheModel.updateValue("isFirstLaunch", "false");
    }

    public static Tencent getTencent() {
        return tencent;
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getAppContext() {
        return pandaApp.getApplicationContext();
    }

    /**
     * 获取苹方字体常规版
     *
     * @return 字体常规版
     */
    public static Typeface getPFRegular() {
        return pfRegularTypeface;
    }

    /**
     * 获取苹方字体粗版
     *
     * @return 字体粗版
     */
    public static Typeface getPFBold() {
        return pfBoldTypeface;
    }

    /**
     * 获取SharedPreferences对象
     *
     * @return SharedPreferences对象
     */
    @NonNull
    public static SharedPreferences getAppSharedPreferences() {
        // Both overloads open the same private file named by TAG, so values written through either
        // one are visible to the other.
        return getAppContext().getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    /**
     * 获取指定Context的SharedPreferences
     *
     * @param context 指定的Context
     * @return SP
     */
    public static SharedPreferences getAppSharedPreferences(Context context) {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    /**
     * 功能键列表
     *
     * @return functionMap
     */
    public static Map<String, FunctionMessage> getFunctionMap() {
        // Returns the live static map, not a copy, so changes made by any caller are seen
        // app-wide.
        return functionMap;
    }

    public static Map<String, Boolean> getFunctionChooseMap() {
        return functionChooseMap;
    }

    /**
     * 个人功能
     *
     * @return personalMap
     */
    public static Map<String, PersonalFunctionMessage> getPersonalMap() {
        return personalMap;
    }

    /**
     * 获取daoSession对象
     *
     * @return daoSession
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 获取该用户当前的登录状态
     *
     * @return true 已登录, false 未登录
     */
    public static boolean isLogin() {
        String token = AppCacheModel.getValue("token");
        // A null or empty token both count as logged out; any other text counts as logged in.
        return !TextUtils.isEmpty(token);
    }

    /**
     * 获取该用户当前的入住状态
     *
     * @return true 已入住, false 未入住
     */
    public static boolean isLiveIn() {
        UserInfoModel userInfo = UserInfoModel.getUserInfo();
        return userInfo.isOccu();
    }

    public static String getLiveInStatus() {
        UserInfoModel userInfo = UserInfoModel.getUserInfo();
        // Returns the raw status string that isLiveIn turns into a boolean.
        return userInfo.getIs_occu();
    }

    /**
     * 启动RichText,必须在使用RichText前启动
     */
    private void initRichText() {
        RichText.initCacheDir(getCacheDir());
    }

    /**
     * 初始化功能List
     */
    private void initFunction() {
        Map<String, FunctionMessage> functionMap = getFunctionMap();
        Map<String, Boolean> functionChooseMap = getFunctionChooseMap();
        // Maps 22 short keys to function enums; onCreate repeats these puts, and each repeated put
        // simply overwrites the same key.
        functionMap.put("a", FunctionMessage.RENT);
        functionMap.put("b", FunctionMessage.PAY_RENT);
        functionMap.put("c", FunctionMessage.SNACKS);
        functionMap.put("d", FunctionMessage.BREAKFAST);
        functionMap.put("e", FunctionMessage.EXPRESS);
        functionMap.put("f", FunctionMessage.CLEAN);
        functionMap.put("g", FunctionMessage.MOVE);
        functionMap.put("h", FunctionMessage.OPEN_DOOR);
        functionMap.put("i", FunctionMessage.FIX);
        functionMap.put("j", FunctionMessage.LEAVE_MESSAGE);
        functionMap.put("k", FunctionMessage.LIVE_BILL);
        functionMap.put("l", FunctionMessage.CURRENCY);
        functionMap.put("m", FunctionMessage.DINNER);
        functionMap.put("n", FunctionMessage.MIDNIGHT);
        functionMap.put("o", FunctionMessage.MARKET);
        functionMap.put("p", FunctionMessage.FRUIT);
        functionMap.put("q", FunctionMessage.WASH);
        functionMap.put("r", FunctionMessage.LABORATORY);
        functionMap.put("z", FunctionMessage.MORE);
        functionMap.put("navigation", FunctionMessage.GUIDE);
        functionMap.put("member", FunctionMessage.VIP);
        functionMap.put("circle", FunctionMessage.CIRCLE);

        // Uses exactly the same 22 keys as functionMap: a to d start chosen, and the other 18
        // start unchosen.
        functionChooseMap.put("a", true);
        functionChooseMap.put("b", true);
        functionChooseMap.put("c", true);
        functionChooseMap.put("d", true);
        functionChooseMap.put("e", false);
        functionChooseMap.put("f", false);
        functionChooseMap.put("g", false);
        functionChooseMap.put("h", false);
        functionChooseMap.put("i", false);
        functionChooseMap.put("j", false);
        functionChooseMap.put("k", false);
        functionChooseMap.put("l", false);
        functionChooseMap.put("m", false);
        functionChooseMap.put("n", false);
        functionChooseMap.put("o", false);
        functionChooseMap.put("p", false);
        functionChooseMap.put("q", false);
        functionChooseMap.put("r", false);
        functionChooseMap.put("z", false);
        functionChooseMap.put("navigation", false);
        functionChooseMap.put("member", false);
        functionChooseMap.put("circle", false);

    }

    /**
     * 初始化个人功能Map
     */
    private void initPersonalFunction() {
        Map<String, PersonalFunctionMessage> personalMap = getPersonalMap();
        // The keys are localized resource strings, so they follow the device language at startup,
        // and a lookup must use the same getString text; two resources with identical text would
        // overwrite each other.
        personalMap.put(getString(R.string.personal_function_live_order), PersonalFunctionMessage.LIVE_ORDER);
        personalMap.put(getString(R.string.personal_function_rent), PersonalFunctionMessage.RENT);
        personalMap.put(getString(R.string.personal_function_appointment), PersonalFunctionMessage.APPOINTMENT);
        personalMap.put(getString(R.string.personal_function_currency), PersonalFunctionMessage.CURRENCY);
        personalMap.put(getString(R.string.personal_function_deposit), PersonalFunctionMessage.DEPOSIT);
        personalMap.put(getString(R.string.personal_function_earnest), PersonalFunctionMessage.EARNEST);
        personalMap.put(getString(R.string.personal_function_panda_circle), PersonalFunctionMessage.PANDA_CIRCLE);
        personalMap.put(getString(R.string.personal_function_favorites), PersonalFunctionMessage.FAVORITES);
    }

    private void initQiNiu() {
    }

    public static boolean isDev() {
        // DEV is a compile-time constant, so it can be declared below this method and still be
        // read here.
        return DEV;
    }

    // 开发环境为true, 生产环境为false
    private static final boolean DEV = false;
}
