package com.lannovia.hippocommune_android.view.shopping;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.WashClothesShoppingCartAdapter;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.ui.IShoppingView;
import com.lannovia.hippocommune_android.view.TotalCardView;

import java.util.ArrayList;

/**
 * 洗衣购物车弹窗，显示在总卡片上方
 * It lists the caller's cart groups (the same list object, refreshed by updateView) with
 * WashClothesShoppingCartAdapter, which reports amount changes to the shopping view. Clearing
 * zeroes every goods amount in the cart, empties the cart and asks the shopping view to redraw all
 * of its lists.
 */
public class WashClothesShoppingCartPop extends PopupWindow {

    private IShoppingView mShoppingView;
    private TotalCardView mTotalCard;
    private ArrayList<GoodsBean> mDataList;
    private WashClothesShoppingCartAdapter mAdapter;

    /**
     * @param activity     所在的Activity
     * @param shoppingView 数量变化的接收者
     * @param totalCard    底部总卡片，弹窗显示在它上方
     * @param dataList     购物车数据，按分类分组
     */
    public WashClothesShoppingCartPop(FragmentActivity activity, IShoppingView shoppingView,
                                      TotalCardView totalCard, ArrayList<GoodsBean> dataList) {
        super(activity);
        mShoppingView = shoppingView;
        mTotalCard = totalCard;
        mDataList = dataList;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with outside touch, so a tap outside or the back key closes the cart.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_shopping_cart, null);
        setContentView(view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_pop_shopping_cart);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new WashClothesShoppingCartAdapter(activity, this, shoppingView, mDataList);
        recyclerView.setAdapter(mAdapter);

        view.findViewById(R.id.text_clear_pop_shopping_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
                mTotalCard.clear();
            }
        });
    }

    /**
     * 在总卡片上方显示
     */
    public void showPicker() {
        mAdapter.updateView();
        showAtLocation(mTotalCard, Gravity.BOTTOM, 0, mTotalCard.getHeight());
    }

    /**
     * 购物车数据变化后刷新列表
     */
    public void updateView() {
        mAdapter.updateView();
    }

    /**
     * 清空购物车：商品数量清零，通知页面刷新全部列表，然后关闭弹窗
     */
    public void clearData() {
        for (GoodsBean bean : mDataList) {
            for (Goods goods : bean.getDataList()) {
                goods.setAmount(0);
            }
        }
        mDataList.clear();
        mAdapter.updateView();
        mShoppingView.updateView("");
        if (isShowing()) {
            dismiss();
        }
    }
}
