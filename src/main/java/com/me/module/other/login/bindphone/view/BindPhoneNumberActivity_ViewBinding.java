/*
 * Binds the views of the bind-phone layout to BindPhoneNumberActivity's fields by id, after the
 * base binding has handled its own views. Clicks on send_code and login_btn are routed to the
 * activity's onViewClicked through debouncing listeners. The required-view lookups fail with an
 * exception if a view is missing or has the wrong type. unbind reverses the work: it nulls the
 * fields, removes both click listeners, then calls the base unbind.
 */
package com.me.module.other.login.bindphone.view;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.me.common.activity.BaseToolbarActivity_ViewBinding;
import com.me.common.view.edittext.PhoneCode;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindPhoneNumberActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BindPhoneNumberActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View sendCodeView;

  private View loginBtnView;

  @UiThread
  public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'phoneNumberEt'", EditText.class);
    // One lookup serves both the field and the click binding, so the view is found once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phoneCode, "field 'phoneCode'", PhoneCode.class);
    target.checkSms = Utils.findRequiredViewAsType(source, R.id.check_sms, "field 'checkSms'", ImageView.class);
    target.accountPasswordError = Utils.findRequiredViewAsType(source, R.id.account_password_error, "field 'accountPasswordError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneNumberActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.tvCountryCode = null;
    target.phoneNumberEt = null;
    target.sendCode = null;
    target.layoutPhone = null;
    target.phoneCode = null;
    target.checkSms = null;
    target.accountPasswordError = null;
    target.loginBtn = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
