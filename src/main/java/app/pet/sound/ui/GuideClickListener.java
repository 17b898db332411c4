/*
 * Click handler for PSBookGuideActivity that passes the activity to the static
 * PSBookGuideActivity.returnToPetSample on each click, leaving the navigation itself there.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSBookGuideActivity;

public class GuideClickListener implements View.OnClickListener {
    public final PSBookGuideActivity activity;

    public GuideClickListener(PSBookGuideActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        PSBookGuideActivity.returnToPetSample(activity);
    }
}
