// Stand-in for the Play billing library (no registry here serves it): own code written from this
// app's calls, with an in-memory store that starts empty and unpaid; nothing is sent anywhere.
package c.b.a.a;

import java.util.List;

/** Told the outcome of a launched purchase. */
public interface j {
    void a(g result, List<i> purchases);
}
