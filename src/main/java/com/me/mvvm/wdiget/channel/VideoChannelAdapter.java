package com.me.mvvm.wdiget.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.me.common.util.ImageLoader;
import com.me.mvvm.viewmodel.room.entity.VideoChannelBean;

import java.util.List;

import itemtouch.ItemTouchAdapter;

/**
 * Video channel editor: "my channels" then "other channels", each under its header, in the
 * cells of {@link NewsChannelAdapter}. Tapping a cell moves it to the other group (the first of
 * my channels stays); a cell of my channels can be dragged to reorder. The given lists are
 * changed in place.
 */
public class VideoChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter {

    private static final int COUNT_PRE_SELECTED_HEADER = 1;
    private static final int COUNT_PRE_OTHER_HEADER = 2;

    private final Context context;
    private final LayoutInflater inflater;
    private final ItemTouchHelper itemTouchHelper;
    private final List<VideoChannelBean> selectedItems;
    private final List<VideoChannelBean> otherItems;
    private OnMyChannelItemClickListener listener;

    /** Told which of my channels was tapped. */
    public interface OnMyChannelItemClickListener {
        void onItemClick(View v, int position);
    }

    public VideoChannelAdapter(Context context, ItemTouchHelper helper, List<VideoChannelBean> selectedItems,
                               List<VideoChannelBean> otherItems) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemTouchHelper = helper;
        this.selectedItems = selectedItems;
        this.otherItems = otherItems;
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return selectedItems.size() + otherItems.size() + COUNT_PRE_OTHER_HEADER;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return NewsChannelAdapter.TYPE_SELECTED_CHANNEL_HEADER;
        } else if (position == selectedItems.size() + 1) {
            return NewsChannelAdapter.TYPE_OTHER_CHANNEL_HEADER;
        } else if (position < selectedItems.size() + 1) {
            return NewsChannelAdapter.TYPE_SELECTED;
        }
        return NewsChannelAdapter.TYPE_OTHER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case NewsChannelAdapter.TYPE_SELECTED_CHANNEL_HEADER:
                return new NewsChannelAdapter.HeaderViewHolder(inflater.inflate(R.layout.item_selected_channel_header, parent, false));
            case NewsChannelAdapter.TYPE_OTHER_CHANNEL_HEADER:
                return new NewsChannelAdapter.HeaderViewHolder(inflater.inflate(R.layout.item_other_channel_header, parent, false));
            case NewsChannelAdapter.TYPE_SELECTED: {
                final NewsChannelAdapter.SelectedChannelViewHolder holder =
                        new NewsChannelAdapter.SelectedChannelViewHolder(inflater.inflate(R.layout.item_channel, parent, false));
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (listener != null) {
                        listener.onItemClick(v, position - COUNT_PRE_SELECTED_HEADER);
                    }
                    moveSelectedToOther(position);
                });
                holder.itemView.setOnLongClickListener(v -> {
                    itemTouchHelper.startDrag(holder);
                    return true;
                });
                return holder;
            }
            default: {
                final NewsChannelAdapter.OtherChannelViewHolder holder =
                        new NewsChannelAdapter.OtherChannelViewHolder(inflater.inflate(R.layout.item_channel, parent, false));
                holder.itemView.setOnClickListener(v -> moveOtherToSelected(holder.getAdapterPosition()));
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsChannelAdapter.SelectedChannelViewHolder) {
            NewsChannelAdapter.SelectedChannelViewHolder selected = (NewsChannelAdapter.SelectedChannelViewHolder) holder;
            VideoChannelBean bean = selectedItems.get(position - COUNT_PRE_SELECTED_HEADER);
            // The first channel is fixed: no delete mark, no moving.
            boolean fixed = position == 1;
            selected.getDeleteView().setVisibility(fixed ? View.INVISIBLE : View.VISIBLE);
            if (!fixed) {
                selected.getDeleteView().setImageResource(R.mipmap.ic_edit_delete);
            }
            selected.itemView.setEnabled(!fixed);
            ImageLoader.getInstance().loadImage(context, bean.getImgUrl(), selected.getIconView());
            selected.getTitleView().setText(bean.getChannelName());
        } else if (holder instanceof NewsChannelAdapter.OtherChannelViewHolder) {
            NewsChannelAdapter.OtherChannelViewHolder other = (NewsChannelAdapter.OtherChannelViewHolder) holder;
            VideoChannelBean bean = otherItems.get(position - selectedItems.size() - COUNT_PRE_OTHER_HEADER);
            ImageLoader.getInstance().loadImage(context, bean.getImgUrl(), other.getIconView());
            other.getDeleteView().setImageResource(R.mipmap.ic_edit_add);
            other.getTitleView().setText(bean.getChannelName());
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only my channels reorder, and nothing moves onto the fixed first place.
        if (toPosition <= 1 || toPosition > selectedItems.size() || fromPosition > selectedItems.size()) {
            return;
        }
        VideoChannelBean bean = selectedItems.remove(fromPosition - COUNT_PRE_SELECTED_HEADER);
        selectedItems.add(toPosition - COUNT_PRE_SELECTED_HEADER, bean);
        notifyItemMoved(fromPosition, toPosition);
    }

    private void moveSelectedToOther(int position) {
        int index = position - COUNT_PRE_SELECTED_HEADER;
        if (index < 0 || index >= selectedItems.size()) {
            return;
        }
        VideoChannelBean bean = selectedItems.remove(index);
        bean.setCheckStatus(false);
        otherItems.add(0, bean);
        notifyItemMoved(position, selectedItems.size() + COUNT_PRE_OTHER_HEADER);
    }

    private void moveOtherToSelected(int position) {
        int index = position - selectedItems.size() - COUNT_PRE_OTHER_HEADER;
        if (index < 0 || index >= otherItems.size()) {
            return;
        }
        VideoChannelBean bean = otherItems.remove(index);
        bean.setCheckStatus(true);
        selectedItems.add(bean);
        notifyItemMoved(position, selectedItems.size() - 1 + COUNT_PRE_SELECTED_HEADER);
    }
}
