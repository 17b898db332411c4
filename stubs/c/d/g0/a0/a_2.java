// Stand-in for the Facebook app-events library (no registry here serves it): own code written from
// this app's calls; settings are kept in memory and events go to the log only.
package c.d.g0.a0;

import android.app.Application;
import android.util.Log;

/** Activity-lifecycle tracking. */
public class a_2 {
    /** Starts no tracking when given no application. */
    public static void c(Application application, String appId) {
        if (application == null) return;
        Log.i("AppEvents", "tracking activities of " + appId);
    }
}
