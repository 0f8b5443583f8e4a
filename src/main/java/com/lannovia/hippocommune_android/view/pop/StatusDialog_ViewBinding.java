/*
 * Attaches a StatusDialog's tab button and three check views (clean, fix, express) to the dialog's
 * fields and clears them again on unbind. No click handling is wired here, so unbind only nulls
 * fields.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.TabSelectButton;

/**
 * 状态
 */

public class StatusDialog_ViewBinding implements Unbinder {
    private StatusDialog target;

    /**
     * Uses the dialog window's decor view as the search root, so the dialog's content must already
     * be set or the required lookups below throw.
     */
    @UiThread
    public StatusDialog_ViewBinding(StatusDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatusDialog_ViewBinding(StatusDialog target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab_status_pop, "field 'tab'", TabSelectButton.class);
        target.checkClean = Utils.findRequiredViewAsType(source, R.id.check_clean_status_dialog, "field 'checkClean'", SimpleCheck.class);
        target.checkFix = Utils.findRequiredViewAsType(source, R.id.check_fix_status_pop, "field 'checkFix'", SimpleCheck.class);
        target.checkExpress = Utils.findRequiredViewAsType(source, R.id.check_express_status_dialog, "field 'checkExpress'", SimpleCheck.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatusDialog target = this.target;
        // Throws on a second call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.checkClean = null;
        target.checkFix = null;
        target.checkExpress = null;
    }
}
