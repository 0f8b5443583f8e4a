/*
 * Lists fetch addresses as text rows built in code inside a LinearLayout. initData stores the list
 * and the current choice, then rebuilds the rows. Each row shows the project title, plus the room
 * number when there is one, and is coloured primary when it matches the choice by project id and
 * room id. Tapping another row makes it the choice, rebuilds every row so the highlight moves, and
 * reports it. The dialog does not dismiss itself on a change.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.List;

/**
 * 选择取货地址
 * One row per address, the selected one in the primary colour. Tapping another row selects it
 * and reports it; the listener closes the dialog.
 */
public class ChooseAddressDialog extends Dialog {

    /**
     * Row height and horizontal padding in dp; they are converted to pixels on each rebuild so
     * rows scale with screen density.
     */
    private static final int ITEM_HEIGHT_DIP = 48;
    private static final int ITEM_PADDING_DIP = 16;

    @BindView(R.id.linear_container_dialog_choose_address)
    LinearLayout containerLinear;

    private Context mContext;
    private List<FetchAddress> mAddressList;
    /**
     * May be null, in which case no row is highlighted.
     */
    private FetchAddress mSelectAddress;
    private OnSelectChangedListener onSelectChangedListener;

    public interface OnSelectChangedListener {
        void onSelectChanged(FetchAddress address);
    }

    public ChooseAddressDialog(Context context) {
        super(context, R.style.TipDialog);
        mContext = context;
        // Content is set and bound here so containerLinear exists before initData is called.
        setContentView(R.layout.dialog_choose_address);
        ButterKnife.bind(this);
    }

    public void initData(List<FetchAddress> addressList, FetchAddress selectAddress) {
        mAddressList = addressList;
        mSelectAddress = selectAddress;
        // initData may be called again with a new list; refreshItems drops the old rows first.
        refreshItems();
    }

    public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }

    private void refreshItems() {
        // Removing all rows first makes each rebuild replace the rows rather than append to them;
        // with a null list the container stays empty.
        containerLinear.removeAllViews();
        if (mAddressList == null) {
            return;
        }
        int height = DisplayUtils.dip2px(mContext, ITEM_HEIGHT_DIP);
        int padding = DisplayUtils.dip2px(mContext, ITEM_PADDING_DIP);
        for (final FetchAddress address : mAddressList) {
            PFRegularTextView itemText = new PFRegularTextView(mContext);
            itemText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            itemText.setGravity(Gravity.CENTER_VERTICAL);
            itemText.setPadding(padding, 0, padding, 0);
            // Project "A" with room "301" shows "A 301"; an empty or null room shows just "A".
            itemText.setText(TextUtils.isEmpty(address.getRoom_num())
                    ? address.getProjects_title()
                    : address.getProjects_title() + " " + address.getRoom_num());
            // The colour is fixed when the row is built, so a change of choice needs a full
            // rebuild to repaint.
            itemText.setTextColor(mContext.getResources().getColor(
                    isSelected(address) ? R.color.colorPrimary : R.color.textPrimary));
            itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the address in use changes nothing and only closes the dialog.
                    if (isSelected(address)) {
                        dismiss();
                        return;
                    }
                    mSelectAddress = address;
                    // Rebuilds before reporting, so the rows are already repainted when the
                    // listener runs.
                    refreshItems();
                    if (onSelectChangedListener != null) {
                        onSelectChangedListener.onSelectChanged(address);
                    }
                }
            });
            containerLinear.addView(itemText);
        }
    }

    /**
     * Addresses are the same when project and room match, since the list may be rebuilt from a new
     * reply.
     */
    private boolean isSelected(FetchAddress address) {
        // TextUtils.equals treats two nulls as equal, so addresses whose ids are both null match
        // each other.
        return mSelectAddress != null
                && TextUtils.equals(mSelectAddress.getProjects_id(), address.getProjects_id())
                && TextUtils.equals(mSelectAddress.getRooms_id(), address.getRooms_id());
    }
}
