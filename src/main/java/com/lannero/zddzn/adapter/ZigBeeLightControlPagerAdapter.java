/*
 * FragmentPagerAdapter that pages through a fragment list held by reference. A null list gives
 * zero pages, and pages otherwise map one-to-one to list positions.
 */
package com.lannero.zddzn.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ZigBeeLightControlPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;

    public ZigBeeLightControlPagerAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mFragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // With a null list getCount() is 0, so the pager has no position to request and this null
        // branch is not reached through it.
        return mFragmentList == null ? null : mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

}
