/*
 * Exposes the item_news_detail_webview layout as a typed binding. It holds an included
 * share-layout binding, two RoundedImageViews, six FontTextViews and a CommonWebView, plus two
 * bindable values, a NewsDetailBean and a follow flag. The constructor only stores the views it
 * receives. The abstract setters leave dirty tracking and rebind scheduling to a concrete
 * subclass, and the getters read the protected fields. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.item_news_detail_webview, and the short forms pass the default
 * binding component.
 */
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.wdiget.webview.CommonWebView;

import com.me.common.view.textview.FontTextView;

public abstract class ItemNewsDetailWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ItemNewDetailShareBinding include;

  @NonNull
  public final RoundedImageView mIvAvatar;

  @NonNull
  public final RoundedImageView mIvTag;

  @NonNull
  public final FontTextView mTvAttentionStatus;

  @NonNull
  public final FontTextView mTvAvatar;

  @NonNull
  public final FontTextView mTvSource;

  @NonNull
  public final FontTextView mTvSourceLink;

  @NonNull
  public final FontTextView mTvTime;

  @NonNull
  public final FontTextView mTvTitle;

  @NonNull
  public final CommonWebView mWebView;

  @Bindable
  protected NewsDetailBean mData;

  @Bindable
  protected boolean mFollow;

  /**
   * A subclass must pass the views in this exact parameter order, because each argument is stored
   * positionally into its matching final field.
   */
  protected ItemNewsDetailWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemNewDetailShareBinding include, RoundedImageView mIvAvatar,
      RoundedImageView mIvTag, FontTextView mTvAttentionStatus, FontTextView mTvAvatar,
      FontTextView mTvSource, FontTextView mTvSourceLink, FontTextView mTvTime,
      FontTextView mTvTitle, CommonWebView mWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.mIvAvatar = mIvAvatar;
    this.mIvTag = mIvTag;
    this.mTvAttentionStatus = mTvAttentionStatus;
    this.mTvAvatar = mTvAvatar;
    this.mTvSource = mTvSource;
    this.mTvSourceLink = mTvSourceLink;
    this.mTvTime = mTvTime;
    this.mTvTitle = mTvTitle;
    this.mWebView = mWebView;
  }

  /**
   * Abstract so that a subclass can record the change and schedule a rebind; getData only returns
   * the stored field.
   */
  public abstract void setData(@Nullable NewsDetailBean data);

  @Nullable
  public NewsDetailBean getData() {
    return mData;
  }

  public abstract void setFollow(boolean follow);

  public boolean getFollow() {
    return mFollow;
  }

  @NonNull
  public static ItemNewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewsDetailWebviewBinding bind(@NonNull View view) {
    // The view must be the root of an item_news_detail_webview layout, because the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsDetailWebviewBinding>inflateInternal(inflater, R.layout.item_news_detail_webview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemNewsDetailWebviewBinding>inflateInternal(inflater, R.layout.item_news_detail_webview, null, false, component);
  }

  @Deprecated
  public static ItemNewsDetailWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsDetailWebviewBinding)bind(component, view, R.layout.item_news_detail_webview);
  }
}
