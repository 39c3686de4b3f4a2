/*
 * Drives the app's goods screens under Robolectric against the stub server and checks each list's
 * titles against the data file's entries for its list and key. IndexActivity supplies the
 * new-arrivals, category and 9.9 lists, and DiscountActivity supplies its own. The two rush-buy
 * fragments are hosted in a bare FragmentActivity. Every step that needs the network waits with
 * waitFor instead of asserting at once, since answers come back through the main looper.
 */
package com.brirolix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brirolix.shoppingguide.adapter.GoodsAdapter;
import com.brirolix.shoppingguide.model.RushBuyRoundBean;
import com.brirolix.shoppingguide.ui.activity.DiscountActivity;
import com.brirolix.shoppingguide.ui.activity.IndexActivity;
import com.brirolix.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.brirolix.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.brirolix.shoppingguide.ui.widget.HackyViewPager;
import com.brirolix.shoppingguide.ui.widget.tablayout.TabEntity;
import com.dataoke.shoppingguide.app784721.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The six goods lists: each loads its own goods, then paging, refresh, order, float button, empty
 * and error states.
 */
public class GoodsListTest extends AppTestBase {

    private static GoodsAdapter adapter(RecyclerView list) {
        return (GoodsAdapter) list.getAdapter();
    }

    /**
     * Each screen's goods list carries the swipe_target id, so one lookup serves all of them.
     */
    private static RecyclerView listIn(View root) {
        return root.findViewById(R.id.swipe_target);
    }

    private static RecyclerView hosted(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = listIn(fragment.getView());
        // Waits until the fragment has given its list an adapter, which the callers' adapter(...)
        // casts rely on.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void newArrivalsShowBannersGoodsNextPageRefreshAndFloatButton() throws Exception {
        IndexActivity activity = launchIndex();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The first page holds 20 goods with a header item at position 0; the banner title is then
        // looked for anywhere in the list's text.
        waitFor(() -> adapter(list).getGoodsCount() == 20 && adapter(list).isHeader(0));
        assertTrue(dataTitles("new", "").containsAll(shownTitles(list)));
        assertTrue(texts(list).contains("Spring sale"));

        // Scrolling to the last item must bring in the next page, taking the count to 40.
        list.scrollToPosition(adapter(list).getItemCount() - 1);
        waitFor(() -> adapter(list).getGoodsCount() == 40);
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        // After paging, the floating button is shown with its back-to-top panel; a short scroll up
        // switches it to the counter, whose total text is then asserted.
        assertTrue(shown(floatButton));
        assertTrue(shown(activity.findViewById(R.id.linear_float_btn_to_top)));
        list.smoothScrollBy(0, -50);
        assertTrue(shown(activity.findViewById(R.id.linear_float_btn_num)));
        assertEquals("45", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        // Clicking once scrolling has stopped must hide the button again.
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        floatButton.performClick();
        waitFor(() -> !floatButton.isShown());

        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        Object pages = pager.getAdapter();
        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        // Starting a refresh by hand must reset the list to one page of 20 goods.
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(20, adapter(list).getGoodsCount());
        settle();
        // The pager keeps the same adapter object, so refreshing the list does not rebuild the
        // index pages.
        assertEquals(pages, pager.getAdapter());
    }

    @Test
    public void categoryPageListsItsGoodsInTheChosenOrder() throws Exception {
        IndexActivity activity = launchIndex();
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Waits until the pager has created more than one page, so the second one exists.
        waitFor(() -> pager.getChildCount() > 1);
        // For a page already made, instantiateItem hands back its existing fragment, whose view
        // holds the list.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        RecyclerView list = listIn(page);
        waitFor(() -> list.getAdapter() != null && adapter(list).getGoodsCount() == 20 && adapter(list).isHeader(0));
        assertTrue(texts(list).contains("Women's week"));
        assertTrue(dataTitles("category", "1").containsAll(shownTitles(list)));

        LinearLayout orderView = page.findViewById(R.id.order_view_today_category);
        // Child 2 of the sort bar is the price option, given GoodsListOrderByView's title order.
        orderView.getChildAt(2).performClick();
        // Waits until at least two prices are shown and they read in ascending order.
        waitFor(() -> prices(list).size() > 1 && sorted(prices(list)));
    }

    private static List<Double> prices(RecyclerView list) {
        List<Double> prices = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = list.getChildAt(i).findViewById(R.id.tv_goods_price);
            if (price != null) {
                // Drops the price text's first character and parses the rest as a number.
                prices.add(Double.parseDouble(price.getText().toString().substring(1)));
            }
        }
        return prices;
    }

    /**
     * Equal neighbours count as sorted, and so do lists of zero or one price, hence the size check
     * in the caller.
     */
    private static boolean sorted(List<Double> prices) {
        for (int i = 1; i < prices.size(); i++) {
            if (prices.get(i) < prices.get(i - 1)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void nineNineTabsListTheirOwnGoods() throws Exception {
        IndexActivity activity = launchIndex();
        activity.findViewById(R.id.tv_tab_nine).performClick();
        // The 9.9 screen is found by its fragment tag once the tab click has shown it.
        View nine = activity.getSupportFragmentManager().findFragmentByTag("tab_nine").getView();
        RecyclerView first = listIn(nine);
        waitFor(() -> first.getAdapter() != null && adapter(first).getGoodsCount() == 20);
        assertTrue(dataTitles("nine", "9.9").containsAll(shownTitles(first)));
        ((android.support.v4.view.ViewPager) nine.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Scans every child page of the 9.9 screen until one list other than the first holds 3
        // goods from the 19.9 entries.
        waitFor(() -> {
            for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("tab_nine")
                    .getChildFragmentManager().getFragments()) {
                RecyclerView list = listIn(page.getView());
                if (list != first && list.getAdapter() != null && adapter(list).getGoodsCount() == 3) {
                    return dataTitles("nine", "19.9").containsAll(shownTitles(list));
                }
            }
            return false;
        });
    }

    @Test
    public void discountListsItsCategoryInOneColumnOrShowsEmpty() throws Exception {
        // cid 1 picks the discount goods, and the banner name becomes the screen's title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscountActivity.class)
                .putExtra(DiscountActivity.EXTRA_CID, 1).putExtra(DiscountActivity.EXTRA_BANNER_NAME, "Half price");
        DiscountActivity activity = Robolectric.buildActivity(DiscountActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && adapter(list).getGoodsCount() == 5);
        assertTrue(dataTitles("discount", "1").containsAll(shownTitles(list)));
        assertEquals("Half price", ((TextView) activity.findViewById(R.id.tv_discount_title)).getText().toString());
        assertFalse(activity.findViewById(R.id.relative_empty_base).isShown());

        // The same intent is reused with cid 99, and that screen is expected to end on its empty
        // layout.
        intent.putExtra(DiscountActivity.EXTRA_CID, 99);
        DiscountActivity empty = Robolectric.buildActivity(DiscountActivity.class, intent).setup().get();
        waitFor(() -> shown(empty.findViewById(R.id.relative_empty_base)));
    }

    @Test
    public void rushBuyRoundAndTabListTheirGoodsAndRefresh() throws Exception {
        RushBuyRoundBean round = new RushBuyRoundBean();
        // The round's show time is the key its goods are filed under in the data file.
        round.setRound_show("10:00");
        RecyclerView roundList = hosted(IndexDdqListFragment.newInstance(round));
        waitFor(() -> adapter(roundList).getGoodsCount() == 3);
        assertTrue(dataTitles("ddq", "10:00").containsAll(shownTitles(roundList)));

        TabEntity tab = new TabEntity();
        tab.setTitle("Today");
        RecyclerView tabList = hosted(RushBuyGoodsListFragment.newInstance(tab));
        waitFor(() -> adapter(tabList).getGoodsCount() == 3);
        assertTrue(dataTitles("rush", "Today").containsAll(shownTitles(tabList)));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) tabList.getParent();
        long now = SystemClock.uptimeMillis();
        // A synthetic pull: down at y 10, moves to 60 and then 200, then release, which must start
        // a refresh on the rush-buy list.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 50, 60, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 50, 200, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 50, 200, 0));
        // The list is refreshing right after the release and has 3 goods again once done, so a
        // refresh replaces the goods instead of adding to them.
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, adapter(tabList).getGoodsCount());

        // The same TabEntity is changed after the first fragment was made; the new fragment, built
        // for Tomorrow, must show the empty layout.
        tab.setTitle("Tomorrow");
        RecyclerView emptyList = hosted(RushBuyGoodsListFragment.newInstance(tab));
        // The empty layout is looked up from the list's grandparent.
        waitFor(() -> shown(((View) emptyList.getParent().getParent()).findViewById(R.id.relative_empty_base)));
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoadsAgain() throws Exception {
        // With no server running, the first load must fail and show the reload panel.
        stopServer();
        RushBuyRoundBean round = new RushBuyRoundBean();
        round.setRound_show("10:00");
        IndexDdqListFragment fragment = IndexDdqListFragment.newInstance(round);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        waitFor(() -> shown(root.findViewById(R.id.linear_error_reload)));
        // The loading view is hidden while the error is shown.
        assertFalse(root.findViewById(R.id.linear_loading).isShown());

        // Runs the base setup again, which restarts the server on the default data.
        super.startServer();
        // Reload must load the round's 3 goods and hide the error panel.
        root.findViewById(R.id.btn_error_reload).performClick();
        RecyclerView list = listIn(root);
        waitFor(() -> list.getAdapter() != null && adapter(list).getGoodsCount() == 3);
        assertFalse(root.findViewById(R.id.linear_error_reload).isShown());
    }
}
