/*
 * Ad callback for PSAlertSubscribeActivity: a successful or failed load does nothing here, and
 * only closing the ad acts, by passing the activity to the static
 * PSAlertSubscribeActivity.finishFromAd.
 */
package app.pet.sound.ui;

import com.google.android.gms.ads.AdListener;
import com.privezo.eltevo.activitys.PSAlertSubscribeActivity;

/**
 * 订阅广告监听器
 */
public class SubscribeAdListener extends AdListener {
    public final PSAlertSubscribeActivity activity;

    public SubscribeAdListener(PSAlertSubscribeActivity activity){
        super();
        this.activity = activity;
    }

    /**
     * 广告载入成功
     */
    @Override
    public void onAdLoaded() {
    }
    /***
     * 广告载入失败
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    /**
     * 广告关闭
     */
    @Override
    public void onAdClosed() {
        PSAlertSubscribeActivity.finishFromAd(activity);
    }
}
