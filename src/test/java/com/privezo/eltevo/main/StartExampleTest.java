/*
 * Unlike the other tests it needs no shared test base: the launch intent comes from the package
 * manager, and each screen is built from the class its intent's component names. The screen
 * started after the wait must be the guide, which holds for a first start with no stored guide
 * flag and no billing service.
 */
package com.privezo.eltevo.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does: the application named in the manifest is created, the launcher
 * activity found through its MAIN/LAUNCHER entry is launched, the splash's 3 s pass, and the screen
 * the app reached is printed with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExampleTest {

    @Test
    public void startTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher entry, and
        // launch would then throw a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Activity screen = launch(shadowOf(app).getNextStartedActivity());
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        assertEquals("PSBookGuideActivity", screen.getClass().getSimpleName());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void printTexts(View view) {
        // isShown also needs every ancestor visible, so texts in hidden containers are skipped, as
        // are empty ones.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
