/*
 * Shows a room's meter history as an expandable list of years and their months, and loads a
 * month's detail records only when that month is opened. At creation the outer adapter is built
 * over years, and HistoryPresenter fetches the outline of years and months, which getListInfo
 * turns into YearInfo and MonthInfo objects. A month click stores the year, the month index and
 * the inner adapter in fields, then asks HistoryDayPresenter for that month. getHistoryListInfo
 * and emptyData read those same fields, so they depend on a month click having come first.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.ElectricityInfo;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.HistoryInfo;
import com.lannovia.hippocommune_android.presenter.imp.ammeter.HistoryDayPresenter;
import com.lannovia.hippocommune_android.presenter.imp.ammeter.HistoryPresenter;
import com.lannovia.hippocommune_android.ui.IHistoryListView;
import com.lannovia.hippocommune_android.ui.ISimpleListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.expandableListView.ClassesExpandableListViewAdapter;
import com.lannovia.hippocommune_android.view.expandableListView.MonthInfo;
import com.lannovia.hippocommune_android.view.expandableListView.SimpleExpandableListViewAdapter;
import com.lannovia.hippocommune_android.view.expandableListView.YearInfo;
import com.lannovia.hippocommune_android.view.pop.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two presenters: ISimpleListView receives the outline of years and months,
 * and IHistoryListView receives one month's records.
 */
public class HistoryFragment extends BaseFragment implements ISimpleListView<List<HistoryInfo.DataBean>>,
        IHistoryListView<List<ElectricityInfo.DataBean>> {

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    /**
     * Year groups given to the outer adapter at construction; getListInfo appends to this list in
     * place and then calls notifyDataSetChanged, rather than handing over a new list.
     */
    private List<YearInfo> years;
    /**
     * Empty list set as the starting records of every MonthInfo; all months share this one
     * instance until their own data arrives.
     */
    private List<ElectricityInfo.DataBean> emptyDayRecords;
    private SimpleExpandableListViewAdapter adapter;

    private HistoryPresenter historyPresenter;
    private HistoryDayPresenter historyDayPresenter;

    /**
     * monthPosition, yearInfo and childAdapter describe the last clicked month; the click listener
     * writes them and getHistoryListInfo and emptyData read them.
     */
    private int monthPosition;
    private YearInfo yearInfo;
    private ClassesExpandableListViewAdapter childAdapter;
    private LoadingDialog loadingDialog;

    /**
     * initView reads the room id back from these arguments under "room_id", so the fragment is
     * meant to be created through this method.
     */
    public static BaseFragment getInstance(String room_id) {
        BaseFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("room_id", room_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);
        loadingDialog = new LoadingDialog(getActivity());
        // initView must run before initPresenter, because the outline request started there fills
        // years and the adapter that initView creates.
        initView();
        initPresenter();
        return view;
    }

    private void initView() {
        // Declared final so the anonymous click listener below can capture it for each month
        // request.
        final String room_id = getArguments().getString("room_id");

        years = new ArrayList<>();
        emptyDayRecords = new ArrayList<>();
        adapter = new SimpleExpandableListViewAdapter(years, getActivity());

        expandableListView.setAdapter(adapter);
        adapter.setOnGroupClickListener(new SimpleExpandableListViewAdapter.OnGroupClick() {

            @Override
            public void onGroupClick(List<MonthInfo> monthInfos, final ClassesExpandableListViewAdapter adapter, int groupPosition, final int childPosition) {
                // The position arguments are kept so that the later callback knows which MonthInfo
                // of which year to fill.
                monthPosition = childPosition;
                childAdapter = adapter;
                yearInfo = years.get(groupPosition);
                // The request key is the year group's name and the month's name joined by a
                // hyphen; a year named Y and a month named M give "Y-M".
                String yearMonth = yearInfo.getName() + "-" + yearInfo.getMonths().get(childPosition).getName();
                Log.d("===", yearMonth);
                //获取相关数据
                showLoading();
                // The loader shown just before this is closed again by getHistoryListInfo or
                // emptyData.
                historyDayPresenter.historyAmmeter(room_id, yearMonth);
            }
        });
    }

    private void initPresenter() {
        historyPresenter = new HistoryPresenter(this);
        historyDayPresenter = new HistoryDayPresenter(this);
        historyPresenter.currentMonth();
    }

    @Override
    public void showLoading() {
        // The check avoids showing the dialog twice when requests overlap.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void closeLoading() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }


    @Override
    public void getListInfo(List<HistoryInfo.DataBean> data) {
        // Each outer DataBean becomes one YearInfo named with its year as text, and each of its
        // months becomes a MonthInfo. Groups are added after any already present, since years
        // is not cleared first.
        for (int i = 0; i < data.size(); i++) {
            HistoryInfo.DataBean dataBean = data.get(i);
            // 构建年 观察者对象
            YearInfo yearInfo = new YearInfo();
            yearInfo.setName(dataBean.getYear() + "");

            List<MonthInfo> months = new ArrayList<>();
            // 构建月 观察者对象
            for (int j = 0; j < dataBean.getMonths().size(); j++) {
                HistoryInfo.DataBean.MonthsBean monthsBean = dataBean.getMonths().get(j);
                MonthInfo monthInfo = new MonthInfo();
                monthInfo.setName(monthsBean.getMonth());
                // Every month starts out pointing at the shared emptyDayRecords list.
                monthInfo.setDayRecords(emptyDayRecords);
                months.add(monthInfo);
            }
            yearInfo.setMonths(months);
            years.add(yearInfo);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getHistoryListInfo(List<ElectricityInfo.DataBean> data) {
        // Puts the delivered records into the MonthInfo at monthPosition of the last clicked year,
        // then refreshes the inner adapter that showed that month.
        closeLoading();
        //为观察者赋值
        yearInfo.getMonths().get(monthPosition).setDayRecords(data);
        childAdapter.notifyDataSetChanged();
    }

    @Override
    public void emptyData(String msg) {
        // When a month has no data, the loader closes, the inner adapter redraws with whatever the
        // month already held, and the message in msg is shown as a toast.
        closeLoading();
        childAdapter.notifyDataSetChanged();
        showToast(msg);
    }

    /**
     * Left empty; the loader is closed in the data and empty-data callbacks instead.
     */
    @Override
    public void onComplete() {

    }
}
