/*
 * Builds the shop page for one goods type at one pickup address and keeps its shopping cart.
 * onCreateView binds the views, sets up the cart card, the banner and the category bar, then
 * stores the address through refreshAddress, which requests categories and ads when the page is
 * visible or leaves isNeedRefresh set for onHiddenChanged. onRequestCategorySuccess rebuilds one
 * child list per category and the goodsListMap that initOrderData, clear and getSelectData read.
 * Children report amount changes through onItemAmountChanged, which updates the count and totals
 * on the total card.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.GoodsDisplayViewPagerAdapter;
import com.lannovia.hippocommune_android.anim.BezierTypeEvaluator;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.presenter.imp.GoodsPresenter;
import com.lannovia.hippocommune_android.ui.IAdjustFragmentView;
import com.lannovia.hippocommune_android.ui.IGoodsView;
import com.lannovia.hippocommune_android.ui.ISearchMarketView;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.ImageViewPool;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.shopping.ShoppingCartPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动市场 - 一种商品类型（超市、水果、夜宵）的商品页：广告、分类、分类商品列表和底部购物车。
 * The goods of each category are listed by a GoodsListFragment child. Goods picked on the search
 * screen come back through setSearchSelectGoods and wait in the search select map until the list
 * of their category is loaded, which takes their amounts from it (see ISearchMarketView).
 */
public class GoodsFragment extends BaseFragment
        implements IGoodsView, IAdjustFragmentView, ISearchMarketView {

    public static final String TAG = "GoodsFragment";
    /**
     * The dot's flight time in milliseconds, as ValueAnimator.setDuration expects.
     */
    private static final int ANIM_DURATION = 300;
    private static final int TEXT_WIDTH = 40;   //小圆点宽度
    private static final int TEXT_HEIGHT = 40;  //小圆点高度
    private static final int ADVERTISEMENT_INTERVAL = 5000; //图片自动播放时间间隔

    @BindView(R.id.fragment_goods)
    RelativeLayout rootRelative;

    @BindView(R.id.scroll_fragment_goods)
    NestedParentScrollView scrollView;

    @BindView(R.id.relative_touch_fragment_goods)
    RelativeLayout touchRelative;

    @BindView(R.id.relative_banner_advertisement)
    RelativeLayout bannerRelative;

    @BindView(R.id.view_pager_banner_advertisement)
    AutoScrollHorizontalViewPager advertisementBanner;  //广告页

    @BindView(R.id.indicator_banner_advertisement)
    PointIndicator advertisementIndicator;  //广告页指示器

    @BindView(R.id.total_card)
    TotalCardView totalCard;    //底部购物车

    @BindView(R.id.linear_category_list)
    LinearLayout categoryLinear;

    @BindView(R.id.recycler_category_list)
    RecyclerView categoryRecycler;  //分类列表

    @BindView(R.id.text_tips_fragment_goods)
    TextView tipsText;    //温馨提示

    @BindView(R.id.frame_goods_list)
    FrameLayout goodsListFrame;     //商品列表容器，用于切换对应的列表Fragment

    /**
     * True while a category request is owed; it is sent and cleared the next time the page is
     * created or shown with an address.
     */
    private boolean isNeedRefresh = true;
    private float restoreScrollY; //隐藏时记录的滚动位置，重新显示时恢复
    private FetchAddress mSelectAddress;    //选择的地址信息
    /**
     * The category to select once the categories arrive. It starts from the arguments and follows
     * clicks, so a reload keeps the user's category when it still exists.
     */
    private String mCurrentCateID;

    private GoodsPresenter presenter;

    private ImageViewPool mImageViewPool;    //ImageView对象池，用于存放小圆点
    private int[] mAnimEndLocation; //动画结束的坐标，即总卡片上数量小圆点的位置

    private GoodsDisplayViewPagerAdapter mAdvertisementAdapter; //广告页适配器
    private List<GoodsAds> mAdvertisementData;  //广告页数据
    private CategoryAdapter mCategoryAdapter;
    private List<GoodsCategory> mCategoryList;

    private Map<String, GoodsListFragment> fragmentMap; //分类ID对应的商品列表Fragment
    private Map<GoodsCategory, List<Goods>> goodsListMap; //分类对应的商品列表
    private GoodsListFragment currentFragment;
    /**
     * Rebuilt in place by initOrderData, because the same list object is handed to ShoppingCartPop
     * and later to the order screen.
     */
    private ArrayList<GoodsBean> preCommitGoodsList;    //购物车列表的商品
    private ShoppingCartPop shoppingCartPop;

    /**
     * Goods picked on the search screen whose category list has not taken them yet, by goods id.
     * The GoodsListFragment children hold this same map and remove what they take.
     */
    private Map<String, Goods> mSearchSelectMap = new HashMap<>();

    /**
     * Makes adjustFragmentHeight take effect once per fragment instance.
     */
    private boolean adjustHeight = false;

    /**
     * @param addressBean 取货地址
     * @param type        商品类型："1" 超市，"2" 水果，"3" 夜宵
     * @param cateId      初始选中的分类，可为空
     */
    public static GoodsFragment newInstance(FetchAddress addressBean, String type, String cateId) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("address", addressBean);
        bundle.putString("type", type);
        bundle.putString("cateID", cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs the arguments set by newInstance.
     */
    public String getType() {
        return getArguments().getString("type");
    }

    /**
     * 最新的地址通过该方法传递到该Fragment中
     */
    public void refreshAddress(@NonNull FetchAddress addressBean) {
        // Before the fragment is added there is no view or presenter, so the address only goes
        // into the arguments for onCreateView to read. Once added, an address with no project id
        // is refused with a toast and the previous address stays.
        if (isAdded()) {
            if (TextUtils.isEmpty(addressBean.getProjects_id())) {
                MakeToast.create(getContext(), R.string.toast_server_error);
            } else {
                mSelectAddress = addressBean;
                // The flag is set first and cleared only if the request is sent now; a hidden page
                // sends it from onHiddenChanged when it is shown.
                isNeedRefresh = true;
                if (!isHidden()) {
                    presenter.getCategory(mSelectAddress, getType());
                    isNeedRefresh = false;
                }
            }
        } else { //地址信息实时更新
            getArguments().putParcelable("address", addressBean);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goods, container, false);
        ButterKnife.bind(this, rootView);
        presenter = new GoodsPresenter(this);
        // The order matters here: fragmentMap must exist before initView, because the shopping
        // cart popup is given this map object.
        fragmentMap = new HashMap<>();
        goodsListMap = new HashMap<>();
        FetchAddress addressBean = getArguments().getParcelable("address");
        mCurrentCateID = getArguments().getString("cateID");
        // Without an address the views are not set up and no request is made, so the page stays
        // empty.
        if (addressBean == null) {
            MakeToast.create(getContext(), R.string.toast_intent_error);
        } else {
            initView();
            // While onCreateView runs the fragment is already added, so this takes the added
            // branch: it checks the project id and requests at once if the page is visible.
            refreshAddress(addressBean);
            // Covers a page created hidden: refreshAddress left the request owed, so it is sent
            // here. After a refused project id, mSelectAddress stays null and nothing is sent.
            if (isNeedRefresh && mSelectAddress != null) {
                presenter.getCategory(mSelectAddress, getType());
                isNeedRefresh = false;
            }
        }
        return rootView;
    }

    private void initView() {
        initAnim();
        initTotalCard();
        initAdvertisementBanner();
        initCategory();
    }

    /**
     * 初始化动画。创建小圆点View的对象池
     */
    private void initAnim() {
        // Dots are taken from and returned to this pool by startAnimation, sized by TEXT_WIDTH and
        // TEXT_HEIGHT and given rootRelative as their parent.
        mImageViewPool = new ImageViewPool(getContext(), rootRelative, TEXT_WIDTH, TEXT_HEIGHT, R.mipmap.amount_add);
        mAnimEndLocation = new int[2];
    }

    /**
     * 初始化商品总卡片，设置按钮文字、购物车的可见度、购物车Pop弹窗的按钮点击事件
     */
    private void initTotalCard() {
        totalCard.setCommitText(R.string.text_settlement);
        totalCard.setShoppingCartVisibility(View.VISIBLE);
        totalCard.setCutOffText(0.0);

        // Created once per fragment instance, so a view created again reuses the same list object.
        if (preCommitGoodsList == null) {
            preCommitGoodsList = new ArrayList<>();
        }
        // The host activity must implement IShoppingCardView for this cast. The popup receives the
        // same cart list and fragmentMap objects, which later code fills in place.
        shoppingCartPop = new ShoppingCartPop(
                getActivity(), getType(), (IShoppingCardView) getActivity(),
                this, totalCard, preCommitGoodsList, fragmentMap);
        totalCard.setOnShoppingCartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cart has nothing to show.
                if (totalCard.getAmount() <= 0) {
                    return;
                }
                if (shoppingCartPop.isShowing()) {
                    shoppingCartPop.dismiss();
                } else {
                    // The cart list is rebuilt from the current amounts right before the popup
                    // opens.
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
                // While the popup is open, the list built when it opened is used as it is.
                if (!shoppingCartPop.isShowing()) {
                    initOrderData();
                }
                Intent intent = new Intent(getContext(), ConfirmGoodsOrderActivity.class);
                intent.putParcelableArrayListExtra("data", preCommitGoodsList);
                intent.putExtra("type", getType());
                intent.putExtra("total", Double.valueOf(totalCard.getTotal()));
                intent.putExtra("cutOff", Double.valueOf(totalCard.getCutOff()));
                // Sends the project id of the last accepted address.
                intent.putExtra("projectID", mSelectAddress.getProjects_id());
                // The host activity clears this fragment when the order screen answers RESULT_OK.
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * 初始化订单参数信息：把选中的商品按分类整理到购物车列表。
     * Goods picked on the search screen whose category list is not loaded yet are added under their
     * own category, so the cart holds what the total card counts.
     */
    private void initOrderData() {
        // Starts from an empty list each time, so goods taken down to zero drop out.
        preCommitGoodsList.clear();
        // Categories follow HashMap order, which is unspecified. Example: category A whose loaded
        // list has goods x at 2, with search pick y at 1 and category id A, gives one GoodsBean
        // for A holding x and y; a category with nothing picked adds none.
        for (Map.Entry<GoodsCategory, List<Goods>> entry : goodsListMap.entrySet()) {
            List<Goods> confirmGoodsList = new ArrayList<>();
            for (Goods goods : entry.getValue()) {
                if (goods.getAmount() > 0) {
                    confirmGoodsList.add(goods);
                }
            }
            for (Goods goods : mSearchSelectMap.values()) {
                if (goods.getAmount() > 0 && entry.getKey().getId().equals(goods.getCateid())) {
                    confirmGoodsList.add(goods);
                }
            }
            if (confirmGoodsList.size() > 0) {
                preCommitGoodsList.add(new GoodsBean(entry.getKey(), confirmGoodsList));
            }
        }
        // The popup redraws from the rebuilt list.
        shoppingCartPop.updateView();
    }

    /**
     * 初始化广告板块
     */
    private void initAdvertisementBanner() {
        // The adapter and the indicator are given this list object, which onRequestCategorySuccess
        // refills in place.
        mAdvertisementData = new ArrayList<>();
        mAdvertisementAdapter = new GoodsDisplayViewPagerAdapter(getContext(), mAdvertisementData);
        advertisementBanner.setAdapter(mAdvertisementAdapter);
        advertisementBanner.setInterval(ADVERTISEMENT_INTERVAL);
        advertisementIndicator.setupWithViewPager(advertisementBanner, mAdvertisementData);
    }

    private void initCategory() {
        mCategoryList = new ArrayList<>();
        mCategoryAdapter = new CategoryAdapter();
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        categoryRecycler.setAdapter(mCategoryAdapter);
        // The category bar stays hidden until categories arrive.
        categoryLinear.setVisibility(View.GONE);
    }

    /**
     * 小圆点沿贝塞尔曲线飞向总卡片的动画，动画开始时累加金额
     */
    public void startAnimation(int[] anim_start_c, final String originPrice, final String promotePrice) {
        // Popped here and pushed back in onAnimationEnd, so each dot is reused after its flight.
        final ImageView view = mImageViewPool.pop();
        int[] floatLayoutC = new int[2]; // 获取根布局在窗口中的位置坐标
        rootRelative.getLocationInWindow(floatLayoutC);

        // 计算控制点：在起点左上方偏移100dp、50dp
        int[] control_s_c = new int[]{
                anim_start_c[0] - DisplayUtils.dip2px(getContext(), 100),
                anim_start_c[1] - DisplayUtils.dip2px(getContext(), 50)};
        // The second control point sits at the end's x and the start's height.
        int[] control_e_c = new int[]{mAnimEndLocation[0], anim_start_c[1]};

        // Window coordinates become rootRelative coordinates by subtracting its window y; x is
        // used as it is. Example: with the start at (500, 1200), the end at (100, 1800),
        // rootRelative at window y 200, and 100dp and 50dp as 200 and 100 px, the points are start
        // (500, 1000), control (300, 900), control (100, 1000), end (100, 1600).
        PointF startP = new PointF(anim_start_c[0], anim_start_c[1] - floatLayoutC[1]);
        PointF endP = new PointF(mAnimEndLocation[0], mAnimEndLocation[1] - floatLayoutC[1]);
        PointF controlP1 = new PointF(control_s_c[0], control_s_c[1] - floatLayoutC[1]);
        PointF controlP2 = new PointF(control_e_c[0], control_e_c[1] - floatLayoutC[1]);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(
                new BezierTypeEvaluator(controlP1, controlP2), startP, endP);
        // Linear timing moves the dot through the curve parameter at an even rate over
        // ANIM_DURATION.
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The count and prices are added when the flight starts, not when it lands, so the
                // card is current at once. For an increase this is the only place the card is
                // counted.
                addAmount(originPrice, promotePrice);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mImageViewPool.push(view);
                view.setVisibility(View.GONE);
            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                view.setX(pointF.x);
                view.setY(pointF.y);
            }
        });

        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.start();
    }

    /**
     * 商品数量增加
     */
    @Override
    public void addAmount(String originPrice, String promotePrice) {
        // Adds one piece: the card's count, its total at the promotion price, and its cut-off
        // amount from both prices.
        totalCard.add();
        totalCard.addTotal(promotePrice);
        totalCard.addCutOff(originPrice, promotePrice);
    }

    /**
     * 商品数量减少
     */
    @Override
    public void minusAmount(String originPrice, String promotePrice) {
        // Mirror of addAmount for one removed piece.
        totalCard.minus();
        totalCard.minusTotal(promotePrice);
        totalCard.minusCutOff(originPrice, promotePrice);
    }

    /**
     * 更新购物车数据时，更新各Fragment中的列表；空的分类ID更新全部列表
     */
    @Override
    public void updateView(String cateID) {
        // Both null and empty count as no id here.
        if (TextUtils.isEmpty(cateID)) {
            for (GoodsListFragment fragment : fragmentMap.values()) {
                updateListView(fragment);
            }
        } else {
            // An unknown id gives null from the map, which updateListView skips.
            updateListView(fragmentMap.get(cateID));
        }
    }

    /**
     * Only a list whose view exists has an adapter to redraw; the others show the amounts when
     * they are first drawn.
     */
    private void updateListView(GoodsListFragment fragment) {
        if (fragment != null && fragment.getView() != null) {
            fragment.updateView();
        }
    }

    /**
     * 数量增加时播放小圆点动画
     *
     * @param type   操作类型 1: 增加 0: 减少
     * @param amount 具体数量
     */
    @Override
    public void onItemAmountChanged(Goods goods, int type, int amount, View view, int[] anim_Start, int position) {
        // Negative amounts are stored as 0. Type 1 flies a dot and counts on its start, type 0
        // takes one piece off the card at once, and any other type only stores the amount.
        goods.setAmount(amount <= 0 ? 0 : amount);
        if (type == 1) {
            // The end point is read again each time, so the dot aims at where the badge is now.
            totalCard.getAmountPointLocationInWindow(mAnimEndLocation);
            startAnimation(anim_Start, goods.getGood_price(), goods.getPromote_price());
        } else if (type == 0) {
            minusAmount(goods.getGood_price(), goods.getPromote_price());
        }
    }

    /**
     * Fragment高度自适应
     */
    @Override
    public void adjustFragmentHeight() {
        if (!adjustHeight) {
            // Height = screen height − (86dp + total card height). Example: a 1920 px screen at
            // density 3 gives 86dp = 258 px; with a 150 px card the list frame gets 1920 − 408 =
            // 1512 px.
            int actionBarHeight = (int) (DisplayUtils.dip2px(getContext(), 86) + totalCard.getHeight());
            int fragmentHeight = DisplayUtils.getScreenHeight(getContext()) - actionBarHeight;
            ViewGroup.LayoutParams lp = goodsListFrame.getLayoutParams();
            lp.height = fragmentHeight;
            goodsListFrame.setLayoutParams(lp);
            adjustHeight = true;
        }
    }

    @Override
    public void onRequestCategorySuccess(@NonNull List<GoodsCategory> categoryList, List<GoodsAds> adsList) {
        // The banner shows only when there are ads; its data list is refilled in place for the
        // adapter and the indicator.
        if (adsList != null && adsList.size() > 0) {
            bannerRelative.setVisibility(View.VISIBLE);
            mAdvertisementData.clear();
            mAdvertisementData.addAll(adsList);
            mAdvertisementAdapter.notifyDataSetChanged();
            advertisementIndicator.setVisibility(View.VISIBLE);
            advertisementIndicator.notifyDataSetChanged();
        } else {
            bannerRelative.setVisibility(View.GONE);
        }

        // The lists of another store's categories are dropped with their fragments, and the cart
        // with them. Lists restored from an earlier instance are not in fragmentMap and are
        // dropped as well.
        clear();
        // One transaction removes all of these children before the new ones are made.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof GoodsListFragment) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        // Cleared so turnToFragment adds the new first child instead of hiding a removed one.
        currentFragment = null;
        fragmentMap.clear();
        goodsListMap.clear();

        mCategoryList.clear();
        mCategoryList.addAll(categoryList);
        // Each category gets a new child keyed by its id in fragmentMap, and the child's data list
        // is keyed by the category object in goodsListMap. The children are not added to the
        // screen here.
        for (GoodsCategory goodsCategory : mCategoryList) {
            GoodsListFragment fragment = GoodsListFragment.newInstance(
                    mSelectAddress.getProjects_id(), getType(), goodsCategory.getId());
            fragmentMap.put(goodsCategory.getId(), fragment);
            goodsListMap.put(goodsCategory, fragment.getDataList());
        }

        categoryLinear.setVisibility(mCategoryList.size() > 0 ? View.VISIBLE : View.GONE);
        if (mCategoryList.size() > 0) {
            // The default is the first category; when mCurrentCateID is set, the last category
            // with that id wins. Example: categories A, B and C with id B select position 1, and
            // an id no longer present falls back to 0.
            int position = 0;
            if (!TextUtils.isEmpty(mCurrentCateID)) {
                for (int i = 0; i < mCategoryList.size(); i++) {
                    if (mCurrentCateID.equals(mCategoryList.get(i).getId())) {
                        position = i;
                    }
                }
            }
            mCategoryAdapter.setSelectPosition(position);
            // Only the selected child is added now; the others are added on their first click.
            turnToFragment(fragmentMap.get(mCategoryList.get(position).getId()));
        }
        // Runs even for an empty list, so old category rows disappear.
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateDescription(String description) {
        tipsText.setText(description);
    }

    @Override
    public void onUpdateTotalCard() {

    }

    /**
     * 切换Fragment
     */
    private void turnToFragment(@NonNull GoodsListFragment goodsListFragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Four cases: with no current child, this one is added; a different child not yet added is
        // added and the current one hidden; an added one is shown and the current one hidden; the
        // same child changes nothing.
        if (currentFragment != null) {
            if (currentFragment != goodsListFragment) {
                if (!goodsListFragment.isAdded()) {
                    fragmentTransaction.add(R.id.frame_goods_list, goodsListFragment).hide(currentFragment);
                } else {
                    fragmentTransaction.show(goodsListFragment).hide(currentFragment);
                }
            }
        } else {
            fragmentTransaction.add(R.id.frame_goods_list, goodsListFragment);
        }
        // commitAllowingStateLoss lets a switch run even after the activity saved its state, such
        // as when a response arrives in the background; such a change can be lost if that state is
        // restored.
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = goodsListFragment;
    }

    /**
     * 清除到0，清除购物车及列表中的数量
     */
    public void clear() {
        // shoppingCartPop exists only after initView, so before that just the search picks and the
        // card are reset.
        if (shoppingCartPop != null) {
            if (preCommitGoodsList.size() > 0) {
                shoppingCartPop.clearData();
            }
            for (Map.Entry<GoodsCategory, List<Goods>> entry : goodsListMap.entrySet()) {
                for (Goods goods : entry.getValue()) {
                    goods.setAmount(0);
                }
            }
            // An empty id redraws every child list that has a view.
            updateView("");
        }
        mSearchSelectMap.clear();
        if (totalCard != null) {
            totalCard.clear();
        }
    }

    /**
     * @return 已选中的商品（数量大于0），交给搜索页
     */
    public ArrayList<Goods> getSelectData() {
        // Picks from loaded lists come first, then search picks still waiting for their list;
        // goodsListMap is null before the first onCreateView.
        ArrayList<Goods> selectList = new ArrayList<>();
        if (goodsListMap != null) {
            for (List<Goods> goodsList : goodsListMap.values()) {
                for (Goods goods : goodsList) {
                    if (goods.getAmount() > 0) {
                        selectList.add(goods);
                    }
                }
            }
        }
        for (Goods goods : mSearchSelectMap.values()) {
            if (goods.getAmount() > 0) {
                selectList.add(goods);
            }
        }
        return selectList;
    }

    /**
     * 搜索页返回的选中商品：它是搜索后的全部选择，所以先清零再按它重新计数。
     * Lists already loaded take their amounts at once; the rest stay in the search select map for
     * the lists that load later.
     */
    public void setSearchSelectGoods(@Nullable ArrayList<Goods> selectGoods) {
        // Needs the view created, since totalCard is used without a check. Example: a returned
        // goods with amount 3 is stored by id and addAmount runs three times, adding three pieces
        // at its promotion price with no animation; entries with amount 0 or less are skipped.
        for (List<Goods> goodsList : goodsListMap.values()) {
            for (Goods goods : goodsList) {
                goods.setAmount(0);
            }
        }
        mSearchSelectMap.clear();
        totalCard.clear();
        if (selectGoods != null) {
            for (Goods goods : selectGoods) {
                if (goods.getAmount() <= 0) {
                    continue;
                }
                mSearchSelectMap.put(goods.getId(), goods);
                for (int i = 0; i < goods.getAmount(); i++) {
                    addAmount(goods.getGood_price(), goods.getPromote_price());
                }
            }
        }
        // Each child is told to take its picks from the refilled map.
        for (GoodsListFragment fragment : fragmentMap.values()) {
            fragment.updateSearchSelectData();
        }
    }

    @NonNull
    @Override
    public Map<String, Goods> getSearchSelectMap() {
        // Returns the field itself, so changes made by callers show here.
        return mSearchSelectMap;
    }

    /**
     * 通过接口转发给Activity，显示详情弹窗
     */
    @Override
    public void showDetailsDialog(Goods goods, String tag) {
        ((IShoppingCardView) getActivity()).showDetailsDialog(goods, tag);
    }

    @Override
    public void showLoading() {
        // INVISIBLE hides the page but keeps its size; the host must be a LoadingActivity.
        rootRelative.setVisibility(View.INVISIBLE);
        ((LoadingActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        rootRelative.setVisibility(View.VISIBLE);
        ((LoadingActivity) getActivity()).closeLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bound views exist only after onCreateView, hence the check.
        if (advertisementBanner != null) {
            advertisementBanner.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (advertisementBanner != null) {
            advertisementBanner.stopAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding stops the banner and saves the scroll position; showing sends any owed category
        // request, scrolls back and restarts the banner.
        if (hidden) {
            advertisementBanner.stopAutoScroll();
            restoreScrollY = scrollView.getScrollY();
        } else {
            if (isNeedRefresh && mSelectAddress != null) {
                presenter.getCategory(mSelectAddress, getType());
                isNeedRefresh = false;
            }
            scrollView.scrollTo(0, (int) restoreScrollY);
            advertisementBanner.startAutoScroll();
        }
    }

    /**
     * 分类列表：选中的分类显示主题色和下划线，点击切换到该分类的商品列表
     */
    private class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
        /**
         * Starts at 0, matching the first category until setSelectPosition runs.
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
            GoodsCategory category = mCategoryList.get(position);
            boolean selected = position == mSelectPosition;
            holder.nameText.setText(category.getTitle());
            holder.nameText.setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.textDark));
            holder.indicatorView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, since rows can move after binding. A
                    // negative value means the row is no longer placed, and a click on the
                    // selected row does nothing.
                    int clickPosition = holder.getAdapterPosition();
                    if (clickPosition < 0 || clickPosition == mSelectPosition) {
                        return;
                    }
                    mSelectPosition = clickPosition;
                    GoodsCategory clickCategory = mCategoryList.get(clickPosition);
                    mCurrentCateID = clickCategory.getId();
                    // fragmentMap holds a child for every id in mCategoryList; both are filled in
                    // onRequestCategorySuccess.
                    turnToFragment(fragmentMap.get(clickCategory.getId()));
                    // A full rebind moves the highlight from the old row to the new one.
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
