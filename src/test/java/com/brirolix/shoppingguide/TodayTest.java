/*
 * Covers the Today page of IndexActivity. It tests the category pop grid that jumps the pager and
 * closes by its close area or by back, and the search bar's view intent with its StatAgent event.
 * It also tests the draggable float ad taken from the index response, and the push extra that
 * selects a category page whether it arrives at launch or later through newIntent. Last, it checks
 * the chrome client of the effects web view. Two helpers wait for the four-page pager and send a
 * full back key press.
 */
package com.brirolix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.brirolix.shoppingguide.ui.activity.IndexActivity;
import com.brirolix.shoppingguide.ui.widget.HackyViewPager;
import com.dataoke.shoppingguide.app784721.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The Today tab: category pop, search bar, float ad, push to a category, web effects client.
 */
public class TodayTest extends AppTestBase {

    /**
     * Returns the pager only after its adapter holds all four category pages, so callers can
     * select pages by index.
     */
    private static HackyViewPager pager(IndexActivity activity) {
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        return pager;
    }

    /**
     * Reports whether the down event was handled; the up is still sent so the activity sees a
     * complete press.
     */
    private static boolean pressBack(IndexActivity activity) {
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return handled;
    }

    @Test
    public void popGridPicksAPageAndClosesByCloseAreaOrBack() {
        IndexActivity activity = launchIndex();
        HackyViewPager pager = pager(activity);
        View pop = activity.findViewById(R.id.layout_today_pop);
        View deploy = activity.findViewById(R.id.linear_today_deploy);
        deploy.performClick();
        assertTrue(pop.isShown());
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        waitFor(() -> texts(grid).equals("New\nWomen\nMen\nHome\n"));
        // Clicking grid position 2 must move the pager to page 2 and close the pop; the close can
        // follow the click, so it is polled.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        waitFor(() -> !pop.isShown());
        assertEquals(2, pager.getCurrentItem());

        deploy.performClick();
        activity.findViewById(R.id.view_pop_close).performClick();
        waitFor(() -> !pop.isShown());

        // The first back only closes the open pop and keeps the activity; a second back with
        // nothing open finishes it.
        deploy.performClick();
        pressBack(activity);
        waitFor(() -> !pop.isShown());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchBarOpensTheSearchPageAndReportsIt() {
        IndexActivity activity = launchIndex();
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals(activity.getString(R.string.url_search), search.getDataString());
        // The search click is also reported as a StatAgent event whose log line contains the event
        // id.
        assertTrue(ShadowLog.getLogsForTag("StatAgent").stream()
                .anyMatch(log -> log.msg.contains("linear_click_index_to_search")));
    }

    @Test
    public void floatAdShowsDragsOpensItsLinkAndCloses() {
        IndexActivity activity = launchIndex();
        View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        waitFor(() -> ad.isShown());
        float x = ad.getX();
        long now = SystemClock.uptimeMillis();
        // A leftward drag from x 40 to 20 to 10 in the view's own coordinates, a 30-pixel pull
        // that must leave the view left of where it started.
        ad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 40, 0));
        ad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 20, 50, 0));
        ad.dispatchTouchEvent(MotionEvent.obtain(now, now + 15, MotionEvent.ACTION_MOVE, 10, 60, 0));
        ad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, 60, 0));
        assertTrue(ad.getX() < x);

        // The image opens the ad link from the index response, whose path ends in /page/ad.
        activity.findViewById(R.id.image_float_index_ad).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertTrue(link.getDataString().endsWith("/page/ad"));
        // Closing hides the float view at once, with no wait.
        activity.findViewById(R.id.linear_float_close).performClick();
        assertFalse(ad.isShown());
    }

    @Test
    public void noFloatAdInTheApiKeepsItHidden() throws Exception {
        // With float_ad removed, the server sends JSON null for it, so the view must stay hidden.
        // pager and settle let loading finish before the check.
        restartServerWith("float_ad", null);
        IndexActivity activity = launchIndex();
        pager(activity);
        settle();
        assertFalse(activity.findViewById(R.id.drag_float_view_index_ad).isShown());
    }

    @Test
    public void pushedCategorySelectsItsPageBeforeOrAfterLoading() {
        // The push cid is a String extra. At launch the pager is still empty, so page 2 can only
        // be selected once the categories load.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra(IndexActivity.EXTRA_PUSH_CID, "2");
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, push).setup();
        HackyViewPager pager = pager(controller.get());
        waitFor(() -> pager.getCurrentItem() == 2);

        // A later cid through newIntent selects its page directly; pushPending being false after
        // page 3 means no selection is left waiting.
        controller.newIntent(new Intent(push).putExtra(IndexActivity.EXTRA_PUSH_CID, "3"));
        waitFor(() -> pager.getCurrentItem() == 3);
        assertFalse(IndexActivity.pushPending);

        // A cid with no matching category, such as 42, falls back to page 0.
        controller.newIntent(new Intent(push).putExtra(IndexActivity.EXTRA_PUSH_CID, "42"));
        waitFor(() -> pager.getCurrentItem() == 0);
    }

    @Test
    public void effectsWebViewHasTheTodayChromeClient() {
        IndexActivity activity = launchIndex();
        WebView effects = activity.findViewById(R.id.web_wg_index_effects);
        // Only the client's simple class name is compared, read through the WebView shadow.
        assertEquals("TodayWebChromeClient", shadowOf(effects).getWebChromeClient().getClass().getSimpleName());
        assertEquals("Down jacket", ((TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString());
    }
}
