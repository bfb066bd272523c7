/*
 * Starts whatever activity the manifest marks as the launcher without naming it, by loading the
 * class named in the launch intent. Robolectric then drives that activity through its full setup.
 * The title and the text of every TextView in the view tree are printed in depth-first order.
 * Last, the laid-out decor view is drawn into a bitmap, which is saved as a PNG.
 */
package com.zennozo.haiti.calendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, not a test: `mvn -q test -Dtest=AppStart` opens the launcher's screen under
 * Robolectric, prints its title and texts, and writes a picture of it to target/quote-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zennozo.haiti.calendar");
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the window is measured
        // and laid out before its size is read below.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        View window = activity.getWindow().getDecorView();
        System.out.println("Title: " + activity.getTitle());
        print(window);

        // Sized from the decor view's laid-out bounds; createBitmap throws
        // IllegalArgumentException if either size is zero.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/quote-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    /**
     * A TextView is printed and not descended into; only ViewGroups are walked. Buttons are
     * TextViews, so their labels are printed too.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
