package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lannovia.hippocommune_android.app.PandaApp;

/**
 * 使用苹方常规字体的TextView
 */
public class PFRegularTextView extends TextView {

    public PFRegularTextView(Context context) {
        super(context);
        init();
    }

    public PFRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PFRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The font is loaded by PandaApp; before that (or in the layout editor) it is null and the
     * default typeface stays.
     */
    private void init() {
        setTypeface(PandaApp.getPFRegular());
    }
}
