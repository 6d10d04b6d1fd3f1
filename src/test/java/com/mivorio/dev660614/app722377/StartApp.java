/*
 * The launcher activity is found through the package manager and built through setup. The main
 * looper is then polled until each adapter item has a thumbnail drawable or ten seconds pass.
 * Afterwards the title and thumbnail count are printed, and the decor view is rendered into a
 * bitmap and written out as a PNG.
 */
package com.mivorio.dev660614.app722377;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: Robolectric, as the host, launches the activity that the manifest names as the
 * launcher, lets the grid load, prints what the screen shows and saves a picture of it as
 * target/screen.png. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Limiting the intent to this package keeps other installed launchers out of the result.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if no activity in the package declares the launcher category.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> launcherClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup takes the activity through create to resume and makes it visible, so its views
        // exist when they are looked up.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();

        RecyclerView grid = activity.findViewById(R.id.recycler);
        int shown = 0;
        // Each pass runs what the loader posted to the main looper and then recounts.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            // The count restarts on each pass, so only thumbnails visible at the moment of the
            // check are counted.
            shown = 0;
            for (int i = 0; i < grid.getChildCount(); i++)
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() != null)
                    shown++;
            // Only attached child views are counted, so a grid with more items than fit on screen
            // waits out the full ten seconds.
            if (shown == grid.getAdapter().getItemCount())
                break;
        }
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Thumbnails shown: " + shown + " of " + grid.getAdapter().getItemCount());

        View screen = activity.getWindow().getDecorView();
        // The decor view's size comes from the layout done during setup, and a zero width or
        // height would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target directory must already
        // exist for FileOutputStream to open the file.
        File file = new File("target", "screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + file.getAbsolutePath());
    }
}
