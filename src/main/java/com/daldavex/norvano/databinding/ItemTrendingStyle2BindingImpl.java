package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

public class ItemTrendingStyle2BindingImpl extends ItemTrendingStyle2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"item_trending_style2_item", "item_trending_style2_item"},
            new int[] {1, 2},
            new int[] {R.layout.item_trending_style2_item, R.layout.item_trending_style2_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTvTitle, 3);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemTrendingStyle2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTrendingStyle2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.daldavex.norvano.databinding.ItemTrendingStyle2ItemBinding) bindings[1]
            , (com.daldavex.norvano.databinding.ItemTrendingStyle2ItemBinding) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            );
        setContainedBinding(this.includeBottomOne);
        setContainedBinding(this.includeBottomTwo);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        includeBottomOne.invalidateAll();
        includeBottomTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBottomOne.hasPendingBindings()) {
            return true;
        }
        if (includeBottomTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else if (13 == variableId) {
            setData1((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else if (14 == variableId) {
            setData2((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setData1(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean Data1) {
        this.mData1 = Data1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setData2(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean Data2) {
        this.mData2 = Data2;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBottomOne.setLifecycleOwner(lifecycleOwner);
        includeBottomTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottomOne((com.daldavex.norvano.databinding.ItemTrendingStyle2ItemBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBottomTwo((com.daldavex.norvano.databinding.ItemTrendingStyle2ItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottomOne(com.daldavex.norvano.databinding.ItemTrendingStyle2ItemBinding IncludeBottomOne, int fieldId) {
        if (fieldId == com.daldavex.norvano.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBottomTwo(com.daldavex.norvano.databinding.ItemTrendingStyle2ItemBinding IncludeBottomTwo, int fieldId) {
        if (fieldId == com.daldavex.norvano.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNewsTitle = null;
        com.me.mvvm.data.model.bean.NewsDetailBean data = mData;

        if ((dirtyFlags & 0x24L) != 0) {
            // A null bean clears the texts.
            if (data != null) {
                dataNewsTitle = data.getNewsTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, dataNewsTitle);
        }
        // Each entry goes into its row before the rows' own bindings run below.
        if ((dirtyFlags & 0x28L) != 0) {
            this.includeBottomOne.setBind(mData1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.includeBottomTwo.setBind(mData2);
        }
        executeBindingsOn(includeBottomOne);
        executeBindingsOn(includeBottomTwo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBottomOne
        flag 1 (0x2L): includeBottomTwo
        flag 2 (0x4L): data
        flag 3 (0x8L): data1
        flag 4 (0x10L): data2
        flag 5 (0x20L): null
    flag mapping end*/
}
