/*
 * Adapts a NineNineListView to GoodsListLoader. Each protected hook hands the loader one widget of
 * the view, and query() supplies the request parameters for the tab's category. The fragment first
 * passes its pager position through setCurrentPage and then calls initLoading, which binds the
 * order-by view before prepareLoad runs.
 */
package com.brirolix.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import android.net.Uri;
import com.brirolix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.brirolix.shoppingguide.ui.fragment.view.NineNineListView;

/**
 * Loads a 9.9 goods tab in the chosen order, two columns.
 */
public class NineNineListPresenterImpl extends GoodsListLoader implements NineNineListPresenter {

    /**
     * The fragment behind this presenter; every hook reads its widget from it on each call.
     */
    private final NineNineListView view;

    public NineNineListPresenterImpl(NineNineListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPage(int page) {
        // The pager page index is handed to the loader as its position.
        setPosition(page);
    }

    @Override
    public void initLoading() {
        // The order-by view is bound first, so it is in place before prepareLoad starts the load.
        bindOrderView();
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

    @Override
    protected GoodsListOrderByView orderView() {
        return view.getOrderView();
    }

    @Override
    protected View[] floatViews() {
        // The five float-button views are rebuilt into a new array on each call, in the same order
        // the rush-buy presenter uses.
        return new View[]{view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop()};
    }

    @Override
    protected String query() {
        // Uri.encode escapes the tag so that characters such as '&' or '=' cannot split the query.
        // For example, the tag "a&b" gives "list=nine&key=a%26b".
        return "list=nine&key=" + Uri.encode(view.getCategoryTag());
    }
}
