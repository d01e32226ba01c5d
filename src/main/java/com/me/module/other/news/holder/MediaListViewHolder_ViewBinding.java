/*
 * Binds MediaListViewHolder's media_container to the required LinearLayout in its layout, throwing
 * at construction if the id is missing or the view has a different type. unbind clears the field,
 * and a second unbind throws IllegalStateException.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MediaListViewHolder_ViewBinding implements Unbinder {
    private MediaListViewHolder target;

    @UiThread
    public MediaListViewHolder_ViewBinding(MediaListViewHolder target, View source) {
        this.target = target;

        target.media_container = Utils.findRequiredViewAsType(source, R.id.media_container, "field 'media_container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaListViewHolder _holder = this.target;
        if (_holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        _holder.media_container = null;

    }
}
