/*
 * Hands out ImageViews that stay children of one layout. pop reuses a pooled view or makes a new
 * one and adds it to the parent, and push returns a view for reuse. The pool only holds free
 * views, and no view is ever removed from the parent.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.LinkedList;

/**
 * ImageView对象池：pop取出一个已加入父布局的ImageView（不够时新建），用完后push放回，避免反复创建
 */
public class ImageViewPool {

    private Context context;
    private RelativeLayout parent;
    private int width;
    private int height;
    private int imageRes;
    private LinkedList<ImageView> pool = new LinkedList<>();

    /**
     * @param parent   新建的ImageView加入的布局
     * @param width    ImageView宽度，单位px
     * @param height   ImageView高度，单位px
     * @param imageRes ImageView显示的图片
     */
    public ImageViewPool(Context context, RelativeLayout parent, int width, int height, int imageRes) {
        this.context = context;
        this.parent = parent;
        this.width = width;
        this.height = height;
        this.imageRes = imageRes;
    }

    /**
     * A new view starts GONE; the caller shows it and places it with setX/setY.
     */
    public ImageView pop() {
        // poll takes the head, where push puts returned views, so the last one returned is reused
        // first. A reused view keeps the visibility and position it had when it was pushed.
        ImageView imageView = pool.poll();
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setImageResource(imageRes);
            imageView.setVisibility(View.GONE);
            parent.addView(imageView, new RelativeLayout.LayoutParams(width, height));
        }
        return imageView;
    }

    public void push(ImageView imageView) {
        // A null or already pooled view is skipped, so a double push cannot let one view be handed
        // out twice.
        if (imageView != null && !pool.contains(imageView)) {
            pool.push(imageView);
        }
    }
}
