/*
 * Lists rent payment records. Each row shows the order number, the project, house and room, the
 * rent period with its type name, the total paid and the payment time. Dates are converted from
 * the record's raw values with DateUtils.stringToTime, using a date pattern for the period and a
 * date-time pattern for the payment time. Tapping a row's details text passes the record, together
 * with the project and period text shown on screen, to an optional OnDetailsClick listener.
 */
package com.lannovia.hippocommune_android.ui.imp.lease.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentRecordListRes;
import com.lannovia.hippocommune_android.util.DateUtils;

import java.util.List;

public class PayRecordAdapter extends RecyclerView.Adapter<PayRecordAdapter.ViewHolder> {

  private Context mContext;

  private List<PaymentRecordListRes.DataBean> mList;

  private OnDetailsClick onDetailsClick;

  public PayRecordAdapter(Context mContext, List<PaymentRecordListRes.DataBean> mList) {
    this.mContext = mContext;
    this.mList = mList;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = View.inflate(parent.getContext(), R.layout.adapter_rent_payment_record, null);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    final PaymentRecordListRes.DataBean dataBean = mList.get(position);
    holder.tv_orderNumber.setText("订单编号 " + dataBean.getO_sn());
    // Project title, house title and room number are joined with single spaces in that order.
    holder.tv_project.setText(dataBean.getProject_title() + " " + dataBean.getHouse_title() + " "
        + dataBean.getRoom_num());
    // The period is the start date, a full-width tilde and the end date, with the type name
    // appended directly after the end date and no space between them.
    holder.tv_time.setText(
        DateUtils.stringToTime("yyyy-MM-dd",
            dataBean.getExpire_start()) +
        "～" +
        DateUtils.stringToTime("yyyy-MM-dd",
            dataBean.getExpire_end()) + dataBean.getType_name());
    // getPayd_count is placed as is between the two labels, so any formatting of the amount must
    // already be in the record.
    holder.tv_price.setText("共计" + dataBean.getPayd_count() + "元");
    holder.tv_payTime.setText(
        DateUtils.stringToTime("yyyy-MM-dd HH:mm:ss",
            dataBean.getPaydtime()));
    holder.tv_details.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is optional; when none is set, tapping details does nothing.
        if (onDetailsClick != null) {
          // The text is read back from the holder at click time, so the listener gets exactly the
          // strings that binding wrote for this record, including the formatted dates.
          String project = holder.tv_project.getText().toString();
          String time = holder.tv_time.getText().toString();
          onDetailsClick.onDetailsClick(dataBean, project, time);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_payTime)
    TextView tv_payTime;
    @BindView(R.id.tv_details)
    TextView tv_details;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public void setOnDetailsClickListener(OnDetailsClick onDetailsClick) {
    this.onDetailsClick = onDetailsClick;
  }

  /**
   * Receives the clicked record along with its project line and its period line as they were
   * displayed.
   */
  public interface OnDetailsClick {
    void onDetailsClick(PaymentRecordListRes.DataBean data, String project, String time);
  }
}
