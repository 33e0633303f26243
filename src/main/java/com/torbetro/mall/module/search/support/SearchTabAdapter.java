/*
 * Pager adapter for the search tabs. It serves fragments and their titles by position from two
 * parallel collections supplied by the caller.
 */
package com.torbetro.mall.module.search.support;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class SearchTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    /**
     * Read with the same position as fragments, so it needs at least as many entries as the list
     * or getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    private String titles[];
    public SearchTabAdapter(FragmentManager fm,List<Fragment> fragments,String titles[]) {
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);

    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list only.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
