/*
 * Shows unlock records in a RecyclerView, with the project, room and unlock time of each record in
 * its own text view. The adapter has no tap handling and only copies the three strings into the
 * cached views.
 */
package com.lannovia.hippocommune_android.ui.imp.lock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lock.UnlockRecordListRes;

import java.util.List;

/**
 * 开锁记录
 */
public class UnLockRecordAdapter extends RecyclerView.Adapter<UnLockRecordAdapter.ViewHolder> {

    /**
     * Used only to get the layout inflater for new rows.
     */
    private Context mContext;
    /**
     * Holds the caller's list itself and must not be null, since getItemCount reads its size.
     */
    private List<UnlockRecordListRes.DataBean> mList;

    public UnLockRecordAdapter(Context mContext, List<UnlockRecordListRes.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_unlock_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UnlockRecordListRes.DataBean bean = mList.get(position);
        holder.tvProject.setText(bean.getProjects_title());
        holder.tvRoom.setText(bean.getRoom_num());
        // The unlock time is shown exactly as the server sends it, with no formatting here.
        holder.tvTime.setText(bean.getUnlock_time());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProject;
        TextView tvRoom;
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            tvProject = view.findViewById(R.id.tv_project);
            tvRoom = view.findViewById(R.id.tv_room);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
