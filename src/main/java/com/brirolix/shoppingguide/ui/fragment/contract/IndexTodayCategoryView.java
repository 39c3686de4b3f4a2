/*
 * One Today category page as seen through getters: its list, grid layout manager, swipe layout,
 * float buttons, loading and error layouts, order-by view and reload button. None of the members
 * act; all return a widget or a value.
 */
package com.brirolix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brirolix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brirolix.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * One Today category page as its presenter sees it.
 */
public interface IndexTodayCategoryView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * The category id is a String here, whereas DiscountListView gives its cid as an int.
     */
    String getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();

    Button getErrorReloadButton();

    /**
     * The cut-line view appears here and in the new-arrivals view.
     */
    View getViewCutLine();
}
