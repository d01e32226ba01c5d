/*
 * Shows a flat list of EventBean rows, all built by EventViewHolder, with a single view type and
 * no header. Callers fill it through freshData for a full replacement or addData for appended
 * pages. When setCurrentNew(true) has been called, every bound row gets setIsNew after updateData.
 * The constructor copies the given elements into its own list, so later adds or removals on the
 * caller's list do not reach the adapter.
 */
package com.me.module.main.profile.event.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.me.module.main.profile.event.bean.EventBean;
import com.me.module.main.profile.event.holder.EventViewHolder;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;

    private List<EventBean> mData;
    private final RxFragment mLifecycleProvider;


    /**
     * Read on every bind rather than stored per item, so it applies to all rows alike.
     */
    private boolean isNew = false;

    public EventListAdapter( List<EventBean> list,RxFragment lifecycleProvider){
        mData = new ArrayList<>();
        if (list != null){
            mData.addAll(list);
        }
        mLifecycleProvider = lifecycleProvider;
    }

    public void setCurrentNew(boolean isNew){
        this.isNew = isNew;
    }

    public void setActivity(Activity activity){
        mActivity = activity;
    }

    /**
     * Null or empty input is ignored and sends no notification.
     */
    public void addData(List<EventBean> list){
        if(list!=null&&list.size() > 0){
            // The old size is the adapter position of the first appended item; 20 existing plus 20
            // new items notifies positions 20 to 39.
            int before = mData.size();
            mData.addAll(list);
            notifyItemRangeInserted(before,list.size());
        }
    }

    /**
     * Null keeps the current data, while an empty list clears every row.
     */
    public void freshData(List<EventBean> list){
        if (list != null){
            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates EventViewHolder instances, so this check passes for
        // every row it builds.
        if (holder instanceof EventViewHolder){
            EventViewHolder eventHolder = (EventViewHolder)holder;
            eventHolder.updateData(mData.get(position));
            if (isNew) {
                eventHolder.setIsNew();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return EventViewHolder.createViewHolder(parent);
    }
}
