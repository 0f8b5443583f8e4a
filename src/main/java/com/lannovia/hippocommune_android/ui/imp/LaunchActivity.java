/*
 * Shows a three-page image intro, then asks for external storage write permission once the user
 * taps the enter button or swipes far enough left on the last page. The page listener records the
 * current page and shows the button only on the last one, and the touch listener reads that same
 * page index. AndPermission links the request to the annotated callbacks through code 162. A grant
 * writes the first-launch flag and opens MainActivity, and a permanent denial offers a settings
 * dialog whose cancel button continues anyway.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动界面
 */
public class LaunchActivity extends PermissionActivity {

    @BindView(R.id.view_pager_activity_launch)
    ViewPager launchViewPager;
    @BindView(R.id.button_enter_activity_launch)
    Button enterButton;

    /**
     * Index of the last selected page, set by the page listener and read by the touch listener to
     * detect the last page.
     */
    private int currentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Turns off the base class's swipe-back gesture for this screen.
        getSwipeBackLayout().setEnableGesture(false);
        // Binding must follow setContentView, because views are found under the decor view, and
        // must come before initViewPager, which uses the bound fields.
        ButterKnife.bind(this);

        initView();
        initViewPager();
    }

    private void initView() {

    }

    private void initViewPager() {
        final List<ImageView> viewList = new ArrayList<>();

        ImageView firstImage = new ImageView(this);
        firstImage.setImageResource(R.mipmap.launch_page_first);
        firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewList.add(firstImage);

        ImageView secondImage = new ImageView(this);
        secondImage.setImageResource(R.mipmap.launch_page_second);
        secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewList.add(secondImage);

        ImageView thirdImage = new ImageView(this);
        thirdImage.setImageResource(R.mipmap.launch_page_third);
        thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewList.add(thirdImage);

        // A limit of 3 covers all three pages, so none is destroyed and each ImageView is added to
        // the container only once.
        launchViewPager.setOffscreenPageLimit(3);
        launchViewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is one of the prebuilt ImageViews, and that view also serves as the
                // key object that isViewFromObject compares by identity.
                ImageView imageView = viewList.get(position);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((ImageView) object);
            }

            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        launchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the third and last image, the only page where the enter button is
                // visible.
                enterButton.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        launchViewPager.setOnTouchListener(new View.OnTouchListener() {
            float startX;
            float startY;
            float endX;
            float endY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        endY = event.getY();
                        // The swipe must cover at least a 1/radio share of the screen width; with
                        // integer division, a 1080 px wide screen gives 270 px.
                        int radio = 4;  //触屏x距离超出屏幕像素的比例
                        int screenWidth = DisplayUtils.getScreenWidth(LaunchActivity.this);
                        // Only a leftward swipe on the last page counts: starting at x=900 and
                        // lifting at x=600 gives 300, which is at least 270 on that screen, so it
                        // enters just as the button would.
                        if (currentItem == 2 && startX - endX > 0
                                && startX - endX >= (screenWidth / radio)) {
                            onEnterClick();
                        }
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still pages
                // normally.
                return false;
            }
        });
    }

    @OnClick(R.id.button_enter_activity_launch)
    public void onEnterClick() {
        // Request code 162 must match the @PermissionYes and @PermissionNo methods below, which
        // AndPermission calls with the outcome; the rationale listener shows the library's dialog
        // when a rationale is needed.
        AndPermission.with(this)
            .requestCode(162)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                    AndPermission.rationaleDialog(LaunchActivity.this, rationale).show();
                }
            })
            .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the system result lets AndPermission dispatch it to the annotated callbacks
        // for code 162.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void skipToMain() {
        // Stores the first-launch flag as the string "false" in the app cache before leaving.
        AppCacheModel.updateValue("isFirstLaunch", "false");
        startActivity(new Intent(this, MainActivity.class));
        // The transition applies to the start just made, and the guide closes behind it.
        overridePendingTransition(R.anim.open_enter_horizontal, R.anim.close_exit_horizontal);
        finish();
    }

    @PermissionYes(162)
    public void requestPermissionSuccess(List<String> requestCodeList) {
        skipToMain();
    }

    /**
     * Receives the denied permissions. A settings dialog, under its own code 176, appears only
     * when the user chose never to be asked again, and its cancel button still goes to the main
     * screen.
     */
    @PermissionNo(162)
    public void requestPermissionFail(List<String> requestCodeList) {
        // 用户否勾选了不再提醒并且拒绝权限。
        if (AndPermission.hasAlwaysDeniedPermission(this, requestCodeList)) {
            // Hint user.
            AndPermission.defaultSettingDialog(this, 176)
                .setTitle(R.string.title_dialog)
                .setMessage(R.string.dialog_permission_denied_need_SDCard)
                .setPositiveButton(R.string.confirm)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        skipToMain();
                    }
                })
                .show();
        }
    }
}
