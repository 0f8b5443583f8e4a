/*
 * A titled card that shows either a content text or, in its place, a hint row, and forwards clicks
 * on its content frame to a caller's listener. The hint row and the content text are kept mutually
 * exclusive: each method here that shows one hides the other. Setting a hint through the
 * attribute, setHint or setChooseHint also marks the card clickable, and only then does
 * onContentClick pass taps to the stored listener. setContent switches to the content text when
 * given non-empty text. Given empty text, it switches back to the hint row once the card is
 * clickable.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;

public class SimpleTextCard extends RelativeLayout {

    @BindView(R.id.text_title_view_simple_text_card)
    PFRegularTextView tvTitle;
    @BindView(R.id.text_content_view_simple_text_card)
    PFRegularTextView tvContent;
    @BindView(R.id.text_choose_hint_view_simple_text_card)
    PFRegularTextView tvChooseHint;
    @BindView(R.id.frame_content_view_simple_text_card)
    FrameLayout flContent;
    @BindView(R.id.linear_choose_view_simple_text_card)
    LinearLayout llChoose;
    private Context context;
    /**
     * Hint color restored by setHint(int): the layout's color, or the attribute color when one is
     * given.
     */
    private int mChooseHintColor;
    /**
     * Set once a hint has been shown by attribute or setter, and no method here sets it back to
     * false. It gates both onContentClick and the return to the hint row on empty content.
     */
    private boolean isClickable;

    /**
     * Listener that onContentClick calls with flContent as its view.
     */
    private View.OnClickListener contentListener;


    public SimpleTextCard(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SimpleTextCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public SimpleTextCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_simple_text_card, this, true);
        ButterKnife.bind(this, view);
        // Captures the layout's hint color, so constructors without attributes still have a color
        // to restore.
        mChooseHintColor = tvChooseHint.getCurrentTextColor();
    }

    private void init(AttributeSet attrs) {
        init();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleTextCard);
        // A resource id of 0 means unset.
        int mTitleResId = a.getResourceId(R.styleable.SimpleTextCard_simpleTextTitleText, 0);
        int mContentResId = a.getResourceId(R.styleable.SimpleTextCard_simpleTextContentText, 0);
        int mChooseHintResId = a.getResourceId(
                R.styleable.SimpleTextCard_simpleTextChooseHintText, 0);
        if (mTitleResId != 0) {
            tvTitle.setText(mTitleResId);
        }
        if (mContentResId != 0) {
            tvContent.setText(mContentResId);
        }
        if (mChooseHintResId != 0) {
            tvChooseHint.setText(mChooseHintResId);
            // A hint given in XML makes the card start in hint mode and accept clicks.
            isClickable = true;
            llChoose.setVisibility(VISIBLE);
            tvContent.setVisibility(GONE);

        }
        // Zero is treated as unset, so a color whose value is 0 cannot be applied through these
        // attributes and the layout's color stays.
        int titleColor = a.getColor(R.styleable.SimpleTextCard_simpleTextTitleColor, 0);
        int contentColor = a.getColor(R.styleable.SimpleTextCard_simpleTextContentColor, 0);
        mChooseHintColor = a.getColor(R.styleable.SimpleTextCard_simpleTextChooseHintColor, 0);
        if (titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }
        if (contentColor != 0) {
            tvContent.setTextColor(contentColor);
        }
        if (mChooseHintColor != 0) {
            tvChooseHint.setTextColor(mChooseHintColor);
        } else {
            // getColor returned the default 0 above, so the stored color is read back from the
            // view.
            mChooseHintColor = tvChooseHint.getCurrentTextColor();
        }

        a.recycle();
    }

    public void setTitle(int title) {
        tvTitle.setText(title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置标题文本颜色
     * @param titleTextColor 标题文本颜色
     */
    public void setTitleTextColor(@ColorInt int titleTextColor){
        tvTitle.setTextColor(titleTextColor);
    }

    public void setContent(int content) {
        setContent(getResources().getString(content));

    }

    public void setContent(String content) {
        // Example: setContent("") on a clickable card shows the hint row again; on a card that
        // never had a hint, no view changes and the old content text stays.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            // Content replaces the hint row whenever the hint row is showing.
            if (llChoose.getVisibility() == VISIBLE) {
                llChoose.setVisibility(GONE);
                tvContent.setVisibility(VISIBLE);
            }
        } else if (isClickable) {
            llChoose.setVisibility(VISIBLE);
            tvContent.setVisibility(GONE);
        }
    }

    /**
     * 设置内容文本颜色
     * @param contentTextColor 内容文本颜色
     */
    public void setContentTextColor(@ColorInt int contentTextColor){
        tvContent.setTextColor(contentTextColor);
    }

    public void setChooseText(int text) {
        setChooseText(context.getString(text));
    }


    /**
     * Changes the hint row text and shows the row, but does not make the card clickable or change
     * the listener.
     */
    public void setChooseText(String chooseText) {
        tvChooseHint.setText(chooseText);
        if (llChoose.getVisibility() == GONE) {
            llChoose.setVisibility(VISIBLE);
            tvContent.setVisibility(GONE);
        }
    }

    /**
     * 设置提示颜色
     * @param hintTextColor 提示颜色
     */
    public void setHintTextColor(@ColorInt int hintTextColor){
        tvChooseHint.setTextColor(hintTextColor);
    }

    /**
     * 获取提示文本或内容文本
     *
     * @return
     */
    public String getText() {
        //如果时可点击提示字样，当不隐藏的时候，取值为提示文本
        if (llChoose.getVisibility() == VISIBLE) {
            // Example: after setChooseHint("Pick", l) this returns "Pick"; after a later
            // setContent("A") it returns "A".
            return tvChooseHint.getText().toString();
        } else {
            return tvContent.getText().toString();
        }
    }

    /**
     * 获取主内容文本
     *
     * @return
     */
    public String getContentText() {
        // Returns the content text even while it is hidden behind the hint row.
        return tvContent.getText().toString();
    }

    public String getHint() {
        return tvChooseHint.getText().toString();
    }

    public void setHint(@StringRes int resId) {
        // Restores the remembered hint color, undoing any color given by setHint(String, int).
        tvChooseHint.setTextColor(mChooseHintColor);
        setHint(context.getString(resId));
    }

    public void setHint(String hint, @ColorInt int color) {
        // The given color is not stored, so a later setHint(int) replaces it with
        // mChooseHintColor.
        tvChooseHint.setTextColor(color);
        setHint(hint);
    }

    public void setHint(String hint) {
        tvChooseHint.setText(hint);
        // Any hint, even an empty string, switches the card to hint mode and enables clicks.
        isClickable = true;
        llChoose.setVisibility(VISIBLE);
        tvContent.setVisibility(GONE);
    }

    /**
     * 设置当数据为空时，显示的提示文本
     *
     * @param chooseHint
     */
    public void setChooseHint(int chooseHint, OnClickListener listener) {
        setChooseHint(getResources().getString(chooseHint), listener);
    }

    /**
     * 设置当数据为空时，显示的提示文本
     *
     * @param chooseHint
     */
    public void setChooseHint(String chooseHint, OnClickListener listener) {
        tvChooseHint.setText(chooseHint);
        isClickable = true;
        // Replaces any listener set earlier, including with null.
        contentListener = listener;
        llChoose.setVisibility(VISIBLE);
        tvContent.setVisibility(GONE);
    }

    /**
     * 设置当数据为空后，点击的监听事件
     *
     * @param listener 点击的监听事件
     */
    public void setChooseClickListener(OnClickListener listener) {
        contentListener = listener;
    }

    @OnClick(R.id.frame_content_view_simple_text_card)
    public void onContentClick() {
        // Taps made before any hint is set are dropped, even when a listener is present.
        if (isClickable && contentListener != null) {
            contentListener.onClick(flContent);
        }

    }

}
