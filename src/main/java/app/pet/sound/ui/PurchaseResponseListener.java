/*
 * Receives the reply to a details query and stores the display price of eltevo.199.99. When the
 * result's field a is 0, the matching entry's "price" value, read with optString from its field b,
 * goes into the static PriceHolder.price, then PSBookServiceActivity.refreshRemark updates the
 * activity.
 */
package app.pet.sound.ui;

import com.privezo.eltevo.activitys.PSBookServiceActivity;

import java.util.List;

import app.pet.sound.billing.PriceHolder;
import c.b.a.a.g;
import c.b.a.a.k;
import c.b.a.a.l;

//实现商品查询返回
public class PurchaseResponseListener implements l {
    public final PSBookServiceActivity activity;

    public PurchaseResponseListener(PSBookServiceActivity activity){
        this.activity = activity;
    }
    //重写方法,获取价格的回调函数
    @Override
    public void a(
            g billingResult, List<k> skuDetailsList) {
        // Any non-zero result skips the loop, so an earlier price in PriceHolder stays as it was.
        if (billingResult.a == 0) {
            //获取价格
            for (k skuDetails : skuDetailsList) {
                // The ID match ignores case. Every matching entry overwrites the shared price and
                // refreshes the remark.
                if (skuDetails.a().equalsIgnoreCase("eltevo.199.99")) {
                    PriceHolder.price = skuDetails.b.optString("price");
                    // Runs after the price is stored so the refresh sees the new value.
                    PSBookServiceActivity.refreshRemark(activity);
                    System.out.println("moneySyb = " + PriceHolder.price);
                }
            }
        }
    }
}
