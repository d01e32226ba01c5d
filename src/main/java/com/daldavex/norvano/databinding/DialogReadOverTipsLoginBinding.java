/*
 * Gives typed access to the seven views with ids in the dialog_read_over_tips_login layout, so
 * callers can reach them without findViewById. Each inflate overload and each bind overload ends
 * in ViewDataBinding, which inflates the layout or wraps an existing view tree. ViewDataBinding
 * then returns the concrete subclass, which passes each view into the protected constructor. The
 * layout declares no binding variables, so the object only carries view references.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

import com.me.common.view.textview.FontTextView;

public abstract class DialogReadOverTipsLoginBinding extends ViewDataBinding {
  @NonNull
  public final Space idSpace1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageButton mIbClose;

  @NonNull
  public final FontTextView mTvContent;

  @NonNull
  public final FontTextView mTvGetExtraCoin;

  @NonNull
  public final FontTextView mTvLogin;

  /**
   * The fields are final, so the views are fixed for the binding's lifetime. _localFieldCount is
   * the number of observable fields the binding watches, and it is passed straight to
   * ViewDataBinding.
   */
  protected DialogReadOverTipsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space idSpace1, ImageView imageView, LinearLayout linearLayout3, ImageButton mIbClose,
      FontTextView mTvContent, FontTextView mTvGetExtraCoin, FontTextView mTvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idSpace1 = idSpace1;
    this.imageView = imageView;
    this.linearLayout3 = linearLayout3;
    this.mIbClose = mIbClose;
    this.mTvContent = mTvContent;
    this.mTvGetExtraCoin = mTvGetExtraCoin;
    this.mTvLogin = mTvLogin;
  }

  @NonNull
  public static DialogReadOverTipsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil and may be null. This path inflates with no
    // parent and no attachment, so the root view gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReadOverTipsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. The returned binding still
    // refers to the inflated layout's own views, not to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReadOverTipsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReadOverTipsLoginBinding>inflateInternal(inflater, R.layout.dialog_read_over_tips_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogReadOverTipsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogReadOverTipsLoginBinding>inflateInternal(inflater, R.layout.dialog_read_over_tips_login, null, false, component);
  }

  public static DialogReadOverTipsLoginBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_read_over_tips_login tree, because the
    // layout id passed along decides which binding class the library builds for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReadOverTipsLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReadOverTipsLoginBinding)bind(component, view, R.layout.dialog_read_over_tips_login);
  }
}
