/*
 * Holds fragments and their tab titles in two parallel lists, so position n in one list matches
 * position n in the other; addFragment appends to both in step. FragmentPagerAdapter asks getItem,
 * getCount and getPageTitle by position. showIn then attaches this adapter to a layout's viewpager
 * and links that layout's tabs to it.
 */
package com.elvovex.cricketleague.Adapters;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvovex.cricketleague.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    // shows the pages in the layout's viewpager, under its tabs
    public void showIn(View layout) {
        ViewPager viewPager = layout.findViewById(R.id.viewpager);
        viewPager.setAdapter(this);
        TabLayout tabLayout = layout.findViewById(R.id.tabs);
        // Tabs take their labels from getPageTitle, so each title passed to addFragment becomes a
        // tab label.
        tabLayout.setupWithViewPager(viewPager);
    }
}
