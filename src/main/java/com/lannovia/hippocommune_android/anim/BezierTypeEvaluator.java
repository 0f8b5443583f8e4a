/*
 * Computes points along a cubic Bézier curve for a PointF animation. The start and end points come
 * from the animator, and the two control points are fixed in the constructor.
 */
package com.lannovia.hippocommune_android.anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierTypeEvaluator implements TypeEvaluator<PointF> {

    /**
     * Kept by reference and read on every evaluate call.
     */
    private PointF mFirstControlPoint, mSecondControlPoint;

    public BezierTypeEvaluator(PointF firstControlPoint, PointF secondControlPoint) {
        mFirstControlPoint = firstControlPoint;
        mSecondControlPoint = secondControlPoint;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        // A new PointF is built on each call, so the start and end values are only read, never
        // changed.
        PointF pointF = new PointF();
        // Weights are (1-t)³, 3t(1-t)², 3t²(1-t) and t³. At t=0.5 they are 0.125, 0.375, 0.375 and
        // 0.125, so start 0, controls 0 and 100, and end 100 give x = 37.5 + 12.5 = 50.
        pointF.x = startValue.x * (1 - fraction) * (1 - fraction) * (1 - fraction) +
                mFirstControlPoint.x * 3 * fraction * (1 - fraction) * (1 - fraction) +
                mSecondControlPoint.x * 3 * (1 - fraction) * fraction * fraction +
                endValue.x * fraction * fraction * fraction;

        pointF.y = startValue.y * (1 - fraction) * (1 - fraction) * (1 - fraction) +
                mFirstControlPoint.y * 3 * fraction * (1 - fraction) * (1 - fraction) +
                mSecondControlPoint.y * 3 * (1 - fraction) * fraction * fraction +
                endValue.y * fraction * fraction * fraction;
        return pointF;
    }
}
