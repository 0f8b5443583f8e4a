/*
 * Shows a list of Project entries in a RecyclerView, one building row each, with its picture
 * loaded by Glide, its processed title and its address. Binding writes the processed title back
 * into the Project object, so the caller's list is changed as rows are shown. Row taps report only
 * the current adapter position to the listener, which then looks the Project up in its own list.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.bean.Project;
import com.lannovia.hippocommune_android.util.Utils;

import java.util.List;

public class BuildListAdapter extends RecyclerView.Adapter<BuildListAdapter.ViewHolder> {
    private Context context;
    private List<Project> dataList;
    private OnItemClickListener onItemClickListener;

    public BuildListAdapter(Context context, List<Project> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_building_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Project project = dataList.get(position);
        Glide.with(context)
                .load(project.getPremise_imgs())
                .asBitmap()
                .into(holder.buildingImage);
        // This Utils is the app's util class, not ButterKnife's.
        String title = Utils.replace(project.getProjects_title());
        // Storing the result means later reads of getProjects_title, by this adapter or by the
        // caller, see the processed title. Binding the same project again runs replace on text
        // that has already been processed.
        project.setProjects_title(title);
        holder.buildingName.setText(title);
        holder.buildingLocation.setText(project.getAddress());

        // The listener is checked at bind time, so setOnItemClickListener must be called before
        // rows are bound for those rows to respond to taps.
        if (onItemClickListener != null) {
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frame_root)
        FrameLayout rlRoot;
        @BindView(R.id.image_building_display_building_list)
        ImageView buildingImage;
        @BindView(R.id.text_name_item_building_list)
        TextView buildingName;
        @BindView(R.id.text_location_item_building_list)
        TextView buildingLocation;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
