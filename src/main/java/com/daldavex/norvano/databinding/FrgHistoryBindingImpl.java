/*
 * Connects the two text buttons of frg_history to the bound HistoryClickHandler through listeners
 * tagged with ids. The constructor maps six slots: the root at 0, the buttons at 1 and 2, and the
 * rest from sViewsWithIds. It then creates listeners with ids 1 and 2 and calls invalidateAll,
 * which sets flag 0x2 so the first executeBindings installs both listeners. A click reaches
 * _internalCallbackOnClick with its listener id, which calls selectAll or deleteSelected on
 * whichever handler is stored at that moment.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

import app.callback.IndexedClickListener;

public class FrgHistoryBindingImpl extends FrgHistoryBinding implements IndexedClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id, while slots 1 and 2 are the buttons whose tags are cleared
        // below. Slots must not collide and must stay below 6.
        sViewsWithIds.put(R.id.mRefreshLayout, 3);
        sViewsWithIds.put(R.id.mRv, 4);
        sViewsWithIds.put(R.id.mLlBottomContainer, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public FrgHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrgHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            );
        this.mTvDelete.setTag(null);
        this.mTvSelectAll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new IndexedClickListener(this, 2);
        mCallback37 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit executeBindings tests before attaching the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, from setClick or a full invalidation, is still unconsumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the property id of click. Any other id leaves the binding unchanged and returns
        // false.
        if (9 == variableId) {
            setClick((com.me.mvvm.ui.fragment.me.HistoryFrg.HistoryClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.me.mvvm.ui.fragment.me.HistoryFrg.HistoryClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORing keeps a pending 0x2 intact. For example, 0x2 from the constructor plus 0x1
            // gives 0x3, and the next pass still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. A later setClick sets only 0x1 and
        // skips this step, which is enough because the listeners read mClick on every click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mTvDelete.setOnClickListener(mCallback38);
            this.mTvSelectAll.setOnClickListener(mCallback37);
        }
    }
    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
        case 2: {
            // localize variables for thread safety
            // click
            com.me.mvvm.ui.fragment.me.HistoryFrg.HistoryClickHandler mClick = this.mClick;
            // mClick != null
            boolean mClickJavaLangObjectNull = false;

            mClickJavaLangObjectNull = (mClick) != (null);
            // A click before any setClick, or after setClick(null), does nothing.
            if (mClickJavaLangObjectNull) {
                mClick.deleteSelected();
            }
            break;
        }
        case 1: {
            // mClick
            com.me.mvvm.ui.fragment.me.HistoryFrg.HistoryClickHandler mClick = this.mClick;
            // mClick != null
            boolean mClickJavaLangObjectNull = false;

            mClickJavaLangObjectNull = (mClick) != (null);
            if (mClickJavaLangObjectNull) {
                // Case 1 belongs to the select-all button, which received mCallback37.
                mClick.selectAll();
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
