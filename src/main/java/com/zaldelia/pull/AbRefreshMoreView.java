package com.zaldelia.pull;

import android.content.Context;

/**
 * 上拉加载更多 footer of a {@link PullRecyclerView}. Subclasses supply their content view and
 * show the footer states.
 */
public abstract class AbRefreshMoreView extends AbRefreshView {

    public AbRefreshMoreView(Context context) {
        super(context);
    }

    /** The next page is loading. */
    protected abstract void onLoading();

    /** The page has loaded; more can be loaded. */
    protected abstract void onComplete();

    /** There is nothing more to load. */
    protected abstract void onNoMore();

    /** Loading the page failed. */
    protected abstract void onError();

    /** The list is going away: stop animations and drop references. */
    protected abstract void onRelease();
}
