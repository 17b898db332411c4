// Stand-in for the mobile ads library (no registry here serves it): own code written from this
// app's calls; a load succeeds with a blank ad and showing it opens and closes it at once.
package com.google.android.gms.ads.rewarded;

/** Told what happens while a rewarded ad is shown. */
public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
