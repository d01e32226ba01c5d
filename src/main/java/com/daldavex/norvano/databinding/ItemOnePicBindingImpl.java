/*
 * Binds a NewsDetailBean, a click helper and a recommend-debug flag to a single-picture news row,
 * and forwards the bean and the click helper to the included bottom bar. Each setter stores a
 * value, sets a dirty bit and schedules a rebind; executeBindings takes and clears the bits and
 * updates only the affected views. Bits: 0x1 included bottom changed, 0x2 recommendContent, 0x4
 * data, 0x8 click, 0x10 full refresh. Masks 0x14, 0x16 and 0x18 gate the data, debug-text and
 * click updates, and higher bits record which branch each conditional took.
 */
package com.daldavex.norvano.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldavex.norvano.BR;
import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.data.model.enums.ArticleType;
import com.me.mvvm.ui.adapter.NewsDeleteHelper;

import adapter.ImageBindingAdapter;

public class ItemOnePicBindingImpl extends ItemOnePicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slots 0 to 4 hold bound views, slot 5 the included bottom bar, and slots 6
        // and 7 the views with ids mIvVideoFlag and mTvVideoTime, which carry no expressions here.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_news_bottom"},
            new int[] {5},
            new int[] {com.daldavex.norvano.R.layout.item_news_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mIvVideoFlag, 6);
        sViewsWithIds.put(R.id.mTvVideoTime, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemOnePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOnePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.daldavex.norvano.databinding.ItemNewsBottomBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (com.me.common.view.textview.NorvanoTextView) bindings[7]
            );
        // Registers the bottom binding as local field 0 so its changes reach onFieldChange.
        setContainedBinding(this.bottom);
        this.mCL.setTag(null);
        this.mIvPic.setTag(null);
        this.mTvRecommendDebug.setTag(null);
        this.mTvTitle.setTag(null);
        // The video indicator whose visibility is set below is this image at slot 3, not the
        // mIvVideoFlag field.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues the first pass with every expression marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies the 0x14, 0x16 and 0x18 masks, so this one bit is enough
                // for a full pass.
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
        // Pending work in the bottom bar counts, because executeBindings runs it at the end.
        if (bottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 18, 12 and 9 map to recommendContent, data and click; any other id returns false so
        // the caller knows the variable is not part of this layout.
        if (18 == variableId) {
            setRecommendContent((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else if (9 == variableId) {
            setClick((com.me.mvvm.ui.adapter.NewsDeleteHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.me.mvvm.ui.adapter.NewsDeleteHelper Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only mask 0x18 includes this bit, so a new click helper updates just the bottom
            // bar's click variable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // This bit is in masks 0x14 and 0x16, so a new bean refreshes picture, title, title
            // color, video indicator and the debug text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setRecommendContent(@Nullable java.lang.Boolean RecommendContent) {
        this.mRecommendContent = RecommendContent;
        synchronized(this) {
            // This bit is only in mask 0x16, so it refreshes the debug text's visibility and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommendContent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the bottom bar observe lifecycle-aware data with the same
        // owner.
        bottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottom((com.daldavex.norvano.databinding.ItemNewsBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottom(com.daldavex.norvano.databinding.ItemNewsBottomBinding bottom, int fieldId) {
        // Only BR._all sets 0x1; no block below tests that bit, and executeBindingsOn at the end
        // refreshes the bottom bar anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock so a setter called mid-pass starts a new pass instead of
        // being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean recommendContent = mRecommendContent;
        NewsDetailBean data = mData;
        NewsDeleteHelper click = mClick;
        int videoArticleType = 0;
        int dataGetArticleType = 0;
        boolean innerDataGetIsRead = false;
        java.lang.String dataGetPic1 = null;
        java.lang.String dataGetNewsTitle = null;
        java.lang.String dataGetRecommendContent = null;
        boolean isVideo = false;
        int titleColor = 0;
        int videoFlagVisibility = 0;
        boolean androidTextTextUtilsIsEmptyRecommendContent = false;
        boolean recommendContentBooleanUnbox = false;
        int recommendDebugVisibility = 0;

        // The video type is read only when the bean or everything changed, the only case that
        // compares against it.
        if ((dirtyFlags & 0x14L) != 0) {
                // read ArticleType.Video.getType()
                videoArticleType = ArticleType.Video.getType();
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // When only the recommend flag changed, these bean fields stay at their defaults, but
            // the views they feed are gated by 0x14 and are left untouched.
            if ((dirtyFlags & 0x14L) != 0) {

                // A null bean leaves article type 0, isRead false, and picture and title null, so
                // the title takes black_alpha_80.
                if (data != null) {
                    // read data.articleType
                    dataGetArticleType = data.getArticleType();
                    // read data.isRead
                    innerDataGetIsRead = data.getIsRead();
                    // read data.pic1
                    dataGetPic1 = data.getPic1();
                    // read data.newsTitle
                    dataGetNewsTitle = data.getNewsTitle();
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(innerDataGetIsRead) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read data.articleType == ArticleType.Video.getType()
                isVideo = dataGetArticleType == videoArticleType;
                // Example: a read item gets co_bababa, an unread one black_alpha_80.
                titleColor = ViewDataBinding.getColorFromResource(this.mTvTitle, innerDataGetIsRead ? R.color.co_bababa : R.color.black_alpha_80);
                if((dirtyFlags & 0x14L) != 0) {
                    if(isVideo) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read data.articleType == ArticleType.Video.getType() ? View.VISIBLE : View.GONE
                videoFlagVisibility = isVideo ? View.VISIBLE : View.GONE;
            }

            // Re-read whenever mask 0x16 matches, even when only the flag changed, because the
            // debug text's visibility depends on both the content and the flag.
            if (data != null) {
                // read data.recommendContent
                dataGetRecommendContent = data.getRecommendContent();
            }
            // read TextUtils.isEmpty(data.getRecommendContent())
            androidTextTextUtilsIsEmptyRecommendContent = TextUtils.isEmpty(dataGetRecommendContent);
            if((dirtyFlags & 0x16L) != 0) {
                if(androidTextTextUtilsIsEmptyRecommendContent) {
                        // 0x200 marks non-empty content; only then is the flag consulted below.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // safeUnbox turns a null flag into false, which hides the debug text.
                recommendContentBooleanUnbox = ViewDataBinding.safeUnbox(recommendContent);
            if((dirtyFlags & 0x200L) != 0) {
                if(recommendContentBooleanUnbox) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read recommendContent ? View.VISIBLE : View.GONE
                recommendDebugVisibility = recommendContentBooleanUnbox ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // empty recommend content always hides the debug text
                recommendDebugVisibility = androidTextTextUtilsIsEmptyRecommendContent ? View.GONE : recommendDebugVisibility;
        }

        // Forwards the click helper to the bottom bar's bindClick variable.
        if ((dirtyFlags & 0x18L) != 0) {
            this.bottom.setBindClick(click);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The bean goes to the bottom bar as bindData, which it binds in its own pass.
            this.bottom.setBindData(data);
            ImageBindingAdapter.loadImage(this.mIvPic, dataGetPic1);
            // The debug text receives the raw recommend content here, while its visibility is set
            // separately under mask 0x16.
            TextViewBindingAdapter.setText(this.mTvRecommendDebug, dataGetRecommendContent);
            TextViewBindingAdapter.setText(this.mTvTitle, dataGetNewsTitle);
            this.mTvTitle.setTextColor(titleColor);
            this.mboundView3.setVisibility(videoFlagVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Uses the visibility resolved above from both the content and the flag.
            this.mTvRecommendDebug.setVisibility(recommendDebugVisibility);
        }
        // Runs the bottom bar's pending bindings in this same pass.
        executeBindingsOn(bottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
