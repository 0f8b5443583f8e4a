/*
 * Turns an EditText into a fixed row of cells. Input is limited to digits and to MAX_COUNT
 * characters, and the caret is pinned to the end. onDraw draws one filled dot per entered digit
 * instead of the text. Each text change is passed to the listener, if one is set, and triggers a
 * redraw, so the dots follow the count.
 */
package com.lannovia.hippocommune_android.view.editView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 6位数字密码输入框：画出6个格子，已输入的位显示圆点（不显示数字），每次输入变化回调当前位数和内容
 */
public class PayPsdInputView extends EditText {

    /**
     * Used both as the length filter's limit and as the number of cells in onDraw, so changing it
     * changes both together.
     */
    private static final int MAX_COUNT = 6;

    private Paint borderPaint;
    private Paint dotPaint;
    private RectF cellRect = new RectF();
    private onTextChangedListener textChangedListener;

    public interface onTextChangedListener {
        /**
         * @param num  已输入的位数，等于6时输入完成
         * @param text 已输入的密码
         */
        void onTextChanged(int num, String text);
    }

    public PayPsdInputView(Context context) {
        super(context);
        init();
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayPsdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        // With no cursor and no long-press menu, the user has no visible way to pick a place
        // inside the digits.
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(getResources().getColor(R.color.white));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is at least 1 px even where 1 dp rounds to 0. onDraw insets every cell by
        // half this width so the outer borders are not cut off.
        borderPaint.setStrokeWidth(Math.max(1, DisplayUtils.dip2px(getContext(), 1)));
        borderPaint.setColor(getResources().getColor(R.color.dividerLine));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(getResources().getColor(R.color.textDark));
        setMinimumHeight(DisplayUtils.dip2px(getContext(), 48));
    }

    public void setTextChangedListener(onTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    /**
     * 获取已输入的密码
     */
    public String getPasswordString() {
        return getText().toString();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the EditText constructor, before the listener can be set.
        if (textChangedListener != null) {
            textChangedListener.onTextChanged(text.length(), text.toString());
        }
        invalidate();
    }

    /**
     * Keeps the caret at the end, so digits are always added and removed at the last cell.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int length = getText() == null ? 0 : getText().length();
        // Any other selection, including a range, collapses to the end. The setSelection call
        // comes back here with start and end equal to length, so the check stops the repeat.
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }

    /**
     * The text itself is never drawn: only the cells and one dot per entered digit.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderPaint.getStrokeWidth() / 2;
        // The stroke width is taken off once so both outer borders fit. A width of 600 with stroke
        // 2 gives cellWidth 598 / 6 ≈ 99.67, and cell 0 spans 1 to 100.67.
        float cellWidth = (getWidth() - borderPaint.getStrokeWidth()) / MAX_COUNT;
        float height = getHeight();
        int length = getText().length();
        for (int i = 0; i < MAX_COUNT; i++) {
            float left = half + cellWidth * i;
            cellRect.set(left, half, left + cellWidth, height - half);
            canvas.drawRect(cellRect, borderPaint);
            if (i < length) {
                // The dot radius is an eighth of the cell's shorter side; cells 99.67 wide in a
                // 144 px high view give a radius of about 12.46.
                canvas.drawCircle(cellRect.centerX(), cellRect.centerY(),
                        Math.min(cellWidth, height) / 8, dotPaint);
            }
        }
    }
}
