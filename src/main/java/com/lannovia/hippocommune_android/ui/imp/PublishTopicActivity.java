/*
 * Collects a topic's title, body and one cover picture, and hands them to PublishTopicPresenter.
 * Tapping the cover asks for photo permission through the PhotoActivity base. The chosen files
 * come back to updateImage as paths, and the first one is decoded into mCoverBitmap. The top-bar
 * menu calls publish, which checks the title, then the body, then the cover, hides the keyboard
 * and sends. The getMaxSelectCount and isNeed overrides return fixed answers to the base class:
 * one picture, compressed, not square, not cropped.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.PublishTopicPresenter;
import com.lannovia.hippocommune_android.ui.IPublishTopicView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发表话题：标题、正文和一张封面图（拍照或从相册选择）；右上角“发布”上传封面后发布话题，
 * 成功后以 RESULT_OK 关闭。
 */
public class PublishTopicActivity extends PhotoActivity implements IPublishTopicView {

    @BindView(R.id.relative_root_activity_publish_topic)
    RelativeLayout rootRelative;
    @BindView(R.id.top_layout_activity_publish_topic)
    TopLayout topLayout;
    @BindView(R.id.edit_topic_title_activity_publish_topic)
    PFRegularEditText topicTitleEdit;
    @BindView(R.id.edit_topic_content_activity_publish_topic)
    PFRegularEditText topicContentEdit;
    @BindView(R.id.linear_hint_topic_cover_activity_publish_topic)
    LinearLayout topicCoverHintLinear;
    @BindView(R.id.image_topic_cover_activity_publish_topic)
    ImageView topicCoverImage;

    private PublishTopicPresenter presenter;
    /**
     * Null until a picture decodes; publish will not send while it is null. A failed decode keeps
     * the previous cover.
     */
    private Bitmap mCoverBitmap;    // 封面

    @OnClick(R.id.image_topic_cover_activity_publish_topic)
    public void onAddCoverClick() {
        needPhotoPermission();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_topic);
        ButterKnife.bind(this);
        presenter = new PublishTopicPresenter(this);
        initTopLayout();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.topic);
        topLayout.setMenuText(R.string.text_publication, getResources().getColor(R.color.colorPrimary), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    /**
     * 检查标题、正文、封面后发布
     */
    private void publish() {
        // Both fields are trimmed, so text made only of spaces counts as empty.
        String title = topicTitleEdit.getText().toString().trim();
        String content = topicContentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            MakeToast.create(this, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            MakeToast.create(this, R.string.toast_text_content_is_empty);
            return;
        }
        if (mCoverBitmap == null) {
            MakeToast.create(this, "请添加封面");
            return;
        }
        hideKeyBoardIfNeed();
        // The decoded Bitmap itself is passed to the presenter, not the file path.
        presenter.publishTopic(title, content, mCoverBitmap);
    }

    @Override
    public void updateImage(@NonNull ArrayList<String> paths) {
        // Reads only the first path, which matches a maximum of one picture; paths must hold at
        // least one entry.
        Bitmap bitmap = BitmapFactory.decodeFile(paths.get(0));
        // decodeFile returns null when the file is missing or cannot be decoded. The toast is then
        // the only effect.
        if (bitmap == null) {
            MakeToast.create(this, "图片读取失败");
            return;
        }
        mCoverBitmap = bitmap;
        topicCoverImage.setImageBitmap(bitmap);
        // Once a cover is shown, the hint is hidden; nothing in this class shows it again.
        topicCoverHintLinear.setVisibility(View.GONE);
    }

    @Override
    public void onPublishTopicSuccess() {
        MakeToast.create(this, "发布成功");
        finishWithOK();
    }

    /**
     * This screen uploads only its cover, through publishTopic; it has no content images.
     */
    @Override
    public void onUpdateContentImageSuccess(@NonNull String title, @NonNull String content, @NonNull Map<String, String> map) {
    }

    /**
     * Annotated again here so that the permission results for request code 160 reach this class.
     */
    @PermissionYes(REQUEST_PHOTO_PERMISSION_CODE)
    @Override
    public void requestPermissionSuccess(List<String> grantPermissions) {
        super.requestPermissionSuccess(grantPermissions);
    }

    @PermissionNo(REQUEST_PHOTO_PERMISSION_CODE)
    @Override
    public void requestPermissionFail(List<String> deniedPermissions) {
        super.requestPermissionFail(deniedPermissions);
    }

    @Override
    protected int getMaxSelectCount() {
        // One picture, since updateImage reads only paths.get(0).
        return 1;
    }

    @Override
    protected boolean isNeedSquare() {
        return false;
    }

    @Override
    protected boolean isNeedCompress() {
        return true;
    }

    @Override
    protected boolean isNeedCrop() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
