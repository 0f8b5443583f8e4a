/*
 * Shows one function cell. init inflates the layout and finds the icon, name and badge views,
 * setFunction fills the icon and name from the message's resource ids, and setStatus keeps the
 * status and shows the matching badge. getStatus returns the kept value, so code that is handed
 * this view, such as an edit-click listener, can tell which badge it shows and decide what a tap
 * means.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.value.FunctionMessage;

/**
 * 功能入口：图标、名称和编辑状态角标
 * Status 0 can be added to my services, 1 is already added, 2 can be removed; any other status
 * (STATUS_NONE) shows no badge.
 */
public class FunctionItemView extends RelativeLayout {

    public static final int STATUS_NONE = -1;
    public static final int STATUS_ADD = 0;
    public static final int STATUS_ADDED = 1;
    public static final int STATUS_REMOVE = 2;

    private Context context;

    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvEdit;

    /**
     * Until setStatus is called, the badge keeps whatever visibility the inflated layout gives it.
     */
    private int status = STATUS_NONE;

    public FunctionItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FunctionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FunctionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_function_item, this, true);
        ivIcon = (ImageView) view.findViewById(R.id.image_icon_view_function_item);
        tvName = (TextView) view.findViewById(R.id.text_name_view_function_item);
        tvEdit = (TextView) view.findViewById(R.id.text_edit_view_function_item);
    }

    public void setFunction(FunctionMessage message) {
        // message must not be null; it supplies resource ids, not text.
        ivIcon.setImageResource(message.getIconRes());
        tvName.setText(message.getNameRes());
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // The status is stored before the badge changes, so getStatus returns even a value the
        // switch does not know, such as 5, whose badge is hidden.
        this.status = status;
        switch (status) {
            case STATUS_ADD:
                tvEdit.setText(R.string.text_status_add_view_function_item);
                tvEdit.setVisibility(VISIBLE);
                break;
            case STATUS_ADDED:
                tvEdit.setText(R.string.text_status_added_view_function_item);
                tvEdit.setVisibility(VISIBLE);
                break;
            case STATUS_REMOVE:
                tvEdit.setText(R.string.text_status_remove_view_function_item);
                tvEdit.setVisibility(VISIBLE);
                break;
            default:
                // GONE rather than INVISIBLE, so a hidden badge takes no space in the cell.
                tvEdit.setVisibility(GONE);
                break;
        }
    }
}
