// Stand-in for the Play billing library (no registry here serves it): own code written from this
// app's calls, with an in-memory store that starts empty and unpaid; nothing is sent anywhere.
package c.b.a.a;

/** A purchase: a() is the order id, b() the SKU. */
public class i {
    public final String orderId;
    public final String sku;

    public i(String orderId, String sku) {
        this.orderId = orderId;
        this.sku = sku;
    }

    public String a() {
        return orderId;
    }

    public String b() {
        return sku;
    }
}
