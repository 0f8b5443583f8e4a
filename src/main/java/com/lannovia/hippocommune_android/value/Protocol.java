/*
 * Holds the server domains and the relative paths of agreement and help pages. Each domain ends
 * with a slash and no path starts with one, so plain concatenation such as RELEASE_DOMAIN +
 * ABOUT_US gives exactly one slash between them.
 */
package com.lannovia.hippocommune_android.value;

/**
 * Describe：服务器URL，接口
 */
public class Protocol {
    public static final String RELEASE_DOMAIN = "http://service-host.example/";// 正式版域名
    public static final String DEV_DOMAIN = "http://service-host.example/";// 开发版域名

    public static final String ABOUT_US = "xmapi.php?s=/User/about_us.html";// 关于我们
    /**
     * Served through apiv4.php, while every other path here uses xmapi.php.
     */
    public static final String INSTRUCTIONS = "apiv4.php?s=/DoorLock/gate_lock_instruction.html";// 门锁使用说明
    public static final String RESERVE = "xmapi.php?s=/User/res_agreement.html";// 预定说明
    public static final String RETURN_RENT = "xmapi.php?s=/User/refund_order_agree.html";// 租金退款说明
    public static final String RETURN_EARNEST = "xmapi.php?s=/User/refund_deposit_agree.html";// 定金退款说明
    public static final String REGISTER = "xmapi.php?s=/User/reg_agreement.html";// 注册协议
    public static final String ORDER_CONTACT = "xmapi.php?s=/User/order_contact.html";//直接下单联系

}
