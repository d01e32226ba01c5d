/*
 * Typed holder for the item_wall_offer layout. It exposes that layout's single FrameLayout and has
 * no bindable inputs. The static methods either inflate the layout or wrap a view that is already
 * inflated, and the non-deprecated forms use the default binding component.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.daldavex.norvano.R;

public abstract class ItemWallOfferBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set once in the constructor; it is the only view this holder exposes.
   */
  @NonNull
  public final android.widget.FrameLayout mFl;
  protected ItemWallOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout mFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFl = mFl;
  }
  @NonNull
  public static ItemWallOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemWallOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    , @Nullable Object bindingComponent) {
    // inflateInternal inflates item_wall_offer and returns its binding; the cast assumes that
    // layout's binding extends this class.
    return (ItemWallOfferBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_wall_offer, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemWallOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemWallOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is given, so the root's XML layout params are not applied until the caller places
    // the view in a container.
    return (ItemWallOfferBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_wall_offer, null, false, bindingComponent);
  }
  public static ItemWallOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemWallOfferBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from item_wall_offer.
    return (ItemWallOfferBinding)bind(bindingComponent, view, R.layout.item_wall_offer);
  }
}
