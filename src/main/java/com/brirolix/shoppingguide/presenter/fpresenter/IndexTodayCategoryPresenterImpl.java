/*
 * Adapts IndexTodayCategoryView to GoodsListLoader for one Today category, and routes the
 * contract's calls into it: setCurrentPosition to setPosition, loadTitleLayout to bindOrderView,
 * loadGoodsList to loadData. The category id feeds both the goods query and the banner query, and
 * the order view's choice becomes the sort of every later request.
 */
package com.brirolix.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brirolix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.brirolix.shoppingguide.ui.fragment.contract.IndexTodayCategoryView;

/**
 * Loads a Today category page: its banner row, order view and goods, two columns.
 */
public class IndexTodayCategoryPresenterImpl extends GoodsListLoader implements IndexTodayCategoryPresenter {

    private final IndexTodayCategoryView view;

    public IndexTodayCategoryPresenterImpl(IndexTodayCategoryView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        setPosition(position);
    }

    @Override
    public void loadTitleLayout() {
        bindOrderView();
    }

    @Override
    public void loadGoodsList(int code) {
        // REFRESH leaves the loading layout as it is; any other code shows it and hides the error
        // layout first.
        loadData(code);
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
        return new View[]{view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop()};
    }

    @Override
    protected String query() {
        // For category 3 and sort 0 the first request is
        // "goods?list=category&key=3&sort=0&page=1".
        return "list=category&key=" + view.getCategoryId();
    }

    @Override
    protected String bannerQuery() {
        // For category 3 the banners come from "banner?page=category&cid=3" and fill the header
        // row.
        return "page=category&cid=" + view.getCategoryId();
    }
}
