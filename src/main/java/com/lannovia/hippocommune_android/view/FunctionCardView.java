/*
 * Draws one card of function entries and reports taps to a listener. The setters only store the
 * title, list, flags and listener. setEditEnabled redraws at once, but after setDataList or
 * setItemRemovable the caller must call updateView itself. updateView rebuilds every row from the
 * list and asks getItemStatus for each entry's badge. That method reads PandaApp's global choose
 * map, so a redraw is also needed after the map changes.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.value.FunctionMessage;

import java.util.ArrayList;

/**
 * 一组功能入口：标题和每行四个的功能网格
 * The card keeps the caller's list by reference and redraws it on updateView. While editing, a tap
 * on an entry is an edit click: entries of a removable card can be removed, entries of the other
 * cards can be added unless PandaApp's choose map already marks them as chosen. Outside editing a
 * tap is a plain item click. Positions index the card's list.
 */
public class FunctionCardView extends RelativeLayout {

    private static final int COLUMN_COUNT = 4;

    private Context context;

    private TextView tvTitle;
    private LinearLayout llItems;

    /**
     * The list is held by reference, so edits the caller makes to it show only after the next
     * updateView.
     */
    private ArrayList<FunctionMessage> dataList;
    private boolean editEnabled = false;
    /**
     * itemRemovable is checked before the choose map in getItemStatus, so a removable card shows
     * the remove badge on every entry while editing.
     */
    private boolean itemRemovable = false;
    private OnItemClickListener listener;

    public FunctionCardView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FunctionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FunctionCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_function_card, this, true);
        tvTitle = (TextView) view.findViewById(R.id.text_title_view_function_card);
        llItems = (LinearLayout) view.findViewById(R.id.linear_items_view_function_card);
    }

    public void setTitle(int title) {
        tvTitle.setText(title);
    }

    public void setDataList(ArrayList<FunctionMessage> dataList) {
        this.dataList = dataList;
    }

    public void setEditEnabled(boolean editEnabled) {
        this.editEnabled = editEnabled;
        updateView();
    }

    public void setItemRemovable(boolean itemRemovable) {
        this.itemRemovable = itemRemovable;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 按当前数据和编辑状态重绘功能网格
     */
    public void updateView() {
        // The rows are cleared first so each redraw replaces them instead of adding to them; a
        // null list leaves the card empty.
        llItems.removeAllViews();
        if (dataList == null) {
            return;
        }
        LinearLayout row = null;
        int column = 0;
        for (int i = 0; i < dataList.size(); i++) {
            FunctionMessage message = dataList.get(i);
            // A code the function map does not know leaves a null entry; it takes no cell.
            if (message == null) {
                continue;
            }
            // column counts only drawn entries, so rows fill with four shown items while position
            // keeps the list index. For [A, null, B, C, D, E], row one holds A, B, C, D at
            // positions 0, 2, 3, 4 and row two holds E at 5.
            if (column % COLUMN_COUNT == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                // A weight sum of 4 with weight 1 per cell keeps every cell a quarter wide, even
                // in a last row with fewer than four.
                row.setWeightSum(COLUMN_COUNT);
                llItems.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            column++;

            final FunctionItemView itemView = new FunctionItemView(context);
            itemView.setFunction(message);
            itemView.setStatus(getItemStatus(message));
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    // editEnabled is read at tap time, while the badge was set at draw time;
                    // setEditEnabled redraws so the two agree.
                    if (editEnabled) {
                        listener.onItemEditClick(position, itemView);
                    } else {
                        listener.onItemClick(position);
                    }
                }
            });
            // row is already set here, because the first drawn entry has column 0.
            row.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private int getItemStatus(FunctionMessage message) {
        if (!editEnabled) {
            return FunctionItemView.STATUS_NONE;
        }
        if (itemRemovable) {
            return FunctionItemView.STATUS_REMOVE;
        }
        // The map is looked up by code. A missing entry or false gives STATUS_ADD, and
        // Boolean.TRUE.equals avoids unboxing a null.
        Boolean chosen = PandaApp.getFunctionChooseMap().get(message.getCode());
        return Boolean.TRUE.equals(chosen) ? FunctionItemView.STATUS_ADDED : FunctionItemView.STATUS_ADD;
    }

    public interface OnItemClickListener {

        /**
         * 点击功能入口
         */
        void onItemClick(int position);

        /**
         * 编辑状态下点击功能入口
         */
        void onItemEditClick(int position, FunctionItemView itemView);
    }
}
