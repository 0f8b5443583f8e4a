/*
 * Move-out feedback form: a star rating, the reasons for leaving as tags, another reason, and
 * what the tenant liked and disliked. The caller may hand over the reasons to offer as the
 * Parcelable list extra "list" (SimpleTextBean: id and text) and starts the screen for a result.
 * Submit returns RESULT_OK with the chosen reason as the Parcelable extra "select" (absent when no
 * reason was offered), the rating as "stars" and the three texts as "exitValue", "goodValue" and
 * "badValue" (String extras).
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.bean.SimpleTextBean;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * 退租原因
 */
public class ReturnRentReasonActivity extends LoadingActivity {
    TopLayout topLayout;
    RatingBar ratingBar;
    TagFlowLayout flowLayout;
    Button submitBtn;
    EditText otherReasonEt;
    EditText greatEt;
    EditText badEt;

    private ArrayList<SimpleTextBean> reasonList;
    /**
     * Index in reasonList of the selected tag, -1 while none is selected.
     */
    private int selectedReason = -1;
    private float rating;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renturn_rent_reason);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle("退租原因");

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                rating = ratingCount;
            }
        });

        reasonList = getIntent().getParcelableArrayListExtra("list");
        if (reasonList == null) {
            reasonList = new ArrayList<>();
        }
        initTags();
    }

    private void initTags() {
        int padding = DisplayUtils.dip2px(this, 8);
        for (int i = 0; i < reasonList.size(); i++) {
            final int index = i;
            TextView tag = new TextView(this);
            tag.setText(reasonList.get(i).getText());
            tag.setPadding(padding, padding, padding, padding);
            tag.setTextColor(getResources().getColor(R.color.textDark));
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTag(index);
                }
            });
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, padding, padding);
            flowLayout.addView(tag, params);
        }
    }

    /**
     * One reason at a time: the tapped tag is marked and every other one cleared.
     */
    private void selectTag(int index) {
        selectedReason = index;
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            TextView tag = (TextView) flowLayout.getChildAt(i);
            tag.setSelected(i == index);
            tag.setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.textDark));
        }
    }

    public void submit() {
        if (rating <= 0) {
            MakeToast.create(this, "请评分");
            return;
        }
        if (!reasonList.isEmpty() && selectedReason < 0) {
            MakeToast.create(this, "请选择退租原因");
            return;
        }
        Intent data = new Intent();
        if (selectedReason >= 0) {
            data.putExtra("select", reasonList.get(selectedReason));
        }
        data.putExtra("stars", String.valueOf((int) rating));
        data.putExtra("exitValue", otherReasonEt.getText().toString().trim());
        data.putExtra("goodValue", greatEt.getText().toString().trim());
        data.putExtra("badValue", badEt.getText().toString().trim());
        finishWithOK(data);
    }
}
