/*
 * Shows a laundry screen with two tabs backed by a ViewPager. onCreate wires the tabs and their
 * indicators, then asks GoodsFetchAddressPresenter for the address list. On success the dialog is
 * filled, the store title is set, and two WashClothesFragment pages of types 0 and 1 go into a
 * SimpleFragmentAdapter; on failure a toast is shown and the screen closes. Picking another
 * address refreshes and clears both pages and hands the project id to the presenter.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.presenter.imp.GoodsFetchAddressPresenter;
import com.lannovia.hippocommune_android.ui.IChooseAddressView;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.pop.ChooseAddressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：洗护衣物
 */
public class FunctionWashActivity extends LoadingActivity implements IChooseAddressView, IShoppingCardView {

    @BindView(R.id.text_store_name)
    TextView storeNameText;
    @BindView(R.id.tab_title_activity_function_wash)
    TabLayout tabLayout;
    @BindView(R.id.indicator_tab_charge_activity_function_wash)
    View chargeIndicator;
    @BindView(R.id.indicator_tab_free_activity_function_wash)
    View freeIndicator;
    @BindView(R.id.view_pager_fragment_activity_function_wash)
    ViewPager fragmentViewPager;

    private List<String> titles;
    /**
     * Filled only by initFragment from the success callback; the address listener loops over it.
     */
    private List<WashClothesFragment> fragments;
    private ChooseAddressDialog addressDialog;
    private GoodsFetchAddressPresenter presenter;

    @OnClick(R.id.arrow_back_navigation)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.linear_store_location)
    public void onSwitchStoreClick() {
        addressDialog.show();
    }

    @Override
    public void showDetailsDialog(Goods goods, String goodsID) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_wash);
        ButterKnife.bind(this);

        // The project id goes to the presenter, which reports back the list and the selected
        // address.
        String projectID = getIntent().getStringExtra("projectID");
        initView();

        presenter = new GoodsFetchAddressPresenter(this);
        presenter.getFetchAddress(projectID);
    }

    private void initView() {
        initTab();
        addressDialog = new ChooseAddressDialog(this);
    }

    /**
     * 初始化顶部选项卡
     */
    private void initTab() {
        // Title order must match the fragment order in initFragment and tabLineArray: index 0 is
        // the charge tab, index 1 the free tab.
        titles = new ArrayList<>();
        titles.add(getString(R.string.text_tab_charge_activity_function_wash));
        titles.add(getString(R.string.text_tab_free_activity_function_wash));

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // A height of 0 hides TabLayout's own indicator; the two bound indicator views take its
        // place.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // The pager gets no adapter until initFragment, so the tabs are created only then; that is
        // why initFragment sets the custom tab views after setAdapter.
        tabLayout.setupWithViewPager(fragmentViewPager);
        final View[] tabLineArray = new View[]{chargeIndicator, freeIndicator};
        // The position indexes tabLineArray, which has exactly two entries to match the two
        // titles. Selecting shows that tab's line, unselecting hides it, and reselecting changes
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                tabLineArray[position].setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                tabLineArray[position].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化fragment
     */
    private void initFragment(FetchAddress address) {

        fragments = new ArrayList<>();
        // Types 0 and 1 line up with the charge and free titles at the same indexes.
        fragments.add(WashClothesFragment.newInstance(address, 0));
        fragments.add(WashClothesFragment.newInstance(address, 1));

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), titles, fragments);
        fragmentViewPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both alive, so swiping between them does not
        // rebuild either.
        fragmentViewPager.setOffscreenPageLimit(1);

        // getTabAt can return null for an index past the tab count, so only tabs that exist get a
        // custom view.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }

    @Override
    public void onGetInitAddressSuccess(@NonNull List<FetchAddress> addressList, @NonNull FetchAddress selectAddress) {
        addressDialog.initData(addressList, selectAddress);
        addressDialog.setOnSelectChangedListener(new ChooseAddressDialog.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(@NonNull FetchAddress address) {
                storeNameText.setText(address.getProjects_title());
                // Both pages get the new address and are cleared, so neither keeps a selection
                // from the previous store.
                for (WashClothesFragment fragment : fragments) {
                    fragment.refreshAddress(address);
                    fragment.clear();
                }
                presenter.storageLocalDefaultID(address.getProjects_id());
                addressDialog.dismiss();
            }
        });
        storeNameText.setText(selectAddress.getProjects_title());
        initFragment(selectAddress);
    }

    @Override
    public void onGetInitAddressFail(@NonNull String message) {
        // Without an address the pages cannot be built, so the screen closes after the message.
        MakeToast.create(this, message);
        finish();
    }
}
