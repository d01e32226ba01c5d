/*
 * Abstract binding for item_trending_head. It keeps final references to eight views of the layout,
 * among them a card, a background image, a spacer and four text views, plus one bindable news
 * item. A subclass supplies setData and the view lookup. The static inflate and bind overloads
 * build or attach that subclass through inflateInternal or the base bind, filling in the default
 * component when none is passed.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemTrendingHeadBinding extends ViewDataBinding {
    @NonNull
  public final CardView mCardView;
    @NonNull
  public final ImageView mIvBg;
    @NonNull
  public final Space mSpace;
    @NonNull
  public final FontTextView mTvArticleLabel;
    @NonNull
  public final FontTextView mTvDes;
    @NonNull
  public final FontTextView mTvSource;
    @NonNull
  public final FontTextView mTvTitle2;
    @NonNull
  public final RelativeLayout relativeLayout2;
    /**
     * The header's news item, returned unchanged by getData.
     */
    @Bindable
  protected NewsDetailBean mData;

  /**
   * Each view is passed in by the subclass after lookup; this constructor only assigns the final
   * fields, so they stay fixed for the binding's life.
   */
  protected ItemTrendingHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView mCardView, ImageView mIvBg, Space mSpace, FontTextView mTvArticleLabel,
      FontTextView mTvDes, FontTextView mTvSource, FontTextView mTvTitle2,
      RelativeLayout relativeLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCardView = mCardView;
    this.mIvBg = mIvBg;
    this.mSpace = mSpace;
    this.mTvArticleLabel = mTvArticleLabel;
    this.mTvDes = mTvDes;
    this.mTvSource = mTvSource;
    this.mTvTitle2 = mTvTitle2;
    this.relativeLayout2 = relativeLayout2;
  }

  /**
   * Abstract: each subclass decides how a new item reaches the views.
   */
  public abstract void setData(@Nullable NewsDetailBean data);

  @Nullable
  public NewsDetailBean getData() {
    return mData;
  }

  /**
   * Inflates with the default component; root may be null, and attachToRoot decides whether the
   * new view is added to it.
   */
  @NonNull
  public static ItemTrendingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrendingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrendingHeadBinding>inflateInternal(inflater, R.layout.item_trending_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrendingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, forwarding component, which may be null.
   */
  @Deprecated
  @NonNull
  public static ItemTrendingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrendingHeadBinding>inflateInternal(inflater, R.layout.item_trending_head, null, false, component);
  }

  /**
   * Wraps an existing item_trending_head view with the default component instead of inflating.
   */
  public static ItemTrendingHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTrendingHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for views inflated from item_trending_head, the layout id passed to the base
    // bind.
    return (ItemTrendingHeadBinding)bind(component, view, R.layout.item_trending_head);
  }
}
