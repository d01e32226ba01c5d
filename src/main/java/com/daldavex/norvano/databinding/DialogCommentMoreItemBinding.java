/*
 * Declares the view fields and static factories for the dialog_comment_more_item layout: the copy,
 * delete, reply and report texts and a line view. It has no bindable variables. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those resolve R.layout.dialog_comment_more_item to a concrete binding through
 * ViewDataBinding.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

import com.me.common.view.textview.FontTextView;

public abstract class DialogCommentMoreItemBinding extends ViewDataBinding {
    @NonNull
    public final FontTextView copy;
    @NonNull
    public final FontTextView delete;
    @NonNull
    public final View line;
    @NonNull
    public final FontTextView reply;
    @NonNull
    public final FontTextView report;
    /**
     * _localFieldCount is the number of observable slots the subclass reserves. The view
     * references arrive already resolved from the layout.
     */
    protected DialogCommentMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FontTextView copy
        , FontTextView delete
        , View line
        , FontTextView reply
        , FontTextView report
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copy = copy;
        this.delete = delete;
        this.line = line;
        this.reply = reply;
        this.report = report;
    }
    @NonNull
    public static DialogCommentMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the deprecated four-argument overload, filling in the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommentMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommentMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated root is returned unattached and gets
        // no layout params from a parent.
        return androidx.databinding.ViewDataBinding.<DialogCommentMoreItemBinding>inflateInternal(inflater, R.layout.dialog_comment_more_item, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogCommentMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogCommentMoreItemBinding>inflateInternal(inflater, R.layout.dialog_comment_more_item, root, attachToRoot, bindingComponent);
    }
    public static DialogCommentMoreItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCommentMoreItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view already inflated from this layout.
        return (DialogCommentMoreItemBinding)bind(bindingComponent, view, R.layout.dialog_comment_more_item);
    }
}
