/*
 * Runs three seconds after RecordClickListener stops recording: sets playState to 3, redraws that
 * state and resets the time label to 00:00.
 */
package app.pet.sound.ui;

public class RecordTimeoutRunnable implements Runnable {
    public final TranslatorFragment fragment;

    public RecordTimeoutRunnable(TranslatorFragment fragment){
        this.fragment = fragment;
    }
    public void run() {
        fragment.playState = 3;
        TranslatorFragment.setPageState(fragment, 3);
        fragment.timeLabel.setText("00:00");
    }
}
