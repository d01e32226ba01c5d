/*
 * Binds a history list row made of a root ConstraintLayout, a RoundedImageView and four
 * FontTextViews, and only the image is driven by expressions. Two variables feed it: a
 * showSelectUi boolean that picks the image's corner radius, and a NewsDetailBean whose pic1 is
 * loaded into the image. Each setter sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the same lock and updates only the parts
 * whose bits are set.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.view.textview.FontTextView;

import adapter.ImageBindingAdapter;

public class ItemHistoryBindingImpl extends ItemHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers here are slots in the bindings array that mapBindings fills by view id. Slot
        // 0 is the root and slot 1 is the image, and both are found without an id.
        sViewsWithIds.put(R.id.mTvDelete, 2);
        sViewsWithIds.put(R.id.mTVTime, 3);
        sViewsWithIds.put(R.id.mTvTitle, 4);
        sViewsWithIds.put(R.id.mTvCategory, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root, the image and the four id views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked. The slots are passed in the order the base
        // constructor takes its views, which is why they run 1, 3, 5, 2, 4.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (FontTextView) bindings[3]
            , (FontTextView) bindings[5]
            , (FontTextView) bindings[2]
            , (FontTextView) bindings[4]
            );
        // Clears the lookup tag the view carried so mapBindings could find it.
        this.mIvPic.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x4 is enough for a full pass, because both masks tested in
                // executeBindings include it: 0x5 for showSelectUi and 0x6 for data.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit remains, including the initial all-ones value before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 maps to showSelectUi and id 12 to data. For any other id nothing is stored and
        // false is returned. The value for id 20 must be a non-null Boolean, since unboxing null
        // throws.
        if (20 == variableId) {
            setShowSelectUi((boolean) variable);
        }
        else if (12 == variableId) {
            setData((NewsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSelectUi(boolean ShowSelectUi) {
        this.mShowSelectUi = ShowSelectUi;
        synchronized(this) {
            // Bit 0x1 falls only under the 0x5 mask, so this change recomputes the corner radius
            // without reloading the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable NewsDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 falls only under the 0x6 mask. With flags 0x2, 0x2 & 0x5 is 0 and 0x2 & 0x6
            // is 0x2, so only the picture is reloaded and the radius is left alone.
            mDirtyFlags |= 0x2L;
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
        // Takes and clears the flags in one locked step. A setter that runs after this keeps its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showSelectUi = mShowSelectUi;
        NewsDetailBean data = mData;
        float mIvPicCornerRadius = 0;
        java.lang.String mDataPic1 = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (showSelectUi) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read showSelectUi ? selected radius : normal radius
            if (showSelectUi) {
                // A true showSelectUi picks the dp_1 dimension and false picks dp_16. getDimension
                // returns the value in pixels for the current display.
                mIvPicCornerRadius = mIvPic.getResources().getDimension(R.dimen.dp_1);
            }
            else {
                mIvPicCornerRadius = mIvPic.getResources().getDimension(R.dimen.dp_16);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With null data, mDataPic1 stays null and that null is still passed to loadImage.
                if ((data) != null) {
                    // read data.pic1
                    mDataPic1 = data.getPic1();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.setCornerRadius(mIvPic, mIvPicCornerRadius);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.mIvPic, mDataPic1, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showSelectUi
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): showSelectUi is false
        flag 4 (0x10L): showSelectUi is true
    flag mapping end*/
}
