/*
 * Rewarded-ad load callback for PSAlertPremiumActivity. A failed load logs the error code and then
 * always calls finishAfterAd. A successful load shows the ad only when the activity's
 * rewardPending flag is set.
 */
package app.pet.sound.ui;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.privezo.eltevo.activitys.PSAlertPremiumActivity;

public class AlertPremiumAdCallback extends RewardedAdLoadCallback {
    public final PSAlertPremiumActivity activity;

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        Log.i("PSAlertPremiumActivity", "onRewardedAdFailedToLoad");

        // Codes 0 to 3 each get a second, named log line. Any other code logs only the first line
        // and still reaches finishAfterAd below.
        if (0 == errorCode) {
            Log.i("PSAlertPremiumActivity", "onRewardedAdFailedToLoad===" + "ERROR_CODE_INTERNAL_ERROR");
        } else if (1 == errorCode) {
            Log.i("PSAlertPremiumActivity", "onRewardedAdFailedToLoad===" + "ERROR_CODE_INVALID_REQUEST");
        } else if (2 == errorCode) {
            Log.i("PSAlertPremiumActivity", "onRewardedAdFailedToLoad===" + "ERROR_CODE_NETWORK_ERROR");
        } else if (3 == errorCode) {
            Log.i("PSAlertPremiumActivity", "onRewardedAdFailedToLoad===" + "ERROR_CODE_NO_FILL");
        }

        PSAlertPremiumActivity.finishAfterAd(this.activity);
    }

    @Override
    public void onRewardedAdLoaded() {
        Log.i("PSAlertPremiumActivity", "onRewardedAdLoaded");

        // With rewardPending false, the loaded ad is not shown from here.
        if(activity.rewardPending){
            activity.showRewardedAd();
        }
    }

    public AlertPremiumAdCallback(PSAlertPremiumActivity activity) {
        this.activity = activity;
    }
}
