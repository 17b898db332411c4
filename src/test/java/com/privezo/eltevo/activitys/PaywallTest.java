/*
 * Tests the paid service screen and the two screens it opens, the loading screen and the privilege
 * alert. Each paywall test first sets up connected billing with the subscription for sale, so the
 * price, a cancelled or completed purchase and the account states can all be checked. Time moves
 * only through idle, which makes the three-second delays exact.
 */
package com.privezo.eltevo.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.privezo.eltevo.AppTestSupport;
import com.privezo.eltevo.main.PSApplication;
import com.privezo.eltevo.main.R;

import c.b.a.a.d_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest extends AppTestSupport {

    private ActivityController<PSBookServiceActivity> paywall;

    private PSBookServiceActivity openPaywall() throws Exception {
        // Billing has to be connected before the screen is built, so the screen finds the manager
        // and the product.
        connectedBilling();
        paywall = Robolectric.buildActivity(PSBookServiceActivity.class).setup();
        // Runs the work posted during setup, after which the priced remark is in place.
        idle(0);
        return paywall.get();
    }

    @After
    public void closePaywall() {
        // Null when the test already destroyed the screen itself.
        if (paywall != null) paywall.pause().stop().destroy();
    }

    @Test
    public void thePaywallShowsThePriceInItsRemark() throws Exception {
        PSBookServiceActivity activity = openPaywall();
        // The price comes from the product set up in connectedBilling, unlike the empty price on
        // the alerts.
        assertEquals("3 days free, then $1.99 per week. Cancel anytime.", text(activity, R.id.tv_cong_remark));
    }

    @Test
    public void aCancelledPurchaseGoesBackToThePrivilegeAlert() throws Exception {
        PSBookServiceActivity activity = openPaywall();
        // nextPurchaseSucceeds is still false from the reset, so the purchase does not complete
        // and the privilege alert opens.
        click(activity.findViewById(R.id.layout_start));
        assertEquals(PSAlertPrivilegeActivity.class.getName(), nextStarted());
        assertFalse(PSApplication.subscribed);
    }

    @Test
    public void aCompletedPurchaseIsStoredTrackedAndMarksTheUserSubscribed() throws Exception {
        PSBookServiceActivity activity = openPaywall();
        // Set before the tap so this purchase completes.
        d_2.nextPurchaseSucceeds = true;
        click(activity.findViewById(R.id.layout_start));

        // A completed purchase opens no further screen.
        assertNull(nextStarted());
        assertTrue(PSApplication.subscribed);
        // BillingManager stores SUCCESS when it sees the launched SKU among the purchases.
        assertEquals("SUCCESS", ((PSApplication) app).getSubscribeState());
        assertTrue(ShadowLog.getLogsForTag("AppEvents").get(0).msg.startsWith("StartTrial 1.99 "));
        // Two Branch events are logged, and the second is the purchase.
        assertEquals(2, ShadowLog.getLogsForTag("BranchEvent").size());
        assertTrue(ShadowLog.getLogsForTag("BranchEvent").get(1).msg.startsWith("PURCHASE "));
    }

    @Test
    public void aTalkLineThatArrivesAfterTheScreenIsDestroyedChangesNothing() throws Exception {
        PSBookServiceActivity activity = openPaywall();
        // Nulling the controller keeps @After from destroying the screen a second time.
        paywall.pause().stop().destroy();
        paywall = null;
        int talkIndex = activity.talkIndex;
        // A talk message is sent by hand after destroy; talkIndex must stay the same.
        activity.talkHandler.sendEmptyMessage(0);
        idle(0);
        assertEquals(talkIndex, activity.talkIndex);
    }

    @Test
    public void theCloseButtonShowsAfterThreeSecondsAndAlternatesLoadingAndBack() throws Exception {
        PSBookServiceActivity activity = openPaywall();
        assertEquals(View.INVISIBLE, activity.closeButton.getVisibility());
        // The close button stays hidden until 3000 ms have passed.
        idle(3000);
        assertEquals(View.VISIBLE, activity.closeButton.getVisibility());

        // The first tap opens the loading screen, and the second opens the privilege alert.
        click(activity.closeButton);
        assertEquals(PSLoadingProcessActivity.class.getName(), nextStarted());
        click(activity.closeButton);
        assertEquals(PSAlertPrivilegeActivity.class.getName(), nextStarted());
    }

    @Test
    public void aResolvedHoldOpensTheNoteAsResolvedAndBecomesSuccess() throws Exception {
        // The state is stored before the paywall opens, so the paywall acts on it at start.
        storeState("HAVE_SOLVED");
        openPaywall();
        Intent note = shadowOf(app).getNextStartedActivity();
        assertEquals(PSGoogleAlertActivity.class.getName(), note.getComponent().getClassName());
        // The default is true, so false shows the note was opened with setting set to false.
        assertFalse(note.getBooleanExtra("setting", true));
        assertEquals("SUCCESS", ((PSApplication) app).getSubscribeState());
    }

    @Test
    public void theLoadingScreenIgnoresBackAndClosesAfterThreeSeconds() {
        PSLoadingProcessActivity loading = Robolectric.buildActivity(PSLoadingProcessActivity.class).setup().get();
        // Back is ignored, so only the timer can close the screen.
        loading.onBackPressed();
        idle(2900);
        assertFalse(loading.isFinishing());
        // 2900 ms plus 100 ms reaches the 3000 ms delay, and the screen finishes.
        idle(100);
        assertTrue(loading.isFinishing());
    }

    @Test
    public void thePrivilegeAlertGoesHomeOnTheFourthNoThanksOnly() throws Exception {
        connectedBilling();
        PSAlertPrivilegeActivity alert = Robolectric.buildActivity(PSAlertPrivilegeActivity.class).setup().get();
        View noThanks = alert.findViewById(R.id.tv_thank);
        for (int tap = 0; tap < 3; tap++) click(noThanks);
        // Three no-thanks taps open nothing.
        assertNull(nextStarted());
        click(noThanks);
        // The fourth tap goes home.
        assertEquals(PSHomeActivity.class.getName(), nextStarted());
    }
}
