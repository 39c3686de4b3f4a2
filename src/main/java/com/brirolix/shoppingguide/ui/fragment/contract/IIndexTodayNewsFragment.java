/*
 * Lists the widgets and the host activity that the Today tab's presenter works with, so the
 * presenter reaches the tab through this interface. Most members return a view; none act.
 */
package com.brirolix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirolix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brirolix.shoppingguide.ui.widget.DragFloatView;
import com.brirolix.shoppingguide.ui.widget.HackyViewPager;
import com.brirolix.shoppingguide.ui.widget.MyGridView;
import com.brirolix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The Today tab as IndexTodayPresenter sees it.
 */
public interface IIndexTodayNewsFragment {

    LinearLayout getTitleLogoLayout();

    TextView getHotSearchDesc();

    ImageView getTitleTodayLogo();

    Activity getHostActivity();

    /**
     * The tab as a BaseFragment, for what the listed widget getters do not cover.
     */
    BaseFragment getFragment();

    MyGridView getGridView();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatContentImage();

    View getCutLineIndicator();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    DragFloatView getDragFloatView();
}
