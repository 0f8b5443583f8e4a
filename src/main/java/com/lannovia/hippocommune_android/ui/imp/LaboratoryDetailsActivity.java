/*
 * Shows one laboratory item: image, title, subtitle, price and a rich-text description, fetched by
 * the presenter using the id extra. When the data extra is present, it supplies an outbound link
 * straight away. A successful load then replaces that link with the one from the fresh details.
 * The commit click opens the link in WebActivity and does nothing while it is empty.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedParentScrollView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.Laboratory;
import com.lannovia.hippocommune_android.presenter.imp.LaboratoryDetailsPresenter;
import com.lannovia.hippocommune_android.ui.ILaboratoryDetailsView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.zzhoujay.richtext.RichText;

public class LaboratoryDetailsActivity extends LoadingActivity implements ILaboratoryDetailsView {

    private static final String TAG = "LaboratoryDetailsActivity";

    @BindView(R.id.top_layout_activity_laboratory_details)
    TopLayout topLayout;
    @BindView(R.id.relative_root_activity_laboratory_details)
    RelativeLayout rootRelative;
    @BindView(R.id.scroll_activity_laboratory_details)
    NestedParentScrollView scroll;
    @BindView(R.id.linear_content_activity_laboratory_details)
    LinearLayout contentLinear;
    // Display image
    @BindView(R.id.image_display_activity_laboratory_details)
    ImageView displayImage;
    // Title and sub title and price
    @BindView(R.id.text_title_item_laboratory_list)
    TextView titleText;
    @BindView(R.id.text_sub_title_item_laboratory_list)
    TextView subTitleText;
    @BindView(R.id.text_price_item_laboratory_list)
    TextView priceText;
    // Description
    @BindView(R.id.text_rich_description_activity_laboratory_details)
    TextView descriptionRichText;

    private LaboratoryDetailsPresenter presenter;

    /**
     * Link opened by onCommitClick; null until the intent's data extra or the loaded details
     * provide one.
     */
    private String skipUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory_details);
        ButterKnife.bind(this);

        presenter = new LaboratoryDetailsPresenter(this);
        initView();
    }

    private void initView() {
        String laboratoryId = getIntent().getStringExtra("id");
        Laboratory laboratory = getIntent().getParcelableExtra("data");
        // Taking the link from the passed item lets the commit button work before the details
        // request returns.
        if(laboratory!=null){
            skipUrl=laboratory.getOut_url();
        }
        // A missing id is only logged; the request below is still sent with it.
        if (TextUtils.isEmpty(laboratoryId)) {
            MakeLog.create(2, TAG,
                    "initView", "intent error", "get id in intent is error");
        }
        initTopLayout();
        presenter.getLaboratoryDetails(laboratoryId);
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    @Override
    public void onLoadDetailsSuccess(@NonNull Laboratory result) {
        // Glide loads the image in the background into displayImage and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(result.getImg_url()).into(displayImage);
        titleText.setText(result.getTitle());
        subTitleText.setText(result.getSub_title());
        priceText.setText(result.getGood_price());
        String url = result.getContent();
        // The fresh link replaces the one from the intent even when it is empty, and an empty link
        // leaves the button inactive.
        skipUrl=result.getOut_url();
        // Content is handed to RichText only when non-empty; otherwise the description view keeps
        // its layout default.
        if(!TextUtils.isEmpty(url)){
            RichText.from(result.getContent()).
                    bind(this).into(descriptionRichText);;
        }
    }

    @OnClick(2131231986)
    public void onCommitClick(){
        // An empty or null link makes the tap do nothing.
        if(!TextUtils.isEmpty(skipUrl)){
            Intent intent=new Intent(this, WebActivity.class);
            intent.putExtra("url",skipUrl);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
        presenter.detachView(this);
    }
}
