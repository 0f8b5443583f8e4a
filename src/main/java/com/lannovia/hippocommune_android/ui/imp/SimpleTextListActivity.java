/*
 * Picks one entry from a list of SimpleTextBean handed over by the caller. The caller puts the
 * entries under "list" (a Parcelable ArrayList) and the screen title under "title", and starts it
 * for a result. A tap returns RESULT_OK with the tapped bean as the Parcelable extra "select"; back
 * returns RESULT_CANCELED. The list is local, so a refresh shows the given entries again and there
 * is never a further page.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.bean.SimpleTextBean;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;

/**
 * 简单文字列表选择
 */
public class SimpleTextListActivity extends SimpleListActivity<SimpleTextBean> {

    @Override
    public void initTopLayoutMenu(TopLayout topLayout) {
        // Runs right after the default title is set, so a given title replaces it.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            topLayout.setTitle(title);
        }
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        return (A) new TextListAdapter();
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected int getTopLayoutTitleRes() {
        return R.string.text_title_activity_simple_text_list;
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_empty_activity_simple_text_list;
    }

    @Override
    protected void getRefreshData() {
        ArrayList<SimpleTextBean> list = getIntent().getParcelableArrayListExtra("list");
        onRefreshData(list != null ? list : new ArrayList<SimpleTextBean>(), null);
        onComplete();
    }

    @Override
    protected void getLoadMoreData() {
        onNoMoreData();
        onComplete();
    }

    private void onSelect(SimpleTextBean bean) {
        Intent data = new Intent();
        data.putExtra("select", bean);
        finishWithOK(data);
    }

    class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_simple_text_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.tvText.setText(getObjectAtPosition(position).getText());
            holder.tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, since the rows may have shifted since binding.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onSelect(getObjectAtPosition(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return getDataListSize();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvText;

            ViewHolder(View itemView) {
                super(itemView);
                tvText = (TextView) itemView.findViewById(R.id.text_item_simple_text_list);
            }
        }
    }
}
