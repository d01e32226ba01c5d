package com.benergy.capingnews.XRefreshingListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;

/**
 * A ListView with pull-down refresh and load-more at the end, for the old screens.
 * Pulling the header down past its trigger height and releasing calls
 * {@link IXListViewListener#onRefresh()}; reaching the last row (or tapping the footer) calls
 * {@link IXListViewListener#onLoadMore()} while load-more is enabled. Callers end each with
 * {@link #stopRefresh()} / {@link #stopLoadMore()}.
 */
public class RefreshingXListView extends ListView implements AbsListView.OnScrollListener {

    /** Told when the user asks for fresh rows or for more rows. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float OFFSET_RADIO = 1.8f;
    private static final int SCROLL_DURATION = 300;
    private static final int TRIGGER_DP = 60;

    private IXListViewListener mListViewListener;
    private OnScrollListener mScrollListener;
    private final Scroller mScroller;

    private FrameLayout mHeaderView;
    private View mHeaderContent;
    private ProgressBar mHeaderProgress;
    private FrameLayout mFooterView;
    private ProgressBar mFooterProgress;

    private float mLastY = -1;
    private int mTriggerHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;
    private boolean mFooterAdded = false;
    private int mTotalItemCount;

    public RefreshingXListView(Context context) {
        this(context, null);
    }

    public RefreshingXListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public RefreshingXListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        super.setOnScrollListener(this);
        float density = context.getResources().getDisplayMetrics().density;
        mTriggerHeight = (int) (TRIGGER_DP * density);

        mHeaderView = new FrameLayout(context);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mHeaderProgress = new ProgressBar(context);
        int size = (int) (32 * density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        mHeaderView.addView(mHeaderProgress, lp);
        mHeaderProgress.setVisibility(View.INVISIBLE);
        mHeaderContent = mHeaderProgress;
        addHeaderView(mHeaderView, null, false);

        mFooterView = new FrameLayout(context);
        mFooterView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, mTriggerHeight));
        mFooterProgress = new ProgressBar(context);
        mFooterView.addView(mFooterProgress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in before the adapter, so it is always the last row.
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooterView, null, false);
            mFooterView.setVisibility(mEnablePullLoad ? View.VISIBLE : View.GONE);
            setFooterHeight(mEnablePullLoad ? mTriggerHeight : 0);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            mPullLoading = false;
        }
        mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
        setFooterHeight(enable ? mTriggerHeight : 0);
    }

    private void setFooterHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mFooterView.getLayoutParams();
        lp.height = height;
        mFooterView.setLayoutParams(lp);
    }

    /** Starts a refresh as if the user had pulled: shows the header and calls onRefresh. */
    public void AutoRefreshing() {
        if (!mEnablePullRefresh || mPullRefreshing) {
            return;
        }
        mPullRefreshing = true;
        mHeaderProgress.setVisibility(View.VISIBLE);
        setHeaderHeight(mTriggerHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    /** Ends a refresh: hides the header. */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderProgress.setVisibility(View.INVISIBLE);
            resetHeaderHeight();
        }
    }

    /** Ends a load-more: the footer waits for the next one. */
    public void stopLoadMore() {
        mPullLoading = false;
    }

    public boolean isRefreshing() {
        return mPullRefreshing;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    private int getHeaderHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        setHeaderHeight((int) delta + getHeaderHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            mHeaderContent.setVisibility(getHeaderHeight() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = getHeaderHeight();
        if (height == 0) {
            return;
        }
        if (mPullRefreshing && height <= mTriggerHeight) {
            return;
        }
        int finalHeight = mPullRefreshing ? mTriggerHeight : 0;
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void startLoadMore() {
        if (mEnablePullLoad && !mPullLoading && !mPullRefreshing) {
            mPullLoading = true;
            if (mListViewListener != null) {
                mListViewListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                }
                break;
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && mEnablePullRefresh) {
                    if (!mPullRefreshing && getHeaderHeight() > mTriggerHeight) {
                        mPullRefreshing = true;
                        mHeaderProgress.setVisibility(View.VISIBLE);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            setHeaderHeight(mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (scrollState == SCROLL_STATE_IDLE && mTotalItemCount > 0
                && getLastVisiblePosition() >= mTotalItemCount - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
