/*
 * Drives the Today tab: initTitle and initFloatView each GET "index" for the hot-search word and
 * the float ad, and loadTodayClassify GETs "classify" to build the pager. The titles list is
 * shared: showPages fills it, and initTabIndicator and initPopGrid read it, so they reflect the
 * pages only once showPages has run. The static todayClassifyList records the categories of the
 * current pages and decides whether a new answer rebuilds them.
 */
package com.brirolix.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brirolix.shoppingguide.model.db.Today_Classify;
import com.brirolix.shoppingguide.net.ApiClient;
import com.brirolix.shoppingguide.ui.activity.IndexActivity;
import com.brirolix.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.brirolix.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.brirolix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brirolix.shoppingguide.ui.fragment.contract.IIndexTodayNewsFragment;
import com.brirolix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brirolix.shoppingguide.ui.widget.tablayout.TabEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The Today tab: the hot-search word, the pages (new arrivals, then one per category) with their
 * tabs and pop grid, the float ad and the search page.
 */
public class IndexTodayPresenter {

    /**
     * The categories of the pages shown, in pager order after page 0.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private final IIndexTodayNewsFragment view;
    private BaseChildFragmentAdapter adapter;
    private final List<String> titles = new ArrayList<>();

    public IndexTodayPresenter(IIndexTodayNewsFragment view) {
        this.view = view;
    }

    public void initTitle() {
        ApiClient.get(view.getHostActivity(), "index", new Answer() {
            @Override
            public void onSuccess(JSONObject json) {
                // Skipped when the view has no hot-search text view.
                if (view.getHotSearchDesc() != null) {
                    view.getHotSearchDesc().setText(json.optString("hot_search"));
                }
            }
        });
    }

    /**
     * Loads the categories and fills the pager; the same categories keep the pages and position.
     */
    public void loadTodayClassify() {
        ApiClient.get(view.getHostActivity(), "classify", new Answer() {
            @Override
            public void onSuccess(JSONObject json) {
                // No pager means no page to fill, so the answer is dropped.
                if (view.getViewPager() == null) {
                    return;
                }
                view.getErrorReloadLayout().setVisibility(View.GONE);
                List<Today_Classify> classifies = new ArrayList<>();
                JSONArray data = json.optJSONArray("data");
                for (int i = 0; data != null && i < data.length(); i++) {
                    classifies.add(new Today_Classify(data.optJSONObject(i)));
                }
                // List.equals compares category by category in order, so the pages are rebuilt on
                // the first answer and when any cid, name, order or count changes; an identical
                // answer keeps the current pages and pager position.
                if (adapter == null || !classifies.equals(todayClassifyList)) {
                    showPages(classifies);
                }
                // Runs after the pages exist, whether or not they were rebuilt, so a pending
                // pushed page can be selected.
                if (IndexActivity.pushPending) {
                    IndexTodayNewsFragment.selectPushedPage();
                }
            }

            @Override
            public void onFailure(String error) {
                // Once pages are showing, a failed reload leaves them in place; the error layout
                // appears only before the first success.
                if (adapter != null || view.getErrorReloadLayout() == null) {
                    return;
                }
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initTitle();
                        loadTodayClassify();
                    }
                });
            }
        });
    }

    private void showPages(List<Today_Classify> classifies) {
        BaseFragment fragment = view.getFragment();
        List<BaseFragment> pages = new ArrayList<>();
        titles.clear();
        // Page 0 is always new arrivals; category pages follow in API order, so categories with
        // cids 3 and 5 give three titles and three pages.
        titles.add(fragment.getString(R.string.tab_new_arrivals));
        pages.add(IndexTodayNewsArrivalFragment.newInstance("tab_today_new", fragment));
        for (Today_Classify classify : classifies) {
            titles.add(classify.getName());
            pages.add(IndexTodayCategoryFragment.newInstance(classify.getName(), classify.getCid()));
        }
        // Recorded before the adapter is set, so the next classify answer is compared against
        // these pages.
        todayClassifyList = classifies;
        // A fresh adapter per rebuild; its item ids add cacheId to each new page's hash, so the
        // pager does not reattach the previous pages' fragments.
        adapter = new BaseChildFragmentAdapter(fragment.getChildFragmentManager(), fragment.cacheId);
        // The pager gets its own copy of the titles, so a later clear of the shared list cannot
        // change the titles it shows.
        adapter.setData(new ArrayList<>(titles), pages);
        view.getViewPager().setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        view.getViewPager().setOffscreenPageLimit(1);
        initTabIndicator();
    }

    public void initTabIndicator() {
        List<TabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            TabEntity tab = new TabEntity();
            tab.setTitle(title);
            tabs.add(tab);
        }
        // Tabs are built from titles in the same order as the pager's pages, so tab i and page i
        // share a title.
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
    }

    public void initPopGrid() {
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                R.layout.layout_item_pop_grid, R.id.tv_pop_grid_title, titles));
    }

    /**
     * Shows the API's float ad: its close area hides it, a tap opens its link; hidden with none.
     */
    public void initFloatView() {
        ApiClient.get(view.getHostActivity(), "index", new Answer() {
            @Override
            public void onSuccess(JSONObject json) {
                // optJSONObject gives null when the answer has no float_ad object, which hides the
                // float view.
                final JSONObject ad = json.optJSONObject("float_ad");
                if (view.getDragFloatView() == null) {
                    return;
                }
                view.getDragFloatView().setVisibility(ad == null ? View.GONE : View.VISIBLE);
                if (ad == null) {
                    return;
                }
                Glide.with(view.getHostActivity().getApplicationContext()).load(ad.optString("pic"))
                        .placeholder(R.drawable.placeholder_ad).into(view.getFloatContentImage());
                view.getFloatContentImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUrl(view.getHostActivity(), ad.optString("link"));
                    }
                });
                view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only hides the view; the next initFloatView answer can show it again.
                        view.getDragFloatView().setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    public void toSearch() {
        Activity activity = view.getHostActivity();
        openUrl(activity, activity.getString(R.string.url_search));
    }

    static void openUrl(Activity activity, String url) {
        // The URL opens in whatever activity handles ACTION_VIEW for it, such as a browser for an
        // http link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * An answer whose failure leaves the view as it is.
     */
    private abstract static class Answer implements ApiClient.Callback {

        /**
         * Failures of initTitle and initFloatView are ignored; loadTodayClassify overrides this to
         * show its error layout.
         */
        @Override
        public void onFailure(String error) {
        }
    }
}
