/*
 * Shows a paged vertical list of ActivityX items. SimpleListFragment owns the list, paging and
 * stored data, and it calls back here for the orientation, the empty-state text, the adapter and
 * the refresh or load-more requests, which go to MyActivityListPresenter. Rows are drawn from the
 * base's stored items by position, and tapping a row opens MyActivityDetailsActivity with that
 * item.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.presenter.imp.MyActivityListPresenter;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

/**
 * 我的活动列表
 */
public class MyActivityListFragment extends SimpleListFragment<ActivityX> {

    private MyActivityListPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the base builds the view, so any data request the base issues during
        // that setup finds the presenter already set.
        presenter = new MyActivityListPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.description_empty_activity_list;
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The cast is unchecked: the caller's type argument decides A, and a mismatch would fail
        // only where the caller uses the result.
        return (A) new MyActivityListFragment.ActivityAdapter();
    }


    @Override
    protected void getRefreshData() {
        // A null anchor asks for the list from its start.
        presenter.getActivityList(null);
    }

    @Override
    protected void getLoadMoreData() {
        // mLastID comes from the base class and anchors the next page after the items already
        // loaded.
        presenter.getActivityList(mLastID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }


    class ActivityAdapter extends RecyclerView.Adapter<MyActivityListFragment.ActivityAdapter.ViewHolder> {

        @Override
        public MyActivityListFragment.ActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_activity_list, parent, false);
            return new MyActivityListFragment.ActivityAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyActivityListFragment.ActivityAdapter.ViewHolder holder, int position) {
            // getObjectAtPosition returns the base's stored item; the value may be null, and the
            // check below allows for that.
            ActivityX bean = MyActivityListFragment.this.getObjectAtPosition(position);

            // The listener is set even when bean is null. It sends the row's bean in the extra
            // "activity", so any reader must use the same key.
            holder.itemRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MyActivityDetailsActivity.class);
                    intent.putExtra("activity", bean);
                    startActivity(intent);
                }
            });
            if (bean != null) {

                Glide.with(getContext())
                        .load(bean.getImgurl())
                        .asBitmap()
                        .into(holder.displayImage);

                holder.nameText.setText(bean.getTitle());
                holder.timeText.setText(getString(R.string.text_activity_duration_item_activity_list, bean.getStarttime(), bean.getEndtime()));
                holder.addressText.setText(getString(R.string.text_address_item_activity_list, bean.getAddress()));

                String price = bean.getPrice();
                // The parsed value only picks which text to show; the shown price is the original
                // string. For example, "0" or "-0.5" gives the free label, and "25.5" shows
                // "25.5". A null or non-numeric price makes Double.valueOf throw.
                if (Double.valueOf(price) <= 0) {
                    holder.priceText.setText(getString(R.string.text_free_price_item_activity_list, getString(R.string.free)));
                } else {
                    holder.priceText.setText(getString(R.string.text_price_item_activity_list, price));
                }

                final String status = bean.getStatus();
                // A null or empty status skips coloring, so a reused holder keeps the color from
                // its previous bind; the description text below is set either way.
                if (!TextUtils.isEmpty(status)) {
                    switch (status) {
                        case "1":
                            holder.statusText.setTextColor(getResources().getColor(R.color.colorPrimary));
                            break;
                        case "2":
                            holder.statusText.setTextColor(getResources().getColor(R.color.textPrimary));
                            break;
                        case "3":
                            holder.statusText.setTextColor(getResources().getColor(R.color.textLight));
                            break;
                        // Any status other than "1", "2" or "3" gets the same color as "2".
                        default:
                            holder.statusText.setTextColor(getResources().getColor(R.color.textPrimary));
                            break;
                    }
                }

                holder.statusText.setText(bean.getStatus_desc());
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the base's data list, so the adapter keeps no list of its own.
            return getDataListSize();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.relative_item_activity)
            RelativeLayout itemRelative;
            @BindView(R.id.image_item_activity)
            ImageView displayImage;
            @BindView(R.id.text_topic_name_item_activity_list)
            TextView nameText;
            @BindView(R.id.text_time_item_activity)
            TextView timeText;
            @BindView(R.id.text_address_item_activity)
            TextView addressText;
            @BindView(R.id.text_price_item_activity)
            TextView priceText;
            @BindView(R.id.text_activity_status)
            TextView statusText;

            public ViewHolder(View view) {
                super(view);
                // Resolves the annotated fields from the inflated item view; a missing id throws
                // here, when the holder is created.
                ButterKnife.bind(this, view);
            }
        }

    }
}
