/*
 * Receives a product-details query result for PSAlertPremiumActivity. Only when the result's field
 * a is 0 does it scan the list, launching a purchase through the activity's billing for each entry
 * whose a() string equals "eltevo.199.99", ignoring case.
 */
package app.pet.sound.ui;

import com.privezo.eltevo.activitys.PSAlertPremiumActivity;

import java.util.List;

public class AlertPremiumBillingListener implements c.b.a.a.l {
    public final PSAlertPremiumActivity activity;

    @Override
    public void a(c.b.a.a.g billingResult, List<c.b.a.a.k> list) {
        if(billingResult.a == 0){
            for(c.b.a.a.k skuDetails : list){
                String productId = skuDetails.a();

                if(productId.equalsIgnoreCase("eltevo.199.99")){
                    // Assigned first, so billing already holds the activity's purchaseListener
                    // when launchPurchase runs.
                    activity.billing.purchaseListener = activity.purchaseListener;
                    activity.billing.launchPurchase(activity, skuDetails);
                }
            }
        }
    }

    public AlertPremiumBillingListener(PSAlertPremiumActivity activity) {
        this.activity = activity;
    }
}
