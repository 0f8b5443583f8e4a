/*
 * Searches the goods of one project and lets the user change amounts, while keeping a running
 * selection keyed by goods id. onCreate seeds that map from the caller's list, shows local history
 * and asks the presenter for hot keywords. A search, whether typed, sent from the keyboard or
 * tapped as a tag, saves the keyword and triggers a refresh. Refreshes and load-more pages come
 * back through onRefreshData and onUpdateData, where earlier amounts are copied onto the new
 * results. Amount changes from the list or from the details dialog update the map. onBackPressed
 * returns the goods whose amount is above zero.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.GoodsListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.HotHistory;
import com.lannovia.hippocommune_android.presenter.imp.SearchGoodsPresenter;
import com.lannovia.hippocommune_android.ui.ISearchGoodsView;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.pop.GoodsDetailsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索商品：本地历史记录、热门搜索、搜索结果列表。
 * It starts with the goods already picked in the market ("selectList"); amounts changed here are
 * kept by goods id, and going back returns every goods with an amount above 0 as "SelectGoods"
 * with RESULT_OK, which the market takes as its whole selection.
 */
public class SearchGoodsActivity extends LoadingActivity implements ISearchGoodsView {

    /**
     * Given in dp and converted to pixels in fillTags.
     */
    private static final int TAG_PADDING_DP = 8;
    private static final int TAG_MARGIN_DP = 5;

    @BindView(R.id.auto_edit_search_activity_search_goods)
    AutoCompleteTextView searchEdit;
    @BindView(R.id.relative_search_history)
    RelativeLayout historyRelative;
    @BindView(R.id.relative_search_hot)
    RelativeLayout hotRelative;
    @BindView(R.id.flex_search_history)
    FlexboxLayout historyFlex;
    @BindView(R.id.flex_search_hot)
    FlexboxLayout hotFlex;
    @BindView(R.id.image_search_icon)
    ImageView searchIcon;
    @BindView(R.id.recycler_search_result)
    SwipeRecyclerView resultRecycler;
    @BindView(R.id.scroll_search_record)
    ScrollView recordScroll;

    private SearchGoodsPresenter presenter;
    /**
     * 搜索范围：所在商城的项目ID
     */
    private String mProjectID;
    /**
     * The last submitted query. Refresh and load-more both reuse it, so typing without searching
     * does not change what paging fetches.
     */
    private String mSearchText;
    /**
     * Paging cursor from the last page received; load-more sends it, while refresh sends null to
     * start over.
     */
    private String mLastID;

    private List<Goods> mDataList;
    private GoodsListAdapter mAdapter;
    private GoodsDetailsDialog goodsDetailsDialog;
    /**
     * 选中的商品，按商品ID
     */
    private Map<String, Goods> mSelectMap;

    /**
     * Goes through onBackPressed, so the top arrow also returns the selection.
     */
    @OnClick(R.id.arrow_back_navigation_view_top_layout)
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * 搜索；输入为空时按钮是“取消”，返回上一页
     */
    @OnClick({R.id.image_search_icon, R.id.text_cancel_search_activity_search_goods})
    public void onSearchClick() {
        // Trimmed, so input made only of spaces counts as empty and the button acts as "取消".
        String search = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            onBackPressed();
            return;
        }
        search(search);
    }

    @OnClick(R.id.image_clear_icon)
    public void onClearClick() {
        // Clearing the text also fires the watcher, which hides the clear icon and relabels the
        // button "取消".
        searchEdit.setText("");
        // Switches back to history and hot tags; the result list keeps its data until the next
        // search.
        resultRecycler.setVisibility(View.GONE);
        recordScroll.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.text_clear_history_activity_search_goods)
    public void onClearHistoryClick() {
        // History is read again after clearing, so the tags and the autocomplete list show the
        // cleared state.
        presenter.clearHistory();
        initHistory();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);

        // May be null; every presenter call below replaces null with "".
        mProjectID = getIntent().getStringExtra("projectID");
        mSelectMap = new HashMap<>();
        // Each picked goods is keyed by its id; if two entries share an id, the later one wins.
        ArrayList<Goods> selectList = getIntent().getParcelableArrayListExtra("selectList");
        if (selectList != null) {
            for (Goods goods : selectList) {
                mSelectMap.put(goods.getId(), goods);
            }
        }

        // Must precede initHistory, which reads history through the presenter.
        presenter = new SearchGoodsPresenter(this);
        initView();
        initHistory();
        presenter.getHotHistory(mProjectID == null ? "" : mProjectID);
    }

    private void initView() {
        initSearchEdit();
        initResultList();
        // The dialog can change goods that are shown in the list, so the entry is stored and the
        // list is redrawn.
        goodsDetailsDialog = new GoodsDetailsDialog(this, new GoodsDetailsDialog.OnItemAmountChangedListener() {
            @Override
            public void onItemAmountChanged(Goods goods, String tag, int type, View view, int[] location, int amount) {
                // Stored even when the amount drops to 0; onBackPressed filters such entries out.
                mSelectMap.put(goods.getId(), goods);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initSearchEdit() {
        final View clearIcon = findViewById(R.id.image_clear_icon);
        final TextView cancelSearchText = (TextView) findViewById(R.id.text_cancel_search_activity_search_goods);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = s.toString().trim().length() <= 0;
                clearIcon.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                cancelSearchText.setText(isEmpty ? "取消" : "搜索");
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key uses the same handler, so an empty field there also
                // leaves the screen.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClick();
                    return true;
                }
                // Other editor actions are not consumed.
                return false;
            }
        });
    }

    private void initResultList() {
        mDataList = new ArrayList<>();
        mAdapter = new GoodsListAdapter(this, mDataList, new GoodsListAdapter.OnOperationListener() {
            @Override
            public void onItemClickListener(int position) {
                // Positions outside the current list are ignored, for example a click that arrives
                // after a refresh shortened it.
                if (position >= 0 && position < mDataList.size()) {
                    Goods goods = mDataList.get(position);
                    goodsDetailsDialog.show(goods, goods.getCateid());
                }
            }

            @Override
            public void onItemAmountChanged(int position, int type, int amount, View view, int[] location, int oldAmount) {
                // The adapter has already written the new amount into the goods.
                if (position >= 0 && position < mDataList.size()) {
                    Goods goods = mDataList.get(position);
                    mSelectMap.put(goods.getId(), goods);
                }
            }
        });
        resultRecycler.getRecyclerView().setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        resultRecycler.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        resultRecycler.setAdapter(mAdapter);
        // Pull-to-refresh asks for the first page, with a null cursor; reaching the end asks for
        // the page after mLastID.
        resultRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                presenter.searchGoodsByName(mProjectID == null ? "" : mProjectID, mSearchText, null);
            }

            @Override
            public void onLoadMore() {
                presenter.searchGoodsByName(mProjectID == null ? "" : mProjectID, mSearchText, mLastID);
            }
        });
        // Shown by the list when a search returns nothing.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        ((TextView) emptyView.findViewById(R.id.text_description_view_empty_list))
                .setText(R.string.description_goods_list_empty_fragment_goods_list);
        resultRecycler.setEmptyView(emptyView);
    }

    /**
     * 保存搜索记录并显示第一页搜索结果
     */
    private void search(@NonNull String search) {
        // Set before the refresh starts, so onRefresh sends the new keyword.
        mSearchText = search;
        // The keyword is saved first, then history is redrawn, so the new keyword appears as a tag
        // and in the dropdown.
        presenter.putHistory(search);
        initHistory();
        hideKeyBoardIfNeed();
        recordScroll.setVisibility(View.GONE);
        resultRecycler.setVisibility(View.VISIBLE);
        // Showing the spinner starts the first page through onRefresh.
        resultRecycler.setRefreshing(true);
    }

    /**
     * 显示本地搜索记录
     */
    private void initHistory() {
        // One list feeds both the autocomplete dropdown and the history tags.
        List<String> historyList = presenter.getHistory();
        searchEdit.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, historyList));
        // The header and the tag area are hidden together when there is no history.
        historyRelative.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
        historyFlex.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
        fillTags(historyFlex, historyList);
    }

    @Override
    public void onGetHotHistorySuccess(List<HotHistory> keysList) {
        List<String> hotList = new ArrayList<>();
        // Blank keywords are skipped; if every keyword is blank, the hot section is hidden.
        for (HotHistory hotHistory : keysList) {
            if (!TextUtils.isEmpty(hotHistory.getSearch())) {
                hotList.add(hotHistory.getSearch());
            }
        }
        hotRelative.setVisibility(hotList.size() > 0 ? View.VISIBLE : View.GONE);
        hotFlex.setVisibility(hotList.size() > 0 ? View.VISIBLE : View.GONE);
        fillTags(hotFlex, hotList);
    }

    /**
     * 一个关键字一个标签，点击标签按该关键字搜索
     */
    private void fillTags(FlexboxLayout flexboxLayout, List<String> tags) {
        // Old tags are removed, so each call replaces the tags instead of adding more.
        flexboxLayout.removeAllViews();
        int padding = DisplayUtils.dip2px(this, TAG_PADDING_DP);
        int margin = DisplayUtils.dip2px(this, TAG_MARGIN_DP);
        for (final String tag : tags) {
            TextView tagText = new TextView(this);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            tagText.setLayoutParams(params);
            // Vertical padding is half the horizontal: with 8 dp that gives 8 dp on the sides and
            // 4 dp at the top and bottom, in pixels.
            tagText.setPadding(padding, padding / 2, padding, padding / 2);
            tagText.setBackgroundResource(R.drawable.shape_corner_solid_color_gray);
            tagText.setTextColor(getResources().getColor(R.color.textPrimary));
            tagText.setText(tag);
            tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag fills the field with the cursor at its end, and the history dropdown
                    // is closed before the search runs.
                    searchEdit.setText(tag);
                    searchEdit.setSelection(tag.length());
                    searchEdit.dismissDropDown();
                    search(tag);
                }
            });
            flexboxLayout.addView(tagText);
        }
    }

    /**
     * 搜索结果中已选过的商品显示已选的数量，之后的改动记在这条结果上
     */
    private void applySelectAmount(@NonNull List<Goods> list) {
        // Only results already in the map are touched; other goods keep the amount the server
        // sent.
        for (Goods goods : list) {
            Goods selectGoods = mSelectMap.get(goods.getId());
            if (selectGoods != null) {
                // Example: the map holds id 7 with amount 2, and a new page brings id 7 with
                // amount 0. The result is set to 2, and the map now points at this result object,
                // which later list edits change.
                goods.setAmount(selectGoods.getAmount());
                mSelectMap.put(goods.getId(), goods);
            }
        }
    }

    @Override
    public void onRefreshData(@NonNull List<Goods> data, String lastID) {
        // Amounts are applied before the list is filled, so the adapter draws the selected
        // amounts.
        applySelectAmount(data);
        // A refresh replaces the whole list; load-more below appends to it.
        mDataList.clear();
        mDataList.addAll(data);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<Goods> data, String lastID) {
        applySelectAmount(data);
        mDataList.addAll(data);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
        resultRecycler.stopLoadingMore();
    }

    @Override
    public void onComplete() {
        // The refresh spinner is stopped only if it is running; load-more is stopped in every
        // case.
        if (resultRecycler.getSwipeRefreshLayout().isRefreshing()) {
            resultRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
        resultRecycler.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        resultRecycler.stopLoadingMore();
        // Ends load-more and shows the no-more message at the list's foot.
        resultRecycler.onNoMore(getString(R.string.text_message_no_more_data));
    }

    /**
     * 返回时把选中的商品交回
     */
    @Override
    public void onBackPressed() {
        // Example: if the map holds A with amount 3 and B with amount 0, only A is returned.
        ArrayList<Goods> selectGoods = new ArrayList<>();
        for (Goods goods : mSelectMap.values()) {
            if (goods.getAmount() > 0) {
                selectGoods.add(goods);
            }
        }
        Intent data = new Intent();
        // The extra is set even when no goods remain, so the caller gets an empty selection rather
        // than none.
        data.putParcelableArrayListExtra("SelectGoods", selectGoods);
        finishWithOK(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter as the activity is destroyed.
        presenter.detachView(this);
    }
}
