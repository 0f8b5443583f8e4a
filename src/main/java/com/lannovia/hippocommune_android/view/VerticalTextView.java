/*
 * Text view that stacks its text vertically by putting a line break after every character before
 * passing the text to PFRegularTextView.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class VerticalTextView extends PFRegularTextView {


    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Empty or null text is passed straight to the base view, so the previous text is
        // cleared.
        if ("".equals(text) || text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        //在每个字符后面加换行符
        int len = text.length();
        // Example: "AB" becomes "A\nB\n", one character per line, with a trailing break after the
        // last character.
        StringBuffer mStringBuffer = new StringBuffer();
        for (int i = 0; i < len; i++) {
            String textString = text.toString();
            mStringBuffer.append(textString.subSequence(i, i + 1) + "\n");
        }

        // The caller's BufferType is passed on unchanged with the rebuilt text.
        super.setText(mStringBuffer, type);
    }


}
