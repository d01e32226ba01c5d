package com.me.module.main.home.hot.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

/**
 * Binds RecommendMediaItemHolder's fields by view id. imgAvatar is requested as RoundedImageView,
 * so the layout's view must be of that type.
 */
public class RecommendMediaItemHolder_ViewBinding implements Unbinder {
  private RecommendMediaItemHolder target;

  @UiThread
  public RecommendMediaItemHolder_ViewBinding(RecommendMediaItemHolder target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, 2131297408, "field 'imgAvatar'", RoundedImageView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, 2131299005, "field 'tvAvatar'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, 2131297416, "field 'imgLevel'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, 2131299292, "field 'userName'", TextView.class);
    target.userSignature = Utils.findRequiredViewAsType(source, 2131299299, "field 'userSignature'", TextView.class);
    target.userIkuti = Utils.findRequiredViewAsType(source, 2131299289, "field 'userIkuti'", TextView.class);
    target.userMengikuti = Utils.findRequiredViewAsType(source, 2131299291, "field 'userMengikuti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMediaItemHolder target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the holder no longer references its views.
    target.imgAvatar = null;
    target.tvAvatar = null;
    target.imgLevel = null;
    target.userName = null;
    target.userSignature = null;
    target.userIkuti = null;
    target.userMengikuti = null;
  }
}
