/*
 * Generic one-method callback that delivers a single result of the caller-chosen type.
 */
package app.editor;

public interface ResultCallback2<Data> {
    public void onResult(Data data);
}
