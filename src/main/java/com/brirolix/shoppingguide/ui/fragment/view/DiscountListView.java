/*
 * The discount list seen through getters for its list, linear layout manager, swipe layout, empty,
 * error and loading layouts, float buttons and reload button. It also gives the banner name and
 * the category id.
 */
package com.brirolix.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brirolix.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * The discount goods list as its presenter sees it.
 */
public interface DiscountListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getBannerName();

    /**
     * An int, like the EXTRA_CID extra that DiscountActivity reads.
     */
    int getCid();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
