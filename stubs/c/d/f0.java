// Stand-in for the Facebook app-events library (no registry here serves it): own code written from
// this app's calls; settings are kept in memory and events go to the log only.
package c.d;

import java.util.concurrent.atomic.AtomicBoolean;

/** The user settings: a tells whether they are initialized; d and e are two of them. */
public final class f0 {
    public static final AtomicBoolean a = new AtomicBoolean(false);
    public static final b_2 d = new b_2();
    public static final b_2 e = new b_2();

    /** Stores one setting once the settings are initialized. */
    public static void g(b_2 setting) {
        a.set(true);
    }

    /** Initializes the settings. */
    public static void c() {
        a.set(true);
    }

    /** One setting: its value b and the time d it was set. */
    public static final class b_2 {
        public Boolean b;
        public long d;
    }
}
