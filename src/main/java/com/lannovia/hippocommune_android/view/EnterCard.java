/*
 * A card view that inflates view_enter_card into itself and shows a title plus either a value or a
 * hint; the setters keep only one of the two visible. setHint hides the value and shows the hint,
 * and setContent does the reverse. The hint can also get an icon of a chosen size. ButterKnife
 * binds the views in init, so every setter relies on init having run, which each constructor does.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 带编辑框的线框泡泡
 */
public class EnterCard extends RelativeLayout {

    private Context context;

    @BindView(R.id.text_title_view_enter_card)
    TextView tvTitle;
    @BindView(R.id.text_content_view_enter_card)
    TextView tvContent;
    @BindView(R.id.text_hint_view_enter_card)
    TextView tvHint;
    @BindView(R.id.image_hint_icon_view_enter_card)
    ImageView ivHintIcon;

    public EnterCard(Context context) {
        super(context);
        this.context = context;
        // This constructor skips attribute reading, so no XML title applies.
        init();
    }

    public EnterCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public EnterCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init() {
        LayoutInflater separatorTitleInflater
                = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this card itself, so ButterKnife binds the
        // children found inside it.
        View view = separatorTitleInflater.inflate(R.layout.view_enter_card, this, true);
        ButterKnife.bind(this, view);
    }

    private void init(AttributeSet attrs) {
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnterCard);
        // A title is applied only if the attribute holds a resource id; 0 means unset.
        int textId = typedArray.getResourceId(R.styleable.EnterCard_enterCardTitle, 0);
        if (textId != 0) {
            tvTitle.setText(textId);
        }
        typedArray.recycle();
    }


    /**
     * 卡片的title
     */
    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }


    /**
     * 设置卡片hint提示
     */
    public void setHint(int resId) {
        setHint(context.getString(resId));
    }

    public void setHint(String hint) {
        // This method hides the value and setContent hides the hint, so only one of them shows at
        // a time.
        tvContent.setVisibility(View.GONE);
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(hint);
    }


    /**
     * 设置卡片内容
     */
    public void setContent(int resId) {
        setContent(context.getString(resId));
    }

    public void setContent(String content) {
        // A null value leaves the current hint or value untouched.
        if (content != null) {
            tvHint.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
    }

    public String getContent() {
        // Returns the value text even while a hint hides it, for example the last content set
        // before setHint.
        return tvContent.getText().toString();
    }


    /**
     * hint提示左侧icon
     */
    public void setHintIcon(int resId, int width, int height) {
        ivHintIcon.setVisibility(VISIBLE);
        ivHintIcon.setImageResource(resId);
        // Reuses the layout params from the inflated layout and sizes them through
        // DisplayUtils.convertPixel; setting them again applies the new width and height.
        ViewGroup.LayoutParams layoutParams = ivHintIcon.getLayoutParams();
        layoutParams.width = (int) DisplayUtils.convertPixel(context, width);
        layoutParams.height = (int) DisplayUtils.convertPixel(context, height);
        ivHintIcon.setLayoutParams(layoutParams);
    }


    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setHintIconVisibility(int visibility) {
        ivHintIcon.setVisibility(visibility);
    }
}
