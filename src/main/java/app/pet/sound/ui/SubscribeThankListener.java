/*
 * Counts the subscribe alert's no-thanks taps in a counter kept on the activity. Taps one to three
 * only raise the count, and the fourth and every later tap go back.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSAlertSubscribeActivity;

/**
 * clickCount grows on every click; from the fourth click on, each click goes back.
 */
public class SubscribeThankListener implements View.OnClickListener {
    public final PSAlertSubscribeActivity activity;

    @Override
    public void onClick(View v) {
        activity.clickCount++;
        // For example, the fourth tap raises the count from 3 to 4, which passes the check and
        // leads to onBackPressed.
        if(activity.clickCount > 3){
            activity.onBackPressed();
        }
    }

    public SubscribeThankListener(PSAlertSubscribeActivity activity) {
        this.activity = activity;
    }
}
