/*
 * Stand-in for the percent support library (com.zhy.android.percent.support), not the library
 * itself: no registry serves it. The app uses this layout only as a view type, so it is a plain
 * RelativeLayout; children are sized by their ordinary layout params.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
