package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSAlertPremiumActivity;

/**
 * clickCount grows on every click; from the fourth click on, each click shows the rewarded ad.
 */
public class AlertPremiumCountListener implements View.OnClickListener {
    public final PSAlertPremiumActivity activity;

    @Override
    public void onClick(View v) {
        activity.clickCount++;

        if(activity.clickCount > 3){
            activity.showRewardedAd();
        }
    }

    public AlertPremiumCountListener(PSAlertPremiumActivity activity) {
        this.activity = activity;
    }
}
