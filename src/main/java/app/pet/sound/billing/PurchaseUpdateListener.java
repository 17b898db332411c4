/*
 * BillingManager calls this after every purchase update, passing the result's a and a purchase
 * list that may be null.
 */
package app.pet.sound.billing;

import c.b.a.a.i;

import java.util.List;

/**
 * What a screen does with the outcome of the purchase it launched.
 */
public interface PurchaseUpdateListener {
    void onPurchasesUpdated(int responseCode, List<i> purchases);
}
