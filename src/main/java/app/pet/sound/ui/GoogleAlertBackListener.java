/*
 * Back-button click listener for PSGoogleAlertActivity. Each click calls the activity's
 * onBackPressed, the same method the system back key reaches.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSGoogleAlertActivity;

public class GoogleAlertBackListener implements View.OnClickListener {
    public final PSGoogleAlertActivity activity;

    public GoogleAlertBackListener(PSGoogleAlertActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
