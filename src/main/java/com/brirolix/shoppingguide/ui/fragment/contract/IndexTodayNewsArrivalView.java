/*
 * The new-arrivals page seen through getters for its list, grid layout manager, swipe layout,
 * float buttons and error layout. Unlike the category page, it offers no loading layout, order-by
 * view or reload button.
 */
package com.brirolix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The Today new-arrivals page as its presenter sees it.
 */
public interface IndexTodayNewsArrivalView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    View getViewCutLine();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorLayout();

    /**
     * The only member here that acts rather than returning a widget.
     */
    void refreshNewsHeader();

    GridLayoutManager getLayoutManager();
}
