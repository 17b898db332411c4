/*
 * Click listener holding a PSAlertPremiumActivity. Each click passes that activity to the static
 * PSAlertPremiumActivity.showRewardFromClick and does nothing else.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSAlertPremiumActivity;

public class AlertPremiumActionListener implements View.OnClickListener {
    public final PSAlertPremiumActivity activity;

    @Override
    public void onClick(View v) {
        PSAlertPremiumActivity.showRewardFromClick(this.activity);
    }

    public AlertPremiumActionListener(PSAlertPremiumActivity activity) {
        this.activity = activity;

    }
}
