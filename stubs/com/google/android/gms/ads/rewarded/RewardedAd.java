// Stand-in for the mobile ads library (no registry here serves it): own code written from this
// app's calls; a load succeeds with a blank ad and showing it opens and closes it at once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** A rewarded video ad. */
public class RewardedAd {
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    /** Loads a blank ad and reports it on the main looper. */
    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Opens the ad and closes it at once; no reward is earned. */
    public void show(Activity activity, RewardedAdCallback callback) {
        // Both callbacks run before show returns here; the library calls them later, as the ad
        // activity opens and closes.
        loaded = false;
        callback.onRewardedAdOpened();
        callback.onRewardedAdClosed();
    }
}
