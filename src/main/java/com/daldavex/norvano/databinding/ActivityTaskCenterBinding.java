/*
 * Gives typed access to the RecyclerView and Toolbar of activity_task_center, plus the factory
 * methods that create the binding or attach it to a view. Calls without a component substitute
 * DataBindingUtil.getDefaultComponent(). All paths reach the base class with the
 * activity_task_center id, and the library uses that id to create the concrete binding.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;

public abstract class ActivityTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final Toolbar mToolbar;

  /**
   * The subclass supplies the two views already found; their order here fixes which view becomes
   * mRv and which becomes mToolbar.
   */
  protected ActivityTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRv, Toolbar mToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRv = mRv;
    this.mToolbar = mToolbar;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the tree is inflated without a parent and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through; attaching requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view.
    return ViewDataBinding.<ActivityTaskCenterBinding>inflateInternal(inflater, R.layout.activity_task_center, null, false, component);
  }

  public static ActivityTaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result; the view should be the root of an activity_task_center
    // tree.
    return (ActivityTaskCenterBinding)bind(component, view, R.layout.activity_task_center);
  }
}
