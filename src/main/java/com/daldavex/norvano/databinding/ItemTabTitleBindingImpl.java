/*
 * Styles a channel tab from a selected flag and writes the channel name from a NewsChannelBean.
 * setSelected sets bit 0x1, setData sets bit 0x2, and invalidateAll replaces the bits with 0x4.
 * executeBindings takes a snapshot of the bits and clears them. It applies the selection styling
 * under mask 0x5 and the name under mask 0x6, so changing one value does not redo the other's
 * work. No fields are observed, so onFieldChange returns false.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ImageBindingAdapter;
import com.daldavex.norvano.R;

public class ItemTabTitleBindingImpl extends ItemTabTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; mIv is mapped by id to slot 3 of the four slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldavex.norvano.R.id.mIv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTabTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTabTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. Slots: 2 indicator, 3 icon, 1 title, 0 root LinearLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            );
        // The icon's tag is left as it is; only the indicator, the title and the root are cleared.
        this.mIndicator.setTag(null);
        this.mTvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the 0x5 and 0x6 masks, so the next pass redoes the styling and
                // the name.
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
        // Id 19 is the selected flag and id 12 the channel. Unboxing a null for id 19 throws
        // NullPointerException, and a wrong type throws ClassCastException.
        if (19 == variableId) {
            setSelected((boolean) variable);
        }
        else if (12 == variableId) {
            setData((com.me.mvvm.viewmodel.room.entity.NewsChannelBean) variable);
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
            // Bit 0x1 only satisfies the 0x5 mask, so the channel name is not rewritten for a
            // selection change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.me.mvvm.viewmodel.room.entity.NewsChannelBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 only satisfies the 0x6 mask, so the selection styling is not redone for a
            // new channel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered for observation, so there is never a change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass keeps its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float mTvTitleTextSize = 0;
        int mIndicatorVisibility = 0;
        int mTvTitleTextColor = 0;
        int mTvTitleTextStyle = 0;
        boolean selected = mSelected;
        java.lang.String dataChannelName = null;
        com.me.mvvm.viewmodel.room.entity.NewsChannelBean data = mData;

        // Trace: when a tab becomes selected, only 0x1 is set. This block then runs and the name
        // block at 0x6 is skipped. An unselected tab's indicator is INVISIBLE rather than GONE, so
        // it keeps its space.
        if ((dirtyFlags & 0x5L) != 0) {



                if (selected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                // read selected ? R.dimen.sp_16 : R.dimen.sp_14
                mTvTitleTextSize = ((selected) ? (mTvTitle.getResources().getDimension(R.dimen.sp_16)) : (mTvTitle.getResources().getDimension(R.dimen.sp_14)));
            if ((dirtyFlags & 0x5L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
                // read selected ? View.VISIBLE : View.INVISIBLE
                mIndicatorVisibility = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read selected ? R.color.co_333333 : R.color.co_bababa
                mTvTitleTextColor = ((selected) ? (getColorFromResource(mTvTitle, R.color.co_333333)) : (getColorFromResource(mTvTitle, R.color.co_bababa)));
                // text style passed to the adapter: 1 when selected, else 2
                mTvTitleTextStyle = ((selected) ? (1) : (2));
        }
        // A null channel leaves the name null, which is still written to the title when this mask
        // matches.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.channelName
                    dataChannelName = data.getChannelName();
                }
        }
        // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies the size in
        // pixels, so no unit conversion is needed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mIndicator.setVisibility(mIndicatorVisibility);
            this.mTvTitle.setTextColor(mTvTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mTvTitle, mTvTitleTextSize);
            ImageBindingAdapter.setTextStyle(this.mTvTitle, mTvTitleTextStyle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, dataChannelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
