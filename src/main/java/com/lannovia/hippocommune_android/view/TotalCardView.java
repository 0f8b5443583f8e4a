/*
 * Holds a goods count, a sale-price total and a saved amount, and keeps the cart bar's text views
 * in step with them. Each mutator changes its field and then calls the matching update method,
 * which is the only code that writes that view, so a change without that call would leave the
 * screen stale. The views are bound in init before the first update, so no update method may run
 * earlier. Prices arrive as strings and go through Double.valueOf, so a null or non-numeric price
 * throws before any field changes.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.NumberUtils;

/**
 * 底部购物车总卡片：购物车按钮与商品数量、合计金额、已优惠金额和提交按钮
 * The amount, total and cut-off are kept here; the shopping screens raise and lower them one goods
 * item at a time and the order screens set them directly. The total and cut-off are read back as
 * plain numbers in text ("12.5").
 */
public class TotalCardView extends RelativeLayout {

    @BindView(R.id.relative_shopping_cart)
    RelativeLayout shoppingRelative;
    @BindView(R.id.text_total_view_total_card)
    TextView totalMessageText;
    @BindView(R.id.relative_message)
    LinearLayout messageRelative;
    @BindView(R.id.text_shopping_amount)
    TextView shoppingAmountText;
    @BindView(R.id.text_total_price_view_total_card)
    TextView tvTotalPrice;
    @BindView(R.id.text_cut_off)
    TextView cutOffText;
    @BindView(R.id.text_commit_view_total_card)
    TextView tvCommit;

    /**
     * Set in every constructor before init, which uses it to inflate the layout; updateTotal and
     * updateCutOff also use it to format their strings.
     */
    private Context context;

    private int mAmount = 0;        // 商品数量
    private double mTotal = 0;      // 合计金额（按售价）
    private double mCutOff = 0;     // 已优惠金额（原价与售价之差）

    public TotalCardView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TotalCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TotalCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating into this view and binding must come before the update calls below, because
        // those calls write to the bound views.
        View view = LayoutInflater.from(context).inflate(R.layout.view_total_card, this, true);
        ButterKnife.bind(this, view);
        // Renders the zero state at once: the count dot is invisible, the total is formatted from
        // 0 and the cut-off line is gone.
        updateAmount();
        updateTotal();
        updateCutOff();
    }

    /**
     * 数量加一
     */
    public void add() {
        mAmount++;
        updateAmount();
    }

    /**
     * 数量减一，不低于0
     */
    public void minus() {
        // A minus at zero still re-renders but leaves the count at 0, so add, minus, minus ends at
        // 0, not -1.
        if (mAmount > 0) {
            mAmount--;
        }
        updateAmount();
    }

    /**
     * @param promotePrice 售价
     */
    public void addTotal(String promotePrice) {
        mTotal = NumberUtils.doubleAdd(mTotal, Double.valueOf(promotePrice));
        updateTotal();
    }

    public void minusTotal(String promotePrice) {
        mTotal = NumberUtils.doubleMinus(mTotal, Double.valueOf(promotePrice));
        updateTotal();
    }

    /**
     * 优惠金额增加原价与售价之差
     */
    public void addCutOff(String originPrice, String promotePrice) {
        // The saving per item is origin minus promote, so origin "30" and promote "25" add 5 to
        // mCutOff. minusCutOff takes the same difference away, so it needs the same pair of prices
        // that was added.
        mCutOff = NumberUtils.doubleAdd(mCutOff,
                NumberUtils.doubleMinus(Double.valueOf(originPrice), Double.valueOf(promotePrice)));
        updateCutOff();
    }

    public void minusCutOff(String originPrice, String promotePrice) {
        mCutOff = NumberUtils.doubleMinus(mCutOff,
                NumberUtils.doubleMinus(Double.valueOf(originPrice), Double.valueOf(promotePrice)));
        updateCutOff();
    }

    /**
     * 数量、合计与优惠全部清零
     */
    public void clear() {
        mAmount = 0;
        mTotal = 0;
        mCutOff = 0;
        updateAmount();
        updateTotal();
        updateCutOff();
    }

    public int getAmount() {
        return mAmount;
    }

    /**
     * Built with String.valueOf, so 12.5 reads "12.5" and 10 reads "10.0"; the two-place format is
     * only used on screen.
     */
    public String getTotal() {
        return String.valueOf(mTotal);
    }

    public String getCutOff() {
        return String.valueOf(mCutOff);
    }

    /**
     * Replaces whatever the add and minus calls built up, and later add or minus calls continue
     * from this value.
     */
    public void setTotal(double total) {
        mTotal = total;
        updateTotal();
    }

    public void setCutOffText(double cutOff) {
        mCutOff = cutOff;
        updateCutOff();
    }

    public void setCommitText(int resId) {
        tvCommit.setText(resId);
    }

    public void setOnCommitClickListener(OnClickListener listener) {
        tvCommit.setOnClickListener(listener);
    }

    public void setOnShoppingCartClickListener(OnClickListener listener) {
        shoppingRelative.setOnClickListener(listener);
    }

    public void setShoppingCartVisibility(int visibility) {
        shoppingRelative.setVisibility(visibility);
    }

    /**
     * 数量小圆点在窗口中的坐标，即加入购物车动画的终点
     *
     * @param location 长度为2的数组，写入x、y
     */
    public void getAmountPointLocationInWindow(int[] location) {
        shoppingAmountText.getLocationInWindow(location);
    }

    private void updateAmount() {
        shoppingAmountText.setText(String.valueOf(mAmount));
        // Invisible rather than gone, so the dot keeps its place as the animation's end point.
        shoppingAmountText.setVisibility(mAmount > 0 ? VISIBLE : INVISIBLE);
    }

    private void updateTotal() {
        tvTotalPrice.setText(context.getString(R.string.symbol_RMB_string,
                NumberUtils.retainTwoPlaceStr(mTotal)));
    }

    private void updateCutOff() {
        cutOffText.setText(context.getString(R.string.text_cut_off_view_total_card,
                NumberUtils.retainTwoPlaceStr(mCutOff)));
        // The line is gone unless the saving is above zero, so both 0 and any negative value hide
        // it.
        cutOffText.setVisibility(mCutOff > 0 ? VISIBLE : GONE);
    }
}
