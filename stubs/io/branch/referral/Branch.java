// Stand-in for the Branch link-attribution library (no registry here serves it): own code written
// from this app's calls; the link data is the opening Uri's query and events go to the log only.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static Branch instance;

    /** Creates the one instance on first use. */
    public static Branch getAutoInstance(Context context) {
        if (instance == null) instance = new Branch();
        return instance;
    }

    public static Branch getInstance() {
        return instance;
    }

    /** Hands the link's data, the query parameters of the opening Uri, to the listener. */
    public void initSession(BranchReferralInitListener listener, Uri data, Activity activity) {
        // The listener is called before initSession returns, from the Uri alone; Branch answers
        // later, after asking its servers.
        JSONObject params = new JSONObject();
        if (data != null && data.isHierarchical()) {
            try {
                for (String name : data.getQueryParameterNames()) {
                    params.put(name, data.getQueryParameter(name));
                }
            } catch (JSONException e) {
                listener.onInitFinished(null, new BranchError(e.getMessage()));
                return;
            }
        }
        listener.onInitFinished(params, null);
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
