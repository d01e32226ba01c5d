/*
 * Fills the hot-label text of the news-detail title item from two inputs, the comment count and a
 * NewsCommentBean. Each setter stores its value, ORs its bit into mDirtyFlags under the object
 * lock and calls requestRebind. Later, executeBindings snapshots and clears the flags, works out
 * which of two text branches applies, and writes one string into mTvHotLabel. The constructor
 * calls invalidateAll, so the first pass sets the text even before any variable is assigned.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldavex.norvano.BR;
import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsCommentBean;

import com.me.common.view.textview.FontTextView;

public class ItemNewsDetailTitleBindingImpl extends ItemNewsDetailTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemNewsDetailTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a two-slot array, with the root FrameLayout
        // at slot 0 and the label at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNewsDetailTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FontTextView) bindings[1]
            );
        // The tags used to find the views during mapping are cleared once the views are held in
        // fields.
        this.mTvHotLabel.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the invalidate bit 0x4 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so other pending bits are dropped; 0x4 alone still
                // passes every 0x7 check in executeBindings.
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
        // Only ids 10 and 12 are handled; any other id returns false, reporting that this binding
        // has no such variable.
        if (10 == variableId) {
            setCommentCount((int) variable);
        }
        else if (12 == variableId) {
            setData((NewsCommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentCount(int CommentCount) {
        this.mCommentCount = CommentCount;
        synchronized(this) {
            // The lock guards mDirtyFlags against executeBindings clearing it at the same time;
            // the field write above sits outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentCount);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable NewsCommentBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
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
            // Snapshotting and clearing in one locked step means a setter called mid-bind re-marks
            // the flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentCount = mCommentCount;
        NewsCommentBean data = mData;
        boolean dataIsHotList = false;
        String commentCountText = null;
        String hotLabelText = null;

        // Any of the three input bits forces the text to be recomputed; a null bean leaves
        // dataIsHotList false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.isHotList()
                    dataIsHotList = data.isHotList();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(dataIsHotList) {
                        // Branch bits 0x10 and 0x8 exist only in this local copy and choose which
                        // string is built below.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // comment count text, only needed when the item is not on the hot list
                commentCountText = mTvHotLabel.getResources().getString(R.string.news_detail_comment_count, commentCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: after setCommentCount(5) with a bean whose isHotList() is false,
                // dirtyFlags is 0x1 and gains 0x8. The count string is then formatted with 5 and
                // becomes the label. If isHotList() is true, the fixed news_detail_hot_label
                // string is used and the count is ignored.
                hotLabelText = ((dataIsHotList) ? (mTvHotLabel.getResources().getString(R.string.news_detail_hot_label)) : (commentCountText));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any input changed, so the label always shows the latest branch.
            TextViewBindingAdapter.setText(this.mTvHotLabel, hotLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentCount
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.isHotList() false
        flag 4 (0x10L): data.isHotList() true
    flag mapping end*/
}
