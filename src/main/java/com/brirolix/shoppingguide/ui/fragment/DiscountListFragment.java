/*
 * Shows one discount category's goods as a pull-to-refresh vertical list and acts as the
 * DiscountListView that DiscountListPresenter drives. newInstance packs the category id and banner
 * name into the arguments, and inflateViews reads them back when the base class builds the view.
 * onCreateView binds the widgets, and initViews configures the list and then tries lazyLoad.
 * lazyLoad starts the first load only when the fragment is both visible and prepared; on later
 * visits it only passes the scroll position to the presenter. The getters hand the presenter the
 * list, swipe layout and the loading, error and empty-state layouts.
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
import com.brirolix.shoppingguide.presenter.fpresenter.DiscountListPresenter;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.DiscountListPresenterContract;
import com.brirolix.shoppingguide.ui.activity.DiscountActivity;
import com.brirolix.shoppingguide.ui.fragment.view.DiscountListView;
import com.brirolix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brirolix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brirolix.shoppingguide.util.SpaceItemDecoration;
import com.brirolix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 折扣商品列表页，布局 fragment_ddq_goods_list.xml
 */
public class DiscountListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener,
        DiscountListView {
    /**
     * Static, so every DiscountListFragment instance shares it: onResume writes 1 and onPause
     * writes 0, and it holds whatever the latest of those calls on any instance wrote.
     */
    public static int visibleState = 0;
    /**
     * Holds -1 only until inflateViews replaces it from the arguments.
     */
    private int cid = -1;
    private String bannerName = "";
    /**
     * A directly constructed activity, not the host; the float-button getters read from this
     * instance.
     */
    DiscountActivity activity = new DiscountActivity();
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
    private DiscountListPresenterContract presenter;
    private LinearLayoutManager layoutManager;

    /**
     * The only path here that sets the arguments inflateViews depends on; building the fragment
     * any other way leaves getArguments() null there.
     */
    public static DiscountListFragment newInstance(int cid, String cBanner) {
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read back with getInt/getString in inflateViews; the
        // boxed Integer and String make those typed reads work.
        bundle.putSerializable("cid", cid);
        bundle.putSerializable("cBanner", cBanner);
        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only when isVisibleToUser holds does it clear the presenter's visible flag and end the
        // stats page. The presenter check covers the case where initPresenter has not yet run.
        if (isVisibleToUser) {
            if (presenter != null) {
                presenter.setVisible(false);
            }
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("DiscountListFragment_lazyLoad--isVisible-->" + isVisible);
        // Loads only once both visible and prepared; initViews sets isPrepared and calls this
        // again, so whichever of visibility or view setup happens last triggers the load.
        if (isVisible && isPrepared) {
            // Position 1 stays in effect only on the first-load path; the else branch below
            // overwrites it.
            presenter.setPosition(1);
            if (recyclerGoodsList != null) {
                // No adapter yet means nothing has been shown, so it prepares and requests the
                // first load. With an adapter already attached it only reports the first visible
                // row. For example, with row 7 at the top the presenter ends with position 7.
                if (recyclerGoodsList.getAdapter() == null) {
                    // Written as BaseFragment.activity because the activity field declared above
                    // hides the inherited one; the first load waits until that static field is
                    // set.
                    if (BaseFragment.activity != null) {
                        presenter.prepareLoad();
                        //加载首页数据（第一次加载）
                        presenter.loadData(70004);
                    }
                } else {
                    presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    }

    @Override
    protected void initViews() {
        // The layout manager is assigned before lazyLoad runs, because lazyLoad's revisit path
        // reads it.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(BaseFragment.activity,
                LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity()
                .getApplicationContext(), 10015, 10));
        // isPrepared must be true before this lazyLoad call, or the call would skip loading even
        // when the fragment is already visible.
        isPrepared = true;
        lazyLoad();
        // Pull-to-refresh reaches onRefresh only after this line, once the first load has been
        // requested.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    public void initPresenter() {
        // Must run before lazyLoad or onRefresh, which both call the presenter without a null
        // check.
        presenter = new DiscountListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return BaseFragment.activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getBannerName() {
        return bannerName;
    }

    @Override
    public int getCid() {
        return cid;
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

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return activity.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return activity.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return activity.getLinearFloatBtnToTop();
    }

    /**
     * fragment显示的时候调用
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // The stats page name is that label followed by the category id, so cid 12 gives the
            // label with "_12" appended.
            StatAgent.onPageStart("折上折_" + cid);
            LogUtil.log("DiscountListFragment_onVisible---->" + cid);
            if (presenter != null) {
                presenter.setVisible(true);
            }
        }
    }

    @Override
    protected void inflateViews(LayoutInflater inflater,
                                  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list,
                container, false);
        // Bundle.getInt returns 0 for an absent key, so this overwrites the -1 default.
        // getArguments() must be non-null here, which newInstance ensures.
        cid = getArguments().getInt("cid");
        // getString returns null if the key is absent, which would replace the empty default.
        bannerName = getArguments().getString("cBanner");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields onto the view built by the base class, which calls inflateViews
        // to set rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Reloads with a different code from the one lazyLoad uses for the first load.
     */
    @Override
    public void onRefresh() {
        //刷新数据
        presenter.loadData(70001);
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
        // Runs after super, and afterwards every bound field is null until the next onCreateView
        // binds again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the shared static field, so pausing any instance resets it for all of them.
        visibleState = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 1;
    }

}
