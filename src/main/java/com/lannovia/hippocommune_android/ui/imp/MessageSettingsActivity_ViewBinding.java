/*
 * Looks up MessageSettingsActivity's top bar and four switches by id, assigns them to its fields
 * and clears those fields on unbind. The one-argument constructor searches from the window's decor
 * view.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.suke.widget.SwitchButton;

public class MessageSettingsActivity_ViewBinding implements Unbinder {
    private MessageSettingsActivity target;

    @UiThread
    public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageSettingsActivity target = this.target;
        // Guards against a second unbind, because target is nulled below, so calling again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so the activity must
        // not touch them after this.
        target.topLayout = null;
        target.acceptSwitch = null;
        target.detailsSwitch = null;
        target.soundsSwitch = null;
        target.vibrationSwitch = null;
    }

    @UiThread
    public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is absent or the view is not of the given class,
        // and the quoted field name appears in its message.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_message_settings, "field 'topLayout'", TopLayout.class);
        target.acceptSwitch = Utils.findRequiredViewAsType(source, R.id.switch_accept, "field 'acceptSwitch'", SwitchButton.class);
        target.detailsSwitch = Utils.findRequiredViewAsType(source, R.id.switch_message_details, "field 'detailsSwitch'", SwitchButton.class);
        target.soundsSwitch = Utils.findRequiredViewAsType(source, R.id.switch_sounds, "field 'soundsSwitch'", SwitchButton.class);
        target.vibrationSwitch = Utils.findRequiredViewAsType(source, R.id.switch_vibration, "field 'vibrationSwitch'", SwitchButton.class);
    }
}
