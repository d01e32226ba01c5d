/*
 * Single-method listener that is notified when an edit state changes, without details.
 */
package app.editor;

public interface EditStateListener {
    public void onEditStateChanged();
}
