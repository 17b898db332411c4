/*
 * Shows a loading screen, then hands control to LoadingFinishRunnable after 3000 ms. Back presses
 * are swallowed, so the user cannot leave before that runnable runs.
 */
package com.privezo.eltevo.activitys;

import android.os.Bundle;
import android.os.Handler;

import app.pet.sound.base.BaseActivity;
import app.pet.sound.ui.LoadingFinishRunnable;

import com.privezo.eltevo.main.R;

public class PSLoadingProcessActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_process);

        setStatusBar(this);

        new Handler().postDelayed(new LoadingFinishRunnable(this), 3000);
    }

    @Override
    public void onBackPressed() {
        // 不允许返回
    }
}
