/*
 * Resolves the app's launcher activity from the package manager and starts it with the launch
 * intent, as the system launcher would. It waits until the first pager list has more than two
 * children, then prints every text on screen and renders the decor view into a PNG. NATIVE
 * graphics mode lets Canvas drawing produce real pixels.
 */
package com.brirolix.shoppingguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brirolix.shoppingguide.ui.widget.HackyViewPager;
import com.dataoke.shoppingguide.app784721.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README), not a test: launches the app as the launcher would, against the stub
 * server, prints the screen's texts and writes target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the launch intent's component, so the unchecked cast assumes
        // it names an Activity subclass.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        // The first swipe_target under the pager is used. Requiring more than two children means
        // rows have been laid out, not merely that the list exists.
        waitFor(() -> pager.getAdapter() != null && pager.findViewById(R.id.swipe_target) != null
                && ((RecyclerView) pager.findViewById(R.id.swipe_target)).getChildCount() > 2);
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName() + " shows:\n" + texts(screen));
        // The bitmap takes the decor view's laid-out width and height, so it matches the
        // configured screen size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start-screen.png");
    }
}
