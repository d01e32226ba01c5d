/*
 * Concrete binding for layout_discover_head_item that finds its root ConstraintLayout and three
 * id-bearing views, and gives them to the superclass. The static block fixes each view's slot,
 * mapBindings fills a four-slot array from the view tree, and the private constructor reads the
 * slots back in superclass order. No variables or observed fields exist, so rebinding only clears
 * a flag.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.me.common.view.textview.FontTextView;

public class LayoutDiscoverHeadItemBindingImpl extends LayoutDiscoverHeadItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 3 go to views found by id. Slot 0 is reserved for the root, so four
        // slots are needed in all.
        sViewsWithIds.put(com.daldavex.norvano.R.id.tvTitle, 1);
        sViewsWithIds.put(com.daldavex.norvano.R.id.layout_media_container, 2);
        sViewsWithIds.put(com.daldavex.norvano.R.id.recyler_media_header, 3);
    }

    // bit 0: full rebind requested
    private long mDirtyFlags = -1L;

    public LayoutDiscoverHeadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the highest slot, 3, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDiscoverHeadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the superclass parameters: 0 is the root, 2 the
        // media container, 3 the RecyclerView and 1 the title. Each slot must agree with
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (FontTextView) bindings[1]
            );
        // Only the root carries a mapping tag to clear. The other three were found by id.
        this.discoverHeadLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from the all-ones initial flags and keeps bit 0 only. requestRebind then
                // schedules executeBindings.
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
        // No variables are held, so every id counts as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, zeroing the flags completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
