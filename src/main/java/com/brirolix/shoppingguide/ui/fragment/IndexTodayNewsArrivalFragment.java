/*
 * Shows the index page's new-arrivals goods as a two-column, pull-to-refresh grid with an
 * error/reload panel. Once lazyLoad runs with both isVisible and isPrepared true, the presenter
 * loads the banner and the goods list. The presenter reaches the views through this fragment's
 * getters. The cut line, float-button views, header refresh and today-list refresh all come from
 * static methods on IndexTodayNewsFragment. isShowTop and isOtherBuyTimerStart are set here and
 * logged on visibility and lifecycle changes. Visibility also reports page start and end to two
 * statistics services under fixed names.
 */
package com.brirolix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.presenter.fpresenter.IndexTodayNewsArrivalPresenterImpl;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.IndexTodayNewsArrivalPresenter;
import com.brirolix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brirolix.shoppingguide.ui.fragment.contract.IndexTodayNewsArrivalView;
import com.brirolix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brirolix.shoppingguide.util.SpaceItemDecoration;
import com.brirolix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexTodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, IndexTodayNewsArrivalView {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    private IndexTodayNewsArrivalPresenter presenter;

    private GridLayoutManager layoutManager;

    /**
     * Set true by each lazyLoad that passes its check; no method in this class sets it back to
     * false.
     */
    private boolean isOtherBuyTimerStart = false;

    /**
     * True while the page is shown: set by lazyLoad and onVisible, cleared by onInvisible.
     */
    private boolean isShowTop = false;

    /**
     * Set true when lazyLoad passes its check; nothing in this class clears it.
     */
    private boolean isLoading = false;

    public static IndexTodayNewsArrivalFragment newInstance(String tag, BaseFragment baseFragment) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexTodayNewsArrivalFragment newsArrivalFragment = new IndexTodayNewsArrivalFragment();
        newsArrivalFragment.setArguments(bundle);
        return newsArrivalFragment;
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // isShowTop is cleared after the base handling; page end is reported only while
        // isVisibleToUser is set, under the same fixed page name that onVisible starts.
        super.onInvisible();
        isShowTop = false;
        if (isVisibleToUser) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "首页");
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            // The position resets to 1, and the three flags are set before the branch, so they
            // hold both on a first load and when only the position is restored.
            presenter.setCurrentPosition(1);
            isOtherBuyTimerStart = true;
            isLoading = true;
            isShowTop = true;

            // 还没有adapter时完整加载,否则只恢复位置
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadBanner();
                // Unlike the category page, no title layout is loaded here, and loadGoodsList
                // takes no code argument.
                presenter.loadGoodsList();
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10001, 5));
        // isPrepared must be true before lazyLoad, and layoutManager is already set, so the first
        // load can run; the refresh listener is attached only after the first load is requested.
        isPrepared = true;//视图初始化完成

        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new IndexTodayNewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public View getViewCutLine() {
        // The cut line and the float-button views are taken from static methods on
        // IndexTodayNewsFragment, so they are not tied to any one instance of it.
        return IndexTodayNewsFragment.getViewCutLine();
    }


    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * refresh
     */
    @Override
    public void refreshNewsHeader() {
        // Acts through a static method on IndexTodayNewsFragment, so it works on whatever that
        // class holds statically, not on a particular parent instance.
        IndexTodayNewsFragment.initPresenterViews();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        isShowTop = true;
        // This page has no category id, so StatAgent gets the class name plus the fixed suffix
        // "_cid=shangxin", and StatService gets the same fixed page name that onInvisible ends.
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=" + "shangxin");
        StatService.onPageStart(activity.getApplicationContext(), "首页");

    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No arguments are read here; unlike the category page, nothing from the bundle is needed
        // to set up the view.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onRefresh() {
        // A pull-down first asks IndexTodayNewsFragment to refresh its today list, then reloads
        // the goods list; the banner is not reloaded.
        IndexTodayNewsFragment.refreshTodayList();
        presenter.loadGoodsList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView sets the six view fields to null, so none of them
        // may be used after this call.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }
}
