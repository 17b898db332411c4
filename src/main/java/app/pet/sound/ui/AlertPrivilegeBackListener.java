/*
 * Click listener for a back button on PSAlertPrivilegeActivity. Each click calls the activity's
 * onBackPressed, taking the same path as the system back key.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSAlertPrivilegeActivity;

public class AlertPrivilegeBackListener implements View.OnClickListener {
    public final PSAlertPrivilegeActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }

    public AlertPrivilegeBackListener(PSAlertPrivilegeActivity activity) {
        this.activity = activity;
    }
}
