package app.pet.sound.ui;

import com.privezo.eltevo.activitys.PSBookServiceActivity;

import java.util.List;

import app.pet.sound.billing.BillingManager;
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
            g billingResult, List<k> purchases) {
        // Nothing happens unless the result's a field is 0.
        if (billingResult.a == 0) {
            for (k purchase : purchases) {
                if (purchase.a().equalsIgnoreCase("eltevo.199.99")) {
                    BillingManager billingHelper = activity.billing;
                    // The listener is attached before launching so the purchase result reaches the
                    // activity.
                    billingHelper.purchaseListener = activity.purchaseListener;
                    //购买商品
                    billingHelper.launchPurchase(activity, purchase);
                }
            }
        }
    }
}
