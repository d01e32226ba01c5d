/*
 * Declares the views and click variable for the item_epidemic_new layout: an image view and a
 * ConstraintLayout container, plus one bindable click handler. Callers get an instance through
 * inflate or bind and then call setClick. setClick is abstract; the subclass stores the handler
 * and schedules a rebind, while getClick only reads the stored field.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.ui.view.EpidemicView;

public abstract class ItemEpidemicNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageview;

  @NonNull
  public final ConstraintLayout mFlContainer;

  /**
   * Stays null until setClick is called; the tap path reads it when a click arrives.
   */
  @Bindable
  protected EpidemicView.ClickHandler mClick;

  /**
   * Both views arrive already cast and stay fixed for the life of the binding.
   */
  protected ItemEpidemicNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageview, ConstraintLayout mFlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
    this.mFlContainer = mFlContainer;
  }

  public abstract void setClick(@Nullable EpidemicView.ClickHandler click);

  @Nullable
  public EpidemicView.ClickHandler getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false, the root only supplies layout params for the inflated view.
   */
  @NonNull
  public static ItemEpidemicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEpidemicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here with R.layout.item_epidemic_new.
   */
  @Deprecated
  @NonNull
  public static ItemEpidemicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEpidemicNewBinding>inflateInternal(inflater, R.layout.item_epidemic_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEpidemicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEpidemicNewBinding>inflateInternal(inflater, R.layout.item_epidemic_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_epidemic_new, using the default component.
   */
  public static ItemEpidemicNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpidemicNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEpidemicNewBinding)bind(component, view, R.layout.item_epidemic_new);
  }
}
