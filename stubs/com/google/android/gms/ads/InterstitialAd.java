// Stand-in for the mobile ads library (no registry here serves it): own code written from this
// app's calls; a load succeeds with a blank ad and showing it opens and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad. */
public class InterstitialAd {
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** The stand-in serves the same blank ad to every unit. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads a blank ad and reports it on the main looper. */
    public void loadAd(AdRequest request) {
        // onAdFailedToLoad never runs here; the library calls it when a load fails, e.g. no ad to
        // serve.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Opens the ad and closes it at once. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        listener.onAdClosed();
    }
}
