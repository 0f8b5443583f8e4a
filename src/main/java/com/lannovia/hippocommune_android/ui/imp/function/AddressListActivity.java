/*
 * Shows the addresses passed in the intent under "addressList" and returns the tapped one.
 * initView copies the extra into dataList and builds AddressListAdapter over that same list, with
 * one row per room number. A tap puts the chosen Address in the result under "address", sets
 * RESULT_OK and closes the screen.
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
import com.lannovia.hippocommune_android.model.api.bean.function.Address;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends LoadingActivity {


    @BindView(R.id.top_layout_activity_address_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_address_list)
    RecyclerView addressRecycler;

    /**
     * The same instance is handed to the adapter, so a clicked position indexes the list the row
     * came from.
     */
    private ArrayList<Address> dataList;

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

        Intent intent = getIntent();
        List<Address> list = intent.getParcelableArrayListExtra("addressList");
        // The missing-or-empty check runs only when PandaApp.isDev() is true.
        if (PandaApp.isDev() && (list == null || list.size() <= 0)) {
            throw new AssertionError("get intent error, addressList is empty");
        }

        dataList.addAll(list);

        AddressListAdapter adapter = new AddressListAdapter(this, dataList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent1 = new Intent();
                // The cast selects the Parcelable overload of putExtra, and the receiver reads the
                // value under "address".
                intent1.putExtra("address", (Parcelable) dataList.get(position));
                // The result is set before closing, so it is attached when the activity finishes.
                setResult(RESULT_OK, intent1);
                onBackPressed();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        addressRecycler.setLayoutManager(manager);
        addressRecycler.setAdapter(adapter);
    }

    /**
     * Reports the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
        private Context context;
        private List<Address> dataList;
        private OnItemClickListener onItemClickListener;

        AddressListAdapter(Context context, List<Address> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows reuse the item_industry_list layout and show only its name TextView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_industry_list, parent, false);
            ViewHolder holder = new ViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Only the room number is shown for each Address.
            holder.tvName.setText(dataList.get(position).getRoom_num());

            // Click handlers are attached only while binding, so the listener must be set before
            // rows are bound. Rows bound earlier get no handler.
            if (onItemClickListener != null) {
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time rather than captured at bind
                        // time, so a recycled holder still reports its current row.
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
