/*
 * Binds DiscoverADHolder's single ad container and clears it on unbind. The lookup throws
 * IllegalStateException if the item view lacks ad_container or it is not a NorvanoAdView.
 */
package com.me.module.main.discover.holder;

import com.daldavex.norvano.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.norvano.ad.NorvanoAdView;

import butterknife.internal.Utils;

public class DiscoverADHolder_ViewBinding implements Unbinder {
    private DiscoverADHolder target;

    @UiThread
    public DiscoverADHolder_ViewBinding(DiscoverADHolder target, View source) {
        this.target = target;

        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", NorvanoAdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverADHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adContainer = null;
    }
}
