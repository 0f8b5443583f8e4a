/*
 * Takes the user through picking a project, then a model, then a room, each from
 * SimpleTextListActivity, and shows the chosen model's rental and deposit. onCreate asks
 * ChooseRoomPresenter for projects, and the presenter fills projectList, modelList and roomList
 * through the onUpdate callbacks. Each card opens the list screen with the current entries tagged
 * by level. onActivityResult uses that tag to fill the card, request the next level's list and
 * reset the cards below it. onConfirmClick only checks that a room has been chosen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleModelListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleProjectListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleRoom;
import com.lannovia.hippocommune_android.model.bean.SimpleTextBean;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.ChooseRoomPresenter;
import com.lannovia.hippocommune_android.ui.IChooseRoomView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;

import java.util.ArrayList;
import java.util.List;

public class ChooseRoomActivity extends LoadingActivity implements IChooseRoomView {

    /**
     * One request code is used for all three levels; the results are told apart by the bean's type
     * tag.
     */
    private static final int REQUEST_TEXT_LIST = 0;

    /**
     * Tags put on each SimpleTextBean; they come back in the "select" result and pick the branch
     * in onActivityResult.
     */
    private static final String TYPE_PROJECT = "project";
    private static final String TYPE_MODEL = "model";
    private static final String TYPE_ROOM = "room";

    private ChooseRoomPresenter presenter;

    @BindView(R.id.top_layout_activity_choose_room)
    TopLayout topLayout;
    @BindView(R.id.card_project)
    SimpleTextCard projectCard;
    @BindView(R.id.card_model)
    SimpleTextCard modelCard;
    @BindView(R.id.card_room)
    SimpleTextCard roomCard;
    @BindView(R.id.card_rental)
    SimpleTextCard rentalCard;
    @BindView(R.id.card_deposit)
    SimpleTextCard depositCard;

    /**
     * Created once in initCard and refilled in place by the onUpdate callbacks, so the click
     * listeners always read the latest data.
     */
    private List<SimpleProjectListRes.SimpleProject> projectList;
    private List<SimpleModelListRes.SimpleModel> modelList;
    private List<SimpleRoom> roomList;
    //选中的房间ID
    private String roomID;

    private NormalDialog normalDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_room);
        ButterKnife.bind(this);
        presenter = new ChooseRoomPresenter(this);

        initView();
        // Requested after initView, so the lists exist before the presenter calls back.
        presenter.getProjectList();
    }

    private void initView() {
        initTopLayout();
        initCard();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initCard() {
        //所有需要选择的项目列表
        projectList = new ArrayList<>();
        modelList = new ArrayList<>();
        roomList = new ArrayList<>();

        projectCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChooseRoomActivity.this, SimpleTextListActivity.class);
                // The list screen gets a "title" extra and a "list" extra; each entry carries id,
                // text and type.
                intent.putExtra("title", getString(R.string.text_card_hint_project));
                ArrayList<SimpleTextBean> list = new ArrayList<>();
                // If projects haven't arrived yet, the list screen gets an empty list.
                for (SimpleProjectListRes.SimpleProject project : projectList) {
                    SimpleTextBean bean = new SimpleTextBean();
                    bean.setId(project.getId());
                    bean.setText(project.getProjects_title());
                    bean.setType(TYPE_PROJECT);
                    list.add(bean);
                }
                intent.putParcelableArrayListExtra("list", list);
                startActivityForResult(intent, REQUEST_TEXT_LIST);
            }
        });

        modelCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String projects = projectCard.getText();
                // Models can't be chosen until the project card holds text other than the project
                // hint; the hint counts as nothing chosen.
                if (projects == null || projects.trim().length() <= 0
                        || projects.equals(getString(R.string.text_card_hint_project))) {
                    MakeToast.create(ChooseRoomActivity.this, R.string.text_card_hint_project);
                    return;
                }
                Intent intent = new Intent(ChooseRoomActivity.this, SimpleTextListActivity.class);
                intent.putExtra("title", getString(R.string.text_card_hint_model));
                ArrayList<SimpleTextBean> list = new ArrayList<>();
                for (SimpleModelListRes.SimpleModel model : modelList) {
                    SimpleTextBean bean = new SimpleTextBean();
                    bean.setId(model.getId());
                    bean.setText(model.getHouse_number());
                    bean.setType(TYPE_MODEL);
                    list.add(bean);
                }
                intent.putParcelableArrayListExtra("list", list);
                startActivityForResult(intent, REQUEST_TEXT_LIST);
            }
        });

        roomCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String model = modelCard.getText();
                // Same rule one level down: the model hint counts as no model chosen.
                if (model == null || model.trim().length() <= 0
                        || model.equals(getString(R.string.text_card_hint_model))) {
                    MakeToast.create(ChooseRoomActivity.this, R.string.text_card_hint_model);
                    return;
                }

                Intent intent = new Intent(ChooseRoomActivity.this, SimpleTextListActivity.class);
                intent.putExtra("title", getString(R.string.text_card_hint_room));
                ArrayList<SimpleTextBean> list = new ArrayList<>();
                for (SimpleRoom room : roomList) {
                    SimpleTextBean bean = new SimpleTextBean();
                    bean.setId(room.getId());
                    bean.setText(room.getRoom_num());
                    bean.setType(TYPE_ROOM);
                    list.add(bean);
                }
                intent.putParcelableArrayListExtra("list", list);
                startActivityForResult(intent, REQUEST_TEXT_LIST);
            }
        });
    }

    @Override
    public void onUpdateProjectList(@NonNull List<SimpleProjectListRes.SimpleProject> list) {
        // Clears and adds to the same list object instead of replacing it, since the listeners
        // read this field.
        projectList.clear();
        projectList.addAll(list);
    }

    @Override
    public void onUpdateModelList(@NonNull List<SimpleModelListRes.SimpleModel> list) {
        modelList.clear();
        modelList.addAll(list);
    }

    @Override
    public void onUpdateRoomList(@NonNull List<SimpleRoom> list) {
        roomList.clear();
        roomList.addAll(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_TEXT_LIST) {
            SimpleTextBean bean = data.getParcelableExtra("select");
            // In dev builds a missing "select" extra fails at once with an AssertionError.
            if (PandaApp.isDev()) {
                if (bean == null) {
                    throw new AssertionError("get date from data is null, wrong arguments select");
                }
            }

            switch (bean.getType()) {
                case TYPE_PROJECT:
                    projectCard.setContent(bean.getText());
                    // Choosing a project requests its models, resets the model and room cards to
                    // their hints and clears rental and deposit, so no stale lower choice remains.
                    presenter.getModelList(bean.getId());
                    modelCard.setContent(R.string.text_card_hint_model);
                    roomCard.setContent(R.string.text_card_hint_room);
                    rentalCard.setContent(null);
                    depositCard.setContent(null);
                    break;
                case TYPE_MODEL:
                    modelCard.setContent(bean.getText());
                    presenter.getRoomList(bean.getId());
                    //从modelList中获取相应的租金和押金数额
                    for (SimpleModelListRes.SimpleModel model : modelList) {
                        if (model.getId().equals(bean.getId())) {
                            rentalCard.setContent(model.getQuarter_rental());
                            depositCard.setContent(model.getEarnest());
                        }
                    }
                    // A new model makes any earlier room choice stale, so the room card goes back
                    // to its hint.
                    roomCard.setContent(R.string.text_card_hint_room);
                    break;
                case TYPE_ROOM:
                    // Only the room level stores its id.
                    roomID = bean.getId();
                    roomCard.setContent(bean.getText());
                    break;
            }
        }
    }

    /**
     * 校验是否已选择房间
     */
    @OnClick(R.id.text_pay_rent_commit)
    public void onConfirmClick() {

        // As with the other cards, the room hint text counts as nothing chosen.
        String room = roomCard.getText();
        if (room == null || room.trim().length() <= 0
                || room.equals(getString(R.string.text_card_hint_room))) {
            MakeToast.create(this, R.string.text_card_hint_room);
            return;
        }

        "1".equals(UserInfoModel.getUserInfo().getIs_bind_cert());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks into the destroyed activity.
        presenter.detachView(this);
    }
}
