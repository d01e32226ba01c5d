/*
 * Declares the binding for the news comment bar layout. Its public final fields expose the bar's
 * views, none of which this binding ties to data. The constructor only stores the views handed in
 * by the subclass and passes the component, root and local field count up to ViewDataBinding.
 * Every inflate and bind path ends in ViewDataBinding's inflateInternal or bind with the
 * layout_news_comment_bar id; the overloads without a component use DataBindingUtil's default one.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import com.me.common.view.textview.FontTextView;

public abstract class LayoutNewsCommentBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView humorActionCommentCount;

  @NonNull
  public final TextView humorActionCommentTvCount;

  @NonNull
  public final TextView humorActionCommentTvUpnum;

  @NonNull
  public final ImageView humorActionCommentUpnumPic;

  @NonNull
  public final ImageView humorActionShare;

  @NonNull
  public final RoundedImageView mIvHead;

  @NonNull
  public final FontTextView mTvWriteComment;

  @NonNull
  public final Space spaceComment;

  @NonNull
  public final Space spaceUp;

  @NonNull
  public final ImageView titleBarCollectIv;

  @NonNull
  public final ConstraintLayout toolBarHumorContainer;

  @NonNull
  public final View toolBarHumorShadow;

  /**
   * The view arguments arrive in field-list order, which the subclass must follow when casting its
   * mapped slots. The subclass passes 0 as the local field count.
   */
  protected LayoutNewsCommentBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView humorActionCommentCount, TextView humorActionCommentTvCount,
      TextView humorActionCommentTvUpnum, ImageView humorActionCommentUpnumPic,
      ImageView humorActionShare, RoundedImageView mIvHead, FontTextView mTvWriteComment,
      Space spaceComment, Space spaceUp, ImageView titleBarCollectIv,
      ConstraintLayout toolBarHumorContainer, View toolBarHumorShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.humorActionCommentCount = humorActionCommentCount;
    this.humorActionCommentTvCount = humorActionCommentTvCount;
    this.humorActionCommentTvUpnum = humorActionCommentTvUpnum;
    this.humorActionCommentUpnumPic = humorActionCommentUpnumPic;
    this.humorActionShare = humorActionShare;
    this.mIvHead = mIvHead;
    this.mTvWriteComment = mTvWriteComment;
    this.spaceComment = spaceComment;
    this.spaceUp = spaceUp;
    this.titleBarCollectIv = titleBarCollectIv;
    this.toolBarHumorContainer = toolBarHumorContainer;
    this.toolBarHumorShadow = toolBarHumorShadow;
  }

  @NonNull
  public static LayoutNewsCommentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; the binding is returned in
    // either case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsCommentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewsCommentBarBinding>inflateInternal(inflater, com.daldavex.norvano.R.layout.layout_news_comment_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewsCommentBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsCommentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root view with no parent layout
    // params applied.
    return ViewDataBinding.<LayoutNewsCommentBarBinding>inflateInternal(inflater, com.daldavex.norvano.R.layout.layout_news_comment_bar, null, false, component);
  }

  public static LayoutNewsCommentBarBinding bind(@NonNull View view) {
    // The library's binding for layout_news_comment_bar is cast to this type, so the view should
    // be the root inflated from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsCommentBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNewsCommentBarBinding)bind(component, view, com.daldavex.norvano.R.layout.layout_news_comment_bar);
  }
}
