/*
 * Binds a video tab title row. A selection flag and a channel bean drive the title's text, color,
 * size and weight, and also whether an indicator is shown. Each setter records its input as a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the object's lock, then touches only the views tied to inputs that changed. Bit 0x1 is the
 * selection, 0x2 the data and 0x4 a full refresh set by invalidateAll, so the masks 0x5 and 0x6
 * each pick one input plus the full refresh.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapter.ImageBindingAdapter;

import com.daldavex.norvano.R;

public class ItemTabVideoTitleBindingImpl extends ItemTabVideoTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The close image has no bound expressions, so it is found by id into slot 3 and only
        // handed to the parent constructor.
        sViewsWithIds.put(R.id.iv_close, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTabVideoTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 4 slots: slots 0 to 2 come from tagged
        // views, slot 3 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTabVideoTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            );
        // Clearing the tags that mapBindings used to find these views leaves them with no tag
        // after setup.
        this.mIndicator.setTag(null);
        this.mTvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs the first full bind even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with just the refresh bit,
                // which both 0x5 and 0x6 contain, so every view gets bound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave state untouched; for id 19 the cast unboxes, so a
        // null variable throws NullPointerException.
        if (19 == variableId) {
            setSelected((boolean) variable);
        }
        else if (12 == variableId) {
            setData((com.me.mvvm.viewmodel.room.entity.VideoChannelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to observers under the same id that setVariable uses for this
        // variable.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.me.mvvm.viewmodel.room.entity.VideoChannelBean Data) {
        this.mData = Data;
        synchronized(this) {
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
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during binding sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        java.lang.String dataChannelName = null;
        float tvTitleElse = 0;
        int tvTitleAndroidColorWhiteTvTitleAndroidColor999999 = 0;
        int tvTitleBold = 0;
        int mIndicatorVisibility = 0;
        com.me.mvvm.viewmodel.room.entity.VideoChannelBean data = mData;

        if ((dirtyFlags & 0x5L) != 0) {



                if (selected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }


                // text size, color and weight of the title follow the selection state
                tvTitleElse = mTvTitle.getResources().getDimension(selected ? R.dimen.sp_16 : R.dimen.sp_14);
                // Picks co_333333 when selected and co_bababa otherwise, resolved against the
                // title view's context.
                tvTitleAndroidColorWhiteTvTitleAndroidColor999999 = getColorFromResource(mTvTitle, selected ? R.color.co_333333 : R.color.co_bababa);
                // Passes 1 when selected and 2 otherwise; what each number does is up to
                // ImageBindingAdapter.isBold.
                tvTitleBold = selected ? 1 : 2;
                // the indicator keeps its space while hidden
                mIndicatorVisibility = selected ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With null data the name stays null, so the title text is set to null.
                if (data != null) {
                    dataChannelName = data.getChannelName();
                }
        }

        // A selection-only change skips the text write below, and a data-only change skips these
        // style writes.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mIndicator.setVisibility(mIndicatorVisibility);
            this.mTvTitle.setTextColor(tvTitleAndroidColorWhiteTvTitleAndroidColor999999);
            // getDimension already returned pixels, and this adapter applies the size in pixel
            // units, so the sp value is not scaled twice.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mTvTitle, tvTitleElse);
            ImageBindingAdapter.isBold(mTvTitle, tvTitleBold);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, dataChannelName);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Selected
        flag 1 (0x2L): Data
        flag 2 (0x4L): null
    flag mapping end*/
}
