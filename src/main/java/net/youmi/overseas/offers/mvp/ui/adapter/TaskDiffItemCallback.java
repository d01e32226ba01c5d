/*
 * Tells DiffUtil how to compare TaskEntity items: two entries are the same item when their ids are
 * equal, and their contents match when their toString strings are equal.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import net.youmi.overseas.offers.mvp.model.TaskEntity;

public class TaskDiffItemCallback extends DiffUtil.ItemCallback<TaskEntity> {
    @Override
    public final boolean areItemsTheSame(@NonNull TaskEntity oldItem, @NonNull TaskEntity newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(@NonNull TaskEntity oldItem, @NonNull TaskEntity newItem) {
        return oldItem.toString().equals(newItem.toString());
    }
}
