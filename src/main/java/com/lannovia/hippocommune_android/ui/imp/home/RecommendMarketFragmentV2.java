/*
 * Builds the home screen. It binds the views, creates a HomePresenter, and sets up five sections,
 * each starting with an empty backing list: the function grid, the scrolling messages, the pending
 * bills, the recommendation grid and pull-to-refresh. The presenter later delivers a HomeInfo to
 * getHomeData, which clears and refills those same list instances, notifies their adapters, and
 * also fills the three featured images, the goods image and the slider banner. Click handlers turn
 * server-sent type, status or mark codes into a target activity or web page, and some of them
 * check login or the user's occupant flag first. Data is fetched on resume and again on each swipe
 * refresh, and message auto-scroll runs between onResume and onPause.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.NavigationBean;
import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.model.bean.SimpleImageBean;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.HomePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IRecommendMarketView;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionMarketActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity;
import com.lannovia.hippocommune_android.ui.imp.ManagerMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.AmmeterActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOtherLiveBillActivity;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.BillAdapterV2;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.FunctionSimpleListAdapter;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.HomeMessageAdapter;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.RecommendAdapterV2;
import com.lannovia.hippocommune_android.ui.imp.lease.RenewalActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.util.GlideImageLoader;
import com.lannovia.hippocommune_android.util.ImageManage;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.view.AutoScrollVerticalViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as both IRecommendMarketView and IDetailsView<HomeInfo>. Of the overridden callbacks,
 * only getHomeData does any work; onError and the three onUpdate methods have empty bodies.
 */
public class RecommendMarketFragmentV2 extends BaseFragment implements IRecommendMarketView, IDetailsView<HomeInfo> {

    /**
     * The three featured images are filled from positions 0, 1 and 2 of the one_week list in
     * getHomeData. Any further entries in that list are ignored.
     */
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.recycler_bill) //待付账单
            RecyclerView billRecycler;
    @BindView(R.id.scroll_viewPager) //消息
            AutoScrollVerticalViewPager vpMessage;
    @BindView(R.id.goods_banner)
    ImageView goods_banner;
    @BindView(R.id.linear_bill)
    LinearLayout linear_bill;
    @BindView(R.id.functionL_list)
    RecyclerView viewFunctionList;  //功能区
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.recycler_recommend)
    XRecyclerView recommendRecycler;  //推荐
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.linear_shadow)
    LinearLayout linear_shadow;
    @BindView(R.id.relative_shadow)
    RelativeLayout relative_shadow;

    /**
     * Created in onCreateView with this fragment as its view. Both the resume fetch and the swipe
     * fetch go through getHomeInfo on it.
     */
    private HomePresenter homePresenter;
    private RecommendAdapterV2 recommendAdapterV2;
    /**
     * These list fields are created once in the init methods and passed to their adapters.
     * getHomeData then clears and refills the same instances and calls notifyDataSetChanged
     * afterwards.
     */
    private List<HomeInfo.DataBean.NeedPayBean> billList;
    private BillAdapterV2 billAdapterV2;
    private ArrayList<HomeInfo.DataBean.MessagesBean> messageList;
    private HomeMessageAdapter pushMessageAdapter;
    private FunctionSimpleListAdapter functionSimpleListAdapter;
    /**
     * Holds the server navigation entries followed by one extra entry whose mark is "z", added by
     * getHomeData.
     */
    private List<HomeInfo.DataBean.NavigationBean> navigationBeanList;
    private List<HomeInfo.DataBean.GoodsBean> recommendList;
    /**
     * Rebuilt from the slider list on every initBanner call.
     */
    private List<String> mListImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommennd_market_v2, container, false);
        // Binding must come before initView, because every init method touches views that
        // ButterKnife assigns here.
        ButterKnife.bind(this, view);
        homePresenter = new HomePresenter(this);
        initView();
        return view;
    }

    private void initView() {
        // Html.fromHtml turns the bold and break tags into styled, multi-line text.
        tv_tips.setText(Html.fromHtml("为您提供<b>快而准</b>的<br>客户服务</br>"));
        // Draws an outline covering the view's full current width and height, with a corner radius
        // of 10 px and alpha 0.1. The elevation shadow therefore follows the rounded corners and
        // stays faint. The size is read each time getOutline runs, so the outline tracks later
        // layout changes.
        ViewOutlineProvider vop1  = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int leftMargin  = 0;
                int topMargin   = 0;
                int rightMargin = view.getWidth();
                int bottomMargin= view.getHeight();
                int radius      = 10;
                outline.setRoundRect( leftMargin, topMargin, rightMargin, bottomMargin, radius);
                outline.setAlpha(0.1f);
            }
        };
        relative_shadow.setElevation(15f);
        relative_shadow.setOutlineProvider(vop1);
        // Each init method creates its list and adapter before any data arrives. getHomeData
        // depends on all of them being non-null.
        initFunctionList();
        initMessages();
        initBill();
        initRecommend();
        initSwipe();
    }

    private void initSwipe() {
        swipe.setColorSchemeResources(R.color.colorPrimary);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refresh runs the same fetch as onResume. The spinner is turned off at
                // the start of getHomeData.
                homePresenter.getHomeInfo();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        String token = AppCacheModel.getValue("token");
        UserInfo userInfo = UserInfoModel.getUserInfo(AppCacheModel.getValue("token"));
        // Fetches only when a cached token exists and the user's occu flag equals "1". For
        // example, with a token present and the flag "0", nothing is requested and the screen
        // keeps its current data.
        if (!TextUtils.isEmpty(token) && "1".equals(userInfo.getIs_occu())){
            homePresenter.getHomeInfo();
        }
        // Restarted on every resume to pair with stopAutoScroll in onPause. getHomeData may stop
        // it again when there are fewer than two messages.
        vpMessage.startAutoScroll();
    }

    //管家
    @OnClick(R.id.relative_maneger)
    public void onCallManager(){
        startActivity(new Intent(getActivity(), HousekeeperActivity.class));
    }

    //消息列表
    @OnClick(R.id.iv_message)
    public void onMessageClick(){
        startActivity(new Intent(getActivity(), ManagerMessageActivity.class));
    }

    //查看全部账单
    @OnClick(R.id.tv_all_bill)
    public void onAllBill(){
        startActivity(new Intent(getActivity(), PendPaymentActivity.class));
    }

    //查看更多推荐
    @OnClick(R.id.tv_more)
    public void onRecommend(){
        // Opens the market screen with type "1".
        startActivity(new Intent(getActivity(), FunctionMarketActivity.class).putExtra("type","1"));
    }

    /**
     * 滚动Banner
     */
    private void initBanner(final List<HomeInfo.DataBean.SliderListsBean> sliderListsBeen) {
        // Runs on every data delivery. It rebuilds the image list from adv_imgurl, keeping the
        // order of the slider list, so banner positions line up with sliderListsBeen indexes.
        mBanner.setImageLoader(new GlideImageLoader());
        mListImage = new ArrayList<>();
        for (int i = 0; i < sliderListsBeen.size(); i++) {
            mListImage.add(sliderListsBeen.get(i).getAdv_imgurl());
        }
        mBanner.setImages(mListImage);
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        // Advances to the next slide every 5000 ms.
        mBanner.setDelayTime(5000);
        mBanner.setIndicatorGravity(6);
        // Sets the offscreen page limit to the number of images, so every slide page is kept
        // alive.
        mBanner.setOffscreenPageLimit(mListImage.size());
        //设置点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes the same slider list the images were built from.
                HomeInfo.DataBean.SliderListsBean sliderListsBean = sliderListsBeen.get(position);
                String status = sliderListsBean.getStatus();
                // A null or blank status does nothing. A status that matches no case below also
                // falls out of the switch with no action.
                if (status == null || status.trim().length() <= 0) {
                    return;
                }
                //（1：网址，2：项目，3：房型模块，4：京东外卖，5：京东水果，6：京东家电，7、早餐（默认），8、牛奶，9洗衣）
                switch (status) {
                    // Opens the web screen only when adv_imglink is non-empty; an empty link makes
                    // the tap do nothing.
                    case "1": //网址
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        String adv_imglink = sliderListsBean.getAdv_imglink();
                        if (!TextUtils.isEmpty(adv_imglink)) {
                            intent.putExtra("url", adv_imglink);
                            startActivity(intent);
                        }
                        break;
                    case "2": //项目
                        // Passes the project id under "projectID", and only when it is non-empty.
                        Intent projectIntent = new Intent(getActivity(), ProjectDetailsActivity.class);
                        String projects_id = sliderListsBean.getProjects_id();
                        if (!TextUtils.isEmpty(projects_id)) {
                            projectIntent.putExtra("projectID", projects_id);
                            startActivity(projectIntent);
                        }
                        break;
                    case "3": //房型
                        // Passes the house id under "modelID", and only when it is non-empty.
                        Intent modelIntent = new Intent(getActivity(), ModelDetailsActivity.class);
                        String house_id = sliderListsBean.getHouse_id();
                        if (!TextUtils.isEmpty(house_id)) {
                            modelIntent.putExtra("modelID", house_id);
                            startActivity(modelIntent);
                        }
                        break;
                    case "4": //点外卖
                        // Statuses 4 to 9 all require login. When not logged in, needLogin is
                        // called and the tap ends there. Statuses 4, 5 and 6 all open the same
                        // Constant.URL_JD page.
                        if (!PandaApp.isLogin()) {
                            needLogin();
                            return;
                        }
                        HtmlActivity.Start(getActivity(), Constant.URL_JD);
                        break;
                    case "5": //京东买水果
                        if (!PandaApp.isLogin()) {
                            needLogin();
                            return;
                        }
                        HtmlActivity.Start(getActivity(), Constant.URL_JD);
                        break;
                    case "6": //家电/办公
                        if (!PandaApp.isLogin()) {
                            needLogin();
                            return;
                        }
                        HtmlActivity.Start(getActivity(), Constant.URL_JD);
                        break;
                    case "7": //早餐
                        if (!PandaApp.isLogin()) {
                            needLogin();
                            return;
                        }
                        // Banner codes do not match the breakfast screen's type values: status "7"
                        // opens it with type "4", and status "8" with type "5".
                        Intent f_7_i = new Intent(getActivity(), FunctionBreakfastActivity.class);
                        f_7_i.putExtra("type", "4");
                        startActivity(f_7_i);
                        break;
                    case "8": //牛奶
                        if (!PandaApp.isLogin()) {
                            needLogin();
                            return;
                        }
                        Intent f_8_i = new Intent(getActivity(), FunctionBreakfastActivity.class);
                        f_8_i.putExtra("type", "5");
                        startActivity(f_8_i);
                        break;
                    case "9": //洗衣
                        if (!PandaApp.isLogin()) {
                            needLogin();
                            return;
                        }
                        // Status "9" opens the wash screen with no extras.
                        Intent f_9_i = new Intent(getActivity(), FunctionWashActivity.class);
                        startActivity(f_9_i);
                        break;
                }
            }
        });
        // Called last, after the images, timing and click listener are all set.
        mBanner.start();
    }

    /**
     * 初始化功能
     */
    private void initFunctionList() {
        navigationBeanList = new ArrayList<>();
        // Lays the function entries out in five columns.
        viewFunctionList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        functionSimpleListAdapter = new FunctionSimpleListAdapter(getActivity(), navigationBeanList);
        viewFunctionList.setAdapter(functionSimpleListAdapter);
        functionSimpleListAdapter.setOnItemClickListener(new FunctionSimpleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HomeInfo.DataBean.NavigationBean item, NavigationBean functionListBean) {
                // A non-empty navigation URL wins over any mapped activity; only entries without a
                // URL but with a mapped activity fall through to the class-based routing below, and
                // the rest do nothing.
                if (!TextUtils.isEmpty(item.getNavigation_url())) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", item.getNavigation_name());
                    intent.putExtra("url", item.getNavigation_url());
                    startActivity(intent);
                } else if (functionListBean != null && functionListBean.getFunctionActivity() != null) {
                    // The target class comes from the NavigationBean mapping supplied by the
                    // adapter, not from the server entry.
                    Class functionActivity = functionListBean.getFunctionActivity();
                    if (functionActivity.equals(FunctionListActivity.class)) {
                        // Passes the marks of every navigation entry except the extra "z" entry as
                        // "MyService". For example, marks [a, b, z] produce [a, b].
                        Intent intent = new Intent(getActivity(), FunctionListActivity.class);
                        ArrayList<String> list = new ArrayList<>();
                        for (HomeInfo.DataBean.NavigationBean bean : navigationBeanList) {
                            if (!"z".equals(bean.getMark())) {
                                list.add(bean.getMark());
                            }
                        }
                        intent.putStringArrayListExtra("MyService", list);
                        startActivity(intent);
                    } else if (functionActivity.equals(FunctionMarketActivity.class)) {
                        // The market entry opens the Constant.URL_JD web page instead of starting
                        // FunctionMarketActivity.
                        HtmlActivity.Start(getActivity(), Constant.URL_JD);
                    } else if (functionActivity.equals(FunctionOpenDoorActivity.class)) {
                        // The door entry only shows a title dialog whose single confirm button
                        // dismisses it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("敬请期待");
                        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                            dialog.dismiss();
                        });
                        builder.show();
                    } else if (functionActivity.equals(AmmeterActivity.class)) {
                        // Users whose occu flag is "1" get AmmeterActivity; everyone else gets
                        // FunctionOtherLiveBillActivity.
                        boolean isTenant = "1".equals(UserInfoModel.getUserInfo().getIs_occu());
                        Intent intent = isTenant ? new Intent(getContext(), AmmeterActivity.class) :
                                new Intent(getContext(), FunctionOtherLiveBillActivity.class);
                        startActivity(intent);
                    } else if (!Boolean.valueOf("1".equals(UserInfoModel.getUserInfo().getIs_occu()))
                            && (functionActivity.equals(FunctionCleanActivity.class) || functionActivity.equals(FunctionFixActivity.class))) {
                        // Non-occupants (flag not "1") who tap the clean or fix entries see this
                        // dialog instead of the screen. Occupants reach the generic branch below.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("您没有正在租期中的租约");
                        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                            dialog.dismiss();
                        });
                        builder.show();
                    } else {
                        // Generic route: starts the mapped class. The breakfast code adds type
                        // "4", the dinner code adds type "5", and MyRentActivity receives
                        // chooseRoom set to true.
                        Intent intent = new Intent(getContext(), functionActivity);
                        if (FunctionMessage.BREAKFAST.getCode().equals(item.getMark())) { //早餐
                            intent.putExtra("type", "4");
                        }
                        if (FunctionMessage.DINNER.getCode().equals(item.getMark())) { //牛奶
                            intent.putExtra("type", "5");
                        }
                        if (functionActivity.equals(FunctionMarketActivity.class)) {
                            intent.putExtra("type", "1");
                        }
                        if (functionActivity.equals(FunctionMarketActivity.class)) {
                            intent.putExtra("type", "2");
                        }
                        if (functionActivity.equals(FunctionMarketActivity.class)) {
                            intent.putExtra("type", "3");
                        }
                        if (functionActivity.equals(MyRentActivity.class)) {
                            intent.putExtra("chooseRoom", true);
                        }
                        startActivity(intent);
                    }
                }
            }
        });
    }

    //消息滚动条
    private void initMessages() {
        messageList = new ArrayList<>();
        pushMessageAdapter = new HomeMessageAdapter(getContext(), messageList);
        vpMessage.setAdapter(pushMessageAdapter);
        // Every tap opens the message list screen, whichever message was tapped.
        pushMessageAdapter.setOnItemClickListener((round, item) -> {
            startActivity(new Intent(getContext(), ManagerMessageActivity.class));
        });
        // Waits 3000 ms between vertical scroll steps.
        vpMessage.setInterval(3000);
    }

    /**
     * 待付账单列表
     */
    private void initBill() {
        billList = new ArrayList<>();
        billRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        billAdapterV2 = new BillAdapterV2(getActivity(), billList);
        billRecycler.setAdapter(billAdapterV2);
        billAdapterV2.setOnRentBtnClick(new BillAdapterV2.OnRentBtnClick() {
            @Override
            public void onRentBtnClick(HomeInfo.DataBean.NeedPayBean bean) {
                // Type "3" bills go to RenewalActivity with the order and room ids. Every other
                // type is copied into a header bean and an order bean for
                // PendPaymentDetailsActivity.
                if ("3".equals(bean.getType())) {
                    Intent intent = new Intent(getActivity(), RenewalActivity.class);
                    intent.putExtra("order_id", bean.getOid());
                    intent.putExtra("room_id", bean.getRooms_id());
                    startActivity(intent);
                } else {
                    PendPaymentListInfo.DataBean dataBean = new PendPaymentListInfo.DataBean();
                    dataBean.setProject_title(bean.getProject_title());
                    dataBean.setHouse_title(bean.getHouse_title());
                    dataBean.setRoom_num(bean.getRoom_num());
                    PendPaymentListInfo.DataBean.OrdersBean orderBean = new PendPaymentListInfo.DataBean.OrdersBean();
                    orderBean.setOid(bean.getOid());
                    orderBean.setDesc(bean.getDesc());
                    // Type "42" uses a fixed label in place of the server's type_name.
                    if ("42".equals(bean.getType())) {
                        orderBean.setType_name("短租订单");
                    } else {
                        orderBean.setType_name(bean.getType_name());
                    }
                    orderBean.setCount(bean.getCount());
                    Intent d_Intent = new Intent(getActivity(), PendPaymentDetailsActivity.class);
                    d_Intent.putExtra("headerData", dataBean);
                    d_Intent.putExtra("childData", orderBean);
                    // The raw bill type is passed along so the details screen receives the
                    // original code.
                    d_Intent.putExtra("type", bean.getType());
                    startActivity(d_Intent);
                }
            }
        });
    }

    /**
     * 初始化推荐
     */
    private void initRecommend() {
        recommendList = new ArrayList<>();
        // A two-column grid. The list's own pull refresh is off, so refreshing comes only from the
        // SwipeRefreshLayout.
        recommendRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recommendRecycler.setPullRefreshEnabled(false);
        recommendAdapterV2 = new RecommendAdapterV2(getActivity(), recommendList);
        recommendRecycler.setAdapter(recommendAdapterV2);
        recommendAdapterV2.setOnItemClickListener(new RecommendAdapterV2.OnItemClick() {
            @Override
            public void onItemClick(HomeInfo.DataBean.GoodsBean dataBean) {
                String projects_id = dataBean.getProjects_id();
                String type = dataBean.getType();
                String cateid = dataBean.getCateid();
                String link_url = dataBean.getLink_url();
                // A non-empty link_url takes priority and opens directly. Without one, the tap
                // does nothing unless projects_id is non-empty.
                if (!TextUtils.isEmpty(link_url)) {
                    HtmlActivity.Start(getActivity(), link_url);
                    return;
                }
                if (!TextUtils.isEmpty(projects_id)) {
                    // Types 1, 2 and 3, and any unmatched type, open the Constant.URL_JD page.
                    if ("1".equals(type)) {
                        HtmlActivity.Start(getActivity(), Constant.URL_JD);
                    } else if ("2".equals(type)) {
                        HtmlActivity.Start(getActivity(), Constant.URL_JD);
                    } else if ("3".equals(type)) {
                        HtmlActivity.Start(getActivity(), Constant.URL_JD);
                    } else if ("4".equals(type) || "5".equals(type)) { //7早餐[默认] 8牛奶
                        Intent intentbreakfast = new Intent(getActivity(), FunctionBreakfastActivity.class);
                        intentbreakfast.putExtra("type", type);
                        intentbreakfast.putExtra("projectID", projects_id);
                        intentbreakfast.putExtra("cateID", cateid);
                        getActivity().startActivity(intentbreakfast);
                    } else if ("12".equals(type)) {
                        Intent intentbreakfast = new Intent(getActivity(), FunctionMarketActivity.class);
                        intentbreakfast.putExtra("type", type);
                        intentbreakfast.putExtra("projectID", projects_id);
                        intentbreakfast.putExtra("cateID", cateid);
                        getActivity().startActivity(intentbreakfast);
                    } else {
                        HtmlActivity.Start(getActivity(), Constant.URL_JD);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the message pager so it does not scroll while the fragment is paused.
        vpMessage.stopAutoScroll();
    }

    /**
     * Uses the same routing as the recommendation click handler, but for one featured image. It is
     * called on every data delivery, so each call replaces the image's previous listener with one
     * bound to the new bean.
     */
    private void initImageClick(ImageView imageView, final HomeInfo.DataBean.OneWeekBean oneWeekBean) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String projects_id = oneWeekBean.getProjects_id();
                String type = oneWeekBean.getType();
                String cateid = oneWeekBean.getCateid();
                String link_url = oneWeekBean.getLink_url();
                if (!TextUtils.isEmpty(link_url)) {
                    HtmlActivity.Start(getActivity(), link_url);
                    return;
                }
                if (!TextUtils.isEmpty(projects_id)) {
                    if ("1".equals(type)) {
                        HtmlActivity.Start(getContext(), Constant.URL_JD);
                    } else if ("2".equals(type)) {
                        HtmlActivity.Start(getContext(), Constant.URL_JD);
                    } else if ("3".equals(type)) {
                        HtmlActivity.Start(getContext(), Constant.URL_JD);
                    } else if ("4".equals(type) || "5".equals(type)) { //早餐 & 7早餐[默认] 8牛奶
                        Intent intentbreakfast = new Intent(getContext(), FunctionBreakfastActivity.class);
                        intentbreakfast.putExtra("type", type);
                        intentbreakfast.putExtra("projectID", projects_id);
                        intentbreakfast.putExtra("cateID", cateid);
                        getContext().startActivity(intentbreakfast);
                    } else if ("12".equals(type)) {
                        Intent intentFunctionMarket = new Intent(getActivity(), FunctionMarketActivity.class);
                        intentFunctionMarket.putExtra("type", type);
                        intentFunctionMarket.putExtra("projectID", projects_id);
                        intentFunctionMarket.putExtra("cateID", cateid);
                        getActivity().startActivity(intentFunctionMarket);
                    } else {
                        HtmlActivity.Start(getContext(), Constant.URL_JD);
                    }
                }
            }
        });
    }

    @Override
    public void onError() { }

    @Override
    public void getHomeData(HomeInfo dataBean) {
        // Ends the swipe spinner whenever data arrives, whether the fetch came from a swipe or
        // from onResume.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        HomeInfo.DataBean data = dataBean.getData();
        // Only indexes 0, 1 and 2 are handled. The third image ignores its bean's routing fields
        // and always opens the wash screen. Each image passes a different set of boolean flags to
        // loadRoundImage.
        for (int i = 0; i < data.getOne_week().size(); i++) {
            HomeInfo.DataBean.OneWeekBean oneWeekBean = data.getOne_week().get(i);
            switch (i){
                case 0:
                    initImageClick(iv_one, oneWeekBean);
                    ImageManage.loadRoundImage(getActivity(), 5, false, true,
                            false, true, oneWeekBean.getImg_url(), iv_one);
                    break;
                case 1:
                    initImageClick(iv_two, oneWeekBean);
                    ImageManage.loadRoundImage(getActivity(), 5, true, false,
                            true, true, oneWeekBean.getImg_url(), iv_two);
                    break;
                case 2:
                    iv_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent f_9_i = new Intent(getActivity(), FunctionWashActivity.class);
                            startActivity(f_9_i);
                        }
                    });
                    ImageManage.loadRoundImage(getActivity(), 5, true, true,
                            true, false, oneWeekBean.getImg_url(), iv_three);
                    break;
            }
        }

        // The goods image is loaded with all four boolean flags false.
        ImageManage.loadRoundImage(getActivity(), 5, false,
                false, false, false, data.getGoods_banner() ,goods_banner);
        //初始化主页banner
        initBanner(data.getSlider_lists());
        // Cleared here and refilled further down, after the navigation and bill updates.
        messageList.clear();
        Map<String, Boolean> functionChooseMap = PandaApp.getFunctionChooseMap();
        // Resets the app-wide choice map. Every existing key is set to false, then each navigation
        // mark is set to true, which adds any mark not already in the map. For example, {a:true,
        // b:true} with navigation [b, c] becomes {a:false, b:true, c:true}.
        for (String key : functionChooseMap.keySet()) {
            functionChooseMap.put(key, false);
        }
        for (int i = 0; i < data.getNavigation().size(); i++) {
            functionChooseMap.put(data.getNavigation().get(i).getMark(), true);
        }
        navigationBeanList.clear();
        // Refills the same list the grid adapter holds, then appends the "z" entry so it always
        // comes last.
        navigationBeanList.addAll(data.getNavigation());
        HomeInfo.DataBean.NavigationBean functionListBean = new HomeInfo.DataBean.NavigationBean();
        functionListBean.setMark("z");
        functionListBean.setNavigation_name("更多");
        functionListBean.setNavigation_img("");
        // The empty URL makes the click handler skip the web branch for this entry and route it by
        // its mapped activity.
        functionListBean.setNavigation_url("");
        navigationBeanList.add(functionListBean);
        functionSimpleListAdapter.notifyDataSetChanged();
        // The bill section is shown only when need_pay has entries. When it is empty, the section
        // is hidden and billList keeps its previous contents.
        if (data.getNeed_pay().size() > 0) {
            linear_bill.setVisibility(View.VISIBLE);
            billList.clear();
            billList.addAll(data.getNeed_pay());
            billAdapterV2.notifyDataSetChanged();
        } else {
            linear_bill.setVisibility(View.GONE);
        }

        // Same rounded, faint outline as in initView, applied here to linear_shadow with a lower
        // elevation of 10. It is recreated on each data delivery.
        ViewOutlineProvider vop0  = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int leftMargin  = 0;
                int topMargin   = 0;
                int rightMargin = view.getWidth();
                int bottomMargin= view.getHeight();
                int radius      = 10;
                outline.setRoundRect( leftMargin, topMargin, rightMargin, bottomMargin, radius);
                outline.setAlpha(0.1f);
            }
        };
        linear_shadow.setElevation(10f);
        linear_shadow.setOutlineProvider(vop0);

        messageList.addAll(data.getMessages());
        pushMessageAdapter.notifyDataSetChanged();
        // With zero or one message there is nothing to rotate, so scrolling stops. For example, 1
        // message stops it and 3 messages start it.
        if (data.getMessages().size() < 2){
            vpMessage.stopAutoScroll();
        } else {
            vpMessage.startAutoScroll();
        }
        recommendList.clear();
        // Refills the same recommendation list the grid adapter holds.
        recommendList.addAll(data.getGoods());
        recommendAdapterV2.notifyDataSetChanged();
    }

    @Override
    public void onUpdateBanner(@NonNull String name) {
    }

    @Override
    public void onUpdateOneWeekList(@Nullable List<SimpleImageBean> simpleImageBeans) {
    }

    @Override
    public void onUpdateGoodsList(@Nullable List<MainPageGoodsBean> mainPageGoods) {
    }

}
