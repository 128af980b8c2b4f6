package velsalix.com.hrssipad.utils.jpush;

import android.media.MediaPlayer;

/**
 * The one player of push sounds: each push takes it back to the idle state, so a new sound replaces the one
 * playing instead of overlapping it.
 */
public class Lock {
    private static MediaPlayer player;

    public static synchronized MediaPlayer getInstance() {
        if (player == null) {
            player = new MediaPlayer();
        } else {
            player.reset();
        }
        return player;
    }
}
