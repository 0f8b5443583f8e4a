/*
 * Supplies an endlessly swipeable ViewPager carousel of ad images, each page an ImageView whose
 * bitmap Glide loads from the ad's image URL. Any non-empty list reports Integer.MAX_VALUE pages,
 * even a single ad, and page positions wrap onto the list by remainder. notifyDataSetChanged arms
 * a countdown that makes getItemPosition mark the pages already built as gone, so they are
 * rebuilt.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;

import java.util.List;

/**
 * 商品轮播图adapter
 */

public class GoodsDisplayViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<GoodsAds> imageList;

    public GoodsDisplayViewPagerAdapter() {
    }

    public GoodsDisplayViewPagerAdapter(Context context, @NonNull List<GoodsAds> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // A single ad still yields Integer.MAX_VALUE pages, every one of them showing that ad.
        return imageList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = getRealPosition(position);
        ImageView imageView = (ImageView) LayoutInflater.from(context)
                .inflate(R.layout.item_image_view_pager, container, false);
        Glide.with(context).load(imageList.get(realPosition).getAdv_imgurl())
                .asBitmap().into(imageView);

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    private int getRealPosition(int position) {
        // With 4 ads, page 10 maps to 10 % 4 = 2. The empty check avoids a division by zero,
        // although an empty list already reports no pages.
        return imageList.size() == 0 ? 0 : position % imageList.size();
    }

    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // After notifyDataSetChanged this returns POSITION_NONE for up to getCount calls, forcing
        // pages to be rebuilt. Afterwards the PagerAdapter default, POSITION_UNCHANGED, applies.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
