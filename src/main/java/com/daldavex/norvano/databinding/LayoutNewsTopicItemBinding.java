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
 * Binding for R.layout.layout_news_topic_item, one recommended topic card: its picture and its
 * title, bound to a NewsDetailBean.
 */
public abstract class LayoutNewsTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvPic;

  @NonNull
  public final com.me.common.view.textview.FontTextView mTvTitle;

  @Bindable
  protected com.me.mvvm.data.model.bean.NewsDetailBean mData;

  protected LayoutNewsTopicItemBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.ImageView mIvPic,
      com.me.common.view.textview.FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvPic = mIvPic;
    this.mTvTitle = mTvTitle;
  }

  public abstract void setData(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean data);

  @Nullable
  public com.me.mvvm.data.model.bean.NewsDetailBean getData() {
    return mData;
  }

  @NonNull
  public static LayoutNewsTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewsTopicItemBinding>inflateInternal(inflater, R.layout.layout_news_topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewsTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewsTopicItemBinding>inflateInternal(inflater, R.layout.layout_news_topic_item, null, false, component);
  }

  public static LayoutNewsTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNewsTopicItemBinding)bind(component, view, R.layout.layout_news_topic_item);
  }
}
