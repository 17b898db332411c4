// Stand-in for the Play billing library (no registry here serves it): own code written from this
// app's calls, with an in-memory store that starts empty and unpaid; nothing is sent anywhere.
package c.b.a.a;

import android.content.Context;

/** Holds the context and the purchases-updated receiver with its listener. */
public class y {
    public final Context a;
    public final z b;
    public final j listener;

    public y(Context context, j listener) {
        this.a = context;
        this.listener = listener;
        this.b = new z(this);
    }
}
