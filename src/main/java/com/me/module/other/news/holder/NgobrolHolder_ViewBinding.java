/*
 * Copies the views that NgobrolHolder's @BindView fields name from the item view into those
 * fields, and clears them on unbind. Each required lookup fails at construction if the id is
 * missing or has the wrong type, so the layout must contain every listed id. unbind may be called
 * only once, because the second call finds target already null and throws.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class NgobrolHolder_ViewBinding implements Unbinder {
    private NgobrolHolder target;

    @UiThread
    public NgobrolHolder_ViewBinding(NgobrolHolder target, View source) {
        // Keeps the holder so unbind can later null out the same fields it fills here.
        this.target = target;

        target.itemNgobrollistBannerIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_ngobrollist_banner_iv, "field 'itemNgobrollistBannerIv'", ImageView.class);
        target.itemNgobrollistDescTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_ngobrollist_desc_tv, "field 'itemNgobrollistDescTv'", TextView.class);
        target.itemNgobrollistUpNumTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_ngobrollist_up_num_tv, "field 'itemNgobrollistUpNumTv'", TextView.class);
        target.itemNgobrollistLookNumTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_ngobrollist_look_num_tv, "field 'itemNgobrollistLookNumTv'", TextView.class);
        target.itemNgobrollistNewMsgTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_ngobrollist_new_msg_tv, "field 'itemNgobrollistNewMsgTv'", TextView.class);
        target.itemNgobrollistCommentTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_ngobrollist_comment_tv, "field 'itemNgobrollistCommentTv'", TextView.class);
        target.itemNgobrollistSourceTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_ngobrollist_source_tv, "field 'itemNgobrollistSourceTv'", TextView.class);
        target.mNormalLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mNormalLayout, "field 'mNormalLayout'", RelativeLayout.class);
        // line is a plain View, so no type check is needed, only the required lookup.
        target.line = butterknife.internal.Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @CallSuper
    @Override
    public void unbind() {
        NgobrolHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, so the holder releases its view
        // references.
        target.itemNgobrollistBannerIv = null;
        target.itemNgobrollistDescTv = null;
        target.itemNgobrollistUpNumTv = null;
        target.itemNgobrollistLookNumTv = null;
        target.itemNgobrollistNewMsgTv = null;
        target.itemNgobrollistCommentTv = null;
        target.itemNgobrollistSourceTv = null;
        target.mNormalLayout = null;
        target.line = null;
    }
}
