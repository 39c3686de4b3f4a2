package com.brirolix.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brirolix.shoppingguide.adapter.GoodsAdapter;
import com.brirolix.shoppingguide.model.GoodsBean;
import com.brirolix.shoppingguide.net.ApiClient;
import com.brirolix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brirolix.shoppingguide.util.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The loading shared by the six goods-list presenters: first load, refresh, next page, empty and
 * error states, the float button, the order view and the banner header row. Each presenter maps
 * its view's getters onto the abstract members; any view may be null, and is then left out.
 */
public abstract class GoodsListLoader {

    /**
     * A pull-to-refresh; the first-load codes (70002, 70004) also show the loading layout.
     */
    public static final int REFRESH = 70001;

    /**
     * page is the last page shown and total is the item count the API reports; together they
     * decide whether a next page is loaded.
     */
    private int page;
    private int total;
    /**
     * The sort code sent with every goods request; 0 until the order view picks one.
     */
    private int sort;
    /**
     * While false, showFloat does nothing, so a hidden page does not drive the float button.
     */
    private boolean visible = true;
    /**
     * True while a goods request is out, so scrolling does not ask for the next page twice.
     */
    private boolean loading;

    protected abstract Activity activity();

    protected abstract RecyclerView recycler();

    protected abstract SwipeToLoadLayout swipe();

    protected abstract View loadingLayout();

    protected abstract View errorLayout();

    protected abstract View reloadButton();

    /**
     * The float button: container, number layout, current text, total text, to-top layout.
     */
    protected abstract View[] floatViews();

    /**
     * The list's query, e.g. "list=category&key=3".
     */
    protected abstract String query();

    protected View emptyLayout() {
        return null;
    }

    protected GoodsListOrderByView orderView() {
        return null;
    }

    /**
     * The banner query of a page with a banner header row, e.g. "page=new".
     */
    protected String bannerQuery() {
        return null;
    }

    /**
     * The list's first visible row, handed over when the page shows again: the float button then
     * shows this page's state.
     */
    public void setPosition(int position) {
        RecyclerView list = recycler();
        if (list != null && list.getAdapter() != null) {
            showFloat(list, position, false);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void prepareLoad() {
        show(loadingLayout(), true);
        show(errorLayout(), false);
    }

    /**
     * Every code but REFRESH shows the loading layout first; all codes load page 1, which replaces
     * the list.
     */
    public void loadData(int code) {
        LogUtil.log(getClass().getSimpleName() + "_loadData-->" + code + " " + query());
        if (code != REFRESH) {
            prepareLoad();
        }
        request(1);
    }

    /**
     * Sorting in the order view loads page 1 again in the chosen order.
     */
    public void bindOrderView() {
        GoodsListOrderByView orderView = orderView();
        if (orderView != null) {
            orderView.setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
                @Override
                public void onOrderChange(int sort) {
                    GoodsListLoader.this.sort = sort;
                    loadData(REFRESH);
                }
            });
        }
    }

    public void loadBanner() {
        final RecyclerView list = recycler();
        ApiClient.get(activity(), "banner?" + bannerQuery(), new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                // The view may have a new list by the time the answer comes; an answer for an old
                // list is dropped.
                if (list == recycler()) {
                    adapter(list).setBanners(json.optJSONArray("data"));
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    private void request(final int page) {
        final RecyclerView list = recycler();
        loading = true;
        ApiClient.get(activity(), "goods?" + query() + "&sort=" + sort + "&page=" + page, new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                // Cleared even when the answer is dropped, so next-page loading does not stay
                // blocked.
                loading = false;
                // Same check as for banners: an answer for a list that was replaced is dropped.
                if (list == recycler()) {
                    showPage(list, page, json);
                }
            }

            @Override
            public void onFailure(String error) {
                loading = false;
                if (list == recycler()) {
                    showError(page);
                }
            }
        });
    }

    private void showPage(RecyclerView list, int page, JSONObject json) {
        endRefresh();
        show(loadingLayout(), false);
        show(errorLayout(), false);
        // Set only on success, so after a failed next page the next scroll asks for the same page
        // again.
        this.page = page;
        total = json.optInt("total");
        List<GoodsBean> rows = GoodsBean.listOf(json.optJSONArray("data"));
        // Page 1 replaces the rows; later pages append.
        adapter(list).setGoods(rows, page > 1);
        if (page == 1) {
            // A fresh page 1, after a refresh or a new sort, starts at the top.
            list.scrollToPosition(0);
            // The empty layout is decided by page 1 only; an empty later page just adds nothing.
            show(emptyLayout(), rows.isEmpty());
        }
    }

    private void showError(int page) {
        endRefresh();
        show(loadingLayout(), false);
        // A failed later page keeps the rows already shown; only a failed page 1 shows the error
        // layout.
        if (page == 1) {
            show(errorLayout(), true);
            reloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 0 is not REFRESH, so a reload shows the loading layout again.
                    loadData(0);
                }
            });
        }
    }

    private void endRefresh() {
        SwipeToLoadLayout swipe = swipe();
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    /**
     * The list's adapter, made on first use with the header row spanning a grid's columns, and
     * the scroll listener that drives the float button and loads the next page at the end.
     */
    private GoodsAdapter adapter(final RecyclerView list) {
        // There is one adapter per list, and later calls reuse it, so the span lookup and the
        // scroll listener are added only once.
        if (list.getAdapter() != null) {
            return (GoodsAdapter) list.getAdapter();
        }
        final GoodsAdapter adapter = new GoodsAdapter(activity());
        // The list must use a LinearLayoutManager or a subclass such as GridLayoutManager, or this
        // cast fails.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final int columns = ((GridLayoutManager) layoutManager).getSpanCount();
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The banner header fills a whole row of the grid; each goods item takes one
                    // column.
                    return adapter.isHeader(position) ? columns : 1;
                }
            });
        }
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shows current/total while the list moves and the to-top layout once it is idle.
                showFloat(list, layoutManager.findFirstVisibleItemPosition(),
                        list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
                // A next page loads when no request is out, fewer goods are held than total, and
                // the last row is on screen. E.g. 20 of 45 goods with a header make 21 rows, so
                // last visible row 20 asks for page 2.
                if (!loading && adapter.getGoodsCount() < total
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    request(page + 1);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                showFloat(list, layoutManager.findFirstVisibleItemPosition(),
                        newState != RecyclerView.SCROLL_STATE_IDLE);
            }
        });
        return adapter;
    }

    /**
     * Shown once the list is off its top: current/total while scrolling, to-top when idle; a tap
     * scrolls the list back to the top.
     */
    private void showFloat(final RecyclerView list, int firstVisible, boolean scrolling) {
        View[] views = floatViews();
        // floatViews must return five slots. A null container turns the float button off for this
        // page.
        if (!visible || views[0] == null) {
            return;
        }
        // firstVisible 0 means the top row shows, so the button hides.
        views[0].setVisibility(firstVisible > 0 ? View.VISIBLE : View.GONE);
        show(views[1], scrolling);
        show(views[4], !scrolling);
        // The current number is the last visible row + 1 and includes the header row, e.g. rows 0
        // to 9 on screen show 10.
        int last = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
        if (views[2] != null) {
            ((TextView) views[2]).setText(String.valueOf(last + 1));
        }
        if (views[3] != null) {
            ((TextView) views[3]).setText(String.valueOf(total));
        }
        // Set again on every call; each listener replaces the one before.
        views[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                v.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Null views are skipped, so a presenter may leave any view out.
     */
    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
