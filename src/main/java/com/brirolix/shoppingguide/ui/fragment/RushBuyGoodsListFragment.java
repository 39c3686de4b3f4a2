/*
 * Shows the goods of one rush-buy tab as a vertical pull-to-refresh list and reports the tab's
 * page views to StatAgent. The fragment serves as the RushBuyGoodsListView for a
 * RushBuyGoodsListPresenterImpl built in createPresenter, and it hands the tab, bound views and
 * layout manager out through getters. A first load starts in lazyLoad once setupRecyclerView has
 * set isPrepared and the page is visible, while pull-to-refresh calls loadData directly. The
 * float-button getters return null, and the static pauseState is updated on resume and pause.
 */
package com.brirolix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.presenter.fpresenter.RushBuyGoodsListPresenterImpl;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.RushBuyGoodsListPresenter;
import com.brirolix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brirolix.shoppingguide.ui.fragment.view.RushBuyGoodsListView;
import com.brirolix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brirolix.shoppingguide.ui.widget.tablayout.TabEntity;
import com.brirolix.shoppingguide.util.SpaceItemDecoration;
import com.brirolix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 今日限时抢购 - Item - Fragment
 */
public class RushBuyGoodsListFragment extends BaseChildFragment
        implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, RushBuyGoodsListView {

    //暂停状态 0/1
    public static int pauseState = 0;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;//空视图

    /**
     * The empty default holds only until onInflateView replaces it with the "indicator" argument;
     * onVisible reads its title for the page label.
     */
    private TabEntity indicator = new TabEntity();
    private LinearLayoutManager layoutManager;
    private RushBuyGoodsListPresenter presenter;

    /**
     * Unused; the current page is held by the presenter.
     */
    private int pageNumber = 0;


    public RushBuyGoodsListFragment() {
        // Required empty public constructor
    }

    /**
     * The tab is stored as a Serializable under "indicator" and read back in onInflateView, so
     * this factory must be used rather than the bare constructor, whose getArguments() is null.
     */
    public static RushBuyGoodsListFragment newInstance(TabEntity indicator) {
        Bundle args = new Bundle();
        args.putSerializable("indicator", indicator);

        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 懒加载 —> 不可见
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only StatAgent is told of the page end, and only while the base class's isVisible flag
        // is true.
        if (this.isVisible) {
            StatAgent.onPageEnd();
        }
    }

    /**
     * 懒加载 —>>可见
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // The label is the runtime class's simple name plus the tab title, e.g. title "Tab" gives
        // "RushBuyGoodsListFragment_Tab".
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_" + indicator.getTitle());
    }

    /**
     * 懒加载 —> 最终加载数据的方法
     */
    @Override
    protected void lazyLoad() {
        // Logged before the guard, so a call that returns early is still recorded.
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        if (!isVisibleToUser || !isPrepared) {
            return;
        }

        presenter.setCurrentPage(1);//默认为第1页
        // With no adapter yet, this is a first load, which shows the presenter's loading state and
        // passes 70004 to loadData. With an adapter set, no data is requested, and the page
        // becomes the first visible position (-1, RecyclerView.NO_POSITION, if none is visible),
        // overriding the 1 set above.
        if (recyclerGoodsList.getAdapter() == null) {
            if (activity != null) {
                presenter.initLoading();
                presenter.loadData(70004);
            }
        } else {
            presenter.setCurrentPage(layoutManager.findFirstVisibleItemPosition());
        }
    }

    /**
     * 初始化列表 - RecyclerView
     */
    @Override
    protected void setupRecyclerView() {
        recyclerGoodsList.setHasFixedSize(true);
        // A vertical, top-to-bottom list; the presenter gets this manager through
        // getLayoutManager, and lazyLoad reads its first visible position.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(), 10006, 0));
        // isPrepared must be true before lazyLoad, or its guard returns at once; the presenter
        // must already exist, because lazyLoad calls it.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void createPresenter() {
        presenter = new RushBuyGoodsListPresenterImpl(this);
    }

    /**
     * 取得父Activity
     */
    @Override
    public Activity getHostActivity() {
        return this.activity;
    }

    /**
     * 商品列表
     */
    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    /**
     * 获取当前Tab信息
     */
    @Override
    public TabEntity getIndicator() {
        return indicator;
    }

    /**
     * 刷新
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }


    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeEmptyLayout() {
        return relativeEmptyBase;
    }

    /**
     * 无
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // This screen has no float button, so the view interface gets null for its views and its
        // caller must handle null.
        return null;
    }

    /**
     * 无
     */
    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return null;
    }

    /**
     * 无
     */
    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return null;
    }

    /**
     * 无
     */
    @Override
    public TextView getTvFloatBtnNumTotal() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the base view; before this, and after onDestroyView, the
        // view getters return null.
        ButterKnife.bind(this, baseView);
        return baseView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        // There is no to-top view here, so this returns null.
        return null;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    @Override
    protected void onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // The cast expects the TabEntity stored by newInstance; if the key is missing,
        // getSerializable returns null and indicator becomes null.
        this.indicator = (TabEntity) getArguments().getSerializable("indicator");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001 rather than the 70004 of the first load, and it neither
        // calls initLoading nor resets the page.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // pauseState is static, so every instance shares it: each resume writes 0, each pause
        // writes 1, and the value reflects whichever instance changed state last.
        pauseState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseState = 1;
    }
}
