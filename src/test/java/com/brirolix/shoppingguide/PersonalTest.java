/*
 * Opens the Personal tab of IndexActivity and checks each of its rows. The cache size label is
 * compared against a walk of getCacheDir. The share row must send a chooser, and the version rows
 * are fed by the server's version response. The trade and personal rows must open fixed URLs, and
 * the header must stretch while the scroll view is pulled and return afterwards. The helpers
 * launch the activity, read a TextView's text, and fill the cache with zero-filled files of a
 * chosen size.
 */
package com.brirolix.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brirolix.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app784721.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The Personal tab: cache, share, version and update, the trade and personal pages, the header.
 */
public class PersonalTest extends AppTestBase {

    /**
     * Launches and switches to Personal in one step. Tests that must write cache files first call
     * launchIndex and click the tab themselves.
     */
    private static IndexActivity openPersonal() {
        IndexActivity activity = launchIndex();
        activity.findViewById(R.id.tv_tab_personal).performClick();
        return activity;
    }

    private static String text(IndexActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes size zero bytes, so the file's length equals size; an existing file of the same name
     * is overwritten.
     */
    private static void writeCacheFile(Context context, String name, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), name))) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void cacheSizeShowsAnewAndClearingEmptiesTheCache() throws Exception {
        IndexActivity activity = launchIndex();
        // The file is written before the tab opens, so the first size shown already includes it.
        writeCacheFile(activity, "a.bin", 3000);
        activity.findViewById(R.id.tv_tab_personal).performClick();
        // The expected label comes from Formatter applied to the measured directory size rather
        // than a literal. It therefore holds whatever else the cache already contains, under
        // whatever locale formatting applies.
        assertEquals(Formatter.formatFileSize(activity, sizeOf(activity.getCacheDir())), text(activity, R.id.tv_personal_cache_size));

        writeCacheFile(activity, "b.bin", 50000);
        // Leaving and re-entering the tab is what refreshes the label. After adding 50000 bytes,
        // the total is at least 3000 + 50000 = 53000.
        activity.findViewById(R.id.tv_tab_today).performClick();
        activity.findViewById(R.id.tv_tab_personal).performClick();
        assertEquals(Formatter.formatFileSize(activity, sizeOf(activity.getCacheDir())), text(activity, R.id.tv_personal_cache_size));
        assertTrue(sizeOf(activity.getCacheDir()) >= 53000);

        // sizeOf counts nested files, so a zero total means every file below the cache directory
        // is gone or empty. The label then shows the formatted zero size.
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        assertEquals(0, sizeOf(activity.getCacheDir()));
        assertEquals(Formatter.formatFileSize(activity, 0), text(activity, R.id.tv_personal_cache_size));
    }

    /**
     * Sums file lengths recursively; directory entries themselves add nothing. dir must be a
     * readable directory, because listFiles gives null otherwise and the loop throws
     * NullPointerException.
     */
    private static long sizeOf(File dir) {
        long size = 0;
        for (File file : dir.listFiles()) {
            size += file.isDirectory() ? sizeOf(file) : file.length();
        }
        return size;
    }

    @Test
    public void shareSendsTheShareTextThroughAChooser() {
        IndexActivity activity = openPersonal();
        activity.findViewById(R.id.linear_personal_share).performClick();
        // The share row must wrap an ACTION_SEND intent inside an ACTION_CHOOSER; the inner intent
        // is read back from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newerVersionIsShownOpenedAndDownloaded() {
        IndexActivity activity = openPersonal();
        // The remind text arrives only after the version request returns, so it is polled. The
        // server offers 1.1 while 1.0 is shown as current.
        waitFor(() -> text(activity, R.id.tv_personal_version_name_remind_old).equals("New version 1.1"));
        assertEquals("Current version 1.0", text(activity, R.id.tv_personal_version_name_pro));
        assertEquals("Tap to update", text(activity, R.id.tv_personal_version_name_notification_pro));

        activity.findViewById(R.id.linear_personal_update_old).performClick();
        // Only the path suffix of the opened URL is checked, because the server builds the host
        // and port from the request's Host header.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/download/shoppingguide-1.1.apk"));

        // The pro row instead shows a download status line and enqueues exactly one
        // DownloadManager request, counted through its shadow.
        activity.findViewById(R.id.linear_personal_update_pro).performClick();
        assertTrue(activity.findViewById(R.id.linear_download_status).isShown());
        assertEquals("Downloading 1.1…", text(activity, R.id.tv_personal_app_update_download_status));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void noNewerVersionSaysSoOnBothUpdateRows() throws Exception {
        // The replaced version entry makes the server offer 1.0, the same version shown as current
        // in the previous test.
        restartServerWith("version", new JSONObject().put("version_code", 1).put("version_name", "1.0")
                .put("download_url", "/download/shoppingguide-1.0.apk"));
        IndexActivity activity = openPersonal();
        // Nothing is expected to change, so there is no condition to poll for; settle runs before
        // checking that the remind label stays empty.
        settle();
        assertEquals("", text(activity, R.id.tv_personal_version_name_remind_old));
        activity.findViewById(R.id.linear_personal_update_old).performClick();
        // A null next activity shows that no download page opened; the toast is the only feedback.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Already the latest version", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.linear_personal_update_pro).performClick();
        // The pro row likewise starts no download, so the status line stays hidden.
        assertFalse(activity.findViewById(R.id.linear_download_status).isShown());
    }

    @Test
    public void tradeAndPersonalRowsOpenTheirPages() {
        IndexActivity activity = openPersonal();
        // Each pair is a row id and the string resource holding the URL that row should open as
        // ACTION_VIEW data.
        int[][] rows = {{R.id.linear_to_mycar, R.string.url_trade_cart}, {R.id.linear_to_myorder, R.string.url_trade_orders},
                {R.id.linear_to_logistics, R.string.url_trade_logistics}, {R.id.linear_to_after_sale, R.string.url_trade_after_sale},
                {R.id.linear_personal_foot, R.string.url_personal_footprints},
                {R.id.linear_personal_suggestion, R.string.url_personal_suggestions},
                {R.id.linear_personal_service, R.string.url_personal_service},
                {R.id.linear_personal_about_us, R.string.url_personal_about}};
        // getNextStartedActivity removes the intent it returns, so each iteration sees only the
        // page started by its own click.
        for (int[] row : rows) {
            activity.findViewById(row[0]).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(activity.getString(row[1]), page.getDataString());
        }
    }

    @Test
    public void headerTakesItsSizeAndGrowsWhilePulledDown() {
        IndexActivity activity = openPersonal();
        View header = activity.findViewById(R.id.image_personal_top_logo);
        View scroll = activity.findViewById(R.id.zoom_scroll_view_personal);
        settle();
        // The resting height is 150dp converted to pixels with rounding; at density 2.0 that is
        // (int) (300 + 0.5) = 300.
        int rest = (int) (150 * activity.getResources().getDisplayMetrics().density + 0.5);
        assertEquals(rest, header.getHeight());
        long now = SystemClock.uptimeMillis();
        // A down at y 50, then moves to 100 and 250, makes a 200-pixel downward pull. While the
        // finger stays down, that pull must push the header's layout height above rest.
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 50, 250, 0));
        assertTrue(header.getLayoutParams().height > rest);
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 50, 250, 0));
        // After the up the header returns over time, so the exact resting height is polled rather
        // than checked at once.
        waitFor(() -> header.getLayoutParams().height == rest);
    }
}
