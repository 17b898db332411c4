/*
 * Gives the subscribe alert an ads SDK initialization callback whose body is empty. Whatever
 * status the SDK reports, the alert's state stays as it was, and the stored activity is never
 * read.
 */
package app.pet.sound.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.privezo.eltevo.activitys.PSAlertSubscribeActivity;

/**
 * Completion of ads initialization triggers nothing here, whatever the status.
 */
public class SubscribeInitListener implements OnInitializationCompleteListener {
    public final PSAlertSubscribeActivity activity;

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }

    public SubscribeInitListener(PSAlertSubscribeActivity activity) {
        this.activity = activity;
    }
}
