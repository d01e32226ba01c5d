/*
 * Binds a news bean to the style-3 card by writing its title and content into two text views; the
 * view with id tag is located and held but receives no value here. setData sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings copies and clears the bits under the lock and updates
 * both texts when either bit is set. No observable fields are tracked, so changes come only from
 * setData or invalidateAll.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldavex.norvano.R;

public class ItemTrendingStyle3BindingImpl extends ItemTrendingStyle3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tag view has an id but no binding expression, so it is found by id and placed in
        // slot 3 of the four-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tag, 3);
    }
    @NonNull
    private final com.norvano.ad.widget.rclayout.RCRelativeLayout mboundView0;

    public ItemTrendingStyle3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTrendingStyle3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields. Indices 2, 1 and 3 map to description,
        // title and tag, in the order the parent constructor takes them.
        super(bindingComponent, root, 0
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            );
        this.mTvDes.setTag(null);
        this.mTvTitle.setTag(null);
        // Slot 0 is the root layout; it is held only so its tag can be cleared.
        this.mboundView0 = (com.norvano.ad.widget.rclayout.RCRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 check in executeBindings, so both texts are
                // rewritten from whatever bean is current.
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
        // Only variable id 12 is accepted and routed to setData; any other id returns false.
        if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsTitle = null;
        java.lang.String newsContent = null;
        com.me.mvvm.data.model.bean.NewsDetailBean data = mData;

        // With a null bean both strings stay null and are still written, which clears texts left
        // from a previous bean.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    newsTitle = data.getNewsTitle();
                    newsContent = data.getNewsContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvDes, newsContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, newsTitle);
        }
    }
    // 0x1: data changed, 0x2: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
