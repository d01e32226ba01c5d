package callback;

/**
 * Listener for NorvanoView's player: playback ended (onReady), the position in seconds when paused
 * (onProgress), full screen entered or left (onVisibilityChanged) and the watched seconds counted
 * so far (onPageChanged).
 */
public interface Callback2 {
    void onReady();

    void onProgress(int progress);

    void onVisibilityChanged(boolean fullScreen);

    void onPageChanged(int watchedSeconds);
}
