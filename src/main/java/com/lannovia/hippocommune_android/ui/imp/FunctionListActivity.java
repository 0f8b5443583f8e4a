/*
 * Lets the user open service screens from four grouped cards and, in edit mode, choose which
 * services appear in the my-service card. The my-service card starts from codes passed in the
 * intent, and the other three cards get fixed lists. One FunctionItemListener per card turns taps
 * either into navigation or into adding and removing entries in myServiceList. Leaving edit mode
 * joins the chosen codes into one string. When logged in, the string goes to the presenter;
 * otherwise it goes straight to updateSuccess, the view callback that sets the result and closes
 * the screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.presenter.imp.FunctionListPresenter;
import com.lannovia.hippocommune_android.ui.IFunctionListView;
import com.lannovia.hippocommune_android.ui.imp.ammeter.AmmeterActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.view.FunctionCardView;
import com.lannovia.hippocommune_android.view.FunctionItemView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FunctionListActivity extends LoadingActivity implements IFunctionListView {

    /**
     * This is the upper limit on entries in the my-service card, checked in onItemEditClick before
     * an entry is added.
     */
    private static final int MAX_SELECT_COUNT = 9;

    @BindView(R.id.top_layout_activity_function_list)
    TopLayout topLayout;
    @BindView(R.id.function_card_my_service_card_activity_function_list)
    FunctionCardView functionCardMyService;
    @BindView(R.id.function_card_rent_service_card_activity_function_list)
    FunctionCardView functionCardRentService;
    @BindView(R.id.function_card_live_service_card_activity_function_list)
    FunctionCardView functionCardLiveService;
    @BindView(R.id.function_card_other_service_card_activity_function_list)
    FunctionCardView functionCardOtherService;

    /**
     * Edit-mode flag toggled by the top menu; false means taps navigate instead of editing.
     */
    private boolean editEnable = false;

    /**
     * All four lists are created in initFunctionCard before any card or listener receives them.
     */
    private ArrayList<FunctionMessage> myServiceList; // 我的服务
    private ArrayList<FunctionMessage> rentServiceList; // 租房服务
    private ArrayList<FunctionMessage> liveServiceList; // 住房服务
    private ArrayList<FunctionMessage> otherServiceList; // 其他服务

    private FunctionListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_function_list);
        // Views are bound before initView, which uses the bound card and top-layout fields. The
        // presenter also exists before initView, because the menu handler reaches it through
        // saveFunctionList.
        ButterKnife.bind(this);

        presenter = new FunctionListPresenter(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initFunctionCard();
    }

    private void initTopLayout() {
        topLayout.init(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FunctionListActivity.this.onBackPressed();
            }
        });
        topLayout.setTitle(R.string.text_top_title_activity_function_list);
        topLayout.setMenuText(R.string.text_top_menu_edit_activity_function_list,
                getResources().getColor(R.color.textDark), 32, 30);
        // Of the four cards, only this one is marked removable here.
        functionCardMyService.setItemRemovable(true);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips edit mode on all four cards and swaps the menu label between edit
                // and finish.
                editEnable = !editEnable;
                functionCardMyService.setEditEnabled(editEnable);
                functionCardRentService.setEditEnabled(editEnable);
                functionCardLiveService.setEditEnabled(editEnable);
                functionCardOtherService.setEditEnabled(editEnable);

                topLayout.setMenuText(editEnable ? R.string.text_top_menu_finish_activity_function_list
                                : R.string.text_top_menu_edit_activity_function_list,
                        getResources().getColor(R.color.textDark), 32, 30);
                // The list is saved on the finish tap, that is, when edit mode is turned off.
                if (!editEnable) {
                    saveFunctionList();
                }
            }
        });

        // Without a login the edit menu is hidden, so edit mode cannot be entered from this
        // screen.
        if (!PandaApp.isLogin()) {
            topLayout.getTopMenu().setVisibility(View.GONE);
        }
    }

    /**
     * 初始化FunctionCardView
     */
    private void initFunctionCard() {
        myServiceList = new ArrayList<>();
        rentServiceList = new ArrayList<>();
        liveServiceList = new ArrayList<>();
        otherServiceList = new ArrayList<>();

        functionCardMyService.setTitle(R.string.text_function_group_title_my_service);
        functionCardMyService.setDataList(myServiceList);

        functionCardRentService.setTitle(R.string.text_function_group_title_rent_service);
        functionCardRentService.setDataList(rentServiceList);

        functionCardLiveService.setTitle(R.string.text_function_group_title_live_service);
        functionCardLiveService.setDataList(liveServiceList);

        functionCardOtherService.setTitle(R.string.text_function_group_title_other_service);
        functionCardOtherService.setDataList(otherServiceList);

        // Each listener holds the list of its own card, so a click position is looked up in the
        // list of the card that was tapped.
        functionCardMyService.setOnItemClickListener(new FunctionItemListener(myServiceList));
        functionCardRentService.setOnItemClickListener(new FunctionItemListener(rentServiceList));
        functionCardLiveService.setOnItemClickListener(new FunctionItemListener(liveServiceList));
        functionCardOtherService.setOnItemClickListener(new FunctionItemListener(otherServiceList));

        // The lists are filled after being handed to the cards, and each init method calls its
        // card's updateView once its list is filled.
        initMyServiceData();
        initRentServiceData();
        initLiveServiceData();
        initOtherServiceData();
    }

    /**
     * 初始化我的服务
     */
    private void initMyServiceData() {
        // This intent extra holds function codes, and each code is turned into a FunctionMessage
        // through the app-wide function map. A missing or empty extra leaves the card empty.
        List<String> functionStringList = getIntent().getStringArrayListExtra("MyService");
        if (null != functionStringList && functionStringList.size() > 0) {
            Map<String, FunctionMessage> functionMap = PandaApp.getFunctionMap();
            for (String code : functionStringList) {
                myServiceList.add(functionMap.get(code));
            }
        }

        functionCardMyService.updateView();
    }

    /**
     * 初始化租房服务
     */
    private void initRentServiceData() {
        rentServiceList.add(FunctionMessage.RENT);
        rentServiceList.add(FunctionMessage.PAY_RENT);

        functionCardRentService.updateView();
    }

    /**
     * 初始化住房服务
     */
    private void initLiveServiceData() {
        liveServiceList.add(FunctionMessage.MOVE);
        liveServiceList.add(FunctionMessage.OPEN_DOOR);
        liveServiceList.add(FunctionMessage.FIX);
        liveServiceList.add(FunctionMessage.EXPRESS);
        liveServiceList.add(FunctionMessage.CLEAN);
        liveServiceList.add(FunctionMessage.LIVE_BILL);
        liveServiceList.add(FunctionMessage.WASH);

        functionCardLiveService.updateView();
    }

    /**
     * 初始化其他服务
     */
    private void initOtherServiceData() {
        otherServiceList.add(FunctionMessage.LEAVE_MESSAGE);
        otherServiceList.add(FunctionMessage.CURRENCY);
        otherServiceList.add(FunctionMessage.LABORATORY);
        otherServiceList.add(FunctionMessage.CIRCLE);

        functionCardOtherService.updateView();
    }

    /**
     * 保存我的服务列表
     * 若已登录则上传至远程服务器
     * 若未登录不需要调用api接口
     */
    private void saveFunctionList() {
        // Joins the codes with commas and no trailing comma. For example, codes A, B and C give
        // "A,B,C", and a single entry gives just its own code.
        String functionCodes = "";
        for (int i = 0; i < myServiceList.size(); i++) {
            functionCodes += myServiceList.get(i).getCode();
            if (i != myServiceList.size() - 1) {
                functionCodes += ",";
            }
        }

        if (PandaApp.isLogin()) {
            // 已登录
            presenter.updateFunctionList(functionCodes);
        } else {
            updateSuccess(functionCodes);
        }
    }

    /**
     * 保存我的服务成功
     *
     * @param myServices 我的服务id
     */
    @Override
    public void updateSuccess(String myServices) {
        // Returns the comma-joined codes to the caller under "myServices" with RESULT_OK. The
        // result is set before onBackPressed closes the screen so that the caller receives it.
        Intent intent = new Intent();
        intent.putExtra("myServices", myServices);
        setResult(RESULT_OK, intent);
        FunctionListActivity.this.onBackPressed();
    }

    /**
     * FunctionCardView.OnItemClickListener监听事件
     * 'onItemClick' 点击Item跳转到相应的功能页
     * 'onItemEditClick' 点击Item的编辑按钮
     */
    private class FunctionItemListener implements FunctionCardView.OnItemClickListener {

        private ArrayList<FunctionMessage> dataList;

        FunctionItemListener(ArrayList<FunctionMessage> dataList) {
            this.dataList = dataList;
        }

        @Override
        public void onItemClick(int position) {
            // The branches are checked in order: screens that need a login come first, then the
            // market screen, then screens that need an active lease, and finally a plain launch.
            FunctionMessage message = dataList.get(position);
            Class activity = message.getFunctionActivity();

            // Without a login, tapping any of these nine screens asks the user to log in instead
            // of opening the screen.
            if (!PandaApp.isLogin() && (activity.equals(WebActivity.class) || activity.equals(FunctionCleanActivity.class)
                    || activity.equals(FunctionFixActivity.class) || activity.equals(MyRentActivity.class)
                    || activity.equals(AmmeterActivity.class) || activity.equals(CurrencyActivity.class)
                    || activity.equals(FunctionLeaveMessageActivity.class) || activity.equals(FunctionBreakfastActivity.class)
                    || activity.equals(FunctionWashActivity.class))) {
                needLogin();
            } else if (activity.equals(FunctionMarketActivity.class)) {
                HtmlActivity.Start(FunctionListActivity.this, Constant.URL_JD);
            } else if (!Boolean.valueOf(PandaApp.isLiveIn()) && (activity.equals(AmmeterActivity.class)
                    || activity.equals(FunctionCleanActivity.class) || activity.equals(FunctionFixActivity.class))) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(FunctionListActivity.this);
                alertDialog.setTitle("您没有正在租期中的租约");
                alertDialog.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            } else {
                Intent intent = new Intent(FunctionListActivity.this, activity);
                // The opened screen receives a per-item "type" string, and items not checked here
                // get no type extra.
                if (message.equals(FunctionMessage.BREAKFAST)) {
                    intent.putExtra("type", "4");
                }
                if (message.equals(FunctionMessage.DINNER)) {
                    intent.putExtra("type", "5");
                }
                if (message.equals(FunctionMessage.MARKET)) {
                    intent.putExtra("type", "1");
                }
                if (message.equals(FunctionMessage.FRUIT)) {
                    intent.putExtra("type", "2");
                }
                if (message.equals(FunctionMessage.MIDNIGHT)) {
                    intent.putExtra("type", "3");
                }
                // MyRentActivity is opened with chooseRoom set, and WebActivity gets the item's
                // name as its title.
                if (activity.equals(MyRentActivity.class)) {
                    intent.putExtra("chooseRoom", true);
                }
                if (activity.equals(WebActivity.class)) {
                    intent.putExtra("title", getString(message.getNameRes()));
                }
                startActivity(intent);
            }
        }

        @Override
        public void onItemEditClick(int position, FunctionItemView itemView) {
            // Status 0 adds the item to my services and status 2 removes it. Any other status
            // changes nothing, but all cards are still refreshed.
            switch (itemView.getStatus()) {
                case 0:
                    // When my services already holds 9 entries, trying to add a tenth shows a
                    // toast and leaves the item's status unchanged.
                    if (myServiceList.size() >= MAX_SELECT_COUNT) {
                        MakeToast.create(FunctionListActivity.this, "已达到最大数量");
                    } else {
                        itemView.setStatus(1);
                        String code = dataList.get(position).getCode();
                        // The app-wide choose map records the code as selected, and the entry
                        // added to my services is taken from the function map by that code.
                        PandaApp.getFunctionChooseMap().put(code, true);
                        myServiceList.add(PandaApp.getFunctionMap().get(code));
                    }
                    break;
                case 2:
                    PandaApp.getFunctionChooseMap().put(dataList.get(position).getCode(), false);
                    myServiceList.remove(position);
                    break;
            }
            // All four cards are refreshed after every edit tap, including the case where only the
            // toast was shown.
            functionCardMyService.updateView();
            functionCardRentService.updateView();
            functionCardLiveService.updateView();
            functionCardOtherService.updateView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached so it no longer refers to this destroyed activity.
        presenter.detachView(this);
    }
}
