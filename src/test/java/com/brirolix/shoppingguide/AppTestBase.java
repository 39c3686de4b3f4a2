/*
 * Gives each Robolectric test a stub shop server, started before the test and stopped after it, on
 * the port the app's api_base_url points to, plus helpers the tests share. waitFor and settle pump
 * the main looper so queued work and arriving answers run, and launchIndex waits for the first
 * list's adapter. dataTitles and shownTitles let a test check that every title on screen comes
 * from the expected list and key in the data file.
 */
package com.brirolix.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brirolix.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app784721.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shop.ShopServer;

/**
 * Runs each test against the stub shop server on the port of the api_base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // The field is static, so it is reset before each test and one test's value cannot carry
        // into the next.
        IndexActivity.pushPending = false;
        startServer(new File("stubs/shop/shop-data.json"));
    }

    protected void startServer(File data) throws Exception {
        // Taking the port from api_base_url makes the app's requests reach this server.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        server = ShopServer.start(port, data);
    }

    @After
    public void stopServer() {
        // The null check lets stopServer run twice, as when a test stops the server itself and the
        // after-step runs again.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Restarts the server on a copy of the data file with one entry replaced (or removed, for null).
     */
    protected void restartServerWith(String name, Object value) throws Exception {
        stopServer();
        // Always starts from the original file, so successive calls each replace one entry instead
        // of stacking changes.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/shop/shop-data.json").toPath()), "UTF-8"));
        if (value == null) {
            data.remove(name);
        } else {
            data.put(name, value);
        }
        // A temp file leaves the shared data file untouched; the temp file is deleted when the JVM
        // exits.
        File file = File.createTempFile("shop-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        startServer(file);
    }

    /**
     * Lets answers in flight arrive: runs the main looper for half a second.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // 500 rounds with a 20 ms sleep give roughly ten seconds, plus the time spent running
        // tasks.
        for (int i = 0; i < 500; i++) {
            // Runs the tasks queued on the main looper before the condition is checked, so
            // callbacks posted by the app get a chance to run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /**
     * IndexActivity once the Today pages are there.
     */
    public static IndexActivity launchIndex() {
        // setup() takes the activity through create, start and resume.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.swipe_target) != null
                && ((RecyclerView) activity.findViewById(R.id.swipe_target)).getAdapter() != null);
        return activity;
    }

    /**
     * The data file's titles of a goods list.
     */
    public static List<String> dataTitles(String list, String key) {
        List<String> titles = new ArrayList<>();
        try {
            JSONArray goods = new JSONObject(new String(Files.readAllBytes(new File("stubs/shop/shop-data.json").toPath()),
                    "UTF-8")).getJSONArray("goods");
            for (int i = 0; i < goods.length(); i++) {
                JSONObject row = goods.getJSONObject(i);
                // A row missing list, key or title makes getString throw, which fails the test
                // through the AssertionError below.
                if (row.getString("list").equals(list) && row.getString("key").equals(key)) {
                    titles.add(row.getString("title"));
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return titles;
    }

    /**
     * The titles of the goods rows laid out in the list.
     */
    public static List<String> shownTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a title view, such as headers, are skipped.
            TextView title = list.getChildAt(i).findViewById(R.id.tv_goods_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        // Failing on no rows keeps a later containsAll check from passing on an empty list.
        if (titles.isEmpty()) {
            throw new AssertionError("no goods rows shown");
        }
        return titles;
    }

    public static boolean shown(View view) {
        return view != null && view.isShown();
    }

    /**
     * The texts of the shown text views under root, in layout order.
     */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        // Empty texts are skipped; children are visited depth-first, which gives layout order.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().length() > 0) {
            out.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
