/*
 * Click handler for TranslatorFragment that opens PSAlertSubscribeActivity through an explicit
 * intent; SubscribeLinkClickListener has the same body, so both views lead to one screen.
 */
package app.pet.sound.ui;

import android.content.Intent;
import android.view.View;

import com.privezo.eltevo.activitys.PSAlertSubscribeActivity;

public class SubscribeClickListener implements View.OnClickListener {
    public final TranslatorFragment fragment;

    public SubscribeClickListener(TranslatorFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        //进入介绍页面
        Intent intent = new Intent(fragment.getActivity(), PSAlertSubscribeActivity.class);
        fragment.startActivity(intent);
    }
}
