/*
 * Handles the comment thread of a topic: paged loading, liking a comment, posting either a comment
 * on the topic or a reply, and deleting a comment. Each action reads the cached token and returns
 * early if checkToken rejects it. The two posting methods differ only in the type code and the
 * reply fields they pass to the private createComments. That method sends the request and gives
 * the created comment to onAddCommentSuccess. Results that identify an item reuse what the caller
 * passed in: thumb echoes the comment id and deleteComment echoes the list position.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.Comments;
import com.lannovia.hippocommune_android.model.api.bean.circle.CommentsListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.CreateCommentsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ICommentsView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 评论
 */

public class CommentsPresenter extends BasePresenter<ICommentsView> {

    public CommentsPresenter(ICommentsView attachedView) {
        attachView(attachedView);
    }

    /**
     * 获取文章的评论列表
     *
     * @param topicID 话题ID
     * @param lastID  上一页最后一条数据的ID，为空时刷新列表
     */
    public void getTopicComments(@NonNull String topicID, final String lastID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // The list is requested with the type literal "1", the same code reply2Topic posts with.
        // No loading indicator is shown before this request, yet the complete hook still calls
        // closeLoading.
        addApiSubScribe(ServiceFactory.getPandaCircleService().getCommentsList(token, topicID, "1", lastID, null),
                new ResponseSubscriber<CommentsListRes>() {
                    @Override
                    protected void requestSuccess(CommentsListRes response) {
                        List<Comments> list = response.getData();
                        if (list != null) {
                            // An empty or null lastID means refresh, so the first page goes to
                            // onRefreshData even when it is empty. Otherwise a page with items is
                            // appended through onUpdateData, and a page with zero items, for
                            // example after lastID "10", triggers onNoMoreData.
                            if (TextUtils.isEmpty(lastID)) {
                                attachedView.onRefreshData(list, response.getLastid());
                            } else {
                                if (list.size() > 0) {
                                    attachedView.onUpdateData(list, response.getLastid());
                                } else {
                                    attachedView.onNoMoreData();
                                }
                            }
                        } else {
                            // A null data list is reported as a server error, not as the end of
                            // the list.
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String errorCode, String message) {
                        // Every failure in this presenter is logged under the tag "HttpManager",
                        // each with its own method name.
                        failLog("HttpManager", "getTopicComments", errorCode, message);
                        MakeToast.create(PandaApp.getAppContext(), message);
                    }
                });
    }

    /**
     * 点赞评论
     *
     * @param commentsID 评论ID
     */
    public void thumb(@NonNull final String commentsID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        // The literal "4" is sent with the comment id; the response body is not read.
        addApiSubScribe(ServiceFactory.getPandaCircleService().thumb(token, commentsID, "4"),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse response) {
                        // The id comes from the argument, not from the response, so the view can
                        // find the liked comment in its own list.
                        attachedView.onThumbSuccess(commentsID);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String errorCode, String message) {
                        failLog("HttpManager", "thumb", errorCode, message);
                        MakeToast.create(PandaApp.getAppContext(), message);
                    }
                });
    }

    /**
     * 评论文章
     *
     * @param topicId      文章id
     * @param commentslist 评论内容（客户端输入的文字）
     * @param antiSpamInfo 当前用户信息（用于审核评论内容）
     */
    public void reply2Topic(@NonNull String topicId, @NonNull String commentslist, @NonNull String antiSpamInfo) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        // Posts with type "1" and null for all three reply fields.
        createComments(token, topicId, commentslist, antiSpamInfo, "1", null, null, null);
    }


    /**
     * 回复话题、评论
     *
     * @param topicId      文章id
     * @param commentslist 评论内容（客户端输入的文字）
     * @param antiSpamInfo 当前用户信息（用于审核评论内容）
     * @param fatherid     评论id（文章评论id或跟评论id）
     * @param replyid      评论回复id
     * @param atuserid     @的用户id
     */
    public void reply2Comments(@NonNull String topicId,
                               @NonNull String commentslist,
                               @NonNull String antiSpamInfo,
                               String fatherid,
                               String replyid,
                               String atuserid) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        // Posts with type "4" and the caller's reply fields, any of which may be null.
        createComments(token, topicId, commentslist, antiSpamInfo, "4", fatherid, replyid, atuserid);
    }

    /**
     * Callers have already checked the token and shown loading, and this method only sends the
     * request. Its complete hook closes the indicator that the caller opened.
     */
    private void createComments(@NonNull String token, @NonNull String topicId, @NonNull String commentslist, @NonNull String antiSpamInfo, @NonNull String types, String fatherid, String replyid, String atuserid) {
        addApiSubScribe(ServiceFactory.getPandaCircleService().createComment(token, topicId, commentslist, antiSpamInfo, types, fatherid, replyid, atuserid),
                new ResponseSubscriber<CreateCommentsRes>() {
                    @Override
                    protected void requestSuccess(CreateCommentsRes response) {
                        Comments comments = response.getData();
                        // If the server returns no comment object, the view gets a toast and no
                        // onAddCommentSuccess.
                        if (comments != null) {
                            attachedView.onAddCommentSuccess(comments);
                        } else {
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String errorCode, String message) {
                        failLog("HttpManager", "createComments", errorCode, message);
                        MakeToast.create(PandaApp.getAppContext(), message);
                    }
                });
    }

    /**
     * 删除评论
     *
     * @param commentID 评论ID
     * @param position  评论item在列表中的位置
     */
    public void deleteComment(@NonNull String commentID, final int position) {
        // position is never sent to the server; it is only captured for onDeleteCommentsSuccess
        // once the delete succeeds.
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getPandaCircleService().deleteComment(token, commentID), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                // The view gets the index it passed in when the call started, with no check
                // against the current list.
                attachedView.onDeleteCommentsSuccess(position);
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String errorCode, String message) {
                failLog("HttpManager", "deleteComment", errorCode, message);
                // The server message is shown to the user as well as logged, and closing loading
                // is left to the complete hook.
                MakeToast.create(PandaApp.getAppContext(), message);
            }
        });
    }
}
