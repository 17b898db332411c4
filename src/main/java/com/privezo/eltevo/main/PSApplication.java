/*
 * Sets up process-wide state when the application starts: the shared instance, two bundled Nunito
 * typefaces, Branch, several SDK flags and the analytics holder. It also reads and writes the
 * stored subscription state used by MainFlashActivity, going through PreferenceStore's staged
 * pendingValues and commitPending.
 */
package com.privezo.eltevo.main;

import android.app.Application;
import android.graphics.Typeface;

import c.d.f0;
import c.d.g0.a0.a_2;
import c.d.g0.m;
import c.d.k;

import app.eltevo.core.AnalyticsHolder;
import app.eltevo.core.PreferenceStore;

import io.branch.referral.Branch;

public class PSApplication extends Application {
    public static PSApplication instance;
    public static Typeface regularFont;
    public static Typeface boldFont;
    public static boolean subscribed = false;
    public static String subscribeState = "null";
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        regularFont = Typeface.createFromAsset(getAssets(), "font/Nunito-Regular.ttf");
        boldFont = Typeface.createFromAsset(getAssets(), "font/Nunito-Bold.ttf");

        // Creates the Branch instance that MainFlashActivity later fetches with
        // Branch.getInstance() in onStart.
        Branch.getAutoInstance(this);
        k.i = false;
        f0.d.b = Boolean.TRUE;
        f0.d.d = System.currentTimeMillis();
        if (f0.a.get()) {
            f0.g(f0.d);
        } else {
            f0.c();
        }
        a_2.c((Application) k.k_3, k.c_4);
        f0.e.b = Boolean.TRUE;
        f0.e.d = System.currentTimeMillis();
        if (f0.a.get()) {
            f0.g(f0.e);
        } else {
            f0.c();
        }
        AnalyticsHolder.analytics = m.h(this);
    }

    public String getSubscribeState() {
        // Falls back to "NULL" when unset; callers use equalsIgnoreCase, so this default matches
        // neither SUCCESS nor ACCOUNT_HOLD.
        return PreferenceStore.getInstance(this).prefs.getString("SUBSCRIBE_STATE", "NULL");
    }

    /**
     * Values are staged in pendingValues and written only by commitPending().
     */
    public void setSubscribeState(String state) {
        PreferenceStore store = PreferenceStore.getInstance(this);
        store.pendingValues.put("SUBSCRIBE_STATE", state);
        store.commitPending();
    }
}
