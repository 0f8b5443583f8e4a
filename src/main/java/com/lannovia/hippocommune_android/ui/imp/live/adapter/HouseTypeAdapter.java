/*
 * Shows a list of names as tappable chips that toggle on and off independently, so any number can
 * be selected at once. Selection is stored per position in a map, which is filled with false when
 * the adapter is built and reset by setRefresh. onBindViewHolder paints each row from that map.
 * The row's click listener flips both the style and the map entry, then reports the position to an
 * optional OnItemClick listener.
 */
package com.lannovia.hippocommune_android.ui.imp.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.NameRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseTypeAdapter extends RecyclerView.Adapter<HouseTypeAdapter.ViewHolder> {

    private List<NameRes> mList = new ArrayList<>();
    private Context mContext;
    private OnItemClick onItemClick;
    /**
     * Maps each row index to its selection. Every index below mList.size() needs an entry, because
     * the bind and click code unbox the value directly.
     */
    private Map<Integer, Boolean> checked;

    public HouseTypeAdapter(Context mContext, List<NameRes> mList) {
        this.mContext = mContext;
        this.mList = mList;
        checked = new HashMap<>();
        for (int i = 0; i < mList.size(); i++) {
            checked.put(i, false);
        }
        Log.d("onClick", checked.size() + "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_text_slide, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        NameRes res = mList.get(position);
        // An empty map skips styling, leaving the layout's own look.
        if (checked.size() > 0) {
            if (checked.get(position)) {
                // Selected rows get white text on circle2_2fbe6a; unselected rows get textPrimary
                // text on circle2_slide_dddddd.
                setTextBg(holder, R.color.white, R.drawable.circle2_2fbe6a);
            } else {
                setTextBg(holder, R.color.textPrimary, R.drawable.circle2_slide_dddddd);
            }
        }
        holder.item.setText(res.getName());

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The style is flipped on the spot rather than by rebinding. The first tap on row
                // 2 paints it selected and stores true; a second tap paints it unselected and
                // stores false.
                if (checked.get(position)) {
                    setTextBg(holder, R.color.textPrimary, R.drawable.circle2_slide_dddddd);
                } else {
                    setTextBg(holder, R.color.white, R.drawable.circle2_2fbe6a);
                }
                checked.put(position, !checked.get(position));

                // The listener receives only the position, not the new state, and nothing in this
                // class exposes the map.
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    /**
     * Clears every selection and rebinds all rows so their styles match the cleared map.
     */
    public void setRefresh() {
        for (int i = 0; i < mList.size(); i++) {
            checked.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Applies one text colour and one background drawable together, so a chip's two visual parts
     * never disagree.
     */
    private void setTextBg(ViewHolder holder, int colorId, int bgId) {
        holder.item.setTextColor(mContext.getResources().getColor(colorId));
        holder.item.setBackgroundResource(bgId);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        TextView item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
