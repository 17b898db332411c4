/*
 * Starts a purchase on click by asking the activity's billing object for details of SKU
 * eltevo.199.99; PurchaseQueryListener receives the reply and launches the purchase.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSBookServiceActivity;

//购买付款
public class PurchaseClickListener implements View.OnClickListener {
    public final PSBookServiceActivity activity;

    public PurchaseClickListener(PSBookServiceActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.billing.querySkuDetails("eltevo.199.99", new PurchaseQueryListener(activity));
    }
}
