/*
 * Shows an animated splash screen, then after a fixed delay connects to Play billing and routes
 * the user by subscription status. onCreate starts three image animations and posts connectBilling
 * 3000 ms later, and onDestroy cancels that post. connectBilling reuses or creates the shared
 * BillingManager. It then either routes at once through navigateNext or starts a service bind
 * whose outcome goes to a BillingCallback holding this activity. navigateNext opens the home
 * screen for a subscriber and the startup screen otherwise, updating the stored subscription state
 * as it goes. Separately, onStart records a Branch referral channel in preferences.
 */
package com.privezo.eltevo.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import c.b.a.a.d_2;
import c.b.a.a.g;
import c.b.a.a.w;
import c.b.a.a.y;
import c.b.a.a.z;

import app.eltevo.base.BillingCallback;
import app.pet.sound.base.BaseActivity;
import app.pet.sound.billing.BillingManager;
import app.eltevo.core.PreferenceStore;

import com.google.android.gms.internal.play_billing.zzb;
import com.privezo.eltevo.activitys.PSBookGuideActivity;
import com.privezo.eltevo.activitys.PSBookServiceActivity;
import com.privezo.eltevo.activitys.PSHomeActivity;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.List;

import org.json.JSONObject;

public class MainFlashActivity extends BaseActivity {
    /**
     * Set by connectBilling; navigateNext dereferences it, so routing must not run before
     * connectBilling has assigned it.
     */
    public BillingManager billing;
    /**
     * The same handler that posts the delayed billing step is cleared in onDestroy, so removal
     * only works while both use this one instance.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_flash_main);
        setStatusBar(this);


        ImageView img_bg = findViewById(R.id.img_bg);
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        // The background fades in over 2000 ms, so it finishes before the 3000 ms billing step
        // fires.
        alphaAnim.setDuration(2000);
        img_bg.setAnimation(alphaAnim);

        ImageView img_icon= findViewById(R.id.img_icon);
        Animation logoAnim = AnimationUtils.loadAnimation(this, R.anim.scale_logo_show);
        img_icon.setAnimation(logoAnim);

        ImageView img_name= findViewById(R.id.img_name);
        Animation nameAnim = AnimationUtils.loadAnimation(this, R.anim.to_left_in);
        img_name.setAnimation(nameAnim);


        handler.postDelayed(new Runnable() {
            public void run() {connectBilling(MainFlashActivity.this);}
        }, 3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash destroyed within the delay (e.g. recreated on rotation) must not route.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Left empty so Back is ignored while the splash decides where to go.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the next onStart hands the newest deep-link data to
        // Branch.
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            public void onInitFinished(JSONObject jsonObject, BranchError error) {
                String info;
                if (error == null) {
                    // optString with a null fallback yields null when ~channel is absent, so
                    // nothing is written; a present channel is staged and committed under
                    // adChannel.
                    String channel = jsonObject.optString("~channel", null);
                    if (channel != null) {
                        PreferenceStore store = PreferenceStore.getInstance(MainFlashActivity.this);
                        store.pendingValues.put("adChannel", channel);
                        store.commitPending();
                    }
                    info = jsonObject.toString();
                } else {
                    info = error.getMessage();
                }
                Log.i("BRANCH SDK", info);
            }
        }, getIntent().getData(), this);
    }

    public static void connectBilling(MainFlashActivity activity) {
        // The manager is a process-wide singleton, so a second splash reuses the existing instance
        // and its client instead of creating another.
        if (BillingManager.instance == null) {
            BillingManager.instance = new BillingManager(activity, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        }
        BillingManager manager = BillingManager.instance;
        activity.billing = manager;
        BillingCallback callback = new BillingCallback(activity);
        boolean connecting = false;
        // When this check passes, connecting stays false and navigateNext runs at once; otherwise
        // routing is left to the callback and is not triggered here.
        if (!manager.billingClient.a()) {
            // Not ready yet: connect to the billing service; the callback continues once setup finishes.
            d_2 client = (d_2) manager.billingClient;
            // Every branch that does not bind picks a result and passes it to callback.a below; a
            // successful bind leaves the block through break connect and skips that call.
            connect: {
                g result;
                if (client.a()) {
                    zzb.zza("BillingClient", "Service connection is valid. No need to re-initialize.");
                    result = w.l;
                } else if (client.a == 1) {
                    zzb.zzb("BillingClient", "Client is already in the process of connecting to billing service.");
                    result = w.d;
                } else if (client.a == 3) {
                    zzb.zzb("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    result = w.m;
                } else {
                    client.a = 1;
                    y broadcasts = client.d;
                    z receiver = broadcasts.b;
                    Context context = broadcasts.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // receiver.b ensures the purchases-updated receiver is registered only once
                    // per receiver object.
                    if (!receiver.b) {
                        context.registerReceiver(receiver.c.b, filter);
                        receiver.b = true;
                    }
                    zzb.zza("BillingClient", "Starting in-app billing setup.");
                    // The connection object is stored before binding because bindService below
                    // takes client.g as its connection.
                    client.g = client.new a_2(callback, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                    // Only the first resolved service is tried; it must belong to
                    // com.android.vending and have a name, otherwise a message is logged and
                    // control falls to the failure path.
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            String message;
                            if ("com.android.vending".equals(packageName) && serviceName != null) {
                                ComponentName component = new ComponentName(packageName, serviceName);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                if (client.e.bindService(bindIntent, client.g, Context.BIND_AUTO_CREATE)) {
                                    zzb.zza("BillingClient", "Service was bonded successfully.");
                                    break connect;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            zzb.zzb("BillingClient", message);
                        }
                    }
                    // Reached for an empty query, a null serviceInfo, a wrong package or a refused
                    // bind; resetting to 0 lets a later call try again.
                    client.a = 0;
                    zzb.zza("BillingClient", "Billing service unavailable on device.");
                    result = w.c_4;
                }
                callback.a(result);
            }
            connecting = true;
        }
        if (!connecting) {
            activity.navigateNext();
        }
    }

    public final void navigateNext() {
        PSApplication application = (PSApplication) getApplication();
        String subState = application.getSubscribeState();

        // Example: a subscriber with stored ACCOUNT_HOLD ends with HAVE_SOLVED; a non-subscriber
        // with stored SUCCESS ends with ACCOUNT_HOLD; any other value, including the default NULL,
        // is left unchanged.
        if (this.billing.isSubscribed("eltevo.199.99")) {
            PSApplication.subscribed = true;
            openActivity(PSHomeActivity.class);
            finish();
            if (subState.equalsIgnoreCase("ACCOUNT_HOLD")) {
                application.setSubscribeState("HAVE_SOLVED");
            }
        }
        else {
            openStartupScreen();
            if(subState.equalsIgnoreCase("SUCCESS")){
                application.setSubscribeState("ACCOUNT_HOLD");
            }
        }
    }

    public final void openStartupScreen() {
        // Startup_Guide defaults to "false", so a first launch opens the guide; any other stored
        // value opens the service screen, compared ignoring case.
        openActivity(PreferenceStore.getInstance(MainFlashActivity.this).prefs.getString("Startup_Guide", "false").equalsIgnoreCase("false")?PSBookGuideActivity.class:PSBookServiceActivity.class);
        finish();
    }

    /**
     * Static forwarders for callers that hold only the activity reference.
     */
    public static void goNext(MainFlashActivity mainActivity) {
        mainActivity.navigateNext();
    }

    public static void goStartup(MainFlashActivity mainActivity) {
        mainActivity.openStartupScreen();
    }
}
