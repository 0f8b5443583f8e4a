/*
 * Shows grouped cart goods in a RecyclerView, with an optional title row above each group, and
 * lets each row change its own amount. updatePosition flattens the two-level mDataList into
 * mRealData, which maps each adapter position to a group index, an item index and a view type.
 * getItemCount, getItemViewType and onBindViewHolder all read from that map, so it must be rebuilt
 * whenever the goods lists change. Amount changes are reported to the attached IShoppingView. An
 * amount that drops to zero removes the goods from its group, rebuilds the map, and dismisses
 * mParentPop once nothing is left.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.ui.IShoppingView;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;
import com.lannovia.hippocommune_android.view.shopping.ShoppingCartPop;
import com.lannovia.hippocommune_android.view.shopping.ShoppingItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以分组的联动购物车
 */

public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ShoppingCartAdapter";

    private Context mContext;
    /**
     * The list is kept as passed, not copied, and removals go through each group's getDataList().
     */
    private ArrayList<GoodsBean> mDataList;
    private ShoppingCartPop mParentPop;
    private String mType;
    private IShoppingView mAttachedView;

    // 数据类型：标题、带分割线、不带分割线
    private static final int TYPE_TITLE = 0;
    /**
     * TYPE_CONTENT rows show their divider. TYPE_CONTENT_WITHOUT_DIVIDER marks the last goods of a
     * group, whose divider is hidden.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_CONTENT_WITHOUT_DIVIDER = 2;

    // 对外数据：存储原始数据 Adapter的索引 1.数据类型 2.外部数据集合索引 3.内部数据集合索引
    private SparseArray<Pair<Integer[], Integer>> mRealData;

    public ShoppingCartAdapter(Context context, ShoppingCartPop shoppingCartPop,
                               String type, IShoppingView activity, ArrayList<GoodsBean> dataList) {
        super();
        mContext = context;
        mParentPop = shoppingCartPop;
        mType = type;
        mAttachedView = activity;
        mDataList = dataList;
        // The map must exist before RecyclerView asks for getItemCount, which reads mRealData
        // directly.
        updatePosition();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both content types share one layout, and divider visibility is decided at bind time.
        switch (viewType) {
            case TYPE_TITLE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_title_shopping_pop, parent, false);
                return new TitleViewHolder(view);
            }
            case TYPE_CONTENT:
            case TYPE_CONTENT_WITHOUT_DIVIDER: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_content_shopping_pop, parent, false);
                return new ContentViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TitleViewHolder) {

            // Title entries hold the group index in slot 0 and -1 in slot 1, so only slot 0 is
            // read here.
            int groupPosition = mRealData.get(position).first[0];

            // 商家数据
            GoodsBean data = mDataList.get(groupPosition);
            String categoryDesc = data.getCategory().getDesc();
            // A title "A" with desc "B" gives "A B". An empty or null desc leaves just "A".
            String title = data.getCategory().getTitle() + (TextUtils.isEmpty(categoryDesc) ? "" : " " + categoryDesc);
            ((TitleViewHolder) holder).titleText.setText(title);

        } else if (holder instanceof ContentViewHolder) {

            // 正常的column
            Integer[] realPosition = mRealData.get(position).first;
            // Slot 0 selects the group in mDataList, and slot 1 selects the goods inside that
            // group's list.
            Goods data = mDataList.get(realPosition[0]).getDataList().get(realPosition[1]);
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            contentHolder.itemCard.setTitle(data.getGood_name());

            // Double.valueOf throws NumberFormatException if the promote price string is not
            // numeric. The shown price combines this price with the amount.
            double pricePromote = Double.valueOf(data.getPromote_price());
            double price = NumberUtils.doubleMultiply(pricePromote, data.getAmount());
            contentHolder.itemCard.setPrice(String.valueOf(price));
            contentHolder.itemCard.setAmount(data.getAmount());

            contentHolder.itemCard.setGoods(data);
            contentHolder.itemCard.setAttachedView(mAttachedView);

            // Holders of either content type contain a divider, so its visibility has to be set on
            // every bind to match this row's type.
            switch (getItemViewType(holder.getAdapterPosition())) {
                case TYPE_CONTENT_WITHOUT_DIVIDER:
                    contentHolder.divider.setVisibility(View.GONE);
                    break;
                case TYPE_CONTENT:
                    contentHolder.divider.setVisibility(View.VISIBLE);
                    break;
            }

            // amount变化监听
            contentHolder.itemCard.setOnAmountChangeListener(new AddAmountView.OnAmountChangedListener() {
                @Override
                public void onAmountChanged(int change, int newAmount, View view, int[] location, int killAmount) {

                    // Callbacks that report the amount already stored are ignored, so totals only
                    // move on a real change.
                    if (data.getAmount() != newAmount) {

                        // change 为 1 表示增加
                        if (change == 1) {
                            mAttachedView.addAmount(data.getGood_price(), data.getPromote_price());
                        } else {
                            mAttachedView.minusAmount(data.getGood_price(), data.getPromote_price());
                        }

                        // Integer.valueOf throws on a non-numeric category id. An id of zero or
                        // below is passed to updateView as an empty string.
                        int cId = Integer.valueOf(data.getCateid());
                        mAttachedView.updateView(cId <= 0 ? "" : data.getCateid());
                        // A negative newAmount is stored as 0.
                        data.setAmount(newAmount < 0 ? 0 : newAmount);

                        if (newAmount <= 0) {

                            // The coordinates captured at bind time choose which goods leaves its
                            // group list.
                            removeAtPosition(holder.getAdapterPosition(), realPosition);

                            // An empty map means no rows remain, so the popup is dismissed.
                            if (0 == mRealData.size()) {
                                // 售空了，收工。
                                mParentPop.dismiss();
                            }
                        } else {
                            // 价格
                            double price = NumberUtils.doubleMultiply(Double.valueOf(data.getPromote_price()), data.getAmount());
                            ((ContentViewHolder) holder).itemCard.setPrice(String.valueOf(price));
                        }


                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Title rows and goods rows are counted together, since both are entries in mRealData.
        return mRealData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // SparseArray.get returns null for a key that is not present, so position must be below
        // getItemCount.
        return mRealData.get(position).second;
    }

    /**
     * 外部数据移除 & 对外数据移除 & 更新观察数据
     *
     * @param position Adapter中的position，找Index方便
     * @param index    数据二维坐标
     */
    private void removeAtPosition(final int position, Integer[] index) {
        // The int cast selects List.remove(int), which removes by index. Without it,
        // remove(Object) would look for an equal Integer instead.
        mDataList.get(index[0]).getDataList().remove((int) index[1]);
        mRealData.remove(position);
        // Rebuilding shifts every later position and may drop the group's title once its last
        // goods is gone, so the whole list is refreshed.
        updatePosition();
        notifyDataSetChanged();
    }

    /**
     * 转换有效数据到外部数据的索引
     * 更新弹窗的观察数据
     */
    private void updatePosition() {
        // The map is cleared rather than patched, so keys left over from a longer previous list
        // cannot survive.
        if (null == mRealData)
            mRealData = new SparseArray<>();
        else
            mRealData.clear();

        // 实际数据游标
        int trueIndex = 0;
        // 定位标题的游标
        Integer[] groupPosition;

        for (int i = 0; i < mDataList.size(); i++) {
            // -1 marks a title entry, which points at a whole group rather than at one goods.
            groupPosition = new Integer[]{i, -1};

            // 商家标题：多于一组且该组有商品时显示
            if (mDataList.size() > 1 && mDataList.get(i).getDataList().size() > 0) {
                Pair<Integer[], Integer> normalItem = new Pair<>(groupPosition, TYPE_TITLE);
                mRealData.put(trueIndex, normalItem);
                trueIndex++;
            }

            // 商家对应的商品数据
            List<Goods> data = mDataList.get(i).getDataList();
            for (int j = 0; j < data.size(); j++) {

                // 二维坐标
                Integer[] tmp = new Integer[]{i, j};
                Pair<Integer[], Integer> normalItem;

                // 商家最后一行商品数据：不带分割线
                if (j == data.size() - 1) {
                    normalItem = new Pair<>(tmp, TYPE_CONTENT_WITHOUT_DIVIDER);
                } else {
                    normalItem = new Pair<>(tmp, TYPE_CONTENT);
                }
                mRealData.put(trueIndex, normalItem);
                trueIndex++;
            }
        }
    }

    /**
     * 更新购物车
     */
    public void updateView() {
        // Call this after the goods lists are changed from outside, so the position map matches
        // them again.
        updatePosition();
        notifyDataSetChanged();
    }


    /**
     * 标题
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView titleText;

        TitleViewHolder(View itemView) {
            super(itemView);
            // Fills titleText from the row view through
            // ShoppingCartAdapter$TitleViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_card)
        ShoppingItemView itemCard;
        @BindView(R.id.divider)
        View divider;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
