/*
 * Wraps the activity_launcher2 view tree and exposes two RelativeLayouts, one of them the root,
 * and a TextView. The static inflate overloads produce a fresh tree, and the bind overloads attach
 * to an existing one. The overloads without a component resolve it to
 * DataBindingUtil.getDefaultComponent(), and the library creates the concrete binding that matches
 * the layout id.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

public abstract class ActivityLauncher2Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainer;

  /**
   * In the concrete subclass this field is the layout's root view, taken from slot 0 of the mapped
   * tree.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView timeTick;

  /**
   * The parameter order decides which view lands in which field, so the subclass must pass the
   * views in this order.
   */
  protected ActivityLauncher2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainer, RelativeLayout contentView, TextView timeTick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.contentView = contentView;
    this.timeTick = timeTick;
  }

  @NonNull
  public static ActivityLauncher2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLauncher2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; attachToRoot true adds
    // the tree to root before returning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLauncher2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLauncher2Binding>inflateInternal(inflater, R.layout.activity_launcher2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLauncher2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has to be placed into a hierarchy by the
    // caller.
    return ViewDataBinding.<ActivityLauncher2Binding>inflateInternal(inflater, R.layout.activity_launcher2, null, false, component);
  }

  public static ActivityLauncher2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLauncher2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type; the view should be an activity_launcher2 root.
    return (ActivityLauncher2Binding)bind(component, view, R.layout.activity_launcher2);
  }
}
