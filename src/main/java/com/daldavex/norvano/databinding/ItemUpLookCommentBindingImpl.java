/*
 * Fills the counts row from a news bean: the up, browse and comment counts each become a text and
 * a visibility on their own view. setBindBottom sets bit 0x1 and invalidateAll sets 0x2. When
 * either bit is set, executeBindings copies and clears the bits under the lock and reads the three
 * counts. It then formats only the counts above zero and writes text and visibility for all three
 * views. No observed fields are tracked, so the row updates only through these two calls.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.me.common.util.DateUtils;

public class ItemUpLookCommentBindingImpl extends ItemUpLookCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUpLookCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root LinearLayout, and 3, 2 and 1 are the comment, look
        // and up counts, in the order the parent constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUpLookCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.me.common.view.textview.FontTextView) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            );
        this.mTvCommentNum.setTag(null);
        this.mTvLookNum.setTag(null);
        this.mTvUpNum.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 check, so every count is recomputed from the current
                // bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; the style-2 card calls setBindBottom directly
        // rather than going through here.
        if (4 == variableId) {
            setBindBottom((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindBottom(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean BindBottom) {
        this.mBindBottom = BindBottom;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so false leaves the binding clean.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.me.mvvm.data.model.bean.NewsDetailBean bindBottom = mBindBottom;
        int bindUpCount = 0;
        int bindLookCount = 0;
        int bindCommentCount = 0;
        boolean hasUp = false;
        boolean hasLook = false;
        boolean hasComment = false;
        int upNumVisibility = 0;
        int lookNumVisibility = 0;
        int commentNumVisibility = 0;
        java.lang.String formattedUpCount = null;
        java.lang.String formattedLookCount = null;
        java.lang.String formattedCommentCount = null;
        java.lang.String upNumText = null;
        java.lang.String lookNumText = null;
        java.lang.String commentNumText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves all three counts at 0, which hides every counter.
                if (bindBottom != null) {
                    bindUpCount = bindBottom.getUpCount();
                    // The look counter shows the browse count from the bean.
                    bindLookCount = bindBottom.getBrowseCount();
                    bindCommentCount = bindBottom.getCommentCount();
                }

                hasUp = bindUpCount > 0;
                hasLook = bindLookCount > 0;
                hasComment = bindCommentCount > 0;
                if((dirtyFlags & 0x3L) != 0) {
                    // Each count picks one bit pair. The bits that gate formatting are 0x200 for
                    // up, 0x800 for look and 0x20 for comment, and each is set only when its count
                    // is above zero.
                    if(hasUp) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasLook) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasComment) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // a counter is shown only when it is above zero
                upNumVisibility = ((hasUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                lookNumVisibility = ((hasLook) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                commentNumVisibility = ((hasComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Worked case: an up count of 5 sets 0x200, so formatCount(5) produces the text and
            // the view becomes visible; a count of 0 or below skips this call.
            formattedUpCount = DateUtils.formatCount(bindUpCount);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            formattedLookCount = DateUtils.formatCount(bindLookCount);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            formattedCommentCount = DateUtils.formatCount(bindCommentCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Counts of zero or below get the literal "0" instead of a formatted value, and the
            // text is still set even though those views are hidden.
            lookNumText = ((hasLook) ? (formattedLookCount) : ("0"));
            upNumText = ((hasUp) ? (formattedUpCount) : ("0"));
            commentNumText = ((hasComment) ? (formattedCommentCount) : ("0"));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text and visibility are written together for each view, so rebinding to a bean with
            // lower counts hides any counter that dropped to zero.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCommentNum, commentNumText);
            this.mTvCommentNum.setVisibility(commentNumVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvLookNum, lookNumText);
            this.mTvLookNum.setVisibility(lookNumVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvUpNum, upNumText);
            this.mTvUpNum.setVisibility(upNumVisibility);
        }
    }
    // 0x1: bindBottom changed, 0x2: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
