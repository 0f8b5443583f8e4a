/*
 * Stand-in for the flexbox library (com.google.android.flexbox), not the library itself: the
 * served flexbox 3.0.0 is built on AndroidX, and this app is built on the old support library, so
 * its layout pass fails here (androidx.core.view.ViewCompat is not on the class path). The app
 * uses this layout only as a view type, to hold rows of tags: children go left to right and wrap
 * to a new row when the next one would not fit the width, as in the FlowLayout stand-in.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

public class FlexboxLayout extends FlowLayout {

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
