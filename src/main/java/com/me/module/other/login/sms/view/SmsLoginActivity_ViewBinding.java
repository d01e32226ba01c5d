/*
 * Wires SmsLoginActivity's annotated view fields and its click handler to views found under a
 * given root view, using ButterKnife's Utils lookups. The constructor finds each view by id, casts
 * it to the field's type and assigns it. For the six clickable views it also installs a listener
 * that forwards to onViewClicked. unbind reverses this by clearing the fields and the listeners,
 * and it can succeed only once.
 */
package com.me.module.other.login.sms.view;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.edittext.PhoneNumEditText;
import com.me.common.view.textview.AutoLinkStyleTextView;
import com.me.common.view.textview.FontTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings have been cleared.
   */
  private SmsLoginActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's own
   * fields are nulled.
   */
  private View sendCodeView;

  private View loginBtnView;

  private View loginFbView;

  private View loginGoogleView;

  private View loginNorvanoView;

  private View loginCloseView;

  @UiThread
  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The description string names the
    // field in that error.
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumberEt'", PhoneNumEditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", FontTextView.class);
    sendCodeView = view;
    // The debouncing listener lets one click through and drops further clicks that arrive before
    // that one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", FontEditTextView.class);
    target.accountPasswordError = Utils.findRequiredViewAsType(source, R.id.account_password_error, "field 'accountPasswordError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", FontTextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_fb, "field 'loginFb' and method 'onViewClicked'");
    target.loginFb = Utils.castView(view, R.id.login_fb, "field 'loginFb'", ImageView.class);
    loginFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_google, "field 'loginGoogle' and method 'onViewClicked'");
    target.loginGoogle = Utils.castView(view, R.id.login_google, "field 'loginGoogle'", ImageView.class);
    loginGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_norvano, "field 'loginNorvano' and method 'onViewClicked'");
    target.loginNorvano = Utils.castView(view, R.id.login_norvano, "field 'loginNorvano'", ImageView.class);
    loginNorvanoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_close, "field 'mLoginClose' and method 'onViewClicked'");
    target.mLoginClose = Utils.castView(view, R.id.login_close, "field 'mLoginClose'", ImageView.class);
    loginCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound with no listener. Its link clicks are handled by the callback set in the activity's
    // initData.
    target.mDeclare = Utils.findRequiredViewAsType(source, R.id.sms_declare, "field 'mDeclare'", AutoLinkStyleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsLoginActivity target = this.target;
    // A second unbind fails here instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberEt = null;
    target.sendCode = null;
    target.phoneCode = null;
    target.accountPasswordError = null;
    target.loginBtn = null;
    target.loginFb = null;
    target.loginGoogle = null;
    target.loginNorvano = null;
    target.mLoginClose = null;
    target.mDeclare = null;

    // Removing the listeners drops the views' references to the target, which each anonymous
    // listener holds.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginFbView.setOnClickListener(null);
    loginFbView = null;
    loginGoogleView.setOnClickListener(null);
    loginGoogleView = null;
    loginNorvanoView.setOnClickListener(null);
    loginNorvanoView = null;
    loginCloseView.setOnClickListener(null);
    loginCloseView = null;
  }
}
