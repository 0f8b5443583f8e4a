package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.CommentsListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.CreateCommentsRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.MyActivityDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.SignUpRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicListRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Community calls: activities, topics and comments. List calls take lastid and an optional
 * limit; a null field is left out of the request by Retrofit.
 */
public interface PandaCircleService {

    // 活动列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/get_activity_list.html")
    Observable<ActivityListRes> getActivityList(@Field("lastid") String lastid, @Field("limit") String limit);

    // 活动详情
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/get_activity_details.html")
    Observable<ActivityDetailsRes> getActivityDetails(@Field("access_token") String token, @Field("id") String activityID);

    // 活动报名
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/sign_up_activity.html")
    Observable<SignUpRes> signUpActivity(
            @Field("access_token") String token, @Field("id") String activityID,
            @Field("name") String name, @Field("mobile") String mobile,
            @Field("user_code") String userCode);

    // 我的活动
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/get_my_activity.html")
    Observable<ActivityListRes> getMyActivity(
            @Field("access_token") String token, @Field("lastid") String lastid,
            @Field("limit") String limit);

    // 我的活动详情
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/get_my_activity_details.html")
    Observable<MyActivityDetailsRes> getMyActivityDetails(@Field("access_token") String token, @Field("id") String activityID);

    // 点赞 (type "1" topic, "2" activity, "4" comment)
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/thumb.html")
    Observable<BaseResponse> thumb(
            @Field("access_token") String token, @Field("id") String id,
            @Field("type") String type);

    // 话题列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/get_topic_list.html")
    Observable<TopicListRes> getTopicList(
            @Field("access_token") String token, @Field("lastid") String lastid,
            @Field("limit") String limit);

    // 我的话题
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/get_my_topic_list.html")
    Observable<TopicListRes> getMyTopicList(
            @Field("access_token") String token, @Field("user_id") String user_id,
            @Field("lastid") String lastid, @Field("limit") String limit);

    // 话题详情
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/get_topic_details.html")
    Observable<TopicDetailsRes> getTopicDetails(@Field("access_token") String token, @Field("id") String id);

    // 发布话题
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/publish_topic.html")
    Observable<BaseResponse> publishTopic(
            @Field("access_token") String token, @Field("title") String title,
            @Field("content") String content, @Field("cover") String coverUrl);

    // 删除我的话题
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/delete_my_topic.html")
    Observable<BaseResponse> deleteMyTopic(
            @Field("access_token") String token, @Field("id") String id,
            @Field("type") String type);

    // 评论列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/get_comments_list.html")
    Observable<CommentsListRes> getCommentsList(
            @Field("access_token") String token, @Field("id") String topicID,
            @Field("type") String type, @Field("lastid") String lastid,
            @Field("limit") String limit);

    // 发表评论
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/create_comment.html")
    Observable<CreateCommentsRes> createComment(
            @Field("access_token") String token, @Field("topic_id") String topicId,
            @Field("commentslist") String commentslist, @Field("anti_spam_info") String antiSpamInfo,
            @Field("types") String types, @Field("fatherid") String fatherid,
            @Field("replyid") String replyid, @Field("atuserid") String atuserid);

    // 删除评论
    @FormUrlEncoded
    @POST("xmapi.php?s=/Circle/delete_comment.html")
    Observable<BaseResponse> deleteComment(@Field("access_token") String token, @Field("id") String commentID);
}
