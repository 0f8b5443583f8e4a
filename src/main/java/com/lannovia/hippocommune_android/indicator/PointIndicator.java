/*
 * Draws one filled circle per page in a horizontal row, with the selected page drawn in a separate
 * paint. Styled attributes set the radius, the gap and both colors. onCountChanged stores the
 * count and triggers a new measure and draw, while onSelectPositionChanged only redraws. onMeasure
 * records the height that onDraw uses to center the circles vertically, so nothing is drawn until
 * a measure pass has run.
 */
package com.lannovia.hippocommune_android.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lannovia.hippocommune_android.R;

/**
 * @Description: 圆点指示器
 */
public class PointIndicator extends ViewPagerIndicator {

    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mRadius;
    private int mCurrentPosition;
    private int mCount;
    private int mInterval;
    private int mHeight;

    public PointIndicator(Context context) {
        this(context, null);
    }

    public PointIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor, attributes are not read, so radius and interval stay 0 and both
        // paints keep their default color.
        if (isInEditMode()) return;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PointIndicator);
        // 10 px is the fallback for both radius and gap.
        mRadius = ta.getDimensionPixelSize(R.styleable.PointIndicator_pointIndicatorRadius, 10);
        mSelectedPaint.setColor(ta.getColor(R.styleable.PointIndicator_pointIndicatorSelectedColor,
                context.getResources().getColor(R.color.colorPrimary)));
        mUnselectedPaint.setColor(ta.getColor(
                R.styleable.PointIndicator_pointIndicatorUnselectedColor,
                context.getResources().getColor(R.color.background)));
        mInterval = ta.getDimensionPixelSize(R.styleable.PointIndicator_pointIndicatorInterval, 10);
        ta.recycle();
        // A ViewGroup skips onDraw by default, so drawing has to be enabled explicitly.
        setWillNotDraw(false);
    }

    @Override
    protected void onCountChanged(int count) {
        this.mCount = count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSelectPositionChanged(int position) {
        this.mCurrentPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingStart = getPaddingLeft();

        for (int i = 0; i < mCount; i++) {
            Paint paint = i == mCurrentPosition ? mSelectedPaint : mUnselectedPaint;
            if (mHeight != 0){
                // Each step along the row is one diameter plus the gap. For example, radius 10,
                // interval 10 and no padding put the centers at x = 10, 40 and 70.
                canvas.drawCircle(paddingStart + mRadius + ((mRadius * 2 + mInterval) * i), mHeight / 2, mRadius, paint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureLong(widthMeasureSpec), measureShort(heightMeasureSpec));
    }

    private int measureLong(int measureSpec) {
        int size = MeasureSpec.getSize(measureSpec);
        // Width is the padding plus all diameters and the gaps between them. For example, 3
        // circles of radius 10 with interval 10 give 60 + 20 = 80, which is then capped at the
        // spec size whatever the spec mode.
        int w = getPaddingLeft() + getPaddingRight() + mCount * 2 * mRadius + (mCount - 1) * mInterval;
        w = Math.min(w, size);
        return w;
    }

    private int measureShort(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int h = getPaddingTop() + getPaddingBottom() + 2 * mRadius;
        // An exact spec sets the height, an at-most spec caps the content height, and the circles
        // are centered within the resulting height.
        if (mode == MeasureSpec.EXACTLY) {
            h = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            h = Math.min(h, size);
        }
        mHeight = h;
        return mHeight;
    }
}
