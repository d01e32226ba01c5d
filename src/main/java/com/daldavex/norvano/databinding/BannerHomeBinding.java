/*
 * Declares the typed binding for the banner_home layout. It holds final references to seven views
 * from that layout and three bindable variables: a click handler, a news item and a view. The
 * static inflate and bind methods use the data binding library to create an instance, either by
 * inflating the layout or by wrapping an existing view hierarchy. The setters are abstract, so the
 * concrete subclass decides how each variable change reaches the views.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.adapter.HomeBannerAdapter;

import com.me.common.view.textview.FontTextView;

public abstract class BannerHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvImage;

  @NonNull
  public final ImageView mIvPlay;

  @NonNull
  public final ImageView mIvShadow;

  @NonNull
  public final FontTextView mTvNum;

  @NonNull
  public final FontTextView mTvTitle;

  /**
   * The implementation in this document reads this handler only when the container is clicked,
   * never during a rebind pass.
   */
  @Bindable
  protected HomeBannerAdapter.ArticleClickHandler mClick;

  /**
   * Supplies the title text, and the article type that decides whether the play icon is visible.
   */
  @Bindable
  protected NewsDetailBean mData;

  @Bindable
  protected View mView;

  /**
   * _localFieldCount is the number of observable fields the binding listens to; the subclass
   * passes zero.
   */
  protected BannerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView mCardView, ConstraintLayout mCl, ImageView mIvImage, ImageView mIvPlay,
      ImageView mIvShadow, FontTextView mTvNum, FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCardView = mCardView;
    this.mCl = mCl;
    this.mIvImage = mIvImage;
    this.mIvPlay = mIvPlay;
    this.mIvShadow = mIvShadow;
    this.mTvNum = mTvNum;
    this.mTvTitle = mTvTitle;
  }

  public abstract void setClick(@Nullable HomeBannerAdapter.ArticleClickHandler click);

  @Nullable
  public HomeBannerAdapter.ArticleClickHandler getClick() {
    return mClick;
  }

  public abstract void setData(@Nullable NewsDetailBean data);

  @Nullable
  public NewsDetailBean getData() {
    return mData;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  /**
   * Delegates to the four-argument form with the app-wide default component; attachToRoot false
   * returns the root unattached, with root used only for layout params.
   */
  @NonNull
  public static BannerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerHomeBinding>inflateInternal(inflater, R.layout.banner_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so parent layout params are not applied and the root is left
   * unattached.
   */
  @NonNull
  public static BannerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerHomeBinding>inflateInternal(inflater, R.layout.banner_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from banner_home instead of inflating a new one.
   */
  public static BannerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerHomeBinding)bind(component, view, R.layout.banner_home);
  }
}
