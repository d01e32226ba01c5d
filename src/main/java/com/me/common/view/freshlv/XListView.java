package com.me.common.view.freshlv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldavex.norvano.R;

/**
 * A list with pull-down-to-refresh and load-more-at-the-bottom. Pulling the header down far
 * enough and letting go refreshes; reaching the last row loads the next page. The footer then
 * shows a spinner, "no more" or a network error (tap to try again).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Told when the user asks for a refresh or the next page. */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Pull distance counts this fraction of the finger movement. */
    private static final float PULL_RATIO = 1.8f;

    private XListViewListener listener;
    private OnScrollListener userScrollListener;

    private LinearLayout headerView;
    private TextView headerText;
    private ProgressBar headerProgress;
    private int refreshHeight;
    private boolean pullRefreshEnable = true;
    protected boolean refreshing;

    private LinearLayout footerView;
    private TextView footerText;
    private ProgressBar footerProgress;
    private boolean pullLoadEnable = true;
    private boolean loadingMore;
    private boolean footerAdded;

    private float lastY = -1;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        super.setOnScrollListener(this);
        refreshHeight = dp(60);

        headerView = row(context);
        headerProgress = (ProgressBar) headerView.getChildAt(0);
        headerText = (TextView) headerView.getChildAt(1);
        headerText.setText(R.string.action_hel_swime_to_refresh);
        setHeaderHeight(0);
        addHeaderView(headerView, null, false);

        footerView = row(context);
        footerProgress = (ProgressBar) footerView.getChildAt(0);
        footerText = (TextView) footerView.getChildAt(1);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loadingMore && pullLoadEnable) {
                    startLoadMore();
                }
            }
        });
        footerView.setVisibility(GONE);
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        row.addView(progress);
        TextView text = new TextView(context);
        int padding = dp(12);
        text.setPadding(padding, padding, padding, padding);
        row.addView(text);
        return row;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            addFooterView(footerView, null, false);
            footerAdded = true;
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        userScrollListener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable) {
            footerView.setVisibility(VISIBLE);
            footerState(false, "");
        } else {
            footerView.setVisibility(GONE);
        }
    }

    private void setHeaderHeight(int height) {
        android.view.ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        if (lp == null) {
            lp = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, height);
        }
        lp.height = Math.max(height, 1);
        headerView.setLayoutParams(lp);
        headerView.setVisibility(height > 0 ? VISIBLE : INVISIBLE);
    }

    private int headerHeight() {
        android.view.ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        return lp == null || headerView.getVisibility() != VISIBLE ? 0 : lp.height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (headerHeight() > 0 || deltaY > 0)) {
                    int height = (int) (headerHeight() + deltaY / PULL_RATIO);
                    setHeaderHeight(Math.max(height, 0));
                    headerProgress.setVisibility(GONE);
                    headerText.setText(R.string.action_hel_swime_to_refresh);
                    setSelection(0);
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && headerHeight() > 0) {
                    if (headerHeight() >= refreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Shows the refreshing header and asks the listener to refresh. */
    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        setHeaderHeight(refreshHeight);
        headerProgress.setVisibility(VISIBLE);
        headerText.setText(R.string.loading);
        setSelection(0);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
        setHeaderHeight(0);
    }

    /** Ends the refresh; success tells whether it brought new data. */
    public void stopRefresh(boolean success) {
        stopRefresh();
    }

    private void startLoadMore() {
        loadingMore = true;
        setLoading();
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void stopLoadMore() {
        loadingMore = false;
        if (pullLoadEnable) {
            footerState(false, "");
        }
    }

    /** Footer spinner while the next page loads. */
    public void setLoading() {
        footerView.setVisibility(VISIBLE);
        footerState(true, getContext().getString(R.string.loading));
    }

    /** No connection: the footer says so and a tap tries again. */
    public void setNoConnect() {
        loadingMore = false;
        footerView.setVisibility(VISIBLE);
        footerState(false, getContext().getString(R.string.net_error));
    }

    /** Nothing more to load. */
    public void setNoData() {
        loadingMore = false;
        footerView.setVisibility(VISIBLE);
        footerState(false, getContext().getString(R.string.no_more_item));
    }

    private void footerState(boolean loading, String text) {
        footerProgress.setVisibility(loading ? VISIBLE : GONE);
        footerText.setText(text);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && pullLoadEnable && !loadingMore && !refreshing
                && getAdapter() != null && getLastVisiblePosition() >= getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /** Drops the listeners when the screen goes away. */
    public void onDestroy() {
        listener = null;
        userScrollListener = null;
    }
}
