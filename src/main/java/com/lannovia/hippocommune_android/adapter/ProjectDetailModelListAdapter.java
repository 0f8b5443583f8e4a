/*
 * Shows a project's room models in a RecyclerView, one row per entry of the list given to the
 * constructor. Each bind loads the picture, fills the texts from string resources and sets a click
 * handler. The handler reports the clicked row to the single listener set through
 * setOnItemClickListener. A tap before any listener is set does nothing.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;

import java.util.ArrayList;

/**
 * 项目详情中的户型列表：图片、项目名称、房间数 | 户型 | 面积、季租价格
 * A tap hands the row's position and model to the listener.
 */
public class ProjectDetailModelListAdapter extends RecyclerView.Adapter<ProjectDetailModelListAdapter.ViewHolder> {

    private Context context;
    /**
     * The list passed in is kept as it is, not copied, so changes to it show after a notify call
     * on this adapter.
     */
    private ArrayList<ProjectModelRes.ProjectModel> modelDataList;
    /**
     * At most one listener; a new call to setOnItemClickListener replaces it, and null turns
     * clicks off.
     */
    private OnItemClickListener onItemClickListener;

    public ProjectDetailModelListAdapter(Context context, ArrayList<ProjectModelRes.ProjectModel> modelDataList) {
        this.context = context;
        this.modelDataList = modelDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are kept.
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_detail_model, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ProjectModelRes.ProjectModel model = modelDataList.get(position);
        // asBitmap loads the picture as a still bitmap into the recycled image view, so a reused
        // row gets the new picture.
        Glide.with(context).load(model.getPic()).asBitmap().into(holder.ivDisplay);
        holder.tvModelName.setText(model.getProjects_title());
        // The model line is formatted from three values in this order: house number, type code,
        // area.
        holder.tvModelMessage.setText(context.getString(R.string.text_model_message_item_favorite_model,
                model.getHouse_number(), model.getHousetype_code(), model.getArea()));
        holder.tvPrice.setText(context.getString(R.string.text_price_item_favorite_model, model.getQuarter_rental()));

        // A fresh handler is set on every bind and replaces the one left by the row's previous
        // use.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right after the list changes.
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION comes back when the row was removed before the tap was handled; the
                // click is then dropped.
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(adapterPosition, modelDataList.get(adapterPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ProjectModelRes.ProjectModel model);
    }

    /**
     * Looks up the row's views once when the row is created, so binding does not search the layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlItem;
        ImageView ivDisplay;
        TextView tvModelName;
        TextView tvModelMessage;
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.relative_item_project_detail_model);
            ivDisplay = (ImageView) itemView.findViewById(R.id.image_display_item_project_detail_model);
            tvModelName = (TextView) itemView.findViewById(R.id.text_model_name_item_project_detail_model);
            tvModelMessage = (TextView) itemView.findViewById(R.id.text_model_message_item_project_detail_model);
            tvPrice = (TextView) itemView.findViewById(R.id.text_price_item_project_detail_model);
        }
    }
}
