/*
 * Binds a news item's bottom strip. A NewsDetailBean fills the source text and shows the tag label
 * only when its tags value is 1, and it is also handed to an included item_up_look_comment
 * binding. A NewsDeleteHelper handles taps on the delete button. Setters record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose bits are set. The included binding is
 * invalidated, checked for pending work and executed together with this one.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.BR;
import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.adapter.NewsDeleteHelper;

public class ItemNewsBottomBindingImpl extends ItemNewsBottomBinding implements app.callback.IndexedClickListener.ClickCallback {

    /**
     * Describes the one included layout: item_up_look_comment goes into bindings slot 4, under the
     * root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_up_look_comment"},
            new int[] {4},
            new int[] {R.layout.item_up_look_comment});
        // guideline3 has an id but no binding expression, so it is mapped by id into slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x8 right
     * away.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots: 0 root layout, 1 tag label, 2 source text, 3 delete
        // button, 4 included binding, 5 guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewsBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; field 0 is the included binding, whose changes come back
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.daldavex.norvano.databinding.ItemUpLookCommentBinding) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            );
        // Clears the tags of the bound views now that they are held in typed fields.
        this.mIbDelete.setTag(null);
        this.mTvSource.setTag(null);
        this.mTvTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as contained by this one.
        setContainedBinding(this.includeNewsBindBottom);
        setRootTag(root);
        // The listener is built once here with source id 1 and is attached to the delete button
        // only when bit 0x8 is set.
        mCallback3 = new app.callback.IndexedClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings pass wires the click listener and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough, because every data branch in executeBindings
                // tests mask 0xa, and that mask contains 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, so its views refresh on the same pass.
        includeNewsBindBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any local bit is set or if the included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNewsBindBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 5 are the ids that setBindData and setBindClick pass to notifyPropertyChanged.
        // Any other id changes nothing and returns false. A value of the wrong type fails the cast
        // with ClassCastException.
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
            // Bit 0x2 lies inside mask 0xa, so the next pass rereads tags and source and passes
            // the bean to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setBindClick(@Nullable NewsDeleteHelper BindClick) {
        this.mBindClick = BindClick;
        synchronized(this) {
            // No branch of executeBindings tests 0x4. The click handler reads mBindClick when the
            // tap happens, so a new helper takes effect without any view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNewsBindBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id reports no change.
                return onChangeIncludeNewsBindBottom((com.daldavex.norvano.databinding.ItemUpLookCommentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNewsBindBottom(com.daldavex.norvano.databinding.ItemUpLookCommentBinding IncludeNewsBindBottom, int fieldId) {
        switch (fieldId) {
            // Only a change to all of its properties marks bit 0x1; other field ids are ignored
            // and return false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means setters that run during this pass
            // set fresh bits for the next pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindDataNewsSource = null;
        com.me.mvvm.data.model.bean.NewsDetailBean bindData = mBindData;
        int bindDataTags = 0;
        int tagVisibility = 0;
        boolean bindDataTagsIsOne = false;

        // Example: setBindData with tags 1 gives flags 0x2, and 0x2 & 0xa is nonzero, so
        // tagVisibility becomes VISIBLE. Tags 2, or a null bean (tags stays 0), gives GONE; a null
        // bean also sets the source text to null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (bindData != null) {
                    // read bindData.tags
                    bindDataTags = bindData.getTags();
                    // read bindData.newsSource
                    bindDataNewsSource = bindData.getNewsSource();
                }

                // read (BindData.tags) == (1)
                bindDataTagsIsOne = ((bindDataTags) == (1));
            if((dirtyFlags & 0xaL) != 0) {
                if(bindDataTagsIsOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // the tag label is only shown when tags == 1
            tagVisibility = ((bindDataTagsIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener object never changes, so only the full-rebind bit attaches it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mIbDelete.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The included binding receives the same bean, even when it is null.
            this.includeNewsBindBottom.setBindBottom(bindData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvSource, bindDataNewsSource);
            this.mTvTag.setVisibility(tagVisibility);
        }
        // Runs the included binding's pending work on every pass, whether or not any local bit was
        // set.
        executeBindingsOn(includeNewsBindBottom);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // Both fields are read once into locals, so the null check and the call use the same
        // helper. With no helper the tap does nothing, and a null bean is passed through
        // unchanged.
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
        0x1L: includeNewsBindBottom
        0x2L: bindData
        0x4L: bindClick
        0x8L: full rebind
        0x10L / 0x20L: BindData.tags == 1 is false / true
    */
}
