/*
 * Shows projects in a pinned-header list, one section per project, with the title as the section
 * header and a single row that scrolls the project's house types sideways. onCreate binds the
 * views, builds the adapter over projectList and starts the first load with a null cursor. The
 * presenter answers through onRefreshData, which replaces the list, or onUpdateData, which appends
 * to it; both store the returned cursor and notify the adapter. When the list comes to rest with
 * its last position on screen, loadMore asks for the page after lastID, unless that cursor was
 * already requested. onComplete stops the spinner.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.ProjectListModelListAdapter;
import com.lannovia.hippocommune_android.adapter.SectionedBaseAdapter;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectListRes;
import com.lannovia.hippocommune_android.presenter.imp.ProjectListPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.view.PinnedHeaderListView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 公寓列表：每个公寓一个分组，标题固定在顶部，分组内横向列出户型
 * A project title opens ProjectDetailsActivity, a house type opens ModelDetailsActivity. Pages are
 * fetched with the last id of the previous page when the list is scrolled to its end.
 */
public class ProjectListActivity extends LoadingActivity implements IListView<ProjectListRes.ProjectBean>,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by ButterKnife.bind in onCreate; these views are null before that call.
     */
    @BindView(R.id.swipe_activity_project_list)
    SwipeRefreshLayout swipe;
    @BindView(R.id.top_layout_activity_project_list)
    TopLayout topLayout;
    @BindView(R.id.pinned_header_list_project_activity_project_list)
    PinnedHeaderListView lvProjectList;

    /**
     * Created in onCreate and released from this view with detachView in onDestroy.
     */
    private ProjectListPresenter presenter;
    private ProjectListAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place.
     */
    private List<ProjectListRes.ProjectBean> projectList = new ArrayList<>();
    /**
     * Cursor that came with the latest page. It is null before the first answer, and a null value
     * makes loadMore send nothing.
     */
    private String lastID;
    /**
     * Cursor of the page last asked for; an empty page ends paging, so the same cursor is not
     * asked for twice.
     */
    private String requestedLastID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list);
        ButterKnife.bind(this);
        presenter = new ProjectListPresenter(this);

        // onRefreshData notifies the adapter that initView creates, so the views are set up before
        // the first request goes out.
        initView();
        // Calling onRefresh directly does not go through the swipe gesture, so the spinner has to
        // be switched on by hand.
        swipe.setRefreshing(true);
        onRefresh();
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_project_list);
        swipe.setColorSchemeResources(R.color.colorPrimary);
        swipe.setOnRefreshListener(this);

        adapter = new ProjectListAdapter(this, projectList);
        lvProjectList.setAdapter(adapter);
        lvProjectList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads only when scrolling has stopped and the last position is visible. For
                // example, with a count of 6, a last visible position of 5 triggers a load and 4
                // does not.
                if (scrollState == SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Forgetting the requested cursor lets paging start again after a refresh, even when the
        // new cursors repeat earlier ones.
        requestedLastID = null;
        presenter.getProjectList(null);
    }

    private void loadMore() {
        // Example: a page ends with lastID "40". The first idle scroll at the end requests "40".
        // Later scrolls return here while lastID is still "40", whether the answer has not come
        // back yet or it brought the same cursor.
        if (lastID == null || lastID.equals(requestedLastID)) return;
        requestedLastID = lastID;
        presenter.getProjectList(lastID);
    }

    @Override
    public void onRefreshData(@NonNull List<ProjectListRes.ProjectBean> data, String lastID) {
        // The list is cleared and refilled in place because the adapter holds this same list
        // object.
        projectList.clear();
        projectList.addAll(data);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ProjectListRes.ProjectBean> data, String lastID) {
        // Appends without checking for duplicates, so a page that overlaps the previous one shows
        // the overlapping projects twice.
        projectList.addAll(data);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    /**
     * One section per project: its title as the header and one row holding its house types.
     */
    private static class ProjectListAdapter extends SectionedBaseAdapter
            implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {

        private Context context;
        private List<ProjectListRes.ProjectBean> projectList;

        /**
         * Keeps the activity's own list, so the activity's changes show here after
         * notifyDataSetChanged.
         */
        ProjectListAdapter(Context context, List<ProjectListRes.ProjectBean> projectList) {
            this.context = context;
            this.projectList = projectList;
        }

        @Override
        public Object getItem(int section, int position) {
            // Every row of a section stands for the whole project, so position is not used.
            return projectList.get(section);
        }

        @Override
        public long getItemId(int section, int position) {
            return section;
        }

        @Override
        public int getSectionCount() {
            return projectList.size();
        }

        @Override
        public int getCountForSection(int section) {
            // Each section has exactly one row: the horizontal strip of house types.
            return 1;
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            // The layout manager is set only when the row is first inflated. A recycled row keeps
            // its manager and only gets a new adapter below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_project_list_content, parent, false);
                RecyclerView recyclerView = convertView.findViewById(R.id.recycler_model_item_project_list_content);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
            RecyclerView recyclerView = convertView.findViewById(R.id.recycler_model_item_project_list_content);
            // A project with no house types gets an empty list, so the strip is empty instead of
            // the adapter receiving null.
            List<ProjectListRes.ProjectBean.ProjectListModelBean> models = projectList.get(section).getProject_list_model();
            recyclerView.setAdapter(new ProjectListModelListAdapter(context,
                    models != null ? models : new ArrayList<ProjectListRes.ProjectBean.ProjectListModelBean>()));
            return convertView;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_project_list_title, parent, false);
            }
            // The listener is replaced on every bind, so a recycled header opens the project it
            // shows now, not the one it showed before.
            final ProjectListRes.ProjectBean project = projectList.get(section);
            TextView tvTitle = convertView.findViewById(R.id.text_title_item_project_list_title);
            tvTitle.setText(project.getProjects_title());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProjectDetailsActivity.class);
                    // The project id goes under the key "projectID".
                    intent.putExtra("projectID", project.getId());
                    context.startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
