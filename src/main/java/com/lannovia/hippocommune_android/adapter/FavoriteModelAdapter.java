/*
 * Shows favourite models in a RecyclerView where each row sits inside a SwipeDeleteFrameLayout.
 * Binding fills the image and title, a formatted line of house number, house type and area, and a
 * formatted price. It also wires three callbacks. A tap on the item area and a tap on the delete
 * area each report the holder's current adapter position to their own optional listener. The swipe
 * listener closes the previously remembered row when another row starts to open, using openItem as
 * state shared by all rows.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.lannovia.hippocommune_android.model.api.bean.mine.FavoriteModelRes;
import com.lannovia.hippocommune_android.view.SwipeDeleteFrameLayout;

import java.util.List;

public class FavoriteModelAdapter extends RecyclerView.Adapter<FavoriteModelAdapter.ViewHolder> {

    private Context context;
    private List<FavoriteModelRes.FavoriteModel> dataList;

    /**
     * The last row that began to open. It is replaced, never cleared, because onClose does
     * nothing, so it may still refer to a row that has since closed.
     */
    private SwipeDeleteFrameLayout openItem;
    private OnItemClickListener listener;

    public FavoriteModelAdapter(Context context, List<FavoriteModelRes.FavoriteModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_favorite_model, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        FavoriteModelRes.FavoriteModel data = dataList.get(position);
        Glide.with(context).load(data.getImgurl()).asBitmap().into(holder.ivDisplay);
        holder.tvModelName.setText(data.getProjects_title());
        // The string resource takes three format arguments in this order: house number, house type
        // code, area.
        holder.tvModelMessage.setText(context.getString(R.string.text_model_message_item_favorite_model,
                data.getHouse_number(), data.getHousetype_code(), data.getArea()));
        // The quarterly rental is the only format argument of the price string.
        holder.tvPrice.setText(context.getString(R.string.text_price_item_favorite_model, data.getQuarter_rental()));

        holder.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than taken from the bind, so it
                // matches the item's current place after insertions or removals. It can be
                // RecyclerView.NO_POSITION (-1) while a layout is pending.
                int position = holder.getAdapterPosition();
                if (onDeleteItemClickListener != null) {
                    onDeleteItemClickListener.onDeleteItemClick(position);
                }
            }
        });
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        // Set on every bind, replacing the listener from the row's previous item.
        holder.flSwipe.setSwipeLayoutListener(new SwipeDeleteFrameLayout.OnSwipeLayoutListener() {
            @Override
            public void onStartOpen(SwipeDeleteFrameLayout swipeDeleteLayout) {
                // Close the earlier row before remembering the new one, so starting a swipe on one
                // row shuts the row opened before it.
                if (openItem != null) {
                    openItem.close();
                }
                openItem = swipeDeleteLayout;
            }

            // The remaining swipe stages need no handling here.
            @Override
            public void onOpen(SwipeDeleteFrameLayout swipeDeleteLayout) {
            }

            @Override
            public void onStartClose(SwipeDeleteFrameLayout swipeDeleteLayout) {
            }

            @Override
            public void onClose(SwipeDeleteFrameLayout swipeDeleteLayout) {
            }

            @Override
            public void onDragging(SwipeDeleteFrameLayout swipeDeleteLayout) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Called with the row index when its delete area is tapped. The adapter itself does not remove
     * the item from dataList.
     */
    private OnDeleteItemClickListener onDeleteItemClickListener;

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener onDeleteItemClickListener) {
        this.onDeleteItemClickListener = onDeleteItemClickListener;
    }

    public interface OnDeleteItemClickListener {
        void onDeleteItemClick(int position);
    }

    /**
     * Separate from the delete listener; either may be left null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_item_favorite_model)
        RelativeLayout rlItem;
        @BindView(R.id.relative_delete_item_favorite_model)
        RelativeLayout rlDelete;
        @BindView(R.id.image_display_item_favorite_model)
        ImageView ivDisplay;
        @BindView(R.id.text_model_name_item_favorite_model)
        TextView tvModelName;
        @BindView(R.id.text_model_message_item_favorite_model)
        TextView tvModelMessage;
        @BindView(R.id.text_price_item_favorite_model)
        TextView tvPrice;
        @BindView(R.id.swipe_layout_delete_item_favorite_model)
        SwipeDeleteFrameLayout flSwipe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
