/*
 * Drives IndexActivity through Robolectric against the local API server. It checks that the Today
 * pager fills to four category pages with their tab titles and hot-search word, and that the
 * bottom tabs swap the content. It checks that a stopped server shows the reload panel until a
 * reload succeeds, and that each page reports its start and end to the analytics classes, read
 * back from ShadowLog. Last, it checks that back on the 9.9 tab finishes the activity. Loading is
 * asynchronous, so data from the server is polled with waitFor before any assertion.
 */
package com.brirolix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.brirolix.shoppingguide.ui.activity.IndexActivity;
import com.brirolix.shoppingguide.ui.widget.HackyViewPager;
import com.brirolix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app784721.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Today with the hot-search word and a tab per page, the bottom tabs, the error path.
 */
public class IndexActivityTest extends AppTestBase {

    @Test
    public void startShowsTodayTabsFromTheApiAndSwitchesBottomTabs() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        // Four pages matches the four tab titles asserted below; the adapter stays null until the
        // category response arrives.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertEquals("Down jacket", ((TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString());
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        // The expected string lists one tab title per line, in pager order.
        assertEquals("New\nWomen\nMen\nHome\n", texts(tabs));

        activity.findViewById(R.id.tv_tab_nine).performClick();
        // After switching to 9.9, the Today title row is hidden and the container's texts begin
        // with the 9.9 and 19.9 labels.
        assertFalse(activity.findViewById(R.id.tv_title_today_hot_search_desc).isShown());
        assertTrue(texts(activity.findViewById(R.id.index_container)).startsWith("9.9\n19.9\n"));
        activity.findViewById(R.id.tv_tab_personal).performClick();
        assertTrue(shown(activity.findViewById(R.id.linear_personal_clear_cache)));
        activity.findViewById(R.id.tv_tab_today).performClick();
        assertTrue(shown(pager));
    }

    @Test
    public void serverDownShowsErrorAndReloadLoadsTheTabs() throws Exception {
        // Stopping the server before launch makes the first load fail, so the pager must keep a
        // null adapter while the error panel shows.
        stopServer();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> shown(activity.findViewById(R.id.linear_error_reload)));
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(null, pager.getAdapter());

        // Restarting the server before the reload click lets the same activity recover without
        // being recreated.
        super.startServer();
        activity.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertFalse(activity.findViewById(R.id.linear_error_reload).isShown());
    }

    /**
     * The message must match exactly, so a page name has to be logged in full, for example
     * onPageStart: 首页.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void pagesReportTheirStartAndEndAsTheyShowAndHide() {
        IndexActivity activity = launchIndex();
        assertTrue(logged("StatService", "onPageStart: 首页"));
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 4);
        // Moving to page 1 must end the first page's report under StatService and start the
        // category page with cid=1 under StatAgent.
        pager.setCurrentItem(1);
        assertTrue(logged("StatService", "onPageEnd: 首页"));
        assertTrue(logged("StatAgent", "onPageStart: IndexTodayCategoryFragment_cid=1"));

        // Leaving Today for 9.9 ends the category page. The 9.9 page start is polled because it
        // may be logged after the click returns.
        activity.findViewById(R.id.tv_tab_nine).performClick();
        assertTrue(logged("StatService", "onPageEnd: f_index_category_1"));
        waitFor(() -> logged("StatService", "onPageStart: f_nine_9.9"));
        activity.findViewById(R.id.tv_tab_personal).performClick();
        assertTrue(logged("StatService", "onPageEnd: f_nine_9.9"));
        assertTrue(logged("StatService", "onPageStart: 我的页面"));
        activity.findViewById(R.id.tv_tab_today).performClick();
        assertTrue(logged("StatService", "onPageEnd: 我的页面"));
    }

    @Test
    public void backOnTheNineNineTabLeavesTheApp() {
        IndexActivity activity = launchIndex();
        activity.findViewById(R.id.tv_tab_nine).performClick();
        // A full down and up pair is dispatched, as a real key press would deliver it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
