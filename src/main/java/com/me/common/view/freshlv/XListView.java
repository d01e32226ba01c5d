package com.me.common.view.freshlv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView that refreshes when pulled down at the top and loads more when scrolled to the end.
 * The header (first header view) and footer (added with the adapter) are built in code.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Finger travel per pixel of header height. */
    private static final float PULL_RATIO = 2f;

    private LinearLayout header;
    private ProgressBar headerProgress;
    private TextView headerText;
    private LinearLayout footer;
    private ProgressBar footerProgress;
    private TextView footerText;
    private boolean footerAdded;

    private XListViewListener listener;
    private OnScrollListener scrollListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;
    private int triggerHeight;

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

    private void init(Context context) {
        triggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        header = row(context);
        headerProgress = (ProgressBar) header.getChildAt(0);
        headerText = (TextView) header.getChildAt(1);
        setHeaderHeight(0);
        addHeaderView(header, null, false);
        footer = row(context);
        footerProgress = (ProgressBar) footer.getChildAt(0);
        footerText = (TextView) footer.getChildAt(1);
        footer.setOnClickListener(v -> startLoadMore());
        footer.setVisibility(GONE);
        super.setOnScrollListener(this);
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerHeight));
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        row.addView(progress);
        TextView text = new TextView(context);
        text.setPadding(triggerHeight / 6, 0, 0, 0);
        row.addView(text);
        return row;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer, null, false);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public void setXListViewListener(XListViewListener l) {
        listener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
        if (enable) {
            showFooter(false, "Load more");
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing header and asks the listener to refresh. */
    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        setHeaderHeight(triggerHeight);
        headerProgress.setVisibility(VISIBLE);
        headerText.setText("Refreshing...");
        setSelection(0);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void AutoRefreshing() {
        startRefresh();
    }

    public void autoRefreshing() {
        startRefresh();
    }

    public void stopRefresh() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
        setHeaderHeight(0);
    }

    /** Stops refreshing; refreshed says whether new data came, shown the next time the header opens. */
    public void stopRefresh(boolean refreshed) {
        stopRefresh();
        headerText.setText(refreshed ? "Updated" : "Pull to refresh");
    }

    public void stopLoadMore() {
        loadingMore = false;
        showFooter(false, "Load more");
    }

    public void setLoading() {
        showFooter(true, "Loading...");
    }

    public void setNoData() {
        showFooter(false, "No more data");
    }

    /** Shows the offline state; a tap on the footer tries again. */
    public void setNoConnect() {
        loadingMore = false;
        showFooter(false, "No connection, tap to retry");
    }

    /** Drops the listeners, for the screen's onDestroy. */
    public void onDestroy() {
        listener = null;
        scrollListener = null;
    }

    private void showFooter(boolean progress, String text) {
        footerProgress.setVisibility(progress ? VISIBLE : GONE);
        footerText.setText(text);
    }

    private void startLoadMore() {
        if (!pullLoadEnabled || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        setLoading();
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.height = Math.max(height, 0);
        header.setLayoutParams(params);
        header.setVisibility(height > 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0 && deltaY > 0) {
                    setHeaderHeight((int) (deltaY / PULL_RATIO));
                    headerText.setText(deltaY / PULL_RATIO >= triggerHeight ? "Release to refresh" : "Pull to refresh");
                }
                break;
            default:
                if (pullRefreshEnabled && !refreshing && header.getLayoutParams().height > 0) {
                    if (header.getLayoutParams().height >= triggerHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                lastY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1 && footerAdded) {
            startLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
