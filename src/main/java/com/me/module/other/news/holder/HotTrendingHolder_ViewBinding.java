/*
 * Binds HotTrendingHolder's container and divider to required views in its layout, failing at
 * construction if either id is missing, and sets both fields to null on unbind. The background
 * ImageView is not bound here because the holder creates it itself.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.norvano.ad.widget.rclayout.RCRelativeLayout;

import butterknife.internal.Utils;

public class HotTrendingHolder_ViewBinding implements Unbinder {
    private HotTrendingHolder target;

    @UiThread
    public HotTrendingHolder_ViewBinding(HotTrendingHolder target, View source) {
        this.target = target;

        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.item_hot_news_layout, "field 'mLayoutContainer'", RCRelativeLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HotTrendingHolder _holder = this.target;
        // A second unbind throws instead of doing nothing.
        if (_holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        _holder.mLayoutContainer = null;
        _holder.line = null;

    }
}
