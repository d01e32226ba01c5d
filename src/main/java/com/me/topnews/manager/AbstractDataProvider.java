package com.me.topnews.manager;

/**
 * The rows of a draggable channel grid: a stable id and view type per position, kept in step with
 * the adapter's own list through moveItem.
 */
public abstract class AbstractDataProvider {

    public static abstract class Data {
        public abstract long getId();

        public abstract int getViewType();
    }

    public abstract int getCount();

    public abstract Data getItem(int index);

    public abstract void moveItem(int fromPosition, int toPosition);
}
