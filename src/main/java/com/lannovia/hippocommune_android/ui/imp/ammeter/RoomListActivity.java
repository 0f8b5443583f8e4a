/*
 * Lists the rooms from an ammeter list passed in the intent, and opens the electricity record
 * screen for the room whose button is tapped. The list arrives whole as a Serializable extra and
 * is shown through AmmeterAdapter in room-list mode. The tapped row's rooms id becomes the
 * "room_id" extra that RecordActivity reads.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterListInfo;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 房间列表
 */

public class RoomListActivity extends LoadingActivity {
    @BindView(R.id.top_layout_activity_simple_text_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_simple_text_list)
    RecyclerView recyclerView;
    private AmmeterAdapter ammeterAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_text_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {


        // The intent must carry this extra, because getData() is called on it without a null
        // check.
        AmmeterListInfo ammeterListInfo = (AmmeterListInfo) getIntent().getSerializableExtra("ammeterListInfo");
        topLayout.init(this);
        topLayout.setTitle("房间列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ammeterAdapter = new AmmeterAdapter(this, ammeterListInfo.getData());
        recyclerView.setAdapter(ammeterAdapter);
        ammeterAdapter.setIsRoomList(true);
        ammeterAdapter.setOnBtnClickListener(new AmmeterAdapter.OnBtnClick() {
            @Override
            public void onBtnClick(AmmeterListInfo.DataBean data) {
                // Only the tapped row's rooms id is forwarded, since RecordActivity needs nothing
                // else.
                startActivity(new Intent(RoomListActivity.this, RecordActivity.class).putExtra("room_id", data.getRooms_id()));
            }
        });
    }
}
