/*
 * Binds the fragment's refresh layout, list, loading view and hint text by looking each one up in
 * the given root view and writing it into the fragment's package-visible field; unbind clears them
 * again.
 */
package com.me.module.other.user.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldavex.norvano.R;
import com.me.common.view.loading.LoadingImage;
import com.me.common.view.textview.NorvanoTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserFollowFansListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the bindings as cleared.
     */
    private UserFollowFansListFragment target;

    @UiThread
    public UserFollowFansListFragment_ViewBinding(UserFollowFansListFragment target, View source) {
        this.target = target;

        target.mRefreshLayout =  Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loading =  Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingImage.class);
        target.no_more =  Utils.findRequiredViewAsType(source, R.id.no_more, "field 'no_more'", NorvanoTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFollowFansListFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after its layout is gone.
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.loading = null;
        target.no_more = null;
    }
}
