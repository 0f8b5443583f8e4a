/*
 * Shows the bank card recorded in UserInfoModel's user info and lets the user unbind it or go bind
 * another. The card block is redrawn on every resume, and the top menu label follows the
 * "is_bind_bank" intent extra. Unbinding goes through a confirm dialog and then
 * RemoveBindBankCardPresenter, whose reqSuccess or reqError callback closes the loading indicator.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.RemoveBindBankCardPresenter;
import com.lannovia.hippocommune_android.ui.ISimpleView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;

/**
 * 我的银行卡
 */
public class MyBankCardActivity extends LoadingActivity implements ISimpleView {

  @BindView(R.id.top_layout)
  TopLayout topLayout;
  @BindView(R.id.linear_empty_view)
  RelativeLayout emptyLinear;
  @BindView(R.id.linear_bank_message)
  RelativeLayout bankMessageLinear;
  @BindView(R.id.card_bank_name)
  SimpleTextCard bankNameCard;
  @BindView(R.id.card_bank_number)
  SimpleTextCard bankNumberCard;
  @BindView(R.id.submit_remove_binding)
  Button removeBindingBtn;

  private NormalDialog normalDialog;

  private RemoveBindBankCardPresenter removeBindBankCardPresenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_bank_card);
    ButterKnife.bind(this);
    // initView must run after bind, since initTopLayout uses topLayout.
    initView();
  }

  private void initView() {
    initTopLayout();
    removeBindBankCardPresenter = new RemoveBindBankCardPresenter(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-reading on every resume lets the block reflect changes made while another screen, such as
    // the bind screen, was on top, as far as UserInfoModel holds them.
    initBankCard();
  }

  private void initTopLayout() {
    topLayout.init(this);
    // Only the exact extra "1" selects the rebind label; a missing extra or any other value shows
    // the bind label. The label reflects the extra at launch, not the state read in initBankCard.
    if ("1".equals(this.getIntent().getStringExtra("is_bind_bank"))) {
      topLayout.setMenuText(R.string.text_menu_rebind_activity_my_bank_card, getResources().getColor(R.color.textDark), 32, 30);
    } else {
      topLayout.setMenuText(R.string.text_menu_bind_activity_my_bank_card, getResources().getColor(R.color.textDark), 32, 30);
    }
    topLayout.setOnMenuClick(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if ("1".equals(UserInfoModel.getUserInfo().getIs_bind_cert())) {
          startActivity(new Intent(MyBankCardActivity.this, BindBankCardActivity.class));
        } else {
          startActivity(new Intent(MyBankCardActivity.this, BindBankCardActivity.class));
        }
      }
    });
  }

  private void initBankCard() {
    UserInfo userInfo = UserInfoModel.getUserInfo();
    // Only "1" counts as bound; any other value, including null, shows the empty view and hides
    // the card details.
    if ("1".equals(userInfo.getIs_bind_bank())) {
      emptyLinear.setVisibility(View.GONE);
      bankMessageLinear.setVisibility(View.VISIBLE);
      bankNameCard.setContent(userInfo.getBank_type_desc());
      bankNumberCard.setContent(userInfo.getBank_number());
    } else {
      emptyLinear.setVisibility(View.VISIBLE);
      bankMessageLinear.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.submit_remove_binding)
  public void onRemoveBindingBtnClick() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("确定解除绑定？");
    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The loading indicator is shown before the request and closed in both reqSuccess and
        // reqError.
        showLoading();
        removeBindBankCardPresenter.removeBindBank();
      }
    });
    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.create().show();
  }

  @Override
  public void reqSuccess() {
    closeLoading();
    MakeToast.create(this, "解绑成功");
    // RESULT_OK tells a caller that started this screen for a result that the card was removed;
    // onBackPressed then closes the screen.
    setResult(RESULT_OK);
    onBackPressed();

  }

  @Override
  public void reqError() {
    // On failure the screen stays open with the card still shown; only the loading indicator is
    // closed.
    closeLoading();
  }
}
