/*
 * Implements the banner_home binding. It maps the inflated views and records which variables
 * changed in a dirty-flag bit set. On each rebind pass it shows the news title, and it shows the
 * play icon only for article type 512. Setters mark bits and request a rebind, and executeBindings
 * consumes those bits. A click on the root container comes back through _internalCallbackOnClick
 * and goes to the current handler with the current news item. Every read and write of the flag set
 * happens under the instance lock.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.BR;
import com.daldavex.norvano.R;
import com.me.mvvm.ui.adapter.HomeBannerAdapter;

import app.callback.IndexedClickListener;

public class  BannerHomeBindingImpl extends BannerHomeBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 to 2 (container, title, play
        // icon) are located through layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mCardView, 3);
        sViewsWithIds.put(R.id.mIvImage, 4);
        sViewsWithIds.put(R.id.mIvShadow, 5);
        sViewsWithIds.put(R.id.mTvNum, 6);
    }
    /**
     * A single listener, built once in the constructor and attached to the container during the
     * first binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public BannerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BannerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.me.common.view.textview.FontTextView) bindings[6]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            );
        // These tags served only to locate the views during mapping; clearing them lets the root
        // then be re-tagged with this binding.
        this.mCl.setTag(null);
        this.mIvPlay.setTag(null);
        this.mTvTitle.setTag(null);
        setRootTag(root);
        // This object is the callback, so container clicks arrive at _internalCallbackOnClick.
        mCallback40 = new IndexedClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8 and schedules the first pass, which
        // attaches the listener and applies the data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is set; executeBindings still refreshes the data views
                // because it tests the mask 0xc, which includes 0x8.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id this layout does not declare, so callers can tell the value was
        // ignored.
        if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else if (BR.click == variableId) {
            setClick((HomeBannerAdapter.ArticleClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the value: it sets no dirty bit and requests no rebind, since
        // executeBindings never reads this variable.
        this.mView = View;
    }
    @Override
    public void setClick(@Nullable HomeBannerAdapter.ArticleClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 causes a rebind pass, but no view reads it there; the handler is looked up
            // at click time, so the newest one is always used.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread the title and the type.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setter running in the
        // meantime marks bits for the following pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNewsTitle = null;
        int dataArticleType = 0;
        int dataArticleTypeInt512Int8Int0 = 0;
        boolean dataArticleTypeInt512 = false;

        com.me.mvvm.data.model.bean.NewsDetailBean data = mData;

        // Runs when data changed or after invalidateAll. If data is null, the type stays 0 and the
        // title stays null, so the icon is hidden and the title is set to null. With type 512 the
        // icon becomes VISIBLE; any other type gives GONE.
        if ((dirtyFlags & 0xcL) != 0) {


                if (data != null) {
                    // read data.articleType
                    dataArticleType = data.getArticleType();
                    // read data.newsTitle
                    dataNewsTitle = data.getNewsTitle();
                }


                // read data.articleType == 512
                dataArticleTypeInt512 = (dataArticleType) == (512);
            if((dirtyFlags & 0xcL) != 0) {
                if(dataArticleTypeInt512) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.articleType == 512 ? View.VISIBLE : View.GONE
                dataArticleTypeInt512Int8Int0 = ((dataArticleType) == (512)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The listener is attached only on a full invalidate, because it never changes afterwards.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mCl.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mIvPlay.setVisibility(dataArticleTypeInt512Int8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, dataNewsTitle);
        }
    }
    /**
     * sourceId is ignored because the container listener is the only click source. A null handler
     * drops the click; the item is read at click time and may be passed as null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        HomeBannerAdapter.ArticleClickHandler click = mClick;
        // data
        com.me.mvvm.data.model.bean.NewsDetailBean data = mData;
        // click != null
        clickJavaLangObjectNull = (click) != (null);
        // click != null
        if (clickJavaLangObjectNull) {
            // click.handleClick(data)
            click.handleClick(data);
        }
    }
    // bits: 0x2 click, 0x4 data, 0x8 set by invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
