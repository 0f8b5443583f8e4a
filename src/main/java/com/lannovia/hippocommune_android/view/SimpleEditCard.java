/*
 * A layout pairing a title text with an editable content field; both are configured from XML
 * attributes and can later be read or replaced through setters. The constructors that take
 * attributes inflate the layout first. They then apply the optional title, content and hint
 * resources and the three text colors, falling back to colors from resources. Callers read the
 * typed text with getContent, or take the EditText itself to attach listeners.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

public class SimpleEditCard extends RelativeLayout {

    @BindView(R.id.text_title_view_simple_edit_card)
    PFRegularTextView tvTitle;
    @BindView(R.id.edit_content_view_simple_edit_card)
    PFRegularEditText editContent;
    private Context context;

    public SimpleEditCard(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SimpleEditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public SimpleEditCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_simple_edit_card, this, true);
        ButterKnife.bind(this, view);
    }

    private void init(AttributeSet attrs) {
        init();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleEditCard);
        // A resource id of 0 means unset.
        int mTitleResId = a.getResourceId(R.styleable.SimpleEditCard_simpleEditTitleText, 0);
        int mContentResId = a.getResourceId(R.styleable.SimpleEditCard_simpleEditContentText, 0);
        int mHintResId = a.getResourceId(R.styleable.SimpleEditCard_simpleEditHint, 0);
        // The colors are applied whether or not the attributes are present, using textPrimary,
        // textLight and textHint from resources as defaults.
        int titleColor = a.getColor(R.styleable.SimpleEditCard_simpleEditTitleColor,
                getResources().getColor(R.color.textPrimary));
        int contentColor = a.getColor(R.styleable.SimpleEditCard_simpleEditContentColor,
                getResources().getColor(R.color.textLight));
        int chooseHintColor = a.getColor(R.styleable.SimpleEditCard_simpleEditHintColor,
                getResources().getColor(R.color.textHint));

        if (mTitleResId != 0) {
            tvTitle.setText(mTitleResId);
        }
        if (mContentResId != 0) {
            editContent.setText(mContentResId);
            // Puts the cursor after the preset text; for example, content "abc" gives selection 3.
            editContent.setSelection(editContent.getText().toString().length());

        }
        if (mHintResId != 0) {
            editContent.setHint(mHintResId);
        }
        tvTitle.setTextColor(titleColor);
        editContent.setTextColor(contentColor);
        editContent.setHintTextColor(chooseHintColor);

        a.recycle();
    }

    public void setTitle(int title) {
        tvTitle.setText(title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(int content) {
        // Unlike the String overload, this leaves the cursor wherever setText places it.
        editContent.setText(getResources().getString(content));
    }

    public void setContent(String content) {
        editContent.setText(content);
        // The null check keeps content.length() from throwing; setText still runs with null.
        if (content != null) {
            editContent.setSelection(content.length());
        }
    }

    public String getContent() {
        // Returns the current typed text, which is an empty string when nothing has been entered.
        return editContent.getText().toString();
    }

    public EditText getEditTextView() {
        return editContent;
    }

}
