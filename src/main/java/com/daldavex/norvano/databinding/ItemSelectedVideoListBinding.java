/*
 * Declares the view handles and the bindable item for the item_selected_video_list layout, along
 * with the factories that create or attach it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that already exists.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). Subclasses implement
 * setData, which stores the item that getData returns.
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

import com.norvano.video.view.NorvanoView;
import com.me.mvvm.data.model.bean.SelectedVideoBeanItem;

import com.me.common.view.textview.FontTextView;

public abstract class ItemSelectedVideoListBinding extends ViewDataBinding {
  /**
   * This field is a binding for the included bottom strip, not a View; the subclass passes it the
   * same item as this layout.
   */
  @NonNull
  public final ItemSelectedVideoBottomBinding includeBottom;

  @NonNull
  public final NorvanoView mNorvanoVideo;

  @NonNull
  public final ConstraintLayout mFlContainer;

  @NonNull
  public final AppCompatImageView mIvClose;

  @NonNull
  public final FontTextView mTvTitle;

  /**
   * Stays null until setData stores an item.
   */
  @Bindable
  protected SelectedVideoBeanItem mData;

  /**
   * Only assigns the view handles; the subclass does all data wiring and dirty tracking.
   */
  protected ItemSelectedVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSelectedVideoBottomBinding includeBottom, NorvanoView mNorvanoVideo,
      ConstraintLayout mFlContainer, AppCompatImageView mIvClose, FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBottom = includeBottom;
    this.mNorvanoVideo = mNorvanoVideo;
    this.mFlContainer = mFlContainer;
    this.mIvClose = mIvClose;
    this.mTvTitle = mTvTitle;
  }

  public abstract void setData(@Nullable SelectedVideoBeanItem data);

  @Nullable
  public SelectedVideoBeanItem getData() {
    return mData;
  }

  @NonNull
  public static ItemSelectedVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectedVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to it.
    return (ItemSelectedVideoListBinding) ViewDataBinding.inflateInternal(inflater, com.daldavex.norvano.R.layout.item_selected_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectedVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent is passed, so the layout is inflated without parent layout parameters and is
    // not attached.
    return (ItemSelectedVideoListBinding) ViewDataBinding.inflateInternal(inflater, com.daldavex.norvano.R.layout.item_selected_video_list, null, false, component);
  }

  public static ItemSelectedVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from item_selected_video_list.
    return (ItemSelectedVideoListBinding)bind(component, view, com.daldavex.norvano.R.layout.item_selected_video_list);
  }
}
