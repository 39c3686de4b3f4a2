/*
 * Drives the home screen's today-new tab: it inflates the pager, the tab strip, the category pop
 * layer and the floating buttons, then hands the filling of them to an IndexTodayPresenter, which
 * reads the views back through the interface getters. Views are found in two ways: findViewById in
 * inflateViews stores them in static fields, and ButterKnife fills instance fields after
 * super.onCreateView. onDestroyView releases both sets. The static togglePop shares deployState
 * and the pop animations with the deploy click handler, the grid item listener, the back-key
 * handler and the push-page selector, and all of these assume a view has been inflated and
 * initPresenter has run.
 */
package com.brirolix.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.model.db.Today_Classify;
import com.brirolix.shoppingguide.presenter.fpresenter.IndexTodayPresenter;
import com.brirolix.shoppingguide.storage.prefs.SelectedCidPrefs;
import com.brirolix.shoppingguide.ui.activity.IndexActivity;
import com.brirolix.shoppingguide.ui.fragment.contract.IIndexTodayNewsFragment;
import com.brirolix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brirolix.shoppingguide.ui.widget.DragFloatView;
import com.brirolix.shoppingguide.ui.widget.HackyViewPager;
import com.brirolix.shoppingguide.ui.widget.MyGridView;
import com.brirolix.shoppingguide.ui.widget.XWebView;
import com.brirolix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brirolix.shoppingguide.util.log.LogUtil;

import java.util.List;

/**
 * 主页-今日上新
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, IIndexTodayNewsFragment {


    /**
     * The pop layer, float buttons, animations and presenter are static so the static entry points
     * (refreshTodayList, selectPushedPage, handleBackKey, togglePop) can reach them without an
     * instance; each new view inflation overwrites them, so they always point at the most recently
     * inflated fragment, and onDestroyView clears the views.
     */
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static IndexTodayPresenter presenter;
    /**
     * Public and static so other classes can move the pager; it is replaced on each inflation and
     * set to null in onDestroyView.
     */
    public static HackyViewPager viewPager;
    private CustomTabLayout tabLayout;
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;


    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;
    private static View viewPopClose;
    private static TextView tvTodayChoseType;
    private static Animation deployRotateAnim;
    private static Animation popAnim;
    private static Animation popDismissAnim;
    /**
     * Pop state for the deploy button: 0 means closed, so the next click opens the pop, and 1
     * means open. togglePop writes it and initViews resets it to 0.
     */
    private static int deployState;
    private static LinearLayout linearTitleTodayNew;
    /**
     * Set by selectPushedPage when it acts on a pending push, and reset in onDestroyView.
     */
    public static boolean todayPopShown = false;
    private static View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }


    /**
     * 监听器接口
     */
    public interface TodayVisibilityListener {

        /**
         * 监听器状态改变
         */
        void onVisibilityChanged(boolean isVisible);
    }

    /**
     * Notified with true from onVisible and with false from onInvisible, whenever it is not null.
     */
    private TodayVisibilityListener visibilityListener;

    /**
     * Static entry point that uses whichever presenter initPresenter created last, so a fragment
     * must already have been set up.
     */
    public static void refreshTodayList() {
        presenter.loadTodayClassify();
    }

    /**
     * Repeats the title, classify and indicator setup from initViews on the current static
     * presenter, without the float-view and listener setup.
     */
    public static void initPresenterViews() {
        presenter.initTitle();
        presenter.loadTodayClassify();
        presenter.loadTodayClassify();
        presenter.initTabIndicator();
    }

    //选中推送的页面
    public static void selectPushedPage() {
        // Acts only when the pop layer exists and IndexActivity has marked a push as pending;
        // otherwise the pager is left alone and todayPopShown ends up false.
        todayPopShown = layoutTodayPop != null && IndexActivity.pushPending;
        if (todayPopShown) {
            togglePop(false);
            // Page 0 stays selected when the list is null or empty, or when no classify matches
            // the stored cid.
            int currentPage = 0;
            // A null presenter list logs a size of 0 and, by the null check below, selects page 0.
            List<Today_Classify> todayClassifyList = IndexTodayPresenter.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->" + (todayClassifyList == null ? 0 : todayClassifyList.size()));

            if (todayClassifyList != null && todayClassifyList.size() > 0) {

                String pushCid = SelectedCidPrefs.getCid(activity.getApplicationContext());
                String tempCid;
                // Pages are offset by one from the list, and a later match overwrites an earlier
                // one: with cids 5, 7 and 9 and a stored cid of "7", the match at i = 1 selects
                // page 2.
                for (int i = 0; i < todayClassifyList.size(); i++) {

                    Today_Classify tempClass = todayClassifyList.get(i);
                    tempCid = "" + tempClass.getCid();

                    if (tempCid.equals(pushCid)) {
                        currentPage = i + 1;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);

            // Clearing the flag makes each push select its page once; another call does nothing
            // until IndexActivity sets the flag again.
            IndexActivity.pushPending = false;
            viewPager.setCurrentItem(currentPage, true);
        }

    }

    /**
     * Uses the grid position directly as the pager index, and closes the pop before the animated
     * page change.
     */
    private void switchToPage(int position) {
        togglePop(false);
        viewPager.setCurrentItem(position, true);
    }


    /**
     * 处理返回键
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Starts as true, so any key other than back is reported as handled. Back counts as
        // handled only when it closes a visible pop layer; otherwise the method returns false so
        // the caller can process it.
        boolean backHandled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                togglePop(false);
            } else {
                backHandled = false;
            }
        }
        return backHandled;
    }


    /**
     * 设置Pop上的grid
     */
    private void setupPopGrid() {
        // The presenter fills the grid before the click listener is attached. Each new opening
        // runs this again and replaces the listener.
        presenter.initPopGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchToPage(position);
                // The floating button is hidden again after a grid choice, because togglePop hides
                // it only when opening.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 搜索按钮单击
     */

    private void onSearchClick() {
        // Records a statistics event for the search tap before the pop closes and the presenter
        // opens search.
        com.xckj.stat.sdk.agent.StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        //点击搜索 重置底部 全部按钮
        togglePop(false);
        presenter.toSearch();

    }

    /**
     * Stores the tag under the key "tag" in the fragment arguments, which survive the system
     * recreating the fragment.
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        // 可在此为Fragment设置参数
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    // 缩起Pop层展示动画
    private static void togglePop(boolean isOpen) {

        // Opening plays the 0-to-180 rotation and the show animation, makes the pop and its type
        // label visible, hides the floating button and sets deployState to 1.
        if (isOpen) {  //未开启
            deployRotateAnim.reset(); // 重置动画
            deployRotateAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployRotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_rdgp_show);
            layoutTodayPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            //隐藏悬浮按钮
            deployState = 1;
            relativeFloatBtn.setVisibility(View.GONE);

        } else if (layoutTodayPop.isShown()) { // 已开启状态
            deployRotateAnim.reset(); // 重置动画
            deployRotateAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(deployRotateAnim);
            popAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_rdgp_dismiss);
            layoutTodayPop.startAnimation(popAnim);
            popDismissAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_layout_dismiss);
            // The listener is added after the dismiss animation has started. It hides the type
            // label at the start and hides the pop layer once the animation ends, so the layer
            // stays visible while it animates out.
            popAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewPopClose.setClickable(true);
                    layoutTodayPop.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Set at the start of closing, so a click during the dismiss animation sees state 0
            // and opens the pop again.
            deployState = 0;

        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // isVisible comes from BaseFragment; the end log is written only while that flag is still
        // true.
        if (isVisible) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {
        // The custom tab layout is inflated into the tab frame and then looked up, so getTabLayout
        // already returns it when the presenter setup below runs.
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));

        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        presenter.initTitle();
        presenter.loadTodayClassify();
        presenter.initTabIndicator();
        presenter.initFloatView();
        linearTitleTodayRec.setOnClickListener(this);
        // Starts each new view with the pop closed, because deployState is static and may still
        // hold 1 from an earlier view.
        deployState = 0;

        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePop(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new 0-to-180 rotation is attached on every click; togglePop then resets it and
                // loads the animation that matches the direction taken.
                deployRotateAnim = AnimationUtils.loadAnimation(activity,
                        R.anim.anim_rorate_deploy_0_180); // 加载动画
                imgTodayDeploy.setAnimation(deployRotateAnim);
                // State 0 rebuilds the grid and opens the pop; state 1 closes it and also turns
                // off pager focus.
                if (deployState == 0) {
                    setupPopGrid();
                    togglePop(true);
                } else if (deployState == 1) {
                    togglePop(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        //不显示背景
        web_wg_index_effects.setBackgroundColor(0);
        web_wg_index_effects.setWebChromeClient(new TodayWebChromeClient(this));
    }

    @Override
    public void initPresenter() {
        // Replaces the static presenter, so the static entry points now act for this fragment.
        presenter = new IndexTodayPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView, which calls inflateViews and sets rootView; the
        // @Bind fields stay null until this call.
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }

    }

    /**
     * 显示热搜
     */
    @Override
    public TextView getHotSearchDesc() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // Runs inside super.onCreateView; rootView must be set here because all the lookups below
        // read from it.
        rootView = inflater.inflate(R.layout.fragment_index_today,
                container, false);

        // 主视图
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getTitleTodayLogo() {
        return imageTitleTodayLogo;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The stored push cid is reset to "-1", so a later push selection matches a page only
        // after a new cid has been stored.
        SelectedCidPrefs.setCid(this.activity.getApplicationContext(), "-1");
        todayPopShown = false;
        // The static view fields are cleared here because ButterKnife unbind only clears the @Bind
        // fields; the presenter and the animations are kept.
        viewPager = null;
        layoutTodayPop = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        tvTodayChoseType = null;
        viewPopClose = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        relativeFloatBtn = null;
        linearTitleTodayNew = null;
        viewCutLine = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public MyGridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }

    /**
     * tab的底部 indicator
     */
    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View view) {
        // Only the search layout registers this fragment as its click listener, so other ids fall
        // through with no effect.
        switch (view.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }


}
