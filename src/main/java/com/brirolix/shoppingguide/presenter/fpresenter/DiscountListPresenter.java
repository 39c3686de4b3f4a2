/*
 * Binds DiscountListView to GoodsListLoader: each abstract member returns the matching view
 * getter, and query names the discount list with the view's cid as key. It adds no order view and
 * no banner query, so those stay the loader's null defaults.
 */
package com.brirolix.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.brirolix.shoppingguide.presenter.fpresenter.contract.DiscountListPresenterContract;
import com.brirolix.shoppingguide.ui.fragment.view.DiscountListView;

/**
 * Loads the discount goods of a category, one column.
 */
public class DiscountListPresenter extends GoodsListLoader implements DiscountListPresenterContract {

    private final DiscountListView view;

    public DiscountListPresenter(DiscountListView view) {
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
        // No current and total text views: the loader skips those two slots when null, so the
        // float button shows and hides but its numbers stay unset.
        return new View[]{view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(), null, null,
                view.getLinearFloatBtnToTop()};
    }

    @Override
    protected String query() {
        // With a cid of 7 the loader's first request is "goods?list=discount&key=7&sort=0&page=1".
        return "list=discount&key=" + view.getCid();
    }
}
