/*
 * Shows a vertical, paged list of laboratory items and opens a detail screen for the item that is
 * tapped. The base list activity drives the loading: refresh and load-more both ask the presenter
 * for the list starting from the inherited mLastID, and the adapter reads its rows from the
 * inherited mDataList. The presenter is created in initPresenter and detached from this activity
 * in onDestroy.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.Laboratory;
import com.lannovia.hippocommune_android.presenter.imp.LaboratoryPresenter;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * 实验室
 */

public class FunctionLaboratoryActivity extends SimpleListActivity<Laboratory> {

    private LaboratoryPresenter presenter;

    @Override
    protected void initPresenter() {
        presenter = new LaboratoryPresenter(this);
    }

    @Override
    protected void getRefreshData() {
        // Refresh and load-more send the same request, so which page comes back depends on the
        // value mLastID has at call time.
        presenter.getLaboratoryList(mLastID);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getLaboratoryList(mLastID);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected int getTopLayoutTitleRes() {
        return R.string.function_text_laboratory;
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_list_is_empty_activity_function_laboratory;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // A new adapter is built on each call, and the unchecked cast hands it back as whatever
        // adapter type the base class asks for.
        return (A) new LaboratoryAdapter();
    }

    class LaboratoryAdapter extends RecyclerView.Adapter<LaboratoryAdapter.ViewHolder> {

        @Override
        public FunctionLaboratoryActivity.LaboratoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FunctionLaboratoryActivity.this)
                    .inflate(R.layout.item_laboratory_list, parent, false);
            return new LaboratoryAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LaboratoryAdapter.ViewHolder holder, int position) {
            // The item is final so the click listener below can capture this row's item. Holders
            // are reused, so a later bind sets a new listener with its own item.
            final Laboratory bean = mDataList.get(position);
            Glide.with(FunctionLaboratoryActivity.this).load(bean.getImg_url()).asBitmap().into(holder.displayImage);

            holder.titleText.setText(bean.getTitle());
            holder.subTitleText.setText(bean.getSub_title());
            holder.priceText.setText(bean.getGood_price());

            // Margins are converted from dp to pixels: 15 on the left and right and 11 below. The
            // 15 top margin applies only to the first row, so the list gets one top gap and the
            // rows are otherwise spaced by the bottom margin. For example, position 0 gets a top
            // margin of 15dp and position 3 gets a top margin of 0.
            int horizontalMargin = DisplayUtils.dip2px(FunctionLaboratoryActivity.this, 15);
            int bottomMargin = DisplayUtils.dip2px(FunctionLaboratoryActivity.this, 11);
            int topMargin = DisplayUtils.dip2px(FunctionLaboratoryActivity.this, 15);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootRelative.getLayoutParams();
            layoutParams.setMargins(horizontalMargin, position == 0 ? topMargin : 0, horizontalMargin, bottomMargin);
            // Setting the params back makes the view pick up the changed margins.
            holder.rootRelative.setLayoutParams(layoutParams);

            holder.rootRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FunctionLaboratoryActivity.this, LaboratoryDetailsActivity.class);
                    // The detail screen receives both the item id and the whole item object.
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("data", bean);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count comes from the base class's data list size, which matches the
            // mDataList indices that onBindViewHolder reads.
            return getDataListSize();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.relative_root_item_laboratory_list)
            PercentRelativeLayout rootRelative;
            @BindView(R.id.image_display_item_laboratory_list)
            ImageView displayImage;
            @BindView(R.id.text_title_item_laboratory_list)
            TextView titleText;
            @BindView(R.id.text_sub_title_item_laboratory_list)
            TextView subTitleText;
            @BindView(R.id.text_price_item_laboratory_list)
            TextView priceText;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the @BindView fields from this row view before onBindViewHolder uses them.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the base teardown, so it no longer refers to this
        // activity.
        presenter.detachView(this);
    }
}
