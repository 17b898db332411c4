// Stand-in for the Play billing library (no registry here serves it): own code written from this
// app's calls, with an in-memory store that starts empty and unpaid; nothing is sent anywhere.
package c.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/** SKU details: b holds productId, price, price_currency_code, price_amount_micros and description. */
public class k {
    public final JSONObject b;

    public k(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** The SKU. */
    public String a() {
        return b.optString("productId");
    }
}
