/*
 * Shows a list of price entries with one SimpleTextCard per row, using each entry's title as the
 * card title and its value as the card content. The adapter holds a reference to the caller's
 * list, so getItemCount follows that list's current size. Changes the caller makes to the list
 * still need a notify call before rows are rebound.
 */
package com.lannovia.hippocommune_android.ui.imp.lease.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.view.SimpleTextCard;

import java.util.List;

public class PayPriceAdapter extends RecyclerView.Adapter<PayPriceAdapter.ViewHolder> {

  private List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType> mList;

  public PayPriceAdapter(List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType> mList) {
    this.mList = mList;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates with a null parent, so the row root's XML layout params are not resolved against
    // the RecyclerView.
    View view = View.inflate(parent.getContext(), R.layout.adapter_pay_price, null);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType priceType = mList.get(position);
    // Title and value are passed to the card exactly as the entry returns them; this adapter
    // applies no formatting.
    holder.item.setTitle(priceType.getTitle());
    holder.item.setContent(priceType.getVal());
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item)
    SimpleTextCard item;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
