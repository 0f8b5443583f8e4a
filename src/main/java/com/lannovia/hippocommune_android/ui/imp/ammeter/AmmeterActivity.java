/*
 * Lists the user's electricity meters and offers paths to pay for one, to view records, and to pay
 * someone else's bill. On creation, the loading indicator is shown and AmmeterListPresenter is
 * asked for the list; the result comes back through getHomeData, and errors come back through
 * onError. The activity and AmmeterAdapter share one list instance, so refilling that list and
 * notifying the adapter is all a refresh needs.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterListInfo;
import com.lannovia.hippocommune_android.presenter.imp.ammeter.AmmeterListPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOtherLiveBillActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class AmmeterActivity extends LoadingActivity
    implements IDetailsView<AmmeterListInfo> {

  @BindView(R.id.top_layout_activity_function_ammeter)
  TopLayout topLayout;

  @BindView(R.id.recycler_activity_ammeter)
  SwipeRecyclerView recyclerView;

  private AmmeterListPresenter ammeterListPresenter;

  private List<AmmeterListInfo.DataBean> dataBeanList;
  private AmmeterAdapter ammeterAdapter;

  /**
   * Holds the last loaded response; it stays null until getHomeData runs, which blocks the record
   * menu.
   */
  private AmmeterListInfo ammeterListInfo;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ammeter);
    ButterKnife.bind(this);
    ammeterListPresenter = new AmmeterListPresenter(this);
    initView();
  }

  private void initView() {
    initTop();
    initList();
    showLoading();
    ammeterListPresenter.ammeterList();
  }

  private void initTop() {
    topLayout.init(this);
    // The menu text goes to the top bar; a tap opens RoomListActivity with the whole loaded
    // response, and before the first load it does nothing.
    topLayout.setMenuText(R.string.record, getResources().getColor(R.color.colorPrimary), 30, 30);
    topLayout.setOnMenuClick(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (ammeterListInfo != null) {
          startActivity(new Intent(AmmeterActivity.this, RoomListActivity.class)
              .putExtra("ammeterListInfo", ammeterListInfo));
        }
      }
    });
  }

  private void initList() {
    // The adapter keeps this exact list, so later updates must change its contents rather than
    // replace it.
    dataBeanList = new ArrayList<>();
    recyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
    recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    // Pull-to-refresh and load-more are both switched off, so the list loads only once, in
    // initView.
    recyclerView.setRefreshEnable(false);
    recyclerView.setLoadMoreEnable(false);
    ammeterAdapter = new AmmeterAdapter(this, dataBeanList);
    recyclerView.setAdapter(ammeterAdapter);
    ammeterAdapter.setOnBtnClickListener(new AmmeterAdapter.OnBtnClick() {
      @Override
      public void onBtnClick(AmmeterListInfo.DataBean dataBeanList) {
        // A row's button opens PayForElectricity with that row's DataBean as the "info" extra.
        startActivity(new Intent(AmmeterActivity.this, PayForElectricity.class)
            .putExtra("info", dataBeanList));
      }
    });
  }

  @OnClick(R.id.tv_pay)
  public void payForOtherClick() {
    // Paying for others needs a login; without one, a toast is shown and the login screen opens
    // instead.
    if (PandaApp.isLogin()) {
      startActivity(new Intent(this, FunctionOtherLiveBillActivity.class));
    } else {
      MakeToast.create(this, R.string.toast_not_login_yet);
      startActivity(new Intent(this, LoginActivity.class));
    }
  }

  @Override
  public void getHomeData(AmmeterListInfo ammeterListInfo) {
    closeLoading();
    this.ammeterListInfo = ammeterListInfo;
    // Clearing before addAll replaces old rows instead of appending to them.
    dataBeanList.clear();
    dataBeanList.addAll(ammeterListInfo.getData());
    ammeterAdapter.notifyDataSetChanged();
  }

  @Override
  public void onError() {
    // The loading indicator is closed on failure too, so the screen does not stay blocked.
    closeLoading();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ammeterListPresenter.detachView(this);
  }
}
