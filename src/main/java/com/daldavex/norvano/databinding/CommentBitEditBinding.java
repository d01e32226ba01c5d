/*
 * Declares the typed binding for the comment_bit_edit layout, exposing five views as final
 * references: a comment edit text, two image views, a count text and the containing layout. It has
 * no bindable variables, so callers use it only to reach those views. The static inflate and bind
 * methods create or recover an instance through the data binding library, using either the default
 * component or a given one.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.common.view.edittext.CommentEditText;
import com.me.common.view.textview.NorvanoTextView;

public abstract class CommentBitEditBinding extends ViewDataBinding {
  @NonNull
  public final NorvanoTextView bigCommentCount;

  @NonNull
  public final ConstraintLayout bigCommentLayout;

  @NonNull
  public final ImageView bigCommentPic;

  @NonNull
  public final CommentEditText bigCommentText;

  @NonNull
  public final ImageView bigPicDelete;

  /**
   * Stores the views passed in by the concrete subclass, which resolves them from the inflated
   * layout; the parameter order must match that subclass's casts.
   */
  protected CommentBitEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NorvanoTextView bigCommentCount, ConstraintLayout bigCommentLayout,
      ImageView bigCommentPic, CommentEditText bigCommentText, ImageView bigPicDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigCommentCount = bigCommentCount;
    this.bigCommentLayout = bigCommentLayout;
    this.bigCommentPic = bigCommentPic;
    this.bigCommentText = bigCommentText;
    this.bigPicDelete = bigPicDelete;
  }

  /**
   * attachToRoot true adds the inflated root to root; false uses root only for its layout params.
   */
  @NonNull
  public static CommentBitEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentBitEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentBitEditBinding>inflateInternal(inflater, R.layout.comment_bit_edit, root, attachToRoot, component);
  }

  @NonNull
  public static CommentBitEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit component and inflates without a parent, so the root is
   * returned unattached.
   */
  @Deprecated
  @NonNull
  public static CommentBitEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentBitEditBinding>inflateInternal(inflater, R.layout.comment_bit_edit, null, false, component);
  }

  public static CommentBitEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the library resolves the binding class registered for comment_bit_edit.
   */
  @Deprecated
  public static CommentBitEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentBitEditBinding)bind(component, view, R.layout.comment_bit_edit);
  }
}
