package com.lannovia.hippocommune_android.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;

/**
 * 商品详情
 * Picture, name, prices and sales of one goods item, with + and - buttons that change the amount
 * kept on the goods and report each change to the listener. Without buying, or when sold out,
 * the buttons are hidden.
 */
public class GoodsDetailsDialog extends Dialog {

    /**
     * Change types passed to the listener.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MINUS = 0;

    private ImageView pictureImage;
    private TextView nameText;
    private TextView priceText;
    private TextView originText;
    private TextView salesText;
    private TextView soldOutText;
    private View amountLinear;
    private TextView minusText;
    private TextView amountText;
    private TextView addText;

    private OnItemAmountChangedListener onItemAmountChangedListener;
    private boolean canBuy = true;
    private Goods mGoods;
    private String mTag;

    public interface OnItemAmountChangedListener {
        /**
         * @param goods    the goods whose amount changed; its amount is already updated
         * @param tag      the tag the dialog was shown with
         * @param type     1 for one more, 0 for one less
         * @param view     the button that was tapped
         * @param location the button's position in the window, where an add animation starts
         * @param amount   the new amount
         */
        void onItemAmountChanged(Goods goods, String tag, int type, View view, int[] location, int amount);
    }

    public GoodsDetailsDialog(Context context) {
        this(context, null);
    }

    public GoodsDetailsDialog(Context context, OnItemAmountChangedListener onItemAmountChangedListener) {
        super(context, R.style.TipDialog);
        this.onItemAmountChangedListener = onItemAmountChangedListener;
        setContentView(R.layout.dialog_goods_details);
        pictureImage = (ImageView) findViewById(R.id.image_picture_dialog_goods_details);
        nameText = (TextView) findViewById(R.id.text_name_dialog_goods_details);
        priceText = (TextView) findViewById(R.id.text_price_dialog_goods_details);
        originText = (TextView) findViewById(R.id.text_origin_dialog_goods_details);
        salesText = (TextView) findViewById(R.id.text_sales_dialog_goods_details);
        soldOutText = (TextView) findViewById(R.id.text_sold_out_dialog_goods_details);
        amountLinear = findViewById(R.id.linear_amount_dialog_goods_details);
        minusText = (TextView) findViewById(R.id.text_minus_dialog_goods_details);
        amountText = (TextView) findViewById(R.id.text_amount_dialog_goods_details);
        addText = (TextView) findViewById(R.id.text_add_dialog_goods_details);
        originText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAmount(mGoods.getAmount() + 1, TYPE_ADD, v);
            }
        });
        minusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoods.getAmount() > 0) {
                    changeAmount(mGoods.getAmount() - 1, TYPE_MINUS, v);
                }
            }
        });
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    /**
     * @param goods the goods to show; the amount buttons change its amount
     * @param tag   passed back unchanged to the listener
     */
    public void show(Goods goods, String tag) {
        mGoods = goods;
        mTag = tag;
        Glide.with(getContext()).load(goods.getImg_url()).asBitmap().into(pictureImage);
        nameText.setText(goods.getGood_name());
        String promotePrice = goods.getPromote_price();
        String goodPrice = goods.getGood_price();
        priceText.setText(getContext().getString(R.string.symbol_RMB_string, promotePrice));
        // The original price is left blank when it equals the selling price.
        originText.setText(TextUtils.equals(promotePrice, goodPrice) ? "" : goodPrice);
        salesText.setText(getContext().getString(R.string.text_sales_item_goods_list, goods.getSales()));

        // A goods_number of "0" means sold out; goods without both prices can't be bought either.
        boolean soldOut = "0".equals(goods.getGoods_number());
        boolean noPrice = TextUtils.isEmpty(promotePrice) || TextUtils.isEmpty(goodPrice);
        soldOutText.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        amountLinear.setVisibility(canBuy && !soldOut && !noPrice ? View.VISIBLE : View.GONE);
        updateAmount();
        show();
    }

    private void changeAmount(int amount, int type, View view) {
        mGoods.setAmount(amount);
        updateAmount();
        if (onItemAmountChangedListener != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            onItemAmountChangedListener.onItemAmountChanged(mGoods, mTag, type, view, location, amount);
        }
    }

    /**
     * The minus button and the amount show only while at least one is chosen.
     */
    private void updateAmount() {
        int amount = mGoods.getAmount();
        amountText.setText(String.valueOf(amount));
        minusText.setVisibility(amount > 0 ? View.VISIBLE : View.INVISIBLE);
        amountText.setVisibility(amount > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
