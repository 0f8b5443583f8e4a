/*
 * Supplies the pages of an image carousel in a ViewPager, one ImageView per image URL, loaded by
 * Glide with a placeholder shown until the bitmap arrives. For two or more URLs it reports
 * Integer.MAX_VALUE pages and maps each page index back onto the list by remainder, so the user
 * can keep swiping around the list. For zero or one URL the count is just the list size. Calling
 * notifyDataSetChanged arms a countdown that makes getItemPosition report pages as gone, so pages
 * already built are torn down and rebuilt from the list.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;

import java.util.List;

/**
 * 商品详情轮播图
 */

public class GoodDetailsDisplayViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageList;
    private ImageView.ScaleType scaleType;
    public GoodDetailsDisplayViewPagerAdapter() {
    }

    public GoodDetailsDisplayViewPagerAdapter(Context context, @NonNull List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    public GoodDetailsDisplayViewPagerAdapter(Context context,
                                              @NonNull List<String> imageList, ImageView.ScaleType scaleType) {
        this.context = context;
        this.imageList = imageList;
        this.scaleType = scaleType;
    }

    @Override
    public int getCount() {
        // Example: 3 URLs give Integer.MAX_VALUE pages, 1 URL gives 1 page and an empty list gives
        // 0, so instantiateItem is never asked for a page of an empty list.
        return imageList.size() <= 1 ? imageList.size() : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = getRealPosition(position);
        ImageView imageView = (ImageView) LayoutInflater.from(context)
                .inflate(R.layout.item_goods_details_pager, container, false);
        Log.d("TAG","url:"+imageList.get(realPosition));
        Glide.with(context).load(imageList.get(realPosition)).asBitmap()
                .placeholder(R.mipmap.place_holder).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast holds for every
        // page this adapter built.
        container.removeView((ImageView) object);
    }

    private int getRealPosition(int position) {
        // With 3 URLs, page 7 maps to 7 % 3 = 1, the second URL. With one URL the only page is 0,
        // so the position is used as is.
        return imageList.size() <= 1 ? position : position % imageList.size();
    }

    /**
     * Number of getItemPosition calls still to be answered with POSITION_NONE after the last
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        // Set before the superclass call, because that call is what makes the ViewPager query
        // getItemPosition for the pages it holds.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view, so an identity comparison matches a view to its page.
        return view == object;
    }
}
