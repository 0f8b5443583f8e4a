/*
 * Lists room types as text rows, with at most one row highlighted in colorPrimary. Tapping a row
 * only reports its position to the OnItemClick listener. The highlight moves only when setChecked
 * is called, which clears the selection map, marks one index and rebinds every row.
 */
package com.lannovia.hippocommune_android.ui.imp.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModeAdapter extends RecyclerView.Adapter<ModeAdapter.ViewHolder> {

    private Context mContext;
    private List<ScreenRes.DataBean.RoomTypeBean> mList;
    /**
     * Maps each row index to a highlighted flag. All flags start false at construction, and
     * setChecked keeps at most one of them true.
     */
    private Map<Integer, Boolean> check;
    private OnItemClick onItemClick;

    public ModeAdapter(Context mContext, List<ScreenRes.DataBean.RoomTypeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        check = new HashMap<>();
        for (int i = 0; i < mList.size(); i++) {
            check.put(i, false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ScreenRes.DataBean.RoomTypeBean bean = mList.get(position);
        // Both branches set a colour, so a recycled row loses any earlier highlight.
        if (check.size() > 0) {
            if (check.get(position)) {
                holder.item_mode.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.item_mode.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
            }
        }
        holder.item_mode.setText(bean.getName());
        holder.item_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking leaves check untouched; unless the listener calls setChecked, the
                // highlight stays where it was.
                if (onItemClick != null) {
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    /**
     * With four rows, setChecked(2) leaves {0:false, 1:false, 2:true, 3:false}. A position at or
     * past the list size adds an entry with no matching row, so no row is highlighted.
     */
    public void setChecked(int position) {
        for (int i = 0; i < mList.size(); i++) {
            check.put(i, false);
        }
        check.put(position, true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_mode)
        TextView item_mode;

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
