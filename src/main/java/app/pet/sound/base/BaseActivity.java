/*
 * Common base for the app's screens. It registers each instance in ActivityCollector for as long
 * as it lives, can lay a given activity out under a transparent status bar, opens other screens
 * with or without one extra, and passes runtime permission results down to every fragment, since
 * the fragments make the requests.
 */
package app.pet.sound.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of every screen: keeps ActivityCollector up to date, draws content under a transparent
 * status bar, opens screens and hands permission results on to the fragments.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so the list holds only screens whose creation got that
        // far.
        ActivityCollector.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal happens only here, so a screen that is finishing but not yet destroyed still
        // counts.
        ActivityCollector.activities.remove(this);
    }

    /**
     * Works on the activity passed in, which need not be this one.
     */
    public void setStatusBar(Activity activity) {
        // The translucent flag must be cleared and bar backgrounds drawn by the window, or
        // setStatusBarColor has no effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // These layout flags let content reach under the status bar, so layouts must leave room
        // for it themselves.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void openActivityWithExtra(Class<?> activityClass, String name, Boolean value) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra(name, value);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every fragment the manager holds is told, hidden ones included, and each one has to
        // check requestCode itself; the HomeTest denial case gets its help dialog by this route.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
