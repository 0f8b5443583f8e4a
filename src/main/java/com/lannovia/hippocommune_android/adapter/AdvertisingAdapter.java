/*
 * Feeds a banner ViewPager that seems to loop endlessly over the Advertising list. getCount
 * reports Integer.MAX_VALUE for a non-empty list, and each page index is mapped back to a list
 * index with a modulo. instantiateItem inflates one ImageView per page, loads the ad image over a
 * placeholder and adds the view to the container; destroyItem removes it again. A tap dispatches
 * on the ad's status string to a web page, a project or house details screen, an HTML page, the
 * breakfast screen with a type extra, or the wash screen. Statuses 4 to 9 first check login and
 * otherwise ask the attached activity to log in.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.bean.Advertising;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.value.Constant;

import java.util.ArrayList;

/**
 * Description:轮播图适配器
 */

public class AdvertisingAdapter extends PagerAdapter {
    private ArrayList<Advertising> dataList;
    private Context context;
    /**
     * Used only to call needLogin when a login-gated banner is tapped without a logged-in user.
     */
    private BaseActivity attachedActivity;

    public AdvertisingAdapter(Context context, BaseActivity activity, @NonNull ArrayList<Advertising> dataList) {
        this.context = context;
        this.attachedActivity = activity;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // An empty list yields no pages at all. Otherwise MAX_VALUE lets the pager scroll far past
        // the real count, and getRealPosition wraps every index.
        return dataList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, with 3 ads, pager position 7 maps to 7 % 3 = 1, which is the second ad.
        int p_position = getRealPosition(position);
        final Advertising advertisingEO = dataList.get(p_position);
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_image_view_pager, container, false);
        // The placeholder shows right away, before Glide has finished loading the remote image.
        imageView.setImageResource(R.mipmap.place_holder);
        Glide.with(context)
                .load(advertisingEO.getAdv_imgurl())
                .asBitmap()
                .placeholder(R.mipmap.place_holder)
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String status = advertisingEO.getStatus();
                // A null, empty or blank status makes the tap do nothing, and any value not listed
                // in the switch below also does nothing.
                if (status == null || status.trim().length() <= 0)
                    return;

                switch (status) {
                    case "1": {
                        Intent intent = new Intent(context, WebActivity.class);
                        String url = advertisingEO.getAdv_imglink();
                        // An empty or null link starts nothing, and the same rule applies to the
                        // project and house ids below.
                        if (!TextUtils.isEmpty(url)) {
                            intent.putExtra("url", url);
                            context.startActivity(intent);
                        }
                        break;
                    }
                    case "2": {
                        Intent intent = new Intent(context, ProjectDetailsActivity.class);
                        String projectID = advertisingEO.getProjects_id();
                        if (!TextUtils.isEmpty(projectID)) {
                            intent.putExtra("projectID", projectID);
                            context.startActivity(intent);
                        }
                        break;
                    }
                    case "3": {
                        Intent intent = new Intent(context, ModelDetailsActivity.class);
                        String modelID = advertisingEO.getHouse_id();
                        if (!TextUtils.isEmpty(modelID)) {
                            intent.putExtra("modelID", modelID);
                            context.startActivity(intent);
                        }
                        break;
                    }

                    // Cases 4, 5 and 6 all open the same Constant.URL_JD page once the user is
                    // logged in.
                    case "4": {
                        if (!PandaApp.isLogin()) {
                            attachedActivity.needLogin();
                        } else {
                            HtmlActivity.Start(context, Constant.URL_JD);
                        }
                        break;
                    }

                    case "5": {
                        if (!PandaApp.isLogin()) {
                            attachedActivity.needLogin();
                        } else {
                            HtmlActivity.Start(context, Constant.URL_JD);
                        }
                        break;
                    }

                    case "6": {
                        if (!PandaApp.isLogin()) {
                            attachedActivity.needLogin();
                        } else {
                            HtmlActivity.Start(context, Constant.URL_JD);
                        }
                        break;
                    }

                    // Cases 7 and 8 open the same breakfast screen and differ only in the type
                    // extra, "4" or "5".
                    case "7": {
                        if (!PandaApp.isLogin()) {
                            attachedActivity.needLogin();
                        } else {
                            Intent intent = new Intent(context, FunctionBreakfastActivity.class);
                            intent.putExtra("type", "4");
                            context.startActivity(intent);
                        }
                        break;
                    }

                    case "8": {
                        if (!PandaApp.isLogin()) {
                            attachedActivity.needLogin();
                        } else {
                            Intent intent = new Intent(context, FunctionBreakfastActivity.class);
                            intent.putExtra("type", "5");
                            context.startActivity(intent);
                        }
                        break;
                    }

                    case "9": {
                        if (!PandaApp.isLogin()) {
                            attachedActivity.needLogin();
                        } else {
                            // 洗衣服
                            Intent intent = new Intent(context, FunctionWashActivity.class);
                            context.startActivity(intent);
                        }
                        break;
                    }
                }
            }
        });
        // The view is added to the container and then returned as the page key, so
        // isViewFromObject can match it by identity.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned for this page.
        container.removeView((ImageView) object);
    }

    private int getRealPosition(int position) {
        // This guard avoids a division by zero in the modulo when the list is empty.
        if (dataList.size() == 0)
            return 0;
        return position % dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, so identity comparison is enough.
        return view == object;
    }
}
