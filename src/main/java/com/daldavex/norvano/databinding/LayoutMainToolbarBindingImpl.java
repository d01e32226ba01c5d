/*
 * Concrete binding for layout_main_toolbar that wires an included toolbar_diamond binding into its
 * own rebind cycle. mapBindings fills four slots: the root LinearLayout, the include, the search
 * text and the banner. The included binding is observed as local field 0. Invalidation, pending
 * checks, lifecycle owner and execution are all passed on to the include, so parent and child
 * rebind together. The parent has no expressions of its own, so executing it only clears flags and
 * runs the include.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.me.common.view.banner.TextBanner;

import com.me.common.view.textview.FontTextView;

public class LayoutMainToolbarBindingImpl extends LayoutMainToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. setIncludes on slot 0 says the toolbar_diamond layout included under
        // the root goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_diamond"},
            new int[] {1},
            new int[] {com.daldavex.norvano.R.layout.toolbar_diamond});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are the views found by id. Together with root 0 and include 1, this fills
        // all four slots.
        sViewsWithIds.put(com.daldavex.norvano.R.id.mSearchTv, 2);
        sViewsWithIds.put(com.daldavex.norvano.R.id.mTextBanner, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    // bit 0: included diamond toolbar changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public LayoutMainToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMainToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, for the included binding. Slot order must match the superclass: include
        // 1, search text 2, banner 3.
        super(bindingComponent, root, 1
            , (ToolbarDiamondBinding) bindings[1]
            , (FontTextView) bindings[2]
            , (TextBanner) bindings[3]
            );
        // Registers this binding as the included one's container, so rebind requests from the
        // include go through this binding.
        setContainedBinding(this.mIncludeDiamond);

        // The root LinearLayout has no superclass field, so it is kept privately from slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind. The include is invalidated too, so a single
                // requestRebind refreshes both.
                mDirtyFlags = 0x2L;
        }
        mIncludeDiamond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include still has work.
        if (mIncludeDiamond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so both observe on the same lifecycle.
        mIncludeDiamond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the include, is observed. Any other id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMIncludeDiamond((ToolbarDiamondBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMIncludeDiamond(ToolbarDiamondBinding MIncludeDiamond, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            // Field id 0 sets bit 0 and returns true, so a rebind is requested. Any other id is
            // ignored.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings right away. With no bound expressions, this is the
        // only work done.
        ViewDataBinding.executeBindingsOn(mIncludeDiamond);
    }
}
