/*
 * A static list that BaseActivity fills in onCreate and empties in onDestroy; the tests clear it
 * between runs.
 */
package app.pet.sound.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every activity that BaseActivity created and that is not destroyed yet.
 */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();
}
