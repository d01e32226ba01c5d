package callback;

/**
 * Listener for NorvanoView's player: playback ended (onPlaybackEnded), the position in seconds when paused
 * (onProgress), full screen entered or left (onFullScreenChanged) and the watched seconds counted
 * so far (onWatchedSecondsChanged).
 */
public interface Callback2 {
    void onPlaybackEnded();

    void onProgress(int progress);

    void onFullScreenChanged(boolean fullScreen);

    void onWatchedSecondsChanged(int watchedSeconds);
}
