/*
 * Drives a two-tab goods screen: tab 0 shows breakfast items and tab 1 shows dinner items, for a
 * pickup address. onCreate reads "type", "cateID" and "projectID" from the intent and asks
 * GoodsFetchAddressPresenter for the addresses. Both fragments are created only when
 * onGetInitAddressSuccess returns, which also fills the address dialog and shows the first tab.
 * Switching tabs hides the current fragment and adds or shows the other, with currentFragment
 * tracking which one is visible. Picking another address passes it to both fragments, clears the
 * breakfast fragment and stores the project id through the presenter.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.presenter.imp.GoodsFetchAddressPresenter;
import com.lannovia.hippocommune_android.ui.IChooseAddressView;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.ui.imp.BreakfastFragment;
import com.lannovia.hippocommune_android.ui.imp.DinnerFragment;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TabSelectButton;
import com.lannovia.hippocommune_android.view.pop.ChooseAddressDialog;
import com.lannovia.hippocommune_android.view.pop.GoodsDetailsDialog;

import java.util.List;

/**
 * 早点、晚点页面
 */
public class FunctionBreakfastActivity extends LoadingActivity implements IShoppingCardView, IChooseAddressView {

    private static final String TAG = "BreakfastActivity";

    @BindView(R.id.image_search_market)
    ImageView searchImage;
    @BindView(R.id.text_store_name)
    TextView storeNameText;
    @BindView(R.id.tab_select_title)
    TabSelectButton selectButton;

    @OnClick(R.id.arrow_back_navigation)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.linear_store_location)
    public void onSwitchStore() {
        // The dialog is created in onCreate, but it gets its data only after
        // onGetInitAddressSuccess.
        addressDialog.show();
    }

    private BreakfastFragment breakfastFragment;//早点
    private DinnerFragment dinnerFragment;//晚点
    /**
     * Compared with equals in showFragment and showDetailsDialog to tell which tab is visible.
     */
    private BaseFragment currentFragment;

    private GoodsDetailsDialog breakfastDetailsDialog;//详情
    /**
     * Used for the dinner tab. It is set in initDialog so it cannot buy.
     */
    private GoodsDetailsDialog dinnerDetailsDialog;
    private ChooseAddressDialog addressDialog;

    private GoodsFetchAddressPresenter presenter;
    /**
     * Replaced in onCreate by the "type" extra. In initFragment, "5" selects tab 1 and any other
     * value selects tab 0.
     */
    private String defaultType = "4";//默认选项
    private String mCateID;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_function_market);
        ButterKnife.bind(this);
        // A missing extra gives null, and TextUtils.isEmpty treats null as empty, so both cases
        // throw below.
        defaultType = getIntent().getStringExtra("type");
        mCateID = getIntent().getStringExtra("cateID");
        if (TextUtils.isEmpty(defaultType)) {
            throw new RuntimeException("type is empty");
        }

        String projectID = getIntent().getStringExtra("projectID");

        initView();

        // The presenter is created after initView, so addressDialog already exists when the
        // address callbacks run.
        presenter = new GoodsFetchAddressPresenter(this);
        presenter.getFetchAddress(projectID);
    }

    private void initView() {
        initTopLayout();
        initDialog();
    }

    private void initTopLayout() {
        String[] tabName = new String[2];
        tabName[0] = getString(R.string.function_text_breakfast);
        tabName[1] = getString(R.string.function_text_dinner);

        // Converts 109 by 27 dp to pixels for the tab control.
        int width = DisplayUtils.dip2px(this, 109);
        int height = DisplayUtils.dip2px(this, 27);

        selectButton.setTabCount(2);
        ViewGroup.LayoutParams lp = selectButton.getLayoutParams();
        lp.width = width;
        lp.height = height;
        selectButton.setLayoutParams(lp);
        selectButton.setTexts(tabName);

        searchImage.setVisibility(View.GONE);
    }

    @Override
    public void onGetInitAddressSuccess(@NonNull List<FetchAddress> addressList, @NonNull FetchAddress address) {
        // The fragments are built only here because their factory methods need the chosen address.
        addressDialog.initData(addressList, address);
        addressDialog.setOnSelectChangedListener(new ChooseAddressDialog.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(@NonNull FetchAddress address) {
                storeNameText.setText(address.getProjects_title());
                // Both fragments get the new address, but only the breakfast fragment is cleared.
                breakfastFragment.refreshAddress(address);
                dinnerFragment.refreshAddress(address);
                breakfastFragment.clear();
                addressDialog.dismiss();

                // Saves the chosen project id through the presenter as the local default.
                presenter.storageLocalDefaultID(address.getProjects_id());
            }
        });
        storeNameText.setText(address.getProjects_title());

        initFragment(address);
    }

    @Override
    public void onGetInitAddressFail(@NonNull String msg) {
        // The screen cannot work without an address, so it shows the message and closes.
        MakeToast.create(this, msg);
        finish();
    }

    private void initFragment(FetchAddress address) {
        // If the address is null, both fragments stay null.
        if (address != null) {
            breakfastFragment = BreakfastFragment.newInstance(address, mCateID);
            dinnerFragment = DinnerFragment.newInstance(address);
        }

        selectButton.setOnItemClickedListener(new TabSelectButton.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                showFragment(position);
            }
        });

        int position;
        // "5" maps to tab 1. "4" and every other value fall back to tab 0.
        switch (defaultType) {
            case "5":
                position = 1;
                break;
            case "4":
            default:
                position = 0;
                break;
        }
        selectButton.setSelectPosition(position);

        if (position == 0)
            showFragment(breakfastFragment);
    }

    private void initDialog() {
        addressDialog = new ChooseAddressDialog(this);

        breakfastDetailsDialog = new GoodsDetailsDialog(this);
        // Quantity changes in the breakfast details dialog refresh the breakfast fragment's view,
        // then add or subtract the price pair. Type values other than 1 and 0 only refresh the
        // view.
        breakfastDetailsDialog = new GoodsDetailsDialog(this, new GoodsDetailsDialog.OnItemAmountChangedListener() {
            @Override
            public void onItemAmountChanged(Goods goods, String projectID, int type, View view, int[] location, int amount) {
                breakfastFragment.updateView(projectID);

                // type: 1 为增加，0 为减少
                if (type == 1) {
                    breakfastFragment.addAmount(goods.getGood_price(), goods.getPromote_price());
                } else if (type == 0) {
                    breakfastFragment.minusAmount(goods.getGood_price(), goods.getPromote_price());
                }
            }
        });

        dinnerDetailsDialog = new GoodsDetailsDialog(this);
        // The dinner details dialog is shown with buying disabled.
        dinnerDetailsDialog.setCanBuy(false);
    }

    private void showFragment(int index) {
        // Selecting the tab that is already visible returns early and commits no transaction.
        switch (index) {
            case 0: {
                if (breakfastFragment.equals(currentFragment))
                    return;
                showFragment(breakfastFragment);
            }
            break;

            case 1: {
                if (dinnerFragment.equals(currentFragment))
                    return;
                showFragment(dinnerFragment);
            }
            break;
        }
    }

    /**
     * The first call removes fragments restored from an earlier instance and adds the fragment
     * without hiding anything. Later calls hide the current
     * fragment and then add the new one on its first use, tagged with its class's simple name, or
     * show it if it was already added.
     */
    private void showFragment(BaseFragment showFragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        if (currentFragment != null) {
            if (!showFragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.frame_fragment_activity_market, showFragment,
                        showFragment.getClass().getSimpleName());
            } else {
                transaction.hide(currentFragment).show(showFragment);
            }
        } else {
            for (String tag : new String[]{BreakfastFragment.class.getSimpleName(),
                    DinnerFragment.class.getSimpleName()}) {
                Fragment stale = manager.findFragmentByTag(tag);
                if (stale != null)
                    transaction.remove(stale);
            }
            transaction.add(R.id.frame_fragment_activity_market, showFragment,
                    showFragment.getClass().getSimpleName());
        }

        // This is updated before commit, and the transaction is applied asynchronously. Later
        // equality checks therefore see the new tab at once.
        currentFragment = showFragment;

        transaction.commit();
    }

    @Override
    public void showDetailsDialog(Goods goods, String projectID) {
        // The dialog follows the visible tab. Before any fragment is shown, nothing happens.
        if (currentFragment != null) {
            if (breakfastFragment.equals(currentFragment)) {
                breakfastDetailsDialog.show(goods, projectID);
            } else {
                dinnerDetailsDialog.show(goods, projectID);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK clears the breakfast fragment, whatever the requestCode.
        if (resultCode == RESULT_OK)
            breakfastFragment.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching the activity from the presenter stops later results from reaching this
        // finished activity.
        presenter.detachView(this);
    }
}
