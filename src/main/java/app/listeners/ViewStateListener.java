/*
 * Receives loading-state changes, retry requests and scroll offsets from a view.
 */
package app.listeners;

public interface ViewStateListener {
    void setLoading(boolean loading);

    void onRetry();

    void onScrollChanged(int scrollX, int scrollY);
}
