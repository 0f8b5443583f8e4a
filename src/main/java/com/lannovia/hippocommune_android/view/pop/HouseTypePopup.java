/*
 * Drop-down filter with two price inputs and three four-column grids of toggleable tags. setData
 * stores the three lists, turning null into empty, and binds each list through bindTags. bindTags
 * clears the matching position set and toggles a position in or out on each tap. On confirm, the
 * trimmed prices go to the listener along with, for each group, the ids at the checked positions
 * joined by commas. The pop then dismisses. Because the selections are stored as positions, they
 * always refer to the lists from the last setData call.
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
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.NameRes;
import com.lannovia.hippocommune_android.ui.imp.live.adapter.HouseTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 价格与户型的下拉pop：最低价、最高价两个输入框，价格区间、户型、朝向三组可多选的标签。
 * 确定时把两个价格和三组选中的 id（以逗号相连，未选为空串）交给监听者并关闭；重置清空全部
 */
public class HouseTypePopup extends PopupWindow {

    private FragmentActivity mActivity;
    private EditText mStartPriceEdit;
    private EditText mEndPriceEdit;
    private RecyclerView mPriceRecycler;
    private RecyclerView mHouseRecycler;
    private RecyclerView mTowardsRecycler;
    /**
     * The lists start empty so a confirm before setData yields empty strings rather than failing.
     */
    private List<NameRes> mPriceList = new ArrayList<>();
    private List<NameRes> mHouseList = new ArrayList<>();
    private List<NameRes> mTowardsList = new ArrayList<>();
    /**
     * 各组选中的位置；标签的选中由 HouseTypeAdapter 自己切换，这里跟着它记下
     */
    private Set<Integer> mPriceChecked = new TreeSet<>();
    /**
     * TreeSet keeps positions sorted, so the joined ids follow list order rather than tap order.
     */
    private Set<Integer> mHouseChecked = new TreeSet<>();
    private Set<Integer> mTowardsChecked = new TreeSet<>();
    private HouseTypeAdapter mPriceAdapter;
    private HouseTypeAdapter mHouseAdapter;
    private HouseTypeAdapter mTowardsAdapter;
    private OnHouseTypeClick onHouseTypeClick;

    public HouseTypePopup(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the price fields inside the pop can take keyboard input.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_house_type, null);
        mStartPriceEdit = (EditText) view.findViewById(R.id.edit_start_price_pop_house_type);
        mEndPriceEdit = (EditText) view.findViewById(R.id.edit_end_price_pop_house_type);
        mPriceRecycler = (RecyclerView) view.findViewById(R.id.recycler_price_pop_house_type);
        mHouseRecycler = (RecyclerView) view.findViewById(R.id.recycler_house_pop_house_type);
        mTowardsRecycler = (RecyclerView) view.findViewById(R.id.recycler_towards_pop_house_type);
        // Four tags per row in each group.
        mPriceRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        mHouseRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        mTowardsRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        view.findViewById(R.id.text_reset_pop_house_type).setOnClickListener(v -> reset());
        view.findViewById(R.id.text_confirm_pop_house_type).setOnClickListener(v -> confirm());
        setContentView(view);
    }

    public void setData(List<NameRes> priceList, List<NameRes> houseList, List<NameRes> towardsList) {
        // Null lists become empty ones so the adapters and joinIds always have a list to read.
        mPriceList = priceList != null ? priceList : new ArrayList<NameRes>();
        mHouseList = houseList != null ? houseList : new ArrayList<NameRes>();
        mTowardsList = towardsList != null ? towardsList : new ArrayList<NameRes>();
        // Each call clears its set, so selections from earlier data are dropped when new lists
        // arrive.
        mPriceAdapter = bindTags(mPriceRecycler, mPriceList, mPriceChecked);
        mHouseAdapter = bindTags(mHouseRecycler, mHouseList, mHouseChecked);
        mTowardsAdapter = bindTags(mTowardsRecycler, mTowardsList, mTowardsChecked);
    }

    public void setOnHouseTypeClickListener(OnHouseTypeClick onHouseTypeClick) {
        this.onHouseTypeClick = onHouseTypeClick;
    }

    private HouseTypeAdapter bindTags(RecyclerView recycler, List<NameRes> list, final Set<Integer> checked) {
        checked.clear();
        HouseTypeAdapter adapter = new HouseTypeAdapter(mActivity, list);
        adapter.setOnItemClickListener(position -> {
            // remove returns false when the position is absent, so one call toggles it: the first
            // tap on position 2 adds it, the second removes it.
            if (!checked.remove(position)) {
                checked.add(position);
            }
        });
        recycler.setAdapter(adapter);
        return adapter;
    }

    /**
     * Checked positions {0, 2} over ids "a", "b", "c" give "a,c"; with nothing checked the result
     * is the empty string.
     */
    private String joinIds(List<NameRes> list, Set<Integer> checked) {
        List<String> ids = new ArrayList<>();
        for (int position : checked) {
            ids.add(list.get(position).getId());
        }
        return TextUtils.join(",", ids);
    }

    private void reset() {
        mStartPriceEdit.setText("");
        mEndPriceEdit.setText("");
        mPriceChecked.clear();
        mHouseChecked.clear();
        mTowardsChecked.clear();
        // The three adapters exist only after setData, which creates them together, so testing one
        // stands for all three.
        if (mPriceAdapter != null) {
            mPriceAdapter.setRefresh();
            mHouseAdapter.setRefresh();
            mTowardsAdapter.setRefresh();
        }
    }

    private void confirm() {
        if (onHouseTypeClick != null) {
            // The prices are passed as typed, only trimmed; either may be empty, and the order of
            // the two is not checked.
            onHouseTypeClick.onConfirmClick(mStartPriceEdit.getText().toString().trim(),
                    mEndPriceEdit.getText().toString().trim(),
                    joinIds(mPriceList, mPriceChecked),
                    joinIds(mHouseList, mHouseChecked),
                    joinIds(mTowardsList, mTowardsChecked));
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    public interface OnHouseTypeClick {
        void onConfirmClick(String start_price, String end_price, String range_price,
                            String house_type, String towards);
    }
}
