/*
 * Holds typed references to the views of the item_hotuser_view layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument forwards to one that passes DataBindingUtil.getDefaultComponent().
 * The component-taking inflate overloads end in ViewDataBinding.inflateInternal with the same
 * layout id, and the bind pair ends in ViewDataBinding.bind. The class is abstract and declares no
 * bindable variables, so the object returned is a concrete subclass picked by the data binding
 * library for this layout.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.textview.FontTextView;

public abstract class ItemHotuserViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bt;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final LinearLayout layoutGuideMedal;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout mediaLayout;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final FontTextView userCenterName;

  /**
   * Receives views a subclass has already located; the int count goes to the superclass unchanged,
   * and the final fields keep pointing at the same views for the binding's lifetime.
   */
  protected ItemHotuserViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bt, RoundedImageView imgAvatar, ImageView imgLevel,
      LinearLayout layoutGuideMedal, ProgressBar loading, RelativeLayout mediaLayout,
      RelativeLayout relativelayout, FontTextView userCenterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt = bt;
    this.imgAvatar = imgAvatar;
    this.imgLevel = imgLevel;
    this.layoutGuideMedal = layoutGuideMedal;
    this.loading = loading;
    this.mediaLayout = mediaLayout;
    this.relativelayout = relativelayout;
    this.userCenterName = userCenterName;
  }

  @NonNull
  public static ItemHotuserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the component overload below inflates with a null root and
    // attachToRoot false, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotuserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotuserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root as part
    // of this call.
    return ViewDataBinding.<ItemHotuserViewBinding>inflateInternal(inflater, R.layout.item_hotuser_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHotuserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotuserViewBinding>inflateInternal(inflater, R.layout.item_hotuser_view, null, false, component);
  }

  public static ItemHotuserViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotuserViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so the view passed in must have been inflated
    // from item_hotuser_view.
    return (ItemHotuserViewBinding)bind(component, view, R.layout.item_hotuser_view);
  }
}
