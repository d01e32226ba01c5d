/*
 * Declares the typed view holder for the item_discover_recommend_media layout. It holds four
 * public view references, fixed at construction, and one bindable DiscoverTopBean that a concrete
 * subclass turns into view state. Callers get an instance from inflate, which builds the views
 * from the layout, or from bind, which wraps a view that is already inflated. Both paths pass a
 * binding component, or the library default when none is given, and setData then pushes a bean
 * into the views.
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
import com.me.common.view.AvatarImageView;
import com.me.mvvm.data.model.bean.DiscoverTopBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemDiscoverRecommendMediaBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView mIvIcon;

  @NonNull
  public final AvatarImageView mIvTag;

  @NonNull
  public final FontTextView mTvIcon;

  @NonNull
  public final FontTextView mTvTitle;

  @Bindable
  protected DiscoverTopBean mData;

  /**
   * The views arrive already resolved from the inflated layout. The base class keeps the root and
   * the component, and the subclass supplies the count of observed local fields.
   */
  protected ItemDiscoverRecommendMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView mIvIcon, AvatarImageView mIvTag, FontTextView mTvIcon,
      FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvIcon = mIvIcon;
    this.mIvTag = mIvTag;
    this.mTvIcon = mTvIcon;
    this.mTvTitle = mTvTitle;
  }

  /**
   * The subclass stores the bean and schedules a rebind instead of updating the views at once.
   */
  public abstract void setData(@Nullable DiscoverTopBean data);

  @Nullable
  public DiscoverTopBean getData() {
    // Returns the last stored bean, or null before any is set.
    return mData;
  }

  @NonNull
  public static ItemDiscoverRecommendMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoverRecommendMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverRecommendMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, so only these two name the layout
    // resource.
    return ViewDataBinding.<ItemDiscoverRecommendMediaBinding>inflateInternal(inflater, R.layout.item_discover_recommend_media, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverRecommendMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemDiscoverRecommendMediaBinding>inflateInternal(inflater, R.layout.item_discover_recommend_media, null, false, component);
  }

  public static ItemDiscoverRecommendMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverRecommendMediaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view inflated from item_discover_recommend_media.
    return (ItemDiscoverRecommendMediaBinding)bind(component, view, R.layout.item_discover_recommend_media);
  }
}
