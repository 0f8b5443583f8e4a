/*
 * Declares four form-encoded POSTs for projects, each sending one string and returning an
 * Observable of its own response type. The list call sends lastid. The details, introduction and
 * room-type calls each send the project id under the field name id, and none of the four sends an
 * access token.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectIntroduceRes;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectListRes;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ProjectService {

    // 项目列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Projects/lists.html")
    Observable<ProjectListRes> getProjectList(@Field("lastid") String lastid);

    // 项目详情
    @FormUrlEncoded
    @POST("xmapi.php?s=/Projects/show.html")
    Observable<ProjectDetailsRes> getProjectDetails(@Field("id") String projectId);

    // 项目介绍
    @FormUrlEncoded
    @POST("xmapi.php?s=/Projects/project_info.html")
    Observable<ProjectIntroduceRes> getProjectIntroduce(@Field("id") String projectId);

    // 项目房型
    @FormUrlEncoded
    @POST("xmapi.php?s=/Projects/project_houses.html")
    Observable<ProjectModelRes> getProjectModelList(@Field("id") String projectId);
}
