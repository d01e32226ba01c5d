// Stand-in for the playback listener of the ycj VideoPlayModule's user player (no registry here
// serves that library), under the name the project's code uses. Written from its one caller
// (com.norvano.video.view.NorvanoView).
package listener;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;

/** What a player tells its listeners as playback goes on. */
public interface PlayerListener {

    /** The source is set and the player can start. */
    void onPrepared();

    /** Playback runs; position is the current position in milliseconds. */
    void onPlaying(long position);

    /** The clip played to its end. */
    void onCompletion();

    /** Play (true) or pause (false) was asked for. */
    void onPlayWhenReadyChanged(boolean playWhenReady);

    void onPlayerError(@Nullable ExoPlaybackException error);
}
