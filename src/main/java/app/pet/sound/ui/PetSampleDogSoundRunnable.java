/*
 * Dog counterpart of the cat sample runnable. It clears isDogFinished, plays the dog clip through
 * MediaUtils, and starts a PetSampleDogProgressRunnable thread. When playback completes, the
 * callback sets the flag again and writes the time label and seek bar.
 */
package app.pet.sound.ui;

import android.media.MediaPlayer;

import media.audio.player.util.MediaUtils;

import com.privezo.eltevo.activitys.PSPetSampleActivity;

public class PetSampleDogSoundRunnable implements Runnable {
    public final PSPetSampleActivity activity;

    @Override
    public void run() {
        // Reset before play, since the progress thread started at the end of run watches this
        // flag.
        this.activity.isDogFinished = false;
        MediaUtils.play(this.activity, "dog/dog_happy.mp3", new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {
                activity.isDogFinished = true;

                int milliseconds = MediaUtils.getDuration();
                // A clip of 1000 ms or less reads "1s". Anything longer shows floor seconds, e.g.
                // 4500 ms gives "4s"; the seek bar is set 100 past the duration.
                if (milliseconds > 1000) {
                    activity.dogTimeText.setText(milliseconds / 1000 + "s");
                } else {
                    activity.dogTimeText.setText("1s");
                }

                activity.dogSeekBar.setProgress(milliseconds + 100);
            }
        });
        new Thread(new PetSampleDogProgressRunnable(this.activity)).start();
    }

    public PetSampleDogSoundRunnable(PSPetSampleActivity activity){
        this.activity = activity;
    }
}
