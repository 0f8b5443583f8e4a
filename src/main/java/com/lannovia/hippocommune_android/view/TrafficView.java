/*
 * Splits a title at its first space into a type and a route, then shows the route and the
 * description only when they are non-empty. setData is the only way to fill the view, and it
 * relies on init having bound the views, which every constructor does first.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;

/**
 * 户型详情中的一条交通信息
 * The title names the kind of traffic, optionally followed by the route after a space (e.g.
 * "地铁 2号线"); the info text is shown below it.
 */
public class TrafficView extends RelativeLayout {

    @BindView(R.id.text_route_view_traffic)
    TextView tvRoute;
    @BindView(R.id.text_type_view_traffic)
    TextView tvType;
    @BindView(R.id.text_description_view_traffic)
    TextView tvDescription;

    private Context context;

    public TrafficView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TrafficView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TrafficView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_traffic, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * @param title       交通类型，可带线路，如 "地铁 2号线"
     * @param description 交通说明
     */
    public void setData(String title, String description) {
        // A null title is treated as empty and outer spaces are trimmed first, so " 地铁 2号线 " still
        // splits at the inner space.
        String type = title == null ? "" : title.trim();
        String route = "";
        int split = type.indexOf(' ');
        // split > 0 needs text before the space. "地铁 2号线" gives split 2, type "地铁" and route
        // "2号线", while a title with no space stays whole as the type and the route is hidden.
        if (split > 0) {
            route = type.substring(split + 1).trim();
            type = type.substring(0, split);
        }
        tvType.setText(type);
        tvRoute.setText(route);
        tvRoute.setVisibility(TextUtils.isEmpty(route) ? GONE : VISIBLE);
        tvDescription.setText(description);
        tvDescription.setVisibility(TextUtils.isEmpty(description) ? GONE : VISIBLE);
    }
}
