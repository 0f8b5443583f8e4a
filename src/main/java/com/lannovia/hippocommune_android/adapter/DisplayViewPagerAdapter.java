/*
 * Feeds a ViewPager with image pages that loop without end. getCount reports Integer.MAX_VALUE
 * pages for any non-empty list. Each requested position is folded back onto the list with a modulo
 * before Glide loads that URL into a newly inflated ImageView. Pages are added to and removed from
 * the container directly, and the page object is the view itself.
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

import java.util.List;

public class DisplayViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageList;
    private ImageView.ScaleType scaleType;

    public DisplayViewPagerAdapter() {
    }

    public DisplayViewPagerAdapter(Context context, @NonNull List<String> imageList, ImageView.ScaleType scaleType) {
        this.context = context;
        this.imageList = imageList;
        this.scaleType = scaleType;
    }

    /**
     * Without a scale type, the layout's own scale type is kept.
     */
    public DisplayViewPagerAdapter(Context context, @NonNull List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages, so the pager shows nothing instead of looping over no
        // images.
        return imageList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the ImageView itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = getRealPosition(position);
        ImageView itemView = (ImageView) LayoutInflater.from(context)
                .inflate(R.layout.item_image_view_pager, container, false);
        if (scaleType != null) {
            itemView.setScaleType(scaleType);
        }
        Glide.with(context)
                .load(imageList.get(realPosition))
                .asBitmap()
                .placeholder(R.mipmap.place_holder)
                .into(itemView);
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned for this position.
        container.removeView((ImageView) object);
    }

    /**
     * Maps a looping position to a list index. For example, position 7 with 3 images gives 7 % 3 =
     * 1. The empty check avoids a division by zero in the modulo.
     */
    private int getRealPosition(int position) {
        if (imageList.size() == 0) return 0;
        else {
            return position % imageList.size();
        }
    }
}
