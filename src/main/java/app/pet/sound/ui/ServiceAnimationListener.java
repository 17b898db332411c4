/*
 * Animation callback for PSBookServiceActivity that acts only when the animation ends: it makes
 * talkText visible and gives it the layout_scale_show animation. The start and repeat callbacks
 * are empty.
 */
package app.pet.sound.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.privezo.eltevo.activitys.PSBookServiceActivity;
import com.privezo.eltevo.main.R;

public class ServiceAnimationListener implements Animation.AnimationListener {
    public final PSBookServiceActivity activity;

    public ServiceAnimationListener(PSBookServiceActivity activity){
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        //动画结束，显示气泡
        activity.talkText.setVisibility(View.VISIBLE);
        //加载气泡动画
        Animation scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.layout_scale_show);
        activity.talkText.setAnimation(scaleAnimation);
    }
}
