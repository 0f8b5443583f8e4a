package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

// 圈子：话题列表 返回参数
public class TopicListRes extends ListRes<Topic> {
}
