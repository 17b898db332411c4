/*
 * Both the click handler and the SKU details listener of the subscribe alert's start button. A
 * click asks the shared billing manager for the subscription's details and names this same object
 * as the receiver of the answer. When a comes back 0, each matching entry launches a purchase
 * whose outcome goes to the activity's listener.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSAlertSubscribeActivity;

import java.util.List;

/**
 * The subscribe alert's start button: looks the subscription up and, when its details come back
 * with result 0, launches its purchase with the activity's purchaseListener attached.
 */
public class SubscribeStartListener implements View.OnClickListener, c.b.a.a.l {
    public final PSAlertSubscribeActivity activity;

    @Override
    public void onClick(View v) {
        // The answer arrives later in a on this object, not here.
        activity.billing.querySkuDetails("eltevo.199.99", this);
    }

    @Override
    public void a(c.b.a.a.g billingResult, List<c.b.a.a.k> list) {
        if(billingResult.a == 0){
            for(c.b.a.a.k skuDetails : list){
                // Matched ignoring case; a list with no matching entry starts nothing.
                if(skuDetails.a().equalsIgnoreCase("eltevo.199.99")){
                    // Set before each launch, since BillingManager keeps a single purchaseListener
                    // that is read when the update arrives.
                    activity.billing.purchaseListener = activity.purchaseListener;
                    activity.billing.launchPurchase(activity, skuDetails);
                }
            }
        }
    }

    public SubscribeStartListener(PSAlertSubscribeActivity activity) {
        this.activity = activity;
    }
}
