/*
 * Builds the dialog_tips_open_notification binding from one walk of the inflated tree. The walk
 * yields the root ConstraintLayout and eight views with ids, which are handed to the parent in its
 * argument order. setVariable dispatches numeric variable ids to the three typed setters, and each
 * setter stores its value in the parent's field. The rebind cycle only tracks a dirty flag: it is
 * set at construction and by invalidateAll, and cleared by executeBindings.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

public class DialogTipsOpenNotificationBindingImpl extends DialogTipsOpenNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the mapBindings array is the root, so the eight mapped ids take slots 1 to 8.
        // The two guidelines sit at 7 and 8.
        sViewsWithIds.put(R.id.mIbClose, 1);
        sViewsWithIds.put(R.id.mLlContent, 2);
        sViewsWithIds.put(R.id.mIvImage, 3);
        sViewsWithIds.put(R.id.mTvContent, 4);
        sViewsWithIds.put(R.id.mTvCancel, 5);
        sViewsWithIds.put(R.id.mTvOk, 6);
        sViewsWithIds.put(R.id.guideline7, 7);
        sViewsWithIds.put(R.id.guideline8, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTipsOpenNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids in the static map. The count must change together with
        // the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTipsOpenNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers. For example,
        // guideline7 comes first yet reads bindings[7], and mTvCancel reads bindings[5] while
        // mTvContent reads bindings[4].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[5]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses 0x8 for invalidation. Any non-zero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x8L;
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
        // Each known id calls its typed setter after a cast, so a value of the wrong type throws
        // ClassCastException. For example, id 16 with a String fails at the Boolean cast.
        boolean variableSet = true;
        if (11 == variableId) {
            setContent((String) variable);
        }
        else if (16 == variableId) {
            setIsNotification((Boolean) variable);
        }
        else if (22 == variableId) {
            setTitle((String) variable);
        }
        else {
            // Any id other than 11, 16 or 22 returns false, telling the caller this binding has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        // Stores the value in the parent's field, where getContent reads it back.
        this.mContent = Content;
    }
    @Override
    public void setIsNotification(@Nullable Boolean IsNotification) {
        this.mIsNotification = IsNotification;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass writes nothing to the views and only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set initially, so the binding counts as dirty before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
