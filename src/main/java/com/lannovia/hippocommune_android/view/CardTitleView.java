/*
 * Compound view that inflates a card title layout into itself and shows a title in its bound text
 * view. The title comes from a layout attribute or is set later from code. Every constructor
 * inflates and binds first; those that receive attributes then apply a title string resource if
 * one is given.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

/**
 * 卡片标题模版
 */
public class CardTitleView extends RelativeLayout {
    @BindView(R.id.text_title_view_card_title)
    TextView tvTitle;

    private Context context;

    public CardTitleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CardTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public CardTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_card_title, this, true));
    }

    private void init(AttributeSet attrs) {
        init();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardTitleView);
        int txt = a.getResourceId(R.styleable.CardTitleView_cardTitleText, 0);
        // A resource id of 0 means the attribute was absent, so the title text from the inflated
        // layout is kept.
        if (txt != 0) {
            tvTitle.setText(txt);
        }
        a.recycle();
    }

    /**
     * Resolves the string resource, then delegates to the text overload.
     */
    public void setTitle(int id) {
        setTitle(getResources().getString(id));
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }
}
