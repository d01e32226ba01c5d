/*
 * On construction, binds the holder's native ad view field to a view in the inflated layout;
 * unbind sets that field back to null.
 */
package com.me.module.other.ad;

import com.daldavex.norvano.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.anythink.nativead.api.ATNativeAdView;
import butterknife.internal.Utils;

public class AdCommentHolder_ViewBinding implements Unbinder {
    private AdCommentHolder target;

    @UiThread
    public AdCommentHolder_ViewBinding(AdCommentHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is absent or the view is not an ATNativeAdView.
        target.atNativeAdView = Utils.findRequiredViewAsType(source, R.id.item_native_ad_view, "field 'atNativeAdView'", ATNativeAdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdCommentHolder target = this.target;
        // The first unbind clears target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.atNativeAdView = null;
    }
}
