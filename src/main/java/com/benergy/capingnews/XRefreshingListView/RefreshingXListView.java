package com.benergy.capingnews.XRefreshingListView;

import android.content.Context;
import android.util.AttributeSet;

import com.me.common.view.freshlv.XListView;

/**
 * The pull-to-refresh list under the name the old screens and their layouts use.
 */
public class RefreshingXListView extends XListView {

    /** The listener under the old screens' name. */
    public interface IXListViewListener extends XListViewListener {
    }

    public RefreshingXListView(Context context) {
        super(context);
    }

    public RefreshingXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshingXListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
