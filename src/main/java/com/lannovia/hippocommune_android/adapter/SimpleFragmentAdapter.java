/*
 * Pages through a given list of fragments and builds custom tab views from a parallel list of
 * titles. The page count comes from the titles list, so titles and fragments line up by index.
 * getPageTitle returns null, and tab text is supplied by inflating tab_project_details in
 * getTabView instead.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;

import java.util.List;

public class SimpleFragmentAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<String> titles;
    private List<? extends Fragment> fragments;

    public SimpleFragmentAdapter(Context context, FragmentManager fm, @Nullable List<String> titles, List<? extends Fragment> fragments) {
        super(fm);

        this.context = context;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // getItem indexes fragments by the same positions, so fragments needs at least as many
        // entries as titles.
        return titles.size();
    }

    //自定义tab视图，用于设置标题
    public View getTabView(int position){
        View view = LayoutInflater.from(context).inflate(R.layout.tab_project_details,null,false);
        TextView tv = (TextView) view.findViewById(R.id.text_tab_project_details);
        tv.setText(titles.get(position));
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

}
