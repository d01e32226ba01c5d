/*
 * Forwards a row's bound position to the adapter's category listener when one is set.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import android.view.View;

public final class TaskCategoryClickListener implements View.OnClickListener {
    public final TaskCategoryAdapter adapter;
    /**
     * Captured at bind time; the click reports this value, not the row's current position.
     */
    public final int position;

    public TaskCategoryClickListener(TaskCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onCategoryClick(position);
        }
    }
}
