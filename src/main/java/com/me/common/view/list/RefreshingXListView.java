package com.me.common.view.list;

import android.content.Context;
import android.util.AttributeSet;

import com.me.common.view.freshlv.XListView;

/**
 * The pull-to-refresh list of the news screens ({@link XListView}), which can also start a
 * refresh by itself.
 */
public class RefreshingXListView extends XListView {

    public RefreshingXListView(Context context) {
        super(context);
    }

    public RefreshingXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshingXListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts a refresh as if the user had pulled the list down. */
    public void autoRefreshing() {
        startRefresh();
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
