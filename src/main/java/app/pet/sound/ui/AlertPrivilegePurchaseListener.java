/*
 * Click listener that queries billing for "eltevo.199.99" on PSAlertPrivilegeActivity and passes
 * the result to a new AlertPrivilegeBillingListener, mirroring the premium alert's purchase
 * button.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSAlertPrivilegeActivity;

public class AlertPrivilegePurchaseListener implements View.OnClickListener {
    public final PSAlertPrivilegeActivity activity;

    @Override
    public void onClick(View v) {
        activity.billing.querySkuDetails("eltevo.199.99", new AlertPrivilegeBillingListener(activity));
    }

    public AlertPrivilegePurchaseListener(PSAlertPrivilegeActivity activity) {
        this.activity = activity;
    }
}
