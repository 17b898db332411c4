/*
 * Completion callback for Mobile Ads SDK initialization, constructed with a
 * PSAlertPremiumActivity. Its completion handler has an empty body, so initialization finishing
 * changes no state here.
 */
package app.pet.sound.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.privezo.eltevo.activitys.PSAlertPremiumActivity;

public class AlertPremiumInitListener implements OnInitializationCompleteListener {
    public final PSAlertPremiumActivity activity;

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }

    public AlertPremiumInitListener(PSAlertPremiumActivity activity) {
        this.activity = activity;
    }
}
