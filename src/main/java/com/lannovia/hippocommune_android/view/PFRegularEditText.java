/*
 * An EditText that applies the same typeface as PFRegularTextView, from PandaApp.getPFRegular, so
 * typed text matches the labels around it. init runs after the parent constructor has read the XML
 * attributes, so it overrides any typeface given there.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lannovia.hippocommune_android.app.PandaApp;

/**
 * 使用苹方常规字体的EditText
 */
public class PFRegularEditText extends EditText {

    public PFRegularEditText(Context context) {
        super(context);
        init();
    }

    public PFRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PFRegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A null font (PandaApp not created yet) leaves the default typeface.
     */
    private void init() {
        setTypeface(PandaApp.getPFRegular());
    }
}
