/*
 * Shows the congratulation offer: it asks BillingManager for the "eltevo.199.99" product details,
 * hides the close button for the first three seconds, and animates a speech bubble whose text
 * cycles through three lines. talkHandler on the main thread advances the text each time a message
 * reaches it, and the destroyed flag set in onDestroy stops it from touching views once the screen
 * is gone. Back goes to PSAlertPrivilegeActivity, and a purchase result with response code 1 does
 * the same.
 */
package com.privezo.eltevo.activitys;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.a.a.i;
import app.pet.sound.ui.PurchaseClickListener;
import app.pet.sound.ui.PurchaseResponseListener;
import app.pet.sound.ui.ServiceAnimationListener;
import app.pet.sound.ui.ServiceAnimatorEndAdapter;
import app.pet.sound.ui.ServiceClickListener;
import app.pet.sound.ui.ServicePollingRunnable;
import app.pet.sound.ui.ServiceVisibilityRunnable;
import app.pet.sound.base.BaseActivity;
import app.pet.sound.billing.BillingManager;
import app.pet.sound.billing.PriceHolder;
import app.pet.sound.billing.PurchaseUpdateListener;

import com.privezo.eltevo.main.PSApplication;
import com.privezo.eltevo.main.R;

import java.util.List;

public class PSBookServiceActivity extends BaseActivity {
  public View talkLayout;
  public TextView talkText;
  public ImageView closeButton;
  
  public BillingManager billing;
  
  /**
   * Set in onDestroy and read by talkHandler; it is public, so other objects that hold the
   * activity can check it.
   */
  public boolean destroyed = false;
  /**
   * Counts the handled messages; the remainder of this count divided by 3 picks the talk line.
   */
  public int talkIndex = 0;
  public int closeClickCount = 0;
    
  @Override 
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_book_cong);
    setStatusBar(this);
    
    billing = BillingManager.instance;
    // Asks for the product details asynchronously; PurchaseResponseListener receives the answer
    // together with this activity.
    billing.querySkuDetails("eltevo.199.99", new PurchaseResponseListener(this));
    
    closeButton = findViewById(R.id.img_close);
    // INVISIBLE keeps the button's space in the layout while it cannot be seen or tapped.
    closeButton.setVisibility(View.INVISIBLE);
    closeButton.setOnClickListener(new ServiceClickListener(this));
    
    Handler mHandler = new Handler();
    // ServiceVisibilityRunnable runs on the main thread 3000 ms after creation.
    mHandler.postDelayed(new ServiceVisibilityRunnable(this), 3000);
          
    talkText = findViewById(R.id.tv_talk);
    talkText.setVisibility(View.INVISIBLE);
      
    talkLayout = findViewById(R.id.layout_talk);
    Animation talkAnimation = AnimationUtils.loadAnimation(this, R.anim.layout_scale_show);
    talkAnimation.setAnimationListener(new ServiceAnimationListener(this));
    talkLayout.setAnimation(talkAnimation);
    
    // Runs ServicePollingRunnable off the main thread, so views must be changed through
    // talkHandler or the main thread and never from that thread itself.
    Thread animthread = new Thread(new ServicePollingRunnable(this));
    animthread.start();      
    
    TextView titleText = findViewById(R.id.tv_cong_title);
    titleText.setTypeface(PSApplication.boldFont);
    
    TextView free = findViewById(R.id.tv_cong_free);
    free.setTypeface(PSApplication.regularFont);
        
    free = findViewById(R.id.tv_free_sub);
    free.setTypeface(PSApplication.regularFont);
    
    TextView tran = findViewById(R.id.tv_cong_tran);
    tran.setTypeface(PSApplication.regularFont);
    
    tran = findViewById(R.id.tv_trans_sub);
    tran.setTypeface(PSApplication.regularFont);
    
    TextView cong = findViewById(R.id.tv_cong_rewards);
    cong.setTypeface(PSApplication.regularFont);

    
    // Reads PriceHolder.price now; refreshRemark reruns this method to show a later value.
    setRemarkText();
    
    TextView start = findViewById(R.id.tv_start);
    start.setTypeface(PSApplication.boldFont);
    
    TextView note = findViewById(R.id.tv_cong_note);
    note.setTypeface(PSApplication.regularFont);
    
    View purchaseLayout = findViewById(R.id.layout_start);
    Animation shakeAnimation = new TranslateAnimation( 0, 10,0, 0);
    shakeAnimation.setInterpolator(new CycleInterpolator(3));
    shakeAnimation.setRepeatCount(100000);
    shakeAnimation.setDuration(1000);
    purchaseLayout.setAnimation(shakeAnimation);
    purchaseLayout.setOnClickListener(new PurchaseClickListener(this));
    
    PSApplication application = (PSApplication) this.getApplication();
    String state = application.getSubscribeState();
    // Handles the stored subscription state the same way as the premium screen: ACCOUNT_HOLD opens
    // the alert on every creation, while HAVE_SOLVED opens it once and then stores SUCCESS.
    if(state.equalsIgnoreCase("ACCOUNT_HOLD")){
      this.openActivityWithExtra(PSGoogleAlertActivity.class, "setting", Boolean.TRUE); 
 
    } else if (state.equalsIgnoreCase("HAVE_SOLVED")) {
       this.openActivityWithExtra(PSGoogleAlertActivity.class, "setting", Boolean.FALSE); 
       application.setSubscribeState("SUCCESS");
    }
    
  }
  
  @Override
  public void onBackPressed() {
    this.openActivity(PSAlertPrivilegeActivity.class);
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // A message that is already queued still reaches talkHandler after this point, and the handler
    // returns early.
    destroyed = true;
  }
  
  public static void refreshRemark(PSBookServiceActivity activity) {
    activity.setRemarkText();
  }
  
  public PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener(){
    @Override
    public void onPurchasesUpdated(int responseCode, List<i> purchases) {
      if (responseCode == 0) {
        if(purchases!=null) for (i purchase : purchases) {
          if (purchase.b().equalsIgnoreCase("eltevo.199.99")) {
            PSApplication.subscribed = true;                      
          }
        }
      } else if (1 == responseCode) {
        // Response code 1 takes the same path as the back key and opens PSAlertPrivilegeActivity.
        PSBookServiceActivity.this.onBackPressed();
      }
    }
  };
 
  public final void setRemarkText() {
    TextView remark = findViewById(R.id.tv_cong_remark);
    remark.setTypeface(PSApplication.regularFont);
    String remarkText = getResources().getString(R.string.cong_subscribe_remark).replace("####", PriceHolder.price);
    remark.setText(remarkText);
  }
  
  
  // Cycles through the three talk lines and reveals each with a circular animation
  public Handler talkHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      PSBookServiceActivity activity = PSBookServiceActivity.this;
      if (activity.destroyed) return;
      // Incrementing before the switch means the first message shows meow_talk_2: indexes 1, 2 and
      // 3 give remainders 1, 2 and 0, that is talk_2, talk_3 and talk_1, and the scale animation
      // replays only on talk_1.
      ++activity.talkIndex;
      switch (activity.talkIndex % 3) {
        case 0:
          activity.talkText.setText(R.string.meow_talk_1);
          Animation talkAnimation = AnimationUtils.loadAnimation(activity, R.anim.layout_scale_show);
          activity.talkLayout.setAnimation(talkAnimation);
          break;
          
        case 1:
          activity.talkText.setText(R.string.meow_talk_2);
        	
        	break;
        	
        case 2:
        	activity.talkText.setText(R.string.meow_talk_3);
        	
        	break;
      }
            
      int displayW = activity.talkText.getMeasuredWidth();
      int displayH = activity.talkText.getMeasuredHeight();
      // The reveal is centred on the text and grows to the full diagonal; a 400 by 300 pixel view
      // gives sqrt(90000 + 160000) = 500.
      float radius = (float) Math.sqrt(displayH*displayH + displayW*displayW);
      // Below Lollipop the text changes without any reveal, and ServiceAnimatorEndAdapter is never
      // attached.
      if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
        Animator cvAnim = ViewAnimationUtils.createCircularReveal(activity.talkText, 
            displayW/2, displayH/2, 0, radius);
        cvAnim.addListener(new ServiceAnimatorEndAdapter(activity));
        cvAnim.setDuration(1500);
        cvAnim.start();
      } 
    }
  };
   
}
