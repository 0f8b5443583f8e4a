/*
 * Shows one row per meter DataBean, with the project title, house and room, and a button or status
 * text. In room-list mode, every row gets a button that forwards its DataBean to the registered
 * OnBtnClick. In the default mode, only meters whose is_intelligent flag is "1" get the pay
 * button; others show their description_status text instead.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterListInfo;

import java.util.List;

public class AmmeterAdapter extends RecyclerView.Adapter<AmmeterAdapter.ViewHolder> {

  private Context mContext;
  /**
   * This is the caller's list object, kept as is, so the caller's changes and notify calls drive
   * what is shown.
   */
  private List<AmmeterListInfo.DataBean> mList;
  private OnBtnClick onBtnClick;
  /**
   * False by default; setIsRoomList must be called before rows are bound for the other button
   * style to show.
   */
  private boolean isRoomList = false;

  public AmmeterAdapter(Context mContext, List<AmmeterListInfo.DataBean> mList) {
    this.mContext = mContext;
    this.mList = mList;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated without a parent, so the root layout params of the row are not applied from the
    // RecyclerView.
    View view = View.inflate(parent.getContext(), R.layout.adapter_ammeter, null);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final AmmeterListInfo.DataBean dataBean = mList.get(position);
    holder.tv_project.setText(dataBean.getProjects_title());
    // House number and room number are joined with three spaces, e.g. "12" and "301" give "12
    // 301".
    holder.tv_room.setText(dataBean.getHouse_number() + "   " + dataBean.getRoom_num());
    if (isRoomList) {
      holder.tv_go_pay.setBackgroundResource(R.drawable.circle4_slide_2fbe6a);
      holder.tv_go_pay.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
      holder.tv_go_pay.setText("查看");
      holder.tv_go_pay.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Taps are ignored until a listener is registered through setOnBtnClickListener.
          if (onBtnClick != null) {
            onBtnClick.onBtnClick(dataBean);
          }
        }
      });
    } else {
      // The flag is compared with equals on the literal "1", so a null flag falls into the
      // status-text branch without an exception.
      if ("1".equals(dataBean.getIs_intelligent())) {
        holder.tv_go_pay.setVisibility(View.VISIBLE);
        holder.tv_tips.setVisibility(View.GONE);
        holder.tv_go_pay.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (onBtnClick != null) {
              onBtnClick.onBtnClick(dataBean);
            }
          }
        });
      } else {
        holder.tv_go_pay.setVisibility(View.GONE);
        holder.tv_tips.setVisibility(View.VISIBLE);
        holder.tv_tips.setText(dataBean.getDescription_status());
      }
    }
  }

  @Override
  public int getItemCount() {
    // Row count follows the shared list directly; an empty list shows no rows.
    return mList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_go_pay)
    TextView tv_go_pay;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public void setOnBtnClickListener(OnBtnClick onBtnClickListener) {
    this.onBtnClick = onBtnClickListener;
  }

  public void setIsRoomList(boolean isRoomList) {
    this.isRoomList = isRoomList;
  }

  public interface OnBtnClick {
    void onBtnClick(AmmeterListInfo.DataBean data);
  }
}
