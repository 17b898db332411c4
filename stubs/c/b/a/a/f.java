// Stand-in for the Play billing library (no registry here serves it): own code written from this
// app's calls, with an in-memory store that starts empty and unpaid; nothing is sent anywhere.
package c.b.a.a;

/** Told when the client's setup finishes. */
public interface f {
    void a(g result);
}
