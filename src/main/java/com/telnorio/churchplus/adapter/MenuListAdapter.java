package com.telnorio.churchplus.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager pages in the order they are added, each with the title its tab shows. Pages get
 * setUserVisibleHint when they are shown, which the tab fragments use to load.
 */
public class MenuListAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public MenuListAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Fragments and titles are always appended together, so one position indexes both lists and a
     * page keeps the title passed with it.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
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
        // Same index as in fragments, since addFragment appends to both lists.
        return titles.get(position);
    }
}
