package com.lannovia.hippocommune_android.view.shopping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品数量加减控件
 * The add button raises the amount by one and the minus button lowers it by one, never below 0;
 * the minus button and the amount are hidden while the amount is 0. Every change made by a click
 * or by setAmount is reported to all listeners; setAmountWithoutClick only shows the amount.
 */
public class AddAmountView extends RelativeLayout {

    /**
     * Change types passed as the first argument of onAmountChanged.
     */
    public static final int TYPE_MINUS = 0;
    public static final int TYPE_ADD = 1;

    private Context context;

    private TextView tvMinus;
    private TextView tvAmount;
    private ImageView ivAdd;

    private int mAmount = 0;
    private List<OnAmountChangedListener> mListeners = new ArrayList<>();

    public AddAmountView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AddAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AddAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_add_amount, this, true);
        tvMinus = (TextView) view.findViewById(R.id.text_minus_view_add_amount);
        tvAmount = (TextView) view.findViewById(R.id.text_amount_view_add_amount);
        ivAdd = (ImageView) view.findViewById(R.id.image_add_view_add_amount);

        ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAmount(mAmount + 1);
            }
        });
        tvMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAmount > 0) {
                    changeAmount(mAmount - 1);
                }
            }
        });
        updateView();
    }

    /**
     * 设置数量，与点击加减按钮一样通知监听者
     * Setting the amount it already shows changes nothing and notifies no one.
     */
    public void setAmount(int amount) {
        changeAmount(amount < 0 ? 0 : amount);
    }

    /**
     * 仅显示数量，不通知监听者（用于列表绑定数据）
     */
    public void setAmountWithoutClick(int amount) {
        mAmount = amount < 0 ? 0 : amount;
        updateView();
    }

    public void addOnAmountChangedListener(OnAmountChangedListener listener) {
        mListeners.add(listener);
    }

    public void removeAllOnAmountChangedListener() {
        mListeners.clear();
    }

    private void changeAmount(int newAmount) {
        int oldAmount = mAmount;
        if (newAmount == oldAmount) {
            return;
        }
        mAmount = newAmount;
        updateView();

        // The add button's place in the window is where the add animation starts.
        int[] location = new int[2];
        ivAdd.getLocationInWindow(location);
        int type = newAmount > oldAmount ? TYPE_ADD : TYPE_MINUS;
        // A copy is walked, so a listener may add or remove listeners while being notified.
        for (OnAmountChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onAmountChanged(type, newAmount, tvMinus, location, oldAmount);
        }
    }

    private void updateView() {
        tvAmount.setText(String.valueOf(mAmount));
        int visibility = mAmount > 0 ? VISIBLE : INVISIBLE;
        tvMinus.setVisibility(visibility);
        tvAmount.setVisibility(visibility);
    }

    public interface OnAmountChangedListener {

        /**
         * @param type      变化类型 1: 增加 0: 减少
         * @param amount    变化后的数量
         * @param view      减少按钮
         * @param location  增加按钮在窗口中的坐标，即动画起点
         * @param oldAmount 变化前的数量
         */
        void onAmountChanged(int type, int amount, View view, int[] location, int oldAmount);
    }
}
