/*
 * Completion callback that CatFragment passes to MediaUtils.play; it ignores the given fragment
 * and only prints a line when playback ends.
 */
package app.pet.sound.ui;

import android.media.MediaPlayer;

public class CatPlayCompletionListener implements MediaPlayer.OnCompletionListener {

    public CatPlayCompletionListener(CatFragment fragment) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        System.out.println("@@@@@语言文件播放完毕@@@@@");
    }
}
