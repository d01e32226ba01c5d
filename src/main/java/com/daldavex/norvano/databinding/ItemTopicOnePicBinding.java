/*
 * Abstract binding for the item_topic_one_pic layout. It holds final references to the layout's
 * six views and two bindable variables: a news item and a delete helper. How those variables reach
 * the views is left to a subclass. The static inflate helpers route to inflateInternal, which
 * inflates the layout and builds the concrete binding, and the bind helpers wrap an existing view;
 * both pass the default component when the caller gives none.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.textview.NorvanoTextView;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.adapter.NewsDeleteHelper;

import com.me.common.view.textview.FontTextView;

public abstract class ItemTopicOnePicBinding extends ViewDataBinding {
    @NonNull
  public final ConstraintLayout mCL;
    @NonNull
  public final ImageButton mIbDelete;
    @NonNull
  public final RoundedImageView mIvPic;
    @NonNull
  public final ImageView mIvVideoFlag;
    @NonNull
  public final FontTextView mTvTitle;
    @NonNull
  public final NorvanoTextView mTvVideoTime;
    /**
     * Current news item, written by the subclass setter and returned unchanged by getData.
     */
    @Bindable
  protected NewsDetailBean mData;
    @Bindable
  protected NewsDeleteHelper mClick;

  /**
   * The views arrive already looked up by the subclass, so this constructor only stores them;
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ItemTopicOnePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mCL, ImageButton mIbDelete, RoundedImageView mIvPic, ImageView mIvVideoFlag,
      FontTextView mTvTitle, NorvanoTextView mTvVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCL = mCL;
    this.mIbDelete = mIbDelete;
    this.mIvPic = mIvPic;
    this.mIvVideoFlag = mIvVideoFlag;
    this.mTvTitle = mTvTitle;
    this.mTvVideoTime = mTvVideoTime;
  }

  /**
   * Abstract: the subclass decides whether a new item marks the views for refresh.
   */
  public abstract void setData(@Nullable NewsDetailBean data);

  @Nullable
  public NewsDetailBean getData() {
    return mData;
  }

  public abstract void setClick(@Nullable NewsDeleteHelper click);

  @Nullable
  public NewsDeleteHelper getClick() {
    return mClick;
  }

  /**
   * Inflates with the default component; with attachToRoot false, LayoutInflater does not add the
   * new view to root.
   */
  @NonNull
  public static ItemTopicOnePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicOnePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicOnePicBinding>inflateInternal(inflater, R.layout.item_topic_one_pic, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view and without attaching, using the default component.
   */
  @NonNull
  public static ItemTopicOnePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicOnePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopicOnePicBinding>inflateInternal(inflater, R.layout.item_topic_one_pic, null, false, component);
  }

  /**
   * Wraps an already inflated item_topic_one_pic view instead of inflating a new one.
   */
  public static ItemTopicOnePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTopicOnePicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopicOnePicBinding)bind(component, view, R.layout.item_topic_one_pic);
  }
}
