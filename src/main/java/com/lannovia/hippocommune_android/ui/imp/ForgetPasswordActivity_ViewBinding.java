/*
 * Connects ForgetPasswordActivity's fields and click handlers to its layout, and undoes that on
 * unbind. The one-argument constructor binds against the window's decor view. The other
 * constructor looks up four plain fields, the get-code view (used both as a field and as a click
 * target) and the login button. Each click is routed through a DebouncingOnClickListener to the
 * activity's handler, and both click views are kept so unbind can remove their listeners.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the binding was already released.
     */
    private ForgetPasswordActivity target;

    /**
     * Click views are retained only so unbind can detach their listeners.
     */
    private View view2131232097;
    private View view2131232121;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_forget_password, "field 'topLayout'", TopLayout.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.text_phone_number_activity_forget_password, "field 'phoneText'", TextView.class);
        target.verifyEdit = Utils.findRequiredViewAsType(source, R.id.edit_verify_activity_forget_password, "field 'verifyEdit'", EditText.class);
        target.newPassEdit = Utils.findRequiredViewAsType(source, R.id.edit_new_pass_activity_forget_password, "field 'newPassEdit'", EditText.class);
        // Lookup and type check are split into findRequiredView and castView because the same view
        // serves as both a field and a click source. Either step throws if the id or the class
        // does not match.
        view = Utils.findRequiredView(source, R.id.text_get_verify_code_activity_forget_password, "field 'getVerifyText' and method 'onGetVerifyCodeClick'");
        target.getVerifyText = Utils.castView(view, R.id.text_get_verify_code_activity_forget_password, "field 'getVerifyText'", TextView.class);
        view2131232097 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a fast double tap reaches the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetVerifyCodeClick();
            }
        });
        // The login button has no field; it is looked up only to attach onLoginClick.
        view = Utils.findRequiredView(source, R.id.text_login_button_activity_forget_password, "method 'onLoginClick'");
        view2131232121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // As with the holder binding, release happens once: target is cleared first, and its
        // absence rejects any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.phoneText = null;
        target.verifyEdit = null;
        target.newPassEdit = null;
        target.getVerifyText = null;

        // Listeners are removed as well as fields, so the retained views stop calling into the
        // released activity.
        view2131232097.setOnClickListener(null);
        view2131232097 = null;
        view2131232121.setOnClickListener(null);
        view2131232121 = null;
    }
}
