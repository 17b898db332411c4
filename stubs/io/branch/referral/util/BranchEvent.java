// Stand-in for the Branch link-attribution library (no registry here serves it): own code written
// from this app's calls; the link data is the opening Uri's query and events go to the log only.
package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/** An event with a transaction id, a description and custom data, written to the log. */
public class BranchEvent {
    private final BRANCH_STANDARD_EVENT event;
    private final JSONObject data = new JSONObject();

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
        this.event = event;
    }

    public BranchEvent setTransactionID(String transactionId) {
        return put("transaction_id", transactionId);
    }

    public BranchEvent setDescription(String description) {
        return put("description", description);
    }

    /**
     * Custom data shares one object with the standard fields here, so equal names overwrite;
     * Branch keeps custom data apart.
     */
    public BranchEvent addCustomDataProperty(String name, String value) {
        return put(name, value);
    }

    public void logEvent(Context context) {
        Log.i("BranchEvent", event + " " + data);
    }

    private BranchEvent put(String name, String value) {
        try {
            data.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
