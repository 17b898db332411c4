/*
 * Shows a one-page guide with a shaking button and records in preferences, as soon as the page is
 * created, that the startup guide has been seen. Back opens PSPetSampleActivity, and
 * returnToPetSample offers the same step to code that holds the activity.
 */
package com.privezo.eltevo.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import app.pet.sound.ui.GuideClickListener;
import app.pet.sound.base.BaseActivity;
import app.eltevo.core.PreferenceStore;

import com.privezo.eltevo.main.PSApplication;
import com.privezo.eltevo.main.R;

public class PSBookGuideActivity extends BaseActivity {
  @Override 
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_book_service);
    setStatusBar(this);
    
    TextView eltevo = findViewById(R.id.tv_eltevo);
    eltevo.setTypeface(PSApplication.regularFont);
    
    TextView free = findViewById(R.id.tv_gift);
    free.setTypeface(PSApplication.regularFont);
    
    TextView can = findViewById(R.id.tv_guess);
    can.setTypeface(PSApplication.boldFont);
    
    TextView answer = findViewById(R.id.tv_answer);
    answer.setTypeface(PSApplication.regularFont);
    
    TextView item1 = findViewById(R.id.tv_item1);
    item1.setTypeface(PSApplication.regularFont);
    
    TextView item2 = findViewById(R.id.tv_item2);
    item2.setTypeface(PSApplication.regularFont);
    
    TextView gotIt = findViewById(R.id.tv_start);
    gotIt.setTypeface(PSApplication.boldFont);
    
    View start = findViewById(R.id.layout_start);
    // Moves the view 0 to 10 pixels sideways; CycleInterpolator(3) makes three back-and-forth
    // shakes per 1000 ms, and 100000 repeats keep it going for about 28 hours, in effect for the
    // life of the screen.
    Animation shakeAnimation = new TranslateAnimation( 0, 10,0, 0);
    shakeAnimation.setInterpolator(new CycleInterpolator(3));
    shakeAnimation.setRepeatCount(100000);
    shakeAnimation.setDuration(1000);
    start.setAnimation(shakeAnimation);
    start.setOnClickListener(new GuideClickListener(this));
    
    PreferenceStore store = PreferenceStore.getInstance(this);
    // Stores "false" under Startup_Guide and writes it at once, on every creation of this screen;
    // any other values already queued in the store are written too.
    store.pendingValues.put("Startup_Guide", Boolean.FALSE.toString());
    store.commitPending();
  }
  
  public static void returnToPetSample(PSBookGuideActivity activity) {
    activity.openActivity(PSPetSampleActivity.class);
  }
  
  @Override
  public void onBackPressed() {
    this.openActivity(PSPetSampleActivity.class);
  }
  
}
