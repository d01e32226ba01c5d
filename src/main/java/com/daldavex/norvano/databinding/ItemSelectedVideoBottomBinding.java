/*
 * Declares the binding for the bottom part of a selected-video item: a guideline, a source image
 * and source text, and an included ItemUpLookCommentSelectedVideosBinding that exposes the nested
 * layout's own views. It carries two bindable variables, a NewsDeleteHelper and a
 * SelectedVideoBeanItem. Their setters are abstract, and their getters return the last value set
 * or null. Static inflate and bind methods create the binding for item_selected_video_bottom, with
 * the short forms passing the default component to the deprecated overloads.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.me.mvvm.data.model.bean.SelectedVideoBeanItem;
import com.me.mvvm.ui.adapter.NewsDeleteHelper;

import com.me.common.view.textview.FontTextView;

public abstract class ItemSelectedVideoBottomBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline3;
    /**
     * Binding of the nested layout; that layout's views and variables are reached through this
     * field.
     */
    @NonNull
    public final ItemUpLookCommentSelectedVideosBinding includeNewsBindBottom;
    @NonNull
    public final RoundedImageView mIvSource;
    @NonNull
    public final FontTextView mTvSource;
    /**
     * Null until setBindClick is called; getBindClick returns it as is.
     */
    @Bindable
    protected NewsDeleteHelper mBindClick;
    /**
     * Null until setBindData is called; getBindData returns it as is.
     */
    @Bindable
    protected SelectedVideoBeanItem mBindData;
    /**
     * All four views, including the included layout's binding, are marked non-null and are handed
     * over already located.
     */
    protected ItemSelectedVideoBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline3, ItemUpLookCommentSelectedVideosBinding includeNewsBindBottom,
        RoundedImageView mIvSource, FontTextView mTvSource) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline3 = guideline3;
        this.includeNewsBindBottom = includeNewsBindBottom;
        this.mIvSource = mIvSource;
        this.mTvSource = mTvSource;
    }
    public abstract void setBindClick(@Nullable NewsDeleteHelper bindClick);
    @Nullable
    public NewsDeleteHelper getBindClick() {
        return mBindClick;
    }
    public abstract void setBindData(@Nullable SelectedVideoBeanItem bindData);
    @Nullable
    public SelectedVideoBeanItem getBindData() {
        return mBindData;
    }
    @NonNull
    public static ItemSelectedVideoBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component. With attachToRoot true the view is added to root;
        // with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectedVideoBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectedVideoBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelectedVideoBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_selected_video_bottom and casts the result; the optional component
        // supplies any custom binding adapters.
        return (ItemSelectedVideoBottomBinding) ViewDataBinding.inflateInternal(inflater, com.daldavex.norvano.R.layout.item_selected_video_bottom, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemSelectedVideoBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSelectedVideoBottomBinding) ViewDataBinding.inflateInternal(inflater, com.daldavex.norvano.R.layout.item_selected_video_bottom, null, false, component);
    }
    @Deprecated
    public static ItemSelectedVideoBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_selected_video_bottom.
        return (ItemSelectedVideoBottomBinding)bind(component, view, com.daldavex.norvano.R.layout.item_selected_video_bottom);
    }
}
