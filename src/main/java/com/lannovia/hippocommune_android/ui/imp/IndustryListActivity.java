/*
 * Lists industries and returns the one the user taps to the caller, as industryCode and
 * industryName in a RESULT_OK intent. The presenter loads the list on every onResume and delivers
 * it through onUpdateIndustryList. When the isNeedCommit extra is true, a tap first asks the
 * presenter to save the choice for the user, and the result is returned only from
 * onSetUserIndustrySuccess. Otherwise the tap returns the choice at once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;
import com.lannovia.hippocommune_android.presenter.imp.IndustryListPresenter;
import com.lannovia.hippocommune_android.ui.IIndustryListView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class IndustryListActivity extends LoadingActivity implements IIndustryListView {

    @BindView(R.id.top_layout_activity_industry_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_industry_list)
    RecyclerView rcIndustryList;

    private IndustryListPresenter presenter;
    private List<AppointmentInitRes.AppointmentInit.Industry> industryList;
    private IndustryAdapter adapter;
    /**
     * Read once from the launch intent; an absent extra gives false, so taps return the choice
     * without saving it.
     */
    private boolean isNeedCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_list);
        ButterKnife.bind(this);

        isNeedCommit = getIntent().getBooleanExtra("isNeedCommit", false);
        presenter = new IndustryListPresenter(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refreshes the list each time the screen comes back to the front, not
        // only on first creation.
        presenter.getIndustryList();
    }

    private void initView() {
        initTopLayout();
        initIndustryList();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_industry_list);
    }

    private void initIndustryList() {
        industryList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcIndustryList.setLayoutManager(layoutManager);

        // The adapter keeps a reference to this same list, so later updates must change
        // industryList in place rather than replace it.
        adapter = new IndustryAdapter(this, industryList);
        rcIndustryList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the row's adapter index at click time, passed from the holder.
                AppointmentInitRes.AppointmentInit.Industry industry = industryList.get(position);
                String industryCode = industry.getCode();
                String industryName = industry.getTitle();

                if (isNeedCommit) {
                    presenter.setUserIndustry(industryCode, industryName);
                } else {
                    onResult(industryCode, industryName);
                }
            }
        });
    }

    /**
     * Ends the screen; a caller that used startActivityForResult reads the two extras from data.
     */
    private void onResult(@NonNull String industryCode, @NonNull String industryName) {
        Intent data = new Intent();
        data.putExtra("industryCode", industryCode);
        data.putExtra("industryName", industryName);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onUpdateIndustryList(@NonNull List<AppointmentInitRes.AppointmentInit.Industry> list) {
        // Clearing and refilling in place keeps the list instance the adapter reads;
        // notifyDataSetChanged then rebinds every row.
        industryList.clear();
        industryList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUserIndustrySuccess(@NonNull String industryCode, @NonNull String industryName) {
        onResult(industryCode, industryName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this view from the presenter created in onCreate.
        presenter.detachView(this);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.ViewHolder> {
        private Context context;
        private List<AppointmentInitRes.AppointmentInit.Industry> dataList;
        private OnItemClickListener onItemClickListener;

        IndustryAdapter(Context context, List<AppointmentInitRes.AppointmentInit.Industry> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_industry_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tvName.setText(dataList.get(position).getTitle());

            // The listener is read at bind time, so a row bound before setOnItemClickListener is
            // called gets no click handler until it is bound again.
            if (onItemClickListener != null) {
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time rather than the captured
                        // position, because rows can shift after binding and leave the bound index
                        // stale.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            onItemClickListener.onItemClick(adapterPosition);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_name_item_industry_list)
            TextView tvName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }
}
