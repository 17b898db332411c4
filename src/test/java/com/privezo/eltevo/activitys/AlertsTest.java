/*
 * Runs the three upsell alerts and the account-hold note the way a user would. It counts close and
 * no-thanks taps against the point where each alert gives way, and checks whether the alert's ad
 * is still loaded. It buys through every start button against the connected billing from
 * AppTestSupport. It also follows the note out to the store's subscription settings and back.
 */
package com.privezo.eltevo.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import c.b.a.a.d_2;
import c.b.a.a.i;

import com.privezo.eltevo.AppTestSupport;
import com.privezo.eltevo.main.PSApplication;
import com.privezo.eltevo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest extends AppTestSupport {

    @Test
    public void thePremiumAlertShowsItsAdOnBackButNotOnTheFirstThreeCloseTaps() {
        PSAlertPremiumActivity alert = Robolectric.buildActivity(PSAlertPremiumActivity.class).setup().get();
        // Three taps keep the alert open, and its rewarded ad is still waiting.
        for (int tap = 0; tap < 3; tap++) click(alert.findViewById(R.id.img_close));
        assertFalse(alert.isFinishing());
        assertTrue(alert.rewardedAd.isLoaded());

        // Back uses up the loaded ad and finishes the alert.
        alert.onBackPressed();
        assertFalse(alert.rewardedAd.isLoaded());
        assertTrue(alert.isFinishing());
    }

    @Test
    public void theSubscribeAlertGoesBackOnTheFourthNoThanksThroughTheInterstitial() {
        PSAlertSubscribeActivity alert = Robolectric.buildActivity(PSAlertSubscribeActivity.class).setup().get();
        // Runs the work that setup posted before any tap is counted.
        idle(0);
        View noThanks = alert.findViewById(R.id.tv_thank);
        // Three taps bring clickCount to 3, which is not above 3, so the alert stays open.
        for (int tap = 0; tap < 3; tap++) click(noThanks);
        assertFalse(alert.isFinishing());
        assertTrue(alert.interstitialAd.isLoaded());

        // The fourth tap makes the count 4, the listener calls onBackPressed, and the interstitial
        // is used up.
        click(noThanks);
        assertTrue(alert.isFinishing());
        assertFalse(alert.interstitialAd.isLoaded());
    }

    @Test
    public void everyAlertsStartButtonBuysTheSubscription() throws Exception {
        connectedBilling();
        Class<?>[] alerts = {PSAlertPremiumActivity.class, PSAlertPrivilegeActivity.class, PSAlertSubscribeActivity.class};
        for (Class<?> alertClass : alerts) {
            // The previous alert's purchase set subscribed, so it is cleared for each alert.
            PSApplication.subscribed = false;
            // Set again for every alert, so each purchase completes whatever the previous one
            // left.
            d_2.nextPurchaseSucceeds = true;
            Activity alert = Robolectric.buildActivity(alertClass.asSubclass(Activity.class)).setup().get();
            // Nothing in this test sets PriceHolder.price, so the empty price leaves two spaces
            // between "then" and "per".
            assertEquals("3 days free, then  per week. Cancel anytime.", text(alert, R.id.tv_remark));
            click(alert.findViewById(R.id.layout_start));
            // The alert's name is the failure message, so a failure shows which alert did not
            // subscribe.
            assertTrue(alertClass.getSimpleName(), PSApplication.subscribed);
        }
    }

    @Test
    public void theAccountHoldNoteOpensSettingsAndResolvesOnReturn() throws Exception {
        connectedBilling();
        // The state is stored before the note opens, so the note reads it when it starts.
        storeState("ACCOUNT_HOLD");
        Intent open = new Intent(app, PSGoogleAlertActivity.class).putExtra("setting", true);
        PSGoogleAlertActivity note = Robolectric.buildActivity(PSGoogleAlertActivity.class, open).setup().get();
        assertEquals(View.INVISIBLE, note.closeButton.getVisibility());
        assertEquals(View.VISIBLE, note.buttonLayout.getVisibility());
        assertEquals(app.getString(R.string.google_note_content), note.contentText.getText().toString());

        click(note.findViewById(R.id.tv_setting));
        Intent settings = shadowOf(note).getNextStartedActivityForResult().intent;
        // The link carries both the SKU and the package name.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=eltevo.199.99&package=com.privezo.eltevo.main",
                settings.getDataString());

        // The owned purchase is added before the result comes back, so the check made on return
        // finds it.
        d_2.owned.add(new i("order.1", SKU));
        shadowOf(note).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("SUCCESS", ((PSApplication) app).getSubscribeState());
        assertEquals(View.VISIBLE, note.closeButton.getVisibility());
        // On return the close button shows again and the text changes to the resolved note.
        assertEquals(app.getString(R.string.google_note_resolved), note.contentText.getText().toString());

        click(note.findViewById(R.id.tv_cancel));
        assertTrue(note.isFinishing());
    }
}
