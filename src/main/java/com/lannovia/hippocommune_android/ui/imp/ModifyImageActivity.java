/*
 * Shows one image passed in by the caller under a given title and lets the user pick a replacement
 * through the inherited photo flow, returning the chosen paths as the activity result. The menu
 * button starts that flow with a permission request. The hook methods at the end ask for a single
 * image that is compressed, cropped and made square, and updateImage ends the screen with the
 * picked paths.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：修改图片
 */
public class ModifyImageActivity extends PhotoActivity {
    @BindView(R.id.top_layout_activity_modify_image)
    TopLayout topLayout;
    @BindView(R.id.image_activity_modify_image)
    ImageView ivDisplay;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_image);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initDisplayImage();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuImage(R.mipmap.menu_more, 56, 14, 19);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a photo begins with the inherited permission request rather than opening
                // a picker directly.
                needPhotoPermission();
            }
        });
        // A missing "title" extra passes null to setTitle.
        String title = getIntent().getStringExtra("title");
        topLayout.setTitle(title);
    }

    private void initDisplayImage() {
        String imageSrc = getIntent().getStringExtra("imageUrl");
        // Without an "imageUrl" extra the image view keeps what the layout gives it; otherwise
        // Glide loads the URL as a bitmap into it.
        if (imageSrc != null) {
            Glide.with(this).load(imageSrc).asBitmap().into(ivDisplay);
        }
    }

    @Override
    public void updateImage(@NonNull ArrayList<String> bitmapSrcList) {
        // Hands the picked paths back under "bitmapSrcList" with RESULT_OK and closes the screen,
        // so the caller receives them in its result handler.
        Intent data = new Intent();
        data.putStringArrayListExtra("bitmapSrcList", bitmapSrcList);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * These overrides only forward to the base class; they exist so that the permission library's
     * annotations for request code 160 send grant and denial here.
     */
    @PermissionYes(160)
    @Override
    public void requestPermissionSuccess(List<String> grantList) {
        super.requestPermissionSuccess(grantList);
    }

    @PermissionNo(160)
    @Override
    public void requestPermissionFail(List<String> grantList) {
        super.requestPermissionFail(grantList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Together with the three below, this asks for a single image that is compressed, cropped and
     * square.
     */
    @Override
    protected int getMaxSelectCount() {
        return 1;
    }

    @Override
    protected boolean isNeedCompress() {
        return true;
    }

    @Override
    protected boolean isNeedCrop() {
        return true;
    }

    @Override
    protected boolean isNeedSquare() {
        return true;
    }
}
