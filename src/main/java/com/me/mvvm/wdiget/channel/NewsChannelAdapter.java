/*
 * Backs a two-group channel editor in a grid RecyclerView. Position 0 is the selected-group
 * header, then come the selected channels, then the other-group header and the other channels. In
 * edit mode, tapping a selected channel moves it to the front of the other list, and holding one
 * longer than SPACE_TIME then moving starts an ItemTouchHelper drag handled by onItemMove. Tapping
 * an other channel appends it to the selected list. Each tap move animates a bitmap snapshot of
 * the cell toward its new slot while the real cell is hidden.
 */
package com.me.mvvm.wdiget.channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.me.common.util.ErrorStringMapper;
import com.me.common.util.UiUtils;
import com.me.mvvm.viewmodel.room.entity.NewsChannelBean;

import java.util.List;

import com.me.common.view.textview.FontTextView;

import itemtouch.ItemTouchViewHolder;
import itemtouch.ItemTouchAdapter;

/**
 * 新闻栏目列表适配器
 */
public class NewsChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter {

    // 默认分组中的标题栏数量
    private static final int COUNT_PRE_SELECTED_HEADER = 1;
    /**
     * Both headers come before the first other channel. With S selected channels, other index i
     * sits at position S + 2 + i, and the total count is S + O + 2.
     */
    private static final int COUNT_PRE_OTHER_HEADER = 2;

    // 点击移动或交换的动画时长
    private static final long ANIM_TIME = 360L;
    // 长按拖拽的间隔时长 ( 防误触 )
    private static final long SPACE_TIME = 100L;

    /**
     * getItemViewType also compares positions against TYPE_SELECTED_CHANNEL_HEADER, relying on its
     * value 0 matching the header's position.
     */
    public static final int TYPE_SELECTED_CHANNEL_HEADER = 0;
    public static final int TYPE_SELECTED = 1;
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    private LayoutInflater mInflater;
    private List<NewsChannelBean> mSelectedChannelItems;
    private List<NewsChannelBean> mOtherChannelItems;
    private ItemTouchHelper mItemTouchHelper;
    private OnChannelItemClickListener mChannelItemClickListener;

    // 手势拖拽开始时间
    private long startTime;
    // 是否为编辑模式
    private boolean isEditMode = true;
    /**
     * The handler is bound to the constructing thread's looper and only carries the deferred
     * notifyItemMoved from moveOtherToSelectedWithDelay.
     */
    private final Handler delayHandler = new Handler();


    /**
     * Both lists are kept by reference and reordered in place by every move, so the caller's lists
     * reflect the edits.
     */
    public NewsChannelAdapter(Context context, ItemTouchHelper helper, List<NewsChannelBean> selectedItems,
                              List<NewsChannelBean> otherItems) {
        mInflater = LayoutInflater.from(context);
        mItemTouchHelper = helper;
        mSelectedChannelItems = selectedItems;
        mOtherChannelItems = otherItems;
    }

    @Override
    public int getItemCount() {
        // Both headers are always counted, so two empty lists still give 2 rows. Example: 3
        // selected and 4 other channels give 9.
        return mSelectedChannelItems.size() + mOtherChannelItems.size() + COUNT_PRE_OTHER_HEADER;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 selected channels: 0 is the selected header, 1 to 3 are selected
        // channels, 4 is the other header, and 5 onward are other channels.
        if (position == TYPE_SELECTED_CHANNEL_HEADER) {
            // 默认分组中的头部标题栏
            return TYPE_SELECTED_CHANNEL_HEADER;
        } else if (position == mSelectedChannelItems.size() + 1) {
            // 其它分组中的头部标题栏
            return TYPE_OTHER_CHANNEL_HEADER;
        } else if (position > TYPE_SELECTED_CHANNEL_HEADER && position < mSelectedChannelItems.size() + 1) {
            // 默认分组中的栏目
            return TYPE_SELECTED;
        } else {
            // 其它分组中的栏目
            return TYPE_OTHER;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Listeners are attached once per holder here and read holder.getAdapterPosition at event
        // time, so they follow the holder through moves and rebinds.
        switch (viewType) {
            case TYPE_SELECTED_CHANNEL_HEADER: {
                View itemView = mInflater.inflate(R.layout.item_selected_channel_header, parent, false);
                return new HeaderViewHolder(itemView);
            }

            case TYPE_SELECTED: {
                View itemView = mInflater.inflate(R.layout.item_channel, parent, false);
                SelectedChannelViewHolder holder = new SelectedChannelViewHolder(itemView);
                // 默认分组条目的单击事件处理
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Outside edit mode, the click listener receives the index into the
                        // selected list (position - 1) and is called without a null check, so it
                        // must be set before such taps.
                        int position = holder.getAdapterPosition();
                        // 是否进入编辑状态
                        if (isEditMode) {
                            // The parent given to onCreateViewHolder is the RecyclerView, and its
                            // layout manager must be a GridLayoutManager for the cast below.
                            RecyclerView mRecyclerView = (RecyclerView) parent;
                            // 获取其它分组第一个条目的位置
                            View itemView = mRecyclerView.getLayoutManager().findViewByPosition(
                                    mSelectedChannelItems.size() + COUNT_PRE_OTHER_HEADER);
                            // oldView is taken before moveSelectedToOther, because afterwards this
                            // position belongs to another channel.
                            View oldView = mRecyclerView.getLayoutManager().findViewByPosition(position);
                            // findViewByPosition returns null for a cell that is not laid out, and
                            // indexOfChild then gives -1, so an off-screen target skips the
                            // animation.
                            if (mRecyclerView.indexOfChild(itemView) >= 0) {
                                int endX;
                                int endY;
                                GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                                // 获取一行展示的列数
                                int spanCount = manager.getSpanCount();
                                // 获取移动目标位置的左上角坐标
                                if ((mSelectedChannelItems.size() - COUNT_PRE_SELECTED_HEADER) % spanCount == 0) {
                                    // When the selected count minus one is a multiple of the span,
                                    // the target comes from position S + 1, the other-group
                                    // header, instead of the first other channel. Example: span 4
                                    // with 5 selected channels gives (5 - 1) % 4 == 0, so position
                                    // 6 is used.
                                    itemView = mRecyclerView.getLayoutManager().findViewByPosition(
                                            mSelectedChannelItems.size() + COUNT_PRE_OTHER_HEADER - 1);
                                    endX = itemView.getLeft();
                                    endY = itemView.getTop();
                                } else {
                                    endX = itemView.getLeft();
                                    endY = itemView.getTop();
                                }
                                // 移动项
                                moveSelectedToOther(holder);
                                // The data move is notified before the snapshot is taken; oldView
                                // still shows the tapped channel because RecyclerView applies the
                                // move on its next layout pass.
                                startAnimation(mRecyclerView, oldView, endX, endY);
                            } else {
                                // 省略动画的移动
                                moveSelectedToOther(holder);
                            }
                        } else {
                            // 点击事件的相应
                            mChannelItemClickListener.onItemClick(view, position - COUNT_PRE_SELECTED_HEADER);
                        }
                    }
                });
                holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Drag handling applies only in edit mode: DOWN records the time, and a
                        // MOVE more than SPACE_TIME later hands the holder to startDrag. Example:
                        // a move 80 ms after touch-down does nothing, while one at 150 ms starts
                        // the drag.
                        if (isEditMode) {
                            switch (MotionEventCompat.getActionMasked(motionEvent)) {
                                case MotionEvent.ACTION_DOWN: {
                                    startTime = System.currentTimeMillis();
                                    break;
                                }
                                case MotionEvent.ACTION_MOVE: {
                                    long intervalTime = System.currentTimeMillis() - startTime;
                                    if (intervalTime > SPACE_TIME) {
                                        mItemTouchHelper.startDrag(holder);
                                    }
                                    break;
                                }
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL: {
                                    startTime = 0;
                                    break;
                                }
                            }
                        }
                        // Returning false leaves the event unconsumed, so the click listener still
                        // gets the tap.
                        return false;
                    }
                });
                return holder;
            }

            case TYPE_OTHER_CHANNEL_HEADER: {
                // 其它分组的头部标题栏
                View itemView = mInflater.inflate(R.layout.item_other_channel_header, parent, false);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            case TYPE_OTHER: {
                View itemView = mInflater.inflate(R.layout.item_channel, parent, false);
                OtherChannelViewHolder holder = new OtherChannelViewHolder(itemView);
                // 其它分组条目的单击事件处理
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Other-group taps move the channel whether or not edit mode is on.
                        RecyclerView mRecyclerView = (RecyclerView) parent;
                        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                        int position = holder.getAdapterPosition();
                        View oldView = manager.findViewByPosition(position);
                        // 获取最后一条默认项的位置
                        View newEndView = manager.findViewByPosition(
                                mSelectedChannelItems.size() - 1 + COUNT_PRE_SELECTED_HEADER);
                        // The tap animates only when the current last selected channel, at
                        // position S, is attached; otherwise the move runs without animation.
                        if (mRecyclerView.indexOfChild(newEndView) >= 0) {
                            int newX = newEndView.getLeft();
                            int newY = newEndView.getTop();
                            // 获取下一个条目的位置
                            int nextPosition = mSelectedChannelItems.size() - 1 + COUNT_PRE_OTHER_HEADER;
                            // nextPosition (S + 1) is where the channel lands once appended. Its
                            // index within the selected group is S, so S % spanCount decides
                            // whether it starts a new row.
                            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                            int spanCount = gridLayoutManager.getSpanCount();
                            // 新位移的条目不是行的第一个条目
                            if ((nextPosition - COUNT_PRE_SELECTED_HEADER) % spanCount != 0) {
                                // In the same row as the current last selected channel, the
                                // channel lands one cell width to its right, at its top. Example:
                                // a last cell at left 20 and width 250 gives newX 270.
                                newX = newEndView.getLeft() + newEndView.getWidth();
                                // 列表已显示到最后且其它分组最后一行只有一个条目时，修正纵向位置
                                if (gridLayoutManager.findLastVisibleItemPosition() == getItemCount() - 1
                                        && (getItemCount() - 1 - mSelectedChannelItems.size() - COUNT_PRE_OTHER_HEADER) % spanCount == 0) {
                                    // This applies when the last row is visible and the last other
                                    // channel sits alone on its row. The target Y is then shifted
                                    // by the part of the top cell hidden above the padding when
                                    // position 0 is partly shown, or by one cell height when it
                                    // has scrolled away. Example: a first child top of -40 with
                                    // padding 0 adds 40.
                                    if (gridLayoutManager.findFirstVisibleItemPosition() == 0) {
                                        if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                                            newY += -mRecyclerView.getChildAt(0).getTop() - mRecyclerView.getPaddingTop();
                                        }
                                    } else {
                                        newY += newEndView.getHeight();
                                    }
                                }
                            } else {
                                // 新位移的条目是行的第一个条目，取下一个条目的坐标
                                View nextView = manager.findViewByPosition(nextPosition);
                                // When the channel starts a new row, it takes the coordinates of
                                // the view now at nextPosition, the other-group header.
                                newX = nextView.getLeft();
                                newY = nextView.getTop();
                            }
                            // When the tapped cell is the last visible one, is not first in its
                            // row, and lands mid-row, the notification waits ANIM_TIME, the
                            // snapshot's duration.
                            if (position == gridLayoutManager.findLastVisibleItemPosition()
                                    && ((position - mSelectedChannelItems.size() - COUNT_PRE_OTHER_HEADER) % spanCount != 0
                                    && (nextPosition - COUNT_PRE_SELECTED_HEADER) % spanCount != 0)) {

                                moveOtherToSelectedWithDelay(holder);
                            } else {
                                moveOtherToSelected(holder);
                            }
                            // The animation runs after the data change, using the oldView captured
                            // before it.
                            startAnimation(mRecyclerView, oldView, newX, newY);
                        } else {
                            // 无动画的移动
                            moveOtherToSelected(holder);
                        }
                    }
                });
                return holder;
            }

            default:
                // getItemViewType only produces the four handled types, so this branch is not
                // reached by them.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on holder class; header holders need no data.
        if (holder instanceof SelectedChannelViewHolder) {
            SelectedChannelViewHolder selectedHolder = (SelectedChannelViewHolder) holder;
            NewsChannelBean bean = mSelectedChannelItems.get(position - COUNT_PRE_SELECTED_HEADER);
            // Position 1, the first selected channel, is pinned: it has no delete badge and a
            // disabled cell, so its click does not fire, and onItemMove refuses drops onto it.
            if (position == 1) {
                selectedHolder.getDeleteView().setVisibility(View.INVISIBLE);
                selectedHolder.itemView.setEnabled(false);
            } else {
                selectedHolder.getDeleteView().setVisibility(View.VISIBLE);
                selectedHolder.getDeleteView().setImageResource(R.mipmap.ic_edit_delete);
                selectedHolder.itemView.setEnabled(true);
            }
            // The icon resource is looked up by channel id through
            // ErrorStringMapper.getErrorStringRes.
            int res = ErrorStringMapper.getErrorStringRes(bean.getChannelId());
            selectedHolder.getIconView().setImageResource(res);
            selectedHolder.getTitleView().setText(bean.getChannelName());
        } else if (holder instanceof OtherChannelViewHolder) {
            OtherChannelViewHolder otherHolder = (OtherChannelViewHolder) holder;
            // Example: with S = 3, position 6 maps to other index 1.
            NewsChannelBean bean = mOtherChannelItems.get(position - mSelectedChannelItems.size() - COUNT_PRE_OTHER_HEADER);
            int res = ErrorStringMapper.getErrorStringRes(bean.getChannelId());
            otherHolder.getIconView().setImageResource(res);
            // Other channels always show the add badge.
            otherHolder.getDeleteView().setImageResource(R.mipmap.ic_edit_add);
            otherHolder.getTitleView().setText(bean.getChannelName());

        } else if (holder instanceof HeaderViewHolder) {
        }
    }

    @Override
    public void onItemMove(int formPosition, int toPosition) {
        // 第一个默认栏目固定，不能移动到该位置
        if (toPosition == 1) {
            return;
        }

        // Positions are adapter positions; subtracting the one header gives list indices. Example:
        // moving 3 to 2 removes index 2, reinserts it at index 1, and notifies the move 3 to 2.
        NewsChannelBean bean = mSelectedChannelItems.get(formPosition - COUNT_PRE_SELECTED_HEADER);
        mSelectedChannelItems.remove(formPosition - COUNT_PRE_SELECTED_HEADER);
        mSelectedChannelItems.add(toPosition - COUNT_PRE_SELECTED_HEADER, bean);
        notifyItemMoved(formPosition, toPosition);
    }

    /**
     * 切换为编辑状态
     */
    private void startEditMode(RecyclerView mRecyclerView) {
        // Only currently attached children get their img_edit badge updated; cells bound later
        // take their badge state from onBindViewHolder.
        isEditMode = true;
        int visibleChildCount = mRecyclerView.getChildCount();
        for (int i = 0; i < visibleChildCount; i++) {
            View itemView = mRecyclerView.getChildAt(i);
            ImageView mDelete = itemView.findViewById(R.id.img_edit);
            if (mDelete != null) {
                mDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 取消编辑状态
     */
    private void cancelEditMode(RecyclerView mRecyclerView) {
        // With the flag cleared, taps on selected channels go to the click listener and no drags
        // start.
        isEditMode = false;
        int visibleChildCount = mRecyclerView.getChildCount();
        for (int i = 0; i < visibleChildCount; i++) {
            View itemView = mRecyclerView.getChildAt(i);
            ImageView mDelete = itemView.findViewById(R.id.img_edit);
            if (mDelete != null) {
                mDelete.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 动画处理，添加一个快照
     */
    private ImageView addMirrorView(ViewGroup parent, RecyclerView mRecyclerView, View view) {
        // 获取被点击的视图快照
        view.destroyDrawingCache();
        // Destroying and re-enabling the cache forces a fresh capture; createBitmap copies it
        // before the cache is disabled.
        view.setDrawingCacheEnabled(true);
        ImageView mirrorView = new ImageView(mRecyclerView.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);

        // The left margin is the cell's screen x, and the top is its screen y minus the
        // RecyclerView's, so the snapshot sits over the cell. Example: a cell at y 900 with the
        // RecyclerView at y 300 gives a top margin of 600.
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        // 纵向位置减去RecyclerView在屏幕中的纵向位置
        int[] recyclerLocation = new int[2];
        mRecyclerView.getLocationOnScreen(recyclerLocation);
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(
                bitmap.getWidth(), bitmap.getHeight());
        params.setMargins(locations[0], locations[1] - recyclerLocation[1], 0, 0);
        parent.addView(mirrorView, params);

        return mirrorView;
    }

    /**
     * 开始位移动画
     */
    private void startAnimation(
            final RecyclerView mRecyclerView, final View oldView, final float newX, final float newY) {
        // 添加一个快照
        final ViewGroup parent = (ViewGroup) mRecyclerView.getParent();
        // The mirror lives in the RecyclerView's parent, outside the recycled cells, so the
        // relayout caused by the move does not affect it.
        final ImageView mirrorView = addMirrorView(parent, mRecyclerView, oldView);
        // 开始位移动画
        Animation animator = getTranslateAnimator(newX - oldView.getLeft(), newY - oldView.getTop());
        // 启动并隐藏被操作的对象
        oldView.setVisibility(View.INVISIBLE);
        // The deltas are the target minus the cell's current left and top in RecyclerView
        // coordinates. The listener attached right after start still fires, because the animation
        // advances only on later frames.
        mirrorView.startAnimation(animator);
        animator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing the mirror and reshowing oldView ends the effect; the check leaves
                // oldView alone if its visibility was changed meanwhile.
                parent.removeView(mirrorView);
                // 显示被操作的对象
                if (oldView.getVisibility() == View.INVISIBLE) {
                    oldView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 位移动画管理器
     *
     * @param toX X轴方向位移值
     * @param toY Y轴方向位移值
     */
    private TranslateAnimation getTranslateAnimator(float toX, float toY) {
        // The from-values are 0 relative to self and the to-values are absolute pixel deltas.
        // fillAfter holds the mirror at its end point until onAnimationEnd removes it.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.ABSOLUTE, toX, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.ABSOLUTE, toY);
        animation.setDuration(ANIM_TIME);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * 默认分组中的条目移动到其它分组中
     */
    private void moveSelectedToOther(SelectedChannelViewHolder holder) {
        int position = holder.getAdapterPosition();
        // A position beyond the selected group is ignored.
        if (position - COUNT_PRE_SELECTED_HEADER > mSelectedChannelItems.size() - 1) {
            return;
        }
        NewsChannelBean bean = mSelectedChannelItems.get(position - COUNT_PRE_SELECTED_HEADER);
        bean.setCheckStatus(false);
        mSelectedChannelItems.remove(position - COUNT_PRE_SELECTED_HEADER);
        mOtherChannelItems.add(0, bean);
        // The target is the first other slot in the new layout. Example: with S = 3, tapping
        // position 2 removes index 1, S becomes 2, and the move is 2 to 4 with the header at 3.
        notifyItemMoved(position, mSelectedChannelItems.size() + COUNT_PRE_OTHER_HEADER);
    }

    /**
     * 其它分组中的条目移动到默认分组中
     */
    private void moveOtherToSelected(OtherChannelViewHolder holder) {
        int position = processItemRemoveAdd(holder);
        if (position == -1) {
            return;
        }
        // The target is the new last selected position. Example: with S = 3, tapping position 6
        // takes other index 1, S becomes 4, and the move is 6 to 4.
        notifyItemMoved(position, mSelectedChannelItems.size() - 1 + COUNT_PRE_SELECTED_HEADER);
    }

    /**
     * 其它分组中的条目移动到默认分组中 ( 延迟通知 )
     */
    private void moveOtherToSelectedWithDelay(OtherChannelViewHolder holder) {
        int position = processItemRemoveAdd(holder);
        if (position == -1) {
            return;
        }
        // The lists change at once, but notifyItemMoved is posted ANIM_TIME later, with its target
        // taken from the selected size when the runnable runs.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyItemMoved(position, mSelectedChannelItems.size()
                        - 1 + COUNT_PRE_SELECTED_HEADER);
            }
        }, ANIM_TIME);
    }

    private int processItemRemoveAdd(OtherChannelViewHolder holder) {
        int position = holder.getAdapterPosition();
        int otherIndex = position - mSelectedChannelItems.size() - COUNT_PRE_OTHER_HEADER;
        // The method returns -1 when the index falls past the other list, and both callers then
        // skip the notification.
        if (otherIndex > mOtherChannelItems.size() - 1) {
            return -1;
        }
        NewsChannelBean bean = mOtherChannelItems.get(otherIndex);
        mOtherChannelItems.remove(otherIndex);
        bean.setCheckStatus(true);
        // The channel is appended at the end of the selected list and marked checked, the reverse
        // of moveSelectedToOther.
        mSelectedChannelItems.add(bean);
        return position;
    }

    /**
     * 数据回调接口
     */
    public void setOnMyChannelItemClickListener(OnChannelItemClickListener listener) {
        mChannelItemClickListener = listener;
    }

    public interface OnChannelItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 分组头部标题栏
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 默认分组中的栏目条目
     */
    static class SelectedChannelViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        private FontTextView titleView;
        private ImageView iconView;
        private ImageView deleteView;

        /**
         * The cell size scales the display width by 102/360, and the row height becomes 90/102 of
         * that in integer math. Example: a width of 1080 gives 306, then 270 px.
         */
        private final int cellSize = UiUtils.getDisplayWidth() * 102 / 360;

        public SelectedChannelViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.mTvName);
            iconView = view.findViewById(R.id.mIvIcon);
            deleteView = view.findViewById(R.id.img_edit);
            // The height is rewritten only for a RelativeLayout root, using the params that
            // inflate set from the parent.
            if (view instanceof RelativeLayout) {
                ((RelativeLayout) view).getLayoutParams().height = cellSize * 90 / 102;
            }
        }

        public FontTextView getTitleView() {
            return titleView;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public ImageView getDeleteView() {
            return deleteView;
        }

        @Override
        public void onItemSelected() {
            // The dragging background is shown while the item is selected.
            itemView.setBackgroundResource(R.drawable.shape_channel_item_dragging);
        }

        @Override
        public void onItemClear() {
            // The normal background is restored once the item is cleared.
            itemView.setBackgroundResource(R.drawable.shape_channel_item_normal);
        }
    }

    /**
     * 其它分组中的栏目条目
     */
    static class OtherChannelViewHolder extends RecyclerView.ViewHolder {

        /**
         * Unlike the selected holder, this holder has no drag-state hooks; sizing matches
         * SelectedChannelViewHolder.
         */
        private FontTextView titleView;
        private ImageView iconView;
        private ImageView deleteView;

        private final int cellSize = UiUtils.getDisplayWidth() * 102 / 360;

        public OtherChannelViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.mTvName);
            iconView = view.findViewById(R.id.mIvIcon);
            deleteView = view.findViewById(R.id.img_edit);
            if (view instanceof RelativeLayout) {
                ((RelativeLayout) view).getLayoutParams().height = cellSize * 90 / 102;
            }
        }

        public FontTextView getTitleView() {
            return titleView;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public ImageView getDeleteView() {
            return deleteView;
        }
    }
}
