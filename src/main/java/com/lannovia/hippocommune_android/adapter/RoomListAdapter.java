/*
 * Shows a list of rooms in a RecyclerView that stays capped at maxCount rows until the user taps a
 * trailing toggle row. getItemCount and getItemViewType both read the showMore flag and the list
 * size, so each decides the rows in the same way. The toggle row's click flips that flag and
 * redraws the whole list. onCreateViewHolder inflates a holder for each view type, and
 * onBindViewHolder fills it. Room rows send their RoomMessage to the listener set through
 * setOnItemClickListener.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.ArrayList;

public class RoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<GetModelMessageRes.RoomMessage> dataList;
    /**
     * Number of rooms shown while collapsed. The toggle row exists only when the list holds more
     * rooms than this.
     */
    private int maxCount;

    /**
     * Shared by getItemCount, getItemViewType and the toggle click handlers; false means
     * collapsed.
     */
    private boolean showMore = false;

    /**
     * Read at bind time, so rows bound before a listener is set get no click handler until they
     * are bound again.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Returned by getItemViewType and tested in onCreateViewHolder; the two toggle types share one
     * layout and differ in text, icon and click effect.
     */
    private static final int CONTENT_ITEM = 0;
    private static final int SHOW_MORE_ITEM = 1;
    private static final int CLOSE_MORE_ITEM = 2;

    public RoomListAdapter(Context context, ArrayList<GetModelMessageRes.RoomMessage> dataList, int maxCount) {
        this.context = context;
        this.dataList = dataList;
        this.maxCount = maxCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CONTENT_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_room_list, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == SHOW_MORE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_expand_more, parent, false);
            return new ShowMoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_expand_more, parent, false);
            return new CloseMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // The position is used directly as a list index. That holds because content rows
            // always come before the single toggle row.
            final GetModelMessageRes.RoomMessage roomMessage = dataList.get(position);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.tvName.setText(roomMessage.getRoom_num());

            String area = roomMessage.getArea();
            // A null or empty area is shown as "0" inside the area format string.
            area = TextUtils.isEmpty(area) ? "0" : area;
            itemHolder.tvArea.setText(context.getString(R.string.symbol_area, area));

            String quarter_rental = roomMessage.getQuarter_rental();
            quarter_rental = TextUtils.isEmpty(quarter_rental) ? "0" : quarter_rental;
            itemHolder.tvPrice.setText(quarter_rental);

            // The status text is fixed and is the same for every room, whatever its data.
            itemHolder.tvStatus.setText("可预定");

            // hide the divider under the last room
            if (position == dataList.size() - 1) {
                itemHolder.tvDivider.setVisibility(View.GONE);
            } else {
                itemHolder.tvDivider.setVisibility(View.VISIBLE);
            }

            if (mOnItemClickListener != null) {
                itemHolder.itemLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(roomMessage);
                    }
                });
            }
        } else if (holder instanceof ShowMoreViewHolder) {
            ShowMoreViewHolder showMoreHolder = (ShowMoreViewHolder) holder;
            showMoreHolder.tvExpandMore.setText(R.string.text_more_room_message_activity_model_details);
            showMoreHolder.ivArrow.setImageResource(R.mipmap.expand_more);

            ViewGroup.LayoutParams layoutParams = showMoreHolder.llRoot.getLayoutParams();
            // The root height is set to DisplayUtils.convertPixel's result for 120, truncated to
            // int, on every bind, because recycled holders may carry other params.
            layoutParams.height = (int) DisplayUtils.convertPixel(context, 120.0F);
            showMoreHolder.llRoot.setLayoutParams(layoutParams);

            showMoreHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMore = true;
                    // A full refresh is used because the item count and the view type at the
                    // toggle position both change.
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof CloseMoreViewHolder) {
            CloseMoreViewHolder closeMoreHolder = (CloseMoreViewHolder) holder;
            closeMoreHolder.tvExpandMore.setText(R.string.text_collapse_more_activity_model_details);
            closeMoreHolder.ivArrow.setImageResource(R.mipmap.collapse_more);

            ViewGroup.LayoutParams layoutParams = closeMoreHolder.llRoot.getLayoutParams();
            layoutParams.height = (int) DisplayUtils.convertPixel(context, 120.0F);
            closeMoreHolder.llRoot.setLayoutParams(layoutParams);

            closeMoreHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMore = false;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int size = dataList.size();
        // Example: with 5 rooms and maxCount 3, 5 < 4 is false, so there are 4 rows while
        // collapsed and 6 while expanded. With 3 rooms, 3 < 4 holds and all 3 are shown with no
        // toggle.
        if (size < maxCount + 1) {
            return size;
        } else {
            // one extra row for the expand/collapse toggle
            return (showMore ? dataList.size() : maxCount) + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 rooms and maxCount 3, position 3 is SHOW_MORE while collapsed, and
        // position 5 is CLOSE_MORE while expanded. With maxCount or fewer rooms, every position is
        // below maxCount, so all rows are content.
        if (showMore) {
            return position >= dataList.size() ? CLOSE_MORE_ITEM : CONTENT_ITEM;
        } else {
            return position >= maxCount ? SHOW_MORE_ITEM : CONTENT_ITEM;
        }
    }

    /**
     * Holds one room row. Its fields are package-visible so the binding class can assign them.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_item_room)
        LinearLayout itemLinear;
        @BindView(R.id.text_name_item_room_list)
        TextView tvName;
        @BindView(R.id.text_direction_item_room_list)
        TextView tvDirection;
        @BindView(R.id.text_area_item_room_list)
        TextView tvArea;
        @BindView(R.id.text_status_item_room_list)
        TextView tvStatus;
        @BindView(R.id.text_price_item_room_list)
        TextView tvPrice;
        @BindView(R.id.text_divider_item_room_list)
        TextView tvDivider;

        ItemViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the inflated row; the fields stay null until this
            // call.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the toggle row shown while collapsed; tapping it expands the list.
     */
    class ShowMoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_root_view_expand_more)
        LinearLayout llRoot;
        @BindView(R.id.text_more_view_expand_more)
        TextView tvExpandMore;
        @BindView(R.id.image_more_view_expand_more)
        ImageView ivArrow;

        ShowMoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has the same fields and layout ids as ShowMoreViewHolder, but it is bound as the row that
     * collapses the list again.
     */
    class CloseMoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_root_view_expand_more)
        LinearLayout llRoot;
        @BindView(R.id.text_more_view_expand_more)
        TextView tvExpandMore;
        @BindView(R.id.image_more_view_expand_more)
        ImageView ivArrow;

        CloseMoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the RoomMessage captured when the row was bound, not looked up again at click
     * time.
     */
    public interface OnItemClickListener {
        void onItemClick(@NonNull GetModelMessageRes.RoomMessage roomMessage);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
