/*
 * Checks where MainFlashActivity, the splash, leads and what it stores, with and without a bound
 * billing service and an owned purchase. openSplash builds it from a VIEW intent with an optional
 * link and idles 3000 ms. Owned purchases sit in the stub client's static d_2.owned list, and
 * storeState sets the stored subscription state before the splash is built.
 */
package com.privezo.eltevo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Binder;

import c.b.a.a.d_2;
import c.b.a.a.i;

import com.privezo.eltevo.AppTestSupport;
import com.privezo.eltevo.activitys.PSBookGuideActivity;
import com.privezo.eltevo.activitys.PSBookServiceActivity;
import com.privezo.eltevo.activitys.PSHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestSupport {

    /**
     * A null link gives a VIEW intent with no data; the 3000 ms idle covers the splash's wait
     * before it starts the next screen.
     */
    private MainFlashActivity openSplash(Uri link) {
        ActivityController<MainFlashActivity> splash = Robolectric.buildActivity(MainFlashActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup();
        idle(3000);
        return splash.get();
    }

    /** Makes the Play Store's billing service resolve and bind, as on a device that has one. */
    private void installBillingService() {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "BillingService";
        // Both steps are needed: the package manager must resolve the bind intent, and bindService
        // must then have a Binder to hand over for that component.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "BillingService"), new Binder());
    }

    @Test
    public void withoutBillingServiceTheSplashOpensTheGuideAndKeepsTheLinkChannel() {
        assertNotNull(PSApplication.instance);
        assertNotNull(PSApplication.boldFont);

        // The stub Branch turns this query into link data, and its ~channel value is expected
        // under adChannel.
        openSplash(Uri.parse("https://pet.example/open?~channel=video_ads"));
        assertEquals(PSBookGuideActivity.class.getName(), nextStarted());
        assertEquals("video_ads", prefs().getString("adChannel", null));

        // A link without ~channel leaves the stored channel as it was.
        openSplash(Uri.parse("https://pet.example/open?other=1"));
        assertEquals("video_ads", prefs().getString("adChannel", null));
    }

    @Test
    public void backIsIgnoredAndAStoredGuideFlagLeadsToThePaywall() {
        prefs().edit().putString("Startup_Guide", "true").commit();
        MainFlashActivity splash = Robolectric.buildActivity(MainFlashActivity.class).setup().get();
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // A stored "true" under Startup_Guide sends the splash past the guide to the paywall after
        // its wait.
        idle(3000);
        assertEquals(PSBookServiceActivity.class.getName(), nextStarted());
    }

    @Test
    public void aHeldSubscriptionOpensHomeAndSolvesTheAccountHold() {
        installBillingService();
        // An owned purchase for the test base's SKU, in the static list the stub client answers
        // queryPurchases from once connected.
        d_2.owned.add(new i("order.1", SKU));
        storeState("ACCOUNT_HOLD");

        assertTrue(openSplash(null).isFinishing());

        assertEquals(PSHomeActivity.class.getName(), nextStarted());
        assertEquals("HAVE_SOLVED", ((PSApplication) app).getSubscribeState());
        assertEquals(true, PSApplication.subscribed);
    }

    @Test
    public void withoutThePurchaseAStoredSuccessBecomesAccountHold() {
        installBillingService();
        // No purchase is added here, so a connected client reports none against the stored
        // SUCCESS.
        storeState("SUCCESS");

        openSplash(null);

        assertEquals(PSBookGuideActivity.class.getName(), nextStarted());
        assertEquals("ACCOUNT_HOLD", ((PSApplication) app).getSubscribeState());
    }
}
