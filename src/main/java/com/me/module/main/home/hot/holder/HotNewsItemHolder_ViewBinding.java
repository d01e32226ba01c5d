/*
 * Connects HotNewsItemHolder's six view fields to views found in the row by id, and releases them
 * again. The constructor looks up each id in the source view with Utils.findRequiredViewAsType,
 * which fails if a view is missing or has another type, so the row layout must contain all six.
 * unbind clears its own target first and then nulls every field.
 */
package com.me.module.main.home.hot.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.daldavex.norvano.R;

public class HotNewsItemHolder_ViewBinding implements Unbinder {
  private HotNewsItemHolder target;

  @UiThread
  public HotNewsItemHolder_ViewBinding(HotNewsItemHolder target, View source) {
    this.target = target;

    target.newsItemImg = Utils.findRequiredViewAsType(source, R.id.news_item_img, "field 'newsItemImg'", ImageView.class);
    target.newsItemTitle = Utils.findRequiredViewAsType(source, R.id.news_item_title, "field 'newsItemTitle'", TextView.class);
    target.newsItemSource = Utils.findRequiredViewAsType(source, R.id.news_item_source, "field 'newsItemSource'", TextView.class);
    target.itemUpNumTv = Utils.findRequiredViewAsType(source, R.id.item_upNum_tv, "field 'itemUpNumTv'", TextView.class);
    target.itemLookNumTv = Utils.findRequiredViewAsType(source, R.id.item_lookNum_tv, "field 'itemLookNumTv'", TextView.class);
    target.itemCommentTv = Utils.findRequiredViewAsType(source, R.id.item_comment_tv, "field 'itemCommentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNewsItemHolder target = this.target;
    // Because target is cleared below, a second unbind finds it null and throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsItemImg = null;
    target.newsItemTitle = null;
    target.newsItemSource = null;
    target.itemUpNumTv = null;
    target.itemLookNumTv = null;
    target.itemCommentTv = null;
  }
}
