/*
 * Keeps at most one MediaPlayer for asset clips in static state that every screen shares. play
 * always releases the previous player first, pause and resume work on whichever clip is current,
 * and paused tells a clip paused on purpose from one that finished.
 */
package media.audio.player.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The one player of the app's clips: a new clip stops and releases the one before it.
 */
public class MediaUtils {
    public static MediaPlayer player;
    /**
     * Set only by pause; resume and release clear it.
     */
    private static boolean paused;

    public static void play(Context context, String assetPath, MediaPlayer.OnCompletionListener listener) {
        // Releasing first means two quick taps never leave two players sounding.
        release();
        // An asset comes as a descriptor of the packaged file plus a start offset and a length, so
        // all three are needed to reach one clip; the descriptor is closed when this block ends.
        try (AssetFileDescriptor clip = context.getAssets().openFd(assetPath)) {
            player = new MediaPlayer();
            player.setDataSource(clip.getFileDescriptor(), clip.getStartOffset(), clip.getLength());
            player.setOnCompletionListener(listener);
            // prepare is synchronous, so this call blocks until the clip is ready.
            player.prepare();
            player.start();
        } catch (IOException e) {
            // On failure the error is only printed, and nothing plays.
            e.printStackTrace();
        }
    }

    /**
     * The clip's length in milliseconds, 0 with no player.
     */
    public static int getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public static void pause() {
        // Pausing a player that is stopped or finished does nothing and leaves paused false.
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    /**
     * Only a paused clip starts again; a finished one does not restart.
     */
    public static void resume() {
        if (player != null && paused) {
            player.start();
        }
        // Cleared either way, so a second resume does nothing.
        paused = false;
    }

    public static void release() {
        if (player != null) {
            // stop is called only while the clip plays; release and nulling follow in any state,
            // which makes getDuration return 0 afterwards.
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        paused = false;
    }
}
