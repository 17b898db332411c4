/*
 * Click handler that closes a PSGoogleAlertActivity screen by forwarding each click to that
 * activity's onBackPressed, so normal back handling applies.
 */
package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSGoogleAlertActivity;

/**
 * 关闭页面
 */
public class BackClickListener implements View.OnClickListener {
    public final PSGoogleAlertActivity activity;

    public BackClickListener(PSGoogleAlertActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
