/*
 * Once enabled, the view draws its own drawable through a matrix, so the image can be moved and
 * resized apart from any scale type. Positions are exchanged as ImageInfo in window coordinates
 * and converted to local ones by toLocal. startAnim then moves two rectangles, the image and its
 * clip, from start to end values over DURATION ms, and onDraw maps the drawable onto whichever
 * image rectangle is current. With no animation running, the image sits at the fit rectangle;
 * before enable, or without a drawable of known size, plain ImageView drawing is used.
 */
package com.lannovia.hippocommune_android.view.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可做放大动画的ImageView。
 * enable后图片居中完整显示（等比缩放），animFrom从缩略图的位置放大到居中，animTo从当前位置缩回到缩略图的位置。
 */
public class ScaleImageView extends ImageView {

    private static final long DURATION = 300;

    /**
     * Also read by getImageViewInfo on other instances to decide how to measure the image.
     */
    private boolean isEnable = false;

    /**
     * While an animation runs: where the image is drawn and the frame it is clipped to, in this
     * view's coordinates.
     */
    private RectF animImageRect;
    private RectF animClipRect;
    private ValueAnimator animator;

    private Matrix drawMatrix = new Matrix();

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开启放大模式：图片由本View按位置绘制，之后才能使用animFrom和animTo
     */
    public void enable() {
        isEnable = true;
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(new Matrix());
    }

    /**
     * 获取本View的位置信息
     */
    public ImageInfo getInfo() {
        return getImageViewInfo(this);
    }

    /**
     * 获取一个ImageView及其图片在窗口中的位置
     */
    public static ImageInfo getImageViewInfo(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationInWindow(location);
        // The view's frame in window pixels; a 100x80 view at (20, 300) gives (20, 300, 120, 380).
        RectF viewRect = new RectF(location[0], location[1],
                location[0] + imageView.getWidth(), location[1] + imageView.getHeight());
        RectF imageRect = new RectF(viewRect);
        Drawable drawable = imageView.getDrawable();
        // An enabled ScaleImageView reports its current display rectangle, including partway
        // through an animation, because it draws through drawMatrix rather than the image matrix.
        if (imageView instanceof ScaleImageView && ((ScaleImageView) imageView).isEnable) {
            imageRect = ((ScaleImageView) imageView).getDisplayRect();
            imageRect.offset(location[0], location[1]);
        } else if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // The drawable's bounds through the image matrix give where the scale type put it.
            imageRect = new RectF(drawable.getBounds());
            imageView.getImageMatrix().mapRect(imageRect);
            // Padding is added because ImageView applies the image matrix inside its padded
            // content area.
            imageRect.offset(location[0] + imageView.getPaddingLeft(),
                    location[1] + imageView.getPaddingTop());
        }
        return new ImageInfo(viewRect, imageRect);
    }

    /**
     * 从info的位置放大到居中显示
     */
    public void animFrom(final ImageInfo info) {
        if (getWidth() == 0 || getHeight() == 0) {
            // Not laid out yet (just made visible): start once the size is known.
            post(new Runnable() {
                @Override
                public void run() {
                    animFrom(info);
                }
            });
            return;
        }
        // Starts with the image at the thumbnail's image rectangle, clipped to the thumbnail's
        // frame. It ends at the fit rectangle, with the clip covering the whole view.
        RectF startImage = toLocal(info.imageRect);
        RectF startClip = toLocal(info.viewRect);
        startAnim(startImage, getFitRect(), startClip, new RectF(0, 0, getWidth(), getHeight()), null);
    }

    /**
     * 从当前位置缩回到info的位置，结束后执行endAction
     */
    public void animTo(ImageInfo info, Runnable endAction) {
        // getDisplayRect is read before startAnim cancels anything, so an animTo during animFrom
        // turns back from the current point. The clip shrinks from the whole view to the thumbnail
        // frame.
        startAnim(getDisplayRect(), toLocal(info.imageRect),
                new RectF(0, 0, getWidth(), getHeight()), toLocal(info.viewRect), endAction);
    }

    private void startAnim(final RectF fromImage, final RectF toImage, final RectF fromClip,
                           final RectF toClip, final Runnable endAction) {
        if (animator != null) {
            // Cancelling runs the old animation's end listener, which clears the fields and runs
            // its end action. The new rectangles and animator are assigned only after that, so the
            // listener does not wipe them.
            animator.cancel();
        }
        animImageRect = new RectF(fromImage);
        animClipRect = new RectF(fromClip);
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Both rectangles use the same fraction, so the image and its clip move in step.
                float fraction = (float) animation.getAnimatedValue();
                interpolate(animImageRect, fromImage, toImage, fraction);
                interpolate(animClipRect, fromClip, toClip, fraction);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to the plain centred image once the move is over.
                animImageRect = null;
                animClipRect = null;
                animator = null;
                invalidate();
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        animator.start();
    }

    private static void interpolate(RectF out, RectF from, RectF to, float fraction) {
        // Each edge is blended linearly; a left edge going from 20 to 0 at fraction 0.25 gives 15.
        out.set(from.left + (to.left - from.left) * fraction,
                from.top + (to.top - from.top) * fraction,
                from.right + (to.right - from.right) * fraction,
                from.bottom + (to.bottom - from.bottom) * fraction);
    }

    /**
     * A window rectangle in this view's coordinates.
     */
    private RectF toLocal(RectF windowRect) {
        int[] location = new int[2];
        getLocationInWindow(location);
        RectF local = new RectF(windowRect);
        // A window rectangle with left 50, with this view at window x 10, gives a local left of
        // 40.
        local.offset(-location[0], -location[1]);
        return local;
    }

    /**
     * Where the image shows now: the animation's rectangle, else the centred fit.
     */
    private RectF getDisplayRect() {
        // Returns a copy, so a caller such as getImageViewInfo can offset the result without
        // moving the live animation rectangle.
        return animImageRect != null ? new RectF(animImageRect) : getFitRect();
    }

    /**
     * The whole image scaled to fit this view, keeping its ratio, centred.
     */
    private RectF getFitRect() {
        Drawable drawable = getDrawable();
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return new RectF(0, 0, viewWidth, viewHeight);
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        // A 400x200 image in a 1080x1920 view gives scale min(2.7, 9.6) = 2.7 and size 1080x540.
        // The left is 0 and the top is (1920 - 540) / 2 = 690.
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        float left = (viewWidth - imageWidth * scale) / 2;
        float top = (viewHeight - imageHeight * scale) / 2;
        return new RectF(left, top, left + imageWidth * scale, top + imageHeight * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (!isEnable || drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        // With ScaleType.MATRIX and an identity matrix the drawable sits at its own size at 0,0,
        // so mapping that rectangle onto the display rectangle places it.
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // FILL maps the drawable's full rectangle exactly onto the display rectangle, stretching
        // it if the two ratios differ.
        drawMatrix.setRectToRect(source, getDisplayRect(), Matrix.ScaleToFit.FILL);
        int saveCount = canvas.save();
        if (animClipRect != null) {
            // The clip is applied before the matrix is concatenated, so it stays in view
            // coordinates.
            canvas.clipRect(animClipRect);
        }
        canvas.concat(drawMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
