/*
 * Handles the reply to PurchaseClickListener's query: when the result's field a is 0, each listed
 * entry whose a() equals eltevo.199.99, ignoring case, is launched for purchase.
 */
package app.pet.sound.ui;

import com.privezo.eltevo.activitys.PSBookServiceActivity;

import java.util.List;

import c.b.a.a.g;
import c.b.a.a.k;
import c.b.a.a.l;

public class PurchaseQueryListener implements l {
    public final PSBookServiceActivity activity;

    public PurchaseQueryListener(PSBookServiceActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(
            g billingResult, List<k> skuDetailsList) {
        if (billingResult.a == 0) {
            for (k skuDetails : skuDetailsList) {
                if (skuDetails.a().equalsIgnoreCase("eltevo.199.99")) {
                    // Set before launchPurchase so the purchase outcome is delivered to the
                    // activity's own listener.
                    activity.billing.purchaseListener = activity.purchaseListener;
                    //购买商品
                    activity.billing.launchPurchase(activity, skuDetails);
                }
            }
        }
    }
}
