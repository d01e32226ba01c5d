/*
 * Butter Knife binding for InviteRuleFragment: the constructor looks up the six @BindView text
 * fields in the source view, and unbind clears them again.
 */
package com.me.module.main.profile.balance.fragment;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Holds the fragment only between construction and unbind.
 */
public class InviteRuleFragment_ViewBinding implements Unbinder {
  private InviteRuleFragment target;

  @UiThread
  public InviteRuleFragment_ViewBinding(InviteRuleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not a TextView, and names
    // the field in its message.
    target.invite_friend_plus = Utils.findRequiredViewAsType(source, R.id.invite_friend_plus, "field 'invite_friend_plus'", TextView.class);
    target.constrain_layout2_tips1 = Utils.findRequiredViewAsType(source, R.id.constrain_layout2_tips1, "field 'constrain_layout2_tips1'", TextView.class);
    target.constrain_layout2_tips2 = Utils.findRequiredViewAsType(source, R.id.constrain_layout2_tips2, "field 'constrain_layout2_tips2'", TextView.class);
    target.constrain_layout2_tips3 = Utils.findRequiredViewAsType(source, R.id.constrain_layout2_tips3, "field 'constrain_layout2_tips3'", TextView.class);
    target.constrain_layout3_tips = Utils.findRequiredViewAsType(source, R.id.constrain_layout3_tips, "field 'constrain_layout3_tips'", TextView.class);
    target.constrain_layout4_tips = Utils.findRequiredViewAsType(source, R.id.constrain_layout4_tips, "field 'constrain_layout4_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRuleFragment target = this.target;
    // A second call to unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the binding single-use; nulling the fragment's fields means the
    // fragment no longer holds the views.
    this.target = null;

    target.invite_friend_plus = null;
    target.constrain_layout2_tips1 = null;
    target.constrain_layout2_tips2 = null;
    target.constrain_layout2_tips3 = null;
    target.constrain_layout3_tips = null;
    target.constrain_layout4_tips = null;
  }
}
