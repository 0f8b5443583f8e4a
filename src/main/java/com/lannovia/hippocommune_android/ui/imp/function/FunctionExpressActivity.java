/*
 * Shows a paged list of express entries in a swipe-refresh list, and a tap on an entry opens
 * WebActivity with that entry's url. Pull-to-refresh and load-more both go through loadData to the
 * presenter. The presenter answers through the IListView callbacks, which replace or extend
 * dataBeanList and adjust page.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.ExpressAdapter;
import com.lannovia.hippocommune_android.model.api.bean.function.ExpressRes;
import com.lannovia.hippocommune_android.presenter.imp.ExpressPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class FunctionExpressActivity extends BaseActivity implements IListView<ExpressRes.DataBean> {
    @BindView(R.id.top_layout_activity_function_express)
    TopLayout topLayout;
    @BindView(R.id.recycler_express)
    SwipeRecyclerView recyclerExpress;

    private ExpressAdapter expressAdapter;
    private List<ExpressRes.DataBean> dataBeanList;
    /**
     * The page number is 1-based. A refresh resets it to 1 and a load-more page moves it forward by
     * one once it arrives.
     */
    private int page = 1;
    /**
     * Created in onCreate with this activity as its view, before initView sets the load listener
     * that calls it.
     */
    private ExpressPresenter expressPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_express);
        ButterKnife.bind(this);
        expressPresenter = new ExpressPresenter(this);
        initView();
    }

    /**
     * Every load passes through here. The results come back through onRefreshData, onUpdateData,
     * onNoMoreData and onComplete.
     */
    private void loadData(int page) {
        expressPresenter.express(page);
    }


    private void initView() {
        initTopLayout();
        recyclerExpress.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        //进行列表
        dataBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerExpress.getRecyclerView().setLayoutManager(linearLayoutManager);
        expressAdapter = new ExpressAdapter(this, dataBeanList);
        recyclerExpress.setAdapter(expressAdapter);

        recyclerExpress.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced in onUpdateData, once the next page has arrived.
                loadData(page + 1);
            }
        });
        // The list starts with the refresh indicator on, and onComplete turns it off.
        recyclerExpress.setRefreshing(true);
        expressAdapter.setOnItemClickListener(new ExpressAdapter.OnItemClick() {
            @Override
            public void onItemClickListener(int position) {
                // position is an index into dataBeanList, the list the callbacks below fill.
                ExpressRes.DataBean dataBean = dataBeanList.get(position);
                Intent intent = new Intent(FunctionExpressActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.function_text_express));
                intent.putExtra("url", dataBean.getUrl());
                startActivity(intent);
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(FunctionMessage.EXPRESS.getNameRes());
    }

    @Override
    public void onRefreshData(@NonNull List<ExpressRes.DataBean> result, String object) {
        // A refresh replaces the whole list; onRefresh has already reset page to 1.
        dataBeanList.clear();
        dataBeanList.addAll(result);
        expressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ExpressRes.DataBean> result, String object) {
        // With pages 1 and 2 shown, page is 2, so onLoadMore asks for 3. Only this arrival sets
        // page to 3, so a load-more that fails asks for 3 again.
        page = page + 1;
        dataBeanList.addAll(result);
        recyclerExpress.stopLoadingMore();
        expressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMoreData() {
        // onNoMore puts a fixed end-of-list label under the list.
        recyclerExpress.stopLoadingMore();
        recyclerExpress.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // This clears the refresh spinner after both refresh and load-more, and the load-more
        // indicator too, so a failed load-more can be tried again.
        if (recyclerExpress.getSwipeRefreshLayout().isRefreshing()) {
            recyclerExpress.getSwipeRefreshLayout().setRefreshing(false);
        }
        recyclerExpress.stopLoadingMore();
    }
}
