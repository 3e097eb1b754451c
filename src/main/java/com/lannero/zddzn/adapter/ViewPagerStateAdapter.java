/*
 * FragmentPagerAdapter over a fragment list with titles from an array. Its destroyItem does
 * nothing, so pages the user leaves are not detached by the adapter.
 */
package com.lannero.zddzn.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPagerStateAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> list;
    private String[] mTitles;

    public ViewPagerStateAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> list, String[] titles) {
        super(fm);
        this.list = list;
        this.mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // When the array is non-null it must have at least getCount() entries, because the
        // position indexes it without a bounds check.
        return mTitles != null ? mTitles[position] : "";
    }


    /**
     * super.destroyItem is not called, so the fragment and its view stay in the FragmentManager
     * and the container for every page visited, and coming back to a page reuses them as they
     * were.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are kept alive instead of being destroyed
    }
}
