/*
 * Plays the cat sample for PSPetSampleActivity and starts a PetSampleProgressRunnable thread. That
 * thread keeps polling until the completion callback sets isCatFinished and writes the final
 * duration text and seek position.
 */
package app.pet.sound.ui;

import android.media.MediaPlayer;

import media.audio.player.util.MediaUtils;

import com.privezo.eltevo.activitys.PSPetSampleActivity;

public class PetSampleCatSoundRunnable implements Runnable {
    public final PSPetSampleActivity activity;

    public PetSampleCatSoundRunnable(PSPetSampleActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // Cleared before playback starts, because the polling thread started below exits as soon
        // as it sees true.
        this.activity.isCatFinished = false;
        MediaUtils.play(this.activity, "cat/cat_hungry.mp3", new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                activity.isCatFinished = true;

                int milliseconds = MediaUtils.getDuration();
                // Durations of 1000 ms or less show "1s". Longer ones use whole seconds rounded
                // down, so 2900 ms shows "2s".
                if(milliseconds > 1000){
                    activity.catTimeText.setText(milliseconds / 1000 + "s");
                }else{
                    activity.catTimeText.setText("1s");
                }

                activity.catSeekBar.setProgress(milliseconds + 100);
            }
        });
        new Thread(new PetSampleProgressRunnable(this.activity)).start();
    }
}
