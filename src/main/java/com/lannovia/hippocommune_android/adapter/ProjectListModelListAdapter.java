/*
 * Displays a project's models as cards. Each card shows a picture loaded with Glide, the quarterly
 * rental as plain text and the area formatted through a string resource. The root layout's left
 * margin is 30, converted through DisplayUtils, for position 0, and for all other positions it is
 * the margin the holder recorded from the item layout. Tapping a card opens ModelDetailsActivity
 * with the model's id in the "modelID" extra.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectListRes;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.List;

public class ProjectListModelListAdapter extends RecyclerView.Adapter<ProjectListModelListAdapter.ViewHolder> {

    private Context context;
    private List<ProjectListRes.ProjectBean.ProjectListModelBean> modelDataList;

    public ProjectListModelListAdapter(Context context, List<ProjectListRes.ProjectBean.ProjectListModelBean> modelDataList) {
        this.context = context;
        this.modelDataList = modelDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_list_content_model_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Final so the click listener below reads this card's bean, not one from a later bind.
        final ProjectListRes.ProjectBean.ProjectListModelBean projectListModelBean = modelDataList.get(position);
        if (position == 0) {
            // Extra left margin for the first item
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rlRoot.getLayoutParams();
            layoutParams.leftMargin = (int) DisplayUtils.convertPixel(context, 30);
            holder.rlRoot.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rlRoot.getLayoutParams();
            // Restoring defaultLeftMargin matters because a holder that once showed position 0
            // would otherwise keep the 30 margin when recycled for another position.
            layoutParams.leftMargin = holder.defaultLeftMargin;
            holder.rlRoot.setLayoutParams(layoutParams);
        }
        // asBitmap loads the picture as a still bitmap. Glide.with(context) ties the request to
        // that context.
        Glide.with(context).load(projectListModelBean.getPic()).asBitmap().into(holder.ivDisplay);
        // String.valueOf builds the text from the value itself, so setText never treats the rental
        // as a resource id.
        holder.tvPrice.setText(String.valueOf(projectListModelBean.getQuarter_rental()));
        // The area is passed as the format argument of the symbol_area string resource.
        holder.tvArea.setText(context.getString(R.string.symbol_area, projectListModelBean.getArea()));

        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the bean captured at bind time, so the details opened are for
                // the model this card last showed.
                String id = projectListModelBean.getId();
                Intent intent = new Intent(context, ModelDetailsActivity.class);
                intent.putExtra("modelID", id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_root_item_project_list_content_model_item)
        RelativeLayout rlRoot;
        @BindView(R.id.linear_simple_message_item_project_list_content_model_item)
        LinearLayout llMessage;
        @BindView(R.id.image_display_item_project_list_content_model_item)
        ImageView ivDisplay;
        @BindView(R.id.text_price_item_project_list_content_model_item)
        TextView tvPrice;
        @BindView(R.id.text_area_item_project_list_content_model_item)
        TextView tvArea;
        /**
         * The left margin the item layout gives the root, kept so binding can undo the first
         * card's wider margin.
         */
        int defaultLeftMargin;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read once, when the holder is built and before any bind changes the params, so it
            // holds the layout's own margin.
            defaultLeftMargin = ((ViewGroup.MarginLayoutParams) rlRoot.getLayoutParams()).leftMargin;
        }
    }
}
