/*
 * Keeps the count views of a video row in step with a NewsDetailBean. setBindBottom sets dirty bit
 * 0x1 and invalidateAll sets 0x2, each under the object lock, and both request a rebind.
 * executeBindings takes and clears the bits, reads the up, browse and comment counts, and shows
 * each view only when its own count is positive. Zero counts get the text "0" without formatting.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.util.DateUtils;

import com.me.common.view.textview.FontTextView;

public class ItemUpLookCommentVideoBindingImpl extends ItemUpLookCommentVideoBinding {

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
    private final LinearLayout mboundView0;

    public ItemUpLookCommentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 views from the root: the LinearLayout at index 0, then the look, comment and up
        // views at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUpLookCommentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FontTextView) bindings[2]
            , (FontTextView) bindings[1]
            , (FontTextView) bindings[3]
            );
        this.mTvCommentNum.setTag(null);
        this.mTvLookNum.setTag(null);
        this.mTvUpNum.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with only the refresh bit set, so the first pass writes all views before any bean
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit left, such as 0x2 right after construction, means the views have not
            // yet been written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the bindBottom variable
        if (4 == variableId) {
            setBindBottom((NewsDetailBean) variable);
        }
        else {
            // Any id other than 4 is rejected, and the method returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindBottom(@Nullable NewsDetailBean BindBottom) {
        this.mBindBottom = BindBottom;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass reads the new bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically. A setter racing with this pass re-marks the flags
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsDetailBean bindBottom = mBindBottom;
        int upCount = 0;
        int browseCount = 0;
        int commentCount = 0;
        boolean hasUp = false;
        boolean hasBrowse = false;
        boolean hasComment = false;
        int upVisibility = 0;
        int lookVisibility = 0;
        int commentVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves all counts at 0, so every view is GONE with text "0".
            if (bindBottom != null) {
                upCount = bindBottom.getUpCount();
                browseCount = bindBottom.getBrowseCount();
                commentCount = bindBottom.getCommentCount();
            }
            hasUp = upCount > 0;
            hasBrowse = browseCount > 0;
            hasComment = commentCount > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasComment) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasUp) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasBrowse) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            upVisibility = hasUp ? View.VISIBLE : View.GONE;
            // Here the look view depends only on the browse count. For example, browse 7 with
            // comments 2 shows both the look and comment views.
            lookVisibility = hasBrowse ? View.VISIBLE : View.GONE;
            commentVisibility = hasComment ? View.VISIBLE : View.GONE;
        }
        // The formatter runs only for positive counts. Example: up 0 gives "0" without calling
        // DateUtils.formatCount, while up 5 gives DateUtils.formatCount(5).
        String upFormatted = (dirtyFlags & 0x200L) != 0 ? DateUtils.formatCount(upCount) : null;
        String browseFormatted = (dirtyFlags & 0x800L) != 0 ? DateUtils.formatCount(browseCount) : null;
        String commentFormatted = (dirtyFlags & 0x20L) != 0 ? DateUtils.formatCount(commentCount) : null;
        String upText = null;
        String browseText = null;
        String commentText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            browseText = hasBrowse ? browseFormatted : "0";
            upText = hasUp ? upFormatted : "0";
            commentText = hasComment ? commentFormatted : "0";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility and text are rewritten together on every pass with 0x1 or 0x2. Views
            // hidden for an earlier bean reappear once their count is positive.
            this.mTvCommentNum.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.mTvCommentNum, commentText);
            this.mTvLookNum.setVisibility(lookVisibility);
            TextViewBindingAdapter.setText(this.mTvLookNum, browseText);
            this.mTvUpNum.setVisibility(upVisibility);
            TextViewBindingAdapter.setText(this.mTvUpNum, upText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
