package com.norvano.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.video.R;

/**
 * Binding for R.layout.norvano_video_finish_layout, the overlay shown when a video ends.
 */
public abstract class NorvanoVideoFinishLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlVideoFinish;

  protected NorvanoVideoFinishLayoutBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.RelativeLayout rlVideoFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlVideoFinish = rlVideoFinish;
  }

  @NonNull
  public static NorvanoVideoFinishLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NorvanoVideoFinishLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NorvanoVideoFinishLayoutBinding>inflateInternal(inflater, R.layout.norvano_video_finish_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NorvanoVideoFinishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NorvanoVideoFinishLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NorvanoVideoFinishLayoutBinding>inflateInternal(inflater, R.layout.norvano_video_finish_layout, null, false, component);
  }

  public static NorvanoVideoFinishLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NorvanoVideoFinishLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NorvanoVideoFinishLayoutBinding)bind(component, view, R.layout.norvano_video_finish_layout);
  }
}
