/*
 * Builds the binding for dialog_read_over_tips_login by walking the inflated tree once. The walk
 * pulls out the root ConstraintLayout and the seven views with ids, and hands them to the abstract
 * parent in its argument order. The layout binds no variables or observables, so the rebind cycle
 * only tracks a dirty flag. Construction and invalidateAll set that flag and schedule a rebind,
 * and executeBindings clears it.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

public class DialogReadOverTipsLoginBindingImpl extends DialogReadOverTipsLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so these ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_space1, 1);
        sViewsWithIds.put(R.id.mIbClose, 2);
        sViewsWithIds.put(R.id.linearLayout3, 3);
        sViewsWithIds.put(R.id.mTvContent, 4);
        sViewsWithIds.put(R.id.mTvLogin, 5);
        sViewsWithIds.put(R.id.mTvGetExtraCoin, 6);
        sViewsWithIds.put(R.id.imageView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogReadOverTipsLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is the root plus the seven mapped ids. It has to grow with any id added
        // to the static map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogReadOverTipsLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot chosen in the static map, so changing either side alone breaks
        // construction with a ClassCastException. For example, bindings[7] must stay the ImageView
        // and bindings[2] the ImageButton.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[6]
            , (com.me.common.view.textview.FontTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets. requestRebind schedules executeBindings
                // for later instead of running it inline.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so the pass only resets the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
