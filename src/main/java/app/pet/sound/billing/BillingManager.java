/*
 * Wraps the billingClient for the screens. It registers itself as the client's purchase listener,
 * so every purchase update comes back to a. Only a purchase matching the SKU details passed to the
 * latest launchPurchase is tracked and marked SUCCESS, and only then is the screen's
 * purchaseListener called. A screen has to set purchaseListener before launching, because the
 * listener is read only when the update arrives.
 */
package app.pet.sound.billing;

import android.app.Activity;

import c.b.a.a.d_2;
import c.b.a.a.g;
import c.b.a.a.i;
import c.b.a.a.j;
import c.b.a.a.k;
import c.b.a.a.l;

import app.eltevo.core.PurchaseTracker;

import com.privezo.eltevo.main.PSApplication;

import java.util.Collections;
import java.util.List;

/**
 * The app's one billing client: owned purchases, SKU details and the purchase flow. A completed
 * purchase of the launched SKU is tracked and stored as SUBSCRIBE_STATE "SUCCESS" before the
 * screen's purchaseListener hears of it.
 */
public class BillingManager implements j {
    /**
     * The constructor never assigns this; whoever builds the manager stores it here.
     */
    public static BillingManager instance;

    public final String publicKey;
    public d_2 billingClient;
    public PurchaseUpdateListener purchaseListener;
    public k skuDetails;

    public BillingManager(Activity activity, String publicKey) {
        this.publicKey = publicKey;
        // The client gets the application context, so it holds no screen, and it reports updates
        // to this object.
        this.billingClient = new d_2(activity.getApplicationContext(), this);
    }

    public boolean isSubscribed(String sku) {
        // True as soon as any owned purchase's b() equals sku exactly; an empty list gives false.
        for (i purchase : billingClient.queryPurchases()) {
            if (purchase.b().equals(sku)) {
                return true;
            }
        }
        return false;
    }

    public void querySkuDetails(String sku, l listener) {
        billingClient.querySkuDetails(Collections.singletonList(sku), listener);
    }

    public void launchPurchase(Activity activity, k skuDetails) {
        // Stored first so that a can tell which purchase in the update belongs to this launch.
        this.skuDetails = skuDetails;
        billingClient.launchBillingFlow(activity, skuDetails);
    }

    @Override
    public void a(g result, List<i> purchases) {
        // Nothing is tracked when a is not 0 or the list is null.
        if (result.a == 0 && purchases != null) {
            for (i purchase : purchases) {
                // With no earlier launchPurchase, skuDetails is null and no purchase is tracked.
                if (skuDetails != null && purchase.b().equals(skuDetails.a())) {
                    // Tracking runs before the state is stored, so both are done before the
                    // listener hears of the purchase.
                    new PurchaseTracker(purchase, skuDetails).run();
                    PSApplication.instance.setSubscribeState("SUCCESS");
                }
            }
        }
        // The listener is called for every update, failures and null lists included, and gets the
        // result's a as its response code.
        if (purchaseListener != null) {
            purchaseListener.onPurchasesUpdated(result.a, purchases);
        }
    }
}
