/*
 * Binds a selected-video item to a bottom strip made of an avatar image, a source label, a second
 * source text and a nested included binding that gets the same item. The setters store values and
 * set bits in mDirtyFlags before requesting a rebind. executeBindings then takes a snapshot of
 * those bits, clears them, works out visibility and text from the item, writes them to the views
 * and runs the nested binding. Bit 0x1 marks a change reported by the nested binding, 0x2 a new
 * item and 0x8 a full invalidation.
 */
package com.daldavex.norvano.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldavex.norvano.R;
import utils.StringUtils;

public class ItemSelectedVideoBottomBindingImpl extends ItemSelectedVideoBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; slot 0 is the root, and it holds the include of
        // item_up_look_comment_selected_videos, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_up_look_comment_selected_videos"},
            new int[] {4},
            new int[] {com.daldavex.norvano.R.layout.item_up_look_comment_selected_videos});
        sViewsWithIds = new android.util.SparseIntArray();
        // guideline3 is mapped by id to slot 5, so it gets a handle even though no value is
        // written to it.
        sViewsWithIds.put(R.id.guideline3, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.me.common.view.textview.FontTextView mboundView3;

    public ItemSelectedVideoBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indexes must match the static tables: 5 guideline, 4 nested binding, 1 avatar image, 2
     * source label, 3 second text and 0 root layout.
     */
    private ItemSelectedVideoBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.daldavex.norvano.databinding.ItemUpLookCommentSelectedVideosBinding) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            );
        // Links the included binding to this one as its child before any rebind can be scheduled.
        setContainedBinding(this.includeNewsBindBottom);
        // These views are now held in fields, so their lookup tags are cleared.
        this.mIvSource.setTag(null);
        this.mTvSource.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.me.common.view.textview.FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Called last so that every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x8; that bit
                // is inside the 0xa mask, so the next pass recomputes every view.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated as well, so it also recomputes on the next pass.
        includeNewsBindBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this binding too.
        if (includeNewsBindBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 takes the item and id 5 takes the click helper. Any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setBindData((com.me.mvvm.data.model.bean.SelectedVideoBeanItem) variable);
        }
        else if (5 == variableId) {
            setBindClick((com.me.mvvm.ui.adapter.NewsDeleteHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindData(@Nullable com.me.mvvm.data.model.bean.SelectedVideoBeanItem BindData) {
        this.mBindData = BindData;
        synchronized(this) {
            // Bit 0x2 is inside the 0xa mask, so the next executeBindings rewrites every view from
            // the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setBindClick(@Nullable com.me.mvvm.ui.adapter.NewsDeleteHelper BindClick) {
        this.mBindClick = BindClick;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes with the same lifecycle owner.
        includeNewsBindBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding; every other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNewsBindBottom((com.daldavex.norvano.databinding.ItemUpLookCommentSelectedVideosBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNewsBindBottom(com.daldavex.norvano.databinding.ItemUpLookCommentSelectedVideosBinding IncludeNewsBindBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x1 lies outside the 0xa mask, so this change rewrites none of this
                        // binding's views; executeBindingsOn at the end still runs the nested
                        // binding.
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
        // The bits are read and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bindDataNewsSourceAvatar = null;
        boolean bindDataNewsSourceAvatarEmpty = false;
        com.me.mvvm.data.model.bean.SelectedVideoBeanItem bindData = mBindData;
        int mIvSourceVISIBLEGONE = 0;
        int mTvSourceVISIBLEGONE = 0;
        String formatBindDataSource = null;
        boolean bindDataSourceEmpty = false;
        java.lang.String bindDataSource = null;

        // 0xa is 0x2 | 0x8, so this block runs only for a new item or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null item leaves both strings null, and TextUtils.isEmpty treats null as
                // empty. The avatar image is then GONE and the source label VISIBLE. A non-empty
                // avatar does the reverse: image VISIBLE, label GONE.
                if (bindData != null) {
                    // read bindData.newsSourceAvatar
                    bindDataNewsSourceAvatar = bindData.getNewsSourceAvatar();
                    // read bindData.source
                    bindDataSource = bindData.getSource();
                }


                // read TextUtils.isEmpty(bindData.newsSourceAvatar)
                bindDataNewsSourceAvatarEmpty = TextUtils.isEmpty(bindDataNewsSourceAvatar);
                // read TextUtils.isEmpty(bindData.source)
                bindDataSourceEmpty = TextUtils.isEmpty(bindDataSource);
                // read StringUtils.format(bindData.source)
                formatBindDataSource = StringUtils.format(bindDataSource);
            if((dirtyFlags & 0xaL) != 0) {
                if(bindDataNewsSourceAvatarEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                    if(bindDataSourceEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
            }

                // read TextUtils.isEmpty(bindData.newsSourceAvatar) ? View.GONE : View.VISIBLE
                mIvSourceVISIBLEGONE = ((bindDataNewsSourceAvatarEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(bindData.newsSourceAvatar) ? View.VISIBLE : View.GONE
                mTvSourceVISIBLEGONE = ((bindDataNewsSourceAvatarEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked cases for the second text: a source of null or "" gives "", and a source of
        // "News" gives "News".
        String bindDataSourceString = null;
        if ((dirtyFlags & 0xaL) != 0) {

                // read TextUtils.isEmpty(bindData.source) ? "" : bindData.source
                bindDataSourceString = ((bindDataSourceEmpty) ? ("") : (bindDataSource));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The nested binding gets the same item, even when it is null, so both parts update
            // together.
            this.includeNewsBindBottom.setBindBottom(bindData);
            this.mIvSource.setVisibility(mIvSourceVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvSource, formatBindDataSource);
            this.mTvSource.setVisibility(mTvSourceVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bindDataSourceString);
        }
        // This call sits outside the mask, so the nested binding flushes its own pending changes
        // even when this binding had none.
        executeBindingsOn(includeNewsBindBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
