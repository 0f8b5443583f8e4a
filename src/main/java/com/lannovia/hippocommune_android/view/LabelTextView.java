/*
 * Draws text in the regular font that the parent class sets, then strokes a rounded border around
 * the whole view in the current text colour. init fixes the stroke width, corner radius and
 * padding once in every constructor. onDraw recolours and resizes the frame on each draw, so
 * colour changes and size changes need no extra call.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 标签文字：文字外画一个与文字同色的圆角边框
 */
public class LabelTextView extends PFRegularTextView {

    private Paint borderPaint;
    private RectF borderRect;
    private float corner;

    public LabelTextView(Context context) {
        super(context);
        init();
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // If the 0.5 dip size converts to 0 pixels, the max keeps the border 1 pixel wide so it
        // still shows.
        borderPaint.setStrokeWidth(Math.max(1, DisplayUtils.dip2px(getContext(), 0.5f)));
        borderRect = new RectF();
        corner = DisplayUtils.dip2px(getContext(), 2);
        int horizontal = DisplayUtils.dip2px(getContext(), 6);
        int vertical = DisplayUtils.dip2px(getContext(), 2);
        // The padding keeps the text clear of the border; since it is set after the parent
        // constructor, any padding given in XML is replaced.
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border follows the text colour, so setTextColor also recolours the frame.
        borderPaint.setColor(getCurrentTextColor());
        // A stroke is centred on its path, so the rectangle is inset by half the stroke width to
        // keep the outer half from being clipped at the view edges; a 2 px stroke on a 100×40 view
        // gives the rect 1,1 to 99,39.
        float half = borderPaint.getStrokeWidth() / 2;
        borderRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(borderRect, corner, corner, borderPaint);
    }
}
