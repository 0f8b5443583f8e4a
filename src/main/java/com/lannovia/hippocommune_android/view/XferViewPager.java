/*
 * ViewPager with rounded corners. Each corner radius comes from XML, falling back to a shared
 * default. dispatchDraw draws the pages into an offscreen layer, then erases the four corner areas
 * outside quarter circles with a DST_OUT paint before the layer is composited back. A corner with
 * radius 0 or less stays square. All four stay square when the view is built in code, because the
 * radii then remain 0.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.lannovia.hippocommune_android.R;

public class XferViewPager extends ViewPager {

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    /**
     * Fills the corner shapes; with DST_OUT only its alpha matters, and it erases already-drawn
     * pixels wherever it lands.
     */
    private Paint roundPaint;
    /**
     * Paint for the offscreen layer; with no transfer mode, the layer is blended back normally.
     */
    private Paint imagePaint;

    public XferViewPager(Context context) {
        this(context, null);
    }

    public XferViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XferViewPager);
            // getDimension returns pixels. Each corner uses its own attribute if given, otherwise
            // this value, which itself defaults to 0.
            float defaultRadius = a.getDimension(R.styleable.XferViewPager_xferDefaultRadius,0);
            this.topLeftRadius = a.getDimension(R.styleable.XferViewPager_xferTopLeftRadius,
                    defaultRadius);
            this.topRightRadius = a.getDimension(R.styleable.XferViewPager_xferTopRightRadius,
                    defaultRadius);
            this.bottomLeftRadius = a.getDimension(R.styleable.XferViewPager_xferBottomLeftRadius,
                    defaultRadius);
            this.bottomRightRadius = a.getDimension(
                    R.styleable.XferViewPager_xferBottomRightRadius, defaultRadius);
            a.recycle();
        }

        roundPaint = new Paint();
        roundPaint.setColor(Color.WHITE);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        imagePaint = new Paint();
        imagePaint.setXfermode(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //将要绘制的内容合成到离屏bitmap
        canvas.saveLayer(new RectF(0 ,0, canvas.getWidth(), canvas.getHeight()), imagePaint, Canvas.ALL_SAVE_FLAG);
        // The children draw into the layer saved above, so DST_OUT removes only page pixels and
        // not whatever lies beneath the pager.
        super.dispatchDraw(canvas);
        //用DST_OUT画笔挖掉四个圆角
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);
        // Restoring composites the trimmed layer onto the real canvas.
        canvas.restore();
    }

    private void drawTopLeft(Canvas canvas) {
        if (topLeftRadius > 0) {
            Path path = new Path();
            // The path runs along the corner's two edges and back along a quarter circle of this
            // radius. With radius 20 it covers the square from (0,0) to (20,20), minus the disc
            // centred at (20,20).
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            // The oval is centred at (r, r); starting at -90 degrees and sweeping -90 traces from
            // the top point (r, 0) to the left point (0, r).
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            //这里绘制的是颜色越深,就越能遮挡住下面的图片
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawTopRight(Canvas canvas) {
        if (topRightRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            // The oval is centred at (width-r, r); from 0 degrees, sweeping -90 goes from (width,
            // r) up to (width-r, 0).
            path.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomLeft(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path path = new Path();

            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            // The oval is centred at (r, height-r); from 90 degrees, sweeping 90 runs from (r,
            // height) to (0, height-r).
            path.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomRight(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();

            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            // The oval is centred at (width-r, height-r); from 0 degrees, sweeping 90 goes from
            // (width, height-r) to (width-r, height).
            path.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, roundPaint);

        }
    }
}
