/*
 * Counts clicks in the activity's shared clickCount field and calls onBackPressed once the count
 * exceeds 3. Starting from 0, that is the fourth click and every later one.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSAlertPrivilegeActivity;

public class AlertPrivilegeCountListener implements View.OnClickListener {
    public final PSAlertPrivilegeActivity activity;

    @Override
    public void onClick(View v) {
        activity.clickCount++;
        if(activity.clickCount > 3){
            activity.onBackPressed();
        }
    }

    public AlertPrivilegeCountListener(PSAlertPrivilegeActivity activity) {
        this.activity = activity;
    }
}
