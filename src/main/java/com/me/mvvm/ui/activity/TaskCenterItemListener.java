/*
 * Forwards the task-center adapter's ad-refresh callback to the activity, whose view model fetches
 * the task list again.
 */
package com.me.mvvm.ui.activity;

import com.me.module.main.profile.balance.adapter.TaskCenterAdapter;

public final class TaskCenterItemListener implements TaskCenterAdapter.AdRefreshListener {
    public final TaskCenterActivity activity;

    public TaskCenterItemListener(TaskCenterActivity taskCenterActivity) {
        this.activity = taskCenterActivity;
    }

    /** Reloads the activity's tasks. */
    @Override
    public void onAdRefresh() {
        activity.getMViewModel().getTask();
    }
}
