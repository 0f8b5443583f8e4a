package com.lannovia.hippocommune_android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 自定义对话框基类
 * Subclasses build their content in onCreateView and fill it in setUiBeforeShow, which runs on
 * every show. The window is widthScale of the screen wide (the whole width by default) and the
 * content plays the showAnim animation, if one was given, each time it is shown.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    /**
     * Dialog.mContext is not visible to subclasses, so the context is kept here as well.
     */
    protected Context mContext;

    private float mWidthScale = 1;
    private Swing mShowAnim;
    private View mContentView;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * @return the content view of the dialog; called once, when the dialog is first shown
     */
    public abstract View onCreateView();

    /**
     * Called before every show, after the content view exists.
     */
    public abstract void setUiBeforeShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before content is set, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // A transparent window background lets the content view define the dialog's look.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // onCreateView may set the width and the animation, so they are read after it.
        mContentView = onCreateView();
        setContentView(mContentView);
        window.setLayout((int) (DisplayUtils.getScreenWidth(mContext) * mWidthScale),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforeShow();
        if (mShowAnim != null) {
            mShowAnim.start(mContentView);
        }
    }

    /**
     * @param widthScale dialog width as a share of the screen width, from 0 to 1
     */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    /**
     * @param showAnim animation played on the content view each time the dialog is shown
     */
    @SuppressWarnings("unchecked")
    public T showAnim(Swing showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    protected int dp2px(float dp) {
        return DisplayUtils.dip2px(mContext, dp);
    }
}
