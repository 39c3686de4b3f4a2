package com.brirolix.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tab's pager with their titles.
 */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Added to each page's hash code in getItemId, so pagers built with different cacheId values
     * give different item ids for the pages.
     */
    private final int cacheId;
    private List<String> titles = new ArrayList<>();
    private List<? extends Fragment> pages = new ArrayList<>();

    public BaseChildFragmentAdapter(FragmentManager fm, int cacheId) {
        super(fm);
        this.cacheId = cacheId;
    }

    /**
     * Takes both lists as they are and refreshes the pager; titles is indexed by page position, so
     * it needs at least as many entries as pages.
     */
    public void setData(List<String> titles, List<? extends Fragment> pages) {
        this.titles = titles;
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Each page instance gets its own id, so a new set of pages never picks up an old page's
     * fragment by its tag.
     */
    @Override
    public long getItemId(int position) {
        return cacheId + (long) pages.get(position).hashCode();
    }
}
