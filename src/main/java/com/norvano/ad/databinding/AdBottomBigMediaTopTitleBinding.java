/*
 * Holds typed references to the views of the ad_bottom_big_media_top_title layout, so callers can
 * fill an ad's title, description, images, logo and close button without looking views up by id.
 * Instances come only from the static inflate and bind methods. These hand the layout to
 * ViewDataBinding, and the concrete subclass then passes each view to the protected constructor.
 * The four inflate overloads lead to two inflateInternal calls and the two bind overloads lead to
 * one bind call, so the layout id appears in three places that must stay in step.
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

/**
 * Abstract because ViewDataBinding leaves the rebinding hooks open; the Impl subclass implements
 * them and passes its views up.
 */
public abstract class AdBottomBigMediaTopTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adLl;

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

  @NonNull
  public final FrameLayout nativeAdShakeViewContainer;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final ImageView nativeSelfAdlogo;

  /**
   * Each view is stored exactly as given, so callers must pass them in this parameter order, which
   * differs from the order the views take in the mapped bindings array.
   */
  protected AdBottomBigMediaTopTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adLl, ImageView nativeAdClose, FrameLayout nativeAdContentImageArea,
      TextView nativeAdDesc, TextView nativeAdFrom, FrameLayout nativeAdImage,
      TextView nativeAdInstallBtn, ATNativeImageView nativeAdLogo,
      FrameLayout nativeAdShakeViewContainer, TextView nativeAdTitle, ImageView nativeSelfAdlogo) {
    // The local field count tells the base class how many observed fields to track; the Impl
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLl = adLl;
    this.nativeAdClose = nativeAdClose;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdFrom = nativeAdFrom;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdLogo = nativeAdLogo;
    this.nativeAdShakeViewContainer = nativeAdShakeViewContainer;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeSelfAdlogo = nativeSelfAdlogo;
  }

  @NonNull
  public static AdBottomBigMediaTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root and a false attach flag mean the view is inflated with no parent, so its root
   * layout params are not resolved against one.
   */
  @NonNull
  @Deprecated
  public static AdBottomBigMediaTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdBottomBigMediaTopTitleBinding>inflateInternal(inflater, R.layout.ad_bottom_big_media_top_title, null, false, component);
  }

  @NonNull
  public static AdBottomBigMediaTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdBottomBigMediaTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdBottomBigMediaTopTitleBinding>inflateInternal(inflater, R.layout.ad_bottom_big_media_top_title, root, attachToRoot, component);
  }

  /**
   * Unlike the inflate methods, this is not marked non-null.
   */
  public static AdBottomBigMediaTopTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdBottomBigMediaTopTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from ad_bottom_big_media_top_title, so that
    // the lookup returns this class's implementation.
    return (AdBottomBigMediaTopTitleBinding)bind(component, view, R.layout.ad_bottom_big_media_top_title);
  }
}
