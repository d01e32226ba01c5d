/*
 * Wires the ad_list_item layout to its included ad_bottom_big_media_top_title binding. mapBindings
 * fills three slots: the FrameLayout root, the ATNativeView and the child binding for the include.
 * The parent observes the child as its only local field. It passes invalidation, the lifecycle
 * owner and rebinding down to the child, and counts itself as pending while the child has work
 * left.
 */
package com.norvano.ad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvano.ad.BR;

public class AdListItemBindingImpl extends AdListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the container and 2 the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view at slot 1, and its binding, built from
        // ad_bottom_big_media_top_title, is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"ad_bottom_big_media_top_title"},
            new int[] {2},
            new int[] {com.norvano.ad.R.layout.ad_bottom_big_media_top_title});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which is the included binding registered below.
        super(bindingComponent, root, 1
            , (com.anythink.nativead.api.ATNativeView) bindings[1]
            , (com.norvano.ad.databinding.AdBottomBigMediaTopTitleBinding) bindings[2]
            );
        this.adContainer.setTag(null);
        // The root FrameLayout is kept privately; no public field exposes it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Registers the child so that its change notices arrive through onFieldChange as field 0.
        setContainedBinding(this.selfRenderView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks this binding's own invalidation, separate from 0x1, which records a
                // change reported by the child.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so one call refreshes the whole row.
        selfRenderView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending when the child has work left, even if this binding's own flags are
        // clear.
        if (selfRenderView.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included views follow the same lifecycle.
        selfRenderView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelfRenderView((com.norvano.ad.databinding.AdBottomBigMediaTopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfRenderView(com.norvano.ad.databinding.AdBottomBigMediaTopTitleBinding SelfRenderView, int fieldId) {
        // Only a whole-object change sets the bit; any other field id returns false and leaves the
        // flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORing keeps a pending 0x2, which becomes 0x3.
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
        // Runs the child's pass after clearing this binding's flags, so the included views update
        // within the same rebinding.
        executeBindingsOn(selfRenderView);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
