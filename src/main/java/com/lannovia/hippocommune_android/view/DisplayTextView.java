/*
 * Shows a vertical list of title/value rows that is rebuilt from scratch each time setData is
 * called. init reads XML attributes for text size, line height and colors. The setters change
 * those fields, but existing children only pick the new values up on the next setData, because
 * both layout builders read the fields while creating rows. Each row is either one TextView with
 * the title and value colored by spans, or, for Gravity.END, a horizontal pair with the value
 * pushed to the right edge.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的文本展示
 *
 */
public class DisplayTextView extends LinearLayout {

    private Context mContext;

    private static final float DEFAULT_TEXT_SIZE = 15f;
    private static final int DEFAULT_COLOR = R.color.colorPrimary;
    private static final int PADDING_SP = 15;

    /**
     * The current rows. Each setData clears and refills this list, so the caller's list itself is
     * not kept, and each layout builder iterates it.
     */
    private List<KeyValue> mDataList;

    /**
     * Text size in pixels, applied to each row with COMPLEX_UNIT_PX.
     */
    private float mTextSize;
    /**
     * Target line height in pixels; half of its excess over mTextSize becomes each row's top and
     * bottom padding.
     */
    private float mTextLineHeight;

    /**
     * Resolved color ints rather than resource ids, used for the title part and the value part.
     */
    private int mTitleTextColor;
    private int mContentTextColor;

    public DisplayTextView(Context context) {
        super(context);
        this.mContext = context;
        init(null);
    }


    public DisplayTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }


    public DisplayTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }


    /**
     * Must run before any setData because it creates mDataList; every constructor reaches it
     * through init(AttributeSet).
     */
    private void init() {
        mDataList = new ArrayList<>();
        setOrientation(VERTICAL);
    }


    private void init(AttributeSet attrs) {
        init();
        // With attrs null, as from the one-argument constructor, every lookup below falls back to
        // its default.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.DisplayTextView);

        // DEFAULT_TEXT_SIZE is taken as pixels here because getDimension returns pixels and rows
        // are sized with COMPLEX_UNIT_PX.
        mTextSize = typedArray.getDimension(R.styleable.DisplayTextView_displayTextSize,
                DEFAULT_TEXT_SIZE);
        // DEFAULT_COLOR is a resource id, so it is resolved to a color int here and serves as the
        // fallback for both colors.
        int defaultColor = mContext.getResources().getColor(DEFAULT_COLOR);
        mTitleTextColor = typedArray.getColor(
                R.styleable.DisplayTextView_displayTitleTextColor, defaultColor);
        mContentTextColor = typedArray.getColor(
                R.styleable.DisplayTextView_displayContentTextColor, defaultColor);
        // Defaults to the text size, which gives zero vertical padding in the rows.
        mTextLineHeight = typedArray.getDimension(
                R.styleable.DisplayTextView_displayLineHeight, mTextSize);

        typedArray.recycle();
    }


    /**
     * 文字大小
     */
    public void setTextSize(int textSize) {
        // Taken as pixels. Like the other setters, it only affects rows built by a later setData.
        this.mTextSize = textSize;
    }


    /**
     * 标题颜色
     */
    public void setTitleTextColor(int titleColor) {
        this.mTitleTextColor = titleColor;
    }


    /**
     * 内容颜色
     */
    public void setContentTextColor(int contentColor) {
        this.mContentTextColor = contentColor;
    }


    /**
     * 文字颜色
     */
    public void setTextColor(int color) {
        // Sets the title and value to one shared color.
        this.mTitleTextColor = this.mContentTextColor = color;
    }


    /**
     * 设置行间距
     */
    public void setLineHeight(int lineHeight) {
        // Pixels; also changes the vertical padding of rows built afterwards.
        this.mTextLineHeight = lineHeight;
    }


    /**
     * 设置keyValue数据
     */
    public void setData(@NonNull List<String> titles, @NonNull List<String> values) {
        // Rows are paired by index and cut to the shorter list, so three titles with two values
        // give two rows.
        mDataList.clear();
        int size = Math.min(titles.size(), values.size());
        for (int i = 0; i < size; i++) {
            KeyValue data = new KeyValue(titles.get(i), values.get(i));
            mDataList.add(data);
        }
        initLayout();
    }

    /**
     * 设置keyValue数据
     */
    public void setData(@NonNull List<KeyValue> data) {
        // Copies the elements in and always uses the single-text row style.
        mDataList.clear();
        mDataList.addAll(data);
        initLayout();
    }


    /**
     * 设置keyValue数据
     */
    public void setData(@NonNull List<KeyValue> data, int gravity) {
        mDataList.clear();
        mDataList.addAll(data);
        // Only Gravity.END selects the split row. Gravity.START, Gravity.RIGHT (a different
        // constant) and any other value use initLayout.
        switch (gravity) {
            case Gravity.START:
                initLayout();
                break;
            case Gravity.END:
                initLayoutWithEnd();
                break;
            default:
                initLayout();
        }
    }


    /**
     * 初始化布局
     **/
    private void initLayout() {
        // Drops rows from an earlier setData so that the children always match mDataList.
        removeAllViews();
        for (KeyValue data : mDataList) {
            int padding = DisplayUtils.dip2px(mContext, PADDING_SP);
            // The cast applies to the difference before integer halving: line height 40 and text
            // size 15 give 25, then 12 px above and below.
            int paddingV = (int) (mTextLineHeight - mTextSize) / 2;
            String title = data.getTitle();
            // The title is prepended so that one string carries both parts, split by color spans
            // below.
            String content = title + data.getValue();

            PFRegularTextView tv = new PFRegularTextView(mContext);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            // A multiplier of 0 leaves only the added term, so each line's height becomes
            // mTextLineHeight.
            tv.setLineSpacing(mTextLineHeight, 0);
            tv.setPadding(padding, paddingV, padding, paddingV);
            tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            // With title "A:" and value "5", characters 0 and 1 get the title color and character
            // 2 gets the content color.
            builder.setSpan(new ForegroundColorSpan(mTitleTextColor), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(mContentTextColor), title.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(builder);

            addView(tv);
        }
    }


    /**
     * 初始化布局-- title调头，内容靠尾部
     **/
    private void initLayoutWithEnd() {
        removeAllViews();
        for (KeyValue data : mDataList) {
            int padding = DisplayUtils.dip2px(mContext, PADDING_SP);
            int paddingV = (int) (mTextLineHeight - mTextSize) / 2;
            String title = data.getTitle();
            String content = data.getValue();

            // Unlike initLayout, no line spacing is set here; mTextLineHeight only shapes the
            // padding, and colors are applied to whole views instead of spans.
            PFRegularTextView tvTitle = new PFRegularTextView(mContext);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tvTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tvTitle.setText(title);
            tvTitle.setTextColor(mTitleTextColor);
            tvTitle.setPadding(padding, paddingV, padding, paddingV);

            PFRegularTextView tvContent = new PFRegularTextView(mContext);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            // The title wraps its text while the value fills the rest of the row, so Gravity.END
            // places the value at the row's right edge.
            tvContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            tvContent.setGravity(Gravity.END);
            tvContent.setText(content);
            tvContent.setTextColor(mContentTextColor);
            tvContent.setPadding(padding, paddingV, padding, paddingV);

            // One horizontal container per row holds the title and value views side by side.
            LinearLayout layout = new LinearLayout(mContext);
            layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layout.setOrientation(HORIZONTAL);
            layout.addView(tvTitle);
            layout.addView(tvContent);
            addView(layout);
        }
    }
}
