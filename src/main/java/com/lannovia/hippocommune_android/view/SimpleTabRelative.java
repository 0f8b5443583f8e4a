/*
 * A RelativeLayout whose setChecked maps onto the selected state, so the tab and its icon and text
 * children switch drawables or colours through state_selected selectors instead of a separate
 * checked state.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 底部标签项：选中状态以state_selected传给自身和所有子View，图标和文字颜色用selector切换
 */
public class SimpleTabRelative extends RelativeLayout {

    public SimpleTabRelative(Context context) {
        super(context);
    }

    public SimpleTabRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleTabRelative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChecked(boolean checked) {
        // ViewGroup.setSelected reaches every child as well.
        setSelected(checked);
    }
}
