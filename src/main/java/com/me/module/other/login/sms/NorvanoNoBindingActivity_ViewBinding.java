/*
 * Binds the close button, title and icon of NorvanoNoBindingActivity from the given root view and
 * routes taps on the close button to onViewClicked. Each view is required, so a missing id fails
 * at construction. unbind nulls the fields and the listener, and it throws if called a second
 * time.
 */
package com.me.module.other.login.sms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.daldavex.norvano.R;
import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NorvanoNoBindingActivity_ViewBinding implements Unbinder {
  private NorvanoNoBindingActivity target;

  private View whitebarRightCloseView;

  @UiThread
  public NorvanoNoBindingActivity_ViewBinding(final NorvanoNoBindingActivity target, View source) {
    this.target = target;

    View view;
    // Kept in a field because unbind needs the same view to remove its listener.
    view = Utils.findRequiredView(source, R.id.whitebar_right_close, "field 'whitebarRightClose' and method 'onViewClicked'");
    target.whitebarRightClose = Utils.castView(view, R.id.whitebar_right_close, "field 'whitebarRightClose'", ImageView.class);
    whitebarRightCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.whitebarTitle = Utils.findRequiredViewAsType(source, R.id.whitebar_title, "field 'whitebarTitle'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NorvanoNoBindingActivity target = this.target;
    // target is nulled on the first unbind, so a second call is caught here and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.whitebarRightClose = null;
    target.whitebarTitle = null;
    target.icon = null;

    // Removing the listener drops the anonymous DebouncingOnClickListener, which holds the activity.
    whitebarRightCloseView.setOnClickListener(null);
    whitebarRightCloseView = null;
  }
}
