/*
 * Connects seven ForgetPasswordActivity fields to views in its layout and sends clicks on three of
 * them (send code, submit, close) to onViewClicked. The constructor fails with a message naming
 * the field when an id is missing or has the wrong type. The clickable views are kept here so
 * unbind can detach their listeners after the activity's fields are nulled. unbind may be called
 * once.
 */
package com.me.module.other.login.forget.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.edittext.PhoneNumEditText;
import com.me.common.view.textview.FontTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ForgetPasswordActivity target;

  private View sendCodeView;

  private View loginBtnView;

  private View loginCloseView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumber'", PhoneNumEditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", FontTextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // dispatched, so a double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", FontEditTextView.class);
    // checkSms is bound without a click listener; its only setup shown is the disabled state set
    // in initWidget.
    target.checkSms = Utils.findRequiredViewAsType(source, R.id.check_sms, "field 'checkSms'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", FontTextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The code_error view is bound as a FontTextView here, while the change-password binding uses
    // a plain TextView for the same id.
    target.errorCodeText = Utils.findRequiredViewAsType(source, R.id.code_error, "field 'errorCodeText'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.login_close, "field 'mLoginClose' and method 'onViewClicked'");
    target.mLoginClose = Utils.castView(view, R.id.login_close, "field 'mLoginClose'", ImageView.class);
    loginCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.sendCode = null;
    target.phoneCode = null;
    target.checkSms = null;
    target.loginBtn = null;
    target.errorCodeText = null;
    target.mLoginClose = null;

    // Detaching listeners drops the anonymous classes that capture the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginCloseView.setOnClickListener(null);
    loginCloseView = null;
  }
}
