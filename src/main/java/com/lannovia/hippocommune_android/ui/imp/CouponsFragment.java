/*
 * Shows a vertical list of the user's coupons, filtered by a required status and an optional type,
 * on top of the SimpleListFragment list handling. newInstance stores both filters as arguments,
 * and onCreateView reads them back and creates the MyCouponsPresenter before handing off to the
 * base class. Refresh and load-more send the same filters to the presenter and differ only in the
 * last id. The inner adapter draws each item from the base class's data list.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.presenter.imp.MyCouponsPresenter;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.view.AutoZoomTextView;

/**
 * 我的优惠券列表
 */

public class CouponsFragment extends SimpleListFragment<Coupons> {

    private String mStatus, mType;
    private MyCouponsPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new MyCouponsPresenter(this);
        // Reads the arguments written by newInstance; a fragment created any other way has null
        // arguments and fails here.
        mStatus = getArguments().getString("status");
        mType = getArguments().getString("type");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A null type is stored as is and later passed to the presenter unchanged.
     */
    public static CouponsFragment newInstance(@NonNull String status, @Nullable String type) {
        CouponsFragment fragment = new CouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLinearOrientation() {
        return RecyclerView.VERTICAL;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A
    getAdapter() {
        return (A) new CouponsAdapter();
    }

    @Override
    protected void getRefreshData() {
        // A null last id asks for the first page; load-more passes the base class's mLastID to
        // continue after it.
        presenter.getMyCouponsList(mStatus, mType, null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getMyCouponsList(mStatus, mType, mLastID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy so the presenter stops calling back into this fragment.
        presenter.detachView(this);
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_empty_description_activity_coupons;
    }

    class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_coupons_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Every view, visibility included, is set on each bind, so a recycled holder never
            // keeps the state of the row it showed before.
            Coupons coupons = getObjectAtPosition(position);
            // 是否未使用的状态
            boolean isUnused = "0".equals(mStatus);

            holder.background.setImageResource(isUnused ? R.mipmap.coupons_can_use : R.mipmap.coupons_can_not_use);
            holder.statusText.setVisibility(isUnused ? View.VISIBLE : View.GONE);

            @ColorInt int color = getResources().getColor(isUnused ? R.color.colorPrimary : R.color.textHint);
            holder.useStatusImage.setVisibility(isUnused ? View.GONE : View.VISIBLE);
            // Status "2" picks the overdue stamp, and any other value such as "1" picks the used
            // stamp. The stamp is also set for "0" rows, where it stays hidden.
            int resId = "2".equals(mStatus) ? R.mipmap.coupons_status_overdue : R.mipmap.coupons_status_used;
            holder.useStatusImage.setImageResource(resId);
            holder.amount.setTextColor(color);
            holder.amountSymbol.setTextColor(color);
            holder.statusText.setText("新到");
            holder.amount.setText(coupons.getMoney());
            holder.amount.setGravity(Gravity.CENTER);
            holder.amountLinear.setGravity(Gravity.CENTER_VERTICAL);
            holder.amountLinear.setBaselineAligned(true);
            holder.nameText.setText(coupons.getType_name());
            holder.durationText.setText(getString(R.string.symbol_item, coupons.getUse_start_end()));
            // The minimum-consume text is first formatted with text_min_consume, and that result
            // is then wrapped by symbol_item like the other detail lines.
            holder.consumeText.setText(getString(R.string.symbol_item, getString(R.string.text_min_consume, coupons.getMin_goods_amount())));
            holder.tipText.setText(getString(R.string.symbol_item, coupons.getRemarks()));

        }

        @Override
        public int getItemCount() {
            // The row count comes from the same base-class list that getObjectAtPosition reads.
            return getDataListSize();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.coupons_background)
            ImageView background;
            @BindView(R.id.text_amount_symbol)
            TextView amountSymbol;
            @BindView(R.id.linear_coupons_amount)
            LinearLayout amountLinear;
            @BindView(R.id.text_coupons_amount)
            AutoZoomTextView amount;
            @BindView(R.id.text_type_name)
            TextView nameText;
            @BindView(R.id.text_duration)
            TextView durationText;
            @BindView(R.id.text_min_consume)
            TextView consumeText;
            @BindView(R.id.text_tip)
            TextView tipText;
            @BindView(R.id.text_unused_status)
            TextView statusText;
            @BindView(R.id.image_use_status)
            ImageView useStatusImage;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
