/*
 * Feeds a ViewPager with one TextView page per home message and lets it page endlessly. getCount
 * reports Integer.MAX_VALUE for any non-empty list, and getRealPosition folds each pager position
 * back onto the list. A page's click reports the folded index and its message to the listener set
 * through setOnItemClickListener.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;

import java.util.ArrayList;

public class HomeMessageAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<HomeInfo.DataBean.MessagesBean> messageList;
    private HomeMessageAdapter.OnItemClickListener listener;

    public HomeMessageAdapter(Context context, ArrayList<HomeInfo.DataBean.MessagesBean> messageList) {
        this.context = context;
        this.messageList = messageList;
    }

    @Override
    public int getCount() {
        // An empty list yields 0 pages, so the pager requests no items.
        return messageList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works here because instantiateItem returns the page view itself as its key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final int realPosition = getRealPosition(position);
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_push_message, container, false);
        // The adapter must add the view to container itself; destroyItem later removes the same
        // object.
        container.addView(view);
        view.setText(messageList.get(realPosition).getContent());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(realPosition, messageList.get(realPosition));
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((TextView) object);
    }

    private int getRealPosition(int position) {
        // Modulo by zero would throw ArithmeticException, hence this check, although getCount
        // already returns 0 for an empty list.
        if (messageList.size() == 0) {
            return 0;
        } else {
            // With 3 messages, pager position 7 maps to 7 % 3 = 1, so pages cycle through the list
            // repeatedly.
            return position % messageList.size();
        }
    }

    public void setOnItemClickListener(HomeMessageAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HomeInfo.DataBean.MessagesBean messagesBean);
    }
}
