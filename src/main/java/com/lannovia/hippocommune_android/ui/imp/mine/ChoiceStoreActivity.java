/*
 * Lets the user choose the store (project) a message is about. The caller hands over the stores
 * as the Parcelable list extra "addressList" and starts this screen for a result; a tap returns
 * RESULT_OK with the chosen ProjectsBean as the Parcelable extra "address".
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.ProjectsBean;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店
 */
public class ChoiceStoreActivity extends LoadingActivity {
    private TopLayout topLayout;
    private RecyclerView recyclerView;

    /**
     * Rows shown by StoreAdapter, which reads this field directly. initView makes sure it is not
     * null before the adapter is set.
     */
    private List<ProjectsBean> storeList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_text_list);
        topLayout = (TopLayout) findViewById(R.id.top_layout_activity_simple_text_list);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_activity_simple_text_list);
        initView();
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle("选择门店");

        // The extra is null when the caller passed no list. An empty list is used instead, so the
        // screen shows no rows rather than failing in getItemCount.
        storeList = getIntent().getParcelableArrayListExtra("addressList");
        if (storeList == null) {
            storeList = new ArrayList<>();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new StoreAdapter());
    }

    /**
     * Puts the chosen store into the result under "address" and hands that intent to finishWithOK.
     */
    private void onSelect(ProjectsBean bean) {
        Intent data = new Intent();
        data.putExtra("address", bean);
        finishWithOK(data);
    }

    /**
     * Has no data of its own: it indexes the activity's storeList, so the list and what the
     * adapter shows must stay in step.
     */
    class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself. The parent is
            // still passed so that the item layout's parameters apply.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_simple_text_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.tvName.setText(storeList.get(position).getProjects_title());
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time instead of being taken from bind time, so a
                    // tap still maps to the right store after rows move. NO_POSITION, met while a
                    // row is being removed or is not laid out yet, makes the tap do nothing.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onSelect(storeList.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return storeList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;

            ViewHolder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.text_item_simple_text_list);
            }
        }
    }
}
