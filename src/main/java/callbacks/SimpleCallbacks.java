/*
 * Holds empty start, stop and destroy hooks for subclasses to override.
 */
package callbacks;

public class SimpleCallbacks {
    public void onStart() {}
    public void onStop() {}
    public void onDestroy() {}
}
