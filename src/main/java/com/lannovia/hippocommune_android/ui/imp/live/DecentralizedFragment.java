/*
 * Shows a list of rooms that the user narrows with four drop-down filter popups, and pages through
 * it with pull-to-refresh and load-more. On creation the presenters are built first. The popups
 * and the list are set up next, and then the screen presenter is asked for the filter options,
 * which getHomeData hands to the popups. Each popup's confirm callback writes its choices into the
 * filter fields and turns on the refresh spinner, and every list request sends all those fields
 * with a page number. Results come back through the list-view callbacks, which replace or extend
 * roomList in place and end the loading state.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.DispersionListRes;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;
import com.lannovia.hippocommune_android.presenter.imp.dispersion.DispersionListPresenter;
import com.lannovia.hippocommune_android.presenter.imp.dispersion.ScreenPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.live.adapter.DispersionAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.pop.HouseTypePopup;
import com.lannovia.hippocommune_android.view.pop.LocationPopup;
import com.lannovia.hippocommune_android.view.pop.ModePopup;
import com.lannovia.hippocommune_android.view.pop.ScreenPopup;

import java.util.ArrayList;
import java.util.List;

public class DecentralizedFragment extends BaseFragment implements IListView<DispersionListRes.DataBean.RoomBean>, IDetailsView<ScreenRes> {

    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_houseType)
    TextView tvHouseType;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.recycler_room)
    SwipeRecyclerView roomRecycler;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.top_bg)
    RelativeLayout top_bg;
    @BindView(R.id.iv_header)
    ImageView ivHeader;

    /**
     * Owned here and handed to the adapter once. Later results clear and refill this same list
     * rather than replacing it, so the adapter always sees the current rows.
     */
    private List<DispersionListRes.DataBean.RoomBean> roomList = new ArrayList<>();
    private DispersionAdapter dispersionAdapter;

    private DispersionListPresenter dispersionListPresenter;
    private ScreenPresenter screenPresenter;

    private ModePopup modePopup;
    private LocationPopup locationPopup;
    private HouseTypePopup houseTypePopup;
    private ScreenPopup screenPopup;

    /**
     * Each flag is true while its tab's popup was opened by a tap. select clears all four before
     * setting one, so at most one is true. A tap on a tab whose flag is true only clears the flags
     * and does not reopen the popup.
     */
    private boolean modeClick = false;
    private boolean locationClick = false;
    private boolean houseTypeClick = false;
    private boolean screenClick = false;

    /**
     * One-based page number. It is reset to 1 on refresh and advanced when a load-more page
     * arrives, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    /**
     * Filter values sent with every list request, all starting empty. The popup confirm callbacks
     * overwrite them, so a refresh and the pages loaded after it all use the same current filters.
     */
    private String room_type = "";
    private String start_price = "";
    private String end_price = "";
    private String range_price = "";
    private String first_level_id = "";
    private String second_level_id = "";
    private String third_level_id = "";
    private String house_type = "";
    private String towards = "";
    private String request = "";
    private String features = "";
    private String key_words = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decentraliz, container, false);
        ButterKnife.bind(this, view);

        // The presenters must exist before initView, which calls screenPresenter.screen() at its
        // end.
        initPresenter();

        initView();

        return view;
    }

    private void initView() {
        // getHomeData writes into the popups, so they are built here before screen() is called at
        // the end of this method.
        initPopup();

        roomRecycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);

        roomRecycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        dispersionAdapter = new DispersionAdapter(getActivity(), roomList);
        roomRecycler.setAdapter(dispersionAdapter);

        roomRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1 and sets the field now, since onRefreshData does
                // not touch it.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                loadData(page + 1);
            }
        });

        // Shows the spinner before the first load; onComplete turns it off when a request
        // finishes.
        roomRecycler.setRefreshing(true);
        // Fetches the filter options; this fragment was given to the presenter as its details view
        // and takes the result in getHomeData.
        screenPresenter.screen();
    }

    private void initPresenter() {
        dispersionListPresenter = new DispersionListPresenter(this);
        screenPresenter = new ScreenPresenter(this);
    }

    /**
     * The page is passed in rather than read from the field: a load-more asks for the next page,
     * which the field takes only when it arrives.
     */
    private void loadData(int page) {
        dispersionListPresenter.dispersionList(room_type, start_price, end_price, range_price,
                first_level_id, second_level_id, third_level_id, house_type, towards, request,
                features, page, key_words);
    }

    private void initPopup() {
        modePopup = new ModePopup(getActivity());
        // Closing the popup, by any means, clears its flag and returns the tab to plain text with
        // the down arrow; the other three popups below follow the same pattern.
        modePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                modeClick = false;
                setTabColor(tvMode, R.color.textPrimary, R.mipmap.drop);
            }
        });
        // Confirming stores the chosen room type and shows the refresh spinner. The tab's look is
        // reset by the dismiss listener, not here.
        modePopup.setOnModeClickListener(new ModePopup.OnModeClick() {
            @Override
            public void onConfirmClick(String room_type) {
                modeClick = false;
                DecentralizedFragment.this.room_type = room_type;
                roomRecycler.setRefreshing(true);
            }
        });

        locationPopup = new LocationPopup(getActivity());
        locationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                locationClick = false;
                setTabColor(tvLocation, R.color.textPrimary, R.mipmap.drop);
            }
        });
        // The three location ids are stored together, so a new choice replaces all three levels at
        // once.
        locationPopup.setOnLocationClickListener(new LocationPopup.OnLocationClick() {
            @Override
            public void onConfirmClick(String firstLevelID, String secondLevelID, String thirdLevelID) {
                locationClick = false;
                first_level_id = firstLevelID;
                second_level_id = secondLevelID;
                third_level_id = thirdLevelID;
                roomRecycler.setRefreshing(true);
            }
        });

        houseTypePopup = new HouseTypePopup(getActivity());
        houseTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                houseTypeClick = false;
                setTabColor(tvHouseType, R.color.textPrimary, R.mipmap.drop);
            }
        });
        // One confirm sets five fields at once: start_price, end_price, range_price, house_type
        // and towards.
        houseTypePopup.setOnHouseTypeClickListener(new HouseTypePopup.OnHouseTypeClick() {
            @Override
            public void onConfirmClick(String start_price, String end_price,
                                       String range_price, String house_type, String towards) {
                houseTypeClick = false;
                DecentralizedFragment.this.start_price = start_price;
                DecentralizedFragment.this.end_price = end_price;
                DecentralizedFragment.this.range_price = range_price;
                DecentralizedFragment.this.house_type = house_type;
                DecentralizedFragment.this.towards = towards;
                roomRecycler.setRefreshing(true);
            }
        });

        screenPopup = new ScreenPopup(getActivity());
        screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                screenClick = false;
                setTabColor(tvScreen, R.color.textPrimary, R.mipmap.drop);
            }
        });
        screenPopup.setOnScreenClickListener(new ScreenPopup.OnScreenClick() {
            @Override
            public void onConfirmClick(String request, String features) {
                screenClick = false;
                DecentralizedFragment.this.request = request;
                DecentralizedFragment.this.features = features;
                roomRecycler.setRefreshing(true);
            }
        });
    }

    /**
     * A tap on a tab whose flag is set only clears the flags. A tap on any other tab opens its
     * popup through select, with 1 to 4 for mode, location, house type and screen. The close
     * button hides the top banner, and nothing in this class shows it again.
     */
    @OnClick({R.id.tv_mode, R.id.tv_location, R.id.tv_houseType, R.id.tv_screen,
            R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mode:
                if (modeClick) {
                    setUiHint();
                } else {
                    select(1);
                }
                break;
            case R.id.tv_location:
                if (locationClick) {
                    setUiHint();
                } else {
                    select(2);
                }
                break;
            case R.id.tv_houseType:
                if (houseTypeClick) {
                    setUiHint();
                } else {
                    select(3);
                }
                break;
            case R.id.tv_screen:
                if (screenClick) {
                    setUiHint();
                } else {
                    select(4);
                }
                break;
            case R.id.iv_close:
                top_bg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Only the flags are cleared; the popup and the tab's look are left to the dismiss listeners.
     */
    private void setUiHint() {
        modeClick = false;
        locationClick = false;
        houseTypeClick = false;
        screenClick = false;
    }

    /**
     * All flags are cleared first so that only the tab being opened counts as open. For example,
     * select(3) sets houseTypeClick, colours the house type tab, puts the up arrow on it and drops
     * its popup below the divider view. Any value other than 1 to 4 only clears the flags.
     */
    private void select(int i) {
        modeClick = false;
        locationClick = false;
        houseTypeClick = false;
        screenClick = false;

        switch (i) {
            case 1:
                modeClick = true;
                setTabColor(tvMode, R.color.colorPrimary, R.mipmap.icon_up);
                modePopup.showAsDropDown(line);
                break;
            case 2:
                locationClick = true;
                setTabColor(tvLocation, R.color.colorPrimary, R.mipmap.icon_up);
                locationPopup.showAsDropDown(line);
                break;
            case 3:
                houseTypeClick = true;
                setTabColor(tvHouseType, R.color.colorPrimary, R.mipmap.icon_up);
                houseTypePopup.showAsDropDown(line);
                break;
            case 4:
                screenClick = true;
                setTabColor(tvScreen, R.color.colorPrimary, R.mipmap.icon_up);
                screenPopup.showAsDropDown(line);
                break;
            default:
                break;
        }
    }

    /**
     * Colours the tab text and puts the given icon on its right side, with the other three sides
     * left empty.
     */
    private void setTabColor(TextView view, int color, int image) {
        view.setTextColor(getResources().getColor(color));

        Drawable drawable = getResources().getDrawable(image);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here. Without this the icon would have zero size and would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onRefreshData(@NonNull List<DispersionListRes.DataBean.RoomBean> list, String msg) {
        // A refresh replaces the whole list in place.
        roomList.clear();
        roomList.addAll(list);
        dispersionAdapter.notifyDataSetChanged();

        // The msg string is loaded with Glide as a bitmap into the header image.
        Glide.with(getActivity()).load(msg).asBitmap().into(ivHeader);
    }

    @Override
    public void onUpdateData(@NonNull List<DispersionListRes.DataBean.RoomBean> list, String msg) {
        // The page is counted only once a page arrives. With page 1, load-more asks for 2; on
        // success page becomes 2, so the next load-more asks for 3.
        page++;
        roomList.addAll(list);
        dispersionAdapter.notifyDataSetChanged();
        roomRecycler.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        roomRecycler.stopLoadingMore();
        // Shows the end-of-list text, meaning no more data, at the bottom of the list.
        roomRecycler.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete() {
        // Stops the refresh spinner and the load-more state after any request finishes, whether
        // it was a refresh or a load-more, so a failed load-more can be tried again.
        if (roomRecycler.getSwipeRefreshLayout().isRefreshing()) {
            roomRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
        roomRecycler.stopLoadingMore();
    }

    @Override
    public void getHomeData(ScreenRes screenRes) {
        // One response fills all four popups. Room types go to mode and positions to location.
        // Price range, house request and towards go to house type, and request and features go to
        // screen.
        ScreenRes.DataBean dataBean = screenRes.getData();
        modePopup.setData(dataBean.getRoom_type());
        locationPopup.setData(dataBean.getPosition());
        houseTypePopup.setData(dataBean.getPrice_range(), dataBean.getHouse_request(), dataBean.getTowards());
        screenPopup.setData(dataBean.getRequest(), dataBean.getFeatures());
    }
}
