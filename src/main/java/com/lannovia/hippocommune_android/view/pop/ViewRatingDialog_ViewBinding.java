/*
 * Binds a ViewRatingDialog's rating view and remark text to its fields, and routes taps on the
 * confirm text to onConfirmClick. unbind clears both fields and detaches the listener.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.RatingView;

/**
 * 查看评星
 */

public class ViewRatingDialog_ViewBinding implements Unbinder {
    private ViewRatingDialog target;

    private View confirmView;

    /**
     * Uses the dialog's window decor view as the lookup root; the dialog's layout must already
     * contain both required ids or the lookups throw.
     */
    @UiThread
    public ViewRatingDialog_ViewBinding(ViewRatingDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewRatingDialog_ViewBinding(final ViewRatingDialog target, View source) {
        this.target = target;

        target.ratingView = Utils.findRequiredViewAsType(source, R.id.rating_dialog_view_rating, "field 'ratingView'", RatingView.class);
        target.remarkContentText = Utils.findRequiredViewAsType(source, R.id.text_remark_content_dialog_view_rating, "field 'remarkContentText'", TextView.class);
        // The confirm text is not stored on the dialog; this binding holds it only so unbind can
        // remove its listener.
        confirmView = Utils.findRequiredView(source, R.id.text_confirm_rating, "method 'onConfirmClick'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewRatingDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratingView = null;
        target.remarkContentText = null;

        // Removing the listener drops the anonymous listener's hold on the dialog, which it
        // captured as target.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
