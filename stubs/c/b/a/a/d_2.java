// Stand-in for the Play billing library (no registry here serves it): own code written from this
// app's calls, with an in-memory store that starts empty and unpaid; nothing is sent anywhere.
package c.b.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The billing client. State a: 0 disconnected, 1 connecting, 2 connected, 3 closed. Its store
 * (products, owned, nextPurchaseSucceeds) starts empty and unpaid; only a test's own call fills it.
 */
public class d_2 {
    public static final List<k> products = new ArrayList<>();
    public static final List<i> owned = new ArrayList<>();
    public static boolean nextPurchaseSucceeds;

    public int a;
    public String b = "3.0.3";
    public y d;
    public Context e;
    public ServiceConnection g;

    public d_2(Context context, j listener) {
        this.e = context;
        this.d = new y(context, listener);
    }

    /** Ready: connected to the billing service. */
    public boolean a() {
        return a == 2;
    }

    /** Hands the details of the listed SKUs found in the store to the listener. */
    public void querySkuDetails(List<String> skus, l listener) {
        if (!a()) {
            post(() -> listener.a(w.disconnected, null));
            return;
        }
        List<k> found = new ArrayList<>();
        for (k details : products) {
            if (skus.contains(details.a())) found.add(details);
        }
        post(() -> listener.a(w.l, found));
    }

    /** The owned purchases; none while not connected. */
    public List<i> queryPurchases() {
        return a() ? new ArrayList<>(owned) : Collections.<i>emptyList();
    }

    /** Ends with the purchase when a test made the next one succeed, else as cancelled by the user. */
    public g launchBillingFlow(Activity activity, k skuDetails) {
        if (!a()) return w.disconnected;
        final j listener = d.listener;
        if (nextPurchaseSucceeds) {
            nextPurchaseSucceeds = false;
            // Order ids here are "order." plus the owned count plus one, e.g. "order.1" into an
            // empty store; Google Play issues real ones.
            final i purchase = new i("order." + (owned.size() + 1), skuDetails.a());
            owned.add(purchase);
            post(() -> listener.a(w.l, Collections.singletonList(purchase)));
        } else {
            post(() -> listener.a(w.cancelled, null));
        }
        return w.l;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The connection to the billing service, made by the connect step. */
    public class a_2 implements ServiceConnection {
        private final f listener;

        public a_2(f listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Any bound binder counts as a connected, OK service here; the library first asks the
            // service whether billing is supported.
            d_2.this.a = 2;
            listener.a(w.l);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            d_2.this.a = 0;
        }
    }
}
