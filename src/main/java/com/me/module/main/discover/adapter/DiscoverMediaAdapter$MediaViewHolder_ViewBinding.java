/*
 * Binds the views of a media list row to the fields of DiscoverMediaAdapter.MediaViewHolder,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id in the
 * source view and stores it on the holder. unbind hands those references back by setting them to
 * null.
 */
package com.me.module.main.discover.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class DiscoverMediaAdapter$MediaViewHolder_ViewBinding implements Unbinder {
  private DiscoverMediaAdapter.MediaViewHolder target;

  @UiThread
  public DiscoverMediaAdapter$MediaViewHolder_ViewBinding(DiscoverMediaAdapter.MediaViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type. So the row layout must contain all seven ids.
    target.mediaIcon = Utils.findRequiredViewAsType(source, R.id.media_icon, "field 'mediaIcon'", RoundedImageView.class);
    target.mediaIconTv = Utils.findRequiredViewAsType(source, R.id.media_icon_tv, "field 'mediaIconTv'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'mTag'", RoundedImageView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'bt'", TextView.class);
    target.mediaTitle = Utils.findRequiredViewAsType(source, R.id.media_title, "field 'mediaTitle'", TextView.class);
    target.mediaCount = Utils.findRequiredViewAsType(source, R.id.media_count, "field 'mediaCount'", TextView.class);
    // The progress bar id comes from the picture library's R class rather than from the app's own
    // R.
    target.loading = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverMediaAdapter.MediaViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaIcon = null;
    target.mediaIconTv = null;
    target.mTag = null;
    target.bt = null;
    target.mediaTitle = null;
    target.mediaCount = null;
    target.loading = null;
  }
}
