/*
 * Draws a horizontal segmented selector: a rounded outline split into tabCount equal segments, the
 * selected segment filled with the outline color, divider lines between segments and an optional
 * centered label in each. Styling is read from XML attributes in the constructor, and each onDraw
 * rebuilds the paints and the rectangle from the current fields. Touch input maps the finger's x
 * to a segment with the same boundary formula the drawing uses. A tap that starts and ends in one
 * segment selects it through setSelectPosition, which redraws and notifies the
 * OnItemClickedListener.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

public class TabSelectButton extends View {

    private Context mContext;
    private String[] texts;

    private Paint paint;
    private Paint backgroundPaint;
    private Path path;
    private int tabCount;
    private RectF outerRectF;
    private int paintColor;
    /**
     * The value -1 makes unselected labels fall back to paintColor; init always overwrites this
     * initial value from the attributes.
     */
    private int textColor = -1;
    private int backgroundColor;
    private float corner;
    private float strokeWidth;
    private float textSize;
    /**
     * Gates both touch handling and the listener call in setSelectPosition.
     */
    private boolean clickEnable = true;
    // 是否可点击，用于控制手势点击
    private boolean clickable = true;
    private int selectPosition = 0;
    /**
     * Segment under ACTION_DOWN, or -1 when the touch is outside every segment or the gesture has
     * ended.
     */
    private int downPosition;
    private OnItemClickedListener listener;

    /**
     * initPaint resets color, style and stroke width on every draw, so changes made to these
     * paints through the accessors do not survive into the next onDraw.
     */
    protected Paint getSelectPaint() {
        return paint;
    }

    protected Paint getBackgroundPaint() {
        return backgroundPaint;
    }

    /**
     * Triggers no redraw; the new count is used by the next draw and the next touch.
     */
    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
    }

    public int getTabCount() {
        return tabCount;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Setting the current position does nothing, with no redraw and no callback. The listener is
     * only told when clickEnable is true, so programmatic changes while clicks are disabled stay
     * silent.
     */
    public void setSelectPosition(int position) {
        if (selectPosition != position) {
            this.selectPosition = position;
            if (isClickEnable() && listener != null) {
                listener.onItemClicked(position);
            }
            postInvalidate();
        }
    }

    public boolean isClickEnable() {
        return clickEnable;
    }

    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
    }

    public TabSelectButton(Context context) {
        this(context, null);
    }

    public TabSelectButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabSelectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    /**
     * Defaults are 2 tabs, a 5px stroke, a 10px corner radius and a text size from
     * DisplayUtils.convertPixel(28). The closing setSelectPosition(0) changes nothing, because
     * selectPosition already starts at 0.
     */
    private void init(AttributeSet attrs) {
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.TabSelectButton);
        tabCount = array.getInt(R.styleable.TabSelectButton_tabSelectTabCount, 2);
        paintColor = array.getColor(R.styleable.TabSelectButton_tabSelectPaintColor,
                getResources().getColor(R.color.colorPrimary));
        backgroundColor = array.getColor(R.styleable.TabSelectButton_tabSelectBackgroundColor,
                getResources().getColor(android.R.color.white));
        strokeWidth = array.getDimensionPixelSize(
                R.styleable.TabSelectButton_tabSelectStrokeWidth, 5);
        corner = array.getDimensionPixelSize(
                R.styleable.TabSelectButton_tabSelectCornerRadius, 10);
        textSize = array.getDimensionPixelSize(R.styleable.TabSelectButton_tabSelectTextSize,
                (int) DisplayUtils.convertPixel(mContext, 28.0F));
        textColor = array.getColor(R.styleable.TabSelectButton_tabSelectTextColor,
                getResources().getColor(R.color.textPrimary));
        array.recycle();
        outerRectF = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        setSelectPosition(0);
    }

    private void initPaint() {
        paint.setColor(paintColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    private void initRectF() {
        // Insets by half the stroke so the outline, which is stroked centered on the rectangle
        // edge, stays inside the view. A 5px stroke in a 200×60 view gives 2.5..197.5 by
        // 2.5..57.5.
        float offset = strokeWidth / 2;
        outerRectF.left = offset;
        outerRectF.right = getWidth() - offset;
        outerRectF.top = offset;
        outerRectF.bottom = getHeight() - offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Needed on every draw because the selection fill below switches paint to FILL.
        initPaint();
        initRectF();
        canvas.drawColor(backgroundColor);
        canvas.drawRoundRect(outerRectF, corner, corner, paint);
        path.reset();
        paint.setStyle(Paint.Style.FILL);
        // The first segment is filled from separate shapes so its left side follows the rounded
        // outline: a rectangle from the corner inset to the first boundary, a strip one corner
        // wide between the corner arcs, and two circles at the arc centers. With stroke 4, corner
        // 10, width 304, height 60 and two tabs: rectangle x 12..150, y 2..58; strip x 2..12, y
        // 12..48; circles at (12,48) and (12,12) with radius 10.
        if (selectPosition == 0) {
            outerRectF.left = strokeWidth / 2 + corner;
            outerRectF.top = strokeWidth / 2;
            outerRectF.bottom = getHeight() - strokeWidth / 2;
            outerRectF.right = (getWidth() - strokeWidth) / tabCount;
            canvas.drawRect(outerRectF, paint);
            // 左侧拼接矩形 + 圆角
            outerRectF.left = strokeWidth / 2;
            outerRectF.top = strokeWidth / 2 + corner;
            outerRectF.right = outerRectF.left + corner;
            outerRectF.bottom = getHeight() - strokeWidth / 2 - corner;
            canvas.drawRect(outerRectF, paint);
            // 左侧圆角
            path.addCircle(strokeWidth / 2 + corner, getHeight() - strokeWidth / 2 - corner, corner, Path.Direction.CW);
            path.addCircle(strokeWidth / 2 + corner, strokeWidth / 2 + corner, corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
        } else if (selectPosition == tabCount - 1) {
            outerRectF.left = (getWidth() - strokeWidth) * (tabCount - 1) / tabCount;
            outerRectF.top = strokeWidth / 2;
            outerRectF.bottom = getHeight() - strokeWidth / 2;
            outerRectF.right = getWidth() - strokeWidth / 2 - corner;
            canvas.drawRect(outerRectF, paint);
            // 右侧的那个+圆角
            outerRectF.right = getWidth() - strokeWidth / 2;
            outerRectF.top = strokeWidth / 2 + corner;
            outerRectF.left = outerRectF.right - corner;
            outerRectF.bottom = getHeight() - strokeWidth / 2 - corner;
            canvas.drawRect(outerRectF, paint);
            // 右侧圆角
            path.addCircle(getWidth() - strokeWidth / 2 - corner, getHeight() - strokeWidth / 2 - corner, corner,
                    Path.Direction.CW);
            path.addCircle(getWidth() - strokeWidth / 2 - corner, strokeWidth / 2 + corner, corner,
                    Path.Direction.CW);
            canvas.drawPath(path, paint);
        } else {
            // Inner segments need no rounding; their edges use the same (width - stroke) * i /
            // tabCount boundaries as the dividers and getPosition.
            outerRectF.left = (getWidth() - strokeWidth) * selectPosition / tabCount;
            outerRectF.right = (getWidth() - strokeWidth) * (selectPosition + 1) / tabCount;
            outerRectF.top = strokeWidth / 2;
            outerRectF.bottom = getHeight() - strokeWidth / 2;
            canvas.drawRect(outerRectF, paint);
        }
        // The selection branches overwrote the rectangle, and the dividers and baseline below need
        // its outline top and bottom.
        initRectF();
        // backgroundPaint doubles as the text paint; its color is chosen per label below.
        backgroundPaint.setTextSize(textSize);
        backgroundPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetrics = backgroundPaint.getFontMetricsInt();
        float startX = strokeWidth / 2;
        // Centers the glyphs vertically, using font metrics where top is negative. With top 2,
        // bottom 58, fm.top -30 and fm.bottom 8, the baseline is (60 - 8 + 30) / 2 = 41.
        float baseline = (outerRectF.bottom + outerRectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        for (int i = 0; i < tabCount; i++) {
            boolean fill = selectPosition == i;
            // The selected label uses backgroundColor so it contrasts with the filled segment.
            backgroundPaint.setColor(fill ? backgroundColor : textColor == -1 ? paintColor : textColor);
            // 绘制分隔线
            if (i < tabCount - 1) {
                float endX = (getWidth() - strokeWidth) * (i + 1) / tabCount;
                canvas.drawLine(endX, outerRectF.top, endX, outerRectF.bottom, paint);
                // Labels are skipped when texts is null or shorter than tabCount; extra entries
                // are never drawn.
                if (texts != null && texts.length > i) {
                    canvas.drawText(texts[i], startX + (endX - startX) / 2, baseline, backgroundPaint);
                }
                startX = endX;
            } else {
                if (texts != null && texts.length > i) {
                    // The last label is centered between the last boundary and the full view
                    // width.
                    canvas.drawText(texts[i], startX + (getWidth() - startX) / 2, baseline, backgroundPaint);
                }
            }
        }
    }

    public void setTexts(String[] texts) {
        this.texts = texts;
        postInvalidate();
    }

    /**
     * Both values are pixels and apply at the next draw; the stroke width also shifts the touch
     * boundaries.
     */
    public void setCorner(int cornerPx) {
        corner = cornerPx;
    }

    public void setStrokeWidth(int strokePx) {
        strokeWidth = strokePx;
    }

    /**
     * The bounds are strict, so an x exactly on a boundary, in the left half-stroke, or past the
     * last boundary gives -1. With width 305, stroke 5 and three tabs, the boundaries are 100, 200
     * and 300: x=150 gives 1 and x=100 gives -1.
     */
    private int getPosition(float x) {
        float lastX = strokeWidth / 2;
        for (int i = 0; i < tabCount; i++) {
            float endX = (getWidth() - strokeWidth) * (i + 1) / tabCount;
            if (x < endX && x > lastX) {
                return i;
            }
            lastX = endX;
        }
        return -1;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the rest of this gesture is not delivered here.
        if (!clickEnable) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickable = true;
                downPosition = getPosition(event.getX());
                break;

            case MotionEvent.ACTION_MOVE:
                float movePosition = getPosition(event.getX());
                // Once the finger enters another segment or a gap, the tap stays cancelled even if
                // it returns.
                clickable = clickable && movePosition == downPosition;
                break;

            case MotionEvent.ACTION_UP:
                int upPosition = getPosition(event.getX());
                if (clickable && upPosition == downPosition && upPosition != -1) {
                    // Captured before selecting, because setSelectPosition already notifies on a
                    // change. Re-tapping the selected segment is reported here instead, so each
                    // accepted tap notifies once.
                    boolean changed = selectPosition != downPosition;
                    onItemClick(downPosition);
                    if (listener != null && !changed) {
                        listener.onItemClicked(upPosition);
                    }
                }
                clickable = true;
                downPosition = -1;
                break;

            default:
                break;
        }
        // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this view.
        return true;
    }

    private void onItemClick(int downPosition) {
        setSelectPosition(downPosition);
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position);
    }

}
