package com.lannovia.hippocommune_android.model.api.bean;

//消息：系统消息查询返回参数
public class MessageTypeRes extends BaseResponse{
}
