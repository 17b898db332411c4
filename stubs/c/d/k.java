// Stand-in for the Facebook app-events library (no registry here serves it): own code written from
// this app's calls; settings are kept in memory and events go to the log only.
package c.d;

import android.content.Context;

/** The SDK's global state: i, whether it is initialized; k_3, its application context; c_4, the app id. */
public final class k {
    public static boolean i;
    public static Context k_3;
    public static String c_4;
}
