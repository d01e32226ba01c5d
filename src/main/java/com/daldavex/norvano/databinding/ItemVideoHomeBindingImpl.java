/*
 * Binds one news item to a video home list row: the title text and its colour, a recommend-content
 * text view whose visibility depends on both inputs, and an included bottom binding that receives
 * the same NewsDetailBean. setData and setRecommendContent each store their value, set their own
 * dirty bit under the object lock, and request a rebind. executeBindings takes and clears those
 * bits, then updates only the views whose inputs changed. invalidateAll sets bit 0x8, which is
 * part of every mask tested, so a full refresh reaches every view. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import com.daldavex.norvano.R;

public class ItemVideoHomeBindingImpl extends ItemVideoHomeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots, matching the count passed to mapBindings: 0 is the root
        // LinearLayout, 1 and 2 are the two text views, 3 is the included item_news_bottom, and 4
        // is the video player.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_news_bottom"},
            new int[] {3},
            new int[] {R.layout.item_news_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // The video player is found by its view id rather than by a binding tag, and goes into
        // slot 4.
        sViewsWithIds.put(R.id.video_player, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemVideoHomeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of five views, indexed as
        // laid out in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVideoHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included bottom binding, observed as local field 0 and
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.daldavex.norvano.databinding.ItemNewsBottomBinding) bindings[3]
            , (com.norvano.video.view.NorvanoView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            );
        setContainedBinding(this.includeBottom);
        // The binding tags used to locate these views are cleared once the views are mapped.
        this.mTvRecommendDebug.setTag(null);
        this.mTvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets it be found again from the view.
        setRootTag(root);
        // Marking everything dirty in the constructor makes the first executeBindings fill every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags starts as all ones; this replaces it with 0x8 rather than OR-ing, and 0x8
        // lies inside masks 0xe and 0xc, so every view is rewritten even when data is null.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include has its own dirty bits, so it is invalidated separately to be fully
        // refreshed as well.
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while either this object or the included bottom binding has
        // dirty bits.
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 12 are the variable ids for recommendContent and data; any other id returns
        // false, and a value of the wrong type makes the cast throw.
        if (18 == variableId) {
            setRecommendContent((java.lang.Boolean) variable);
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
    public void setRecommendContent(@androidx.annotation.Nullable java.lang.Boolean RecommendContent) {
        this.mRecommendContent = RecommendContent;
        synchronized(this) {
            // Bit 0x2 marks recommendContent; it feeds only the recommend text visibility, through
            // mask 0xe.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setData(@androidx.annotation.Nullable com.me.mvvm.data.model.bean.NewsDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 marks data; it lies in both masks 0xc and 0xe, so the title, colour, debug
            // text, include data and visibility all refresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included bottom binding registered through the
                // constructor's field count.
                return onChangeIncludeBottom((com.daldavex.norvano.databinding.ItemNewsBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottom(com.daldavex.norvano.databinding.ItemNewsBottomBinding includeBottom, int fieldId) {
        // Field id 0 means the whole object changed. Bit 0x1 lies in none of the masks in
        // executeBindings, so such a change only leads to executeBindingsOn(includeBottom) running
        // again. Returning true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner so that any lifecycle-aware values it
        // binds follow the same owner.
        this.includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter called while this pass
        // runs sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean recommendContent = false;
        java.lang.Boolean recommendContentJavaLangObjectNullBoolean = mRecommendContent;
        boolean dataIsRead = false;
        java.lang.String dataNewsTitle = null;
        com.me.mvvm.data.model.bean.NewsDetailBean data = mData;
        int tvTitleMTvTitleAndroidColorBlackTvTitleAndroidColorTitleDim = 0;
        java.lang.String dataRecommendContent = null;
        boolean dataRecommendContentIsEmpty = false;
        int recommendContentViewVISIBLEViewGONE = 0;
        int recommendContentDataRecommendContent = 0;

        // Mask 0xe covers recommendContent, data and full refresh; the visibility result needs
        // both inputs.
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xc covers data and full refresh only; the title, colour, debug text and
            // include data depend on nothing else.
            if ((dirtyFlags & 0xcL) != 0) {



                    // With null data, isRead stays false and the title stays null, so the row
                    // shows an empty title in the unread colour black_alpha_80.
                    if (data != null) {
                        // read data.isRead
                        dataIsRead = data.getIsRead();
                        // read data.newsTitle
                        dataNewsTitle = data.getNewsTitle();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(dataIsRead) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read data.isRead ? read title color : unread title color
                    tvTitleMTvTitleAndroidColorBlackTvTitleAndroidColorTitleDim = ((dataIsRead) ? (getColorFromResource(mTvTitle, R.color.co_bababa)) : (getColorFromResource(mTvTitle, R.color.black_alpha_80)));
            }

                // This read runs whenever either input changed, because visibility combines the
                // text with the Boolean. TextUtils.isEmpty is true for null or "", which also
                // covers null data.
                if (data != null) {
                    // read data.recommendContent
                    dataRecommendContent = data.getRecommendContent();
                }


                // read TextUtils.isEmpty(data.recommendContent)
                dataRecommendContentIsEmpty = android.text.TextUtils.isEmpty(dataRecommendContent);
            if((dirtyFlags & 0xeL) != 0) {
                // Bit 0x40 is set only when the recommend text is non-empty, and it gates the
                // Boolean unboxing below.
                if(dataRecommendContentIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Example: text "abc" with recommendContent TRUE gives VISIBLE. With a null Boolean,
        // safeUnbox gives false and the result is GONE.
        if ((dirtyFlags & 0x40L) != 0) {

                // read recommendContent
                recommendContent = safeUnbox(recommendContentJavaLangObjectNullBoolean);
            if((dirtyFlags & 0x40L) != 0) {
                if(recommendContent) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read recommendContent ? View.VISIBLE : View.GONE
                recommendContentViewVISIBLEViewGONE = ((recommendContent) ? (View.VISIBLE) : (View.GONE));
        }

        // Empty or null text gives GONE whatever the Boolean is; otherwise the Boolean's result
        // computed above is used.
        if ((dirtyFlags & 0xeL) != 0) {

                // read TextUtils.isEmpty(data.recommendContent) ? View.GONE : (recommendContent ? View.VISIBLE : View.GONE)
                recommendContentDataRecommendContent = ((dataRecommendContentIsEmpty) ? (View.GONE) : (recommendContentViewVISIBLEViewGONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // The include gets the same data object, which may be null, before it executes at the
            // end of this method.
            this.includeBottom.setBindData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvRecommendDebug, dataRecommendContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, dataNewsTitle);
            this.mTvTitle.setTextColor(tvTitleMTvTitleAndroidColorBlackTvTitleAndroidColorTitleDim);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility is written under the wider 0xe mask, so a change to only recommendContent
            // still updates it.
            this.mTvRecommendDebug.setVisibility(recommendContentDataRecommendContent);
        }
        // The include runs its own pending bindings last, so it reflects the data passed to
        // setBindData just above.
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBottom
        flag 1 (0x2L): recommendContent
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.isRead ? read title color : unread title color
        flag 5 (0x20L): data.isRead ? read title color : unread title color
        flag 6 (0x40L): TextUtils.isEmpty(data.recommendContent) ? View.GONE : (recommendContent ? View.VISIBLE : View.GONE)
        flag 7 (0x80L): TextUtils.isEmpty(data.recommendContent) ? View.GONE : (recommendContent ? View.VISIBLE : View.GONE)
        flag 8 (0x100L): recommendContent ? View.VISIBLE : View.GONE
        flag 9 (0x200L): recommendContent ? View.VISIBLE : View.GONE
    flag mapping end*/
}
