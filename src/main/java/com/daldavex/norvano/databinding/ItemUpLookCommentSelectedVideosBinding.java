/*
 * Gives typed access to the three count views of the item_up_look_comment_selected_videos layout
 * and holds the SelectedVideoBeanItem they show. A layout is either inflated through the static
 * inflate overloads or an existing view is wrapped with bind. Both paths end in a ViewDataBinding
 * helper keyed by this layout id. A concrete subclass implements setBindBottom and moves the
 * bean's counts into the views.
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
import com.me.mvvm.data.model.bean.SelectedVideoBeanItem;

import com.me.common.view.textview.FontTextView;

public abstract class ItemUpLookCommentSelectedVideosBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView mTvCommentNum;

  @NonNull
  public final FontTextView mTvLookNum;

  @NonNull
  public final FontTextView mTvUpNum;

  /**
   * Holds the value last passed to setBindBottom and may be null. getBindBottom returns it, and
   * the subclass reads it when it refreshes the views.
   */
  @Bindable
  protected SelectedVideoBeanItem mBindBottom;

  /**
   * Receives the views already found in the layout. The superclass keeps the binding component,
   * the root and the count of observable local fields.
   */
  protected ItemUpLookCommentSelectedVideosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView mTvCommentNum, FontTextView mTvLookNum,
      FontTextView mTvUpNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvCommentNum = mTvCommentNum;
    this.mTvLookNum = mTvLookNum;
    this.mTvUpNum = mTvUpNum;
  }

  public abstract void setBindBottom(@Nullable SelectedVideoBeanItem bindBottom);

  @Nullable
  public SelectedVideoBeanItem getBindBottom() {
    return mBindBottom;
  }

  @NonNull
  public static ItemUpLookCommentSelectedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpLookCommentSelectedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpLookCommentSelectedVideosBinding>inflateInternal(inflater, R.layout.item_up_look_comment_selected_videos, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpLookCommentSelectedVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpLookCommentSelectedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<ItemUpLookCommentSelectedVideosBinding>inflateInternal(inflater, R.layout.item_up_look_comment_selected_videos, null, false, component);
  }

  public static ItemUpLookCommentSelectedVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpLookCommentSelectedVideosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the view against this layout id and casts the result to this binding type.
    return (ItemUpLookCommentSelectedVideosBinding)bind(component, view, R.layout.item_up_look_comment_selected_videos);
  }
}
