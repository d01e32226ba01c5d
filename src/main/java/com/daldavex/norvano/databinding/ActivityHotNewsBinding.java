/*
 * Exposes the pull-to-refresh list and the loading image of activity_hot_news as non-null fields,
 * along with static factories that create or attach the binding. The short inflate and bind forms
 * fill in the default binding component and pass through to the deprecated overloads. Those
 * overloads all hand the activity_hot_news id to the base class helpers, so every path gives a
 * binding tied to that layout.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.zaldelia.pull.PullRecyclerView;
import com.me.common.view.loading.LoadingImage;

public abstract class ActivityHotNewsBinding extends ViewDataBinding {
  @NonNull
  public final PullRecyclerView hotNewsRecyclerview;

  @NonNull
  public final LoadingImage loadingHot;

  /**
   * Stores the views that the subclass has already found; nothing is looked up here.
   */
  protected ActivityHotNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRecyclerView hotNewsRecyclerview, LoadingImage loadingHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotNewsRecyclerview = hotNewsRecyclerview;
    this.loadingHot = loadingHot;
  }

  @NonNull
  public static ActivityHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot on unchanged; when attachToRoot is true the inflated tree is
    // added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotNewsBinding>inflateInternal(inflater, R.layout.activity_hot_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout parameters of the root view are not resolved against any
    // container.
    return ViewDataBinding.<ActivityHotNewsBinding>inflateInternal(inflater, R.layout.activity_hot_news, null, false, component);
  }

  public static ActivityHotNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result; the view should be the root of an inflated
    // activity_hot_news tree.
    return (ActivityHotNewsBinding)bind(component, view, R.layout.activity_hot_news);
  }
}
