/*
 * Laundry ordering page. It loads the wash categories for a pickup address through
 * ClothesPresenter, builds one WashClothesListFragment per category, and shows the selected one in
 * a child frame beside the category list. goodsListMap holds the list each child's getDataList
 * returned, and initOrderData reads the amounts from it. Amount changes come back through
 * IClothesView and update the TotalCardView count, and for the paid type only its total and
 * discount. initOrderData gathers goods with a positive amount, by category, into
 * preCommitGoodsList, which is shared with the cart popup and sent to ConfirmClothesOrderActivity
 * on checkout. A new category load or a RESULT_OK clears the cart, the amounts and the card.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.presenter.imp.ClothesPresenter;
import com.lannovia.hippocommune_android.ui.IClothesView;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.shopping.WashClothesShoppingCartPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 洗护衣物 - 收费或免费洗衣页：左侧为洗衣类目，右侧为该类目的衣物（WashClothesListFragment），
 * 底部为购物车总卡片。
 */
public class WashClothesFragment extends BaseFragment implements IClothesView {

    /**
     * Default for the "type" argument; any other value is handled as free washing, where only the
     * item count changes.
     */
    private static final int CHARGE = 0; // 收费

    @BindView(R.id.relative_root_fragment_wash)
    RelativeLayout rootRelative;
    @BindView(R.id.recycler_category_fragment_wash)
    RecyclerView categoryRecycler;  // 类目列表
    @BindView(R.id.frame_clothes_list_fragment_wash)
    FrameLayout clothesFragment;    // 衣物列表容器
    @BindView(R.id.total_card_fragment_wash)
    TotalCardView totalCard;    // 底部购物车

    private ClothesPresenter presenter;
    /**
     * Set only when an address passes the project id check in refreshAddress; it supplies the
     * project id for the child lists and for the order.
     */
    private FetchAddress mSelectAddress;
    private int mType;

    /**
     * CategoryAdapter reads this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<GoodsCategory> mCategoryList;
    private CategoryAdapter mCategoryAdapter;
    private Map<String, WashClothesListFragment> fragmentMap; // 类目ID对应的衣物列表Fragment
    private Map<GoodsCategory, List<Goods>> goodsListMap;   // 类目对应的衣物列表
    /**
     * The child list now shown. It is null before the first switch and after a reload, which makes
     * turnToFragment add the list instead of hiding and showing.
     */
    private WashClothesListFragment currentFragment;
    private ArrayList<GoodsBean> preCommitGoodsList;    // 购物车列表
    private WashClothesShoppingCartPop shoppingCartPop;

    /**
     * @param addressBean 取件地址
     * @param type        0 收费，1 免费
     */
    public static WashClothesFragment newInstance(FetchAddress addressBean, int type) {
        WashClothesFragment fragment = new WashClothesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("address", addressBean);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 最新的地址通过该方法传递到该Fragment中
     */
    public void refreshAddress(@NonNull FetchAddress addressBean) {
        // When the fragment is not added or has no presenter yet, the address is written into the
        // arguments so onCreateView picks it up; this relies on arguments having been set, as
        // newInstance does.
        if (isAdded() && presenter != null) {
            // An address without a project id gets a server-error toast and keeps the categories
            // already shown.
            if (TextUtils.isEmpty(addressBean.getProjects_id())) {
                MakeToast.create(getContext(), R.string.toast_server_error);
            } else {
                mSelectAddress = addressBean;
                presenter.getCategory(mSelectAddress);
            }
        } else {
            getArguments().putParcelable("address", addressBean);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wash, container, false);
        ButterKnife.bind(this, rootView);
        presenter = new ClothesPresenter(this);
        fragmentMap = new HashMap<>();
        goodsListMap = new HashMap<>();
        // Needs the arguments set by newInstance, which always writes both "type" and "address".
        mType = getArguments().getInt("type", CHARGE);
        FetchAddress addressBean = getArguments().getParcelable("address");
        // With no address the views are not set up and no categories are requested, so the page
        // stays empty.
        if (addressBean == null) {
            MakeToast.create(getContext(), R.string.toast_intent_error);
        } else {
            initView();
            refreshAddress(addressBean);
        }
        return rootView;
    }

    private void initView() {
        initCategory();
        initTotalCard();
    }

    private void initCategory() {
        mCategoryList = new ArrayList<>();
        mCategoryAdapter = new CategoryAdapter();
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        categoryRecycler.setAdapter(mCategoryAdapter);
    }

    /**
     * 初始化总卡片：结算按钮、购物车弹窗
     */
    private void initTotalCard() {
        totalCard.setCommitText(R.string.text_settlement);
        totalCard.setShoppingCartVisibility(View.VISIBLE);
        totalCard.setCutOffText(0.0);

        // This list object is handed to the popup, so later code clears and refills it rather than
        // replacing it.
        preCommitGoodsList = new ArrayList<>();
        shoppingCartPop = new WashClothesShoppingCartPop(getActivity(), this, totalCard, preCommitGoodsList);
        totalCard.setOnShoppingCartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAmount is the item count changed by add and minus; with nothing chosen, the
                // cart button neither opens the popup nor checks out.
                if (totalCard.getAmount() <= 0) {
                    return;
                }
                if (shoppingCartPop.isShowing()) {
                    shoppingCartPop.dismiss();
                } else {
                    // The cart is rebuilt from the current amounts each time the popup opens.
                    initOrderData();
                    shoppingCartPop.showPicker();
                }
            }
        });
        totalCard.setOnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalCard.getAmount() <= 0) {
                    return;
                }
                // 入住状态：0 提示后不提交，2 提示房租逾期但仍可提交
                if ("0".equals(PandaApp.getLiveInStatus())) {
                    MakeToast.create(getContext(), R.string.text_blank_hint_activity_my_rent);
                    return;
                } else if ("2".equals(PandaApp.getLiveInStatus())) {
                    MakeToast.create(getContext(), "房租已逾期，请您及时缴纳房租。");
                }
                // When the popup is open, the list built when it opened is sent unchanged.
                if (!shoppingCartPop.isShowing()) {
                    initOrderData();
                }
                Intent intent = new Intent(getContext(), ConfirmClothesOrderActivity.class);
                intent.putParcelableArrayListExtra("data", preCommitGoodsList);
                // Total and discount are read from the card and sent as Double extras.
                intent.putExtra("total", Double.valueOf(totalCard.getTotal()));
                intent.putExtra("cutOff", Double.valueOf(totalCard.getCutOff()));
                intent.putExtra("projectID", mSelectAddress.getProjects_id());
                intent.putExtra("type", mType);
                // Request code 0; onActivityResult clears the cart on RESULT_OK.
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * 把选中的衣物按类目整理到购物车列表
     */
    private void initOrderData() {
        // Categories are walked in mCategoryList order, so cart groups follow the category list.
        // Example: category A with amounts 2 and 0 and category B with 0 and 0 give one GoodsBean
        // for A that holds one goods.
        preCommitGoodsList.clear();
        for (GoodsCategory category : mCategoryList) {
            List<Goods> goodsList = goodsListMap.get(category);
            if (goodsList == null) {
                continue;
            }
            List<Goods> confirmGoodsList = new ArrayList<>();
            for (Goods goods : goodsList) {
                if (goods.getAmount() > 0) {
                    confirmGoodsList.add(goods);
                }
            }
            if (confirmGoodsList.size() > 0) {
                preCommitGoodsList.add(new GoodsBean(category, confirmGoodsList));
            }
        }
        // The popup is redrawn from the shared list after it has been rebuilt.
        shoppingCartPop.updateView();
    }

    @Override
    public void onRequestCategorySuccess(@NonNull List<GoodsCategory> categoryList) {
        // The lists of another store's categories are dropped with their fragments, and the cart
        // with them. Lists restored from an earlier instance are not in fragmentMap and are
        // dropped as well.
        clear();
        // Commits allowing state loss, so the removal also goes through after the state has been
        // saved.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof WashClothesListFragment) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        // Reset so turnToFragment adds the first new list without trying to hide a removed one.
        currentFragment = null;
        fragmentMap.clear();
        goodsListMap.clear();

        mCategoryList.clear();
        mCategoryList.addAll(categoryList);
        // One list fragment per category, keyed by category id; if two categories share an id,
        // fragmentMap keeps the later fragment.
        for (GoodsCategory category : mCategoryList) {
            WashClothesListFragment fragment = WashClothesListFragment.newInstance(
                    mSelectAddress.getProjects_id(), category.getId(), mType);
            fragmentMap.put(category.getId(), fragment);
            goodsListMap.put(category, fragment.getDataList());
        }
        // The first category is highlighted. With an empty result no list is shown and the frame
        // stays empty.
        mCategoryAdapter.setSelectPosition(0);
        mCategoryAdapter.notifyDataSetChanged();
        if (mCategoryList.size() > 0) {
            turnToFragment(fragmentMap.get(mCategoryList.get(0).getId()));
        }
    }

    /**
     * Hides the current list and adds or shows the target, so a list that was already added is
     * shown again instead of being recreated. Choosing the current list commits an empty
     * transaction.
     */
    private void turnToFragment(@NonNull WashClothesListFragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            if (currentFragment != fragment) {
                // A list is added to the frame the first time it is chosen; later choices only
                // show it.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.frame_clothes_list_fragment_wash, fragment).hide(currentFragment);
                } else {
                    transaction.show(fragment).hide(currentFragment);
                }
            }
        } else {
            transaction.add(R.id.frame_clothes_list_fragment_wash, fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void addAmount(String originPrice, String promotePrice) {
        // The count changes for both types; the return below skips the money for free washing.
        totalCard.add();
        if (mType != CHARGE) return; // 免费洗衣总价为0
        totalCard.addTotal(promotePrice);
        // The discount is updated from both the original and the promoted price.
        totalCard.addCutOff(originPrice, promotePrice);
    }

    @Override
    public void minusAmount(String originPrice, String promotePrice) {
        totalCard.minus();
        if (mType != CHARGE) return; // 免费洗衣总价为0
        totalCard.minusTotal(promotePrice);
        totalCard.minusCutOff(originPrice, promotePrice);
    }

    /**
     * 刷新类目的衣物列表；空的类目ID刷新全部列表
     */
    @Override
    public void updateView(String cateID) {
        // An empty id redraws every list, as clear does with "". A single id redraws only that
        // list, and an unknown id finds no fragment and does nothing.
        if (TextUtils.isEmpty(cateID)) {
            for (WashClothesListFragment fragment : fragmentMap.values()) {
                updateListView(fragment);
            }
        } else {
            updateListView(fragmentMap.get(cateID));
        }
    }

    /**
     * Only a list whose view exists has an adapter to redraw.
     */
    private void updateListView(WashClothesListFragment fragment) {
        if (fragment != null && fragment.getView() != null) {
            fragment.updateView();
        }
    }

    /**
     * 衣物数量变化（列表已把数量写入goods）
     *
     * @param type   1: 增加 0: 减少
     * @param amount 变化后的数量
     */
    @Override
    public void onItemAmountChanged(Goods goods, int type, int amount, View view, int[] location, int changeType) {
        // Type 1 adds one item and 0 removes one; amount, view, location and changeType are not
        // read here, and any other type changes nothing.
        if (type == 1) {
            addAmount(goods.getGood_price(), goods.getPromote_price());
        } else if (type == 0) {
            minusAmount(goods.getGood_price(), goods.getPromote_price());
        }
    }

    @Override
    public void onUpdateTotalCard() {

    }

    @Override
    public void showDetailsDialog(Goods goods, String tag) {
        ((IShoppingCardView) getActivity()).showDetailsDialog(goods, tag);
    }

    /**
     * 清除购物车及列表中的数量
     */
    public void clear() {
        // shoppingCartPop is null until initTotalCard runs, so before the views are set up only
        // the card is cleared.
        if (shoppingCartPop != null) {
            if (preCommitGoodsList.size() > 0) {
                shoppingCartPop.clearData();
            }
            // Amounts are zeroed in every category's list, then each list that has a view is
            // redrawn.
            for (List<Goods> goodsList : goodsListMap.values()) {
                for (Goods goods : goodsList) {
                    goods.setAmount(0);
                }
            }
            updateView("");
        }
        if (totalCard != null) {
            totalCard.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 下单完成后清空购物车
        if (resultCode == Activity.RESULT_OK) {
            clear();
        }
    }

    @Override
    public void showLoading() {
        // Content is hidden while loading; the host activity must be a LoadingActivity for this
        // cast.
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
        // presenter is null here if the view was never created.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }

    /**
     * 类目列表：选中的类目显示主题色，点击切换到该类目的衣物列表
     */
    private class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
        /**
         * Position of the highlighted category; onRequestCategorySuccess resets it to 0 on each
         * load.
         */
        private int mSelectPosition;

        void setSelectPosition(int selectPosition) {
            mSelectPosition = selectPosition;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_category, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            boolean selected = position == mSelectPosition;
            holder.nameText.setText(mCategoryList.get(position).getTitle());
            holder.nameText.setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.textDark));
            holder.indicatorView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is read at click time because the bound position can be
                    // stale; no position (-1) and the row already selected are ignored.
                    int clickPosition = holder.getAdapterPosition();
                    if (clickPosition < 0 || clickPosition == mSelectPosition) {
                        return;
                    }
                    mSelectPosition = clickPosition;
                    turnToFragment(fragmentMap.get(mCategoryList.get(clickPosition).getId()));
                    // The whole list is redrawn so that both the old and the new selection change
                    // color.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCategoryList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            View indicatorView;

            ViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.text_name_item_category);
                indicatorView = itemView.findViewById(R.id.view_indicator_item_category);
            }
        }
    }
}
