/*
 * Lays out a home-page grid of function cells from a list. Every data change goes through
 * setSimpleDataList, which redraws at once. init draws once with the empty default list, so until
 * data arrives only the more cell shows. updateView walks the list, chooses the cells and rebuilds
 * showList, and addCell places each cell in a new row or the last row by its cell index.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.value.FunctionMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页功能列表：两行、每行四个入口，最后一个固定为“更多”
 * The first seven known functions of the list are shown, then the more entry. A tap on a function
 * reports its position in the list; a tap on more reports either the whole list (when the
 * listener asks for all data) or only the functions shown.
 */
public class FunctionSimpleListView extends RelativeLayout {

    private static final int COLUMN_COUNT = 4;
    /**
     * The count includes the more cell, so at most seven functions are shown.
     */
    private static final int MAX_SHOW_COUNT = 8;    // 含“更多”

    private Context context;

    private LinearLayout llItems;

    /**
     * The list starts empty so the draw in init works; any list passed in must not be null,
     * because updateView reads its size.
     */
    private ArrayList<FunctionMessage> dataList = new ArrayList<>();
    private List<FunctionMessage> showList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private onMoreClickListener onMoreClickListener;

    public FunctionSimpleListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FunctionSimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FunctionSimpleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_function_simple_list, this, true);
        llItems = (LinearLayout) view.findViewById(R.id.linear_items_view_function_simple_list);
        updateView();
    }

    public void setSimpleDataList(ArrayList<FunctionMessage> dataList) {
        this.dataList = dataList;
        updateView();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnMoreClickListener(onMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    private void updateView() {
        llItems.removeAllViews();
        // A new list is made rather than the old one cleared, so a list already handed to
        // onMoreClick keeps the items it had.
        showList = new ArrayList<>();
        int cell = 0;
        // The loop stops at seven cells or at the list's end. With ten entries and a null at index
        // 2, indices 0, 1 and 3 to 7 are shown.
        for (int i = 0; i < dataList.size() && cell < MAX_SHOW_COUNT - 1; i++) {
            final FunctionMessage message = dataList.get(i);
            // Unknown codes (null) and a more entry from the list take no cell; more is always
            // the last cell.
            if (message == null || message == FunctionMessage.MORE) {
                continue;
            }
            showList.add(message);
            // onItemClick gets the list index, not the cell index.
            final int position = i;
            addCell(cell++, message, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, message);
                    }
                }
            });
        }
        // The more cell takes the next free cell. After seven functions it is the eighth and ends
        // row two; after two it is the third in row one, and no second row is made.
        addCell(cell, FunctionMessage.MORE, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClickListener != null) {
                    // isNeedAllData is asked at each tap, so the listener may change its answer
                    // between taps.
                    onMoreClickListener.onMoreClick(onMoreClickListener.isNeedAllData()
                            ? dataList : showList);
                }
            }
        });
    }

    private void addCell(int cell, FunctionMessage message, OnClickListener clickListener) {
        LinearLayout row;
        // Cells must come in order from 0 after removeAllViews, so a cell that does not start a
        // row belongs in the last row already added.
        if (cell % COLUMN_COUNT == 0) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setWeightSum(COLUMN_COUNT);
            llItems.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            row = (LinearLayout) llItems.getChildAt(llItems.getChildCount() - 1);
        }
        FunctionItemView itemView = new FunctionItemView(context);
        itemView.setFunction(message);
        itemView.setOnClickListener(clickListener);
        row.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public interface OnItemClickListener {
        void onItemClick(int position, FunctionMessage message);
    }

    public interface onMoreClickListener {

        /**
         * @param functionList 全部数据或当前显示的功能，见 isNeedAllData
         */
        void onMoreClick(List<FunctionMessage> functionList);

        /**
         * @return true 传递全部数据，false 仅传递显示的功能
         */
        boolean isNeedAllData();
    }
}
