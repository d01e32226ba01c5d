/*
 * Declares the binding for the recommended-tags item layout, exposing its flexbox container and
 * its title text view. Static factories either inflate the item_recommend_tags_new layout or bind
 * a view already inflated from it. The short forms pass the default binding component to the
 * deprecated overloads, which call inflateInternal or bind with that layout id and cast the
 * result.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import com.me.common.view.textview.FontTextView;

public abstract class ItemRecommendTagsNewBinding extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout mFlexBox;
    @NonNull
    public final FontTextView mTvTitle;
    /**
     * The concrete binding passes in views it has already located; the local field count is how
     * many observable fields that subclass tracks.
     */
    protected ItemRecommendTagsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FlexboxLayout mFlexBox, FontTextView mTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFlexBox = mFlexBox;
        this.mTvTitle = mTvTitle;
    }
    @NonNull
    public static ItemRecommendTagsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component. With attachToRoot true the new view is added to
        // root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecommendTagsNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecommendTagsNewBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRecommendTagsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRecommendTagsNewBinding) ViewDataBinding.inflateInternal(inflater, com.daldavex.norvano.R.layout.item_recommend_tags_new, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemRecommendTagsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRecommendTagsNewBinding) ViewDataBinding.inflateInternal(inflater, com.daldavex.norvano.R.layout.item_recommend_tags_new, null, false, component);
    }
    @Deprecated
    public static ItemRecommendTagsNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecommendTagsNewBinding)bind(component, view, com.daldavex.norvano.R.layout.item_recommend_tags_new);
    }
}
