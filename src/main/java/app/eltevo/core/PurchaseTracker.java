/*
 * Reports a started trial for one purchase when run is called: two events go through
 * AnalyticsHolder.analytics and two go through the Branch SDK on PSApplication.instance. Both
 * static references must be set before run, and the values read from purchase and skuDetails feed
 * every event.
 */
package app.eltevo.core;

import android.os.Bundle;

import c.b.a.a.i;
import c.b.a.a.k;

import com.privezo.eltevo.main.PSApplication;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

public final class PurchaseTracker implements Runnable {
    public final i purchase;
    
    public final k skuDetails;
    
    public PurchaseTracker(i purchase, k skuDetails) {
      this.purchase = purchase;
      this.skuDetails = skuDetails;
    }
    
    @Override
    public void run() {                   
      Bundle trialParameters = new Bundle();
      trialParameters.putString("fb_order_id", purchase.a());
      trialParameters.putString("fb_currency", skuDetails.b.optString("price_currency_code"));
      
      // price_amount_micros is divided by 1,000,000, so 4990000 becomes 4.99; a missing key gives
      // optLong's 0 and a value of 0.0.
      AnalyticsHolder.analytics.f("StartTrial", (double)skuDetails.b.optLong("price_amount_micros")/1000000, trialParameters);
      
      Bundle impressionParameters = new Bundle();
      impressionParameters.putString("fb_content_type", "video");
      impressionParameters.putString("fb_currency", skuDetails.b.optString("price_currency_code"));
      
      // This event always carries the fixed amount 89.99, whatever the product's price.
      AnalyticsHolder.analytics.f("AdImpression", 89.99, impressionParameters);
      
      PSApplication application = PSApplication.instance;
      new BranchEvent(BRANCH_STANDARD_EVENT.START_TRIAL)
      .setTransactionID(purchase.a())
      .setDescription(skuDetails.b.optString("description"))
      .addCustomDataProperty("registrationID", "12345")
      .logEvent(application);
      
      new BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
      .setTransactionID(purchase.a())
      .setDescription(skuDetails.b.optString("description"))
      .addCustomDataProperty("registrationID", "12345")
      .logEvent(application);
    }
}
