/*
 * Connects the news bottom bar views to a NewsDetailViewModel and a click handler. Each setter
 * stores its variable, sets a dirty bit and requests a rebind. executeBindings then reads the view
 * model's news-detail LiveData and registers it as local field 0, so later value changes come back
 * through onFieldChange; it also writes the like icon and the like and comment counts. Four
 * IndexedClickListener instances are built once in the constructor and attached on a full rebind;
 * _internalCallbackOnClick routes their clicks by index and reads the handler and view model at
 * click time. All access to mDirtyFlags is synchronized on this.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.IndexedClickListener;
import com.daldavex.norvano.R;

public class LayoutNewsBottomBarBindingImpl extends LayoutNewsBottomBarBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views that carry no listener or bound value are found by id here. Slots 1 to 6 hold
        // the bound views and slot 0 is the root, so mapBindings needs 11 slots.
        sViewsWithIds.put(com.daldavex.norvano.R.id.toolBarHumorShadow, 7);
        sViewsWithIds.put(com.daldavex.norvano.R.id.spaceComment, 8);
        sViewsWithIds.put(com.daldavex.norvano.R.id.spaceUp, 9);
        sViewsWithIds.put(com.daldavex.norvano.R.id.mIvHead, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public LayoutNewsBottomBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutNewsBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because one observable, the view model's news-detail
        // LiveData, is registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[6]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            );
        // Clears the tags on the bound views and the root container, which mapBindings used to
        // place them in their slots.
        this.mIvCommentCount.setTag(null);
        this.mIvShare.setTag(null);
        this.mIvUp.setTag(null);
        this.mTvCommentCount.setTag(null);
        this.mTvUpCount.setTag(null);
        this.mTvWriteComment.setTag(null);
        this.toolBarHumorContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new IndexedClickListener(this, 2);
        mCallback13 = new IndexedClickListener(this, 4);
        mCallback12 = new IndexedClickListener(this, 3);
        mCallback10 = new IndexedClickListener(this, 1);
        // Comes after the listener fields are set because the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8). Because 0x8 lies inside both masks used by
                // executeBindings (0xb and 0x8), a full invalidation rereads the view model and
                // reattaches the listeners.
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
        // Ids 7 and 5 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // rejected by returning false.
        if (7 == variableId) {
            setBindViewModel((com.me.mvvm.viewmodel.state.NewsDetailViewModel) variable);
        }
        else if (5 == variableId) {
            setBindClick((com.me.mvvm.ui.activity.NewsDetailAty.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindViewModel(@Nullable com.me.mvvm.viewmodel.state.NewsDetailViewModel BindViewModel) {
        this.mBindViewModel = BindViewModel;
        synchronized(this) {
            // Flag 1 is inside the 0xb mask, so the next rebind reads the new view model's
            // LiveData and moves the field-0 registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBindClick(@Nullable com.me.mvvm.ui.activity.NewsDetailAty.ClickHandler BindClick) {
        this.mBindClick = BindClick;
        synchronized(this) {
            // Flag 2 lies outside both masks in executeBindings, so this rebind changes no view;
            // the handler matters only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the news-detail LiveData registered in executeBindings, which is why
                // this cast holds.
                return onChangeBindViewModelMNewsDetailBean((androidx.lifecycle.MutableLiveData<com.me.mvvm.data.model.bean.NewsDetailBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindViewModelMNewsDetailBean(androidx.lifecycle.MutableLiveData<com.me.mvvm.data.model.bean.NewsDetailBean> BindViewModelMNewsDetailBean, int fieldId) {
        // Only a whole-object change (BR._all) counts. It sets flag 0 and returns true so the base
        // class schedules a rebind; other field ids return false.
        if (fieldId == com.daldavex.norvano.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter called during this
            // rebind sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bindViewModelMNewsDetailBeanIsUpViewUpR0 = false;
        int bindViewModelMNewsDetailBeanIsUpIconRes = 0;
        com.me.mvvm.data.model.bean.NewsDetailBean bindViewModelMNewsDetailBeanValue = null;
        com.me.mvvm.viewmodel.state.NewsDetailViewModel bindViewModel = mBindViewModel;
        int bindViewModelMNewsDetailBeanUpCount = 0;
        androidx.lifecycle.LiveData<com.me.mvvm.data.model.bean.NewsDetailBean> bindViewModelMNewsDetailBean = null;
        java.lang.String bindViewModelMNewsDetailBeanCommentCountString = null;
        java.lang.String bindViewModelMNewsDetailBeanUpCountString = null;
        int bindViewModelMNewsDetailBeanCommentCount = 0;

        // Mask 0xb covers flags 0, 1 and 3: a LiveData change, a new view model, or a full
        // invalidation.
        if ((dirtyFlags & 0xbL) != 0) {

                if (bindViewModel != null) {
                    // read bindViewModel.mNewsDetailBean
                    bindViewModelMNewsDetailBean = bindViewModel.getMNewsDetailBean();
                }
                // Called even when the value is null, so that a previously observed LiveData stops
                // being observed once the view model or its LiveData is gone.
                updateLiveDataRegistration(0, bindViewModelMNewsDetailBean);

                if (bindViewModelMNewsDetailBean != null) {
                    // read bindViewModel.mNewsDetailBean.getValue()
                    bindViewModelMNewsDetailBeanValue = bindViewModelMNewsDetailBean.getValue();
                }

                // If the view model, its LiveData or the value is null, the defaults stay in
                // place: not liked, and both counts 0.
                if (bindViewModelMNewsDetailBeanValue != null) {
                    // read bindViewModel.mNewsDetailBean.getValue().getIsUp()
                    bindViewModelMNewsDetailBeanIsUpViewUpR0 = bindViewModelMNewsDetailBeanValue.getIsUp();
                    // read bindViewModel.mNewsDetailBean.getValue().getUpCount()
                    bindViewModelMNewsDetailBeanUpCount = bindViewModelMNewsDetailBeanValue.getUpCount();
                    // read bindViewModel.mNewsDetailBean.getValue().getCommentCount()
                    bindViewModelMNewsDetailBeanCommentCount = bindViewModelMNewsDetailBeanValue.getCommentCount();
                }
            if((dirtyFlags & 0xbL) != 0) {
                // Records which isUp branch was taken: flag 5 (0x20) when liked and flag 4 (0x10)
                // when not.
                if(bindViewModelMNewsDetailBeanIsUpViewUpR0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // icon for the liked / not liked state
                bindViewModelMNewsDetailBeanIsUpIconRes = (bindViewModelMNewsDetailBeanIsUpViewUpR0) ? R.mipmap.topic_detail_good_pressed : R.mipmap.newsdetail_inputbox_ic_like;
                // read bindViewModel.mNewsDetailBean.getValue().getUpCount()
                bindViewModelMNewsDetailBeanUpCountString = java.lang.String.valueOf(bindViewModelMNewsDetailBeanUpCount);
                // read bindViewModel.mNewsDetailBean.getValue().getCommentCount()
                bindViewModelMNewsDetailBeanCommentCountString = java.lang.String.valueOf(bindViewModelMNewsDetailBeanCommentCount);
        }
        // Listeners are attached only when flag 3 is set. They are final fields, and the handler
        // is looked up at click time, so they need no reattaching when a variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mIvCommentCount.setOnClickListener(mCallback10);
            this.mIvShare.setOnClickListener(mCallback12);
            this.mIvUp.setOnClickListener(mCallback11);
            this.mTvWriteComment.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: a bean with isUp true, upCount 12 and commentCount 3 shows
            // topic_detail_good_pressed with the texts "12" and "3". With no bean, the bar shows
            // newsdetail_inputbox_ic_like with "0" in both texts.
            this.mIvUp.setImageResource(bindViewModelMNewsDetailBeanIsUpIconRes);
            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCommentCount, bindViewModelMNewsDetailBeanCommentCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvUpCount, bindViewModelMNewsDetailBeanUpCountString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bindClick
        com.me.mvvm.ui.activity.NewsDetailAty.ClickHandler bindClick = mBindClick;
        // bindClick != null
        boolean bindClickJavaLangObjectNull = false;
        // bindViewModel.mNewsDetailBean.getValue()
        com.me.mvvm.data.model.bean.NewsDetailBean bindViewModelMNewsDetailBeanValue = null;
        // bindViewModel
        com.me.mvvm.viewmodel.state.NewsDetailViewModel bindViewModel = mBindViewModel;
        // bindViewModel.mNewsDetailBean != null
        boolean bindViewModelMNewsDetailBeanJavaLangObjectNull = false;
        // bindViewModel != null
        boolean bindViewModelJavaLangObjectNull = false;
        // bindViewModel.mNewsDetailBean
        androidx.lifecycle.LiveData<com.me.mvvm.data.model.bean.NewsDetailBean> bindViewModelMNewsDetailBean = null;

        // When no handler is set, every click is ignored, including share.
        bindClickJavaLangObjectNull = (bindClick) != (null);
        if (bindClickJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    bindClick.onCommentTabClick();
                    break;
                }
                case 2: {
                    bindClick.onUpClick();
                    break;
                }
                case 3: {
                    // Share needs both the view model and its LiveData; if either is null, the
                    // click does nothing. A null value held inside the LiveData is still passed to
                    // onShareClick.
                    bindViewModelJavaLangObjectNull = (bindViewModel) != (null);
                    if (bindViewModelJavaLangObjectNull) {

                        bindViewModelMNewsDetailBean = bindViewModel.getMNewsDetailBean();

                        bindViewModelMNewsDetailBeanJavaLangObjectNull = (bindViewModelMNewsDetailBean) != (null);
                        if (bindViewModelMNewsDetailBeanJavaLangObjectNull) {

                            bindViewModelMNewsDetailBeanValue = bindViewModelMNewsDetailBean.getValue();

                            bindClick.onShareClick(bindViewModelMNewsDetailBeanValue);
                        }
                    }
                    break;
                }
                case 4: {
                    bindClick.onInputCommentClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindViewModel.mNewsDetailBean
        flag 1 (0x2L): bindViewModel
        flag 2 (0x4L): bindClick
        flag 3 (0x8L): null
        flag 4 (0x10L): bindViewModel.mNewsDetailBean.getValue().getIsUp() is false
        flag 5 (0x20L): bindViewModel.mNewsDetailBean.getValue().getIsUp() is true
    flag mapping end*/
}
