/*
 * Lets the user choose one room from a list passed in by the caller, and returns that choice as
 * the activity result. The caller supplies an ArrayList of BillInit under the extra "roomList".
 * initView copies it into dataList and shows each room's number in a RecyclerView row. A tap on a
 * row reports that row's position to the listener. The listener puts the matching BillInit under
 * "room", sets RESULT_OK and leaves the screen.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.function.BillInit;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveBillRoomListActivity extends LoadingActivity {
    @BindView(R.id.top_layout_activity_address_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_address_list)
    RecyclerView addressRecycler;

    /**
     * Shared by the click listener and the adapter, so a position reported by the adapter indexes
     * the same list.
     */
    private ArrayList<BillInit> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topLayout.init(this);
        dataList = new ArrayList<>();
        // Callers must store a parcelable ArrayList under the key "roomList".
        List<BillInit> roomList = getIntent().getParcelableArrayListExtra("roomList");
        // The emptiness check runs only when PandaApp.isDev() returns true; then an absent or
        // empty list stops the screen with an AssertionError.
        if (PandaApp.isDev() && (roomList == null || roomList.size() <= 0)) {
            throw new AssertionError("get intent error, roomList is empty");
        }
        dataList.addAll(roomList);

        RoomListAdapter adapter = new RoomListAdapter(this, dataList);
        // Must be set before setAdapter, because rows read the listener when they are bound; set
        // later, rows already bound would have no click handler.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The caller reads the chosen room from the "room" extra; for example, tapping the
                // third row sends dataList.get(2).
                intent.putExtra("room", (Parcelable) dataList.get(position));
                setResult(RESULT_OK, intent);
                // setResult comes first, so the result is in place when the screen closes.
                onBackPressed();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        addressRecycler.setLayoutManager(manager);
        addressRecycler.setAdapter(adapter);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Inflates one row per room and writes getRoom_num into its text view; clicks are passed on as
     * adapter positions.
     */
    class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.ViewHolder> {

        private List<BillInit> dataList;
        private OnItemClickListener onItemClickListener;
        private Context context;

        RoomListAdapter(Context context, List<BillInit> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_industry_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.tvName.setText(dataList.get(position).getRoom_num());
            // A click handler is attached only if a listener was already set when the row was
            // bound.
            if (onItemClickListener != null) {
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition is read at click time rather than capturing position,
                        // so the reported index follows the row's current place in the list.
                        onItemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Holds the row's name text view, which ButterKnife injects from the item view.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_name_item_industry_list)
            TextView tvName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
