/*
 * Shows one goods category as a two-column, pull-to-refresh grid inside the index page, with an
 * order bar, an error/reload panel and a loading panel. The category id arrives as a string
 * argument and is read in inflateViews. Views are bound by ButterKnife in onCreateView and set up
 * in initViews, and the first load runs from lazyLoad once both isVisible and isPrepared are true.
 * Loading is done by the presenter, which reaches the views through the getters here. The
 * float-button and cut-line getters hand back views that IndexTodayNewsFragment holds statically.
 * onVisible and onInvisible report page start and end to two statistics services, keyed by the
 * category id.
 */
package com.brirolix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.presenter.fpresenter.IndexTodayCategoryPresenterImpl;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.brirolix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brirolix.shoppingguide.ui.fragment.contract.IndexTodayCategoryView;
import com.brirolix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brirolix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brirolix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brirolix.shoppingguide.util.PageStatUtil;
import com.brirolix.shoppingguide.util.SpaceItemDecoration;
import com.brirolix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexTodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        IndexTodayCategoryView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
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
    /**
     * Built in initPresenter with this fragment as its view; lazyLoad and onRefresh call it
     * without a null check, so it must exist before either runs.
     */
    private IndexTodayCategoryPresenter presenter;
    // 两列
    private GridLayoutManager layoutManager;
    // 分类id
    private String categoryId = "";

    /**
     * The int category id is stored as a string under "cid", so inflateViews reads it back with
     * getString and never with getInt.
     */
    public static IndexTodayCategoryFragment newInstance(String tag, int categoryid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", "" + categoryid);
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only while isVisibleToUser is set; the page name is built from the
        // same prefix and categoryId as in onVisible, so start and end pair up.
        if (isVisibleToUser) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), PageStatUtil.getPageName("f_index_category", categoryId));
        }
    }


    /**
     * 懒加载数据
     */
    @Override
    protected void lazyLoad() {
        // Both flags are needed: isPrepared is set only at the end of initViews, so a call before
        // the views exist does nothing, and initViews then calls lazyLoad again itself.
        if (isVisible && isPrepared) {
            // The position is reset to 1 first; on a return visit it is overwritten below with the
            // first visible item, e.g. 6 if the grid is scrolled so that item 6 is at the top.
            presenter.setCurrentPosition(1);
            // 还没有adapter时完整加载,否则只恢复位置
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.loadBanner();
                presenter.loadTitleLayout();
                // On a first visit the banner, title layout and first goods list are all
                // requested; this path passes 70002, while a pull-down refresh passes 70001.
                presenter.loadGoodsList(70002);
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * 初始化view
     */
    @Override
    protected void initViews() {
        // Tells RecyclerView that item changes do not change the list's own size, so it can skip
        // relayout of the list itself.
        recyclerGoodsList.setHasFixedSize(true);
        // 设置为两列
        layoutManager = new GridLayoutManager(getActivity(), 2);
        // The layout manager is kept in a field because lazyLoad reads its first visible position
        // and getLayoutManager hands it to the presenter.
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        // A pull-down on the swipe layout calls onRefresh on this fragment.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // isPrepared must be true before this lazyLoad call, and layoutManager must already be
        // set, because lazyLoad may read it.
        isPrepared = true;//视图初始化完成
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexTodayCategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // The float-button views and the cut line are IndexTodayNewsFragment's, shared by all its
        // pages, and not part of this fragment's own layout.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound from the view returned by the base class; if that layout lacks one of
        // the eight ids, binding fails with the field's name.
        ButterKnife.bind(this, view);
        return view;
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
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getViewCutLine() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // StatAgent gets the class name plus the category id, e.g.
        // "IndexTodayCategoryFragment_cid=12" for category 12, while StatService gets the name
        // built by PageStatUtil.
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=" + categoryId);
        StatService.onPageStart(activity.getApplicationContext(), PageStatUtil.getPageName("f_index_category", categoryId));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // 传递过来的cid
        String fromCid = getArguments().getString("cid");
        // A missing or empty value leaves categoryId at "" rather than null, so string
        // concatenation and PageStatUtil never get null from here.
        if (!TextUtils.isEmpty(fromCid)) {
            categoryId = fromCid;
        }
        LogUtil.log("IndexTodayCategoryFragment_inflateViews--cid-->" + categoryId);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads only the goods list, not the banner or title layout, and passes 70001
        // where the first load passes 70002.
        presenter.loadGoodsList(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView() sets the bound view fields to null, so no view field may be
        // used after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
