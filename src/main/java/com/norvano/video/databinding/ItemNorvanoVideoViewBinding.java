package com.norvano.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.video.R;

/**
 * Binding for R.layout.item_norvano_video_view, the player view of NorvanoView: poster, play
 * and shadow images, the video container, the top controller, the duration, the points hint and
 * the finish overlay (include).
 */
public abstract class ItemNorvanoVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cdVideoContainer;

  @NonNull
  public final com.norvano.video.databinding.NorvanoVideoFinishLayoutBinding include;

  @NonNull
  public final android.widget.ImageView ivFavorite;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final android.widget.ImageView ivPoster;

  @NonNull
  public final android.widget.ImageView ivShadow;

  @NonNull
  public final android.widget.LinearLayout llPoint;

  @NonNull
  public final android.widget.RelativeLayout rlTopController;

  @NonNull
  public final android.widget.TextView tvVideoTime;

  protected ItemNorvanoVideoViewBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      androidx.cardview.widget.CardView cdVideoContainer,
      com.norvano.video.databinding.NorvanoVideoFinishLayoutBinding include,
      android.widget.ImageView ivFavorite,
      android.widget.ImageView ivPlay,
      android.widget.ImageView ivPoster,
      android.widget.ImageView ivShadow,
      android.widget.LinearLayout llPoint,
      android.widget.RelativeLayout rlTopController,
      android.widget.TextView tvVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdVideoContainer = cdVideoContainer;
    this.include = include;
    this.ivFavorite = ivFavorite;
    this.ivPlay = ivPlay;
    this.ivPoster = ivPoster;
    this.ivShadow = ivShadow;
    this.llPoint = llPoint;
    this.rlTopController = rlTopController;
    this.tvVideoTime = tvVideoTime;
  }

  @NonNull
  public static ItemNorvanoVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNorvanoVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNorvanoVideoViewBinding>inflateInternal(inflater, R.layout.item_norvano_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNorvanoVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNorvanoVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNorvanoVideoViewBinding>inflateInternal(inflater, R.layout.item_norvano_video_view, null, false, component);
  }

  public static ItemNorvanoVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNorvanoVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNorvanoVideoViewBinding)bind(component, view, R.layout.item_norvano_video_view);
  }
}
