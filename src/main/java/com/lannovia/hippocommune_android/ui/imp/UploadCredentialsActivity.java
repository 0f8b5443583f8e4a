/*
 * Offline payment: shows the payee's Alipay, WeChat and bank codes from the CredentialsInfo given
 * as the Serializable extra "Reserve", lets the user pick a picture of the transfer, and submits
 * it. Submit uploads the picture (UploadLoadFilePresenter) and then reports the uploaded key for
 * the order (UpTransferPresenter.upTransfer with the order number, the user's token and the key);
 * the screen closes once the server has taken it.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleAdapter;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.UpTransferPresenter;
import com.lannovia.hippocommune_android.presenter.imp.UploadLoadFilePresenter;
import com.lannovia.hippocommune_android.ui.UpLoadView;
import com.lannovia.hippocommune_android.ui.UpTransferView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传转账凭证
 */
public class UploadCredentialsActivity extends PhotoActivity implements UpLoadView, UpTransferView {
    TopLayout topLayout;
    ImageView ivPic;
    TextView btnSubmit;
    RecyclerView picRecyclerView;

    private CredentialsInfo info;
    private UploadLoadFilePresenter uploadPresenter;
    private UpTransferPresenter transferPresenter;
    /**
     * Local path of the chosen transfer picture, null until one is picked.
     */
    private String picPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_credentials);
        ButterKnife.bind(this);

        info = (CredentialsInfo) getIntent().getSerializableExtra("Reserve");
        uploadPresenter = new UploadLoadFilePresenter(this);
        transferPresenter = new UpTransferPresenter(this);
        initView();
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle("上传凭证");

        // SimpleAdapter names its rows by position: Alipay, WeChat, bank, so the order is fixed.
        List<String> pics = new ArrayList<>();
        if (info != null) {
            pics.add(info.getZfbpic());
            pics.add(info.getWxpic());
            pics.add(info.getYhpic());
        }
        picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        picRecyclerView.setAdapter(new SimpleAdapter(this, pics));
    }

    public void selectPic() {
        needPhotoPermission();
    }

    public void submit() {
        if (info == null) {
            return;
        }
        if (picPath == null) {
            MakeToast.create(this, "请选择转账凭证");
            return;
        }
        uploadPresenter.upLoadFile(picPath);
    }

    @Override
    protected int getMaxSelectCount() {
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
    public void updateImage(@NonNull ArrayList<String> paths) {
        picPath = paths.get(0);
        Glide.with(this).load(new File(picPath)).into(ivPic);
    }

    @Override
    public void upLoadSuccess(String key) {
        transferPresenter.upTransfer(info.getO_sn(), AppCacheModel.getValue("token"), key);
    }

    @Override
    public void uploadError() {
        closeLoading();
        MakeToast.create(this, "上传失败");
    }

    @Override
    public void upTransferSuccess() {
        closeLoading();
        MakeToast.create(this, "凭证已提交");
        finishWithOK();
    }

    @Override
    public void upTransferError() {
        closeLoading();
        MakeToast.create(this, "提交失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadPresenter.detachView(this);
        transferPresenter.detachView(this);
    }
}
