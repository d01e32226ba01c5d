/*
 * Exposes eighteen views of the activity_sms_login_new screen: seven image views, four text views,
 * three font-styled text views, a font edit field, a phone-number field, a link-styled text view
 * and a container layout. Each field is final and is set once in the constructor, so a binding
 * refers only to the views of the tree it was created for. The short inflate and bind forms fill
 * in DataBindingUtil.getDefaultComponent() and forward to the versions that take a component.
 * Those versions pass the activity_sms_login_new id to the base class.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.edittext.PhoneNumEditText;
import com.me.common.view.textview.AutoLinkStyleTextView;
import com.me.common.view.textview.FontTextView;

public abstract class ActivitySmsLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountPasswordError;

  @NonNull
  public final ImageView norvanoLogin;

  @NonNull
  public final ImageView checkSms;

  @NonNull
  public final ImageView facebookLogin;

  @NonNull
  public final ImageView googleLogin;

  @NonNull
  public final FontTextView loginBtn;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final TextView loginContent;

  @NonNull
  public final AutoLinkStyleTextView loginDeclare;

  @NonNull
  public final ImageView loginName;

  @NonNull
  public final ImageView loginPassword;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView loginWith;

  @NonNull
  public final LinearLayout otherLoginLayout;

  @NonNull
  public final FontEditTextView phoneCode;

  @NonNull
  public final PhoneNumEditText phoneNumberEt;

  @NonNull
  public final FontTextView sendCode;

  @NonNull
  public final FontTextView tvVerificationCode;

  /**
   * This parameter order, not the order of views in the layout, decides which argument lands in
   * which field. Reordering it means changing the subclass's super call to match, because the
   * views of the same type would otherwise be swapped without any error.
   */
  protected ActivitySmsLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountPasswordError, ImageView norvanoLogin, ImageView checkSms,
      ImageView facebookLogin, ImageView googleLogin, FontTextView loginBtn, ImageView loginClose,
      TextView loginContent, AutoLinkStyleTextView loginDeclare, ImageView loginName,
      ImageView loginPassword, TextView loginTitle, TextView loginWith,
      LinearLayout otherLoginLayout, FontEditTextView phoneCode, PhoneNumEditText phoneNumberEt,
      FontTextView sendCode, FontTextView tvVerificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPasswordError = accountPasswordError;
    this.norvanoLogin = norvanoLogin;
    this.checkSms = checkSms;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.loginBtn = loginBtn;
    this.loginClose = loginClose;
    this.loginContent = loginContent;
    this.loginDeclare = loginDeclare;
    this.loginName = loginName;
    this.loginPassword = loginPassword;
    this.loginTitle = loginTitle;
    this.loginWith = loginWith;
    this.otherLoginLayout = otherLoginLayout;
    this.phoneCode = phoneCode;
    this.phoneNumberEt = phoneNumberEt;
    this.sendCode = sendCode;
    this.tvVerificationCode = tvVerificationCode;
  }

  @NonNull
  public static ActivitySmsLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, giving a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmsLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, which then must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmsLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; the caller chooses only the parent, the attach flag and the
    // component.
    return ViewDataBinding.<ActivitySmsLoginNewBinding>inflateInternal(inflater, R.layout.activity_sms_login_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySmsLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with no parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ActivitySmsLoginNewBinding>inflateInternal(inflater, R.layout.activity_sms_login_new, null, false, component);
  }

  public static ActivitySmsLoginNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result; the view should be the root of an activity_sms_login_new
    // tree.
    return (ActivitySmsLoginNewBinding)bind(component, view, R.layout.activity_sms_login_new);
  }
}
