package com.me.module.other.login.forget.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.edittext.PhoneNumEditText;
import com.me.common.view.textview.FontTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the forgot-password views and sends clicks on the send-code, confirm and close views to
 * onViewClicked.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View sendCodeView;

  private View loginBtnView;

  private View loginCloseView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNumber = Utils.findRequiredViewAsType(source, 2131298475, "field 'phoneNumber'", PhoneNumEditText.class);
    view = Utils.findRequiredView(source, 2131298751, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, 2131298751, "field 'sendCode'", FontTextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneCode = Utils.findRequiredViewAsType(source, 2131298474, "field 'phoneCode'", FontEditTextView.class);
    // checkSms has no click handler, so it is bound as a plain field.
    target.checkSms = Utils.findRequiredViewAsType(source, 2131296827, "field 'checkSms'", ImageView.class);
    view = Utils.findRequiredView(source, 2131297698, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, 2131297698, "field 'loginBtn'", FontTextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.errorCodeText = Utils.findRequiredViewAsType(source, 2131296855, "field 'errorCodeText'", FontTextView.class);
    view = Utils.findRequiredView(source, 2131297699, "field 'mLoginClose' and method 'onViewClicked'");
    target.mLoginClose = Utils.castView(view, 2131297699, "field 'mLoginClose'", ImageView.class);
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
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.sendCode = null;
    target.phoneCode = null;
    target.checkSms = null;
    target.loginBtn = null;
    target.errorCodeText = null;
    target.mLoginClose = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginCloseView.setOnClickListener(null);
    loginCloseView = null;
  }
}
