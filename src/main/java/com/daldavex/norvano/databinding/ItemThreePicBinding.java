/*
 * Declares typed view handles and three bindable inputs for the item_three_pic layout: a delete
 * helper, a news bean and a recommend flag. The views are a title, a debug text, a row holding
 * three rounded images and a nested bottom binding. Static inflate and bind helpers hand this
 * layout id to ViewDataBinding, which creates the concrete subclass and fills the final fields
 * once. The subclass implements the three setters, and the getters here return the last stored
 * values.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.adapter.NewsDeleteHelper;

public abstract class ItemThreePicBinding extends ViewDataBinding {

    /**
     * A binding object of its own rather than a View, so the views of the included layout are
     * reached through its fields.
     */
    @NonNull
    public final com.daldavex.norvano.databinding.ItemNewsBottomBinding bottom;

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView mIvPic1;

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView mIvPic2;

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView mIvPic3;

    @NonNull
    public final android.widget.LinearLayout mLlPics;

    /**
     * Held like the other views; how its text is filled is up to the subclass's bindings.
     */
    @NonNull
    public final com.me.common.view.textview.FontTextView mTvRecommendDebug;

    @NonNull
    public final com.me.common.view.textview.FontTextView mTvTitle;

    @Bindable
    protected NewsDeleteHelper mClick;

    @Bindable
    protected NewsDetailBean mData;

    /**
     * A boxed Boolean, so getRecommendContent returns null until it is set, which is not the same
     * as false.
     */
    @Bindable
    protected Boolean mRecommendContent;

    /**
     * Each view argument is assigned once to its matching final field after the superclass is set
     * up.
     */
    protected ItemThreePicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.daldavex.norvano.databinding.ItemNewsBottomBinding bottom
        , com.makeramen.roundedimageview.RoundedImageView mIvPic1
        , com.makeramen.roundedimageview.RoundedImageView mIvPic2
        , com.makeramen.roundedimageview.RoundedImageView mIvPic3
        , android.widget.LinearLayout mLlPics, com.me.common.view.textview.FontTextView mTvRecommendDebug
        , com.me.common.view.textview.FontTextView mTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.mIvPic1 = mIvPic1;
        this.mIvPic2 = mIvPic2;
        this.mIvPic3 = mIvPic3;
        this.mLlPics = mLlPics;
        this.mTvRecommendDebug = mTvRecommendDebug;
        this.mTvTitle = mTvTitle;
    }

    public abstract void setClick(@Nullable NewsDeleteHelper Click);
    @Nullable
    public NewsDeleteHelper getClick() {
        return mClick;
    }

    public abstract void setData(@Nullable NewsDetailBean Data);
    @Nullable
    public NewsDetailBean getData() {
        return mData;
    }

    /**
     * Implementations store the flag and mark it for rebinding.
     */
    public abstract void setRecommendContent(@Nullable Boolean RecommendContent);
    @Nullable
    public Boolean getRecommendContent() {
        return mRecommendContent;
    }

    @NonNull
    public static ItemThreePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemThreePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemThreePicBinding bind(@NonNull View view) {
        // Expects the view to be the root of an already inflated item_three_pic.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemThreePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater: when attachToRoot is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemThreePicBinding>inflateInternal(inflater, com.daldavex.norvano.R.layout.item_three_pic, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemThreePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_ attributes on the XML root are not turned into layout
        // parameters.
        return ViewDataBinding.<ItemThreePicBinding>inflateInternal(inflater, com.daldavex.norvano.R.layout.item_three_pic, null, false, component);
    }
    @Deprecated
    public static ItemThreePicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemThreePicBinding)bind(component, view, com.daldavex.norvano.R.layout.item_three_pic);
    }
}
