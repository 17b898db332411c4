/*
 * Runnable for PSBookServiceActivity that makes its closeButton visible when run; the code that
 * posts it decides when the button appears.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSBookServiceActivity;

public class ServiceVisibilityRunnable implements Runnable {
    public final PSBookServiceActivity activity;

    public ServiceVisibilityRunnable(PSBookServiceActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.closeButton.setVisibility(View.VISIBLE);
    }
}
