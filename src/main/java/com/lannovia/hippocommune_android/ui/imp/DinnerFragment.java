/*
 * Shows today's dinner menu as a read-only goods list. onCreateView binds the views, creates the
 * presenter and the list, then asks for the menu of the current date. The presenter answers with
 * onUpdateDinner, which fills the tip text and refills the list in place. Item clicks are passed
 * to the host activity, which must implement IShoppingCardView, and the loading calls need a
 * LoadingActivity host.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.GoodsListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.presenter.imp.DinnerPresenter;
import com.lannovia.hippocommune_android.ui.IDinnerView;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 晚点 - 当天的晚餐菜单，只供查看（不能购买），点击菜品显示详情弹窗
 */
public class DinnerFragment extends BaseFragment implements IDinnerView {

    private RelativeLayout rootRelative;
    private TextView tipsText;  // 温馨提示
    private RecyclerView dinnerRecycler;

    private DinnerPresenter presenter;
    private List<Goods> mDataList;
    private GoodsListAdapter mAdapter;

    public static DinnerFragment newInstance(FetchAddress addressBean) {
        DinnerFragment fragment = new DinnerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("address", addressBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 最新的地址。晚餐菜单按日期提供，与地址无关，所以只保存地址
     */
    public void refreshAddress(@NonNull FetchAddress addressBean) {
        // Relies on the arguments Bundle set by newInstance being present.
        getArguments().putParcelable("address", addressBean);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dinner, container, false);
        rootRelative = (RelativeLayout) rootView.findViewById(R.id.relative_root_fragment_dinner);
        tipsText = (TextView) rootView.findViewById(R.id.text_tips_fragment_dinner);
        dinnerRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_fragment_dinner);
        presenter = new DinnerPresenter(this);
        // The list and adapter must exist before the request, because the answer writes into
        // mDataList and notifies mAdapter.
        initList();
        // Locale.CHINA fixes the digits of the date string whatever the device language is. The
        // presenter receives year, month and day as four, two and two digits joined by hyphens.
        presenter.getDinner(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        return rootView;
    }

    private void initList() {
        mDataList = new ArrayList<>();
        mAdapter = new GoodsListAdapter(getContext(), mDataList, new GoodsListAdapter.OnOperationListener() {
            @Override
            public void onItemAmountChanged(int position, int type, int amount, View view, int[] location, int oldAmount) {
                // 晚餐不能购买，没有数量变化
            }

            @Override
            public void onItemClickListener(int position) {
                // Guards against a position outside the current list, such as a negative one,
                // before reading it.
                if (position < 0 || position >= mDataList.size()) {
                    return;
                }
                // The goods category id is passed as the dialog tag.
                Goods goods = mDataList.get(position);
                ((IShoppingCardView) getActivity()).showDetailsDialog(goods, goods.getCateid());
            }
        });
        // The adapter type is the one the shop lists use; here it is told the goods cannot be
        // bought.
        mAdapter.setCanBuy(false);
        dinnerRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dinnerRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onUpdateDinner(@NonNull List<Goods> goodsList, String description) {
        tipsText.setText(description);
        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // same list object.
        mDataList.clear();
        mDataList.addAll(goodsList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the page's layout size while the host activity shows its indicator; the
        // cast requires a LoadingActivity host.
        rootRelative.setVisibility(View.INVISIBLE);
        ((LoadingActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        rootRelative.setVisibility(View.VISIBLE);
        ((LoadingActivity) getActivity()).closeLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The detach is guarded in case onCreateView never made the presenter.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
