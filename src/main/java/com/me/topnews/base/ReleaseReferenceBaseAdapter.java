package com.me.topnews.base;

import android.widget.BaseAdapter;

/**
 * Base of the old list adapters (MainBaseFragment's adapter type).
 */
public abstract class ReleaseReferenceBaseAdapter extends BaseAdapter {
    /** Which pooled list this adapter belongs to (ReUseUtils keeps list/adapter pairs by tag). */
    public int adapterTag;

    /** Drops the adapter's references (listeners, lists) when its screen goes away. */
    public abstract void onDestory();
}
