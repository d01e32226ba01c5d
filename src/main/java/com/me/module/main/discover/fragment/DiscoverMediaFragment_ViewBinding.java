/*
 * Looks up the fragment's refresh layout, list and loading view in the inflated layout, and clears
 * those fields on unbind.
 */
package com.me.module.main.discover.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldavex.norvano.R;
import com.me.common.view.loading.LoadingImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscoverMediaFragment_ViewBinding implements Unbinder {
    private DiscoverMediaFragment target;

    @UiThread
    public DiscoverMediaFragment_ViewBinding(DiscoverMediaFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. A missing view or a
        // type mismatch throws, with the field named by the message string.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingImage.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverMediaFragment target = this.target;
        // Calling unbind twice throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment holds no references to the views, so its null
        // checks on loading see null.
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.loading = null;
    }
}
