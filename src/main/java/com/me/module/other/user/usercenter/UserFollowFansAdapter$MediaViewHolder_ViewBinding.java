/*
 * Looks up the six views of a MediaViewHolder by id inside its item view and stores them in the
 * holder's fields. Unbind sets the same six fields back to null, so the holder no longer refers to
 * those views.
 */
package com.me.module.other.user.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.textview.FontTextView;

import butterknife.internal.Utils;

public class UserFollowFansAdapter$MediaViewHolder_ViewBinding implements Unbinder {
  private UserFollowFansAdapter.MediaViewHolder target;

  @UiThread
  public UserFollowFansAdapter$MediaViewHolder_ViewBinding(UserFollowFansAdapter.MediaViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted string is the field description used in that error.
    target.mediaIcon = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mediaIcon'", RoundedImageView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", TextView.class);
    target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
    target.user_center_name = Utils.findRequiredViewAsType(source, R.id.user_center_name, "field 'user_center_name'", FontTextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.layout_guide_medal = Utils.findRequiredViewAsType(source, R.id.layout_guide_medal, "field 'layout_guide_medal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFollowFansAdapter.MediaViewHolder target = this.target;
    // A second unbind finds target already null and fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaIcon = null;
    target.followButton = null;
    target.img_level = null;
    target.user_center_name = null;
    target.loading = null;
    target.layout_guide_medal = null;
  }
}
