/*
 * Shows a subscription offer that slides in from the bottom and loads an interstitial ad while it
 * is shown. The back key plays that ad once it has loaded and otherwise finishes the screen at
 * once, while finishFromAd gives code holding the activity a static way to end it. Purchase
 * results set PSApplication.subscribed.
 */
package com.privezo.eltevo.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import c.b.a.a.i;
import app.pet.sound.ui.SubscribeAdListener;
import app.pet.sound.ui.SubscribeInitListener;
import app.pet.sound.ui.SubscribeStartListener;
import app.pet.sound.ui.SubscribeThankListener;
import app.pet.sound.base.BaseActivity;
import app.pet.sound.billing.BillingManager;
import app.pet.sound.billing.PriceHolder;
import app.pet.sound.billing.PurchaseUpdateListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.privezo.eltevo.main.PSApplication;
import com.privezo.eltevo.main.R;

import java.util.List;

public class PSAlertSubscribeActivity extends BaseActivity {
  public BillingManager billing;
  public int clickCount = 0;
  
  public InterstitialAd interstitialAd;
	 
  @Override 
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_alert_subscribe);
    setStatusBar(this);
      
    billing = BillingManager.instance;
      
    TextView thankText = findViewById(R.id.tv_thank);
    thankText.setTypeface(PSApplication.regularFont);
    // Tapping the thank-you text goes to SubscribeThankListener, which receives this activity.
    thankText.setOnClickListener(new SubscribeThankListener(this));

    View dialogLayout = findViewById(R.id.layout_dialog);
    // Uses to_bottom_in, where the other offer screens use to_top_in.
    Animation dialogAnimation = AnimationUtils.loadAnimation(this, R.anim.to_bottom_in);
    dialogLayout.setAnimation(dialogAnimation);      
    
    TextView title = findViewById(R.id.tv_title);
    title.setTypeface(PSApplication.boldFont);
    
    TextView content = findViewById(R.id.tv_content);
    content.setTypeface(PSApplication.regularFont);
    
    TextView remark = findViewById(R.id.tv_remark);
    remark.setTypeface(PSApplication.regularFont);
    // Substitutes the price for "####", so PriceHolder.price must be non-null here.
    String remarkText = getResources().getString(R.string.cong_subscribe_remark).replace("####", PriceHolder.price);
    remark.setText(remarkText);
        
    TextView commit = findViewById(R.id.tv_commitment);
    commit.setTypeface(PSApplication.regularFont);
        
    View flash = findViewById(R.id.img_flash1);
    Animation flashAnimation = AnimationUtils.loadAnimation(this, R.anim.button_flash);
    flash.setAnimation(flashAnimation);
    
    TextView start = findViewById(R.id.tv_start);
    start.setTypeface(PSApplication.boldFont);
    
    View purchaseLayout = findViewById(R.id.layout_start);
    purchaseLayout.setOnClickListener(new SubscribeStartListener(this));
      
    // Initialization runs asynchronously and reports to SubscribeInitListener; loading the
    // interstitial below does not wait for it.
    MobileAds.initialize(this, new SubscribeInitListener(this));
  
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getResources().getString(R.string.ad_app_chaye));
    // The ad unit id and the listener are both set before loadAd, so SubscribeAdListener hears the
    // load result and later events for this ad.
    interstitialAd.setAdListener(new SubscribeAdListener(this));
    
    AdRequest adRequest = new AdRequest.Builder().build();
    interstitialAd.loadAd(adRequest);
    
  }
  
  /**
   * Response code 0 with a purchase whose b() equals "eltevo.199.99", ignoring case, sets the
   * global subscribed flag; everything else is ignored.
   */
  public PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener(){
    @Override
    public void onPurchasesUpdated(int responseCode, List<i> purchases) {
      if (responseCode == 0){
        if(purchases!=null) for (i purchase : purchases) {
          if (purchase.b().equalsIgnoreCase("eltevo.199.99")) {
            PSApplication.subscribed = true;                      
          }
        }
      }
    }
  };
  
  public static void finishFromAd(PSAlertSubscribeActivity activity) {
    activity.finish();
  }

  @Override
  public void onBackPressed() {
    // Only a loaded ad is shown. If the ad is still loading or has failed, back finishes the
    // screen immediately; once the ad is shown, the screen stays until something else finishes it.
    if (interstitialAd!=null && interstitialAd.isLoaded()) interstitialAd.show();
    else finish();
  }
}
