/*
 * Configures RecyclerView drag-and-drop so that items can only be reordered by dragging; swiping
 * is turned off. Long-press dragging is also off, so a drag starts only when other code calls
 * ItemTouchHelper.startDrag. When a drag begins, the dragged holder's onItemSelected hook runs if
 * it is an ItemTouchViewHolder, and onItemClear runs when the interaction ends. Grid layouts allow
 * dragging in four directions and other layouts allow only up and down. Each swap between two
 * items of the same view type is passed to the adapter's onItemMove if the adapter is an
 * ItemTouchAdapter.
 */
package com.me.mvvm.wdiget.channel.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import itemtouch.ItemTouchViewHolder;
import itemtouch.ItemTouchAdapter;

/**
 * DragHelper管理的回调
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    /**
     * 是否开启滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 是否开启长按
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * 选中Item的时候开始调用
     * <p>
     * 高亮的图标
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only an active drag highlights the holder; the idle state brings no holder to highlight,
        // and restoring it is left to clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchViewHolder) {
                ItemTouchViewHolder itemTouchHelperViewHolder = (ItemTouchViewHolder) viewHolder;
                itemTouchHelperViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 手指松开的时候还原
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The helper calls this once the drag ends and its settle animation finishes, so
        // onItemClear undoes what onItemSelected did.
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
        super.clearView(recyclerView, viewHolder);
    }


    // 准备好拖曳或者滑动的标志
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // grid 能够四个方向拖动，其余只能 UP & DOWN
        int dragFlag = layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager ?
                ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN :
                ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // The swipe flags are 0, so with swiping disabled the helper never reports a swipe.
        return makeMovementFlags(dragFlag, 0);

    }


    /**
     * 数据交换，
     * 会不停的执行
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        //如果两个item不是一个类型的，我们让他不可以上下拖拽
        if (source.getItemViewType() != target.getItemViewType()) {
            // Returning false stops the helper from swapping, so an item can only trade places
            // with items of its own view type.
            return false;
        }

        // 更新 数据
        if (recyclerView.getAdapter() instanceof ItemTouchAdapter) {
            ((ItemTouchAdapter) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    /**
     * Never reached, because getMovementFlags allows no swipe direction.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
