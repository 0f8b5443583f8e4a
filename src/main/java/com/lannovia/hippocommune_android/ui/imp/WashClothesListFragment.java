/*
 * Shows the washable items of one category as a three-column grid, where tapping an item or using
 * its +/- control changes the quantity in that item's Goods object. Arguments are read from the
 * Bundle in onCreateView before the base class builds the list, so the refresh request already has
 * the project and category ids. A refresh loads the whole list through WashClothesListPresenter,
 * and load-more reports at once that there is nothing more, so the list is a single page. Every
 * quantity change is passed on to the parent fragment, or to the activity when there is no parent,
 * which must implement IShoppingAnimView.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.presenter.imp.WashClothesListPresenter;
import com.lannovia.hippocommune_android.ui.IShoppingAnimView;
import com.lannovia.hippocommune_android.ui.IUpdateGoodsListView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

import java.util.ArrayList;
import java.util.List;

public class WashClothesListFragment extends SimpleListFragment<Goods> implements IUpdateGoodsListView {
    private static final int CHARGE = 0; // 收费
    private static final int FREE = 1; // 免费

    private String mProjectID;
    private String mCategoryID;
    /**
     * Compared with CHARGE: the price is shown only when this equals 0.
     */
    private int mType; // 是否免费

    private WashClothesListPresenter presenter;

    public WashClothesListFragment() {
        presenter = new WashClothesListPresenter(this);
        // Fills the inherited list here so it is never null, even before any data is loaded.
        mDataList = new ArrayList<>();
    }

    /**
     * Arguments go in the Bundle; presenter and list are set in the constructor.
     */
    public static WashClothesListFragment newInstance(@NonNull String projectID, @NonNull String categoryID, int type) {
        WashClothesListFragment fragment = new WashClothesListFragment();
        Bundle args = new Bundle();
        args.putString("projectID", projectID);
        args.putString("categoryID", categoryID);
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if the fragment was made without newInstance, since getArguments would then be
        // null.
        mProjectID = getArguments().getString("projectID");
        mCategoryID = getArguments().getString("categoryID");
        mType = getArguments().getInt("type");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_message_no_more_data;
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected int getNoMoreDataDescription() {
        return R.string.text_message_no_more_data;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        return (A) new ClothesAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getRecyclerManager() {
        // Three columns; onBindViewHolder relies on this count to hide the top divider on the
        // first row.
        return new GridLayoutManager(getContext(), 3,
                LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void getRefreshData() {
        // A null last argument asks for the list from its start.
        presenter.getGoodsList(mProjectID, "6", mCategoryID, null);
    }

    @Override
    protected void getLoadMoreData() {
        // Never requests a second page; it ends loading at once.
        onNoMoreData();
    }

    public List<Goods> getDataList() {
        // Returns the same list the adapter shows, not a copy, so changes made by the caller show
        // up after updateView.
        return mDataList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_container_item_clothes)
        RelativeLayout containerRelative; // 每个项目的容器
        @BindView(R.id.frame_add_amount_item_clothes)
        FrameLayout addFrame; // “+/-”框架
        @BindView(R.id.linear_name_and_price_item_clothes)
        LinearLayout messageLinear; // “名称”与“价格”容器布局

        @BindView(R.id.amount_item_clothes)
        AddAmountView addAmountView; // “+/-”控件
        @BindView(R.id.image_picture_item_clothes)
        ImageView clothesImage; // “图片”
        @BindView(R.id.text_price_item_clothes)
        TextView priceText; // “价格”
        @BindView(R.id.text_name_item_clothes)
        TextView nameText; // “名称”

        @BindView(R.id.left_margin)
        View leftDivider;
        @BindView(R.id.right_margin)
        View rightDivider;
        @BindView(R.id.top_margin)
        View topDivider;
        @BindView(R.id.bottom_margin)
        View bottomDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class ClothesAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).
                    inflate(R.layout.item_clothes, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Holders are not reused, so each bind starts from a freshly inflated cell.
            holder.setIsRecyclable(false);
            final Goods bean = getObjectAtPosition(position);
            // A missing item leaves the cell as inflated, with no listeners.
            if (bean == null) return;
            // 设置增减条目监听
            holder.addAmountView.addOnAmountChangedListener(new AddAmountView.OnAmountChangedListener() {
                @Override
                public void onAmountChanged(int type, int amount, View view, int[] loc, int itemTotalCount) {
                    bean.setAmount(amount);
                    updateAmount(bean, holder, false);
                    // 优先通知Fragment，否则使用Activity
                    IShoppingAnimView animView = (IShoppingAnimView) getParentFragment();
                    if (animView == null)
                        animView = (IShoppingAnimView) getActivity();
                    animView.onItemAmountChanged(bean, type, amount, view, loc, itemTotalCount);
                }
            });
            Glide.with(getContext()).load(bean.getImg_url())
                    .asBitmap().into(holder.clothesImage);
            // For free items the price text is not set and keeps the layout's default.
            if (mType == CHARGE)
                holder.priceText.setText(getString(R.string.symbol_RMB_string, bean.getPromote_price()));
            holder.nameText.setText(bean.getGood_name());

            // 设置分隔线
            holder.topDivider.setVisibility(position < 3 ? View.GONE : View.VISIBLE);

            // 设置点击监控
            holder.containerRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only selects an unselected item, moving it from 0 to 1; after that,
                    // changes go through the +/- control.
                    if (bean.getAmount() > 0)
                        return;
                    bean.setAmount(1);
                    // Passes true so the control is updated with setAmount, not
                    // setAmountWithoutClick.
                    updateAmount(bean, holder, true);
                }
            });

            // Applies the saved quantity to the control and colours without going through
            // setAmount.
            updateAmount(bean, holder, false);
        }

        @Override
        public int getItemCount() {
            return getDataListSize();
        }
    }

    /**
     * A positive amount shows the +/- frame on a highlight background; zero or less hides the
     * frame and sets a white background. isBind chooses whether the control is updated with
     * setAmount or setAmountWithoutClick.
     */
    private void updateAmount(Goods bean, ViewHolder holder, boolean isBind) {
        int redColor = getResources().getColor(R.color.clothesSelectColor);
        int whiteColor = getResources().getColor(R.color.white);
        if (bean.getAmount() > 0) {
            holder.addFrame.setVisibility(View.VISIBLE);
            holder.messageLinear.setBackgroundColor(redColor);
        } else {
            holder.addFrame.setVisibility(View.GONE);
            holder.messageLinear.setBackgroundColor(whiteColor);
        }
        if (isBind)
            holder.addAmountView.setAmount(bean.getAmount());
        else
            holder.addAmountView.setAmountWithoutClick(bean.getAmount());
    }

    @Override
    public void updateView() {
        // Rebinds every cell so each one takes its quantity again from its Goods object.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches from the presenter created in the constructor.
        presenter.detachView(this);
    }
}
