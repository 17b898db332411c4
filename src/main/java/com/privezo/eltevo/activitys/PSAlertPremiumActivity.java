/*
 * Shows a premium offer dialog with a purchase button and a watch-video button, and loads a
 * rewarded ad in the background while the dialog is up. The back key leads to showRewardedAd,
 * which hides the dialog and either plays the ad, finishing the activity once it closes or fails,
 * or shows a progress view when the ad is not ready yet. Purchase results reported to
 * purchaseListener set the global PSApplication.subscribed flag. On creation, the stored
 * subscription state may also open PSGoogleAlertActivity on top of this screen.
 */
package com.privezo.eltevo.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.a.a.i;
import app.pet.sound.ui.AlertPremiumAdCallback;
import app.pet.sound.ui.AlertPremiumActionListener;
import app.pet.sound.ui.AlertPremiumCountListener;
import app.pet.sound.ui.AlertPremiumInitListener;
import app.pet.sound.ui.AlertPremiumPurchaseListener;
import app.pet.sound.base.BaseActivity;
import app.pet.sound.billing.BillingManager;
import app.pet.sound.billing.PriceHolder;
import app.pet.sound.billing.PurchaseUpdateListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.privezo.eltevo.main.PSApplication;
import com.privezo.eltevo.main.R;

import java.util.List;

public class PSAlertPremiumActivity extends BaseActivity {
  public View dialogLayout;
  public View progressLayout;
  
  public RewardedAd rewardedAd;
  public boolean rewardPending = false;
  
  public BillingManager billing;
  
  public int clickCount = 0;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_alert_premium);
    
    setStatusBar(this);
        
    billing = BillingManager.instance;
     
    ImageView close = findViewById(R.id.img_close);
    close.setOnClickListener(new AlertPremiumCountListener(this)); 
   
    dialogLayout = findViewById(R.id.layoyt_dialog);
    Animation dialogAnimation = AnimationUtils.loadAnimation(this, R.anim.to_top_in);
    dialogLayout.setAnimation(dialogAnimation);
        
    TextView title = findViewById(R.id.tv_title);
    title.setTypeface(PSApplication.boldFont);

    TextView free = findViewById(R.id.tv_youwill);
    free.setTypeface(PSApplication.regularFont);
    
    TextView remark = findViewById(R.id.tv_remark);
    remark.setTypeface(PSApplication.regularFont);
    // The "####" placeholder in the resource text is replaced with PriceHolder.price, which must
    // be non-null because String.replace throws on a null replacement.
    String remarkText = getResources().getString(R.string.cong_subscribe_remark).replace("####", PriceHolder.price);
    remark.setText(remarkText);
    
    View flash = findViewById(R.id.img_flash1);
    Animation flashAnimation = AnimationUtils.loadAnimation(this, R.anim.button_flash);
    flash.setAnimation(flashAnimation);
    
    TextView start = findViewById(R.id.tv_start);
    start.setTypeface(PSApplication.boldFont);
    
    View purchaseLayout = findViewById(R.id.layout_start);
    purchaseLayout.setOnClickListener(new AlertPremiumPurchaseListener(this));
    
    TextView video = findViewById(R.id.tv_video);
    video.setTypeface(PSApplication.boldFont);       
    
    View videoLayout = findViewById(R.id.layout_video);
    videoLayout.setOnClickListener(new AlertPremiumActionListener(this));
    
    TextView note = findViewById(R.id.tv_note);
    note.setTypeface(PSApplication.regularFont);
        
    progressLayout = findViewById(R.id.layout_progress);
    // Stays hidden until showRewardedAd finds that the ad has not loaded yet.
    progressLayout.setVisibility(View.GONE);
        
    // Initialization and loading both run asynchronously; AlertPremiumAdCallback receives the load
    // result together with this activity.
    MobileAds.initialize(this, new AlertPremiumInitListener(this));
    // The ad unit id comes from the ad_app_jili string resource.
    rewardedAd = new RewardedAd(this, getResources().getString(R.string.ad_app_jili));
    AlertPremiumAdCallback adCallback = new AlertPremiumAdCallback(this);
    rewardedAd.loadAd(new AdRequest.Builder().build(), adCallback);

   
    PSApplication application = (PSApplication) this.getApplication();
    // getSubscribeState must return non-null, since equalsIgnoreCase is called on its result.
    String state = application.getSubscribeState();
    // ACCOUNT_HOLD opens the alert with setting true on every creation; HAVE_SOLVED opens it with
    // setting false and then stores SUCCESS, so that alert appears only once. Any other state
    // opens nothing.
    if(state.equalsIgnoreCase("ACCOUNT_HOLD")){
      this.openActivityWithExtra(PSGoogleAlertActivity.class, "setting", Boolean.TRUE); 
 
    } else if (state.equalsIgnoreCase("HAVE_SOLVED")) {
       this.openActivityWithExtra(PSGoogleAlertActivity.class, "setting", Boolean.FALSE); 
       application.setSubscribeState("SUCCESS");
    }
    
  }
  
  public void showRewardedAd() {
    // The dialog is hidden in both branches, so the user sees either the ad or the progress view.
    dialogLayout.setVisibility(View.GONE);
    if (rewardedAd.isLoaded()) {
      progressLayout.setVisibility(View.GONE);
      // The callback finishes the activity when the ad closes or fails to show, so the ad ends
      // this screen; earning the reward is only logged.
      RewardedAdCallback adCallback = new RewardedAdCallback() {
        @Override
        public void onRewardedAdOpened() {
          // Ad opened.
          super.onRewardedAdOpened();
          Log.i("PSAlertPremiumActivity","onRewardedAdOpened");
        }
        @Override
        public void onRewardedAdClosed() {
          // Ad closed.
          super.onRewardedAdClosed();
          Log.i("PSAlertPremiumActivity","onRewardedAdClosed");
          finish();
        }
        @Override
        public void onUserEarnedReward(RewardItem reward) {
          // User earned reward.
          Log.i("PSAlertPremiumActivity","onUserEarnedReward");
        }
        @Override
        public void onRewardedAdFailedToShow(int errorCode) {
          // Ad failed to display
          super.onRewardedAdFailedToShow(errorCode);
          Log.i("PSAlertPremiumActivity","onRewardedAdFailedToShow");
          finish();
        }
      };
      rewardedAd.show(this, adCallback);
    } else {
      // With no ad ready, the progress view is shown and rewardPending records that an ad is still
      // wanted.
      progressLayout.setVisibility(View.VISIBLE);
      rewardPending = true;
    }
  }
  
  /**
   * Back does not close the screen directly; it always goes through showRewardedAd.
   */
  @Override
  public void onBackPressed() {
    showRewardedAd();
  }
  
  /**
   * Only response code 0 with a non-null list is examined: any purchase whose b() matches
   * "eltevo.199.99", ignoring case, sets the global PSApplication.subscribed flag, which nothing
   * here ever sets back to false.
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
  
  /**
   * These static entry points let listeners that hold this activity show the ad or finish the
   * screen.
   */
  public static void showRewardFromClick(PSAlertPremiumActivity activity) {
    activity.showRewardedAd();
  }
  
  public static void finishAfterAd(PSAlertPremiumActivity activity) {
    activity.finish();
  }
}
