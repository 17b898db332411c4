/*
 * Bridges the splash's billing setup to its next step: when setup reports an a of 0 the held
 * activity goes through goNext, and any other value sends it to goStartup.
 */
package app.eltevo.base;

import c.b.a.a.f;
import c.b.a.a.g;

import com.privezo.eltevo.main.MainFlashActivity;

/**
 * Told when the splash's billing setup finishes: goes on by purchase state when the client is
 * ready, else straight to the startup screen.
 */
public class BillingCallback implements f {
    public final MainFlashActivity activity;

    public BillingCallback(MainFlashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g result) {
        // The test is for exactly 0, so every other value of a takes the startup path.
        if (result.a == 0) {
            MainFlashActivity.goNext(activity);
        } else {
            MainFlashActivity.goStartup(activity);
        }
    }
}
