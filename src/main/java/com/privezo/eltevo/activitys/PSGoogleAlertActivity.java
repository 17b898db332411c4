/*
 * Shows a dialog about a subscription problem and, once the subscription is active again, switches
 * it to a resolved message. onCreate reads the "setting" extra, wires the close, action and cancel
 * listeners, and passes that flag to updateNoteState, so the extra decides whether the action
 * buttons show at start. openSubscriptionPage sends the user to the Play subscriptions page. When
 * control returns, onActivityResult asks BillingManager whether the SKU is subscribed. If it is
 * and the application still records "ACCOUNT_HOLD", it stores "SUCCESS" and redraws the dialog as
 * resolved.
 */
package com.privezo.eltevo.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.pet.sound.base.BaseActivity;
import app.pet.sound.billing.BillingManager;
import app.pet.sound.ui.BackClickListener;
import app.pet.sound.ui.GoogleAlertActionListener;
import app.pet.sound.ui.GoogleAlertBackListener;

import com.privezo.eltevo.main.PSApplication;
import com.privezo.eltevo.main.R;

public class PSGoogleAlertActivity extends BaseActivity {

    /**
     * Shared BillingManager.instance, taken in onCreate so it is set before any result reaches
     * onActivityResult.
     */
    public BillingManager billingHelper;

    /**
     * True puts the dialog in its note state: close hidden and action buttons shown.
     */
    public boolean fromSettings = false;
    public ImageView closeButton;
    public View buttonLayout;
    public TextView contentText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_google);

        // 获取状态
        Intent intent = getIntent();
        // A missing "setting" extra gives false, so the dialog opens in the resolved layout with
        // close visible and no buttons.
        fromSettings = intent.getBooleanExtra("setting", false);

        // 初始化
        billingHelper = BillingManager.instance;

        // 状态栏
        setStatusBar(this);

        // 动画
        View dialog = findViewById(R.id.layout_dialog);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.to_top_in);
        // The to_top_in animation is attached to the dialog container rather than started, so it
        // runs when the view is next drawn.
        dialog.setAnimation(animation);

        // 关闭
        closeButton = findViewById(R.id.img_close);
        closeButton.setOnClickListener(new BackClickListener(this));

        // Button
        buttonLayout = findViewById(R.id.layout_button);
        TextView setting = findViewById(R.id.tv_setting);
        setting.setOnClickListener(new GoogleAlertActionListener(this));
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new GoogleAlertBackListener(this));

        // Text
        contentText = findViewById(R.id.tv_content);
        // Must come after closeButton, buttonLayout and contentText are assigned, because
        // updateNoteState dereferences all three.
        updateNoteState(fromSettings);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills both placeholders, giving ...subscriptions?sku=eltevo.199.99&package=<this app's
     * package>. Request code 100 is not checked when the result comes back.
     */
    public static void openSubscriptionPage(PSGoogleAlertActivity activity) {
        String url = "https://play.google.com/store/account/subscriptions?sku=####&package=@@@@";
        url = url.replace("####", "eltevo.199.99");
        String packageName = activity.getApplication().getPackageName();
        url = url.replace("@@@@", packageName);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The cast requires the app's Application class to be PSApplication, otherwise it throws
        // ClassCastException.
        PSApplication application = (PSApplication) getApplication();
        String state = application.getSubscribeState();
        boolean result = billingHelper.isSubscribed("eltevo.199.99");
        // Both checks must pass: SUCCESS only replaces ACCOUNT_HOLD, and a subscribed user in any
        // other state keeps the dialog unchanged. state must be non-null here or equalsIgnoreCase
        // throws.
        if (result && state.equalsIgnoreCase("ACCOUNT_HOLD")) {
            application.setSubscribeState("SUCCESS");
            updateNoteState(false);
        }
        System.out.println("checkSubscribeState reult ==" + result);
    }

    /**
     * The close button is made INVISIBLE, keeping its space, when the note is shown. The button
     * row is made GONE, removing it from the layout, when the note is resolved.
     */
    public final void updateNoteState(boolean needNote) {
        if(needNote) {
            closeButton.setVisibility(View.INVISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            contentText.setText(R.string.google_note_content);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            contentText.setText(R.string.google_note_resolved);
            buttonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
