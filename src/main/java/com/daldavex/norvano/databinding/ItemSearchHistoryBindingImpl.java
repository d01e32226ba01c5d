/*
 * Binds a search-history row to a SearchHotEntity, putting its content text into tvContent; the
 * other views are only located for the caller's use. setData stores the bean and marks bit 0x1,
 * invalidateAll marks bit 0x2, and either bit makes executeBindings re-read the content and set
 * the text. The dirty flags are read and cleared under a lock on this binding, so an update that
 * arrives during a pass is not lost.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchHistoryBindingImpl extends ItemSearchHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without bindings are looked up by id; slot 0 (the root row) and slot 1 (the
        // content text) are found through their binding markers.
        sViewsWithIds.put(com.daldavex.norvano.R.id.ll_history_head, 2);
        sViewsWithIds.put(com.daldavex.norvano.R.id.ib_history_clear, 3);
        sViewsWithIds.put(com.daldavex.norvano.R.id.ll_history, 4);
        sViewsWithIds.put(com.daldavex.norvano.R.id.ib_delete_one, 5);
    }

    public ItemSearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            );
        // itemLayout is the root, so its marker is cleared before setRootTag stores this binding
        // as the root's tag.
        this.itemLayout.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Called from the constructor, so the flags start at 0x2 and the first pass runs
                // with data still null.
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
        // Id 12 is the only id handled; any other id returns false and leaves the binding
        // unchanged.
        if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.SearchHotEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.SearchHotEntity Data) {
        // The bean is stored before its flag is set, so the pass that sees bit 0x1 reads this
        // bean.
        this.mData = Data;
        synchronized(this) {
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
            // Snapshot and clear in one locked step; a setData call made during the pass sets bit
            // 0x1 again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.me.mvvm.data.model.bean.SearchHotEntity data = mData;
        java.lang.String dataContent = null;

        // Mask 0x3 fires for either flag. For example, setData(null) sets 0x1, data is null,
        // dataContent stays null, and the text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
