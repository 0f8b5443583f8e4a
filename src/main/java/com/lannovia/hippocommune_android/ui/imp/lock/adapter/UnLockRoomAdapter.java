/*
 * Lists door-lock rooms as rows showing project title and room number, each with one button whose
 * label and callback depend on the adapter's type and the room's status. Button taps go to the
 * OnBtnClick set through setOnItemClickListener. That listener receives only the row position, an
 * index into the list given to the constructor. Taps made while no listener is set are dropped.
 */
package com.lannovia.hippocommune_android.ui.imp.lock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lock.DoorLockListRes;

import java.util.List;

/**
 * 选择房间：type 为 "1" 时每行是开锁按钮；否则状态为 0 的房间设置密码，其余修改密码
 */
public class UnLockRoomAdapter extends RecyclerView.Adapter<UnLockRoomAdapter.ViewHolder> {

    private Context mContext;
    private List<DoorLockListRes.DataBean> mList;
    /**
     * Fixed at construction. "1" makes every row an unlock button whatever its status; any other
     * value, null included, switches on each room's status.
     */
    private String type;
    /**
     * Null until setOnItemClickListener is called. Each click handler reads it at tap time, so a
     * listener set after binding still gets taps.
     */
    private OnBtnClick onBtnClick;

    public UnLockRoomAdapter(Context mContext, List<DoorLockListRes.DataBean> mList, String type) {
        this.mContext = mContext;
        // Kept by reference, so changes to the caller's list appear only after the caller notifies
        // the adapter.
        this.mList = mList;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_unlock_room, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DoorLockListRes.DataBean bean = mList.get(position);
        holder.tvProject.setText(bean.getProjects_title());
        holder.tvRoom.setText(bean.getRoom_num());
        if ("1".equals(type)) {
            holder.tvBtn.setText("开锁");
            // Every branch sets a new listener on each bind, replacing the one a recycled holder
            // carried from its previous row.
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBtnClick != null) {
                        onBtnClick.onUnLockClick(position);
                    }
                }
            });
        } else if (bean.getStatus() == 0) {
            holder.tvBtn.setText("设置密码");
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBtnClick != null) {
                        onBtnClick.onSetPwdClick(position);
                    }
                }
            });
        } else {
            holder.tvBtn.setText("修改密码");
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBtnClick != null) {
                        onBtnClick.onUpdatePwdClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProject;
        TextView tvRoom;
        TextView tvBtn;

        public ViewHolder(View view) {
            super(view);
            tvProject = view.findViewById(R.id.tv_project);
            tvRoom = view.findViewById(R.id.tv_room);
            tvBtn = view.findViewById(R.id.tv_btn);
        }
    }

    public void setOnItemClickListener(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    public interface OnBtnClick {
        void onUnLockClick(int position);

        void onUpdatePwdClick(int position);

        void onSetPwdClick(int position);
    }
}
