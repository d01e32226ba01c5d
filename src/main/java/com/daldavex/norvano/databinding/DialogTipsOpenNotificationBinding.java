/*
 * Exposes the eight views with ids in the dialog_tips_open_notification layout: two guidelines, a
 * close button, an image, a content container and three text views. It also holds three bindable
 * values: content text, a notification flag and a title. Inflate and bind go through
 * ViewDataBinding, which builds the concrete subclass. Values reach the subclass through
 * setContent, setIsNotification and setTitle, or through its id-based setVariable, and the getters
 * read the same fields back.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

import com.me.common.view.textview.FontTextView;

public abstract class DialogTipsOpenNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageButton mIbClose;

  @NonNull
  public final ImageView mIvImage;

  @NonNull
  public final LinearLayoutCompat mLlContent;

  @NonNull
  public final FontTextView mTvCancel;

  @NonNull
  public final FontTextView mTvContent;

  @NonNull
  public final FontTextView mTvOk;

  /**
   * Holds the last value given to setContent, and stays null until a value is set.
   */
  @Bindable
  protected String mContent;

  /**
   * A boxed Boolean, so it can be null as well as true or false. Callers reading it through
   * getIsNotification need to handle null before unboxing.
   */
  @Bindable
  protected Boolean mIsNotification;

  @Bindable
  protected String mTitle;

  /**
   * Only the views arrive through the constructor. The three bindable fields start null and are
   * filled later through the setters.
   */
  protected DialogTipsOpenNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline7, Guideline guideline8, ImageButton mIbClose,
      ImageView mIvImage, LinearLayoutCompat mLlContent, FontTextView mTvCancel,
      FontTextView mTvContent, FontTextView mTvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.mIbClose = mIbClose;
    this.mIvImage = mIvImage;
    this.mLlContent = mLlContent;
    this.mTvCancel = mTvCancel;
    this.mTvContent = mTvContent;
    this.mTvOk = mTvOk;
  }

  /**
   * Left abstract so that the concrete binding decides how to store the value. getContent then
   * returns whatever that setter last stored.
   */
  public abstract void setContent(@Nullable String Content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * Accepts null, which getIsNotification returns as is.
   */
  public abstract void setIsNotification(@Nullable Boolean IsNotification);

  @Nullable
  public Boolean getIsNotification() {
    return mIsNotification;
  }

  /**
   * getTitle returns whatever this setter last stored, or null if it has never been called.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogTipsOpenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null, and inflates without a parent
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTipsOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added under root. The binding still holds
    // the layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipsOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTipsOpenNotificationBinding>inflateInternal(inflater, R.layout.dialog_tips_open_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTipsOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogTipsOpenNotificationBinding>inflateInternal(inflater, R.layout.dialog_tips_open_notification, null, false, component);
  }

  public static DialogTipsOpenNotificationBinding bind(@NonNull View view) {
    // Expects the root of an inflated dialog_tips_open_notification tree. The layout id decides
    // which binding class the library creates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipsOpenNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTipsOpenNotificationBinding)bind(component, view, R.layout.dialog_tips_open_notification);
  }
}
