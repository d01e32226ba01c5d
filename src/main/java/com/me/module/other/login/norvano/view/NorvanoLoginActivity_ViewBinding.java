/*
 * Connects eleven NorvanoLoginActivity fields to views in its layout and sends clicks on six of
 * them to the activity's onViewClicked. The six are forgot password, login, the three external
 * login icons and close. Each lookup fails with a message naming the field if the id is missing or
 * has the wrong type. The clickable views are kept in this class so unbind can detach their
 * listeners after the activity's fields are nulled, and unbind may be called once.
 */
package com.me.module.other.login.norvano.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.textview.AutoLinkStyleTextView;
import com.me.common.view.textview.FontTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NorvanoLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private NorvanoLoginActivity target;

  /**
   * One field per clickable view, kept because unbind nulls the activity's copies before it
   * detaches listeners.
   */
  private View forgetPsdView;

  private View loginBtView;

  private View facebookLoginView;

  private View googleLoginView;

  private View smsLoginView;

  private View loginCloseView;

  @UiThread
  public NorvanoLoginActivity_ViewBinding(final NorvanoLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.norvano_login_username, "field 'mTvUsername'", FontEditTextView.class);
    target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.norvano_login_psw, "field 'mTvPassword'", FontEditTextView.class);
    view = Utils.findRequiredView(source, R.id.forget_psd, "field 'forgetPsd' and method 'onViewClicked'");
    target.forgetPsd = Utils.castView(view, R.id.forget_psd, "field 'forgetPsd'", FontTextView.class);
    forgetPsdView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // dispatched; each of the six listeners delegates to the same onViewClicked, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPasswordError = Utils.findRequiredViewAsType(source, R.id.account_password_error, "field 'mPasswordError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.norvano_login_bt, "field 'mLoginBt' and method 'onViewClicked'");
    target.mLoginBt = Utils.castView(view, R.id.norvano_login_bt, "field 'mLoginBt'", FontTextView.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_login, "field 'mFacebookLogin' and method 'onViewClicked'");
    target.mFacebookLogin = Utils.castView(view, R.id.facebook_login, "field 'mFacebookLogin'", ImageView.class);
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.google_login, "field 'mGoogleLogin' and method 'onViewClicked'");
    target.mGoogleLogin = Utils.castView(view, R.id.google_login, "field 'mGoogleLogin'", ImageView.class);
    googleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login, "field 'mSmsLogin' and method 'onViewClicked'");
    target.mSmsLogin = Utils.castView(view, R.id.sms_login, "field 'mSmsLogin'", ImageView.class);
    smsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDeclare = Utils.findRequiredViewAsType(source, R.id.login_declare, "field 'mDeclare'", AutoLinkStyleTextView.class);
    // The password eye toggle is bound without a click listener here, so any behaviour it has is
    // set up elsewhere in the activity.
    target.mPswEyeBtn = Utils.findRequiredViewAsType(source, R.id.login_psw_eye, "field 'mPswEyeBtn'", ToggleButton.class);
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
    NorvanoLoginActivity target = this.target;
    // A second call throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsername = null;
    target.mTvPassword = null;
    target.forgetPsd = null;
    target.mPasswordError = null;
    target.mLoginBt = null;
    target.mFacebookLogin = null;
    target.mGoogleLogin = null;
    target.mSmsLogin = null;
    target.mDeclare = null;
    target.mPswEyeBtn = null;
    target.mLoginClose = null;

    // Each of the six listeners is removed and its view reference dropped, so the views no longer
    // hold the activity through the anonymous listener classes.
    forgetPsdView.setOnClickListener(null);
    forgetPsdView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
    smsLoginView.setOnClickListener(null);
    smsLoginView = null;
    loginCloseView.setOnClickListener(null);
    loginCloseView = null;
  }
}
