/*
 * Exposes the item_news_detail_topic_news layout as a typed binding with two views, a LinearLayout
 * container and a HorizontalScrollView, and no bindable variables. The constructor only stores the
 * views it is handed. Every inflate and bind overload passes R.layout.item_news_detail_topic_news
 * to ViewDataBinding, and the short forms supply the default binding component.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

public abstract class ItemNewsDetailTopicNewsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mLlContainer;

  @NonNull
  public final HorizontalScrollView svRecommend;

  protected ItemNewsDetailTopicNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mLlContainer, HorizontalScrollView svRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLlContainer = mLlContainer;
    this.svRecommend = svRecommend;
  }

  @NonNull
  public static ItemNewsDetailTopicNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsDetailTopicNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewsDetailTopicNewsBinding bind(@NonNull View view) {
    // The view must be the root of an item_news_detail_topic_news layout, because the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsDetailTopicNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsDetailTopicNewsBinding>inflateInternal(inflater, R.layout.item_news_detail_topic_news, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewsDetailTopicNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsDetailTopicNewsBinding>inflateInternal(inflater, R.layout.item_news_detail_topic_news, null, false, component);
  }

  @Deprecated
  public static ItemNewsDetailTopicNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library build the binding that matches this layout.
    return (ItemNewsDetailTopicNewsBinding)bind(component, view, R.layout.item_news_detail_topic_news);
  }
}
