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
 * Binding for R.layout.aty_news_detail: toolbar with the source title and the attention button,
 * the collection icon, the comment list in a refresh layout and the included bottom bar.
 */
public abstract class AtyNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNewsBottomBarBinding include;

  @NonNull
  public final android.widget.ImageView mIvCollection;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRv;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final androidx.appcompat.widget.Toolbar mToolbar;

  @NonNull
  public final com.me.common.view.textview.FontTextView mTvAttentionStatus;

  @NonNull
  public final com.me.common.view.textview.FontTextView mTvNewsTitle;

  @Bindable
  protected com.me.mvvm.ui.activity.NewsDetailAty.ClickHandler mClick;

  @Bindable
  protected com.me.mvvm.viewmodel.state.NewsDetailViewModel mViewModel;

  protected AtyNewsDetailBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LayoutNewsBottomBarBinding include,
      android.widget.ImageView mIvCollection,
      androidx.recyclerview.widget.RecyclerView mRv,
      com.scwang.smartrefresh.layout.SmartRefreshLayout mSmartRefresh,
      androidx.appcompat.widget.Toolbar mToolbar,
      com.me.common.view.textview.FontTextView mTvAttentionStatus,
      com.me.common.view.textview.FontTextView mTvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.mIvCollection = mIvCollection;
    this.mRv = mRv;
    this.mSmartRefresh = mSmartRefresh;
    this.mToolbar = mToolbar;
    this.mTvAttentionStatus = mTvAttentionStatus;
    this.mTvNewsTitle = mTvNewsTitle;
  }

  public abstract void setClick(@Nullable com.me.mvvm.ui.activity.NewsDetailAty.ClickHandler click);

  @Nullable
  public com.me.mvvm.ui.activity.NewsDetailAty.ClickHandler getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.me.mvvm.viewmodel.state.NewsDetailViewModel viewModel);

  @Nullable
  public com.me.mvvm.viewmodel.state.NewsDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AtyNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtyNewsDetailBinding>inflateInternal(inflater, R.layout.aty_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AtyNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AtyNewsDetailBinding>inflateInternal(inflater, R.layout.aty_news_detail, null, false, component);
  }

  public static AtyNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyNewsDetailBinding)bind(component, view, R.layout.aty_news_detail);
  }
}
