// Stand-in for the Facebook app-events library (no registry here serves it): own code written from
// this app's calls; settings are kept in memory and events go to the log only.
package c.d.g0;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** The app-events logger. */
public class m {
    public static m h(Context context) {
        return new m();
    }

    /** Writes the event with its value and parameters to the log. */
    public void f(String event, double value, Bundle parameters) {
        Log.i("AppEvents", event + " " + value + " " + parameters);
    }
}
