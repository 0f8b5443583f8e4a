/*
 * A TextView that applies the typeface from PandaApp.getPFBold in each of its three constructors,
 * so views built in code and views inflated from layouts get the same font, set after any typeface
 * read from XML.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lannovia.hippocommune_android.app.PandaApp;

/**
 * 使用苹方粗体的TextView
 */
public class PFBoldTextView extends TextView {

    public PFBoldTextView(Context context) {
        super(context);
        init();
    }

    public PFBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PFBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A null font (PandaApp not created yet) leaves the default typeface.
     */
    private void init() {
        setTypeface(PandaApp.getPFBold());
    }
}
