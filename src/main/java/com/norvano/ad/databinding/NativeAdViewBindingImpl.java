/*
 * Wires native_ad_view to its included native_self binding; mapBindings fills two slots, the
 * ATNativeView root and the child binding. The child is the only observed field. Invalidation, the
 * lifecycle owner and rebinding pass down to it, and any whole-object change it reports marks this
 * binding dirty.
 */
package com.norvano.ad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvano.ad.BR;

public class NativeAdViewBindingImpl extends NativeAdViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root and 1 the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits directly in the root at slot 0 and its binding goes to slot 1; no other
        // view has an id, so the id table is null.
        sIncludes.setIncludes(0, 
            new String[] {"native_self"},
            new int[] {1},
            new int[] {com.norvano.ad.R.layout.native_self});
        sViewsWithIds = null;
    }

    public NativeAdViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NativeAdViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root doubles as the ATNativeView field, so no separate root field is kept.
        super(bindingComponent, root, 1
            , (com.anythink.nativead.api.ATNativeView) bindings[0]
            , (com.norvano.ad.databinding.NativeSelfBinding) bindings[1]
            );
        // Child change notices arrive through onFieldChange as field 0.
        setContainedBinding(this.nativeSelfrenderView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this binding's own invalidation; bit 0x1 records a change from the
                // child.
                mDirtyFlags = 0x2L;
        }
        nativeSelfrenderView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so a dirty child still counts as pending.
        if (nativeSelfrenderView.hasPendingBindings()) {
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
        // Keeps the included views on the same lifecycle owner.
        nativeSelfrenderView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNativeSelfrenderView((com.norvano.ad.databinding.NativeSelfBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNativeSelfrenderView(com.norvano.ad.databinding.NativeSelfBinding NativeSelfrenderView, int fieldId) {
        // Only a whole-object change marks the bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORing keeps 0x2 if it was set, giving 0x3.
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
        // The child is rebound in the same pass, after this binding's flags are cleared.
        executeBindingsOn(nativeSelfrenderView);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
