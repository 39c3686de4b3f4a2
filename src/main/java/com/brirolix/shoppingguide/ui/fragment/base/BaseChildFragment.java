/*
 * Turns the fragment lifecycle and two visibility signals, the pager hint and hide/show, into
 * onVisible and onInvisible calls. changeVisibility records each new state but fires only on a
 * change and only once a view exists; onViewCreated fires the first onVisible for a page that is
 * already visible. Subclasses supply the presenter, the inflated rootView, the recycler setup and
 * lazyLoad, which onVisible triggers.
 */
package com.brirolix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the goods-list pages inside a pager: the lifecycle of {@link BaseFragment} under the
 * hooks these pages override. Here isVisibleToUser is the current visibility and isVisible is set
 * once the page has been shown.
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * One static field for all instances; each onAttach overwrites it with that fragment's
     * activity.
     */
    protected static Activity activity;
    protected View rootView;
    /**
     * Starts true, so a page that never gets a hint is treated as visible.
     */
    protected boolean isVisibleToUser = true;
    protected boolean isVisible;
    protected boolean isPrepared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created first, so it already exists when onInflateView runs.
        createPresenter();
        onInflateView(inflater, container, savedInstanceState);
        // State is restored only on recreation, after the views are inflated.
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
        }
        // onInflateView is expected to set rootView; this returns whatever it holds.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because isVisible stays true once shown, a recreated view does not call onVisible and
        // lazyLoad again.
        if (isVisibleToUser && !isVisible) {
            onVisible();
        }
        // setupRecyclerView runs after any onVisible call, so lazyLoad starts before the recycler
        // is set up; onPrepared runs last.
        setupRecyclerView();
        onPrepared();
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
    }

    private void changeVisibility(boolean visible) {
        // A repeated hint with the same value is ignored, so it triggers no reload.
        if (visible != isVisibleToUser) {
            isVisibleToUser = visible;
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

    /**
     * Overrides should call super so that isVisible is set and lazyLoad still runs.
     */
    protected void onVisible() {
        isVisible = true;
        lazyLoad();
    }

    protected void onInvisible() {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    public void onPrepared() {
    }

    protected abstract void onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void createPresenter();

    protected abstract void setupRecyclerView();

    protected abstract void lazyLoad();
}
