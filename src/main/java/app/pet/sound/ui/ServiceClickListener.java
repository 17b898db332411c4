package app.pet.sound.ui;

import android.view.View;

import com.privezo.eltevo.activitys.PSBookServiceActivity;
import com.privezo.eltevo.activitys.PSLoadingProcessActivity;

public class ServiceClickListener implements View.OnClickListener {
    public final PSBookServiceActivity activity;

    public ServiceClickListener(PSBookServiceActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        //奇数次点击打开加载页面，偶数次点击返回
        activity.closeClickCount++;
        // closeClickCount is raised first. Click 1 (odd) opens the loading page, click 2 goes back,
        // click 3 opens it again.
        if(activity.closeClickCount%2==1){
            activity.openActivity(PSLoadingProcessActivity.class);
        }else{
            activity.onBackPressed();
        }
    }
}
