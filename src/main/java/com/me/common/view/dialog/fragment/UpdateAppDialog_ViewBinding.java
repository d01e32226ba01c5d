/*
 * Connects UpdateAppDialog's TextView fields and its update-button click handler to views found in
 * an inflated layout, and undoes both in unbind. The constructor looks up each id and throws if a
 * view is missing or has the wrong type.
 */
package com.me.common.view.dialog.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldavex.norvano.R;

public class UpdateAppDialog_ViewBinding implements Unbinder {
  private UpdateAppDialog target;

  private View clickedView;

  @UiThread
  public UpdateAppDialog_ViewBinding(UpdateAppDialog target, View source) {
    this.target = target;

    target.txtUpdateTitle = Utils.findRequiredViewAsType(source, R.id.txt_update_title, "field 'txtUpdateTitle'", TextView.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    clickedView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAppDialog target = this.target;
    // Clearing target here means a second unbind call throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUpdateTitle = null;
    target.txtVersion = null;
    target.txtContent = null;
    target.btnUpdate = null;

    // Removing the listener stops later taps from reaching a dialog whose fields are cleared.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
