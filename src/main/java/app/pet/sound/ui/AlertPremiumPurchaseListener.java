/*
 * Click listener that starts a purchase. Each click queries details for "eltevo.199.99" through
 * the activity's billing and hands the result to a new AlertPremiumBillingListener, which launches
 * the purchase on a match.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSAlertPremiumActivity;

public class AlertPremiumPurchaseListener implements View.OnClickListener {
    public final PSAlertPremiumActivity activity;

    @Override
    public void onClick(View v) {
        activity.billing.querySkuDetails("eltevo.199.99", new AlertPremiumBillingListener(activity));
    }

    public AlertPremiumPurchaseListener(PSAlertPremiumActivity activity) {
        this.activity = activity;
    }
}
