package callback;

/**
 * Every method is a no-op, so subclasses override only the events they need.
 */
public class EmptyCallback2 implements Callback2 {
    @Override
    public void onPlaybackEnded() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFullScreenChanged(boolean fullScreen) {

    }

    @Override
    public void onWatchedSecondsChanged(int watchedSeconds) {

    }

    /** Play (1) or pause (0) of the player; a hook for Kotlin listeners, not raised by NorvanoView yet. */
    public void onPlayPause(int status) {

    }

    /** A change of the player state; a hook for Kotlin listeners, not raised by NorvanoView yet. */
    public void onStateChanged(int state) {

    }
}
