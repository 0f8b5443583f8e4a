/*
 * Shows a list of extra charge items, each with a title, a price and a checkbox, and reports
 * checkbox changes to a listener. Checked states are kept per position in mChecked rather than on
 * the holders, because holders are reused while scrolling. Positions that have never been toggled
 * count as checked. The listener is set through setOnBtnClickListener and is called on every
 * toggle.
 */
package com.lannovia.hippocommune_android.ui.imp.lease.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lease.RentPayInfoRes;

import java.util.List;

public class OtherPriceAdapter extends RecyclerView.Adapter<OtherPriceAdapter.ViewHolder> {

  private List<RentPayInfoRes.DataBean.OtherPriceBean> mList;

  private OnBtnClick onBtnClick;

  /**
   * Maps an adapter position to the user's choice. An absent key reads as true, so a new adapter
   * shows every item selected.
   */
  private SparseBooleanArray mChecked = new SparseBooleanArray();

  public OtherPriceAdapter(List<RentPayInfoRes.DataBean.OtherPriceBean> mList) {
    this.mList = mList;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The row is inflated with a null parent, so layout params declared on the row's root in XML
    // are not resolved against the RecyclerView.
    View view = View.inflate(parent.getContext(), R.layout.adapter_other_price, null);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {
    RentPayInfoRes.DataBean.OtherPriceBean bean = mList.get(position);
    holder.tvTitle.setText(bean.getCost_name());
    holder.tvPrice.setText(bean.getPrice());
    // The old listener is removed first, so that setChecked on a recycled holder does not fire it
    // and record the state under the previous row's position.
    holder.checkbox.setOnCheckedChangeListener(null);
    holder.checkbox.setChecked(mChecked.get(position, true));
    holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mChecked.put(position, isChecked);
        // The listener receives the position captured when this row was bound, together with the
        // new state; by then mChecked already holds that state.
        onBtnClick.onBtnClickListener(position, isChecked);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Callback for checkbox changes. isCheck is the new checked state of the row at position.
   */
  public interface OnBtnClick {
    void onBtnClickListener(int position, boolean isCheck);
  }

  public void setOnBtnClickListener(OnBtnClick onBtnClick) {
    this.onBtnClick = onBtnClick;
  }
}
