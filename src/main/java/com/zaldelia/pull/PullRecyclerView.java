package com.zaldelia.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with a pull-down-to-refresh header and a load-more footer. It is set up with the
 * chained setters and {@link #build}, which wraps the list's adapter so that the header comes
 * first and the footer last. Positions given to it are those of the list's own adapter.
 */
public class PullRecyclerView extends RecyclerView {

    private static final float PULL_RATIO = 2f;

    private AbRefreshHeadView headView;
    private AbRefreshMoreView moreView;
    private boolean useRefresh = true;
    private boolean useLoadMore = true;
    private PullListener pullListener;
    private WrapAdapter wrapAdapter;

    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;

    public PullRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PullRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PullRecyclerView setHeadRefreshView(AbRefreshHeadView headView) {
        this.headView = headView;
        return this;
    }

    public PullRecyclerView setMoreRefreshView(AbRefreshMoreView moreView) {
        this.moreView = moreView;
        return this;
    }

    public PullRecyclerView setUseRefresh(boolean useRefresh) {
        this.useRefresh = useRefresh;
        return this;
    }

    /** Turns loading more on or off; off shows "no more" in the footer. */
    public PullRecyclerView setUseLoadMore(boolean useLoadMore) {
        this.useLoadMore = useLoadMore;
        if (moreView != null) {
            if (useLoadMore) {
                moreView.onComplete();
            } else {
                moreView.onNoMore();
            }
        }
        return this;
    }

    public PullRecyclerView setPullLayoutManager(LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
        return this;
    }

    public PullRecyclerView setPullListener(PullListener pullListener) {
        this.pullListener = pullListener;
        return this;
    }

    public PullRecyclerView setPullItemAnimator(ItemAnimator animator) {
        setItemAnimator(animator);
        return this;
    }

    /** Shows the list's adapter with the header and footer around it. */
    @SuppressWarnings("unchecked")
    public PullRecyclerView build(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = new WrapAdapter(adapter);
        setAdapter(wrapAdapter);
        return this;
    }

    private int headerCount() {
        return headView != null && useRefresh ? 1 : 0;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position + headerCount());
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !useLoadMore || loadingMore || refreshing
                || pullListener == null || wrapAdapter == null) {
            return;
        }
        View last = getChildAt(getChildCount() - 1);
        if (last != null && getChildAdapterPosition(last) == wrapAdapter.getItemCount() - 1
                && wrapAdapter.inner.getItemCount() > 0) {
            loadingMore = true;
            if (moreView != null) {
                moreView.onLoading();
            }
            pullListener.onLoadMore();
        }
    }

    private boolean atTop() {
        View first = getChildAt(0);
        return first != null && getChildAdapterPosition(first) == 0 && first.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (headView == null || !useRefresh || refreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = e.getRawY();
                }
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                int visible = headView.getVisibleHeight();
                if (atTop() && (visible > 0 || deltaY > 0)) {
                    int height = Math.max(0, (int) (visible + deltaY / PULL_RATIO));
                    headView.setVisibleHeight(height);
                    if (height >= headView.getRefreshHeight()) {
                        headView.onPrepare();
                    } else {
                        headView.onPull();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (headView.getVisibleHeight() > 0) {
                    if (headView.getVisibleHeight() >= headView.getRefreshHeight()) {
                        refreshing = true;
                        headView.onRefreshing();
                        headView.animateVisibleHeight(headView.getRefreshHeight());
                        if (pullListener != null) {
                            pullListener.onRefresh();
                        }
                    } else {
                        headView.onReset();
                        headView.animateVisibleHeight(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /** The refresh has finished: the header closes. */
    public void onPullComplete() {
        if (headView != null && refreshing) {
            headView.onFinish();
            headView.animateVisibleHeight(0);
            headView.onReset();
        }
        refreshing = false;
    }

    /** The next page has loaded. */
    public void onLoadMoreComplete() {
        loadingMore = false;
        if (moreView != null && useLoadMore) {
            moreView.onComplete();
        }
    }

    /** Ends a refresh or a page load, whichever is running; success tells whether it worked. */
    public void onComplete(boolean success) {
        onPullComplete();
        if (loadingMore && !success && moreView != null) {
            loadingMore = false;
            moreView.onError();
        } else {
            onLoadMoreComplete();
        }
    }

    public void onDestroy() {
        if (moreView != null) {
            moreView.onRelease();
        }
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        pullListener = null;
    }

    /** The list's adapter with the header first and the footer last. */
    private final class WrapAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_HEADER = Integer.MIN_VALUE;
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

        final Adapter<ViewHolder> inner;
        private AdapterDataObserver observer;

        WrapAdapter(Adapter<ViewHolder> inner) {
            this.inner = inner;
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            };
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            if (observer != null) {
                inner.unregisterAdapterDataObserver(observer);
                observer = null;
            }
        }

        private int footerCount() {
            return moreView != null ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return headerCount() + inner.getItemCount() + footerCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount()) {
                return TYPE_HEADER;
            }
            int innerPosition = position - headerCount();
            if (innerPosition >= inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(innerPosition);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                return new FixedHolder(detach(headView));
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(detach(moreView));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type != TYPE_HEADER && type != TYPE_FOOTER) {
                inner.onBindViewHolder(holder, position - headerCount());
            }
        }
    }

    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
