/*
 * Holds the app's shared codes and fixed values as static String fields, grouped by the request or
 * list that uses them: login and verification types, order, jump and product categories, list
 * statuses and row operations, plus a few fixed text, URL and file-name values. Every code is a
 * string of digits, so callers compare it with equals rather than as a number. The same digits
 * recur across groups with different meanings, so a value means something only next to the field
 * that carries it.
 */
package com.lannovia.hippocommune_android.value;

/**
 * Describe：全局常量
 */
public final class Constant {

    /**
     * Unlike every other field here, this one and SERVICE_TIME are not final, so any code can
     * reassign them at runtime and later readers see the new value. The returl query parameter is
     * percent-encoded so the whole return address travels as one parameter value.
     */
    public static String URL_JD="https://click.k.jd.com/union?&mtm_source=kepler-m&mtm_subsource=YOUR_KEPLER_SUBSOURCE_ID&returl=http%3A%2F%2Fwww.jd.com%3Fad_od%3D1";
    public static String SERVICE_TIME="周一至周五 9:00 - 18:00";

    public static final String FALSE = "0";
    public static final String TRUE = "1";

    // 登录类型 0:手机号码  1:微信  2:QQ  3:新浪
    public static final String LOGIN_TYPE_PHONE = "0";
    public static final String LOGIN_TYPE_WECHAT = "1";
    public static final String LOGIN_TYPE_QQ = "2";
    public static final String LOGIN_TYPE_SINA = "3";

    // 验证类型
    public static final String VERIFY_TYPE_REGISTER = "1";
    public static final String VERIFY_TYPE_REVERT = "2";
    public static final String VERIFY_TYPE_BIND_PHONE = "3";
    public static final String VERIFY_TYPE_BIND_BANK = "4";
    public static final String VERIFY_TYPE_COTENANT = "5";
    public static final String VERIFY_TYPE_LOCK = "6";

    // 支付
    public static final String ORDER_EARNEST = "1";// 定金
    /**
     * Order category codes are neither contiguous nor in ascending order: bill ("5") is declared
     * after snack ("6"), and 4, 9 to 11 and 18 to 30 have no entry. The same service has a
     * different number in other groups; fruit is "13" here, "5" as a SKIP_TYPE and "2" as a
     * LIVE_ORDER type, so a value must not be carried from one group into another.
     */
    public static final String ORDER_DEPOSIT = "2";// 押金
    public static final String ORDER_RENT = "3";// 租金
    public static final String ORDER_SNACK = "6";// 宵夜
    public static final String ORDER_BILL = "5";// 账单
    public static final String ORDER_ACTIVITY = "7";//活动
    public static final String ORDER_TOP_UP = "8";//充值
    public static final String ORDER_BREAKFAST = "14";//早餐
    public static final String ORDER_DINNER = "15";//正餐
    public static final String ORDER_MIDNIGHT = "16";//夜宵
    public static final String ORDER_CLOTHES = "17";//洗衣
    public static final String ORDER_MARKET = "12";//跑腿
    public static final String ORDER_FRUIT = "13";//水果
    public static final String ORDER_CLEAN = "31";//打扫

    // 功能跳转
    public static final String SKIP_TYPE_WEB = "1";//网页
    /**
     * Jump codes run 1 to 9 without gaps; 4 to 9 name the same services as the ORDER_ codes but
     * with other numbers, for example market is "4" here and "12" there.
     */
    public static final String SKIP_TYPE_PROJECT = "2";//项目
    public static final String SKIP_TYPE_MODEL = "3";//模块
    public static final String SKIP_TYPE_MARKET = "4";//跑腿
    public static final String SKIP_TYPE_FRUIT = "5";//水果
    public static final String SKIP_TYPE_MIDNIGHT = "6";//夜宵
    public static final String SKIP_TYPE_BREAKFAST = "7";//早餐
    public static final String SKIP_TYPE_DINNER = "8";//正餐
    public static final String SKIP_TYPE_CLOTHES = "9";//洗衣

    // 性别
    public static final String GENDER_MALE = "1";
    public static final String GENDER_FEMALE = "2";

    // 系统 1.ios  2.android
    public static final String OS_TYPE_IOS = "1";
    public static final String OS_TYPE_ANDROID = "2";

    // [留言，保修]公共报事栏传类型
    public static final String REMARK_CLEAN = "1";//提交留言
    public static final String REMARK_FIX = "2";//保修申请

    // 宝货收藏列表
    public static final String FAVORITE_TYPE_TOPIC = "1";//话题
    public static final String FAVORITE_TYPE_ACTIVITY = "2";//活动
    public static final String FAVORITE_TYPE_ARTICAL = "3";//文章
    public static final String FAVORITE_TYPE_MODEL = "5";//彩图


    // 我的预约列表
    public static final String MY_ACTIVITY_STATUS_PROCESSING = "1";//进行中
    public static final String MY_ACTIVITY_STATUS_NOT_START = "2";//未开始
    public static final String MY_ACTIVITY_STATUS_COMPLETE = "3";//已结束

    // 账单类型
    public static final String PAY_BILL_WATER = "4";//水费
    public static final String PAY_BILL_ELECTRICITY = "5";//电费

    // 租金，电费单
    public static final String MY_PAYS_RENT = "1";//租金单
    public static final String MY_PAYS_ELECTRICITY = "2";//电费单

    // 活动状态
    public static final String ACTIVITY_STATUS_SIGN_UP = "1";//报名中
    public static final String ACTIVITY_STATUS_FINISH = "2";//已结束

    // 活动类型
    public static final String TYPE_PUBLICATION = "1";//发起
    public static final String TYPE_PARTICIPATE = "2";//参与

    // 我的住o-交易记录
    public static final String CURRENCY_RECORD_TOP_UP = "1";//充值
    public static final String CURRENCY_RECORD_CONSUME = "2";//消费

    // 保洁维修列表
    public static final String CLEAN_STATUS_ALL = "0";
    /**
     * The real statuses run 1 to 4; CLEAN_STATUS_ALL "0" is the all-statuses choice for the list,
     * not a state an order can hold.
     */
    public static final String CLEAN_STATUS_NOT_CONFIRM = "1";// 未确认
    public static final String CLEAN_STATUS_APPOINTMENT_ALREADY= "2";// 已预约
    public static final String CLEAN_STATUS_CANCEL_ALREADY = "3";// 已取消
    public static final String CLEAN_STATUS_COMPLETE = "4";// 已完成

    // 保洁维修列表 - 操作(2 取消 3 确认   -1 删除)
    public static final String CLEAN_ORDER_OPERATION_CANCEL = "2";
    /**
     * These operation codes reuse digits from the statuses above with another meaning: "2" here
     * requests a cancel, while status "2" means already booked. Delete uses "-1", which no status
     * uses.
     */
    public static final String CLEAN_ORDER_OPERATION_CONFIRM = "3";
    public static final String CLEAN_ORDER_OPERATION_DELETE = "-1";

    // 我的订单列表
    public static final String LIVE_ORDER_STATUS_ALL = "0";
    public static final String LIVE_ORDER_STATUS_NOT_PAY = "1";//未支付
    public static final String LIVE_ORDER_STATUS_NOT_CONFIRM = "2";//未确认

    // 宝货状态
    public static final String PANDA_CIRCLE_TOPIC = "1";//话题
    public static final String PANDA_CIRCLE_ACTIVITY = "2";//活动
    public static final String PANDA_CIRCLE_STORY = "3";//故事
    public static final String PANDA_CIRCLE_COMMENTS = "4";//评论

    // 彩图模型模块类型
    public static final String MODEL_MESSAGE_TYPE_SIMPLE = "1";//显示简介
    public static final String MODEL_MESSAGE_TYPE_DETAILS = "2";//显示大图

    // 我的商品列表 - 操作
    public static final String LIVE_ORDER_OPERATION_DELETE = "1";
    /**
     * Row operations here are numbered differently from the cleaning operations: delete is "1"
     * here but "-1" there, confirm is "4" here but "3" there, and only cancel ("2") matches.
     */
    public static final String LIVE_ORDER_OPERATION_CANCEL = "2";
    public static final String LIVE_ORDER_OPERATION_REFUND = "3";
    public static final String LIVE_ORDER_OPERATION_CONFIRM = "4";


    // 商品类型
    public static final String LIVE_ORDER_MARKET = "1";
    /**
     * Product types run 1 to 6 on their own numbering, and LIVE_ORDER_SEARCH "-1" marks a search
     * rather than a product type.
     */
    public static final String LIVE_ORDER_FRUIT = "2";
    public static final String LIVE_ORDER_MIDNIGHT = "3";
    public static final String LIVE_ORDER_BREAKFAST = "4";
    public static final String LIVE_ORDER_DINNER = "5";
    public static final String LIVE_ORDER_WASH_CLOTHES = "6";// 洗衣
    public static final String LIVE_ORDER_SEARCH = "-1";//查询

    /**
     * Holds only a host name, with no scheme or trailing slash, unlike the domains in Protocol,
     * which carry both.
     */
    public static final String DOMAIN = "upload-bucket.example";// 上传图片的域名地址
    public static final String APK_NAME = "PandaApartment.apk";// 下载的apk名称
    public static final String FILE_DIR = "PandaFile";// 项目文件夹

}
