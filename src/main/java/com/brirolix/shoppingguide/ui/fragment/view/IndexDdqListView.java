/*
 * Declares what a rush-buy round's list screen hands to the code that drives it. That covers the
 * hosting activity, the round whose goods it shows, and the views for the list, pull-to-refresh,
 * empty, loading and error states. It also covers the parts of the floating button: a
 * current/total counter and a back-to-top panel.
 */
package com.brirolix.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brirolix.shoppingguide.model.RushBuyRoundBean;
import com.brirolix.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * The goods list of one rush-buy round as its presenter sees it.
 */
public interface IndexDdqListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * The round is the only data this interface exposes; every other getter returns the activity,
     * a view or the layout manager.
     */
    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
