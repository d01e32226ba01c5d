package callback;

/**
 * Listener for readiness, progress, visibility changes and page changes.
 */
public interface Callback2 {
    void onReady();

    void onProgress(int progress);

    void onVisibilityChanged(boolean visibility);

    void onPageChanged(int pagePosition);
}
