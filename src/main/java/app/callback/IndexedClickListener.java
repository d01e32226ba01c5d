/*
 * Lets one ClickCallback serve many views: each listener keeps the fixed index given at
 * construction and passes it, with the clicked view, on every click.
 */
package app.callback;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final ClickCallback listener;
    final int index;

    public IndexedClickListener(ClickCallback listener, int index) {
        this.listener = listener;
        this.index = index;
    }
    @Override
    public void onClick(View v) {
        listener._internalCallbackOnClick(index, v);
    }
    public interface ClickCallback {
        void _internalCallbackOnClick(int index, View v);
    }
}
