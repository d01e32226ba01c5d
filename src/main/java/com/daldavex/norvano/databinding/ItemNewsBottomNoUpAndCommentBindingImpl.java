/*
 * Fills the item_news_bottom_no_up_and_comment layout from a NewsDetailBean: it sets the source
 * text and shows the tag label only when tags is 1. Taps on the delete button are forwarded, with
 * the bean, to a NewsDeleteHelper. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the object lock and touches only the views
 * they cover. Unlike ItemNewsBottomBindingImpl, it has no included layout and no observed fields,
 * so its bit values sit one position lower.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.adapter.NewsDeleteHelper;

public class ItemNewsBottomNoUpAndCommentBindingImpl extends ItemNewsBottomNoUpAndCommentBinding implements app.callback.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only guideline3, which has an id but no expression, is
        // mapped by id into slot 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsBottomNoUpAndCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 tag label, 2 source text, 3 delete button, 4 guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewsBottomNoUpAndCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            );
        this.mIbDelete.setTag(null);
        this.mTvSource.setTag(null);
        this.mTvTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built once with source id 1; it is attached to the delete button only when the
        // full-rebind bit 0x4 is set.
        mCallback24 = new app.callback.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because the data branches test mask 0x5, which
                // contains 0x4.
                mDirtyFlags = 0x4L;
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
        // Ids 6 and 5 match the ids passed to notifyPropertyChanged in the setters. Other ids
        // return false, and a value of the wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setBindData((NewsDetailBean) variable);
        }
        else if (5 == variableId) {
            setBindClick((NewsDeleteHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindData(@Nullable NewsDetailBean BindData) {
        this.mBindData = BindData;
        synchronized(this) {
            // 0x1 lies inside mask 0x5, so the next pass rereads the bean's tags and source.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setBindClick(@Nullable NewsDeleteHelper BindClick) {
        this.mBindClick = BindClick;
        synchronized(this) {
            // No branch of executeBindings tests 0x2. The helper is read from mBindClick when a
            // tap arrives, so replacing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Copying and zeroing under the lock keeps any bits that setters set during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindDataNewsSource = null;
        com.me.mvvm.data.model.bean.NewsDetailBean bindData = mBindData;
        int bindDataTags = 0;
        int tagVisibility = 0;
        boolean bindDataTagsIsOne = false;

        // Example: a bean with tags 1 yields VISIBLE. Tags 3, or a null bean, yields GONE; a null
        // bean also leaves the source text null, so the view shows no text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (bindData != null) {
                    // read bindData.tags
                    bindDataTags = bindData.getTags();
                    // read bindData.newsSource
                    bindDataNewsSource = bindData.getNewsSource();
                }

                // read (BindData.tags) == (1)
                bindDataTagsIsOne = ((bindDataTags) == (1));
            if((dirtyFlags & 0x5L) != 0) {
                if(bindDataTagsIsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // the tag label is only shown when tags == 1
            tagVisibility = ((bindDataTagsIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so only a full rebind attaches it.
            this.mIbDelete.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvSource, bindDataNewsSource);
            this.mTvTag.setVisibility(tagVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // Both fields are read once. Without a helper the tap is ignored, and a null bean is
        // passed on unchanged.
        com.me.mvvm.data.model.bean.NewsDetailBean bindData = mBindData;
        // BindClick != null
        boolean bindClickNotNull = false;
        com.me.mvvm.ui.adapter.NewsDeleteHelper bindClick = mBindClick;

        bindClickNotNull = (bindClick) != (null);
        if (bindClickNotNull) {
            bindClick.deleteNews(callbackView, bindData);
        }
    }
    /* dirty flags
        0x1L: bindData
        0x2L: bindClick
        0x4L: full rebind
        0x8L / 0x10L: BindData.tags == 1 is false / true
    */
}
