/*
 * Binds PictureHolder's four view fields from its inflated layout. It routes clicks on both the
 * see-more label and the GIF button to the holder's single onViewClicked(View), which switches on
 * the clicked view's id. Each clickable view is kept in its own field so unbind can remove its
 * listener. unbind nulls the holder's fields, detaches both listeners, and throws if called a
 * second time.
 */
package com.me.module.other.news.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldavex.norvano.R;
import com.me.common.view.textview.NorvanoTextView;

public class PictureHolder_ViewBinding implements Unbinder {
  private PictureHolder target;

  private View seeMoreView;

  private View gifBtnView;

  @UiThread
  public PictureHolder_ViewBinding(final PictureHolder target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.my_news_item_pic_tv_title, "field 'tv_title'", NorvanoTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.my_news_item_pic_img_1, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_news_item_pic_cmore, "field 'seeMore' and method 'onViewClicked'");
    target.seeMore = Utils.castView(view, R.id.my_news_item_pic_cmore, "field 'seeMore'", NorvanoTextView.class);
    seeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can tell see-more from the GIF button
        // by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_news_item_pic_gif, "field 'gifBtn' and method 'onViewClicked'");
    target.gifBtn = Utils.castView(view, R.id.my_news_item_pic_gif, "field 'gifBtn'", ImageView.class);
    gifBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat unbind fails at the check above instead of
    // running again.
    this.target = null;

    target.tv_title = null;
    target.imageView = null;
    target.seeMore = null;
    target.gifBtn = null;

    seeMoreView.setOnClickListener(null);
    seeMoreView = null;
    gifBtnView.setOnClickListener(null);
    gifBtnView = null;
  }
}
