/*
 * Looks up each view that UpdateInfoActivity's fields need in the source view, stores it into the
 * activity, and attaches click listeners that route to onViewClicked. Lookups go through
 * butterknife's required-view helpers, so each id must exist in the layout with the expected type.
 * Lifetime is construct once, then unbind once.
 */
package com.me.module.other.login.updateInfo.view;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.me.common.activity.BaseToolbarActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds UpdateInfoActivity's views and click handlers from source. unbind() reverses every assignment
 * made here.
 */
public class UpdateInfoActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Kept only so unbind() can clear the activity's fields. Null after unbinding, which marks the
   * binding as cleared.
   */
  private UpdateInfoActivity target;

  private View viewBirthTx;

  private View viewRegisterTerms;

  private View viewUpdateInfoBtn;

  @UiThread
  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    // The base binding runs first, so the toolbar views of BaseToolbarActivity are bound before
    // this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.nickName_et, "field 'nickNameEt'", EditText.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    View view;
    // The three clickable views are also kept in fields so that unbind() can detach their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.birth_tx, "field 'birthTx' and method 'onViewClicked'");
    target.birthTx = Utils.castView(view, R.id.birth_tx, "field 'birthTx'", TextView.class);
    viewBirthTx = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice. All three clickable views use this listener form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.birth = Utils.findRequiredViewAsType(source, R.id.birth, "field 'birth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_terms, "field 'registerTerms' and method 'onViewClicked'");
    target.registerTerms = Utils.castView(view, R.id.register_terms, "field 'registerTerms'", TextView.class);
    viewRegisterTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_info_btn, "field 'updateInfoBtn' and method 'onViewClicked'");
    target.updateInfoBtn = Utils.castView(view, R.id.update_info_btn, "field 'updateInfoBtn'", Button.class);
    viewUpdateInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio group and its two buttons are bound without listeners here; the activity attaches
    // its checked-change listener itself in initWidget.
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
  }

  @Override
  public void unbind() {
    UpdateInfoActivity target = this.target;
    // A second call to unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, so any use of them after unbinding fails at once
    // with a null reference.
    target.centerTitle = null;
    target.nickNameEt = null;
    target.gender = null;
    target.birthTx = null;
    target.birth = null;
    target.registerTerms = null;
    target.updateInfoBtn = null;
    target.sexGroup = null;
    target.female = null;
    target.male = null;

    // Listeners are removed through the views stored here, because the activity's fields no longer
    // point to them.
    viewBirthTx.setOnClickListener(null);
    viewBirthTx = null;
    viewRegisterTerms.setOnClickListener(null);
    viewRegisterTerms = null;
    viewUpdateInfoBtn.setOnClickListener(null);
    viewUpdateInfoBtn = null;

    // The superclass unbinds last, after this class has dropped its own references.
    super.unbind();
  }
}
