/*
 * Connects ChangePasswordActivity's annotated fields to views in its layout, and sends clicks on
 * four views to onViewClicked. The constructor looks up each id in source and fails with a message
 * naming the field if a view is missing or has the wrong type. The clickable views are also kept
 * in fields of this class, so unbind can still detach their listeners after it has nulled the
 * activity's references. unbind may be called once per binding.
 */
package com.me.module.other.login.forget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.textview.FontTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ChangePasswordActivity target;

  /**
   * Kept here rather than read from the activity, because unbind nulls the activity's fields
   * before it detaches listeners.
   */
  private View visiblePassword1View;

  private View visiblePassword2View;

  private View changePswView;

  private View loginCloseView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", FontEditTextView.class);
    // The toggles get a click listener that reaches onViewClicked. This is separate from the
    // checked-change listeners that initWidget attaches later.
    view = Utils.findRequiredView(source, R.id.visible_password1, "field 'visiblePassword1' and method 'onViewClicked'");
    target.visiblePassword1 = Utils.castView(view, R.id.visible_password1, "field 'visiblePassword1'", ToggleButton.class);
    visiblePassword1View = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // dispatched, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", FontEditTextView.class);
    view = Utils.findRequiredView(source, R.id.visible_password2, "field 'visiblePassword2' and method 'onViewClicked'");
    target.visiblePassword2 = Utils.castView(view, R.id.visible_password2, "field 'visiblePassword2'", ToggleButton.class);
    visiblePassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view is bound as a FontTextView; its enabled state is what the activity's text
    // watcher toggles.
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePSW' and method 'onViewClicked'");
    target.changePSW = Utils.castView(view, R.id.change_password, "field 'changePSW'", FontTextView.class);
    changePswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmTitle = Utils.findRequiredViewAsType(source, R.id.confirm_psw_title, "field 'confirmTitle'", FontTextView.class);
    target.codeError = Utils.findRequiredViewAsType(source, R.id.code_error, "field 'codeError'", TextView.class);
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

  /**
   * A second call finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEt = null;
    target.visiblePassword1 = null;
    target.confirmPasswordEt = null;
    target.visiblePassword2 = null;
    target.changePSW = null;
    target.confirmTitle = null;
    target.codeError = null;
    target.mLoginClose = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    visiblePassword1View.setOnClickListener(null);
    visiblePassword1View = null;
    visiblePassword2View.setOnClickListener(null);
    visiblePassword2View = null;
    changePswView.setOnClickListener(null);
    changePswView = null;
    loginCloseView.setOnClickListener(null);
    loginCloseView = null;
  }
}
