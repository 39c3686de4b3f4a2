/*
 * Declares what a 9.9 goods tab hands to the code that drives it: its category tag, the list with
 * its grid layout manager, the sort bar, pull-to-refresh, loading and error views, and the
 * floating button's counter and back-to-top parts.
 */
package com.brirolix.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brirolix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brirolix.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * One 9.9 goods tab as its presenter sees it.
 */
public interface NineNineListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    String getCategoryTag();

    /**
     * The sort bar reports taps as indices 0, 1 and 2, in its own title order.
     */
    GoodsListOrderByView getOrderView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
