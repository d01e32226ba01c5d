/*
 * Binds the news detail layout to a NewsDetailViewModel, a click handler and a nested bottom-bar
 * binding. Setters and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits and refreshes only the views whose inputs
 * changed. The news bean LiveData drives the title text, the collection icon and the look of the
 * attention button. The bottom bar gets the same click handler, view model and lifecycle owner,
 * and it is invalidated and executed together with this binding.
 */
package com.daldavex.norvano.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.activity.NewsDetailAty;
import com.me.mvvm.viewmodel.state.NewsDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.me.common.view.textview.FontTextView;

import app.callback.IndexedClickListener;

public class AtyNewsDetailBindingImpl extends AtyNewsDetailBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has eight slots. The bottom bar include goes to index 4 under the
        // root at index 0, and the views found only by id (appBar, refreshLayout and mRv) go to 5,
        // 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_news_bottom_bar"}, new int[]{4}, new int[]{R.layout.layout_news_bottom_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.mRv, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits of pending work: 0x1 bottom bar, 0x2 news bean value, 0x4 click handler, 0x8 view
     * model, 0x10 full rebind. Starting at -1 marks every bit until the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public AtyNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the eight-slot array, which the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AtyNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: local field 0 is the bottom bar binding and
        // local field 1 the news bean LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2,
                (LayoutNewsBottomBarBinding) bindings[4],
                (ImageView) bindings[3],
                (RecyclerView) bindings[7],
                (SmartRefreshLayout) bindings[6],
                (Toolbar) bindings[5],
                (FontTextView) bindings[2],
                (FontTextView) bindings[1]);
        setContainedBinding(include);
        // Clearing the tags removes the layout tags that mapBindings matched on.
        mIvCollection.setTag(null);
        mTvAttentionStatus.setTag(null);
        mTvNewsTitle.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // The index given to each listener is the sourceId that _internalCallbackOnClick later
        // switches on.
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the listeners and sets the
        // initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed because 0x10 alone passes every mask test in
            // executeBindings, so no other bit is needed.
            mDirtyFlags = 0x10L;
        }
        // The bottom bar is invalidated too, so both layouts are rebuilt from current data.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending when only the bottom bar has some, even if this binding's own
        // flags are clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 9 carries the click handler and 28 the view model. Any other id returns
        // false, so the caller knows it was not applied.
        if (9 == variableId) {
            setClick((NewsDetailAty.ClickHandler) variable);
        } else if (28 == variableId) {
            setViewModel((NewsDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable NewsDetailAty.ClickHandler click) {
        this.mClick = click;
        synchronized (this) {
            // Bit 0x4 makes executeBindings pass the new handler to the bottom bar. The two local
            // listeners need no rebind because they read mClick at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        // Several setter calls made before the scheduled pass share one executeBindings, which
        // sees all their bits together.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NewsDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 makes executeBindings re-read the news bean LiveData from the new model and
            // hand the model to the bottom bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bottom bar gets the same owner, so its LiveData observers follow this screen's
        // lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change from any local field other than 0 or 1 is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeInclude((LayoutNewsBottomBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelMNewsDetailBean((MutableLiveData<NewsDetailBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(LayoutNewsBottomBarBinding include, int fieldId) {
        // Only field id 0, the whole object changing, sets bit 0x1. Other field ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMNewsDetailBean(MutableLiveData<NewsDetailBean> viewModelMNewsDetailBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 is part of mask 0x1a, so a new bean value redoes the title, the icon and
                // the attention button.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock. A change that arrives while views are
        // being set adds fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsDetailAty.ClickHandler click = mClick;
        NewsDetailViewModel viewModel = mViewModel;
        boolean follow = false;
        Boolean isCollected = null;
        Drawable collectionDrawable = null;
        int attentionTextColor = 0;
        float attentionPadding = 0.0F;
        String attentionText = null;
        String newsSource = null;
        Drawable attentionBackground = null;

        // Mask 0x1a combines full rebind, view model and bean value. Example: setViewModel sets
        // 0x8, and 0x8 & 0x1a is nonzero, so this block runs.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<NewsDetailBean> newsDetailBeanData = null;
            if (viewModel != null) {
                newsDetailBeanData = viewModel.getMNewsDetailBean();
            }
            // Moves local field 1 onto the current LiveData so later setValue calls reach
            // onChangeViewModelMNewsDetailBean. With a null model it just stops observing the old
            // one.
            updateLiveDataRegistration(1, newsDetailBeanData);
            NewsDetailBean newsDetailBean = null;
            if (newsDetailBeanData != null) {
                newsDetailBean = newsDetailBeanData.getValue();
            }
            // With no model or no bean value, follow stays false and isCollected null. The screen
            // then shows the not-followed button, the normal collect icon and no title text.
            if (newsDetailBean != null) {
                newsSource = newsDetailBean.getNewsSource();
                follow = newsDetailBean.getFollow();
                isCollected = newsDetailBean.getIsCollected();
            }
            if (follow) {
                dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x4000L;
            } else {
                dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x2000L;
            }
            // the follow state selects the padding, color, text and background of the attention button
            attentionPadding = mTvAttentionStatus.getResources().getDimension(follow ? R.dimen.dp_10 : R.dimen.dp_20);
            attentionTextColor = getColorFromResource(mTvAttentionStatus, follow ? R.color.co_bababa : R.color.emerald);
            attentionText = mTvAttentionStatus.getResources().getString(follow ? R.string.news_detail_following : R.string.news_detail_follow);
            attentionBackground = AppCompatResources.getDrawable(mTvAttentionStatus.getContext(),
                    follow ? R.drawable.bg_round_followed : R.drawable.bg_follow_rad12);
            // safeUnbox turns a null isCollected into false, so a missing flag shows the normal
            // collect icon.
            boolean collected = safeUnbox(isCollected);
            dirtyFlags |= collected ? 0x1000L : 0x800L;
            collectionDrawable = ContextCompat.getDrawable(getRoot().getContext(),
                    collected ? R.mipmap.home_newdetail_ic_collect_selected : R.mipmap.ic_collect_normal);
        }

        // Mask 0x14 is full rebind or a click handler change, and only then is the handler pushed
        // to the bottom bar.
        if ((dirtyFlags & 0x14L) != 0) {
            include.setBindClick(click);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            include.setBindViewModel(viewModel);
        }
        // Listeners are attached only on a full rebind, which the constructor always requests,
        // because they never change afterwards.
        if ((dirtyFlags & 0x10L) != 0) {
            mIvCollection.setOnClickListener(mCallback2);
            mTvAttentionStatus.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(mIvCollection, collectionDrawable);
            ViewBindingAdapter.setBackground(mTvAttentionStatus, attentionBackground);
            ViewBindingAdapter.setPaddingStart(mTvAttentionStatus, attentionPadding);
            ViewBindingAdapter.setPaddingEnd(mTvAttentionStatus, attentionPadding);
            TextViewBindingAdapter.setText(mTvAttentionStatus, attentionText);
            mTvAttentionStatus.setTextColor(attentionTextColor);
            TextViewBindingAdapter.setText(mTvNewsTitle, newsSource);
        }
        // The bottom bar's pending work runs last, after it has received the current handler and
        // model.
        executeBindingsOn(include);
    }

    // callback 1: attention button, callback 2: collection icon
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mClick is read at click time, so a handler set later is used without rebinding. A null
        // handler makes the click do nothing.
        if (sourceId == 1) {
            NewsDetailAty.ClickHandler click = mClick;
            if (click != null) {
                click.onFollowClick();
            }
        } else if (sourceId == 2) {
            NewsDetailAty.ClickHandler click = mClick;
            if (click != null) {
                click.onCollectClick();
            }
        }
    }
}
