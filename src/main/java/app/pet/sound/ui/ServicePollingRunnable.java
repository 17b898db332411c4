/*
 * Background loop that sends message 0 to the activity's talkHandler every four seconds until the
 * destroyed flag is set. The flag is checked before each sleep, so one more message can follow
 * destruction.
 */
package app.pet.sound.ui;

import com.privezo.eltevo.activitys.PSBookServiceActivity;

public class ServicePollingRunnable implements Runnable {
    public final PSBookServiceActivity activity;

    public ServicePollingRunnable(PSBookServiceActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        //每四秒通知一次，直到页面销毁
        while(!activity.destroyed){
            try {
                Thread.sleep(4000);
                activity.talkHandler.sendEmptyMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
