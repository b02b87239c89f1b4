// Stand-in for the Vitamio player SDK (io.vov.vitamio, not served by any registry): the player handed to
// OnPreparedListener; it wraps Android's MediaPlayer.
package io.vov.vitamio;

public class MediaPlayer {
    private final android.media.MediaPlayer player;

    public MediaPlayer(android.media.MediaPlayer player) {
        this.player = player;
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }
}
