package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

/**
 * Binding for R.layout.frg_video: the main toolbar include, the video channel tabs with the
 * channel-edit button, and the pager of the channel pages.
 */
public abstract class FrgVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton mIbTabMore;

  @NonNull
  public final com.daldavex.norvano.databinding.LayoutMainToolbarBinding mIncludeMainToolbar;

  @NonNull
  public final com.google.android.material.tabs.TabLayout mTabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 mViewPager2;

  @Bindable
  protected com.me.mvvm.ui.fragment.video.VideoFrg.ChannelEditClick mClick;

  protected FrgVideoBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.ImageButton mIbTabMore,
      com.daldavex.norvano.databinding.LayoutMainToolbarBinding mIncludeMainToolbar,
      com.google.android.material.tabs.TabLayout mTabLayout,
      androidx.viewpager2.widget.ViewPager2 mViewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIbTabMore = mIbTabMore;
    this.mIncludeMainToolbar = mIncludeMainToolbar;
    this.mTabLayout = mTabLayout;
    this.mViewPager2 = mViewPager2;
  }

  public abstract void setClick(@Nullable com.me.mvvm.ui.fragment.video.VideoFrg.ChannelEditClick click);

  @Nullable
  public com.me.mvvm.ui.fragment.video.VideoFrg.ChannelEditClick getClick() {
    return mClick;
  }

  @NonNull
  public static FrgVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgVideoBinding>inflateInternal(inflater, R.layout.frg_video, root, attachToRoot, component);
  }

  @NonNull
  public static FrgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrgVideoBinding>inflateInternal(inflater, R.layout.frg_video, null, false, component);
  }

  public static FrgVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgVideoBinding)bind(component, view, R.layout.frg_video);
  }
}
