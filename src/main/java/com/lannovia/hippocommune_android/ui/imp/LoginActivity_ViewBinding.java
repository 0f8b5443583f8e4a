/*
 * Binds LoginActivity to its layout with ButterKnife. The constructor looks up two text inputs and
 * seven clickable views under the source view. It assigns the inputs to the activity's fields and
 * routes each view's click to one activity handler through a DebouncingOnClickListener. Each
 * clickable view is kept in a field so that unbind can remove its listener and drop every
 * reference to the activity and its views; unbind may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class LoginActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, and a null value marks the bindings as already cleared.
	 */
	private LoginActivity target;

	/**
	 * These views carry click listeners and are held only so unbind can detach them; each is
	 * assigned once in the constructor.
	 */
	private View view2131230903;
	private View view2131230904;
	private View view2131230912;
	private View view2131230916;
	private View view2131230921;
	private View view2131230928;
	private View view2131230927;

	@UiThread
	public LoginActivity_ViewBinding(LoginActivity target) {
		// The window's decor view is the lookup root, so every bound id must exist somewhere in
		// the activity's whole window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails when the id is missing or the view has another type; the
		// quoted text names the field in that error.
		target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_activity_login, "field 'etPhoneNumber'", EditText.class);
		target.etPassword = Utils.findRequiredViewAsType(source, R.id.edit_password_activity_login, "field 'etPassword'", EditText.class);
		view = Utils.findRequiredView(source, R.id.text_login_button_activity_login, "method 'onLogInClick'");
		view2131230927 = view;
		// DebouncingOnClickListener ignores a repeat click that arrives before the previous one
		// has cleared, so a fast double tap reaches onLogInClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLogInClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.image_login_with_qq_activity_login, "method 'onQQLogInClick'");
		view2131230921 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onQQLogInClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.image_login_with_we_chat_activity_login, "method 'onWeChatClick'");
		view2131230928 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onWeChatClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.text_register_activity_login, "method 'onNewUserRegisterClick'");
		view2131230916 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onNewUserRegisterClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.text_forget_password_activity_login, "method 'onForgetPsdClick'");
		view2131230912 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onForgetPsdClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.image_close_activity_login, "method 'onCloseClick'");
		view2131230903 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCloseClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.text_protocol_activity, "method 'onProtocolClick'");
		view2131230904 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onProtocolClick();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		LoginActivity target = this.target;
		// A second call throws here rather than passing silently, because the first call already
		// nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etPhoneNumber = null;
		target.etPassword = null;

		// Removing each listener ends the anonymous listener's hold on target, so after unbind the
		// views can no longer reach the activity.
		view2131230927.setOnClickListener(null);
		view2131230927 = null;
		view2131230921.setOnClickListener(null);
		view2131230921 = null;
		view2131230928.setOnClickListener(null);
		view2131230928 = null;
		view2131230916.setOnClickListener(null);
		view2131230916 = null;
		view2131230912.setOnClickListener(null);
		view2131230912 = null;
		view2131230903.setOnClickListener(null);
		view2131230903 = null;
		view2131230904.setOnClickListener(null);
		view2131230904 = null;
	}
}
