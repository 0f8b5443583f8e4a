/*
 * Shows the cotenants of one order, given by the "orderID" intent extra, in a vertical list and
 * lets the user add or delete them. SimpleListActivity drives loading: a refresh asks
 * CotenantPresenter for the whole list, and load-more reports no more data at once, so there is no
 * paging. A long press on a row records its position in deletePosition and shows DeletePop; its
 * delete button opens a confirm dialog that sends that position, the order id and the row's l_id
 * to the presenter, which answers through onDeleteCotenantSuccess. The add menu opens
 * AddCotenantActivity, and a RESULT_OK return refreshes the list.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.Cotenant;
import com.lannovia.hippocommune_android.presenter.imp.CotenantPresenter;
import com.lannovia.hippocommune_android.ui.ICotenantView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.GlideRoundTransform;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.DeletePop;

/**
 * 合租人
 */

public class CotenantActivity extends SimpleListActivity<Cotenant> implements ICotenantView {

    /**
     * Created in initPresenter and detached in onDestroy.
     */
    private CotenantPresenter presenter;
    private String mOrderID;
    private DeletePop deletePop;
    /**
     * Written on a long press and read when the delete is confirmed, so it always holds the last
     * row long-pressed.
     */
    private int deletePosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the id is ready when the base class starts its first load.
        mOrderID = getIntent().getStringExtra("orderID");
        if (TextUtils.isEmpty(mOrderID)) {
            MakeToast.create(this, R.string.toast_intent_error);
            finish();
        }
        // Built before super.onCreate, so the pop exists before any row can be long-pressed.
        deletePop = new DeletePop(this, new DeletePop.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                AlertDialog.Builder builder = new AlertDialog.Builder(CotenantActivity.this);
                builder.setTitle("确认删除？");
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position goes to the presenter and comes back in
                        // onDeleteCotenantSuccess, so the list removes the same index that was
                        // sent.
                        presenter.deleteCotenant(deletePosition, mOrderID, mDataList.get(deletePosition).getL_id());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                // The pop closes as soon as the dialog shows; only the dialog's confirm button
                // starts the delete.
                deletePop.dismiss();
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        this.presenter = new CotenantPresenter(this);
    }

    @Override
    protected void getRefreshData() {
        // A screen opened without an order id is finishing, so it asks for nothing.
        if (TextUtils.isEmpty(mOrderID)) return;
        presenter.getCotenantMessageList(mOrderID);
    }

    @Override
    protected void getLoadMoreData() {
        // All cotenants arrive in one refresh, so load-more ends at once.
        onNoMoreData();
    }

    @Override
    public void initTopLayoutMenu(TopLayout topLayout) {
        topLayout.setMenuImage(R.mipmap.add_cotenant, 41, 41, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CotenantActivity.this, AddCotenantActivity.class);
                intent.putExtra("orderID", mOrderID);
                // Request code 0 is not checked in onActivityResult; only the result code matters.
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        return (A) new CotenantAdapter();
    }

    @Override
    public void onDeleteCotenantSuccess(int position) {
        // The size check ignores a position that no longer exists, e.g. index 3 on a list that now
        // holds 3 items.
        if (mDataList.size() > position) {
            mDataList.remove(position);
            // A full data change rather than an item removal, so every row rebinds and the
            // first-row margin moves to the new first row.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        showSwipeRefreshing();
    }

    @Override
    public void closeLoading() {
        closeSwipeRefreshing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from the add screen reloads the full list; a cancel leaves it as it is.
        if (resultCode == RESULT_OK) {
            getRefreshData();
        }
    }

    //=================================RecyclerAdapter=================================================

    private class CotenantAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CotenantActivity.this)
                    .inflate(R.layout.item_cotenant, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            // A null item leaves the recycled row showing whatever it was last bound to.
            Cotenant cotenant = getObjectAtPosition(position);
            if (null != cotenant) {

                Glide.with(CotenantActivity.this)
                        .load(cotenant.getAvatar())
                        .asBitmap()
                        .placeholder(R.mipmap.personal_head_default)
                        .transform(new GlideRoundTransform(CotenantActivity.this, holder.headImage.getId()))
                        .into(holder.headImage);
                holder.descriptionText.setText(cotenant.getTitle());
                holder.nameText.setText(cotenant.getNickname());
                holder.phoneText.setText(cotenant.getMobile());
                // Margins in dp are converted to pixels: the first row gets 21dp on top, others
                // 15dp, with 15dp at the sides and none at the bottom; at a density of 2 that is
                // 42px and 30px.
                int firstTopPadding = DisplayUtils.dip2px(CotenantActivity.this, 21);
                int padding = DisplayUtils.dip2px(CotenantActivity.this, 15);
                // Both branches set margins, because a recycled holder can move between first and
                // later positions and must not keep its old margin.
                if (position == 0) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)holder.rootRelative.getLayoutParams();
                    layoutParams.setMargins(padding, firstTopPadding, padding, 0);
                    holder.rootRelative.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)holder.rootRelative.getLayoutParams();
                    layoutParams.setMargins(padding, padding, padding, 0);
                    holder.rootRelative.setLayoutParams(layoutParams);
                }

                holder.rootRelative.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // getAdapterPosition gives the row's place at press time, which can differ
                        // from the position captured when it was bound.
                        deletePosition = holder.getAdapterPosition();
                        deletePop.showPop();
                        // Returning true consumes the long press so no click follows it.
                        return true;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return getDataListSize();
        }

    }

    /**
     * Fields are filled by ButterKnife.bind from item_cotenant ids; they are package-private so
     * the binding class can write them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_root_item_cotenant)
        RelativeLayout rootRelative;
        @BindView(R.id.image_head_image_item_cotenant)
        ImageView headImage;
        @BindView(R.id.text_description_item_cotenant)
        TextView descriptionText;
        @BindView(R.id.text_name_item_cotenant)
        TextView nameText;
        @BindView(R.id.text_phone_item_cotenant)
        TextView phoneText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    //=================================Property=================================================

    @Override
    protected int getEmptyDescription() {
        // Text shown when the list is empty.
        return R.string.text_message_no_more_data;
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    protected int getTopLayoutTitleRes() {
        return R.string.text_title_activity_cotenant;
    }


}
