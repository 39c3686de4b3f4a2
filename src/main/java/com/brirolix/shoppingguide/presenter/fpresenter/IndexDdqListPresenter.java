/*
 * Binds IndexDdqListView to GoodsListLoader for one rush-buy round; every abstract member maps to
 * a view getter, and the round's round_show text becomes the list key. The order view and banner
 * query keep the loader's null defaults, so the sort stays 0.
 */
package com.brirolix.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import android.net.Uri;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.IndexDdqListPresenterContract;
import com.brirolix.shoppingguide.ui.fragment.view.IndexDdqListView;

/**
 * Loads the goods of one rush-buy round.
 */
public class IndexDdqListPresenter extends GoodsListLoader implements IndexDdqListPresenterContract {

    private final IndexDdqListView view;

    public IndexDdqListPresenter(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    protected Activity activity() {
        return view.getHostActivity();
    }

    @Override
    protected RecyclerView recycler() {
        return view.getRecyclerView();
    }

    @Override
    protected SwipeToLoadLayout swipe() {
        return view.getSwipeLayout();
    }

    @Override
    protected View loadingLayout() {
        return view.getLoadingLayout();
    }

    @Override
    protected View errorLayout() {
        return view.getErrorReloadLayout();
    }

    @Override
    protected View reloadButton() {
        return view.getReloadButton();
    }

    @Override
    protected View emptyLayout() {
        return view.getEmptyBaseLayout();
    }

    @Override
    protected View[] floatViews() {
        // All five float slots are filled, so the button shows the last visible row number over
        // the total.
        return new View[]{view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop()};
    }

    @Override
    protected String query() {
        // The round name is URL-encoded, so "10:00" goes out as "10%3A00" and cannot break the
        // query string.
        return "list=ddq&key=" + Uri.encode(view.getRushBuyRound().getRound_show());
    }
}
