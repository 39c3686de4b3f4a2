/*
 * Shows a home-screen section with two list pages in a ViewPager under a custom tab strip.
 * onCreateView takes the view from the base class and binds the annotated fields to it.
 * inflateViews builds the root layout and publishes its float-button views through static getters.
 * initViews builds one child list fragment and one tab entry per title and connects the strip to
 * the pager. A static flag tracks whether the section is currently shown to the user.
 */
package com.brirolix.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brirolix.shoppingguide.ui.fragment.NineNineListFragment;
import com.brirolix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brirolix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brirolix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brirolix.shoppingguide.ui.widget.tablayout.TabEntity;
import com.brirolix.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页：9.9模块
 */

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shared by all instances: onVisible sets it true, and onInvisible sets it false only once
     * isPrepared holds.
     */
    public static boolean visibleToUser = false;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Not bound by ButterKnife; initViews looks it up inside the indicator layout that it adds to
     * tab.
     */
    private CustomTabLayout tabLayout;
    private String[] tabNames;
    /**
     * initViews appends one entry per tab title, in title order.
     */
    private List<TabEntity> tabItems = new ArrayList<>();
    private BaseChildFragmentAdapter pagerAdapter;

    /**
     * These float-button views are static and are replaced on every inflateViews call, so the
     * getters return the views of the most recently inflated instance; onDestroyView clears them.
     */
    private static TextView tvFloatBtnNumCurrent;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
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

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    private static RelativeLayout relativeFloatBtn;

    private static TextView tvFloatBtnNumTotal;

    private static LinearLayout linearFloatBtnToTop;
    private static LinearLayout linearFloatBtnNum;

    /**
     * Returns false for the back key (not handled here) and true for every other key.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Order matches the titles, so pager position 0 shows the page built from tabNames[0] and
     * position 1 the one from tabNames[1].
     */
    private List<BaseChildFragment> fragments = new ArrayList<>();
    private static final String TAG = "tab_nine";

    /**
     * The tag is stored in the arguments under the key "tag"; the TAG constant used in log lines
     * does not come from it.
     */
    public static IndexNineNineFragment newInstance(String tag) {
        final Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Until the base class sets isPrepared, visibleToUser keeps whatever value it last had.
        if (isPrepared) {
            LogUtil.log("IndexNineNineFragment_onInvisible---END->" + TAG);
            visibleToUser = false;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {
        // Inflating with tab as parent but attachToRoot false gives the indicator tab's layout
        // params, and addView then attaches it explicitly.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // The array needs at least two entries, because indices 0 and 1 are read next; fewer
        // throws ArrayIndexOutOfBoundsException.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), cacheId);
        // A fixed-size list backed by tabNames; the same list feeds the adapter titles and the tab
        // entries.
        List<String> titles = Arrays.asList(tabNames);
        pagerAdapter.setData(titles, fragments);

        viewpager.setAdapter(pagerAdapter);
        for (String name : titles) {
            TabEntity tabItem = new TabEntity();
            tabItem.setTitle(name);
            tabItems.add(tabItem);
        }
        //加载标题
        tabLayout.setViewPager(viewpager, tabItems);
        // With only two pages, a limit of 2 keeps both pages alive whichever tab is shown, so
        // switching tabs does not rebuild either list.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, so the four annotated fields point
        // into that hierarchy until onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        visibleToUser = true;
        LogUtil.log("IndexNineNineFragment_onVisible--START-->" + TAG);
        LogUtil.log("STAT_LOG_TAG-->");
        // Called on every visibility change to shown, after the flag is already true.
        NineNineListFragment.initialize();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept in the base class's rootView field; the float-button lookups
        // below search inside it.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("IndexNineNineFragment_onStart---->" + TAG);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the four annotated fields first; the static float-button references are
        // then cleared separately, because ButterKnife does not manage them.
        ButterKnife.unbind(this);
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        relativeFloatBtn = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexNineNineFragment_onResume---->" + TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexNineNineFragment_onPause---->" + TAG);
    }
}
