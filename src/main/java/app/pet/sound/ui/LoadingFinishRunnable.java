/*
 * Runnable that calls finish on the PSLoadingProcessActivity it was built with, so posting it on a
 * Handler closes that activity later.
 */
package app.pet.sound.ui;

import com.privezo.eltevo.activitys.PSLoadingProcessActivity;

public class LoadingFinishRunnable implements Runnable {
    public final PSLoadingProcessActivity activity;

    public LoadingFinishRunnable(PSLoadingProcessActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
