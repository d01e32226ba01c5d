/*
 * Looks up the ad container and the self-render group in the holder's inflated view and assigns
 * them to the holder's fields. unbind sets both fields back to null.
 */
package com.me.module.other.ad;

import com.daldavex.norvano.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.anythink.nativead.api.ATNativeView;
import butterknife.internal.Utils;

public class AdHolder_ViewBinding implements Unbinder {
    private AdHolder target;

    @UiThread
    public AdHolder_ViewBinding(AdHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.atNativeAdView = Utils.findRequiredViewAsType(source, R.id.ad_parent, "field 'atNativeAdView'", ATNativeView.class);
        target.mSelfRenderView = Utils.findRequiredViewAsType(source, R.id.ad_self_render_view, "field 'mSelfRenderView'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdHolder target = this.target;
        // The first unbind clears target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.atNativeAdView = null;
        target.mSelfRenderView = null;
    }
}
