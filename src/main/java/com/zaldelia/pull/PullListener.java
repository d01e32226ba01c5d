package com.zaldelia.pull;

/**
 * Told when the user pulls a {@link PullRecyclerView} down to refresh or reaches its end.
 */
public interface PullListener {
    void onRefresh();

    void onLoadMore();
}
