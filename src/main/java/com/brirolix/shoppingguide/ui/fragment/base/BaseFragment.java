package com.brirolix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: keeps the host activity, creates the presenter before the views,
 * inflates the content through {@link #inflateViews}, runs {@link #initViews} once the subclass has
 * bound its views, and follows the page's visibility for lazy loading and page stats.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Counts the fragments created. cacheId is the new count times 1000, so the first fragment
     * gets 1000 and the second 2000.
     */
    private static int lastCacheId;

    /**
     * The host activity; static so the static entry points of a fragment can reach it.
     */
    protected static Activity activity;
    protected View rootView;
    /**
     * Added by BaseChildFragmentAdapter to each page's item id, so pages of two pagers never share
     * a fragment tag.
     */
    public final int cacheId = ++lastCacheId * 1000;
    /**
     * Whether the fragment shows now: true for a fragment shown directly, then it follows
     * setUserVisibleHint (pager pages) and onHiddenChanged (tabs).
     */
    protected boolean isVisible = true;
    /**
     * Set once the page has been shown, so a page-end stat always pairs with a page start.
     */
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter exists before inflation, so inflateViews can use it.
        initPresenter();
        inflateViews(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first showing runs from here. Once isVisibleToUser is set, a recreated view
        // waits for the next visibility change.
        if (isVisible && !isVisibleToUser) {
            onVisible();
        }
        // lazyLoad has already run by now, before initViews.
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
        // The shown page of a tab's pager shows and hides with the tab.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            // Only the page with a user-visible hint is told; other pages keep their state.
            if (page.getUserVisibleHint()) {
                page.onHiddenChanged(hidden);
            }
        }
    }

    private void changeVisibility(boolean visible) {
        // A repeat of the current visibility is ignored.
        if (visible != isVisible) {
            isVisible = visible;
            // Before the view exists, onViewCreated shows the page.
            if (getView() == null) {
                return;
            }
            if (visible) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    protected void onVisible() {
        isVisibleToUser = true;
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

    public abstract void initPresenter();

    protected abstract void lazyLoad();
}
