/*
 * Binds a list of goods to RecyclerView rows showing picture, name, prices, sales count, tag
 * labels, a sold-out label and an amount control. Each bind reads one Goods entry, shows the
 * promotional price, strikes through the regular price when the two differ, rebuilds the tag
 * labels, and decides from stock, prices and the canBuy flag whether the amount control is
 * visible. Amount changes in a row are written back into its Goods entry and, if a listener was
 * passed in, forwarded with the row's current adapter position; row clicks go to the same
 * listener. The list is held by reference, so callers change it and notify the adapter themselves.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

import java.util.List;

/**
 * 商品列表adapter
 */

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

    // 特色菜左右两边间距
    private static final float FEATURE_MARGIN_START = 20f;
    // 特色菜内边距
    private static final float FEATURE_PADDING_DIP = 2f;
    // 特色菜文字大小
    private static final float FEATURE_TEXT_SIZE = 9f;

    private Context mContext;
    private List<Goods> mDataList;
    /**
     * May be null; rows then get an amount listener that only records the amount, and no row click
     * listener.
     */
    private OnOperationListener mOnOperationListener;

    /**
     * Starts true; while false every bound row hides its amount control.
     */
    private boolean canBuy = true;

    public GoodsListAdapter(Context context, List<Goods> dataList, OnOperationListener onOperationListener) {
        mContext = context;
        mDataList = dataList;
        mOnOperationListener = onOperationListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position indexes mDataList directly, so the list must not change size without a
        // matching notify call.
        final Goods bean = mDataList.get(position);

        // 加载商品图片
        Glide.with(mContext).load(bean.getImg_url()).asBitmap()
                .into(holder.pictureImage);
        // 商品名称
        holder.nameText.setText(bean.getGood_name());
        // 售价setText
        String promotePrice = bean.getPromote_price();
        // 原价
        String goodPrice = bean.getGood_price();
        // Both prices are required: a toast is shown, and a missing price from the server is
        // shown blank instead of stopping the list, with no amount control to buy the item.
        boolean noPrice = TextUtils.isEmpty(promotePrice) || TextUtils.isEmpty(goodPrice);
        if (noPrice) {
            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
            // Nulls become empty strings so the equals call and the price format below cannot
            // fail; empty strings are left as they are.
            promotePrice = promotePrice == null ? "" : promotePrice;
            goodPrice = goodPrice == null ? "" : goodPrice;
        }

        // Set on every bind because the holder may come from any row; anti-aliasing is included
        // because setFlags replaces all of the paint's flags.
        holder.originText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Example: promotional "12" and regular "15" show a struck "15" beside "¥12"; equal prices
        // leave the struck text blank.
        holder.originText.setText(promotePrice.equals(goodPrice) ? "" : goodPrice);

        // 现价setText
        holder.priceText.setText(String.format("¥%s", promotePrice));

        // Only a stock string of exactly "0" means sold out; any other value, null included,
        // counts as in stock and sets the control's amount from the bean.
        if ("0".equals(bean.getGoods_number())) {
            holder.soldOutText.setVisibility(View.VISIBLE);
            holder.addView.setVisibility(View.GONE);
        } else {
            holder.soldOutText.setVisibility(View.GONE);
            holder.addView.setVisibility(View.VISIBLE);
            holder.addView.setAmountWithoutClick(bean.getAmount());
        }

        // 特色菜
        List<String> featureList = bean.getTags();
        // Cleared first because a recycled holder still carries the previous row's tag labels.
        holder.featureLinear.removeAllViews();
        for (int i = 0; i < featureList.size(); i++) {
            String featureText = featureList.get(i);
            // An empty tag ends the loop, so no tag after it is shown, even a non-empty one.
            if (TextUtils.isEmpty(featureText)) {
                break;
            }
            PFRegularTextView featureItemText = new PFRegularTextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first label sits flush at the start; each later one is spaced by
            // FEATURE_MARGIN_START, converted through DisplayUtils.convertPixel.
            if (i != 0) {
                layoutParams.leftMargin = (int) DisplayUtils.convertPixel(mContext, FEATURE_MARGIN_START);
            }
            featureItemText.setLayoutParams(layoutParams);
            featureItemText.setGravity(Gravity.CENTER);
            featureItemText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            featureItemText.setTextSize(FEATURE_TEXT_SIZE);
            featureItemText.setBackgroundResource(R.mipmap.background_breakfast_feature);
            int padding2 = (int) DisplayUtils.convertPixel(mContext, FEATURE_PADDING_DIP);
            // Only the left and right padding change; top and bottom keep the view's own padding.
            featureItemText.setPadding(padding2, featureItemText.getPaddingTop(), padding2, featureItemText.getPaddingBottom());
            featureItemText.setText(featureText);
            holder.featureLinear.addView(featureItemText);
        }

        holder.salesText.setText(mContext.getString(R.string.text_sales_item_goods_list, bean.getSales()));
        // Runs after the stock check and overrides it: the amount control is hidden whenever
        // buying is disabled or a price is missing, even for items in stock.
        holder.addView.setVisibility(!canBuy || noPrice || "0".equals(bean.getGoods_number()) ? View.GONE : View.VISIBLE);

        if (mOnOperationListener != null) {
            // Old listeners are removed first, since a recycled holder would otherwise keep
            // updating the Goods entries of rows it showed earlier.
            holder.addView.removeAllOnAmountChangedListener();
            holder.addView.addOnAmountChangedListener(new AddAmountView.OnAmountChangedListener() {
                @Override
                public void onAmountChanged(int preAmount, int newAmount, View removeMinusImage
                        , int[] addImageViewPosition, int flag) {
                    // Written back so the next bind of this row restores the amount from
                    // bean.getAmount().
                    bean.setAmount(newAmount);
                    // The position is read when the event fires rather than captured at bind time,
                    // so a row that moved still reports its current index; it can be
                    // RecyclerView.NO_POSITION while an update is pending.
                    mOnOperationListener.onItemAmountChanged(holder.getAdapterPosition(), preAmount, newAmount
                            , removeMinusImage, addImageViewPosition, flag);
                }
            });

            holder.goodsItemRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnOperationListener.onItemClickListener(holder.getAdapterPosition());
                }
            });
        } else {
            holder.addView.removeAllOnAmountChangedListener();
            holder.addView.addOnAmountChangedListener(new AddAmountView.OnAmountChangedListener() {
                @Override
                public void onAmountChanged(int oldAmount, int newAmount, View minusAddView
                        , int[] position, int flag) {
                    // Even without a listener the change is stored in the bean, so the amount
                    // survives scrolling.
                    bean.setAmount(newAmount);
                }
            });
        }

        // Every row but the last shows its divider: with 5 items, positions 0 to 3 show it and
        // position 4 hides it.
        holder.divider.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies only to rows bound after the call, so visible rows must be rebound to reflect it.
     */
    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_item_goods_list)
        RelativeLayout goodsItemRelative;

        @BindView(R.id.image_food_picture)
        ImageView pictureImage;

        @BindView(R.id.text_food_name)
        TextView nameText;

        @BindView(R.id.linear_food_feature)
        LinearLayout featureLinear;

        @BindView(R.id.text_current_price)
        TextView priceText;

        @BindView(R.id.text_origin_price)
        TextView originText;

        @BindView(R.id.text_sales_item_goods_list)
        TextView salesText;

        @BindView(R.id.text_sold_out_item_goods_list)
        TextView soldOutText;

        @BindView(R.id.view_add_amount)
        AddAmountView addView;

        @BindView(R.id.divider_item_goods_list)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnOperationListener {

        /**
         * 点击条目回调
         *
         * @param position 点击的position
         */
        void onItemClickListener(int position);

        /**
         * 商品数量加减回调
         *
         * @param position 位置
         * @param origin   原先的商品数量
         * @param result   改变后的商品数量
         * @param view     原图view位置
         * @param location 添加图片的view的位置
         * @param flag     操作标志
         */
        void onItemAmountChanged(int position, int origin, int result, View view, int[] location, int flag);
    }
}
