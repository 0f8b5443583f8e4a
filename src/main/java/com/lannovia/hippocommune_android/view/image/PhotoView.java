/*
 * Shows an enlarged, full-screen copy of an image laid over an attached view. showScaleImage saves
 * the source image's position info, hides the attach view, shows the scale frame, sets the
 * activity window to full screen, fades in the background and animates the enlarged image from
 * that info. hideScaleView animates the image back using the same saved info. Only when that
 * finishes does it fade out the background, restore the attach view, hide the frame and clear full
 * screen. setAttachActivity and setAttachView must be called before any show, and a show must come
 * before a hide.
 */
package com.lannovia.hippocommune_android.view.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;

/**
 * 图片放大浏览View
 */
public class PhotoView extends FrameLayout {

    private Context mContext;

    /**
     * Position info of the image last shown. Either showScaleImage overload sets it and
     * hideScaleView reads it, so it is null until the first show.
     */
    private ImageInfo mImageInfo;

    /**
     * Fade length in milliseconds for both background animations; 300 unless setDuration changes
     * it.
     */
    private long mDuration = 300;

    private Activity mAttachActivity;
    private View mAttachView;

    @BindView(R.id.image_view_photo_scale_background)
    ImageView mIvScaleBg;
    @BindView(R.id.scale_view_photo_scale_image)
    ScaleImageView mScaleIv;
    @BindView(R.id.frame_view_photo_scale)
    FrameLayout mFlScale;

    /**
     * Background fades: scaleIn goes from transparent (0) to opaque (1) on show, and scaleOut does
     * the reverse on hide. Both instances are reused for every show and hide.
     */
    private AlphaAnimation scaleIn = new AlphaAnimation(0, 1);
    private AlphaAnimation scaleOut = new AlphaAnimation(1, 0);

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 设置所依附的activity，用于切换全屏
     */
    public void setAttachActivity(Activity activity) {
        mAttachActivity = activity;
    }

    public void setAttachView(View view) {
        this.mAttachView = view;
    }

    /**
     * 设置显示隐藏动画时间
     */
    public void setDuration(long time) {
        // Both animations are updated together so the show and hide fades stay the same length;
        // for example, setDuration(500) makes each fade half a second.
        mDuration = time;
        scaleIn.setDuration(mDuration);
        scaleOut.setDuration(mDuration);
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to this frame and returns this
        // frame, so the bind below finds the ids inside it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_photo_scale, this);
        ButterKnife.bind(this, view);
        mScaleIv.enable();

        scaleIn.setDuration(mDuration);
        scaleOut.setDuration(mDuration);
    }


    /**
     * 获取放大的ImageView
     */
    public ImageView getScaleImage() {
        return mScaleIv;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mScaleIv.setImageBitmap(bitmap);
    }

    public void setImageResource(int resId) {
        mScaleIv.setImageResource(resId);
    }


    /**
     * 根据imageInfo显示放大图片view
     */
    public void showScaleImage(ScaleImageView imageInfo) {

        // Full-screen toggling needs the activity window and the attach view gets hidden, so both
        // checks throw before any listener is called or any state changes.
        if (mAttachActivity == null) {
            throw new RuntimeException("you need to set attach activity");
        }

        if (mAttachView == null){
            throw new RuntimeException("you need to set attach view");
        }

        if (listener != null) {
            listener.beforeShowScaleView();
        }

        mImageInfo = imageInfo.getInfo();
        mAttachView.setVisibility(INVISIBLE);
        mFlScale.setVisibility(VISIBLE);
        setFullScreen(true);

        mIvScaleBg.startAnimation(scaleIn);
        mScaleIv.animFrom(mImageInfo);
    }

    /**
     * 根据imageView显示放大图片view
     */
    public void showScaleImage(ImageView imageView) {

        if (mAttachActivity == null) {
            throw new RuntimeException("you need to set attach activity");
        }

        if (mAttachView == null){
            throw new RuntimeException("you need to set attach view");
        }

        if (listener != null) {
            listener.beforeShowScaleView();
        }

        // The info is computed from a plain ImageView through the static helper; the rest mirrors
        // the other overload.
        mImageInfo = ScaleImageView.getImageViewInfo(imageView);
        mAttachView.setVisibility(INVISIBLE);
        mFlScale.setVisibility(VISIBLE);
        setFullScreen(true);

        mIvScaleBg.startAnimation(scaleIn);
        mScaleIv.animFrom(mImageInfo);
    }

    /**
     * 隐藏放大图片view
     */
    public void hideScaleView() {
        // The fade-out, the visibility restore and the full-screen clear wait in this callback, so
        // the attach view stays hidden while the image animates back.
        mScaleIv.animTo(mImageInfo, new Runnable() {
            @Override
            public void run() {
                mIvScaleBg.startAnimation(scaleOut);
                mAttachView.setVisibility(VISIBLE);
                mFlScale.setVisibility(INVISIBLE);
                setFullScreen(false);
            }
        });

        // The listener is attached on every hide, replacing the previous one. afterHideScaleView
        // fires when the scaleOut fade ends, not when the image animation ends.
        scaleOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.afterHideScaleView();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void setFullScreen(boolean isFull) {
        if (isFull) {
            mAttachActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mAttachActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @OnClick(R.id.scale_view_photo_scale_image)
    public void onScaleImageClick() {
        hideScaleView();
    }

    /**
     * 是否正在预览
     */
    public boolean isScale(){
        // True from a show until the hide callback hides the frame, so it is still true during the
        // closing image animation.
        return mFlScale.getVisibility() == VISIBLE;
    }

    private OnScaleListener listener;

    public void setOnScaleListener(OnScaleListener listener) {
        this.listener = listener;
    }

    public interface OnScaleListener {
        void beforeShowScaleView();

        void afterHideScaleView();
    }
}
