/*
 * Draws its text on one line and shrinks the text size until the text fits the available width.
 * Measuring records the width limit when the parent gives an at-most bound. Each draw measures
 * with a copy of the view's paint, steps the size down 1px at a time until the text fits that
 * width less padding, and applies the result before the normal draw.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lannovia.hippocommune_android.R;

/**
 * 可自适应的textView
 */
public class AutoZoomTextView extends PFRegularTextView {

    private Paint measurePaint;//画笔
    /**
     * Starting size for every shrink pass; 0 means it was not configured, and the first draw then
     * fills it from the current text size.
     */
    private float defaultTextSize = 0;//默认字体大小
    private boolean isAutoZoom; // 是否支持自适应，默认为true
    private int maxWidth;//设置的文字宽度

    public AutoZoomTextView(Context context) {
        this(context, null);
    }

    public AutoZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        setSingleLine(true);//设置单行
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AutoZoomTextView);
        isAutoZoom = a.getBoolean(R.styleable.AutoZoomTextView_autoZoomEnabled,
                true);
        defaultTextSize = a.getDimensionPixelSize(
                R.styleable.AutoZoomTextView_autoZoomDefaultTextSize, 0);
        a.recycle();

        measurePaint = new Paint();

    }

    public AutoZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST) {
            maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The copied paint gives measurement the same typeface and style as the drawn text, while
        // trial sizes leave the view's own paint untouched.
        measurePaint.set(this.getPaint());//重置画笔
        // Read only once, because later draws change the view's own text size, and reading it
        // again would start from the already-shrunk size.
        if (defaultTextSize == 0) {
            defaultTextSize = getTextSize();
        }
        float textSize = defaultTextSize;
        measurePaint.setTextSize(textSize);//初始化字体大小为默认字体大小
        if (isAutoZoom) {
            // If no at-most measure has set a limit, fall back to the laid-out width.
            if (maxWidth == 0) {
                maxWidth = getWidth();
            }
            String text = getText().toString();
            float contentWidth = maxWidth - getPaddingLeft()
                    - getPaddingRight();
            float textWidth = measurePaint.measureText(text);//字体占用宽度
            // Example: width 300 with 10px padding on each side gives 280, so text that measures
            // 320px is re-measured one pixel smaller each round until it measures 280 or less.
            while (textWidth > contentWidth) {
                textSize -= 1; // 每次递减1px
                if (textSize > 0) {
                    measurePaint.setTextSize(textSize);//减小画笔大小
                    textWidth = measurePaint.measureText(text);//重新计算文字宽度
                } else {
                    break;//字体已无法再缩小
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
        }
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);//设置字体大小
        super.onDraw(canvas);

    }

    /**
     * 是否支持自适应
     *
     * @return true 支持，false 不支持
     */
    public boolean isAutoZoom() {
        return isAutoZoom;
    }

    /**
     * 设置是否支持自适应
     *
     * @param isAutoZoom true 支持，false 不支持
     */
    public void setIsAutoZoom(boolean isAutoZoom) {
        this.isAutoZoom = isAutoZoom;
    }
}
