/*
 * Holds two four-column tag grids, each backed by a list of NameRes, a HouseTypeAdapter and a
 * TreeSet of checked positions. setData binds both grids and empties both sets, and each tag tap
 * toggles its position in its set. Confirm maps the checked positions back to ids, passes both
 * strings to the listener and then dismisses. Reset empties the sets and asks both adapters to
 * redraw without closing. Until setData runs, both lists are empty and confirm sends two empty
 * strings.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.NameRes;
import com.lannovia.hippocommune_android.ui.imp.live.adapter.HouseTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 筛选的下拉pop：要求、特色两组可多选的标签。确定时把两组选中的 id（以逗号相连，未选为空串）交给监听者并关闭；
 * 重置清空全部
 */
public class ScreenPopup extends PopupWindow {

    private FragmentActivity mActivity;
    private RecyclerView mRequestRecycler;
    private RecyclerView mFeaturesRecycler;
    private List<NameRes> mRequestList = new ArrayList<>();
    private List<NameRes> mFeaturesList = new ArrayList<>();
    /**
     * 各组选中的位置；标签的选中由 HouseTypeAdapter 自己切换，这里跟着它记下
     */
    private Set<Integer> mRequestChecked = new TreeSet<>();
    private Set<Integer> mFeaturesChecked = new TreeSet<>();
    private HouseTypeAdapter mRequestAdapter;
    private HouseTypeAdapter mFeaturesAdapter;
    private OnScreenClick onScreenClick;

    public ScreenPopup(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_screen, null);
        mRequestRecycler = (RecyclerView) view.findViewById(R.id.recycler_request_pop_screen);
        mFeaturesRecycler = (RecyclerView) view.findViewById(R.id.recycler_features_pop_screen);
        mRequestRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        mFeaturesRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        view.findViewById(R.id.text_reset_pop_screen).setOnClickListener(v -> reset());
        view.findViewById(R.id.text_confirm_pop_screen).setOnClickListener(v -> confirm());
        setContentView(view);
    }

    public void setData(List<NameRes> requestList, List<NameRes> featuresList) {
        // Null lists become empty ones, so neither joinIds nor the adapters ever get null.
        mRequestList = requestList != null ? requestList : new ArrayList<NameRes>();
        mFeaturesList = featuresList != null ? featuresList : new ArrayList<NameRes>();
        mRequestAdapter = bindTags(mRequestRecycler, mRequestList, mRequestChecked);
        mFeaturesAdapter = bindTags(mFeaturesRecycler, mFeaturesList, mFeaturesChecked);
    }

    public void setOnScreenClickListener(OnScreenClick onScreenClick) {
        this.onScreenClick = onScreenClick;
    }

    private HouseTypeAdapter bindTags(RecyclerView recycler, List<NameRes> list, final Set<Integer> checked) {
        // Positions from an earlier data set would point at the wrong tags, so the set is emptied
        // whenever a new list is bound.
        checked.clear();
        HouseTypeAdapter adapter = new HouseTypeAdapter(mActivity, list);
        adapter.setOnItemClickListener(position -> {
            // remove returns false when the position was not checked, so one tap adds it and the
            // next tap removes it.
            if (!checked.remove(position)) {
                checked.add(position);
            }
        });
        recycler.setAdapter(adapter);
        return adapter;
    }

    private String joinIds(List<NameRes> list, Set<Integer> checked) {
        List<String> ids = new ArrayList<>();
        // The TreeSet yields positions in ascending order, so the ids follow the grid's order
        // rather than the order of tapping. Example: tapping position 3 and then position 0 gives
        // the ids of items 0 and 3, joined in that order with a comma.
        for (int position : checked) {
            ids.add(list.get(position).getId());
        }
        // An empty selection joins to an empty string.
        return TextUtils.join(",", ids);
    }

    private void reset() {
        mRequestChecked.clear();
        mFeaturesChecked.clear();
        // setData creates both adapters together, so checking one is enough to know that both
        // exist.
        if (mRequestAdapter != null) {
            mRequestAdapter.setRefresh();
            mFeaturesAdapter.setRefresh();
        }
    }

    private void confirm() {
        if (onScreenClick != null) {
            onScreenClick.onConfirmClick(joinIds(mRequestList, mRequestChecked),
                    joinIds(mFeaturesList, mFeaturesChecked));
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    public interface OnScreenClick {
        void onConfirmClick(String request, String features);
    }
}
