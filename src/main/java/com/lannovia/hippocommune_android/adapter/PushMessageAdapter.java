/*
 * Pages through push messages in a ViewPager as single text views that loop around. The page count
 * is practically unbounded, and each page index maps to a message by taking the remainder. Each
 * page is inflated, added to the container and returned as its own key; isViewFromObject compares
 * that key by identity, and destroyItem removes the view again. Read messages are drawn in the
 * light color and unread ones in the primary color. A tap passes the message's index and the
 * message itself to the listener, if one is set.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.bean.MessageBean;

import java.util.ArrayList;

public class PushMessageAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<MessageBean> messageList;

    public PushMessageAdapter(Context context, ArrayList<MessageBean> messageList) {
        this.context = context;
        this.messageList = messageList;
    }

    // Practically endless paging so the messages loop around
    @Override
    public int getCount() {
        // An empty list gives 0 pages, so instantiateItem is never asked for an entry. With 3
        // messages the count is Integer.MAX_VALUE.
        return messageList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // With 3 messages, page 7 maps to 7 % 3 = 1, the second message.
        final int realPosition = getRealPosition(position);
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_push_message, container, false);
        // The view is added here and returned as the key, because destroyItem removes that same
        // object and isViewFromObject expects the key to be the view.
        container.addView(view);

        int primaryColor = context.getResources().getColor(R.color.textPrimary);
        int lightColor = context.getResources().getColor(R.color.textLight);
        // The read state is applied only when the page is created. A message marked read later is
        // not recolored by this code until its page is instantiated again.
        view.setTextColor(messageList.get(realPosition).isRead() ? lightColor : primaryColor);

        view.setText(messageList.get(realPosition).getContent());


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // realPosition was fixed when the page was created, so the listener gets the
                    // index within messageList, not the pager position.
                    listener.onItemClick(realPosition, messageList.get(realPosition));
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the TextView returned by instantiateItem, so removing it detaches the
        // page's view.
        container.removeView((TextView) object);
    }

    private int getRealPosition(int position) {
        // The 0 for an empty list avoids dividing by zero. getCount already returns 0 in that
        // case, so this branch matters only for direct calls.
        return messageList.size() == 0 ? 0 : position % messageList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int pos, MessageBean messageBean);
    }
}
