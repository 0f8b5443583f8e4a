/*
 * Shows the snacks screen, which holds only a top bar. onCreate sets the layout, binds topLayout,
 * and then sets up the bar with this activity and the title resource of FunctionMessage.SNACKS.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.value.FunctionMessage;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionSnacksActivity extends BaseActivity {
    @BindView(R.id.top_layout_activity_function_snacks)
    TopLayout topLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_snacks);
        // Binding has to follow setContentView, since the views are looked up in the content that
        // was just set; until then topLayout is null and initView would fail.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        initTopLayout();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(FunctionMessage.SNACKS.getNameRes());
    }

}
