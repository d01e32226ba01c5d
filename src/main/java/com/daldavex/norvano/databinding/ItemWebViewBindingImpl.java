/*
 * Concrete binding for item_web_view that locates the root LinearLayout and the CommonWebView and
 * hands both to the superclass. Slot numbers set in the static block decide where mapBindings puts
 * each view, and the private constructor reads the views back from those slots. The class has no
 * variables or expressions, so rebinding only resets a dirty flag.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.me.mvvm.wdiget.webview.CommonWebView;

public class ItemWebViewBindingImpl extends ItemWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Sends the view with id mWebView to slot 1. Slot 0 is always the root, so the array needs
        // 2 slots.
        sViewsWithIds.put(com.daldavex.norvano.R.id.mWebView, 1);
    }

    // bit 0: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 must be at least one more than the highest slot in sViewsWithIds, which is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass order: the web view comes from slot 1, then the
        // container from slot 0. Swapping the indices would fail the casts.
        super(bindingComponent, root, 0
            , (CommonWebView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Only the root's tag is cleared. mWebView was located by id, not by tag.
        this.mWebViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to bit 0 from the initial all-ones value before scheduling a
                // rebind.
                mDirtyFlags = 0x1L;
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
        // With no variables, any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, since no views take bound values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
