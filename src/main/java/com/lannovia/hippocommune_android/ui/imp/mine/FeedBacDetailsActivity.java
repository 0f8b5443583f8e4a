/*
 * Shows one feedback entry with its reply thread and lets the user post a reply. onCreate builds
 * both presenters before initView, because initView immediately asks the details presenter for the
 * entry whose id came in the launching Intent's "id" extra. Results come back through getDetails,
 * which fills the header views and refills the reply list that the adapter reads. A reply goes
 * from the dialog to ReplyPresenter, and its success callback reloads the details so the new reply
 * shows up, then closes the dialog.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;
import com.lannovia.hippocommune_android.presenter.imp.FeedBackDetailsPresenter;
import com.lannovia.hippocommune_android.presenter.imp.ReplyPresenter;
import com.lannovia.hippocommune_android.ui.IFeedBackDetailsView;
import com.lannovia.hippocommune_android.ui.ISimpleView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.adapter.FeedBackChildAdapter;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.dialog.ReplyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 反馈详情
 */

public class FeedBacDetailsActivity extends LoadingActivity implements IFeedBackDetailsView, ISimpleView {

    @BindView(R.id.top_layout_activity_feedback_details)
    TopLayout topLayout;
    @BindView(R.id.tv_type)
    PFBoldTextView tv_type;
    @BindView(R.id.tv_content)
    PFBoldTextView tv_content;
    @BindView(R.id.tv_time)
    PFRegularTextView tv_time;
    @BindView(R.id.tv_no_reply)
    PFRegularTextView tv_no_reply;
    @BindView(R.id.recycler_reply)
    RecyclerView replyRecycler;

    private FeedBackDetailsPresenter feedBackDetailsPresenter;
    private ReplyPresenter replyPresenter;

    private String id;
    private List<FeedBackListInfo.DataBean.CommentBean.LeaveReplyListBean> leaveReplyListBeen = new ArrayList<>();
    private FeedBackChildAdapter feedBackChildAdapter;
    private ReplyDialog replyDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning instead of resizing keeps the focused input visible above the soft keyboard
        // without laying out the details screen again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_feedback_details);
        // Binding must come after setContentView and before initView, which uses topLayout and
        // replyRecycler.
        ButterKnife.bind(this);
        feedBackDetailsPresenter = new FeedBackDetailsPresenter(this);
        replyPresenter = new ReplyPresenter(this);
        initView();
    }

    private void initView() {
        // getStringExtra returns null when the extra is absent; that value goes unchanged to both
        // moreComment and reply_user.
        id = getIntent().getStringExtra("id");
        loadData();
        initTopLayout();
        initRecycler();
        // The dialog is created once and reused; its listener reads the field id, so every reply
        // is sent for the entry loaded on this screen.
        replyDialog = new ReplyDialog(this);
        replyDialog.setOnReplyClickListener(new ReplyDialog.OnReplyClick() {
            @Override
            public void onReplyClick(String reply) {
                replyPresenter.reply_user(id, reply);
            }
        });
    }

    private void loadData() {
        feedBackDetailsPresenter.moreComment(id);
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuText(R.string.reply, getResources().getColor(R.color.colorPrimary),30,19);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu only opens the dialog; the request itself is sent from the dialog's
                // reply callback.
                replyDialog.show();
            }
        });
    }

    private void initRecycler() {
        replyRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given leaveReplyListBeen itself, so getDetails must change this list in
        // place rather than assign a new one.
        feedBackChildAdapter = new FeedBackChildAdapter(this, leaveReplyListBeen, true);
        replyRecycler.setAdapter(feedBackChildAdapter);
    }

    @Override
    public void reqSuccess() {
        loadData();
        replyDialog.dismiss();
        showToast("回复成功");
    }

    @Override
    public void reqError() {

    }

    @Override
    public void getDetails(FeedBackListInfo.DataBean.CommentBean datasBean) {
        // Type codes "1" to "4" map to fixed category labels; any other value leaves tv_type with
        // its previous text.
        switch (datasBean.getType()) {
            case "1":
                tv_type.setText("建议");
                break;
            case "2":
                tv_type.setText("咨询");
                break;
            case "3":
                tv_type.setText("投诉");
                break;
            case "4":
                tv_type.setText("举报");
                break;
        }
        // Seven leading spaces indent the first line of the message.
        tv_content.setText("       " + datasBean.getMessage());
        tv_time.setText(datasBean.getAddtime());

        // The no-reply hint is shown only for an empty list and hidden otherwise, so a reload
        // after the first reply clears it.
        if (datasBean.getLeave_reply_list().size() == 0) {
            tv_no_reply.setVisibility(View.VISIBLE);
        } else {
            tv_no_reply.setVisibility(View.GONE);
        }
        // Clearing before addAll makes each load a full replacement, so reloads after replies
        // never duplicate rows.
        leaveReplyListBeen.clear();
        leaveReplyListBeen.addAll(datasBean.getLeave_reply_list());
        feedBackChildAdapter.notifyDataSetChanged();
    }
}
