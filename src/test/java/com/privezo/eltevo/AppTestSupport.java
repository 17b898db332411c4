/*
 * A base class for the Robolectric tests. The @Before method runs before every test and puts the
 * app's statics and the d_2 lists back to where they start. The helpers move time only through
 * idle, which steps the paused main looper one frame at a time, so posted work, delays and
 * animations run in a fixed order. Helpers for clicks, text, started screens and clip sources sit
 * on top of idle.
 */
package com.privezo.eltevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.view.View;
import android.widget.TextView;

import app.eltevo.core.AppStateHolder;
import app.eltevo.core.PreferenceStore;
import app.pet.sound.base.ActivityCollector;
import app.pet.sound.billing.BillingManager;
import app.pet.sound.billing.PriceHolder;

import c.b.a.a.d_2;
import c.b.a.a.k;

import com.privezo.eltevo.main.PSApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import media.audio.player.util.MediaUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What every test of the app starts from: the statics the app keeps across screens cleared, the
 * stand-in store empty, and clips of 1.5 s known to the media player by their place in the assets.
 */
public abstract class AppTestSupport {
    /**
     * The same id the subscribe listeners match and the account settings link carries.
     */
    public static final String SKU = "eltevo.199.99";

    /**
     * Milliseconds in each step of idle, and four of them pass after every click.
     */
    private static final long FRAME = 17;

    protected Application app;

    @Before
    public void resetApp() {
        app = RuntimeEnvironment.getApplication();
        // Statics live longer than one test, so each is set back here, or a subscription, a price
        // or an open screen from one test would carry into the next.
        PreferenceStore.instance = null;
        BillingManager.instance = null;
        AppStateHolder.instance = null;
        PriceHolder.price = "";
        PSApplication.subscribed = false;
        ActivityCollector.activities.clear();
        MediaUtils.player = null;
        d_2.products.clear();
        d_2.owned.clear();
        // With this false, a launched purchase does not complete unless a test sets it, and the
        // cancelled-purchase test relies on that.
        d_2.nextPurchaseSucceeds = false;
        // Running animations would otherwise move the clock on by their frames.
        ShadowChoreographer.setPaused(true);
        // Each source is keyed by its offset alone, so two descriptors of the same asset compare
        // equal; clip depends on this.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // Every source reports 1500 ms with no preparation delay, so prepare returns at once and a
        // clip keeps playing for 1.5 s of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
    }

    protected SharedPreferences prefs() {
        // PreferenceStore.instance was set to null in the reset, so this builds a new store for
        // each test.
        return PreferenceStore.getInstance(app).prefs;
    }

    protected void storeState(String state) {
        ((PSApplication) app).setSubscribeState(state);
    }

    /** A billing manager whose client is connected, and the subscription for sale at $1.99. */
    protected BillingManager connectedBilling() throws Exception {
        // Only the activity's application context is used, so an activity that was never started
        // is enough.
        BillingManager.instance = new BillingManager(Robolectric.buildActivity(Activity.class).get(), "key");
        BillingManager.instance.billingClient.a = 2;
        // The "$1.99" shown in the paywall's remark comes from price, and 1990000 micros is 1.99,
        // the amount PaywallTest expects in its StartTrial log.
        d_2.products.add(new k("{\"productId\":\"" + SKU + "\",\"price\":\"$1.99\","
                + "\"price_currency_code\":\"USD\",\"price_amount_micros\":1990000,\"description\":\"Weekly\"}"));
        return BillingManager.instance;
    }

    /**
     * Lets that much time pass a frame at a time: while the Choreographer is paused, a change of the
     * views holds back later messages until the next frame is drawn.
     */
    protected static void idle(long millis) {
        // idle(40) runs steps of 17, 17 and 6 ms; idle(0) skips the loop and runs only the final
        // call.
        for (long passed = 0; passed < millis; passed += FRAME) {
            ShadowLooper.idleMainLooper(Math.min(FRAME, millis - passed), TimeUnit.MILLISECONDS);
        }
        // After the last step, everything due at the final time runs as well.
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * performClick runs the listener at once, and the 68 ms that follow let the work it posts run.
     */
    protected static void click(View view) {
        view.performClick();
        idle(4 * FRAME);
    }

    /** The screen the app opened last, or null. */
    protected String nextStarted() {
        // Each call takes the intent off the queue, so repeated calls move through the started
        // screens in order; an intent with no component, such as a settings action, also gives
        // null.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** The media player's source for the clip at that place in the assets. */
    protected DataSource clip(String path) throws IOException {
        try (AssetFileDescriptor fd = app.getAssets().openFd(path)) {
            // Built the same way MediaUtils.play builds its source, so with the offset transform
            // it equals the player's source.
            return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
    }
}
