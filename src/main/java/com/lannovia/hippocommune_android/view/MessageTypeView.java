/*
 * Lays out four tappable labels in one horizontal row and keeps exactly one of them highlighted by
 * its text colour. init builds the labels in TYPE_NAMES order, gives each a click listener that
 * calls select with its own index, then applies the initial selection. getTypeNumber turns the
 * selected index into a one-based string for callers.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 留言类型选择：建议、咨询、投诉、举报单选，类型编号依次为"1"到"4"，默认建议
 */
public class MessageTypeView extends RelativeLayout {

    private static final String[] TYPE_NAMES = {"建议", "咨询", "投诉", "举报"};

    /**
     * Indexed the same as TYPE_NAMES; select relies on init having filled every slot.
     */
    private LabelTextView[] typeViews = new LabelTextView[TYPE_NAMES.length];
    /**
     * Zero-based index into TYPE_NAMES, starting at the first entry.
     */
    private int selectIndex = 0;

    public MessageTypeView(Context context) {
        super(context);
        init(context);
    }

    public MessageTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LinearLayout typeLinear = new LinearLayout(context);
        typeLinear.setOrientation(LinearLayout.HORIZONTAL);
        typeLinear.setGravity(Gravity.CENTER_VERTICAL);
        addView(typeLinear, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int margin = DisplayUtils.dip2px(context, 12);
        for (int i = 0; i < TYPE_NAMES.length; i++) {
            // A final copy of the loop index, captured by the listener below, so each label
            // selects its own position.
            final int index = i;
            LabelTextView typeView = new LabelTextView(context);
            typeView.setText(TYPE_NAMES[i]);
            typeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            typeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every label, the last one included, gets the same right margin.
            params.rightMargin = margin;
            typeLinear.addView(typeView, params);
            typeViews[i] = typeView;
        }
        select(selectIndex);
    }

    /**
     * Recolours all labels on every call: the chosen one in the primary colour, the others in the
     * light text colour. LabelTextView takes its border colour from the text colour, so the frame
     * changes with it.
     */
    private void select(int index) {
        selectIndex = index;
        for (int i = 0; i < typeViews.length; i++) {
            typeViews[i].setTextColor(getResources().getColor(
                    i == index ? R.color.colorPrimary : R.color.textLight));
        }
    }

    /**
     * @return 选中类型的编号，"1"到"4"
     */
    public String getTypeNumber() {
        return String.valueOf(selectIndex + 1);
    }
}
