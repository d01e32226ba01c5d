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
 * Binding for R.layout.search_news_detail_result: the list of search results in a refresh layout.
 */
public abstract class SearchNewsDetailResultBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRv;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout mSrl;

  protected SearchNewsDetailResultBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mRv,
      com.scwang.smartrefresh.layout.SmartRefreshLayout mSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRv = mRv;
    this.mSrl = mSrl;
  }

  @NonNull
  public static SearchNewsDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchNewsDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchNewsDetailResultBinding>inflateInternal(inflater, R.layout.search_news_detail_result, root, attachToRoot, component);
  }

  @NonNull
  public static SearchNewsDetailResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchNewsDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchNewsDetailResultBinding>inflateInternal(inflater, R.layout.search_news_detail_result, null, false, component);
  }

  public static SearchNewsDetailResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchNewsDetailResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchNewsDetailResultBinding)bind(component, view, R.layout.search_news_detail_result);
  }
}
