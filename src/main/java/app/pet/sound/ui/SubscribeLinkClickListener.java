/*
 * Opens PSAlertSubscribeActivity from TranslatorFragment, starting it through the fragment rather
 * than its activity; the behavior matches SubscribeClickListener exactly.
 */
package app.pet.sound.ui;

import android.content.Intent;
import android.view.View;

import com.privezo.eltevo.activitys.PSAlertSubscribeActivity;

public class SubscribeLinkClickListener implements View.OnClickListener {
    public final TranslatorFragment fragment;

    public SubscribeLinkClickListener(TranslatorFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        //进入介绍页面
        Intent intent = new Intent(fragment.getActivity(), PSAlertSubscribeActivity.class);
        fragment.startActivity(intent);
    }
}
