/*
 * Binds VideoViewHolder's annotated view fields to child views of the source view and connects
 * taps on the source text and the item container to the holder's onViewClicked. Both listeners
 * pass the tapped view, so the holder can branch on its id. Two lookups are optional and can leave
 * their fields null when the layout lacks those ids; the rest throw if missing. unbind nulls each
 * field it set, removes both listeners and throws IllegalStateException if called again.
 */
package com.me.module.other.news.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.norvano.video.view.NorvanoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which treats that null as already cleared.
   */
  private VideoViewHolder target;

  /**
   * Kept so unbind can detach the source view's click listener.
   */
  private View sourceView;

  /**
   * Kept so unbind can detach the container's click listener.
   */
  private View containerView;

  @UiThread
  public VideoViewHolder_ViewBinding(final VideoViewHolder holder, View source) {
    this.target = holder;

    holder.mNorvanoView = Utils.findRequiredViewAsType(source, R.id.norvano_video_view, "field 'mNorvanoView'", NorvanoView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.video_item_title, "field 'tvTitle'", TextView.class);
    // The source view is found once, then cast for tvSource and given the listener, so both uses
    // share one view.
    View view = Utils.findRequiredView(source, R.id.video_source, "field 'tvSource' and method 'onViewClicked'");
    holder.tvSource = Utils.castView(view, R.id.video_source, "field 'tvSource'", TextView.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so onViewClicked can switch on its id.
        holder.onViewClicked(v);
      }
    });
    holder.mTvComment = Utils.findRequiredViewAsType(source, R.id.item_comment_tv, "field 'mTvComment'", TextView.class);
    holder.mtvLookTimes = Utils.findRequiredViewAsType(source, R.id.item_lookNum_tv, "field 'mtvLookTimes'", TextView.class);
    holder.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.item_upNum_tv, "field 'mTvLikeCount'", TextView.class);
    View view2 = Utils.findRequiredView(source, R.id.video_fragment_list_item_container, "field 'videoFragmentListItemContainer' and method 'onViewClicked'");
    holder.videoFragmentListItemContainer = Utils.castView(view2, R.id.video_fragment_list_item_container, "field 'videoFragmentListItemContainer'", ViewGroup.class);
    containerView = view2;
    // The container gets its own debounced listener with the same target, so either view leads to
    // the same handler.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onViewClicked(v);
      }
    });
    // Optional lookup that yields null rather than throwing when the layout has no such id; the
    // holder's null checks in bindData rely on this.
    holder.tvTag = Utils.findOptionalViewAsType(source, R.id.txt_tag, "field 'tvTag'", TextView.class);
    holder.mSourceImgView = Utils.findOptionalViewAsType(source, R.id.source_img, "field 'mSourceImgView'", ImageView.class);
    // Required here, although bindData uses it only in branches that also test the optional image
    // view.
    holder.mSourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'mSourceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is cleared before the fields, so a second unbind fails at the null check above.
    this.target = null;

    holder.mNorvanoView = null;
    holder.tvTitle = null;
    holder.tvSource = null;
    holder.mTvComment = null;
    holder.mtvLookTimes = null;
    holder.mTvLikeCount = null;
    holder.videoFragmentListItemContainer = null;
    holder.tvTag = null;
    holder.mSourceImgView = null;
    holder.mSourceTv = null;

    // Both listeners are removed, so neither kept view can call back into a holder whose fields
    // are now null.
    sourceView.setOnClickListener(null);
    sourceView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
