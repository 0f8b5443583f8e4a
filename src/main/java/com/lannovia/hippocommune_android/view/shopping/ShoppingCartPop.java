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
import com.lannovia.hippocommune_android.adapter.ShoppingCartAdapter;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.ui.IShoppingCardView;
import com.lannovia.hippocommune_android.ui.IShoppingView;
import com.lannovia.hippocommune_android.ui.imp.GoodsListFragment;
import com.lannovia.hippocommune_android.view.TotalCardView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 购物车弹窗，显示在总卡片上方
 * It lists the caller's cart groups (the same list object, refreshed by updateView) with
 * ShoppingCartAdapter, which reports amount changes to the shopping view. Clearing zeroes every
 * goods amount in the cart, empties the cart, and redraws the goods lists of the cart's categories.
 */
public class ShoppingCartPop extends PopupWindow {

    private TotalCardView mTotalCard;
    private ArrayList<GoodsBean> mDataList;
    private Map<String, GoodsListFragment> mFragmentMap;
    private ShoppingCartAdapter mAdapter;

    /**
     * @param activity     所在的Activity
     * @param type         商品类型，交给列表Adapter
     * @param cardView     带购物车的页面（商品详情由页面自己处理）
     * @param shoppingView 数量变化的接收者
     * @param totalCard    底部总卡片，弹窗显示在它上方
     * @param dataList     购物车数据，按分类分组
     * @param fragmentMap  分类ID对应的商品列表Fragment
     */
    public ShoppingCartPop(FragmentActivity activity, String type, IShoppingCardView cardView,
                           IShoppingView shoppingView, TotalCardView totalCard,
                           ArrayList<GoodsBean> dataList, Map<String, GoodsListFragment> fragmentMap) {
        super(activity);
        mTotalCard = totalCard;
        mDataList = dataList;
        mFragmentMap = fragmentMap;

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
        mAdapter = new ShoppingCartAdapter(activity, this, type, shoppingView, mDataList);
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
     * 清空购物车：商品数量清零并刷新对应分类的商品列表，然后关闭弹窗
     */
    public void clearData() {
        for (GoodsBean bean : mDataList) {
            for (Goods goods : bean.getDataList()) {
                goods.setAmount(0);
            }
            GoodsListFragment fragment = mFragmentMap.get(bean.getCategory().getId());
            if (fragment != null) {
                fragment.updateView();
            }
        }
        mDataList.clear();
        mAdapter.updateView();
        if (isShowing()) {
            dismiss();
        }
    }
}
