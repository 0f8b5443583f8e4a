/*
 * Shows one project. onCreate reads the "projectID" extra before initView, because both tab pages
 * are built with it; it then turns on the spinner and calls onRefresh, which asks the presenter
 * for details. showDetails fills the pictures, names and share data and stores cansee;
 * initModelList, called by the house-type page, stores the models. Both end in
 * updateAppointmentBar, so the bar is correct whichever answer comes first. The banner
 * auto-scrolls only between onResume and onPause, and onDestroy detaches the presenter and
 * releases the share API.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.GoodDetailsDisplayViewPagerAdapter;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.model.api.bean.Share;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;
import com.lannovia.hippocommune_android.presenter.imp.ProjectDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IProjectDetailsView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.SharePopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 公寓详情：轮播图、名称地址，以及“公寓介绍”“户型”两个标签页
 * Loads the project of the "projectID" extra. The house-type tab reports its models through
 * initModelList; making an appointment then picks one of them (directly when there is only one)
 * for MakeAppointmentActivity. Sharing uses the share data the details carry.
 */
public class ProjectDetailsActivity extends LoadingActivity implements IProjectDetailsView,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ProjectDetailsActivity";

    /**
     * Tab positions, in the order the pages are added.
     */
    private static final int TAB_INTRODUCE = 0;
    /**
     * Compared with the selected page to move the underline between the two tabs.
     */
    private static final int TAB_MODEL = 1;

    @BindView(R.id.activity_project_detail)
    RelativeLayout rlRoot;
    @BindView(R.id.top_layout_activity_project_detail)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_project_details)
    SwipeRefreshLayout swipe;
    @BindView(R.id.scroll_root_activity_project_detail)
    NestedParentScrollView scrollRoot;
    @BindView(R.id.view_pager_activity_project_detail)
    AutoScrollHorizontalViewPager vpDisplay;
    @BindView(R.id.indicator_display_card_activity_project_details)
    PointIndicator displayIndicator;
    @BindView(R.id.text_project_name_activity_project_detail)
    TextView tvProjectName;
    @BindView(R.id.text_location_activity_project_detail)
    TextView tvProjectLocation;
    @BindView(R.id.tab_message_activity_project_detail)
    TabLayout tabLayout;
    @BindView(R.id.view_pager_tab_activity_project_detail)
    ViewPager vpMessageFragment;
    @BindView(R.id.text_appointment_activity_project_detail)
    TextView commitText;
    @BindView(R.id.text_divider_above_appointment_activity_project_detail)
    TextView commitDividerText;
    @BindView(R.id.text_divider_below_tab_message_activity_project_detail)
    TextView tabDividerText;
    @BindView(R.id.indicator_tab_model_activity_project_details)
    View modelIndicator;
    @BindView(R.id.indicator_tab_introduce_activity_project_details)
    View introduceIndicator;

    private ProjectDetailsPresenter presenter;
    /**
     * Passed to the presenter on every refresh and to both tab pages when they are created.
     */
    private String projectID;

    private GoodDetailsDisplayViewPagerAdapter displayAdapter;
    /**
     * Owned together with the adapter and the indicator, which hold this same instance;
     * showDetails changes it in place and notifies both, so it must never be replaced.
     */
    private ArrayList<String> displayImageUrlList;

    /**
     * Empty until the house-type page reports. The chooser dialog indexes into it by position, so
     * its order must match the names shown.
     */
    private List<ProjectModelRes.ProjectModel> modelList = new ArrayList<>();
    /**
     * "0" means the project takes no appointments; set from the details.
     */
    private String cansee;

    /**
     * Null until the details arrive; doShare then does nothing but close the pop.
     */
    private Share share;
    private SharePopupWindow sharePopupWindow;
    private UMShareListener shareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        // Binding has to come before initView, since every later step touches the bound views.
        ButterKnife.bind(this);
        presenter = new ProjectDetailsPresenter(this);
        // Must be read before initView, because initTabs hands it to the fragments.
        projectID = getIntent().getStringExtra("projectID");

        initView();
        // Calling onRefresh directly doesn't start the spinner, so it is switched on by hand;
        // onRefreshComplete switches it off.
        swipe.setRefreshing(true);
        onRefresh();
    }

    private void initView() {
        topLayout.init(this);
        swipe.setColorSchemeResources(R.color.colorPrimary);
        swipe.setOnRefreshListener(this);
        initDisplayViewPager();
        initTabs();
        initShare();
        // Nothing to book until the house types have arrived.
        updateAppointmentBar();
    }

    private void initDisplayViewPager() {
        displayImageUrlList = new ArrayList<>();
        // The adapter gets the shared list, which is still empty here; scrolling starts only in
        // onResume.
        displayAdapter = new GoodDetailsDisplayViewPagerAdapter(this, displayImageUrlList);
        vpDisplay.setAdapter(displayAdapter);
        displayIndicator.setupWithViewPager(vpDisplay, displayImageUrlList);
        vpDisplay.setInterval(5000);
    }

    private void initTabs() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.text_tab_introduce_activity_project_detail));
        titles.add(getString(R.string.text_tab_model_activity_project_detail));
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(ProjectIntroduceFragment.newInstance(projectID));
        fragments.add(ProjectModelFragment.newInstance(projectID));

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), titles, fragments);
        vpMessageFragment.setAdapter(adapter);
        // Equal to the page count, so neither page is destroyed and reloaded when the tabs switch.
        vpMessageFragment.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(vpMessageFragment);
        // The adapter gives no page titles, so each tab shows the adapter's own tab view.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Guarded, since getTabAt may return null.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        vpMessageFragment.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                introduceIndicator.setVisibility(position == TAB_INTRODUCE ? View.VISIBLE : View.INVISIBLE);
                modelIndicator.setVisibility(position == TAB_MODEL ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // The pages fill the screen below the tabs; the scroll view moves the header away first,
        // then lets the page scroll.
        scrollRoot.post(new Runnable() {
            @Override
            public void run() {
                // Height left below the tab strip: for example, a 1800 px scroll view, 120 px
                // tabs, a 4 px underline and a 2 px divider give pages 1674 px tall.
                int height = scrollRoot.getHeight() - tabLayout.getHeight()
                        - introduceIndicator.getHeight() - tabDividerText.getHeight();
                // Before layout all heights are 0 and the result isn't positive, so the page keeps
                // its layout height.
                if (height > 0) {
                    ViewGroup.LayoutParams params = vpMessageFragment.getLayoutParams();
                    params.height = height;
                    vpMessageFragment.setLayoutParams(params);
                }
            }
        });
    }

    private void initShare() {
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {}

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                MakeToast.create(ProjectDetailsActivity.this, R.string.toast_share_success);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // Failures are only logged; no message reaches the user.
                MakeLog.createError(TAG, "UMShareListener onError", "share fail", throwable.getMessage(), throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                MakeLog.create(Log.VERBOSE, TAG, "UMShareListener onCancel", "share fail", "user cancel");
            }
        };
        sharePopupWindow = new SharePopupWindow(this);
        sharePopupWindow.setOnShareClickListener(new SharePopupWindow.OnShareClickListener() {
            @Override
            public void shareToWeChat() {
                doShare(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void shareToWeChatCircle() {
                doShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void shareToSina() {
                doShare(SHARE_MEDIA.SINA);
            }
        });
    }

    /**
     * Before the details arrive there is nothing to share; the pop only closes.
     */
    private void doShare(SHARE_MEDIA shareChannel) {
        // The pop closes first in every case, including when there is nothing to share.
        sharePopupWindow.dismiss();
        if (share == null) {
            MakeLog.create(Log.VERBOSE, TAG, "doShare", "null exception", "share is empty");
            return;
        }
        String title = share.getShare_title();
        String content = share.getShare_desc();
        // The link is the project's share URL; null title and description become empty strings.
        UMWeb web = new UMWeb(share.getShare_url());
        web.setTitle(title == null ? "" : title);
        // The thumbnail is always the launcher icon, not a project picture.
        web.setThumb(new UMImage(this, R.mipmap.icon_launcher));
        web.setDescription(content == null ? "" : content);
        new ShareAction(this).setPlatform(shareChannel).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void onRefresh() {
        // Also the pull-to-refresh handler, so each swipe reloads all details.
        presenter.getProjectDetails(projectID);
    }

    @Override
    public void onRefreshComplete() {
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void showDetails(@NonNull ProjectDetailsRes.ProjectDetails details) {
        // Replaces the banner contents on every refresh. Null pictures leave the banner empty, and
        // each entry uses its large image URL.
        displayImageUrlList.clear();
        if (details.getPics() != null) {
            for (ProjectDetailsRes.ProjectDetails.PictureUrl url : details.getPics()) {
                displayImageUrlList.add(url.getBig_pic());
            }
        }
        displayAdapter.notifyDataSetChanged();
        displayIndicator.notifyDataSetChanged();

        tvProjectName.setText(details.getProjects_title());
        tvProjectLocation.setText(details.getAddress());
        topLayout.setTitle(details.getProjects_title());
        // Replaced on every refresh, so a share always uses the latest details.
        share = details.getShare();
        cansee = details.getCansee();
        updateAppointmentBar();
    }

    /**
     * Called by the house-type tab with the models it shows.
     */
    public void initModelList(List<ProjectModelRes.ProjectModel> data) {
        // Replaces the list contents rather than the list; data must not be null, because addAll
        // throws on null.
        modelList.clear();
        modelList.addAll(data);
        updateAppointmentBar();
    }

    /**
     * The appointment bar shows only when there is a house type to book and the project takes
     * appointments.
     */
    private void updateAppointmentBar() {
        // Visible only with at least one model and cansee not "0". Before the details arrive,
        // cansee is null and counts as taking bookings: two models with null cansee show the bar,
        // while "0" hides it.
        int visibility = modelList.size() > 0 && !"0".equals(cansee) ? View.VISIBLE : View.GONE;
        commitText.setVisibility(visibility);
        commitDividerText.setVisibility(visibility);
    }

    @OnClick(R.id.text_appointment_activity_project_detail)
    public void onMakeAppointment() {
        // Booking needs a logged-in user; otherwise needLogin runs and nothing more happens.
        if (!PandaApp.isLogin()) {
            needLogin();
            return;
        }
        // With one model, the chooser is skipped.
        if (modelList.size() == 1) {
            startMakeAppointment(modelList.get(0));
            return;
        }
        // The list shows house numbers, and the picked index maps straight back to modelList.
        String[] names = new String[modelList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = modelList.get(i).getHouse_number();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.text_choose_model_activity_project_detail)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startMakeAppointment(modelList.get(which));
                    }
                }).show();
    }

    private void startMakeAppointment(ProjectModelRes.ProjectModel model) {
        Intent intent = new Intent(this, MakeAppointmentActivity.class);
        // MakeAppointmentActivity receives only the model's id.
        intent.putExtra("modelID", model.getId());
        startActivity(intent);
    }

    @OnClick(R.id.image_share_activity_project_detail)
    public void onShareClick() {
        sharePopupWindow.showPop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK's own screens return through activity results, so they are forwarded
        // below.
        super.onActivityResult(requestCode, resultCode, data);
        // The share flows answer through activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started here and stopped in onPause, so the banner doesn't keep cycling while the screen
        // is hidden.
        vpDisplay.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vpDisplay.stopAutoScroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps later presenter answers from reaching a destroyed screen; the share API
        // is released alongside.
        presenter.detachView(this);
        UMShareAPI.get(this).release();
    }
}
