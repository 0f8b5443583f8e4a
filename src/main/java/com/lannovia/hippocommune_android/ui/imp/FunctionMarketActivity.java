/*
 * Shows a goods market for one pickup address. onCreate reads the type, project and category
 * extras from the launching Intent, sets up the tab titles and dialogs, then asks
 * GoodsFetchAddressPresenter for the address list. Only the presenter's success callback sets
 * mSelectAddress, the store title and the GoodsFragment list, so currentFragment and
 * mSelectAddress stay null until then; a failure shows a toast and closes the screen. Picking
 * another address in ChooseAddressDialog refreshes and clears every fragment and hands the new
 * project id to the presenter. The goods detail dialog and the search screen feed their changes
 * back into whichever fragment is current.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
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
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TabSelectButton;
import com.lannovia.hippocommune_android.view.pop.ChooseAddressDialog;
import com.lannovia.hippocommune_android.view.pop.GoodsDetailsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：活动市场
 */
public class FunctionMarketActivity extends LoadingActivity
        implements IShoppingCardView, IChooseAddressView {

    private static final String TAG = "FunctionMarketActivity";
    /**
     * Request code sent with the search Intent; onActivityResult compares against it to tell the
     * search result apart from any other result.
     */
    private static final int REQUEST_CODE_SEARCH = 129;
    @BindView(R.id.tab_select_title)
    TabSelectButton selectButton;
    @BindView(R.id.image_search_market)
    ImageView searchImage;
    @BindView(R.id.text_store_name)
    TextView storeNameText;

    private List<GoodsFragment> fragments;
    private GoodsFragment currentFragment;
    /**
     * Tab key that initFragment maps to a start position: "1", "2" and "3" give 0, 1 and 2, and
     * any other value keeps 0. onCreate overwrites the initial value with the "type" extra.
     */
    private String defaultType = "1";
    /**
     * Category id taken from the Intent and passed unchanged into GoodsFragment.newInstance.
     */
    private String mCateID;

    private GoodsFetchAddressPresenter presenter;
    private ChooseAddressDialog addressDialog;
    private GoodsDetailsDialog goodsDetailsDialog;

    /**
     * Address in use. It is set by the first presenter success and again on every dialog
     * selection, and the search click reads its project id.
     */
    private FetchAddress mSelectAddress;

    @OnClick(R.id.arrow_back_navigation)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.image_search_market)
    public void onSearchClick() {
        Intent searchIntent = new Intent(this, SearchGoodsActivity.class);
        // The search screen gets the selected address's project id and the current fragment's
        // selection, so it starts from the same store and the same chosen goods.
        searchIntent.putExtra("projectID", mSelectAddress.getProjects_id());
        searchIntent.putParcelableArrayListExtra("selectList", currentFragment.getSelectData());
        startActivityForResult(searchIntent, REQUEST_CODE_SEARCH);
        // A second argument of 0 means this screen plays no exit animation while the search screen
        // slides in.
        overridePendingTransition(R.anim.open_enter_vertical, 0);
    }

    @OnClick(R.id.text_store_name)
    public void onSwitchStoreClick() {
        addressDialog.show();


    }

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_market);
        ButterKnife.bind(this);

        // The extras are read before the presenter call because initFragment, which runs later
        // from the success callback, uses defaultType and mCateID.
        defaultType = getIntent().getStringExtra("type");
        String projectID = getIntent().getStringExtra("projectID");
        mCateID = getIntent().getStringExtra("cateID");
        initView();

        // The presenter is created only after initView, since its success callback fills
        // addressDialog and storeNameText. onDestroy detaches it again.
        presenter = new GoodsFetchAddressPresenter(this);
        presenter.getFetchAddress(projectID);
    }

    private void initView() {

        initTopLayout();
        initDialog();
    }

    /**
     * 初始化顶部按钮
     */
    private void initTopLayout() {
        String[] items = {
                getString(R.string.function_text_market),
                getString(R.string.function_text_fruit),
                getString(R.string.function_text_midnight)
        };
        // Only the three tab titles are set here; the fragments behind them are built later in
        // initFragment, once an address is known.
        selectButton.setTexts(items);
    }

    /**
     * 初始化fragment
     *
     * @param address 地址信息
     */
    private void initFragment(FetchAddress address) {
        // Built from the success callback, with type "1", "2" and "3" fragments for the given
        // address and the Intent's category id.
        fragments = new ArrayList<>();
        fragments.add(GoodsFragment.newInstance(address, "1", mCateID));
        fragments.add(GoodsFragment.newInstance(address, "2", mCateID));
        fragments.add(GoodsFragment.newInstance(address, "3", mCateID));


        // A tab click shows the fragment at the same index. The search icon appears only at
        // position 0, matching onActivityResult, which applies search results only to a type "1"
        // fragment.
        selectButton.setOnItemClickedListener(new TabSelectButton.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                showFragment(fragments.get(position));
                searchImage.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Worked example: a type of "2" sets initPosition to 1, and a null-free unknown value such
        // as "9" leaves it at 0.
        int initPosition = 0;
        switch (defaultType) {
            case "1":
                initPosition = 0;
                break;
            case "2":
                initPosition = 1;
                break;
            case "3":
                initPosition = 2;
                break;
        }
        // The tab highlight, the search icon and the shown fragment are all set from the same
        // initPosition, so they agree on screen start.
        selectButton.setSelectPosition(initPosition);
        searchImage.setVisibility(initPosition == 0 ? View.VISIBLE : View.GONE);
        showFragment(fragments.get(initPosition));
    }

    /**
     * 初始化选择地址
     */
    private void initDialog() {
        addressDialog = new ChooseAddressDialog(this);
        // Detail dialog callback. The goods row in the current fragment is always refreshed by
        // goodsID. An amount of 1 adds one item and 0 removes one; both pass the goods' normal
        // price and promotion price. Any other amount only refreshes the row.
        goodsDetailsDialog = new GoodsDetailsDialog(this, new GoodsDetailsDialog.OnItemAmountChangedListener() {
            @Override
            public void onItemAmountChanged(Goods goods, String goodsID, int amount, View startView, int[] startLocation, int type) {
                currentFragment.updateView(goodsID);

                if (amount == 1) {//add
                    currentFragment.addAmount(goods.getGood_price(), goods.getPromote_price());

                } else if (amount == 0) {//minus
                    currentFragment.minusAmount(goods.getGood_price(), goods.getPromote_price());
                }
            }
        });
    }

    @Override
    public void showDetailsDialog(Goods goods, String attributeID) {
        // Goods and attribute id go straight to the detail dialog, whose listener above reports
        // quantity changes back.
        goodsDetailsDialog.show(goods, attributeID);
    }

    @Override
    public void onGetInitAddressSuccess(@NonNull List<FetchAddress> addressList, @NonNull FetchAddress selectAddress) {
        mSelectAddress = selectAddress;
        addressDialog.initData(addressList, selectAddress);
        addressDialog.setOnSelectChangedListener(new ChooseAddressDialog.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(@NonNull FetchAddress address) {
                mSelectAddress = address;
                storeNameText.setText(address.getProjects_title());
                // Every fragment, not just the visible one, gets the new address and is cleared,
                // so no hidden tab keeps goods chosen for the previous store.
                for (GoodsFragment goodsFragment : fragments) {
                    goodsFragment.refreshAddress(address);
                    goodsFragment.clear();
                }

                // Hands the new project id to the presenter's storageLocalDefaultID before closing
                // the dialog.
                presenter.storageLocalDefaultID(address.getProjects_id());
                addressDialog.dismiss();
            }
        });
        storeNameText.setText(selectAddress.getProjects_title());
        initFragment(selectAddress);
    }

    @Override
    public void onGetInitAddressFail(@NonNull String message) {
        // Without an address no goods can be shown, so the screen closes after the message.
        MakeToast.create(this, message);
        finish();
    }

    /**
     * 切换显示的fragment
     *
     * @param fragment fragment
     */
    private void showFragment(@NonNull GoodsFragment fragment) {
        // Selecting the tab that is already shown does nothing. On the first call currentFragment
        // is null, so the fragments restored from an earlier instance are removed and the fragment
        // is added without hiding anything. Later calls hide the current one and add the new
        // fragment if it was never added, or show it again if it was, so each fragment keeps its
        // views while hidden. The fragment's type is its tag.
        if (fragment.equals(currentFragment))
            return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            if (!fragment.isAdded()) {    // 先判断是否被add过
                transaction.hide(currentFragment)
                        .add(R.id.frame_fragment_activity_market, fragment, fragment.getType());
            } else {
                transaction.hide(currentFragment)
                        .show(fragment);
            }
        } else {
            for (GoodsFragment goodsFragment : fragments) {
                Fragment stale = getSupportFragmentManager().findFragmentByTag(goodsFragment.getType());
                if (stale != null)
                    transaction.remove(stale);
            }
            transaction.add(R.id.frame_fragment_activity_market, fragment, fragment.getType());
        }

        // currentFragment is updated before commit; commit only schedules the transaction, so code
        // right after this call already sees the new fragment.
        currentFragment = fragment;

        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SEARCH) {
                // The "SelectGoods" list is applied only when the current fragment is type "1".
                // Any other request code with RESULT_OK clears the current fragment, and cancelled
                // results change nothing.
                ArrayList selectGoods = data.getParcelableArrayListExtra("SelectGoods");
                if ("1".equals(currentFragment.getType())) {
                    currentFragment.setSearchSelectGoods(selectGoods);
                }

            } else {
                currentFragment.clear();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this screen from the presenter so later callbacks no longer reach a destroyed
        // activity.
        presenter.detachView(this);
    }
}
