/*
 * Fills RecommendMediaHolder's title, "more" label and list fields from the inflated layout. It
 * wires a debounced click on the "more" label to onViewClicked. The label is also kept in moreView
 * so unbind can remove its listener after clearing the holder's fields.
 */
package com.me.module.other.news.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.daldavex.norvano.R;

public class RecommendMediaHolder_ViewBinding implements Unbinder {
  private RecommendMediaHolder target;

  private View moreView;

  @UiThread
  public RecommendMediaHolder_ViewBinding(final RecommendMediaHolder target, View source) {
    this.target = target;

    View view;
    target.recommendMediaTitle = Utils.findRequiredViewAsType(source, R.id.recommend_media_title, "field 'recommendMediaTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommend_media_more, "field 'recommendMediaMore' and method 'onViewClicked'");
    target.recommendMediaMore = Utils.castView(view, R.id.recommend_media_more, "field 'recommendMediaMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks arriving in quick succession reach onViewClicked once, so a double tap does not
        // start the discovery screen twice.
        target.onViewClicked();
      }
    });
    target.recommendMediaRv = Utils.findRequiredViewAsType(source, R.id.recommend_media_rv, "field 'recommendMediaRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMediaHolder target = this.target;
    // A second unbind finds target null and throws, because the reference is cleared right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendMediaTitle = null;
    target.recommendMediaMore = null;
    target.recommendMediaRv = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
