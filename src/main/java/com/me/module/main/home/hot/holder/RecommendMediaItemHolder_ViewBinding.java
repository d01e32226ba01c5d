/*
 * Connects RecommendMediaItemHolder's seven view fields to views found in the row by id, and
 * releases them again. The constructor looks up each id in the source view with
 * Utils.findRequiredViewAsType, which fails if a view is missing or has another type, so
 * img_avatar must be a RoundedImageView. unbind clears its own target before nulling the fields,
 * so it succeeds once and a second call throws IllegalStateException.
 */
package com.me.module.main.home.hot.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class RecommendMediaItemHolder_ViewBinding implements Unbinder {
  private RecommendMediaItemHolder target;

  @UiThread
  public RecommendMediaItemHolder_ViewBinding(RecommendMediaItemHolder target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSignature = Utils.findRequiredViewAsType(source, R.id.user_signature, "field 'userSignature'", TextView.class);
    target.userIkuti = Utils.findRequiredViewAsType(source, R.id.user_ikuti, "field 'userIkuti'", TextView.class);
    target.userMengikuti = Utils.findRequiredViewAsType(source, R.id.user_mengikuti, "field 'userMengikuti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMediaItemHolder target = this.target;
    // Because target is cleared below, a repeated unbind finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's view fields are null, so the holder must not touch its views after
    // unbinding.
    target.imgAvatar = null;
    target.tvAvatar = null;
    target.imgLevel = null;
    target.userName = null;
    target.userSignature = null;
    target.userIkuti = null;
    target.userMengikuti = null;
  }
}
