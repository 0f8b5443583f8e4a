package com.lannovia.hippocommune_android.ui.imp;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博分享回调类
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
