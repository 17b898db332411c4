/*
 * Click listener for PSGoogleAlertActivity. Every click hands the activity to the static
 * openSubscriptionPage, and the listener keeps no state beyond that reference.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSGoogleAlertActivity;

public class GoogleAlertActionListener implements View.OnClickListener {
    public final PSGoogleAlertActivity activity;

    public GoogleAlertActionListener(PSGoogleAlertActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PSGoogleAlertActivity.openSubscriptionPage(this.activity);
    }
}
