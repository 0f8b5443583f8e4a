/*
 * Shows a list of GoodsBean categories in a popup RecyclerView as one flat sequence of rows. Each
 * category can have a title row, followed by one content row per Goods; the last content row of a
 * category hides its divider. mRealData maps each row position to a category index, an item index
 * and a view type. updatePosition rebuilds that map from mDataList and must run after any change
 * to the list. Content rows listen for amount changes: they report each change to IShoppingView,
 * update the Goods, drop the row when the amount reaches zero, and dismiss the popup once no rows
 * are left.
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
import com.lannovia.hippocommune_android.view.shopping.ShoppingItemView;
import com.lannovia.hippocommune_android.view.shopping.WashClothesShoppingCartPop;

import java.util.ArrayList;
import java.util.List;

public class WashClothesShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ShoppingCartAdapter";
    /**
     * These three values are the only keys handled by onCreateViewHolder.
     * TYPE_CONTENT_WITHOUT_DIVIDER marks the last item of a category.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_CONTENT_WITHOUT_DIVIDER = 2;

    private Context mContext;
    private WashClothesShoppingCartPop mParentPop;
    private IShoppingView mAttachedView;
    private ArrayList<GoodsBean> mDataList;
    /**
     * Key is the adapter position and value is ([category index, item index], view type). Title
     * rows store -1 as the item index. updatePosition writes keys 0..n-1 with no gaps, so size()
     * equals the row count.
     */
    private SparseArray<Pair<Integer[], Integer>> mRealData;

    public WashClothesShoppingCartAdapter(Context context, WashClothesShoppingCartPop popupWindow,
                                          IShoppingView shoppingView, ArrayList<GoodsBean> data) {
        mContext = context;
        mParentPop = popupWindow;
        mAttachedView = shoppingView;
        // Keeps the caller's list itself, so removals in removeAtPosition change the caller's data
        // too.
        mDataList = data;
        // Builds the row map before RecyclerView asks for getItemCount, which would otherwise read
        // a null mRealData.
        updatePosition();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_title_shopping_pop,
                        parent, false);
                return new TitleViewHolder(view);
            }

            case TYPE_CONTENT:
            case TYPE_CONTENT_WITHOUT_DIVIDER: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_content_shopping_pop,
                        parent, false);
                return new ContentViewHolder(view);
            }
        }

        // Reached only for a view type other than the three above, and getItemViewType only
        // returns types stored in mRealData.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            // Title rows are stored as [i, -1], so only the category index is read.
            int index = mRealData.get(position).first[0];
            GoodsBean bean = mDataList.get(index);
            String category_desc = bean.getCategory().getDesc();
            // A category with title "A" and desc "B" shows "A B". An empty or null desc shows just
            // "A".
            String title = bean.getCategory().getTitle() + (TextUtils.isEmpty(category_desc) ? "" : (" " + category_desc));
            ((TitleViewHolder) holder).titleText.setText(title);
        } else if (holder instanceof ContentViewHolder) {
            final Integer[] realPosition = mRealData.get(position).first;
            // Resolves the row in two steps: first the category by index 0, then the Goods inside
            // it by index 1.
            final Goods data = mDataList.get(realPosition[0]).getDataList().get(realPosition[1]);

            ((ContentViewHolder) holder).itemCard.setTitle(data.getGood_name());
            // The row price is the promote price times the amount. Double.valueOf throws if the
            // promote price string is not numeric.
            double price = NumberUtils.doubleMultiply(Double.valueOf(data.getPromote_price()), data.getAmount());

            ((ContentViewHolder) holder).itemCard.setPrice(String.valueOf(price));
            ((ContentViewHolder) holder).itemCard.setAmount(data.getAmount());
            ((ContentViewHolder) holder).itemCard.setGoods(data);
            ((ContentViewHolder) holder).itemCard.setAttachedView(mAttachedView);

            // The divider follows the row's view type, so the last item of each category is shown
            // without one.
            switch (getItemViewType(holder.getAdapterPosition())) {
                case TYPE_CONTENT:
                    ((ContentViewHolder) holder).divider.setVisibility(View.VISIBLE);
                    break;

                case TYPE_CONTENT_WITHOUT_DIVIDER:
                    ((ContentViewHolder) holder).divider.setVisibility(View.GONE);
                    break;
            }

            ((ContentViewHolder) holder).itemCard.setOnAmountChangeListener(new AddAmountView.OnAmountChangedListener() {
                @Override
                public void onAmountChanged(int type, int amount, View view, int[] location, int gravity) {
                    // Ignores callbacks that do not change the stored amount. A type of 1 means an
                    // increase; any other type is treated as a decrease.
                    if (data.getAmount() != amount) {
                        if (type == 1) {
                            mAttachedView.addAmount(data.getGood_price(), data.getPromote_price());
                        } else {
                            mAttachedView.minusAmount(data.getGood_price(), data.getPromote_price());
                        }

                        // Integer.valueOf throws on a non-numeric cateid. A cateid of 0 or less is
                        // passed to updateView as an empty string.
                        int cateid = Integer.valueOf(data.getCateid());
                        mAttachedView.updateView(cateid <= 0 ? "" : data.getCateid());

                        // The stored amount is clamped at zero, so a negative amount from the view
                        // is saved as 0.
                        data.setAmount(amount < 0 ? 0 : amount);

                        if (amount <= 0) {
                            // realPosition was captured at bind time. removeAtPosition rebuilds
                            // the whole map and rebinds every row, so each listener gets fresh
                            // indices after a removal.
                            removeAtPosition(holder.getAdapterPosition(), realPosition);
                            if (mRealData.size() == 0) {
                                mParentPop.dismiss();
                            }
                        } else {
                            // Recomputes the row price with the new amount. For example, promote
                            // price "3" with amount 4 shows the product of the two.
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
        return mRealData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type from the second element of the row's pair.
        return mRealData.get(position).second;
    }

    private void removeAtPosition(int position, Integer[] data) {
        // intValue() makes Java call List.remove(int index), not remove(Object), so the item at
        // that index is removed.
        mDataList.get(data[0]).getDataList().remove(data[1].intValue());
        // SparseArray.remove leaves a gap in the keys. The next call rebuilds the keys so they are
        // contiguous again.
        mRealData.remove(position);

        updatePosition();
        // Every row after the removed one shifts, and titles can appear or disappear, so the whole
        // list is refreshed.
        notifyDataSetChanged();
    }

    private void updatePosition() {
        // The first call creates the map; later calls empty and reuse it.
        if (mRealData == null)
            mRealData = new SparseArray<>();
        else
            mRealData.clear();

        int index = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            Integer[] p;
            // Title rows appear only when there is more than one category and this category has
            // items. Example with categories of 2, 0 and 1 items: title(0), [0,0] content, [0,1]
            // no divider, title(2), [2,0] no divider, giving 5 rows.
            if (mDataList.size() > 1 && mDataList.get(i).getDataList().size() > 0) {
                p = new Integer[]{i, -1};
                Pair<Integer[], Integer> pair = new Pair<>(p, TYPE_TITLE);
                mRealData.put(index, pair);
                index++;
            }

            List<Goods> items = mDataList.get(i).getDataList();
            for (int j = 0; j < items.size(); j++) {
                p = new Integer[]{i, j};
                Pair<Integer[], Integer> pair;
                // The last item of a category uses the divider-less type. A category with a single
                // item therefore gets only that type.
                if (j == items.size() - 1) {
                    pair = new Pair<>(p, TYPE_CONTENT_WITHOUT_DIVIDER);
                } else {
                    pair = new Pair<>(p, TYPE_CONTENT);
                }

                mRealData.put(index, pair);
                index++;
            }
        }
    }

    /**
     * Entry point for callers that changed mDataList from outside. It rebuilds the row map and
     * then redraws.
     */
    public void updateView() {
        updatePosition();
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills titleText through the matching _ViewBinding class.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView titleText;

        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButterKnife.bind fills itemCard and divider through the matching _ViewBinding class.
     */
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
