/*
 * Binds one cart row. The caller sets the title, the subtotal and the amount for display, then
 * installs the single listener that receives amount changes made with the row's add and minus
 * buttons. setGoods and setAttachedView store the row's goods and its owning page.
 */
package com.lannovia.hippocommune_android.view.shopping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.ui.IShoppingView;

/**
 * 购物车中的一行商品：名称、小计价格和数量加减控件
 */
public class ShoppingItemView extends RelativeLayout {

    /**
     * Context used both to inflate the row layout and to format the price string.
     */
    private Context context;

    private TextView tvTitle;
    private TextView tvPrice;
    private AddAmountView amountView;

    private Goods mGoods;
    private IShoppingView mAttachedView;

    public ShoppingItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ShoppingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ShoppingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating with attachToRoot true adds the layout's views to this row and returns the row
        // itself, so the lookups below search this row.
        View view = LayoutInflater.from(context).inflate(R.layout.view_shopping_item, this, true);
        tvTitle = (TextView) view.findViewById(R.id.text_title_view_shopping_item);
        tvPrice = (TextView) view.findViewById(R.id.text_price_view_shopping_item);
        amountView = (AddAmountView) view.findViewById(R.id.amount_view_shopping_item);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * @param price 小计金额，显示时加上人民币符号
     */
    public void setPrice(String price) {
        // The subtotal string is passed as the format argument of the currency string resource
        // rather than concatenated.
        tvPrice.setText(context.getString(R.string.symbol_RMB_string, price));
    }

    /**
     * 显示数量，不触发数量变化的监听
     */
    public void setAmount(int amount) {
        // AddAmountView clamps a negative amount to 0 and hides the minus button and the number
        // when the amount is 0.
        amountView.setAmountWithoutClick(amount);
    }

    /**
     * The row is rebound to other goods while scrolling, so only the latest listener is kept.
     */
    public void setOnAmountChangeListener(AddAmountView.OnAmountChangedListener listener) {
        // AddAmountView keeps a list and calls every entry in it, so without this clear a click
        // would also reach listeners bound for earlier goods.
        amountView.removeAllOnAmountChangedListener();
        amountView.addOnAmountChangedListener(listener);
    }

    /**
     * 该行展示的商品
     */
    public void setGoods(Goods goods) {
        mGoods = goods;
    }

    /**
     * 购物车所属的页面
     */
    public void setAttachedView(IShoppingView attachedView) {
        mAttachedView = attachedView;
    }
}
