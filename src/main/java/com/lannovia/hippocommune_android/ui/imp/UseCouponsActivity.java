/*
 * Lets the user pick one coupon for a payment, or choose none, and returns the choice to the
 * caller as the activity result. initData reads the coupon list, the preselected id, the pay
 * amount and the coupons-on flag from the intent, and initView sets up the list. The top check and
 * the row checks share mSelectCoupons: checking the top one clears the selection, while checking a
 * row sets it and unchecks the top one. Both refresh the whole list.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;

public class UseCouponsActivity extends BaseActivity {

    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.check_use_coupons_activity_use_coupons)
    SimpleCheck useCouponsCheck;
    @BindView(R.id.text_coupons_amount_activity_use_coupons)
    TextView couponsAmountText;
    @BindView(R.id.recycler_coupons_activity_use_coupons)
    RecyclerView couponsRecycler;

    /**
     * Read once from the intent and shared with the adapter, which takes both rows and item count
     * from it.
     */
    private ArrayList<Coupons> couponsList;
    private CouponsAdapter mAdapter;
    /**
     * The amount being paid, compared with each coupon's minimum to decide whether its row can be
     * chosen.
     */
    private double mPayAmount;
    /**
     * The chosen coupon, or null when none is chosen; this object is returned in the selectCoupons
     * extra.
     */
    private Coupons mSelectCoupons;
    /**
     * When true, any choice finishes the screen at once through onBackPressed; the setter lets a
     * caller keep the screen open instead.
     */
    private boolean isReturnImmediately = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_coupons);
        ButterKnife.bind(this);
        // ButterKnife.bind must come first because initData writes to bound views. initData runs
        // before initView, so the top check gets its first state before its listener exists and
        // cannot trigger an immediate return.
        initData();
        initView();
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        couponsList = (ArrayList<Coupons>) getIntent().getSerializableExtra("coupons");
        String couponsID = getIntent().getStringExtra("couponsID");
        String payAmount = getIntent().getStringExtra("payAmount");
        boolean couponsEnable = getIntent().getBooleanExtra("useCoupons", true);
        // The intent is checked only when PandaApp.isDev() is true, where a missing list or amount
        // stops with an AssertionError.
        if ((couponsList == null || TextUtils.isEmpty(payAmount)) && PandaApp.isDev()) {
            throw new AssertionError("intent error: couponsList or pay amount or couponsID is null");
        }

        mPayAmount = Double.valueOf(getIntent().getStringExtra("payAmount"));
        // Scans the whole list. If no id matches, mSelectCoupons stays null; if several match, the
        // last one wins.
        for (Coupons coupons : couponsList) {
            if (coupons.getId().equals(couponsID)) {
                mSelectCoupons = coupons;
            }
        }

        // The top check means no coupon: it is checked exactly when the intent's useCoupons is
        // false, and onBackPressed inverts it back.
        useCouponsCheck.setChecked(!couponsEnable);
        couponsAmountText.setText(String.valueOf(couponsList.size()));
    }

    private void initView() {
        topLayout.init(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        couponsRecycler.setLayoutManager(manager);
        mAdapter = new CouponsAdapter();
        couponsRecycler.setAdapter(mAdapter);

        useCouponsCheck.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Checking no coupon drops the selection, while unchecking keeps mSelectCoupons as
                // it was. The full rebind that follows turns every row check off.
                if (isChecked) {
                    mSelectCoupons = null;
                }
                mAdapter.notifyDataSetChanged();

                if (isChecked && isReturnImmediately) {
                    onBackPressed();
                }
            }
        });
    }

    public void setIsReturnImmediately(boolean isReturnImmediately) {
        this.isReturnImmediately = isReturnImmediately;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is always RESULT_OK, even when the user leaves without changes, so the caller
        // always receives the current state. selectCoupons may be null.
        intent.putExtra("useCoupons", !useCouponsCheck.isChecked());
        intent.putExtra("selectCoupons", mSelectCoupons);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.ViewHolder> {

      @Override
      public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(UseCouponsActivity.this).inflate(R.layout.item_coupons_list, parent, false);
        return new ViewHolder(view);
      }

      @Override
      public void onBindViewHolder(ViewHolder holder, int position) {
        final Coupons coupons = couponsList.get(position);
        // A row is unusable when the pay amount is below its minimum. For example, pay 80 with min
        // 100 gives canNotUse true, so the check is hidden and the greyed style is used. Pay 100
        // with min 100 stays usable because the comparison is strict.
        double minUseAmount = Double.valueOf(coupons.getMin_goods_amount());

        // 是否不可用
        boolean canNotUse = mPayAmount < minUseAmount;

        holder.useCheck.setVisibility(canNotUse ? View.GONE : View.VISIBLE);
        holder.useCheck.setSingleCheck(true);
        // The listener is cleared before the checked state is restored. This stops a listener from
        // an earlier row on this recycled holder from reacting to the restore, if setChecked
        // notifies it.
        holder.useCheck.setOnCheckedChangedListener(null);

        if (mSelectCoupons != null) {
          holder.useCheck.setChecked(coupons.getId().equals(mSelectCoupons.getId()));
        }
        else {
          // With no selection every row is shown unchecked.
          holder.useCheck.setChecked(false);
        }

        holder.useCheck.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
          @Override
          public void onCheckedChanged(boolean isChecked) {
            if (isChecked) {
              // Choosing a row stores its coupon, turns off no coupon, and rebinds all rows so the
              // previously checked row turns off. Unchecking a row changes nothing here.
              mSelectCoupons = coupons;
              useCouponsCheck.setChecked(false);
              mAdapter.notifyDataSetChanged();
              if (isReturnImmediately) {
                onBackPressed();
              }
            }
          }
        });

        holder.background.setImageResource(canNotUse ? R.mipmap.coupons_can_not_use : R.mipmap.coupons_can_use);

        holder.statusText.setVisibility(canNotUse ? View.GONE : View.VISIBLE);
        int color = getResources().getColor(canNotUse ? R.color.textHint : R.color.colorPrimary);
        holder.amount.setTextColor(color);
        holder.amountSymbol.setTextColor(color);

        holder.statusText.setText("新到");

        holder.amount.setText(coupons.getMoney());
        holder.nameText.setText(coupons.getType_name());
        holder.durationText.setText(getString(R.string.symbol_item, coupons.getUse_start_end()));
        String min_goods_amount = getString(R.string.text_min_consume, coupons.getMin_goods_amount());
        holder.consumeText.setText(getString(R.string.symbol_item, min_goods_amount));
        holder.tipText.setText(getString(R.string.symbol_item, coupons.getRemarks()));
      }

      @Override
      public int getItemCount() {
        return couponsList.size();
      }

      class ViewHolder extends RecyclerView.ViewHolder {
          @BindView(R.id.coupons_background)
          ImageView background;
          @BindView(R.id.text_amount_symbol)
          TextView amountSymbol;
          @BindView(R.id.text_coupons_amount)
          TextView amount;
          @BindView(R.id.text_type_name)
          TextView nameText;
          @BindView(R.id.text_duration)
          TextView durationText;
          @BindView(R.id.text_min_consume)
          TextView consumeText;
          @BindView(R.id.text_tip)
          TextView tipText;
          @BindView(R.id.text_unused_status)
          TextView statusText;
          @BindView(R.id.image_use_status)
          ImageView useStatusImage;
          @BindView(R.id.check_use_item_coupons_list)
          SimpleCheck useCheck;

          public ViewHolder(View itemView) {
              super(itemView);
              ButterKnife.bind(this, itemView);
          }
      }
    }
}
