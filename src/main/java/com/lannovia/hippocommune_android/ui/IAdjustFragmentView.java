/*
 * Lets a caller ask the implementer to resize its fragment's height.
 */
package com.lannovia.hippocommune_android.ui;

public interface IAdjustFragmentView {

    /**
     * 调整对应fragment的高度
     */
    void adjustFragmentHeight();
}
