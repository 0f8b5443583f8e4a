/*
 * Comment list with loading that also reports a thumbs-up by comment id, a newly added comment,
 * and a deletion by position.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.circle.Comments;

public interface ICommentsView extends IListView<Comments>, ILoadingView {

    void onThumbSuccess(@NonNull String commentId);

    void onAddCommentSuccess(@NonNull Comments comment);

    void onDeleteCommentsSuccess(int position);
}
