/*
 * Captures two photos, one through img_zm and one through img_bg. Each photo is uploaded, and its
 * key is sent to IDCardPresenter for recognition; the returned fields are merged into dataBean.
 * The field type (1 or 2) records which photo is in progress. It steers the camera launch after a
 * permission prompt, and it steers upSFZ, getHomeData and onError. The camera's returned path goes
 * to IndefyPresenter.updateAvatar. upSFZ then shows the rotated photo and sends its key on for
 * recognition. tv_bt continues only when both keys are set and both recognitions succeeded.
 */
package com.lannovia.hippocommune_android.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.camera.MyCameraActivity;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.user.IDInfo;
import com.lannovia.hippocommune_android.presenter.imp.IDCardPresenter;
import com.lannovia.hippocommune_android.presenter.imp.IndefyPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IndeyfView;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity2;
import com.lannovia.hippocommune_android.ui.imp.PhotoActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.ConfirmInfoActivity;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 证明
 */
public class IndefyActivity extends PhotoActivity implements IndeyfView, IDetailsView<IDInfo> {

    private ImageView img_zm;
    private ImageView img_bg;
    private IndefyPresenter presenter;
    private ImageView img_s1;
    private ImageView img_s2;
    private TextView tv1;
    private TextView tv2;
    private TextView tv_bt;
    private ImageView img_back;
    /**
     * These come from the launching intent. url, orderNumber and orderType are passed on to
     * HtmlActivity2.StartV2 together with credentialsInfo and priceList.
     */
    private String url;
    private String orderNumber;
    private String orderType;
    private String total;
    private String rent;
    private String deposit;
    private String earnest;
    private String service;
    private String weiyue;
    private CredentialsInfo credentialsInfo;
    private List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType> priceList;
    /**
     * A null value takes the HtmlActivity2 path. Any non-null value sends dataBean to
     * ConfirmInfoActivity.
     */
    private String IntentType;

    @BindView(R.id.postzm)
    RelativeLayout postzm;


    /**
     * 从相机获取
     */
    private static final int CAMERA1 = 1;
    /**
     * CAMERA1 and CAMERA2 serve both as the argument to checkSelfPermission and as the request
     * code for startActivityForResult.
     */
    private static final int CAMERA2 = 2;
    /**
     * Starts at 0 and becomes 1 or 2 on each photo click. Every later callback acts on the photo
     * named by the most recent click.
     */
    private int type = 0;
    private IDCardPresenter idCardPresenter;
    /**
     * Set in upSFZ. tv_bt needs both keys plus both success flags before it continues.
     */
    private String key1;
    private String key2;

    /**
     * Merges results from both recognitions. Photo 1 fills address, name, cert type, number, idpic
     * and nationality; photo 2 fills the start and end dates and idpicbg.
     */
    private IDInfo.DataBean dataBean = new IDInfo.DataBean();
    @BindView(R.id.upload_image1)
    ImageView upload_image1;
    @BindView(R.id.upload_image2)
    ImageView upload_image2;
    /**
     * Set true by getHomeData and false by onError, separately for each photo.
     */
    private boolean isUploadSuccess1 = false;
    private boolean isUploadSuccess2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indefy);
        // Fills postzm, upload_image1 and upload_image2 through IndefyActivity_ViewBinding. The
        // other views are found with findViewById below.
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderType = getIntent().getStringExtra("orderType");
        total = getIntent().getStringExtra("total");
        rent = getIntent().getStringExtra("rent");
        deposit = getIntent().getStringExtra("deposit");
        earnest = getIntent().getStringExtra("earnest");
        service = getIntent().getStringExtra("service");
        weiyue = getIntent().getStringExtra("weiyue");

        // getSerializableExtra gives null when the extra is absent, and the cast passes null
        // through.
        credentialsInfo = (CredentialsInfo) getIntent().getSerializableExtra("credentialsInfo");

        /**
         * 区分跳转方式
         */
        IntentType = getIntent().getStringExtra("IntentType");

        priceList = (List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType>) getIntent().getSerializableExtra("priceList");

        presenter = new IndefyPresenter(this);

        idCardPresenter = new IDCardPresenter(this);

        img_zm = (ImageView) findViewById(R.id.zhengmian1);
        img_bg = (ImageView) findViewById(R.id.beimian2);

        img_s1 = (ImageView) findViewById(R.id.img_simle1);
        img_s2 = (ImageView) findViewById(R.id.img_simle2);

        img_back = (ImageView) findViewById(R.id.img_back);
        tv1 = (TextView) findViewById(R.id.tv_1);
        tv2 = (TextView) findViewById(R.id.tv_2);

        tv_bt = (TextView) findViewById(R.id.tv_bt);

        /**
         * 正面
         */
        img_zm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type is set before the permission check, so onRequestPermissionsResult knows
                // which camera to open if a prompt is needed.
                type = 1;
                checkSelfPermission(CAMERA1);
            }
        });

        /**
         * 反面
         */
        img_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                checkSelfPermission(CAMERA2);
            }
        });

        tv_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 两面都上传并识别成功后才能继续
                 */
                if (key1 == null || key2 == null || !isUploadSuccess1 || !isUploadSuccess2) {
                    MakeToast.create(IndefyActivity.this, "请完整上传证明");
                    return;
                }
                if (IntentType == null) {
                    HtmlActivity2.StartV2(IndefyActivity.this, url, orderNumber, orderType, credentialsInfo, priceList);
                } else {
                    startActivity(new Intent(IndefyActivity.this, ConfirmInfoActivity.class)
                            .putExtra("idCardInfo", dataBean));
                }

                // Closes this screen on either path after starting the next one.
                finish();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initUserInfo(@NonNull UserInfo user) {

    }

    @Override
    public void updateImage(@NonNull ArrayList<String> images) {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void updateAvatarSuccess(@NonNull String avatarKey) {
        // On a successful upload, this screen closes; HtmlActivity2 is opened first only when
        // IntentType is null.
        closeLoading();
        MakeToast.create(this, "上传成功");
        Log.i("TAG", "类型:" + IntentType);
        if (IntentType == null) {
            HtmlActivity2.StartV2(IndefyActivity.this, url, orderNumber, orderType, credentialsInfo, priceList);
        }

        finish();
    }

    @Override
    protected int getMaxSelectCount() {
        return 0;
    }

    @Override
    protected boolean isNeedCompress() {
        return false;
    }

    @Override
    protected boolean isNeedCrop() {
        return false;
    }

    @Override
    protected boolean isNeedSquare() {
        return false;
    }

    @Override
    public void upSFZ(@NonNull String filePath, @NonNull String key) {
        Bitmap bitmap = null;
        if (type == 1) {
            // Rotates the decoded photo a quarter turn counter-clockwise before showing it.
            bitmap = rotateBimap(-90f, BitmapFactory.decodeFile(filePath));
            img_zm.setImageBitmap(bitmap);
            key1 = key;
            tv1.setVisibility(View.GONE);
            img_s1.setVisibility(View.GONE);
            // The recognition result comes back through getHomeData or onError, which read type to
            // pick the photo.
            idCardPresenter.idpicPositive(key1);
            Log.e("TAG", "正面的key：" + key1);
        } else if (type == 2) {
            bitmap = rotateBimap(-90f, BitmapFactory.decodeFile(filePath));
            img_bg.setImageBitmap(bitmap);
            key2 = key;
            tv2.setVisibility(View.GONE);
            img_s2.setVisibility(View.GONE);
            idCardPresenter.idpicNegative(key2);
            Log.e("TAG", "反面的key：" + key2);
        }

        if (bitmap != null) {
            bitmap.isRecycled();
        }

    }

    @Override
    public void getHomeData(IDInfo data) {

        closeLoading();
        MakeToast.create(this, "上传成功");
        Log.i("TAG", "类型:" + IntentType);
        // This local variable shadows the field; this.dataBean is the merged result.
        IDInfo.DataBean dataBean = data.getData();
        if (type == 1) {
            isUploadSuccess1 = true;
            upload_image1.setImageResource(R.mipmap.upload_success);
            this.dataBean.setUser_address(dataBean.getUser_address());
            this.dataBean.setRealname(dataBean.getRealname());
            this.dataBean.setCert_type(dataBean.getCert_type());
            this.dataBean.setNumber(dataBean.getNumber());
            this.dataBean.setIdpic(dataBean.getIdpic());
            this.dataBean.setNationality(dataBean.getNationality());
        } else if (type == 2) {
            isUploadSuccess2 = true;
            upload_image2.setImageResource(R.mipmap.upload_success);
            this.dataBean.setStart_date(dataBean.getStart_date());
            this.dataBean.setEnd_date(dataBean.getEnd_date());
            this.dataBean.setIdpicbg(dataBean.getIdpicbg());
        }
    }


    @Override
    public void onError() {
        closeLoading();
        // Marks the current photo as failed. Its key stays set, but the false flag still blocks
        // tv_bt.
        if (type == 1) {
            isUploadSuccess1 = false;
            upload_image1.setImageResource(R.mipmap.upload_fail);
        } else if (type == 2) {
            isUploadSuccess2 = false;
            upload_image2.setImageResource(R.mipmap.upload_fail);
        }
    }

    /**
     * 图片旋转
     */
    private Bitmap rotateBimap(float degree, Bitmap bitmap) {
        // Returns a new bitmap with the filter enabled. A 90° rotation swaps the sides, so a
        // 400×300 image becomes 300×400.
        Matrix mat = new Matrix();
        mat.reset();
        mat.setRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), mat, true);
    }


    /**
     * 检查权限
     */
    void checkSelfPermission(int camera) {
        // Without camera permission, this only asks for it. The camera is then opened from
        // onRequestPermissionsResult, using type.
        if (ContextCompat.checkSelfPermission(this, PERMISSION_CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{PERMISSION_CAMERA}, PERMISSIONS_REQUEST_CAMERA);
        } else {
            // Passes the string "1" or "2" as the "type" extra and uses the matching request code.
            if (camera == CAMERA1) {
                Intent intent = new Intent(IndefyActivity.this, MyCameraActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, CAMERA1);
            } else {
                Intent intent = new Intent(IndefyActivity.this, MyCameraActivity.class);
                intent.putExtra("type", "2");
                startActivityForResult(intent, CAMERA2);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA:
                // An empty grantResults array is treated the same as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (type == 1) {
                        Intent intent = new Intent(IndefyActivity.this, MyCameraActivity.class);
                        intent.putExtra("type", "1");
                        startActivityForResult(intent, CAMERA1);
                    } else {
                        Intent intent = new Intent(IndefyActivity.this, MyCameraActivity.class);
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, CAMERA2);
                    }

                } else {
                    Toast.makeText(this, getString(R.string.camer_error), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or otherwise unsuccessful camera results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = data.getStringExtra("path");
        Log.d("TAG", "返回图片的地址:" + path);
        // Uploads only when the camera returned a path.
        if (path != null) {
            presenter.updateAvatar(path);
        }
    }

    static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;

    /**
     * This code only needs to differ from CAMERA1 and CAMERA2 so the permission result can be told
     * apart from camera results.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 454;
}
