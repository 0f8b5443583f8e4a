/*
 * Shows one image in a zoomable PhotoView, loaded by Glide from the launching intent's "imageurl"
 * extra. A tap on the image closes the screen.
 */
package com.lannovia.hippocommune_android.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class BigImageActivity extends AppCompatActivity {
    private static final String TAG = "TTBigImageActivity";
    private Dialog dialog;
    private View saveImageLayout;
    private Button saveBtn;
    private String imageUrl;
    PhotoView bigimageactivityImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the window does not finish the activity, so a tap on the image is the
        // only close action this class sets up.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_big_image);
        // initData must run before initView, because initView passes imageUrl to Glide. If the
        // order were swapped, Glide would get a null URL.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initData() {
        imageUrl = getIntent().getStringExtra("imageurl");
    }

    private void initView() {
        bigimageactivityImage = (PhotoView) findViewById(R.id.bigimageactivity_image);
        bigimageactivityImage.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
        Glide.with(BigImageActivity.this).load(imageUrl).into(bigimageactivityImage);
    }
}
