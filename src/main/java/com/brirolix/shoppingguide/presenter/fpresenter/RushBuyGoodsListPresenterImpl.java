/*
 * Adapts a RushBuyGoodsListView to GoodsListLoader. The hooks hand over the host activity, list,
 * swipe layout, loading, error and empty layouts and the float buttons, and query() names the tab.
 * Unlike the 9.9 presenter, initLoading goes straight to prepareLoad without binding an order-by
 * view.
 */
package com.brirolix.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import android.net.Uri;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.RushBuyGoodsListPresenter;
import com.brirolix.shoppingguide.ui.fragment.view.RushBuyGoodsListView;

/**
 * Loads the goods of a rush-buy tab, one column.
 */
public class RushBuyGoodsListPresenterImpl extends GoodsListLoader implements RushBuyGoodsListPresenter {

    /**
     * The fragment behind this presenter; every hook reads its widget from it on each call.
     */
    private final RushBuyGoodsListView view;

    public RushBuyGoodsListPresenterImpl(RushBuyGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPage(int page) {
        // The page index is handed to the loader as its position.
        setPosition(page);
    }

    @Override
    public void initLoading() {
        prepareLoad();
    }

    @Override
    protected Activity activity() {
        return view.getHostActivity();
    }

    @Override
    protected RecyclerView recycler() {
        return view.getRecyclerGoodsList();
    }

    @Override
    protected SwipeToLoadLayout swipe() {
        return view.getSwipeToLoadLayout();
    }

    @Override
    protected View loadingLayout() {
        return view.getLoadingLayout();
    }

    @Override
    protected View errorLayout() {
        return view.getErrorLayout();
    }

    @Override
    protected View reloadButton() {
        return view.getErrorReloadButton();
    }

    /**
     * Supplies an empty-list layout, which the 9.9 presenter does not override.
     */
    @Override
    protected View emptyLayout() {
        return view.getRelativeEmptyLayout();
    }

    @Override
    protected View[] floatViews() {
        return new View[]{view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop()};
    }

    @Override
    protected String query() {
        // The key is the tab indicator's title, URL-encoded. For example, a title "10:00" gives
        // "list=rush&key=10%3A00".
        return "list=rush&key=" + Uri.encode(view.getIndicator().getTitle());
    }
}
