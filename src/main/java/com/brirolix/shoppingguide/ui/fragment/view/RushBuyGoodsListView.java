/*
 * Declares what one rush-buy tab's list hands to the code that drives it: the tab entity it was
 * made for, a linear list, pull-to-refresh, empty, loading and error views, and the floating
 * button's counter and back-to-top parts.
 */
package com.brirolix.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brirolix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brirolix.shoppingguide.ui.widget.tablayout.TabEntity;

/**
 * One rush-buy tab's goods list as its presenter sees it.
 */
public interface RushBuyGoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    /**
     * The tab entity is the only data this interface exposes; the test builds one with a title and
     * passes it to the fragment.
     */
    TabEntity getIndicator();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getRelativeEmptyLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
