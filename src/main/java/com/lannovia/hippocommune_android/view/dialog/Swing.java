package com.lannovia.hippocommune_android.view.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 摇摆动画
 * Rocks the view around its centre with a shrinking swing, ending upright.
 */
public class Swing {

    private static final long DURATION = 1000;

    public void start(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0);
        animator.setDuration(DURATION);
        animator.start();
    }
}
