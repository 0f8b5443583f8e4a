/*
 * Renders home navigation entries from HomeInfo as icon-and-label tiles in a RecyclerView. Each
 * entry's mark is looked up in a fixed local table of NavigationBean objects built in the
 * constructor. The server's own image URL and name take precedence, and the table entry fills in
 * whichever is empty. A tap hands the position, the server entry and the matched table entry
 * (possibly null) to the listener set through setOnItemClickListener.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.NavigationBean;
import com.lannovia.hippocommune_android.ui.imp.CurrencyActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionLaboratoryActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionMarketActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.LiveActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.AmmeterActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionExpressActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionSnacksActivity;
import com.lannovia.hippocommune_android.ui.imp.live.LivesActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionSimpleListAdapter extends RecyclerView.Adapter<FunctionSimpleListAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeInfo.DataBean.NavigationBean> mList;
    /**
     * Keyed by mark string; filled once in the constructor and only read afterwards.
     */
    private Map<String, NavigationBean> allData;
    private OnItemClickListener onItemClickListener;

    public FunctionSimpleListAdapter(Context mContext, List<HomeInfo.DataBean.NavigationBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

        // Each put adds one key, and because this is a HashMap, a repeated key would replace the
        // earlier entry. Any mark not listed here gets null from get in onBindViewHolder.
        allData = new HashMap<>();
        allData.put("navigation", new NavigationBean("指南", R.mipmap.function_guide, "", FunctionOpenDoorActivity.class));
        allData.put("a", new NavigationBean("租房", R.mipmap.function_rent, "", LivesActivity.class));
        allData.put("f", new NavigationBean("保洁", R.mipmap.function_clean, "", FunctionCleanActivity.class));
        // Unlike the other entries, these four pass 0 and null where the rest pass an R.mipmap
        // icon and an activity class.
        allData.put("long_rent", new NavigationBean("长租", 0, "", null));
        allData.put("short_rent", new NavigationBean("短租", 0, "", null));
        allData.put("daily_rent", new NavigationBean("日租", 0, "", null));
        allData.put("dormitory", new NavigationBean("宿舍", 0, "", null));
        allData.put("i", new NavigationBean("维修", R.mipmap.function_repair, "", FunctionFixActivity.class));
        allData.put("k", new NavigationBean("电费", R.mipmap.function_ele, "", AmmeterActivity.class));
        allData.put("member", new NavigationBean("会员", R.mipmap.function_vip, "", FunctionOpenDoorActivity.class));

        // Several marks share a class: "navigation", "member" and "h" all use
        // FunctionOpenDoorActivity, and "n", "o" and "p" all use FunctionMarketActivity. The class
        // alone therefore does not tell which tile was chosen.
        allData.put("e", new NavigationBean("快递", R.mipmap.function_express, "", FunctionExpressActivity.class));
        allData.put("circle", new NavigationBean("河马圈", R.mipmap.function_circle, "", LiveActivity.class));
        allData.put("b", new NavigationBean("缴租", R.mipmap.function_pay, "", MyRentActivity.class));
        allData.put("c", new NavigationBean("零食", R.mipmap.function_snacks, "", FunctionSnacksActivity.class));
        allData.put("d", new NavigationBean("早餐", R.mipmap.function_breakfast, "", FunctionBreakfastActivity.class));
        allData.put("g", new NavigationBean("搬家", R.mipmap.function_move,"", WebActivity.class));
        allData.put("h", new NavigationBean("开锁", R.mipmap.function_open_door, "", FunctionOpenDoorActivity.class));
        allData.put("j", new NavigationBean("留言", R.mipmap.function_leave_message, "", FunctionLeaveMessageActivity.class));
        allData.put("l", new NavigationBean("河马币", R.mipmap.function_currency, "", CurrencyActivity.class));
        allData.put("m", new NavigationBean("晚餐", R.mipmap.function_dinner, "", FunctionBreakfastActivity.class));
        allData.put("n", new NavigationBean("夜宵", R.mipmap.function_midnight, "", FunctionMarketActivity.class));
        allData.put("o", new NavigationBean("超市", R.mipmap.function_market, "", FunctionMarketActivity.class));
        allData.put("p", new NavigationBean("水果", R.mipmap.function_fruit, "", FunctionMarketActivity.class));
        allData.put("q", new NavigationBean("洗衣", R.mipmap.function_wash, "", FunctionWashActivity.class));
        allData.put("r", new NavigationBean("河马实验室", R.mipmap.function_laboratory, "", FunctionLaboratoryActivity.class));
        allData.put("z", new NavigationBean("更多", R.mipmap.function_more, "", FunctionListActivity.class));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_home_simple_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HomeInfo.DataBean.NavigationBean navigationBean = mList.get(position);
        // bean is null for any mark missing from allData. Both fallbacks below check for that, but
        // the click listener may still receive null.
        final NavigationBean bean = allData.get(navigationBean.getMark());
        // TextUtils.isEmpty treats null and "" alike. An empty URL falls back to the table's icon
        // resource, or to 0 when the mark is unknown; for example, a mark "x" with no image sets
        // resource 0. A non-empty URL is loaded asynchronously by Glide into the same view.
        if (TextUtils.isEmpty(navigationBean.getNavigation_img())) {
            holder.ivIcon.setImageResource(bean != null ? bean.getNavigation_img() : 0);
        } else {
            Glide.with(mContext)
                    .load(navigationBean.getNavigation_img())
                    .into(holder.ivIcon);
        }
        // The label follows the same precedence: a server name wins, otherwise the table's name,
        // otherwise an empty string for an unknown mark.
        if (TextUtils.isEmpty(navigationBean.getNavigation_name())) {
            holder.tvDescription.setText(bean != null ? bean.getNavigation_name() : "");
        } else {
            holder.tvDescription.setText(navigationBean.getNavigation_name());
        }
        // position and both beans are captured as they were at bind time. Each bind replaces the
        // previous listener on the recycled root view, while onItemClickListener itself is read
        // only when the tap happens.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, navigationBean, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Because the field is read at click time, calling this after rows are bound still affects
     * them.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HomeInfo.DataBean.NavigationBean navigationBean, NavigationBean bean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_root_item_function_simple_list)
        RelativeLayout rlRoot;
        @BindView(R.id.image_item_function_simple_list)
        ImageView ivIcon;
        @BindView(R.id.text_item_function_simple_list)
        TextView tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
