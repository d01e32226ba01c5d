/*
 * Lets the record list's DiffUtil match TaskRecordEntity items by oid and treat a matched pair as
 * unchanged when both toString strings are equal, so only a differing string causes a rebind.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import net.youmi.overseas.offers.mvp.model.TaskRecordEntity;

public class TaskRecordDiffItemCallback extends DiffUtil.ItemCallback<TaskRecordEntity> {
    @Override
    public final boolean areItemsTheSame(@NonNull TaskRecordEntity oldItem, @NonNull TaskRecordEntity newItem) {
        return oldItem.getOid() == newItem.getOid();
    }

    @Override
    public final boolean areContentsTheSame(@NonNull TaskRecordEntity oldItem, @NonNull TaskRecordEntity newItem) {
        return oldItem.toString().equals(newItem.toString());
    }
}
