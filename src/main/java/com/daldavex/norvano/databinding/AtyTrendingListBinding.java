/*
 * Declares the binding type for the aty_trending_list layout, holding its single
 * FragmentContainerView and offering static inflate and bind entry points. Each entry point
 * supplies the default binding component when none is given. Each one ends in the library's
 * inflateInternal or bind with R.layout.aty_trending_list, which returns the concrete subclass
 * that sets the field. The layout declares no variables, so there is no setter.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.daldavex.norvano.R;

public abstract class AtyTrendingListBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView mFragmentContainerView;

    /**
     * Receives the container view already resolved by the subclass; the field never changes
     * afterwards.
     */
    protected AtyTrendingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView mFragmentContainerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFragmentContainerView = mFragmentContainerView;
    }

    @NonNull
    public static AtyTrendingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AtyTrendingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AtyTrendingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AtyTrendingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.aty_trending_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AtyTrendingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.aty_trending_list, null, false, component);
    }
    @Deprecated
    public static AtyTrendingListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must come from aty_trending_list for this cast to hold.
        return (AtyTrendingListBinding)bind(component, view, R.layout.aty_trending_list);
    }
}
