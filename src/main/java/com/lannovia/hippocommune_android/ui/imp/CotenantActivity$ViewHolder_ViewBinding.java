/*
 * Fills a row holder's five view fields from the row's root view by id, each cast to its declared
 * type, and clears them again in unbind. A missing id or a wrong type fails at lookup with the
 * field name in the message, so item_cotenant and the holder's fields must match. There is only a
 * two-argument constructor, because a holder has no window to default to as a root.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class CotenantActivity$ViewHolder_ViewBinding implements Unbinder {

    private CotenantActivity.ViewHolder target;

    @UiThread
    public CotenantActivity$ViewHolder_ViewBinding(CotenantActivity.ViewHolder target, View source) {
        this.target = target;

        target.rootRelative = Utils.findRequiredViewAsType(source, R.id.relative_root_item_cotenant, "field 'rootRelative'", RelativeLayout.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.image_head_image_item_cotenant, "field 'headImage'", ImageView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_description_item_cotenant, "field 'descriptionText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name_item_cotenant, "field 'nameText'", TextView.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.text_phone_item_cotenant, "field 'phoneText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CotenantActivity.ViewHolder target = this.target;
        // Throws on a second unbind, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootRelative = null;
        target.headImage = null;
        target.descriptionText = null;
        target.nameText = null;
        target.phoneText = null;
    }
}
