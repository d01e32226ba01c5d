/*
 * Declares the view fields and bindable values for the dialog_common layout: content,
 * isNotification and title, plus the close, image, content, title, ok and cancel views. The
 * getters return the stored fields. The setters are left to the concrete class, which stores the
 * value and schedules a rebind that applies it to the views. The static inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * resolve R.layout.dialog_common.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

import com.me.common.view.textview.FontTextView;

public abstract class DialogCommonBinding extends ViewDataBinding {
    @Bindable
    protected String mContent;
    /**
     * Boxed, so it can be null. The concrete class unboxes it with safeUnbox, which turns null
     * into false.
     */
    @Bindable
    protected Boolean mIsNotification;
    @Bindable
    protected String mTitle;
    @NonNull
    public final Guideline guideline7;
    @NonNull
    public final Guideline guideline8;
    @NonNull
    public final ImageButton mIbClose;
    @NonNull
    public final ImageView mIvImage;
    @NonNull
    public final LinearLayoutCompat mLlContent;
    @NonNull
    public final FontTextView mTvCancel;
    @NonNull
    public final FontTextView mTvContent;
    @NonNull
    public final FontTextView mTvOk;
    @NonNull
    public final FontTextView mTvTitle;
    protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline7
        , Guideline guideline8
        , ImageButton mIbClose
        , ImageView mIvImage
        , LinearLayoutCompat mLlContent
        , FontTextView mTvCancel
        , FontTextView mTvContent
        , FontTextView mTvOk
        , FontTextView mTvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.mIbClose = mIbClose;
        this.mIvImage = mIvImage;
        this.mLlContent = mLlContent;
        this.mTvCancel = mTvCancel;
        this.mTvContent = mTvContent;
        this.mTvOk = mTvOk;
        this.mTvTitle = mTvTitle;
    }
    //getters
    @Nullable
    public String getContent() {
        // Returns the last value passed to setContent, or null before any call.
        return mContent;
    }
    @Nullable
    public Boolean getIsNotification() {
        return mIsNotification;
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    //setters
    public abstract void setContent(@Nullable String Content);
    public abstract void setIsNotification(@Nullable Boolean IsNotification);
    public abstract void setTitle(@Nullable String Title);
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root is returned unattached.
        return androidx.databinding.ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, bindingComponent);
    }
    public static DialogCommonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCommonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view already inflated from dialog_common.
        return (DialogCommonBinding)bind(bindingComponent, view, R.layout.dialog_common);
    }
}
