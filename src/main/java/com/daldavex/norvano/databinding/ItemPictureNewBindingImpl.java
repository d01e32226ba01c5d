/*
 * Pushes a NewsDetailBean and a recommend flag into the picture-item views, using a bitmask to
 * track which inputs changed since the last pass. Each setter stores its value, sets its bit,
 * reports the change and asks ViewDataBinding for a rebind. The later executeBindings call
 * snapshots and clears the mask under the lock, then updates only the views tied to the bits that
 * were set. Bit 0x1 marks the flag, 0x2 the bean and 0x4 a full refresh. Bits 0x8 to 0x40 are
 * scratch bits, set during one pass to record which branch a condition took.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

@SuppressWarnings("unchecked")
public class ItemPictureNewBindingImpl extends ItemPictureNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array; slots 0 to 2, which hold the root and the
        // two bound text views, are located by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mIvImg1, 3);
        sViewsWithIds.put(R.id.mTvPicMore, 4);
        sViewsWithIds.put(R.id.mIvImg2, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPictureNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 6 slots, one for each index from 0 to 5 that
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPictureNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            );
        // Clears the tags on the views found without an id entry, now that they are held in
        // fields.
        this.mTvRecommendDebug.setTag(null);
        this.mTvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it; 0x4 alone overlaps both test masks
                // 0x6 and 0x7, so every view branch runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the same lock the setters use, so a bit set on another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 12 match the ids each setter passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException.
        if (18 == variableId) {
            setRecommendContent((Boolean) variable);
        }
        else if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean Data) {
        // Stored before the bit is set under the lock, so a pass that sees bit 0x2 also sees the
        // new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setRecommendContent(@Nullable Boolean RecommendContent) {
        this.mRecommendContent = RecommendContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing in one locked step means a setter running during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean recommendContent = mRecommendContent;
        com.me.mvvm.data.model.bean.NewsDetailBean data = mData;
        java.lang.String dataNewsTitle = null;
        java.lang.String dataRecommendContent = null;
        boolean dataRecommendContentEmpty = false;
        int tvTitleTextColor = 0;
        int recommendContentViewVISIBLEViewGONE = 0;
        boolean dataIsRead = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null bean, isRead stays false and the title is null, so the title is
                // cleared and drawn in R.color.black_alpha_80.
                if (data != null) {
                    // read data.isRead
                    dataIsRead = data.getIsRead();
                    // read data.newsTitle
                    dataNewsTitle = data.getNewsTitle();
                }
                // Bits 0x10 and 0x8 only record which colour branch was taken; nothing later in
                // this pass tests them.
                if(dataIsRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // title colour depends on whether the news was read
                tvTitleTextColor = ((dataIsRead) ? (getColorFromResource(mTvTitle, R.color.co_bababa)) : (getColorFromResource(mTvTitle, R.color.black_alpha_80)));
            }

                // Read on any dirty bit, even 0x1 alone, because the flag's visibility also
                // depends on whether this text is empty.
                if (data != null) {
                    // read data.recommendContent
                    dataRecommendContent = data.getRecommendContent();
                }
                // read TextUtils.isEmpty(data.recommendContent)
                dataRecommendContentEmpty = android.text.TextUtils.isEmpty(dataRecommendContent);
            if((dirtyFlags & 0x7L) != 0) {
                // 0x20 marks non-empty text, which is the only case where the flag's value
                // matters.
                if(dataRecommendContentEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // safeUnbox turns a null flag into false. For example, flag true with text "abc" gives bit
        // 0x20 and VISIBLE, while flag null with the same text gives GONE.
        if ((dirtyFlags & 0x20L) != 0) {

                // read recommendContent
                recommendContentViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(recommendContent))?android.view.View.VISIBLE:android.view.View.GONE;
        }
        // Text and colour change only with the bean (0x2) or a full refresh (0x4); setting only
        // the flag (mask 0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvRecommendDebug, dataRecommendContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, dataNewsTitle);
            this.mTvTitle.setTextColor(tvTitleTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Empty or null text hides the view whatever the flag says; otherwise the flag
            // decides. For example, setRecommendContent(true) alone gives mask 0x1, skips the text
            // block, re-reads the bean's text and, if that text is non-empty, shows the view.
            this.mTvRecommendDebug.setVisibility(dataRecommendContentEmpty ? android.view.View.GONE : recommendContentViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
