/*
 * Builds a home screen: a vertical list of apartment projects with a scrolling header that holds a
 * banner, a grid of navigation icons, a service call button and a horizontal strip of featured
 * housing. Three presenters supply the data. The apartment and house presenters are asked for page
 * one when the view is created, and for later pages as the user scrolls. The home presenter is
 * asked for banner, icon and phone data on each resume that passes the token check. Results come
 * back through the view interfaces this class implements; they replace or extend the two backing
 * lists and notify the adapters. Calling the service number goes through a runtime CALL_PHONE
 * request, whose outcome arrives in annotated callbacks tied to request code 161.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.home.ApartmentListInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.HousingListInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.Project;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.ApartmentListPresenter;
import com.lannovia.hippocommune_android.presenter.imp.HomePresenter;
import com.lannovia.hippocommune_android.presenter.imp.HousesListPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IHouseListView;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.IRecommendApartmentView;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.ApartmentAdapterV2;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.HousingAdapterV2;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.NotLoginHomeIconAdapter;
import com.lannovia.hippocommune_android.util.GlideImageLoader;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 单栏推荐公寓V2
 */
public class RecommendApartmentFragmentV2 extends BaseFragment implements IRecommendApartmentView,
        CallManagerDialog.CallPhone,IListView<ApartmentListInfo.DataBean>,IHouseListView<HousingListInfo.DataBean>,IDetailsView<HomeInfo> {

    /**
     * These list instances are handed to the adapters in initView, so the presenter callbacks
     * clear and fill them in place rather than assigning new lists.
     */
    private List<HousingListInfo.DataBean> housingList = new ArrayList<>();
    private List<ApartmentListInfo.DataBean> apartmentList = new ArrayList<>();

    @BindView(R.id.recycler_apartment)
    XRecyclerView apartmentRecycler;
    /**
     * Not bound by annotation; initHousing assigns it from the inflated header view.
     */
    RecyclerView housingRecycler;

    private View headerView;
    private Banner mBanner;
    private List<String> mListImage;

    private CallManagerDialog callManagerDialog;
    private ApartmentAdapterV2 apartmentAdapterV2;
    private ApartmentListPresenter apartmentListPresenter;
    /**
     * Starts at 1 for the first load in onCreateView and is incremented before each load-more
     * request. Nothing in this class resets it.
     */
    private int apartmentPage = 1;
    /**
     * Page size for the apartment request, passed as a string.
     */
    private String limit = "10";

    private HousingAdapterV2 housingAdapterV2;
    private HousesListPresenter housesListPresenter;
    /**
     * Same scheme as apartmentPage but for the featured housing strip, advanced by the horizontal
     * scroll listener.
     */
    private int housePage = 1;

    private HomePresenter homePresenter;


    private RecyclerView recycler_icon;
    private List<HomeInfo.DataBean.NavigationBean> navigationBeanList;
    private NotLoginHomeIconAdapter notLoginHomeIconAdapter;

    /**
     * Empty, so a failed request leaves the lists, banner and icons as they were.
     */
    @Override
    public void onError() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's returned view is attached by the host.
        View view = inflater.inflate(R.layout.fragment_recommend_apartment_v2, container,
                false);
        // Fills apartmentRecycler through the binding class before initView uses it.
        ButterKnife.bind(this, view);

        // Order matters: the load calls need the presenters, and the presenter callbacks need the
        // adapters and header views that initView creates.
        initPresenter();
        initView();
        loadApartmentData(apartmentPage);
        loadHouseData(housePage);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The home data is fetched when there is no cached token, or when the stored user has a
        // token and is_occu is not "1". A user whose is_occu is "1" skips the fetch, so the banner
        // and icons stay empty.
        String token = AppCacheModel.getValue("token");
        UserInfo userInfo = UserInfoModel.getUserInfo(AppCacheModel.getValue("token"));
        if (TextUtils.isEmpty(token) || (!TextUtils.isEmpty(userInfo.getToken()) && !"1".equals(userInfo.getIs_occu()))) {
            Log.d("getHomeInfo", "未登录");
            homePresenter.getHomeInfo();
        }
    }

    private void initPresenter() {
        // Each presenter gets this fragment as its view, so its results return to the callbacks
        // further down.
        apartmentListPresenter = new ApartmentListPresenter(this);
        housesListPresenter = new HousesListPresenter(this);
        homePresenter = new HomePresenter(this);
    }

    private void loadApartmentData(int page) {
        // Requests one page of projects of size limit. The last two arguments are fixed for this
        // screen.
        apartmentListPresenter.getProjectsList(page,limit,"1","");
    }

    private void loadHouseData(int page) {
        housesListPresenter.getFeaturedHouses(page);
    }

    private void initView() {
        // Passing this as the CallPhone callback routes the dialog's call request to call() below.
        callManagerDialog = new CallManagerDialog(getContext(), this);

        apartmentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        apartmentAdapterV2 = new ApartmentAdapterV2(getActivity(), apartmentList);
        // With pull-to-refresh off, only the load-more callback drives new requests, and onRefresh
        // is left empty.
        apartmentRecycler.setPullRefreshEnabled(false);
        apartmentRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Page 1 is loaded in onCreateView, so the first load-more asks for page 2.
                apartmentPage++;
                loadApartmentData(apartmentPage);
            }
        });
        apartmentRecycler.setAdapter(apartmentAdapterV2);

        // The header must be inflated before initCall, initIconList and initHousing, since each of
        // them looks up its views inside it.
        headerView = View.inflate(getActivity(), R.layout.header_home_v2, null);

        TextView tv_tips = headerView.findViewById(R.id.tv_tips);
        // fromHtml renders the bold span and the line break markup in the tips text.
        tv_tips.setText(Html.fromHtml("为您提供<b>快而准</b>的<br>客户服务</br>"));

        initCall();
        initIconList();
        initHousing();

        // Attached as the list's header, so the banner, icons and housing strip scroll together
        // with the apartments.
        apartmentRecycler.addHeaderView(headerView);

        apartmentAdapterV2.setOnItemClickListener(new ApartmentAdapterV2.OnItemClick() {
            @Override
            public void onHeaderClick(String projectId) {
                Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
                intent.putExtra("projectID", projectId);
                startActivity(intent);
            }

            @Override
            public void onChildClick(String modelId) {
                Intent intent = new Intent(getActivity(), ModelDetailsActivity.class);
                intent.putExtra("modelID", modelId);
                startActivity(intent);
            }
        });

        headerView.findViewById(R.id.linear_apartment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 0 of the second main page is opened from the apartment section header.
                initTabClick(0);
            }
        });
    }

    /**
     * 首勾图标
     */
    private void initIconList() {
        // Created empty here and filled by getHomeData; the adapter receives this same instance.
        navigationBeanList = new ArrayList<>();
        recycler_icon = headerView.findViewById(R.id.recycler_icon);
        // Icons are laid out four per row.
        recycler_icon.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        notLoginHomeIconAdapter = new NotLoginHomeIconAdapter(getActivity(), navigationBeanList);
        recycler_icon.setAdapter(notLoginHomeIconAdapter);

        notLoginHomeIconAdapter.setOnItemClickListener(new NotLoginHomeIconAdapter.OnIconClick() {
            @Override
            public void onIconClick(HomeInfo.DataBean.NavigationBean navigation) {
                // A non-empty URL takes precedence over the mark and opens a web page titled with
                // the icon's name.
                if (!TextUtils.isEmpty(navigation.getNavigation_url())) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", navigation.getNavigation_name());
                    intent.putExtra("url", navigation.getNavigation_url());
                    startActivity(intent);
                } else {
                   // Maps the mark to a sub-tab index from 1 to 4; any other mark does nothing.
                   switch (navigation.getMark()) {
                       case "long_rent": //长租
                           initTabClick(1);
                           break;
                       case "short_rent": //短租
                           initTabClick(2);
                           break;
                       case "daily_rent": //日租
                           initTabClick(3);
                           break;
                       case "dormitory": //宿舍
                           initTabClick(4);
                           break;
                   }
              }
            }
        });
    }

    /**
     * Requires the host activity to be MainActivity. It always passes 1 as the first argument and
     * the tab position as the second.
     */
    private void initTabClick(int position) {
        ((MainActivity) getActivity()).setCurrentItem(1, position);
    }

    /**
     * Runs on every getHomeData result, rebuilding the image list and restarting the banner each
     * time.
     */
    private void initBanner(List<HomeInfo.DataBean.SliderListsBean> sliderListsBeen) {

        mBanner = headerView.findViewById(R.id.banner);

        mBanner.setImageLoader(new GlideImageLoader());
        mListImage = new ArrayList<>();
        // Images are added in slider order, so a clicked banner position indexes straight back
        // into sliderListsBeen.
        for (int i = 0; i < sliderListsBeen.size(); i++) {
            mListImage.add(sliderListsBeen.get(i).getAdv_imgurl());
        }
        mBanner.setImages(mListImage);
        mBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        // Slides advance every 5000 ms.
        mBanner.setDelayTime(5000);
        mBanner.setIndicatorGravity(6);
        // The offscreen limit equals the image count, so every banner page is kept alive.
        mBanner.setOffscreenPageLimit(mListImage.size());
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                HomeInfo.DataBean.SliderListsBean sliderListsBean = sliderListsBeen.get(position);
                String op = sliderListsBean.getStatus();
                // A null or blank status makes the slide non-clickable. Unlisted statuses also
                // fall through the switch with no action.
                if (op!=null&&op.trim().length()>0){
                    switch (op) {
                        case "1": // 跳转外部连接
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            String url =sliderListsBean.getAdv_imglink();
                            // Statuses 1 to 3 navigate only when their link or id is non-empty;
                            // otherwise the click does nothing.
                            if (!TextUtils.isEmpty(url)) {
                                intent.putExtra("url", url);
                                startActivity(intent);
                            }
                            break;
                        case "2": // 跳转单栏公寓详情
                            Intent intent2 = new Intent(getActivity(), ProjectDetailsActivity.class);
                            String projectId = sliderListsBean.getProjects_id();
                            if (!TextUtils.isEmpty(projectId)) {
                                intent2.putExtra("projectID", projectId);
                                startActivity(intent2);
                            }
                            break;
                        case "3": // 跳转单栏房型详情
                            Intent intent3 = new Intent(getActivity(), ModelDetailsActivity.class);
                            String houseId = sliderListsBean.getHouse_id();
                            if (!TextUtils.isEmpty(houseId)) {
                                intent3.putExtra("modelID", houseId);
                                startActivity(intent3);
                            }
                            break;
                        case "4":
                            // Statuses 4 to 9 require login. When the user is not logged in,
                            // needLogin is called and the case ends early.
                            if (!PandaApp.isLogin()) {
                                needLogin();
                                break;
                            }

                            // Statuses 4, 5 and 6 all open the same page, Constant.URL_JD.
                            HtmlActivity.Start(getActivity(), Constant.URL_JD);
                            break;
                        case "5":
                            if (!PandaApp.isLogin()) {
                                needLogin();
                                break;
                            }

                            HtmlActivity.Start(getActivity(), Constant.URL_JD);
                            break;
                        case "6":
                            if (!PandaApp.isLogin()) {
                                needLogin();
                                break;
                            }

                            HtmlActivity.Start(getActivity(), Constant.URL_JD);
                            break;
                        case "7": // 跳转预约早餐
                            if (!PandaApp.isLogin()) {
                                needLogin();
                                break;
                            }
                            Intent intent4 = new Intent(getActivity(), FunctionBreakfastActivity.class);
                            intent4.putExtra("type", "4");
                            startActivity(intent4);
                            break;
                        case "8":  // 跳转预约保洁
                            if (!PandaApp.isLogin()) {
                                needLogin();
                                break;
                            }
                            Intent intent5 = new Intent(getActivity(), FunctionBreakfastActivity.class);
                            // Cleaning reuses FunctionBreakfastActivity and is told apart from
                            // breakfast only by the type extra, "5" versus "4".
                            intent5.putExtra("type", "5");
                            startActivity(intent5);
                            break;
                        case "9": // 跳转干洗服务
                            if (!PandaApp.isLogin()) {
                                needLogin();
                                break;
                            }
                            Intent intent6 = new Intent(getActivity(), FunctionWashActivity.class);
                            startActivity(intent6);
                            break;
                    }
                }


            }
        });
        mBanner.start();
    }

    /**
     * Set from the home data in getHomeData and false until then, so calls are refused before that
     * data arrives.
     */
    private boolean isPhone;
    private String mPhoneNumber;

    @Override
    public void call(String phoneNumber) {
        // Stored before the request because the success callback runs later and builds the tel:
        // URI from this field.
        mPhoneNumber = phoneNumber;
        // When isPhone is false, nothing happens and the dialog stays open.
        if (isPhone) {
            // Request code 161 links this request to the @PermissionYes(161) and
            // @PermissionNo(161) methods.
            AndPermission.with(this).requestCode(161)
                    .permission("android.permission.CALL_PHONE")
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int i, Rationale rationale) {
                            // Shown when the library reports that an explanation should precede a
                            // repeat request.
                            AndPermission.rationaleDialog(getContext(), rationale).show();
                        }
                    }).send();
        }
    }

    private void initCall() {
        headerView.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's number and hours come from getHomeData, so they are unset until
                // home data has loaded.
                callManagerDialog.show();
            }
        });
    }

    private void initHousing() {
        housingRecycler = headerView.findViewById(R.id.recycler_housing);
        // A horizontal list nested inside the vertical apartment list's header.
        housingRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        housingAdapterV2 = new HousingAdapterV2(getActivity(), housingList);
        housingRecycler.setAdapter(housingAdapterV2);
        housingRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Held per listener instance and updated on every scroll step, so it reflects the
            // direction of the most recent movement.
            boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见view的位置
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // 获取总共的item的数量
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // Example: with 10 items, the last fully visible index is 9, which equals 10 -
                    // 1. If the last scroll moved forward, housePage advances and the next page is
                    // requested.
                    if (lastVisibleItemPosition == (totalItemCount - 1) && isSlidingToLast) {
                        housePage++;
                        loadHouseData(housePage);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx > 0 表示内容向列表末尾方向滚动
                if (dx > 0) {
                    isSlidingToLast = true;
                } else {
                    // A zero dx also counts as not moving forward.
                    isSlidingToLast = false;
                }
            }
        });

        housingAdapterV2.setOnItemClickListener(new HousingAdapterV2.OnItemClick() {
            @Override
            public void onItemClick(HousingListInfo.DataBean bean) {
                Intent intent = new Intent(getActivity(), ModelDetailsActivity.class);
                // The house id is sent under the modelID key, the same key used for apartment
                // model clicks.
                intent.putExtra("modelID", bean.getId());
                startActivity(intent);
            }
        });
    }


    /**
     * Required by IRecommendApartmentView; this screen uses the paged list callbacks instead.
     */
    @Override
    public void onUpdateProjectList(@NonNull List<Project> projects) {

    }

    @Override
    public void onUpdateRecommendProject(@NonNull List<Project> projects) {

    }

    private void callWhenPermissionSuccess() {
        // The dialog is dismissed before the call screen opens.
        callManagerDialog.dismiss();
        // ACTION_CALL dials without further confirmation, which is why it runs only after
        // CALL_PHONE has been granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the results lets AndPermission dispatch them to the methods annotated with
        // code 161.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // The settings dialog (code 176) appears only when the denial is permanent. An ordinary
        // denial just leaves the call dialog open.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_call)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void getHomeData(HomeInfo info) {
        HomeInfo.DataBean data = info.getData();
        // Updates the phone flag, banner, call dialog and icon grid together from one response.
        isPhone = data.isIs_phone();
        initBanner(data.getSlider_lists());
        callManagerDialog.setServiceTime(data.getService_phone_time());
        callManagerDialog.setPhoneNumber(data.getService_phone());
        // Clear and addAll keep the list instance that the icon adapter holds.
        navigationBeanList.clear();
        navigationBeanList.addAll(data.getNavigation());
        notLoginHomeIconAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshData(@NonNull List<ApartmentListInfo.DataBean> data, String key) {
            // Replaces the whole apartment list but does not end a load-more in progress.
            apartmentList.clear();
            apartmentList.addAll(data);
            apartmentAdapterV2.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ApartmentListInfo.DataBean> data, String key) {
            // Appends a page and stops the load-more indicator so the next one can be triggered.
            apartmentList.addAll(data);
            apartmentAdapterV2.notifyDataSetChanged();
            apartmentRecycler.loadMoreComplete();
    }

    @Override
    public void onNoMoreData() {
            // Tells the list there are no more pages, which stops further load-more calls.
            apartmentRecycler.setNoMore(true);
    }

    @Override
    public void onComplete() {
        // Ends the list's refresh state even though pull-to-refresh is disabled.
        apartmentRecycler.refreshComplete();
    }

    @Override
    public void onHouseRefresh(@NonNull List<HousingListInfo.DataBean> data) {
            // Replaces the featured housing list in place.
            housingList.clear();
            housingList.addAll(data);
            housingAdapterV2.notifyDataSetChanged();
    }

    @Override
    public void onHouseUpdate(@NonNull List<HousingListInfo.DataBean> data) {
            // Appends the next page of houses to the strip.
            housingList.addAll(data);
            housingAdapterV2.notifyDataSetChanged();
    }

    @Override
    public void onHouseNoMore() {

    }

    @Override
    public void onHouseComplete() {

    }
}
