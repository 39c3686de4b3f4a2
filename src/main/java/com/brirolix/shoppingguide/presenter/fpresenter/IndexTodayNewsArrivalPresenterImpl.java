/*
 * Adapts IndexTodayNewsArrivalView to GoodsListLoader for the new-arrivals page, with a fixed
 * goods query and banner query. There is no loading layout, and loadGoodsList always goes through
 * loadData(REFRESH), so a load here never shows a loading layout.
 */
package com.brirolix.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.IndexTodayNewsArrivalPresenter;
import com.brirolix.shoppingguide.ui.fragment.contract.IndexTodayNewsArrivalView;

/**
 * Loads the Today new arrivals: the banner row and the goods, two columns.
 */
public class IndexTodayNewsArrivalPresenterImpl extends GoodsListLoader implements IndexTodayNewsArrivalPresenter {

    private final IndexTodayNewsArrivalView view;

    public IndexTodayNewsArrivalPresenterImpl(IndexTodayNewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        setPosition(position);
    }

    @Override
    public void loadGoodsList() {
        // A pull to refresh renews the Today header too: hot-search word and tabs.
        if (view.getSwipeLayout().isRefreshing()) {
            // Checked before loadData, since the loader clears the refreshing state only once the
            // goods answer comes back.
            view.refreshNewsHeader();
        }
        loadData(REFRESH);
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
        // The loader skips a null view, so nothing is shown or hidden here.
        return null;
    }

    @Override
    protected View errorLayout() {
        return view.getErrorLayout();
    }

    @Override
    protected View reloadButton() {
        // The reload button is looked up inside the error layout on each call; a first-page
        // failure binds it to loadData(0).
        return view.getErrorLayout().findViewById(R.id.btn_error_reload);
    }

    @Override
    protected View[] floatViews() {
        return new View[]{view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop()};
    }

    @Override
    protected String query() {
        return "list=new";
    }

    @Override
    protected String bannerQuery() {
        return "page=new";
    }
}
