/*
 * Animator listener holding a PSBookServiceActivity; its onAnimationEnd is empty and the other
 * callbacks keep AnimatorListenerAdapter's empty defaults, so attaching it changes nothing.
 */
package app.pet.sound.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.privezo.eltevo.activitys.PSBookServiceActivity;

public class ServiceAnimatorEndAdapter extends AnimatorListenerAdapter {
    public final PSBookServiceActivity activity;

    public ServiceAnimatorEndAdapter(PSBookServiceActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
