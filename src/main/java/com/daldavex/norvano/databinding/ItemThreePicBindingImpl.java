package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldavex.norvano.BR;
import com.daldavex.norvano.R;

/**
 * Binds a NewsDetailBean, a click helper and a recommendContent flag onto a three-picture item. It
 * also hands data and click to the included bottom layout.
 */
public class ItemThreePicBindingImpl extends ItemThreePicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 8 binding slots given to mapBindings. The include under the root (index 0)
        // is item_news_bottom and fills slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_news_bottom"},
            new int[] {6},
            new int[] {R.layout.item_news_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // This view is found by id rather than by tag and fills slot 7, the LinearLayout passed to
        // the base constructor.
        sViewsWithIds.put(R.id.mLlPics, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemThreePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root, 1–5 are tagged views, 6 is the included binding and 7 is the view
        // found by id. The count must match sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemThreePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.daldavex.norvano.databinding.ItemNewsBottomBinding) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            );
        // Registers bottom as contained in this binding, so its rebinds are driven from here.
        setContainedBinding(this.bottom);
        // Clears the tags that mapBindings used to locate these views.
        this.mIvPic1.setTag(null);
        this.mIvPic2.setTag(null);
        this.mIvPic3.setTag(null);
        this.mTvRecommendDebug.setTag(null);
        this.mTvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind() on root return this instance.
        setRootTag(root);
        // Makes the first executeBindings apply every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x14, 0x16, 0x18), so one
                // pass refreshes everything. bottom keeps its own flags and is invalidated
                // separately.
                mDirtyFlags = 0x10L;
        }
        bottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this item.
        if (bottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.recommendContent == variableId) {
            setRecommendContent((java.lang.Boolean) variable);
        }
        else if (BR.data == variableId) {
            setData((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.me.mvvm.ui.adapter.NewsDeleteHelper) variable);
        }
        else {
            // Unknown ids change nothing and report false. A value of the wrong type throws
            // ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the variable value for {@code recommendContent} to {@code variable}. This <code>variable</code> will be
     * invalidated and all the bindings that reference the <code>variable</code> will be update.
     *
     * @param recommendContent
     *            The variable value to be set. May be {@code null} to remove its value.
     */
    @Override
    public void setRecommendContent(@Nullable java.lang.Boolean recommendContent)  {
        this.mRecommendContent = recommendContent;
        synchronized(this) {
            // 0x2 is only in mask 0x16, so the empty-text check and the visibility of
            // mTvRecommendDebug rerun, but images and title do not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommendContent);
        super.requestRebind();
    }
    /**
     * Sets the variable value for {@code data} to {@code variable}. This <code>variable</code> will be
     * invalidated and all the bindings that reference the <code>variable</code> will be update.
     *
     * @param data
     *            The variable value to be set. May be {@code null} to remove its value.
     */
    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean data)  {
        this.mData = data;
        synchronized(this) {
            // 0x4 is in masks 0x14 and 0x16, so pictures, title, colour, recommend text and
            // visibility are recomputed, and bottom gets the new bean.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Sets the variable value for {@code click} to {@code variable}. This <code>variable</code> will be
     * invalidated and all the bindings that reference the <code>variable</code> will be update.
     *
     * @param click
     *            The variable value to be set. May be {@code null} to remove its value.
     */
    @Override
    public void setClick(@Nullable com.me.mvvm.ui.adapter.NewsDeleteHelper click)  {
        this.mClick = click;
        synchronized(this) {
            // 0x8 is only in mask 0x18, which just passes the helper to bottom.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is bottom, the only observed field (count 1 in the constructor).
        switch (localFieldId) {
            case 0 :
                return onChangeBottom((com.daldavex.norvano.databinding.ItemNewsBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottom(com.daldavex.norvano.databinding.ItemNewsBottomBinding Bottom, int fieldId) {
        // Only a whole-object change of bottom is recorded. 0x1 is in no mask below, so it only
        // marks bindings as pending.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner so it observes under the same lifecycle.
        bottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets a bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean recommendContentGet = false;
        java.lang.String dataRecommendContent = null;
        java.lang.String dataPic1 = null;
        java.lang.String dataPic2 = null;
        java.lang.String dataNewsTitle = null;
        java.lang.String dataPic3 = null;
        java.lang.Boolean recommendContent = mRecommendContent;
        boolean isEmpty = false;
        com.me.mvvm.data.model.bean.NewsDetailBean data = mData;
        boolean dataIsRead = false;
        int recommendContentViewVISIBLERecommendContentViewGONE = 0;
        com.me.mvvm.ui.adapter.NewsDeleteHelper click = mClick;
        int dataIsReadTvTitleAndroidColorGrey9EDataIsReadTvTitleColorTmpColorTvTitleAndroidColorWhite2A2A2AColorMainToolbar = 0;

        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                    // With null data the locals keep their defaults: null pictures and title, and
                    // isRead false, which picks the unread colour.
                    if (data != null) {
                        // read data.isRead
                        dataIsRead = data.getIsRead();
                        // read data.pic1
                        dataPic1 = data.getPic1();
                        // read data.pic2
                        dataPic2 = data.getPic2();
                        // read data.newsTitle
                        dataNewsTitle = data.getNewsTitle();
                        // read data.pic3
                        dataPic3 = data.getPic3();
                    }
                // Flags set here and below only change the local copy and are dropped when this
                // method returns.
                if((dirtyFlags & 0x14L) != 0) {
                    if(dataIsRead) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read data.isRead ? read title color : unread title color
                    dataIsReadTvTitleAndroidColorGrey9EDataIsReadTvTitleColorTmpColorTvTitleAndroidColorWhite2A2A2AColorMainToolbar = ((dataIsRead) ? (getColorFromResource(mTvTitle, R.color.co_bababa)) : (getColorFromResource(mTvTitle, R.color.black_alpha_80)));
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    if (data != null) {
                        // read data.recommendContent
                        dataRecommendContent = data.getRecommendContent();
                    }
                    // read TextUtils.isEmpty(data.recommendContent)
                    isEmpty = android.text.TextUtils.isEmpty(dataRecommendContent);
                if((dirtyFlags & 0x16L) != 0) {
                    if(isEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // Reached only with non-empty text. Otherwise this value stays 0, and the visibility step
        // ignores it because isEmpty wins.
        if ((dirtyFlags & 0x20L) != 0) {

                // read safeUnbox(recommendContent)
                recommendContentGet = androidx.databinding.ViewDataBinding.safeUnbox(recommendContent);
            if((dirtyFlags & 0x20L) != 0) {
                if(recommendContentGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read safeUnbox(recommendContent) ? View.VISIBLE : View.GONE
                recommendContentViewVISIBLERecommendContentViewGONE = ((recommendContentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x18L) != 0) {

            this.bottom.setBindClick(click);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.bottom.setBindData(data);
            adapter.ImageBindingAdapter.loadImage(this.mIvPic1, dataPic1);
            adapter.ImageBindingAdapter.loadImage(this.mIvPic2, dataPic2);
            adapter.ImageBindingAdapter.loadImage(this.mIvPic3, dataPic3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvRecommendDebug, dataRecommendContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, dataNewsTitle);
            this.mTvTitle.setTextColor(dataIsReadTvTitleAndroidColorGrey9EDataIsReadTvTitleColorTmpColorTvTitleAndroidColorWhite2A2A2AColorMainToolbar);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Empty text always hides the view. Non-empty text shows only when recommendContent is
            // true; for example, text "x" with recommendContent null gives GONE.
            this.mTvRecommendDebug.setVisibility(((isEmpty) ? (android.view.View.GONE) : (recommendContentViewVISIBLERecommendContentViewGONE)));
        }
        // Runs bottom's bindings after its data and click were set above, so it shows the new
        // values in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottom
        flag 1 (0x2L): recommendContent
        flag 2 (0x4L): data
        flag 3 (0x8L): click
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): TextUtils.isEmpty(data.recommendContent) is false
        flag 6 (0x40L): TextUtils.isEmpty(data.recommendContent) is true
        flag 7 (0x80L): data.isRead is false
        flag 8 (0x100L): data.isRead is true
        flag 9 (0x200L): safeUnbox(recommendContent) is false
        flag 10 (0x400L): safeUnbox(recommendContent) is true
    flag mapping end*/
}
