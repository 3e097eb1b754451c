/*
 * FragmentStatePagerAdapter that serves pages from a fragment list and titles from a parallel
 * string list, both held by reference. The page count comes only from the fragment list, and
 * missing titles become empty strings.
 */
package com.lannero.zddzn.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 适配器
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> mFragments;
    private List<String> mTitleList;

    public ViewPagerAdapter(FragmentManager fm, List<? extends Fragment> list, List<String> titleList) {
        super(fm);
        mFragments = list;
        mTitleList = titleList;
    }


    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments == null ? null : mFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A title list that is null or shorter than the fragment list gives "" for the extra
        // pages, e.g. 3 fragments and 2 titles give page 2 the title "".
        return mTitleList != null && mTitleList.size() > position ? mTitleList.get(position) : "";
    }
}
