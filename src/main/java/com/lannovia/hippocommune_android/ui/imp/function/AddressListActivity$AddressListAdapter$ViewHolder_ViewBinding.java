/*
 * Fills the row ViewHolder's tvName field with the required TextView from the item view, and
 * unbind sets it back to null. After the first unbind, a second call throws IllegalStateException.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class AddressListActivity$AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddressListActivity.AddressListAdapter.ViewHolder target;

    @UiThread
    public AddressListActivity$AddressListAdapter$ViewHolder_ViewBinding(AddressListActivity.AddressListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails when the row layout lacks this id or the view is not a TextView, and the error
        // message names the field.
        target.tvName = Utils.findRequiredViewAsType(source,
                R.id.text_name_item_industry_list, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListActivity.AddressListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
    }
}
