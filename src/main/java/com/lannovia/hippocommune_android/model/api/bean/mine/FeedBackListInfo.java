/*
 * Holds one parsed feedback list reply: data wraps a list of comments, and each comment carries
 * its own replies in leave_reply_list, so a thread is read from data, through comment, into one
 * entry's replies. Every value is a String, ids, type codes and times included, and no field has a
 * setter, so a key missing from the reply leaves its field null.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * The user's feedback messages, each with its replies.
 */
public class FeedBackListInfo extends BaseResponse {

    /**
     * Null if the reply has no data object; check it before calling getComment.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CommentBean> comment;

        public List<CommentBean> getComment() {
            return comment;
        }

        /**
         * One feedback message; type "1" to "4": 建议, 咨询, 投诉, 举报.
         */
        public static class CommentBean {

            private String id;
            /**
             * A text code, so compare it with equals against "1" to "4", never as a number.
             */
            private String type;
            private String message;
            private String addtime;
            private List<LeaveReplyListBean> leave_reply_list;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getMessage() {
                return message;
            }

            public String getAddtime() {
                return addtime;
            }

            public List<LeaveReplyListBean> getLeave_reply_list() {
                return leave_reply_list;
            }

            /**
             * One reply; reply_type "1" is the user, "2" the platform staff.
             */
            public static class LeaveReplyListBean {

                private String reply_type;
                private String message;
                private String reply_time;

                public String getReply_type() {
                    return reply_type;
                }

                public String getMessage() {
                    return message;
                }

                public String getReply_time() {
                    return reply_time;
                }
            }
        }
    }
}
