/*
 * Declares the typed binding for the item_empty layout and its static entry points. Each bind or
 * inflate overload without a component argument fills in DataBindingUtil's default component and
 * forwards to the deprecated overload that takes one. That overload asks ViewDataBinding to bind
 * or inflate item_empty and casts the result to this type.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmptyBinding extends ViewDataBinding {

    /**
     * The base class receives the component, the root view and the count of observable local
     * fields that the subclass tracks.
     */
    protected ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEmptyBinding)ViewDataBinding.bind(component, view, com.daldavex.norvano.R.layout.item_empty);
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached, so it has no parent to take
        // layout parameters from.
        return (ItemEmptyBinding)ViewDataBinding.inflateInternal(inflater, com.daldavex.norvano.R.layout.item_empty, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged, so a caller can let the parent
        // supply layout parameters or attach the view directly.
        return (ItemEmptyBinding)ViewDataBinding.inflateInternal(inflater, com.daldavex.norvano.R.layout.item_empty, root, attachToRoot, component);
    }
}
