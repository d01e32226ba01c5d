/*
 * Declares the view handles and two bindable values, a VideoChannelBean and a selected flag, for
 * the item_tab_video_title layout, along with the factories that inflate or attach it. Every
 * inflate path ends in ViewDataBinding.inflateInternal with that layout id, and overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). Subclasses implement setData and
 * setSelected, which store what getData and getSelected return.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.me.mvvm.viewmodel.room.entity.VideoChannelBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemTabVideoTitleBinding extends ViewDataBinding {
  /**
   * A plain View rather than a widget, so only generic View properties can be set on it.
   */
  @NonNull
  public final View mIndicator;

  @NonNull
  public final ImageView mIv;

  @NonNull
  public final FontTextView mTvTitle;

  /**
   * Stays null until setData stores a channel.
   */
  @Bindable
  protected VideoChannelBean mData;

  /**
   * As a Java boolean field it is false until setSelected is called.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * Only assigns the three view handles; a subclass does the data wiring.
   */
  protected ItemTabVideoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mIndicator, ImageView mIv, FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIndicator = mIndicator;
    this.mIv = mIv;
    this.mTvTitle = mTvTitle;
  }

  public abstract void setData(@Nullable VideoChannelBean data);

  public abstract void setSelected(boolean selected);

  @Nullable
  public VideoChannelBean getData() {
    return mData;
  }

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemTabVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the view is
    // also added to it.
    return (ItemTabVideoTitleBinding) ViewDataBinding.inflateInternal(inflater, com.daldavex.norvano.R.layout.item_tab_video_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent is passed, so no parent layout parameters apply and nothing is attached.
    return (ItemTabVideoTitleBinding) ViewDataBinding.inflateInternal(inflater, com.daldavex.norvano.R.layout.item_tab_video_title, null, false, component);
  }

  public static ItemTabVideoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabVideoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from item_tab_video_title.
    return (ItemTabVideoTitleBinding)bind(component, view, com.daldavex.norvano.R.layout.item_tab_video_title);
  }
}
