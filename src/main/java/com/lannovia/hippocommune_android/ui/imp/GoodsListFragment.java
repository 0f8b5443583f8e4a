/*
 * Shows a scrolling list of goods for the project, type and category stored in the fragment
 * arguments, and sends item events to a host that is either the parent fragment or, if there is
 * none, the activity. onCreateView asks the GoodsListPresenter for the first page. The presenter's
 * results arrive in onRefreshData, which replaces the list, or in onUpdateData, which appends to
 * it, and mLastID is the cursor for the next page. When the parent is a search page, amounts from
 * that page's shared selection map are copied onto matching goods, and each matched entry is
 * removed from the map.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.GoodsListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.presenter.imp.GoodsListPresenter;
import com.lannovia.hippocommune_android.ui.IAdjustFragmentView;
import com.lannovia.hippocommune_android.ui.IGoodsListView;
import com.lannovia.hippocommune_android.ui.IGoodsView;
import com.lannovia.hippocommune_android.ui.ISearchMarketView;
import com.lannovia.hippocommune_android.ui.IShoppingAnimView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsListFragment extends SimpleListFragment<Goods> implements IGoodsListView {
    private GoodsListPresenter presenter;

    /**
     * Set only in onAttach, and only when the parent fragment is an ISearchMarketView; otherwise
     * it stays null and no amounts are merged. Entries are removed as they are applied, so what
     * remains in the map is the selected goods not yet shown here.
     */
    private Map<String, Goods> mSearchSelectMap;


    // 获取商品所属商城
    public String getProjectID() {
        // The keys read here and in the two getters below are the ones written in newInstance.
        return getArguments().getString("projectID");
    }

    // 商品所属类型
    public String getType() {
        return getArguments().getString("type");
    }

    // 商品所属分类ID
    public String getCategoryID() {
        return getArguments().getString("categoryID");
    }

    private static final String TAG = "GoodsListFragment";


    @Override
    public boolean setRefreshing() {
        return false;
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected int getNoMoreDataDescription() {
        return R.string.description_no_more_data_item_goods_order_list;
    }

    @Override
    protected int getEmptyDescription() {
        // The constant is on the left of equals, so a null type gives false and the general goods
        // message is used.
        return "4".equals(getType()) ?
                R.string.description_breakfast_list_empty_fragment_goods_list :
                R.string.description_goods_list_empty_fragment_goods_list;
    }

    @Override
    protected boolean isSwipeEnable() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // 判断Fragment所属的Activity，或者是其父Fragment是否实现了IShoppingAnimView接口
        Fragment parent = getParentFragment();
        // Whichever host is checked here is the one later cast to IShoppingAnimView in
        // updateTotalCount and the adapter listener. If there is a parent fragment, that parent
        // must implement the interface and the activity is not checked.
        if (parent != null) {
            if (!(parent instanceof IShoppingAnimView)) {
                throw new RuntimeException("parent fragment must impl IShoppingAnimView");
            }
        } else {
            if (!(getActivity() instanceof IShoppingAnimView)) {
                throw new RuntimeException("Activity must impl IShoppingAnimView");
            }
        }

        // 判断是否是在搜索页展示
        Fragment searchParent = getParentFragment();
        // The instanceof test is already false for null, so the parent's interface alone decides
        // whether search amounts are merged.
        if ((searchParent != null) && (searchParent instanceof ISearchMarketView)) {
            mSearchSelectMap = ((ISearchMarketView) searchParent).getSearchSelectMap();
        }
    }

    public static GoodsListFragment newInstance(String projectID, String type, String categoryID) {
        GoodsListFragment fragment = new GoodsListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("projectID", projectID);
        bundle.putString("type", type);
        bundle.putString("categoryID", categoryID);
        fragment.setArguments(bundle);

        // The presenter and list are set here; a fragment recreated by the system from its
        // arguments alone gets both in getRefreshData instead.
        fragment.presenter = new GoodsListPresenter(fragment);

        fragment.mDataList = new ArrayList<>();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 首次调用，触发一次网络请求
        getRefreshData();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public List<Goods> getDataList() {
        return mDataList;
    }

    /**
     * Applies the search amounts to goods already loaded. For example, with map {A:3, B:1} and a
     * list holding only A, A gets amount 3 and only B is left in the map.
     */
    public void updateSearchSelectData() {
        // 只有是在搜索页展示的时候，才会显示搜索页传递过来的数量
        if (mSearchSelectMap != null) {
            for (Goods goods : mDataList) {
                String goodsID = goods.getId();
                Goods searchGoods = mSearchSelectMap.get(goodsID);
                if (searchGoods != null) {
                    goods.setAmount(searchGoods.getAmount());
                    // 从Map中移除数据，Map中剩余的数据即是当前页面没有展示的部分
                    mSearchSelectMap.remove(goodsID);
                }
            }
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshData(@NonNull List<Goods> list, String lastID) {
        // Clearing first makes a refresh replace the list instead of adding a duplicate first
        // page.
        mDataList.clear();

        // 获得商品缓存数据，如果不为空，则表示需要更新显示的数量
        if (mSearchSelectMap != null) {
            for (Goods goods : list) {
                String goodsID = goods.getId();
                Goods searchGoods = mSearchSelectMap.get(goodsID);
                if (searchGoods != null) {
                    goods.setAmount(searchGoods.getAmount());
                    // 从Map中移除数据，Map中剩余的数据即是当前页面没有展示的部分
                    mSearchSelectMap.remove(goodsID);
                }
            }
        }

        mDataList.addAll(list);
        // This cursor is what getLoadMoreData passes, so the next request continues from the end
        // of this page.
        mLastID = lastID;

        // Tells the host to recount its cart totals now that the amounts in the list may have
        // changed.
        updateTotalCount();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<Goods> list, String lastID) {
        // 获得商品缓存数据，如果不为空，则表示需要更新显示的数量
        if (mSearchSelectMap != null) {
            for (Goods goods : list) {
                String goodsID = goods.getId();
                Goods searchGoods = mSearchSelectMap.get(goodsID);
                if (searchGoods != null) {
                    goods.setAmount(searchGoods.getAmount());
                    // 从Map中移除数据，Map中剩余的数据即是当前页面没有展示的部分
                    mSearchSelectMap.remove(goodsID);
                }
            }
        }

        // Unlike onRefreshData, the new page is appended and nothing is cleared.
        mDataList.addAll(list);
        mLastID = lastID;

        updateTotalCount();

        mAdapter.notifyDataSetChanged();

        // Ends the load-more indicator that was started for this page.
        swipeRecycler.stopLoadingMore();
    }

    @Override
    public void onComplete() {
        super.onComplete();

        // 调整Fragment的高度
        Fragment parent = getParentFragment();
        // Once loading completes, a parent that implements IAdjustFragmentView is asked to resize
        // the fragment to fit the new list.
        if ((parent != null) && (parent instanceof IAdjustFragmentView)) {
            ((IAdjustFragmentView) parent).adjustFragmentHeight();
        }
    }

    @Override
    public void onUpdateDescription(String body) {
        Fragment parent = getParentFragment();
        // The host is cast to IGoodsView without any check, and onAttach does not verify it, so
        // the host must implement this interface or a ClassCastException is thrown.
        IGoodsView iGoodsView = (parent != null) ?
                (IGoodsView) parent :
                (IGoodsView) getActivity();
        iGoodsView.onUpdateDescription(body);
    }

    // 更新购物车小球数字及底部信息
    private void updateTotalCount() {
        Fragment parent = getParentFragment();
        IShoppingAnimView animView = (parent != null) ? (IShoppingAnimView) parent : (IShoppingAnimView) getActivity();
        animView.onUpdateTotalCard();
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The adapter holds the same mDataList object, so changes made through clear and addAll
        // show up after notifyDataSetChanged.
        return (A) new GoodsListAdapter(getContext(), mDataList, new GoodsListAdapter.OnOperationListener() {

            @Override
            public void onItemAmountChanged(int position, int amount, int action, View view, int[] location, int type) {
                // The position is an index into mDataList, so it is only valid while the adapter
                // and the list agree in size.
                Goods item = mDataList.get(position);

                // 判断当前Fragment所属的Activity，或者是父Fragment是否实现了IShoppingAnimView接口
                Fragment parent = getParentFragment();
                IShoppingAnimView animView = (parent != null) ? (IShoppingAnimView) parent : (IShoppingAnimView) getActivity();
                animView.onItemAmountChanged(item, amount, action, view, location, type);

            }

            @Override
            public void onItemClickListener(int position) {
                Goods goods = mDataList.get(position);

                Fragment parent = getParentFragment();
                IShoppingAnimView animView = (parent != null) ? (IShoppingAnimView) parent : (IShoppingAnimView) getActivity();
                animView.showDetailsDialog(goods, getCategoryID());
            }
        });
    }

    @Override
    protected void getRefreshData() {
        // These null checks let this method run safely on every view creation: later calls reuse
        // the same presenter and list instead of replacing them.
        if (presenter == null) {
            presenter = new GoodsListPresenter(this);
        }
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // A null lastID requests the first page, and the answer comes back through onRefreshData.
        presenter.getGoodsList(getProjectID(), getType(), getCategoryID(), null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getGoodsList(getProjectID(), getType(), getCategoryID(), mLastID);
    }

    public void updateView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment from the presenter that was set in newInstance or getRefreshData.
        presenter.detachView(this);
    }

}
