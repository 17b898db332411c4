/*
 * Shows a subscription offer dialog with a flashing start button, plus listeners for the close
 * image, the thank-you text and the purchase area. The back key opens PSHomeActivity instead of
 * finishing, and purchase results set PSApplication.subscribed in the same way as the other offer
 * screens.
 */
package com.privezo.eltevo.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.a.a.i;
import app.pet.sound.ui.AlertPrivilegeBackListener;
import app.pet.sound.ui.AlertPrivilegeCountListener;
import app.pet.sound.ui.AlertPrivilegePurchaseListener;
import app.pet.sound.base.BaseActivity;
import app.pet.sound.billing.BillingManager;
import app.pet.sound.billing.PriceHolder;
import app.pet.sound.billing.PurchaseUpdateListener;

import com.privezo.eltevo.main.PSApplication;
import com.privezo.eltevo.main.R;

import java.util.List;

public class PSAlertPrivilegeActivity extends BaseActivity {
  public BillingManager billing;
  public int clickCount = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_pet_privilege);
    setStatusBar(this);
           
    billing = BillingManager.instance;
    
     ImageView close = findViewById(R.id.img_close);
     // The close image gets its own listener, which receives this activity, instead of finishing
     // the screen here.
     close.setOnClickListener(new AlertPrivilegeBackListener(this));
        
     View dialogLayout = findViewById(R.id.layoyt_dialog);
     Animation dialogAnimation = AnimationUtils.loadAnimation(this, R.anim.to_top_in);
     dialogLayout.setAnimation(dialogAnimation);   
    
    TextView title = findViewById(R.id.tv_title);
    title.setTypeface(PSApplication.boldFont);

    TextView free = findViewById(R.id.tv_youwill);
    free.setTypeface(PSApplication.boldFont);
        
    TextView remark = findViewById(R.id.tv_remark);
    remark.setTypeface(PSApplication.regularFont);
    // Uses the same "####" price substitution as the other offer screens, so PriceHolder.price
    // must be non-null.
    String remarkText = getResources().getString(R.string.cong_subscribe_remark).replace("####", PriceHolder.price);
    remark.setText(remarkText);
    
    View flash = findViewById(R.id.img_flash1);
    Animation flashAnimation = AnimationUtils.loadAnimation(this, R.anim.button_flash);
    // The flash animation is attached to img_flash1 and starts when that view is drawn.
    flash.setAnimation(flashAnimation);
    
    TextView start = findViewById(R.id.tv_start);
    start.setTypeface(PSApplication.boldFont);
    
    TextView congNote = findViewById(R.id.tv_cong_note);
    congNote.setTypeface(PSApplication.regularFont);   
    
    TextView thankText = findViewById(R.id.tv_thank);
    thankText.setTypeface(PSApplication.regularFont);
    // The thank-you text is clickable too and has its own counting listener.
    thankText.setOnClickListener(new AlertPrivilegeCountListener(this));
    
    View purchaseLayout = findViewById(R.id.layout_start);
    purchaseLayout.setOnClickListener(new AlertPrivilegePurchaseListener(this));
      
  }
  
  /**
   * Sets PSApplication.subscribed when response code 0 reports a purchase whose b() equals
   * "eltevo.199.99", ignoring case; other codes and a null list are ignored.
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
   * Opens PSHomeActivity without calling finish here.
   */
  @Override
  public void onBackPressed() {
    this.openActivity(PSHomeActivity.class);
  }
}
