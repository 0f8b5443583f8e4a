/*
 * Shows the breakfast ordering screen: an ad banner, a pinned two-level category list, one child
 * GoodsListFragment per category and a bottom total card with a cart popup. On creation it reads
 * the address and initial category id from the arguments and asks BreakfastPresenter for
 * categories. The success callback fills the banner and both category levels, creates a list
 * fragment per category and shows the one matching the initial id. Quantity changes come back
 * through onItemAmountChanged, which updates the total card and animates increases with a dot
 * flying to the card. A category fetch is deferred while the fragment is hidden and replayed when
 * it is shown.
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
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedParentScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.BreakfastCategoryAdapter;
import com.lannovia.hippocommune_android.adapter.GoodsDisplayViewPagerAdapter;
import com.lannovia.hippocommune_android.anim.BezierTypeEvaluator;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.presenter.imp.BreakfastPresenter;
import com.lannovia.hippocommune_android.ui.IAdjustFragmentView;
import com.lannovia.hippocommune_android.ui.IBreakfastView;
import com.lannovia.hippocommune_android.ui.IGoodsView;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.ImageViewPool;
import com.lannovia.hippocommune_android.view.PinnedHeaderListView;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.shopping.ShoppingCartPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BreakfastFragment extends BaseFragment
        implements IBreakfastView, IAdjustFragmentView, IGoodsView {

    public static final String TAG = "BreakfastFragment";
    private static final int ANIM_DURATION = 300;
    private static final int TEXT_WIDTH = 40;   //小圆点宽度
    private static final int TEXT_HEIGHT = 40;  //小圆点高度
    private static final String ANIM_TEXT = "1";    //小圆点显示的字母
    private static final int ADVERTISEMENT_INTERVAL = 5000; //图片自动播放时间间隔

    @BindView(R.id.fragment_breakfast)
    RelativeLayout rootRelative;

    @BindView(R.id.view_pager_banner_advertisement)
    AutoScrollHorizontalViewPager advertisementBanner;  //广告页

    @BindView(R.id.indicator_banner_advertisement)
    PointIndicator advertisementIndicator;  //广告页指示器

    @BindView(R.id.pinned_category_list)
    PinnedHeaderListView categoryPinned;    //分类的pinned列表

    @BindView(R.id.text_list_title_fragment_breakfast)
    TextView listTitleText;   //商品列表标题

    @BindView(R.id.text_tips_fragment_breakfast)
    TextView tipsText;    //温馨提示

    @BindView(R.id.total_card)
    TotalCardView totalCard;    //底部购物车

    @BindView(R.id.frame_goods_list)
    FrameLayout goodsListFrame;     //商品列表容器，用于切换对应的列表Fragment

    @BindView(R.id.relative_banner_advertisement)
    RelativeLayout bannerRelative;

    @BindView(R.id.scroll_fragment_breakfast)
    NestedParentScrollView scrollView;

    /**
     * Starts true so the first visible moment triggers a category fetch; each accepted address
     * sets it true again, and every getCategory call sets it back to false.
     */
    private boolean isNeedRefresh = true;
    private float restoreScrollY; //隐藏时记录的滚动位置，重新显示时恢复
    private FetchAddress mSelectAddress;    //选择的地址信息

    private BreakfastPresenter presenter;   //Presenter数据与视图处理

    private ImageViewPool mImageViewPool;    //ImageView对象池，用于存放小圆点
    /**
     * Window coordinates, refreshed from the total card by onItemAmountChanged right before each
     * animation starts.
     */
    private int[] mAnimEndLocation; //动画结束的坐标，即总卡片上数量小圆点的位置

    private GoodsDisplayViewPagerAdapter mAdvertisementAdapter; //广告页适配器
    private List<GoodsAds> mAdvertisementData;  //广告页数据
    private BreakfastCategoryAdapter mCategoryAdapter;
    /**
     * Index 0 holds first-level and index 1 second-level categories. The adapter gets these same
     * list objects, so onRequestCategorySuccess refills them in place rather than replacing them.
     */
    private List<List<GoodsCategory>> mCategoryList; //分类的List，存放1、2级分类，用于pinned列表的分组展示

    /**
     * Keyed by category id. goodsListMap holds the same fragments' data lists keyed by category,
     * so amounts changed in a child list are seen when the order is collected.
     */
    private Map<String, GoodsListFragment> fragmentMap; //存放得到的不同分类的Fragment
    //商品数据列表，按照分类为Key来存列表
    private Map<GoodsCategory, List<Goods>> goodsListMap;
    private GoodsListFragment currentFragment;  //当前所在的页面的GoodsListFragment
    //预提交的商品，即购物车列表的商品。初始化一次，后期给Pop刷新回调调用
    private ArrayList<GoodsBean> preCommitGoodsList;
    private ShoppingCartPop shoppingCartPop;    //购物车Pop

    /**
     * Initial category id from the arguments; it picks which list is shown first and is passed to
     * the category adapter.
     */
    private String mCurrentCateID;
    /**
     * Guards adjustFragmentHeight so the list container height is computed only once.
     */
    private boolean adjustHeight = false;

    /**
     * onCreateView reads the values back under the same keys, "address" and "cateID".
     */
    public static BreakfastFragment newInstance(FetchAddress addressBean, String cateId) {

        BreakfastFragment fragment = new BreakfastFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("address", addressBean);
        bundle.putString("cateID", cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 最新的地址通过该方法传递到该Fragment中
     *
     * @param addressBean 最新的地址信息
     */
    public void refreshAddress(@NonNull FetchAddress addressBean) {
        // Before the fragment is added, the address is only written into the arguments so
        // onCreateView picks up the latest one.
        if (isAdded()) {
            // An address with an empty project id is rejected with a toast and the previous
            // selection is kept.
            if (TextUtils.isEmpty(addressBean.getProjects_id())) {
                MakeToast.create(getContext(), R.string.toast_server_error);
            } else {
                mSelectAddress = addressBean;
                isNeedRefresh = true;
                // While hidden, the fetch is left to onHiddenChanged, which sees isNeedRefresh
                // still true.
                if (!isHidden()) {
                    presenter.getCategory(mSelectAddress);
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
        View rootView = inflater.inflate(R.layout.fragment_breakfast, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter must exist before refreshAddress below, because that call may fetch
        // categories through it.
        presenter = new BreakfastPresenter(this);
        fragmentMap = new HashMap<>();
        goodsListMap = new HashMap<>();
        FetchAddress addressBean = getArguments().getParcelable("address");
        mCurrentCateID = getArguments().getString("cateID");
        // With no address no views are initialised and nothing is fetched; only the toast is
        // shown.
        if (addressBean == null) {
            MakeToast.create(getContext(), R.string.toast_intent_error);
        } else {
            initView();
            refreshAddress(addressBean);
            // Covers the case where refreshAddress did not fetch, such as a fragment that starts
            // hidden. It is skipped when the address was rejected, since mSelectAddress is then
            // still null.
            if (isNeedRefresh && mSelectAddress != null) {
                presenter.getCategory(mSelectAddress);
                isNeedRefresh = false;
            }
        }
        return rootView;
    }

    private void initView() {
        // initTotalCard hands fragmentMap to ShoppingCartPop, so fragmentMap must already exist,
        // as onCreateView creates it first.
        initAnim();
        initTotalCard();
        initAdvertisementBanner();
        initCategory();
    }

    /**
     * 初始化动画。创建小圆点View的对象池
     */
    private void initAnim() {
        // The pool hands out 40x40 dot views attached to rootRelative, so several animations can
        // run at once with separate views.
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

        // Created once and shared with the popup; initOrderData refills this same instance, so it
        // must never be replaced.
        if (preCommitGoodsList == null) {
            preCommitGoodsList = new ArrayList<>();
        }
        shoppingCartPop = new ShoppingCartPop(
                getActivity(), BreakfastPresenter.TYPE_BREAKFAST, (IShoppingCardView) getActivity(),
                this, totalCard, preCommitGoodsList, fragmentMap);
        totalCard.setOnShoppingCartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty cart the click is ignored and the popup never opens.
                if (totalCard.getAmount() <= 0) {
                    return;
                }
                if (shoppingCartPop.isShowing()) {
                    shoppingCartPop.dismiss();
                } else {
                    //初始化订单的参数信息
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
                // While the popup is open the list was already gathered when it opened, so it is
                // not rebuilt here.
                if (!shoppingCartPop.isShowing()) {
                    initOrderData();
                }
                Intent intent = new Intent(getContext(), ConfirmBreakfastOrderActivity.class);
                intent.putParcelableArrayListExtra("data", preCommitGoodsList);
                // Total and discount are read from the card and passed as Double extras to the
                // confirm screen.
                intent.putExtra("total", Double.valueOf(totalCard.getTotal()));
                intent.putExtra("cutOff", Double.valueOf(totalCard.getCutOff()));
                intent.putExtra("projectID", mSelectAddress.getProjects_id());
                startActivityForResult(intent, 0);
            }
        });
    }


    /**
     * 初始化订单参数信息。把选中商品从所有商品分类列表中筛除出来
     */
    private void initOrderData() {
        // Rebuilt from scratch: one GoodsBean per category that has an item with amount above 0,
        // holding only those items. Example: category A with amounts 0, 2, 1 gives GoodsBean(A,
        // [second, third]); category B with all zeros is left out. Category order follows HashMap
        // iteration.
        preCommitGoodsList.clear();
        for (Map.Entry<GoodsCategory, List<Goods>> entry : goodsListMap.entrySet()) {
            List<Goods> goodsList = entry.getValue();
            List<Goods> confirmGoodsList = new ArrayList<>();
            boolean isHaveData = false;
            for (Goods goods : goodsList) {
                if (goods.getAmount() > 0) {
                    isHaveData = true;
                    confirmGoodsList.add(goods);
                }
            }
            if (isHaveData) {
                preCommitGoodsList.add(
                        new GoodsBean(entry.getKey(), confirmGoodsList));
            }
        }
        shoppingCartPop.updateView();
    }

    /**
     * 初始化广告板块
     */
    private void initAdvertisementBanner() {
        // The adapter and the indicator share this list instance, which onRequestCategorySuccess
        // later refills in place.
        mAdvertisementData = new ArrayList<>();
        mAdvertisementAdapter = new GoodsDisplayViewPagerAdapter(getContext(), mAdvertisementData);
        advertisementBanner.setAdapter(mAdvertisementAdapter);
        advertisementBanner.setInterval(ADVERTISEMENT_INTERVAL);
        advertisementIndicator.setupWithViewPager(advertisementBanner, mAdvertisementData);
    }

    private void initCategory() {
        mCategoryList = new ArrayList<>();
        // Two empty slots, one per category level, filled by onRequestCategorySuccess.
        mCategoryList.add(new ArrayList<GoodsCategory>());
        mCategoryList.add(new ArrayList<GoodsCategory>());
        mCategoryAdapter = new BreakfastCategoryAdapter(getContext(), mCategoryList, new BreakfastCategoryAdapter.OnSelectPositionChangedListener() {
            @Override
            public void onSelectPositionChanged(int selectPosition, GoodsCategory category) {
                // The fragment for the id is created in onRequestCategorySuccess, so this relies
                // on categories having loaded first.
                GoodsListFragment goodsListFragment = fragmentMap.get(category.getId());
                // 切换到对应分类的列表Fragment
                turnToFragment(goodsListFragment);
                // 显示商品列表标题
                listTitleText.setText(category.getTitle() + " " + category.getDesc());
            }
        });
        categoryPinned.setAdapter(mCategoryAdapter);
        categoryPinned.setDividerHeight(0);
    }

    /**
     * 小圆点沿贝塞尔曲线飞向总卡片的动画，动画开始时累加金额
     */
    public void startAnimation(int[] anim_start_c, String originPrice, String promotePrice) {
        // The view is taken from the pool here and returned in onAnimationEnd.
        final ImageView view = mImageViewPool.pop();
        //将窗口坐标转换为相对根布局的坐标
        int[] floatLayoutC = new int[2]; // 获取根布局在窗口中的位置坐标
        // Only the root's y offset is subtracted from the points below; x values are used as
        // window coordinates.
        rootRelative.getLocationInWindow(floatLayoutC);

        // 计算控制点：在起点左上方偏移100dp、50dp
        int[] control_s_c = new int[]{
                anim_start_c[0] - DisplayUtils.dip2px(getContext(), 100),
                anim_start_c[1] - DisplayUtils.dip2px(getContext(), 50)};
        // The second control point takes the end's x and the start's y. Example: start (300, 800),
        // root at y 100, 3x density: the first control point is (300-300, 800-150-100) = (0, 550),
        // and the start point becomes (300, 700).
        int[] control_e_c = new int[]{mAnimEndLocation[0], anim_start_c[1]};

        PointF startP = new PointF(anim_start_c[0], anim_start_c[1] - floatLayoutC[1]);
        PointF endP = new PointF(mAnimEndLocation[0], mAnimEndLocation[1] - floatLayoutC[1]);
        PointF controlP1 = new PointF(control_s_c[0], control_s_c[1] - floatLayoutC[1]);
        PointF controlP2 = new PointF(control_e_c[0], control_e_c[1] - floatLayoutC[1]);

        // The evaluator turns the animation fraction into a PointF between start and end, shaped
        // by the two control points.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(
                new BezierTypeEvaluator(controlP1, controlP2), startP, endP);
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The total card is updated as the dot starts to fly, not when it lands.
                addAmount(originPrice, promotePrice);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is returned to the pool and hidden so a later animation can reuse it.
                mImageViewPool.push(view);
                view.setVisibility(View.GONE);
            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // setX and setY place the dot relative to its parent, which is why the points were
                // shifted by the root's window offset.
                view.setX(pointF.x);
                view.setY(pointF.y);
            }
        });

        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.start();
    }

    /**
     * 商品数量增加，由动画回调调用
     */
    @Override
    public void addAmount(String originPrice, String promotePrice) {
        // The count goes up by one and the total by the promotional price; the discount figure
        // receives both prices.
        totalCard.add();
        totalCard.addTotal(promotePrice);
        totalCard.addCutOff(originPrice, promotePrice);
    }

    /**
     * 商品数量减少
     */
    @Override
    public void minusAmount(String originPrice, String promotePrice) {
        // Mirrors addAmount with the same prices, so one add followed by one minus restores the
        // card.
        totalCard.minus();
        totalCard.minusTotal(promotePrice);
        totalCard.minusCutOff(originPrice, promotePrice);
    }

    /**
     * 更新购物车数据时，更新个Fragment中的列表
     */
    @Override
    public void updateView(String cateID) {
        // A null or empty id refreshes every child list; otherwise only that category's list is
        // refreshed.
        if (TextUtils.isEmpty(cateID)) {
            for (Map.Entry<String, GoodsListFragment> entry : fragmentMap.entrySet()) {
                entry.getValue().updateView();
            }
        } else {
            fragmentMap.get(cateID).updateView();
        }
    }

    /**
     * 接收从Fragment中传递来参数，数量增加时播放小圆点动画
     *
     * @param goods      商品数据
     * @param type       操作类型 1: 增加 0: 减少
     * @param amount     具体数量
     * @param view       不用
     * @param anim_Start 动画起始坐标
     * @param position   所在列表的位置
     */
    @Override
    public void onItemAmountChanged(Goods goods, int type, int amount, View view, int[] anim_Start, int position) {
        // Negative amounts are stored as 0; for example -1 becomes 0.
        goods.setAmount(amount <= 0 ? 0 : amount);
        // Type 1 refreshes the dot's target and adds through the animation. Type 0 subtracts at
        // once with no animation. Any other type only stores the amount.
        if (type == 1) {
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
            // Example at 3x density: 86dp is 258px; with a 150px card and a 1920px screen, the
            // list frame gets 1920 - 408 = 1512px.
            int avtionbarHeight = (int) (DisplayUtils.dip2px(getContext(), 86) + totalCard.getHeight());
            int fragmentHeight = DisplayUtils.getScreenHeight(getContext()) - avtionbarHeight;
            ViewGroup.LayoutParams lp = goodsListFrame.getLayoutParams();
            lp.height = fragmentHeight;
            goodsListFrame.setLayoutParams(lp);
            adjustHeight = true;
        }
    }

    /**
     * The variant without second-level categories does nothing here; all loading is handled by the
     * three-list version.
     */
    @Override
    public void onRequestCategorySuccess(@NonNull List<GoodsCategory> firstCategoryList, List<GoodsAds> adsList) {
    }

    @Override
    public final void onRequestCategorySuccess(@NonNull List<GoodsCategory> firstCategoryList, @NonNull List<GoodsCategory> secondCategoryList, List<GoodsAds> adsList) {
        // A null or empty ad list hides the whole banner area.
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

        // Both category lists are refilled in place because the adapter holds these instances.
        List<GoodsCategory> firstCategoryTarget = mCategoryList.get(0);
        firstCategoryTarget.clear();
        firstCategoryTarget.addAll(firstCategoryList);
        List<GoodsCategory> secondCategoryTarget = mCategoryList.get(1);
        secondCategoryTarget.clear();
        secondCategoryTarget.addAll(secondCategoryList);
        // 首先设置所有的GoodsListFragment、数据列表
        for (GoodsCategory goodsCategory : firstCategoryTarget) {
            GoodsListFragment fragment = GoodsListFragment.newInstance(
                    mSelectAddress.getProjects_id(), BreakfastPresenter.TYPE_BREAKFAST,
                    goodsCategory.getId());
            fragmentMap.put(goodsCategory.getId(), fragment);
            goodsListMap.put(goodsCategory, fragment.getDataList());
        }
        for (GoodsCategory goodsCategory : secondCategoryTarget) {
            GoodsListFragment fragment = GoodsListFragment.newInstance(
                    mSelectAddress.getProjects_id(), BreakfastPresenter.TYPE_BREAKFAST,
                    goodsCategory.getId());
            fragmentMap.put(goodsCategory.getId(), fragment);
            goodsListMap.put(goodsCategory, fragment.getDataList());
        }
        // The last category whose id matches mCurrentCateID wins, because the loop does not stop
        // at a match. With no match the first one is used. Example: ids [a, b, c] and "b" gives 1,
        // while "x" gives 0.
        if (firstCategoryList.size() > 0) {
            int position = 0;
            if (!TextUtils.isEmpty(mCurrentCateID)) {
                for (int i = 0; i < firstCategoryList.size(); i++) {
                    if (mCurrentCateID.equals(firstCategoryList.get(i).getId())) {
                        position = i;
                    }
                }
            }
            // 判断1级分类是否存在，存在时以1级分类为数据来源
            turnToFragment(fragmentMap.get(firstCategoryTarget.get(position).getId()));
        } else if (secondCategoryList.size() > 0) {
            int position = 0;
            if (!TextUtils.isEmpty(mCurrentCateID)) {
                for (int i = 0; i < secondCategoryList.size(); i++) {
                    if (mCurrentCateID.equals(secondCategoryList.get(i).getId())) {
                        position = i;
                    }
                }
            }
            // 展示2级分类中对应的分类商品列表
            turnToFragment(fragmentMap.get(secondCategoryTarget.get(position).getId()));
        }

        // 更新控件显示。
        categoryPinned.setVisibility(View.VISIBLE);
        // The adapter receives the initial id along with the refilled lists before redrawing.
        mCategoryAdapter.setCateID(mCurrentCateID);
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
     *
     * @param goodsListFragment 目标列表Fragment
     */
    private void turnToFragment(@NonNull GoodsListFragment goodsListFragment) {
        // First call: add. New fragment not yet added: add it and hide the current one. Already
        // added: show it and hide the current one. Same fragment: empty commit.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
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
        // The commit is asynchronous, so isAdded() may still be false on a quick second call, which
        // would add the fragment again.
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = goodsListFragment;
    }

    /**
     * 清除到0，清除购物车及列表中的数量
     */
    public void clear() {
        // shoppingCartPop is null when initTotalCard never ran. With collected cart items, the
        // popup clears them; otherwise every amount in all category lists is set to 0 directly.
        if (shoppingCartPop != null) {
            if (preCommitGoodsList.size() > 0) {
                shoppingCartPop.clearData();
            } else {
                for (Map.Entry<GoodsCategory, List<Goods>> entry : goodsListMap.entrySet()) {
                    List<Goods> goodsList = entry.getValue();
                    for (Goods goods : goodsList) {
                        goods.setAmount(0);
                    }
                }
            }
        }
        // totalCard stays null until onCreateView binds the views, so the check allows clear()
        // before that.
        if (totalCard != null) {
            totalCard.clear();
        }
    }


    /**
     * 通过接口转发给Activity，显示规格弹窗
     */
    @Override
    public void showDetailsDialog(Goods goods, String tag) {
        ((IShoppingCardView) getActivity()).showDetailsDialog(goods, tag);
    }

    @Override
    public void showLoading() {
        // The host activity is cast to LoadingActivity here and to IShoppingCardView elsewhere, so
        // it must implement both.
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
        // Auto-scroll follows the resume and pause lifecycle as well as the hidden state in
        // onHiddenChanged.
        advertisementBanner.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        advertisementBanner.stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached here so its later results do not reach this destroyed view.
        presenter.detachView(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            advertisementBanner.stopAutoScroll();
            // The scroll position is saved when hidden and restored when shown again.
            restoreScrollY = scrollView.getScrollY();
        } else {
            // Replays a fetch deferred by refreshAddress while the fragment was hidden.
            if (isNeedRefresh && mSelectAddress != null) {
                presenter.getCategory(mSelectAddress);
                isNeedRefresh = false;
            }
            scrollView.scrollTo(0, (int) restoreScrollY);
            advertisementBanner.startAutoScroll();
        }
    }
}
