/*
 * Stand-in for the FlowLayout library (com.zhy.view.flowlayout), not the library itself: no
 * registry serves it. The app uses this layout only as a view type; it lays out its children as
 * FlowLayout does.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
