/*
 * Deprecated bottom-anchored popup base class. It inflates the given layout as its content and
 * binds its fields with ButterKnife. Showing it calls the BaseActivity's showBackground, and
 * dismissing it calls hideBackground.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.SystemState;

/**
 * popup 基类
 */

@Deprecated
public class BasePopup extends PopupWindow {
    private int mLayoutResource;

    /**
     * Held as Activity but always a BaseActivity, since the only constructor takes one; the casts
     * in showPop and in the dismiss listener rely on this.
     */
    Activity mAttachActivity;

    public BasePopup(BaseActivity activity, int layoutResource) {
        super(activity);
        mAttachActivity=activity;
        mLayoutResource = layoutResource;
        initView();
    }

    private void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // A non-null background lets outside touches dismiss the popup on older platform versions;
        // transparent keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((BaseActivity)mAttachActivity).hideBackground();
            }
        });

        // Inflated with no parent, so the root's layout size is replaced by the width and height
        // set above.
        View view = LayoutInflater.from(mAttachActivity).inflate(mLayoutResource, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void showPop(){
        hideKeyBoardIfNeed();

        showAtLocation(mAttachActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        ((BaseActivity)mAttachActivity).showBackground();
    }

    private void hideKeyBoardIfNeed() {

        // toggleSoftInput would also open a hidden keyboard, so it is called only when the
        // keyboard is detected as shown.
        if (SystemState.isKeyboardShown(mAttachActivity.getWindow().getDecorView())){
            InputMethodManager imm = (InputMethodManager) mAttachActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
