/*
 * Drives a sectioned list of goods categories: the outer list holds sections and each inner list
 * holds that section's categories. Exactly one item is selected, tracked by the pair
 * currentSection and currentPosition. getItemView draws each row, marks the selected one with a
 * visible indicator, a white background and primary text colours, and wires a tap that moves the
 * selection. The tap also redraws the list and reports to the listener a flat index counted across
 * all sections. setCateID lets a caller preselect by category id without a redraw, and section
 * headers are labelled by index alone.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;

import java.util.List;

public class BreakfastCategoryAdapter extends SectionedBaseAdapter {

    private static final String THIS_WEEK = "本周";
    private static final String NEXT_WEEK = "下周";
    private List<List<GoodsCategory>> mDataList;
    private OnSelectPositionChangedListener mListener;
    private Context mContext;

    /**
     * Selection starts at the first item of the first section; if that section is empty, the pair
     * matches no row.
     */
    private int currentSection = 0;
    private int currentPosition = 0;

    public BreakfastCategoryAdapter(Context context, List<List<GoodsCategory>> list, OnSelectPositionChangedListener listener) {
        mContext = context;
        mDataList = list;
        mListener = listener;
    }

    @Override
    public GoodsCategory getItem(int section, int position) {
        return mDataList.get(section).get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // Flattens (section, position) into one running index by adding the sizes of all earlier
        // sections. For example, sections of sizes 3 and 4 give item (1, 2) the id 3 + 2 = 5.
        int offset = 0;
        for (int i = 0; i < section; i++) {
            offset += mDataList.get(i).size();
        }
        return offset + position;
    }

    /**
     * Scans every section and keeps the last match, so an id that appears twice selects its later
     * occurrence. An empty, null or unmatched id leaves the selection unchanged. No redraw is
     * requested, so rows already drawn keep their old look until the list is redrawn.
     */
    public void setCateID(String cateID) {
        if (!TextUtils.isEmpty(cateID)) {
            for (int sec = 0; sec < mDataList.size(); sec++) {
                List<GoodsCategory> goodsCategories = mDataList.get(sec);
                for (int pos = 0; pos < goodsCategories.size(); pos++) {
                    if (cateID.equals(goodsCategories.get(pos).getId())) {
                        currentSection = sec;
                        currentPosition = pos;
                    }
                }
            }
        }
    }

    public interface OnSelectPositionChangedListener {
        void onSelectPositionChanged(int position, GoodsCategory category);
    }

    @Override
    public int getSectionCount() {
        return mDataList.size();
    }

    @Override
    public int getCountForSection(int section) {
        return mDataList.get(section).size();
    }

    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder;

        // A fresh inflation caches its child views in an ItemViewHolder stored as the tag. A
        // recycled view returns that cached holder instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_category_list, parent, false);
            holder = new ItemViewHolder();
            holder.categoryText = (TextView) convertView.findViewById(R.id.text_week);
            holder.dateText = (TextView) convertView.findViewById(R.id.text_date);
            holder.selectIndicatorView = convertView.findViewById(R.id.view_select_indicator);
            holder.dateRootLinear = (LinearLayout) convertView.findViewById(R.id.linear_date_root);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // Both branches set all four visual properties, so a recycled row never keeps the look of
        // its previous item.
        if (section == currentSection && position == currentPosition) {
            holder.selectIndicatorView.setVisibility(View.VISIBLE);
            holder.dateRootLinear.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.dateText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.categoryText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.selectIndicatorView.setVisibility(View.GONE);
            holder.dateRootLinear.setBackgroundColor(mContext.getResources().getColor(R.color.GoodsCategoryItem));
            holder.categoryText.setTextColor(mContext.getResources().getColor(R.color.textDark));
            holder.dateText.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
        }

        holder.dateRootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the item that is already selected does nothing: there is no redraw and
                // no callback.
                if (currentSection != section || currentPosition != position) {
                    currentSection = section;
                    currentPosition = position;
                    notifyDataSetChanged();
                    if (mListener != null) {
                        // Uses the same flattening as getItemId, so the index passed to the
                        // listener equals that item's id.
                        int offset = 0;
                        for (int i = 0; i < section; i++) {
                            offset += mDataList.get(i).size();
                        }
                        mListener.onSelectPositionChanged(offset + position, mDataList.get(section).get(position));
                    }
                }
            }
        });

        GoodsCategory goodsCategory = mDataList.get(section).get(position);

        String desc = goodsCategory.getDesc();
        holder.dateText.setText(desc);
        // Rows without a description hide the date line entirely instead of showing empty text.
        holder.dateText.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        holder.categoryText.setText(goodsCategory.getTitle());
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        String title;
        // Section 0 is always titled THIS_WEEK and every later section NEXT_WEEK, whatever the
        // data holds.
        if (section == 0) {
            title = THIS_WEEK;
        } else {
            title = NEXT_WEEK;
        }
        SectionViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_category_list_section, parent, false);
            holder = new SectionViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.text_breakfast_list_section);
            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }

        holder.titleText.setText(title);
        holder.titleText.setBackgroundColor(TextUtils.isEmpty(title) ? mContext.getResources().getColor(R.color.GoodsListSection) : mContext.getResources().getColor(R.color.GoodsCategorySection));
        return convertView;
    }


    private class SectionViewHolder {
        TextView titleText;
    }

    private class ItemViewHolder {
        LinearLayout dateRootLinear;
        TextView categoryText;
        TextView dateText;
        View selectIndicatorView;
    }

}
