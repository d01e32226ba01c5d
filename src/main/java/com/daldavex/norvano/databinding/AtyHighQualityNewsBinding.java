package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

/**
 * Binding for R.layout.aty_high_quality_news: a back button, the title and the container the
 * selected-news fragment is added to.
 */
public abstract class AtyHighQualityNewsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout mFlFragment;

  @NonNull
  public final android.widget.ImageView mIvBack;

  @NonNull
  public final com.me.common.view.textview.FontTextView mIvTitle;

  protected AtyHighQualityNewsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.FrameLayout mFlFragment,
      android.widget.ImageView mIvBack,
      com.me.common.view.textview.FontTextView mIvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFlFragment = mFlFragment;
    this.mIvBack = mIvBack;
    this.mIvTitle = mIvTitle;
  }

  @NonNull
  public static AtyHighQualityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyHighQualityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtyHighQualityNewsBinding>inflateInternal(inflater, R.layout.aty_high_quality_news, root, attachToRoot, component);
  }

  @NonNull
  public static AtyHighQualityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyHighQualityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AtyHighQualityNewsBinding>inflateInternal(inflater, R.layout.aty_high_quality_news, null, false, component);
  }

  public static AtyHighQualityNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyHighQualityNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyHighQualityNewsBinding)bind(component, view, R.layout.aty_high_quality_news);
  }
}
