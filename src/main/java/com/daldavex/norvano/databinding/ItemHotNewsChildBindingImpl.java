/*
 * Fills a hot news row from a NewsDetailBean: the title and source go into two text views, and the
 * same bean is handed to the included item_up_look_comment binding. The included binding is
 * treated as a child, so invalidation, pending-binding checks and the lifecycle owner are all
 * passed down to it. Each executeBindings pass ends by running the child's bindings. Changes
 * reported by the child arrive through onFieldChange as local field 0 and set their own dirty bit.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.daldavex.norvano.BR;
import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.view.textview.FontTextView;

public class ItemHotNewsChildBindingImpl extends ItemHotNewsChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots are used. The single include sits inside the root (index 0), and its binding
        // goes into slot 3 of the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"item_up_look_comment"},
            new int[] {3},
            new int[] {R.layout.item_up_look_comment});
        sViewsWithIds = new SparseIntArray();
        // mIvImg is reached by id at slot 4. The text views at slots 1 and 2 and the root at slot
        // 0 are found without ids.
        sViewsWithIds.put(R.id.mIvImg, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHotNewsChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHotNewsChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the included binding, which is observed as field 0.
        super(bindingComponent, root, 1
            , (ItemUpLookCommentBinding) bindings[3]
            , (ImageView) bindings[4]
            , (FontTextView) bindings[2]
            , (FontTextView) bindings[1]
            );
        // Registers the included binding as a child so its change notifications reach
        // onFieldChange.
        setContainedBinding(this.includeBindBottom);
        this.mTvSource.setTag(null);
        this.mTvTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full rebind here also refreshes the included layout.
        includeBindBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this row.
        if (includeBindBottom.hasPendingBindings()) {
            return true;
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
            // Bit 0x2 lies under the 0x6 mask used in executeBindings, so the texts and the
            // child's bean are refreshed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding.
        includeBindBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBindBottom((ItemUpLookCommentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBindBottom(ItemUpLookCommentBinding IncludeBindBottom, int fieldId) {
        // Only a whole-object change of the child (BR._all) is taken. Other field ids return false
        // and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 records that the child changed. Returning true lets the base class
                    // schedule a rebind, and the child's own bindings run through
                    // executeBindingsOn at the end of the pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a setData during the pass keeps its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsDetailBean data = mData;
        java.lang.String mDataNewsSource = null;
        java.lang.String mDataNewsTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {
                mDataNewsSource = null;
                // With null data both strings stay null, so the text views are set to null and the
                // child still receives the null bean.
                if ((data) != null) {
                    // read data.newsSource
                    mDataNewsSource = data.getNewsSource();
                    // read data.newsTitle
                    mDataNewsTitle = data.getNewsTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The child receives the bean first, and its views update only when executeBindingsOn
            // runs below.
            this.includeBindBottom.setBindBottom(data);
            TextViewBindingAdapter.setText(this.mTvSource, mDataNewsSource);
            TextViewBindingAdapter.setText(this.mTvTitle, mDataNewsTitle);
        }
        // Runs regardless of which bits were set, so the child's pending bindings are applied in
        // the same pass as this row's.
        executeBindingsOn(includeBindBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBindBottom
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
