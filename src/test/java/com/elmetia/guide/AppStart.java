/*
 * Asks the package manager for the launch intent of the app's package and runs that activity
 * through setup under Robolectric. It then prints a title line and walks the window's view tree
 * depth-first, printing the text of each visible TextView.
 */
package com.elmetia.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would (FlowApp from the manifest, then its launcher activity) and
 * prints the texts that the home screen shows. The README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elmetia.guide");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Starting the activity can install a default uncaught-exception handler, which for
        // MainActivity calls System.exit, so it is cleared to keep the JVM running.
        Thread.setDefaultUncaughtExceptionHandler(null);
        System.out.println("== " + home.getTitle() + " (" + launcher.getSimpleName() + ")");
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view with no visible area on screen is skipped along with all of its children.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Buttons extend TextView, so their labels are printed here too.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
