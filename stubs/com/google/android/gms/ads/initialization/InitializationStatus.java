// Stand-in for the mobile ads library (no registry here serves it): own code written from this
// app's calls; a load succeeds with a blank ad and showing it opens and closes it at once.
package com.google.android.gms.ads.initialization;

/** The status handed over when initialization completes. */
public class InitializationStatus {
}
