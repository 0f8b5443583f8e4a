/*
 * Shows a paged, pull-to-refresh list of ReserveRecord items from
 * MyReservePresenter.myDepositListNo, displayed by UnPaidAdapter, with a pay action on each row.
 * Paging uses the same cursor pattern as the other lists: null on refresh, the stored lastID on
 * load-more, with results arriving through the IListView callbacks. A pay tap sends the row's
 * stored fields to ReservePresenter.commitReserveForm. The returned order then arrives in
 * reserveSuccess, which either opens an OfflineDialog that leads to UploadCredentialsActivity or
 * goes straight to PayActivity.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.ReserveRecord;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveRes;
import com.lannovia.hippocommune_android.presenter.imp.MyReservePresenter;
import com.lannovia.hippocommune_android.presenter.imp.ReservePresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.IReserveView;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.UploadCredentialsActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.mine.adapter.UnPaidAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;

import java.util.ArrayList;
import java.util.List;

public class UnPaidFragment extends BaseFragment implements IListView<ReserveRecord>, IReserveView {

    @BindView(R.id.recycler_fragment_list)
    SwipeRecyclerView recyclerUnPaid;

    private List<ReserveRecord> mList;
    private UnPaidAdapter unPaidAdapter;
    private String lastID;

    private MyReservePresenter presenter;
    private ReservePresenter reservePresenter;
    /**
     * Created on the first offline-pay result and reused for later ones.
     */
    private OfflineDialog offlineDialog;

    public UnPaidFragment() {
        mList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);

        presenter = new MyReservePresenter(this);
        // A second presenter takes this fragment as its IReserveView, so order results come back
        // through reserveSuccess.
        reservePresenter = new ReservePresenter(this);

        initView();

        return view;
    }

    private void initView() {
        recyclerUnPaid.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerUnPaid.getRecyclerView().setLayoutManager(layoutManager);

        unPaidAdapter = new UnPaidAdapter(getActivity(), mList);
        recyclerUnPaid.setAdapter(unPaidAdapter);

        recyclerUnPaid.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                presenter.myDepositListNo(null);
            }

            @Override
            public void onLoadMore() {
                presenter.myDepositListNo(lastID);
            }
        });

        recyclerUnPaid.setRefreshing(true);

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_list, null, false);
        TextView text = emptyView.findViewById(R.id.text_description_view_empty_list);
        text.setText(R.string.text_blank_hint_activity_my_reserve);
        recyclerUnPaid.setEmptyView(emptyView);

        // Resubmits six fields copied from the tapped record, as they are, with nothing checked
        // here.
        unPaidAdapter.setOnPayClickListener(new UnPaidAdapter.OnPayClick() {
            @Override
            public void onPayClick(ReserveRecord reserveRecord) {
                reservePresenter.commitReserveForm(reserveRecord.getRooms_id(), reserveRecord.getUname(),
                        reserveRecord.getSex(), reserveRecord.getPhone(), reserveRecord.getIn_date(),
                        reserveRecord.getIndustry());
            }
        });
    }

    @Override
    public void onRefreshData(@NonNull List<ReserveRecord> dataList, String lastID) {
        this.lastID = lastID;
        // Replaces the rows in place, keeping the same list instance the adapter was given.
        this.mList.clear();
        this.mList.addAll(dataList);
        unPaidAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ReserveRecord> dataList, String lastID) {
        this.lastID = lastID;
        // Example: 10 rows plus a page of 8 gives 18 rows, with lastID now the cursor returned
        // with those 8.
        this.mList.addAll(dataList);
        unPaidAdapter.notifyDataSetChanged();
        recyclerUnPaid.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        recyclerUnPaid.stopLoadingMore();
        recyclerUnPaid.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        if (recyclerUnPaid.getSwipeRefreshLayout().isRefreshing()) {
            // Resets only the refresh spinner and only when it is showing.
            recyclerUnPaid.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    @Override
    public void reserveSuccess(@NonNull ReserveRes.Reserve result) {
        // final because the dialog's click listener captures it; it gathers the order's
        // identifiers, payment flag, bank details and image fields so the upload screen receives
        // them as a single "Reserve" extra.
        final CredentialsInfo info = new CredentialsInfo();
        info.setO_sn(result.getO_sn());
        info.setDeposit(result.getDeposit());
        info.setOfflinepay(result.getOfflinepay());
        info.setBankname(result.getBankname());
        info.setOpenbank(result.getOpenbank());
        info.setZfbpic(result.getZfbpic());
        info.setWxpic(result.getWxpic());
        info.setYhpic(result.getYhpic());
        info.setBankcode(result.getBankcode());
        info.setNote(result.getNote());

        // "1".equals also handles a null offlinepay, which falls into the else branch and opens
        // PayActivity.
        if ("1".equals(result.getOfflinepay())) {
            if (offlineDialog == null) {
                offlineDialog = new OfflineDialog(getActivity());
            }
            // The listener is set again on every call, so confirming a reused dialog always
            // uploads this result's info and not an earlier one.
            offlineDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 跳转凭证上传页面
                    startActivity(new Intent(getActivity(), UploadCredentialsActivity.class)
                            .putExtra("Reserve", info));
                }
            });
            offlineDialog.show(info);
        } else {
            // 跳转支付页面
            Intent intent = new Intent(getActivity(), PayActivity.class);
            // The deposit is sent as both total and earnest, the order number comes from o_sn, and
            // orderType is always the constant "1".
            intent.putExtra("total", result.getDeposit());
            intent.putExtra("earnest", result.getDeposit());
            intent.putExtra("orderNumber", result.getO_sn());
            intent.putExtra("orderType", "1");
            startActivity(intent);
        }
    }

    /**
     * Required by IReserveView; it has no body here.
     */
    @Override
    public void initForm(@NonNull ReserveInitRes.ReserveInit result) {
    }
}
