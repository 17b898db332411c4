/*
 * Background loop started by startTimerThread that sends message 1 to timerHandler about once a
 * second while playState stays 1, and ends at the first check after it changes.
 */
package app.pet.sound.ui;

public class RecordTimerRunnable implements Runnable {
    public final TranslatorFragment fragment;

    public RecordTimerRunnable(TranslatorFragment fragment){
        this.fragment = fragment;
    }
    public void run() {
        //录制中每秒通知一次计时
        do {
            if(fragment.playState !=1){
                return;
            }
            try {
                fragment.timerHandler.sendEmptyMessage(1);
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (true);
    }
}
