/*
 * Abstract binding for R.layout.layout_media_news_item that exposes each of the layout's views as
 * a public final field typed to its widget class. The views are FontTextViews, RoundedImageViews
 * from the roundedimageview library, RelativeLayouts, one LinearLayout, one TextView and two plain
 * Views. Subclasses pass the views through one long positional constructor. The static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.textview.FontTextView;

/**
 * Abstract binding exposing twenty views of one layout. Its FontTextView comes from
 * com.me.common.view.textview, not the me.norvano.cpframe.widget class used by the other bindings.
 * The matching Impl's casts must use this one.
 */
public abstract class LayoutMediaNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView discoverCommentNum;

  @NonNull
  public final FontTextView discoverNormalItemUpnum;

  /**
   * RoundedImageView comes from com.makeramen.roundedimageview, so the rounded-image calls are
   * only available on these fields and the other two mediaItemThreePicImg fields.
   */
  @NonNull
  public final RoundedImageView discoverPic;

  @NonNull
  public final FontTextView discoverWatchNum;

  @NonNull
  public final FontTextView mediaDec;

  @NonNull
  public final RelativeLayout mediaItemThreeLayout;

  @NonNull
  public final RoundedImageView mediaItemThreePicImg;

  @NonNull
  public final RoundedImageView mediaItemThreePicImg2;

  @NonNull
  public final RoundedImageView mediaItemThreePicImg3;

  @NonNull
  public final FontTextView mediaItemThreePicTvTime;

  @NonNull
  public final FontTextView mediaItemThreePicUpnum;

  @NonNull
  public final FontTextView mediaItemThreePicViewcount;

  @NonNull
  public final FontTextView mediaItemThreeSource;

  @NonNull
  public final RelativeLayout mediaItemThreeTag;

  @NonNull
  public final FontTextView mediaItemThreeTitle;

  /**
   * Typed as plain TextView, unlike the other text fields, which are FontTextView. Code that needs
   * FontTextView methods cannot use this field without a cast.
   */
  @NonNull
  public final TextView mediaItemThreeTxtTag;

  /**
   * Declared as View, so only View methods such as setVisibility are reachable without a cast. The
   * same holds for mediaLayoutItemBottomThreeLine.
   */
  @NonNull
  public final View mediaLayoutItemBottomLine;

  @NonNull
  public final View mediaLayoutItemBottomThreeLine;

  @NonNull
  public final LinearLayout mediaLayoutItemOne;

  @NonNull
  public final FontTextView mediaTitle;

  /**
   * Positional: after the three base arguments come twenty views, in the same order as the fields.
   * Many share a type, for example FontTextView or RoundedImageView. Swapping two of the same type
   * still compiles but binds each field to the other view.
   */
  protected LayoutMediaNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView discoverCommentNum, FontTextView discoverNormalItemUpnum,
      RoundedImageView discoverPic, FontTextView discoverWatchNum, FontTextView mediaDec,
      RelativeLayout mediaItemThreeLayout, RoundedImageView mediaItemThreePicImg,
      RoundedImageView mediaItemThreePicImg2, RoundedImageView mediaItemThreePicImg3,
      FontTextView mediaItemThreePicTvTime, FontTextView mediaItemThreePicUpnum,
      FontTextView mediaItemThreePicViewcount, FontTextView mediaItemThreeSource,
      RelativeLayout mediaItemThreeTag, FontTextView mediaItemThreeTitle,
      TextView mediaItemThreeTxtTag, View mediaLayoutItemBottomLine,
      View mediaLayoutItemBottomThreeLine, LinearLayout mediaLayoutItemOne,
      FontTextView mediaTitle) {
    // Stores each argument in its same-named field. Nothing is null-checked, so the @NonNull on
    // the fields relies on the subclass passing real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverCommentNum = discoverCommentNum;
    this.discoverNormalItemUpnum = discoverNormalItemUpnum;
    this.discoverPic = discoverPic;
    this.discoverWatchNum = discoverWatchNum;
    this.mediaDec = mediaDec;
    this.mediaItemThreeLayout = mediaItemThreeLayout;
    this.mediaItemThreePicImg = mediaItemThreePicImg;
    this.mediaItemThreePicImg2 = mediaItemThreePicImg2;
    this.mediaItemThreePicImg3 = mediaItemThreePicImg3;
    this.mediaItemThreePicTvTime = mediaItemThreePicTvTime;
    this.mediaItemThreePicUpnum = mediaItemThreePicUpnum;
    this.mediaItemThreePicViewcount = mediaItemThreePicViewcount;
    this.mediaItemThreeSource = mediaItemThreeSource;
    this.mediaItemThreeTag = mediaItemThreeTag;
    this.mediaItemThreeTitle = mediaItemThreeTitle;
    this.mediaItemThreeTxtTag = mediaItemThreeTxtTag;
    this.mediaLayoutItemBottomLine = mediaLayoutItemBottomLine;
    this.mediaLayoutItemBottomThreeLine = mediaLayoutItemBottomThreeLine;
    this.mediaLayoutItemOne = mediaLayoutItemOne;
    this.mediaTitle = mediaTitle;
  }

  @NonNull
  public static LayoutMediaNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMediaNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached and without layout
    // params from a parent.
    return ViewDataBinding.<LayoutMediaNewsItemBinding>inflateInternal(inflater, R.layout.layout_media_news_item, null, false, component);
  }

  @NonNull
  public static LayoutMediaNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and calls the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMediaNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the view to root as it is inflated.
    return ViewDataBinding.<LayoutMediaNewsItemBinding>inflateInternal(inflater, R.layout.layout_media_news_item, root, attachToRoot, component);
  }

  public static LayoutMediaNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMediaNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding against R.layout.layout_media_news_item and casts it, so view must come
    // from that layout.
    return (LayoutMediaNewsItemBinding)bind(component, view, R.layout.layout_media_news_item);
  }
}
