/*
 * Hosts a single LiveTypeFragment inside a view pager. onCreate sets the layout, binds the pager,
 * then fills the fragment list and attaches the adapter, which reads that list on demand.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LivesActivity extends BaseActivity {

    @BindView(R.id.viewPager_live)
    ViewPager viewPager;

    /**
     * Backing list for the adapter. It must be filled before the adapter is attached, because
     * getCount is read at that point.
     */
    private List<Fragment> fragments = new ArrayList<>();
    FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int i) {
            // Returns the stored instance for index i; with one entry, only index 0 is valid.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        fragments.add(new LiveTypeFragment());
        viewPager.setAdapter(adapter);
    }
}
