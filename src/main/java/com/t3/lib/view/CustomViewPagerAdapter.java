package com.t3.lib.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments whose tab titles are string resources, one per page.
 */
public class CustomViewPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<Fragment> fragments;
    private final int[] titleIds;

    public CustomViewPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, int[] titleIds) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titleIds = titleIds;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(titleIds[position]);
    }
}
