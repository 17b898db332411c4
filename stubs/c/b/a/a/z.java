// Stand-in for the Play billing library (no registry here serves it): own code written from this
// app's calls, with an in-memory store that starts empty and unpaid; nothing is sent anywhere.
package c.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The receiver for com.android.vending.billing.PURCHASES_UPDATED; b tells whether it is registered. */
public class z extends BroadcastReceiver {
    public boolean b;
    public final y c;

    public z(y owner) {
        this.c = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Purchases in the broadcast go unread here, so the listener gets null; the library reads
        // them from the extras.
        int code = intent.getIntExtra("RESPONSE_CODE", 0);
        c.listener.a(new g(code, "purchases updated"), null);
    }
}
