/*
 * Connects InvitationCodeActivity's annotated fields to views in the given root and routes taps on
 * the skip and confirm buttons to its onClick, after the base toolbar binding has run. Every
 * lookup is required, so a layout without one of these ids fails when the binding is built. unbind
 * reverses this work and may run only once.
 */
package com.me.module.other.login.sms;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.me.common.activity.BaseToolbarActivity_ViewBinding;
import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.textview.FontTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvitationCodeActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private InvitationCodeActivity target;

  private View skipView;

  private View confirmView;

  @UiThread
  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.editInputCode = Utils.findRequiredViewAsType(source, R.id.edit_input_code, "field 'editInputCode'", FontEditTextView.class);
    // Kept in skipView so unbind can later remove the click listener, which holds the activity.
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onClick'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
    skipView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession before passing
    // the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", FontTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tvInputCodeError = Utils.findRequiredViewAsType(source, R.id.tv_input_code_error, "field 'tvInputCodeError'", FontTextView.class);
  }

  @Override
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // A second call throws rather than doing nothing, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.editInputCode = null;
    target.btnSkip = null;
    target.btnConfirm = null;
    target.centerTitle = null;
    target.tvInputCodeError = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    skipView.setOnClickListener(null);
    skipView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
