/*
 * Writes the newsTitle of a NewsDetailBean into the label of a hot news header row. The
 * RelativeLayout root, the label, the "more" text and the scroll view are placed in a four-slot
 * array. setData sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings acts when either
 * bit is present, reading the title once and setting the label text.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.view.textview.FontTextView;

public class ItemHotNewsNewBindingImpl extends ItemHotNewsNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 and 3 are found by id. The label at slot 1 and the root at slot 0 are found
        // without ids.
        sViewsWithIds.put(R.id.mTvHotNewMore, 2);
        sViewsWithIds.put(R.id.mHsv, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemHotNewsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHotNewsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FontTextView) bindings[1]
            , (HorizontalScrollView) bindings[3]
            , (FontTextView) bindings[2]
            );
        // Clears the lookup tag on the label, the only view that receives an expression.
        this.mHotNewLabel.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers a full pass because the mask in executeBindings is 0x3.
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
        // Id 12 is the only variable. Any other id stores nothing and returns false.
        if (12 == variableId) {
            setData((NewsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable NewsDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is within the 0x3 mask, so the next pass rewrites the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a setData during the pass keeps its
            // bit for the next one.
            mDirtyFlags = 0;
        }
        NewsDetailBean data = mData;
        java.lang.String mDataNewsTitle = null;

        // Flags 0x1 (new data) and 0x2 (invalidateAll) each give a nonzero result with 0x3. Null
        // data leaves the title null, which is still passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                mDataNewsTitle = null;
                if ((data) != null) {
                    // read data.newsTitle
                    mDataNewsTitle = data.getNewsTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mHotNewLabel, mDataNewsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
