/*
 * Shows one category's goods as a two-column pull-to-refresh grid and reports its page views to
 * two statistics services. The fragment acts as the NineNineListView for a
 * NineNineListPresenterImpl built in createPresenter. It exposes its bound views, layout manager
 * and category tag through getters and leaves loading and rendering to the presenter. A first load
 * starts from lazyLoad only after setupRecyclerView has set isPrepared and the page is visible.
 * Pull-to-refresh calls presenter.loadData directly, and the float-button views come from static
 * accessors on IndexNineNineFragment.
 */
package com.brirolix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.presenter.fpresenter.NineNineListPresenterImpl;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.brirolix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brirolix.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brirolix.shoppingguide.ui.fragment.view.NineNineListView;
import com.brirolix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brirolix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brirolix.shoppingguide.util.PageStatUtil;
import com.brirolix.shoppingguide.util.SpaceItemDecoration;
import com.brirolix.shoppingguide.util.log.LogUtil;

/**
 * 特价 - 分类子Fragment
 */

public class NineNineListFragment extends BaseChildFragment
        implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, NineNineListView {
    private static String TAG = NineNineListFragment.class.getSimpleName();

    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;//排序
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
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

    private GridLayoutManager layoutManager;
    private NineNineListPresenter presenter;
    /**
     * Stays empty unless newInstance was given a non-empty tag; it names the page for both
     * statistics services and is handed out through getCategoryTag.
     */
    private String categoryTag = "";//分类tag

    /**
     * The tag travels in the arguments under "category_tag" and is read back in onInflateView,
     * which calls getArguments() without a null check, so the fragment must be created here rather
     * than through the bare constructor.
     */
    public static NineNineListFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void initialize() {
    }

    public NineNineListFragment() {
        // Required empty public constructor
    }


    /**
     * 懒加载 —> 不可见
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page end is reported only while the base class's isVisible flag is true, and
        // StatService gets the same PageStatUtil name that onVisible passes to onPageStart.
        if (this.isVisible) {
            LogUtil.log(TAG + "_onInvisible--isVisible-->" + IndexNineNineFragment.visibleToUser);
            LogUtil.log(TAG + "_onInvisible--category_tag-->" + categoryTag);
            com.xckj.stat.sdk.agent.StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), PageStatUtil.getPageName("f_nine", categoryTag));
        }
    }

    /**
     * 懒加载 —>>可见
     */
    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.log(TAG + "_onVisible--isVisible-->" + IndexNineNineFragment.visibleToUser);
        LogUtil.log(TAG + "_onVisible--category_tag-->" + categoryTag);
        // The StatAgent label joins TAG and the tag, e.g. tag "5" gives
        // "NineNineListFragment_categoryTag=5"; unlike the StatService call below, it runs even
        // when activity is null.
        com.xckj.stat.sdk.agent.StatAgent.onPageStart(TAG + "_categoryTag=" + categoryTag);
        if (activity != null) {
            StatService.onPageStart(activity.getApplicationContext(), PageStatUtil.getPageName("f_nine", categoryTag));
        }
    }

    @Override
    public void onPrepared() {

    }

    /**
     * 懒加载 —> 最终加载数据的方法
     */
    @Override
    protected void lazyLoad() {
        // isPrepared is set only in setupRecyclerView, and isVisibleToUser is held by the base
        // class, so a call made before the views exist or while the page is hidden does nothing.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }

        LogUtil.log(TAG + "_lazyLoad--category_tag-->" + categoryTag);
        presenter.setCurrentPage(1);//默认为第1页
        // A missing adapter means nothing has been shown yet, so the presenter shows its loading
        // state and gets 70002; once an adapter is set, no data is requested and only the page is
        // synced.
        if (recyclerGoodsList.getAdapter() == null) {
            if (activity != null) {
                presenter.initLoading();
                presenter.loadData(70002);
            }
        } else {
            // The page becomes the adapter position of the first visible item, e.g. 14 when item
            // 14 is at the top; with no visible item the layout manager gives
            // RecyclerView.NO_POSITION (-1), which is passed on unchanged.
            presenter.setCurrentPage(layoutManager.findFirstVisibleItemPosition());
        }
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
     * 商品分类Tag
     */
    @Override
    public String getCategoryTag() {
        return categoryTag;
    }

    /**
     * 排序视图
     */
    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    /**
     * 刷新
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * 悬浮按钮
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // These views are reached through IndexNineNineFragment's static accessors, so at any
        // moment every category page returns the same float-button views.
        return IndexNineNineFragment.getRelativeFloatBtn();
    }

    /**
     * 悬浮按钮 -> 数量
     */
    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexNineNineFragment.getLinearFloatBtnNum();
    }

    /**
     * 悬浮按钮 -> TextView
     */
    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexNineNineFragment.getTvFloatBtnNumCurrent();
    }

    /**
     * 悬浮按钮 -> TextView -> 总数
     */
    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexNineNineFragment.getTvFloatBtnNumTotal();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view built by the base class; the view getters return
        // null before this runs and again after onDestroyView.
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
        return IndexNineNineFragment.getLinearFloatBtnToTop();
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
    protected void setupRecyclerView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two items per row; lazyLoad and the presenter, through getLayoutManager, both use this
        // manager.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(), 10004, 5));
        // isPrepared must be true before lazyLoad, or its guard returns at once; the presenter
        // must already exist, because lazyLoad calls it once past the guard.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void createPresenter() {
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    @Override
    protected void onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);

        //获取分类tag
        String fromCategoryTag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(fromCategoryTag)) {
            this.categoryTag = fromCategoryTag;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull passes 70001 rather than the 70002 of the first load, and it neither calls
        // initLoading nor resets the current page.
        presenter.loadData(70001);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log(TAG + "_onStart--category_tag-->" + categoryTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound view field is null, so view getters called later return
        // null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log(TAG + "_onResume--category_tag-->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log(TAG + "_onPause--category_tag-->" + categoryTag);
    }
}
