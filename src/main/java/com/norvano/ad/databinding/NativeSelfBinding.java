/*
 * Holds typed references to the twelve views of the native_self layout: a RelativeLayout root,
 * four TextViews, four FrameLayouts, two ImageViews and one ATNativeImageView. The static inflate
 * and bind methods hand the layout id to ViewDataBinding, which builds the concrete binding and
 * passes each view to the protected constructor. The view set matches the
 * ad_bottom_big_media_top_title binding, plus nativeAdLogoContainer and with the root named mRl.
 */
package com.norvano.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeImageView;
import com.norvano.ad.R;

public abstract class NativeSelfBinding extends ViewDataBinding {
  /**
   * Root container of the layout.
   */
  @NonNull
  public final RelativeLayout mRl;

  @NonNull
  public final ImageView nativeAdClose;

  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final TextView nativeAdFrom;

  @NonNull
  public final FrameLayout nativeAdImage;

  @NonNull
  public final TextView nativeAdInstallBtn;

  @NonNull
  public final ATNativeImageView nativeAdLogo;

  /**
   * Frame around the logo, which the ad_bottom_big_media_top_title binding has no field for.
   */
  @NonNull
  public final FrameLayout nativeAdLogoContainer;

  @NonNull
  public final FrameLayout nativeAdShakeViewContainer;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final ImageView nativeSelfAdlogo;

  /**
   * Each view is stored as passed, so the implementation must supply them in exactly this
   * parameter order, whatever their position in the layout.
   */
  protected NativeSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mRl, ImageView nativeAdClose, FrameLayout nativeAdContentImageArea,
      TextView nativeAdDesc, TextView nativeAdFrom, FrameLayout nativeAdImage,
      TextView nativeAdInstallBtn, ATNativeImageView nativeAdLogo,
      FrameLayout nativeAdLogoContainer, FrameLayout nativeAdShakeViewContainer,
      TextView nativeAdTitle, ImageView nativeSelfAdlogo) {
    // The local field count decides how many observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRl = mRl;
    this.nativeAdClose = nativeAdClose;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdFrom = nativeAdFrom;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdLogo = nativeAdLogo;
    this.nativeAdLogoContainer = nativeAdLogoContainer;
    this.nativeAdShakeViewContainer = nativeAdShakeViewContainer;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeSelfAdlogo = nativeSelfAdlogo;
  }

  @NonNull
  public static NativeSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag return the view without a parent.
    return ViewDataBinding.<NativeSelfBinding>inflateInternal(inflater, R.layout.native_self, null, false, component);
  }

  @NonNull
  public static NativeSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, as the other shorter overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NativeSelfBinding>inflateInternal(inflater, R.layout.native_self, root, attachToRoot, component);
  }

  public static NativeSelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeSelfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from native_self.
    return (NativeSelfBinding)bind(component, view, R.layout.native_self);
  }
}
