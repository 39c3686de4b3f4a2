package com.brirolix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brirolix.shoppingguide.ui.activity.IndexActivity;
import com.brirolix.shoppingguide.ui.widget.HackyViewPager;
import com.brirolix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app784721.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: Today with the hot-search word and a tab per page, the bottom tabs, the error path.
 */
public class IndexActivityTest extends AppTestBase {

    @Test
    public void startShowsTodayTabsFromTheApiAndSwitchesBottomTabs() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertEquals("Down jacket", ((TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString());
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals("New\nWomen\nMen\nHome\n", texts(tabs));

        activity.findViewById(R.id.tv_tab_nine).performClick();
        assertFalse(activity.findViewById(R.id.tv_title_today_hot_search_desc).isShown());
        assertTrue(texts(activity.findViewById(R.id.index_container)).startsWith("9.9\n19.9\n"));
        activity.findViewById(R.id.tv_tab_personal).performClick();
        assertTrue(shown(activity.findViewById(R.id.linear_personal_clear_cache)));
        activity.findViewById(R.id.tv_tab_today).performClick();
        assertTrue(shown(pager));
    }

    @Test
    public void serverDownShowsErrorAndReloadLoadsTheTabs() throws Exception {
        stopServer();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> shown(activity.findViewById(R.id.linear_error_reload)));
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(null, pager.getAdapter());

        super.startServer();
        activity.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertFalse(activity.findViewById(R.id.linear_error_reload).isShown());
    }
}
