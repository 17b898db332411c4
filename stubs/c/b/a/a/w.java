// Stand-in for the Play billing library (no registry here serves it): own code written from this
// app's calls, with an in-memory store that starts empty and unpaid; nothing is sent anywhere.
package c.b.a.a;

/** The results the client answers with. */
public final class w {
    public static final g l = new g(0, "connection is valid");
    public static final g d = new g(5, "already connecting");
    public static final g m = new g(-1, "already closed");
    public static final g c_4 = new g(3, "billing unavailable");
    public static final g cancelled = new g(1, "user cancelled");
    public static final g disconnected = new g(-1, "service disconnected");
}
