// Stand-in for the Play billing library (no registry here serves it): own code written from this
// app's calls, with an in-memory store that starts empty and unpaid; nothing is sent anywhere.
package c.b.a.a;

/** A billing result: response code a (0 OK, 1 user cancelled, 3 unavailable, 5 developer error, -1 disconnected). */
public class g {
    public int a;
    public String b;

    public g(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
