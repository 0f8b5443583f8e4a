/*
 * Lets the user walk down a tree of PositionBean nodes in three ListViews and reports the path
 * they chose. setData fills the first column and empties the other two. A tap in one column either
 * refills the columns to its right through showLevel or, when the tapped node has no children,
 * calls confirm, which notifies the listener and dismisses. Each column's rows are indexed against
 * its own backing list, and mFirstSelect and mSecondSelect remember the path so that a deeper tap
 * can report the ids above it.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes.DataBean.PositionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置的下拉pop：三列逐级选择区域（如城市、区、商圈）。点中一项时，若它有下一级就在右边一列列出，
 * 没有下一级就选定：把三级 id（未到的级为空串）交给监听者并关闭
 */
public class LocationPopup extends PopupWindow {

    private FragmentActivity mActivity;
    private ListView mFirstList;
    private ListView mSecondList;
    private ListView mThirdList;
    /**
     * Backing lists for the three columns. Click positions index into them, so showLevel refreshes
     * a list and its adapter together.
     */
    private List<PositionBean> mFirstData = new ArrayList<>();
    private List<PositionBean> mSecondData = new ArrayList<>();
    private List<PositionBean> mThirdData = new ArrayList<>();
    /**
     * The nodes tapped in the first and second columns. Each is null until tapped and is reset
     * whenever a column to its left changes.
     */
    private PositionBean mFirstSelect;
    private PositionBean mSecondSelect;
    private OnLocationClick onLocationClick;

    public LocationPopup(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_location, null);
        mFirstList = initList(view, R.id.list_first_pop_location);
        mSecondList = initList(view, R.id.list_second_pop_location);
        mThirdList = initList(view, R.id.list_third_pop_location);
        setContentView(view);

        // A new first-level pick invalidates everything below it, so the second pick is forgotten
        // and the third column emptied before the second column is refilled or the choice
        // confirmed.
        mFirstList.setOnItemClickListener((parent, itemView, position, id) -> {
            mFirstSelect = mFirstData.get(position);
            mSecondSelect = null;
            showLevel(mThirdList, mThirdData, null);
            // Example: tapping a node whose child list holds two entries empties the third column
            // and lists those two names in the second. Tapping a node with a null or empty child
            // list empties the second column and confirms with only the first id.
            if (hasChild(mFirstSelect)) {
                showLevel(mSecondList, mSecondData, mFirstSelect.getChild());
            } else {
                showLevel(mSecondList, mSecondData, null);
                confirm(mFirstSelect.getId(), "", "");
            }
        });
        mSecondList.setOnItemClickListener((parent, itemView, position, id) -> {
            mSecondSelect = mSecondData.get(position);
            if (hasChild(mSecondSelect)) {
                showLevel(mThirdList, mThirdData, mSecondSelect.getChild());
            } else {
                showLevel(mThirdList, mThirdData, null);
                confirm(mFirstSelect.getId(), mSecondSelect.getId(), "");
            }
        });
        // Rows in the third column exist only after a second-level tap on a node with children, so
        // mFirstSelect and mSecondSelect are both set whenever this runs.
        mThirdList.setOnItemClickListener((parent, itemView, position, id) ->
                confirm(mFirstSelect.getId(), mSecondSelect.getId(), mThirdData.get(position).getId()));
    }

    /**
     * Clears both remembered picks so that a later tap cannot report ids from the previous tree.
     */
    public void setData(List<PositionBean> positionList) {
        mFirstSelect = null;
        mSecondSelect = null;
        showLevel(mFirstList, mFirstData, positionList);
        showLevel(mSecondList, mSecondData, null);
        showLevel(mThirdList, mThirdData, null);
    }

    public void setOnLocationClickListener(OnLocationClick onLocationClick) {
        this.onLocationClick = onLocationClick;
    }

    private ListView initList(View view, int id) {
        ListView listView = (ListView) view.findViewById(id);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        return listView;
    }

    private boolean hasChild(PositionBean bean) {
        // A null child list and an empty one both count as a leaf.
        return bean.getChild() != null && bean.getChild().size() > 0;
    }

    /**
     * 把 source 的各项（null 为空）填进该列，并清除该列的选中
     */
    private void showLevel(ListView listView, List<PositionBean> data, List<PositionBean> source) {
        // The source's items are copied into the column's own list rather than kept as the
        // caller's list, so a later change to that source list does not alter what the row
        // positions index.
        data.clear();
        if (source != null) {
            data.addAll(source);
        }
        List<String> names = new ArrayList<>();
        for (PositionBean bean : data) {
            names.add(bean.getName());
        }
        // Clearing choices keeps a row highlighted in the previous listing from showing as
        // highlighted on the new row at the same position.
        listView.clearChoices();
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_activated_1, names));
    }

    /**
     * Runs the listener before dismissing. With no listener set, the popup still closes.
     */
    private void confirm(String firstLevelID, String secondLevelID, String thirdLevelID) {
        if (onLocationClick != null) {
            onLocationClick.onConfirmClick(firstLevelID, secondLevelID, thirdLevelID);
        }
        dismiss();
    }

    public interface OnLocationClick {
        void onConfirmClick(String firstLevelID, String secondLevelID, String thirdLevelID);
    }
}
