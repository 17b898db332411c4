/*
 * Drives the record button through TranslatorFragment.playState: 0 or 3 is idle, 1 is recording, 2
 * is stopped and waiting to reset. When requestRecordPermission returns true, a click from idle
 * saves the pager page in selectedPet, starts recording and the per-second timer thread. A click
 * in state 1 stops recording and schedules RecordTimeoutRunnable to set state 3 after three
 * seconds. A click in state 2 changes nothing but still redraws the page.
 */
package app.pet.sound.ui;

import android.os.Handler;
import android.view.View;

import app.eltevo.core.AppStateHolder;

public class RecordClickListener implements View.OnClickListener {
    public final TranslatorFragment fragment;

    public RecordClickListener(TranslatorFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        //检测录音权限
        if(AppStateHolder.getInstance().requestRecordPermission(fragment.getActivity(), TranslatorFragment.PERMISSIONS)){
            if(fragment.playState==0||fragment.playState==3){
                //判断是否开始录制声音
                //设置当前选中的声宠是哪个
                fragment.selectedPet = fragment.viewPager.getCurrentItem();
                //按第一次后开始录制
                fragment.playState = 1;
                fragment.voiceRecorder.startRecording();
                //启动定时器子线程
                fragment.startTimerThread();
            } else if(fragment.playState==1){
                //按第二次后的处理
                //状态转为录制中未保存状态
                fragment.playState = 2;
                fragment.voiceRecorder.stopRecording();
                //三秒后进归位状态
                new Handler().postDelayed(new RecordTimeoutRunnable(fragment), 3000);
            }
            //设置页面状态
            TranslatorFragment.setPageState(fragment, fragment.playState);
        }
    }
}
