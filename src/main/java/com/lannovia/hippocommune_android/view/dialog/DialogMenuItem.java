/*
 * Plain holder pairing a menu operation's name with a resource id.
 */
package com.lannovia.hippocommune_android.view.dialog;

/**
 * @className DialogMenuItem
 * 对话框菜单Item类
 */
public class DialogMenuItem {
    public String mOperName;
    public int mResId;

    public DialogMenuItem(String operName, int resId) {
        mOperName = operName;
        mResId = resId;
    }
}
