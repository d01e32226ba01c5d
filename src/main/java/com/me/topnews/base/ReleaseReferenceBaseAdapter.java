package com.me.topnews.base;

import android.widget.BaseAdapter;

/**
 * Base of the old list adapters (MainBaseFragment's adapter type).
 */
public abstract class ReleaseReferenceBaseAdapter extends BaseAdapter {
}
