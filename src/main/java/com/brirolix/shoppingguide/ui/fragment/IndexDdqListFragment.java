/*
 * Shows the goods of one rush-buy round as a pull-to-refresh vertical list and acts as the
 * IndexDdqListView that IndexDdqListPresenter drives. newInstance stores the round bean in the
 * arguments, and inflateViews restores it while the base class builds the view. onCreateView then
 * binds the widgets, and initViews sets up the list and tries lazyLoad. The first load starts only
 * once the fragment is both visible and prepared; later visits only report the scroll position.
 * The getters give the presenter the list, swipe layout and state layouts, while every
 * float-button getter returns null.
 */
package com.brirolix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.model.RushBuyRoundBean;
import com.brirolix.shoppingguide.presenter.fpresenter.IndexDdqListPresenter;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.IndexDdqListPresenterContract;
import com.brirolix.shoppingguide.ui.fragment.view.IndexDdqListView;
import com.brirolix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brirolix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brirolix.shoppingguide.util.SpaceItemDecoration;
import com.brirolix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 抢购场次商品列表页 fragment
 */

public class IndexDdqListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener,
        IndexDdqListView {
    /**
     * Shared by all IndexDdqListFragment instances: the latest onResume or onPause on any of them
     * sets it to 1 or 0.
     */
    public static int visibleState = 0;
    /**
     * Defaults to an empty bean so getters work before inflateViews replaces it from the
     * arguments.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private int pageIndex = 0;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//错误时重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//错误刷新
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;//空数据
    private IndexDdqListPresenterContract presenter;
    private LinearLayoutManager layoutManager;

    /**
     * The bean travels as a Serializable argument, and inflateViews casts it back under the same
     * "rushBuyRound" key.
     */
    public static IndexDdqListFragment newInstance(
            RushBuyRoundBean rushBuyRound) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("rushBuyRound", rushBuyRound);
        IndexDdqListFragment fragment = new IndexDdqListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only ends the stats page; unlike the discount list, this view never tells the presenter
        // about visibility.
        if (isVisibleToUser) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // Loads only when both visible and prepared; initViews sets isPrepared and calls this again
        // to cover whichever happens last.
        if (isVisible && isPrepared) {
            // Used only when the first-load branch runs; with an adapter present it is replaced by
            // the first visible position.
            presenter.setPosition(1);
            // An attached adapter means rows were already loaded, so a revisit sends only the
            // scroll position. If row 3 is at the top, the presenter ends with position 3.
            if (recyclerGoodsList.getAdapter() == null) {
                // This activity is the inherited BaseFragment field, since this class declares
                // none of its own; no load is requested while it is null.
                if (activity != null) {
                    presenter.prepareLoad();
                    //加载首页数据（第一次加载）
                    presenter.loadData(70004);
                }
            } else {
                presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {

        // The layout manager is created before lazyLoad because lazyLoad's revisit path reads it.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10006, 0));
        // Setting isPrepared before calling lazyLoad lets a fragment that is already visible load
        // right away.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    public void initPresenter() {
        // Must run before lazyLoad or onRefresh, which use the presenter directly.
        presenter = new IndexDdqListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns the inherited BaseFragment activity field, which may be null before the base
        // class sets it.
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    /**
     * This view has no float button; the presenter gets null from these getters.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return null;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return null;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return null;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return null;
    }

    /**
     * fragment显示的时候调用
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Unlike onInvisible, it has no isVisibleToUser check. The page name joins the runtime
        // class's simple name, an underscore and the round's show value.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + rushBuyRound.getRound_show());
    }

    @Override
    protected void inflateViews(LayoutInflater inflater,
                                  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list,
                container, false);
        // Replaces the empty default bean with the round passed to newInstance; getSerializable
        // yields null if that argument is missing.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields onto the view the base class built through inflateViews.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        //刷新数据
        presenter.loadData(70001);
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return null;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once unbound, the widget getters return null until the view is created and bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Static, so pausing any instance sets 0 for every instance.
        visibleState = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 1;
    }
}
