package com.me.module.other.news.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.me.common.view.textview.NorvanoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds TopHolder's fields to views in the inflated item layout. Wires the report view's clicks to
 * onViewClicked.
 */
public class TopHolder_ViewBinding implements Unbinder {
  private TopHolder target;

  private View reportView;

  @UiThread
  public TopHolder_ViewBinding(final TopHolder holder, View source) {
    this.target = holder;

    holder.viewline = Utils.findRequiredView(source, 2131299368, "field 'viewline'");
    holder.newsItemTitle = Utils.findRequiredViewAsType(source, 2131298290, "field 'newsItemTitle'", TextView.class);
    // Kept in reportView so unbind can remove this listener. The same view is also cast to
    // NorvanoTextView for the holder field.
    View view = Utils.findRequiredView(source, 2131298223, "field 'myNewsItemThreePicTvReport' and method 'onViewClicked'");
    holder.myNewsItemThreePicTvReport = Utils.castView(view, 2131298223, "field 'myNewsItemThreePicTvReport'", NorvanoTextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onViewClicked();
      }
    });
    holder.txtTag = Utils.findRequiredViewAsType(source, 2131299240, "field 'txtTag'", TextView.class);
    holder.itemUpnum = Utils.findRequiredViewAsType(source, 2131297515, "field 'itemUpnum'", TextView.class);
    holder.tvViewCount = Utils.findRequiredViewAsType(source, 2131299176, "field 'tvViewCount'", TextView.class);
    holder.newsCommentCount = Utils.findRequiredViewAsType(source, 2131298268, "field 'newsCommentCount'", TextView.class);
    holder.newsItemSource = Utils.findRequiredViewAsType(source, 2131298289, "field 'newsItemSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopHolder holder = this.target;
    // A second unbind throws, so the owner must call it exactly once per binding.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    holder.viewline = null;
    holder.newsItemTitle = null;
    holder.myNewsItemThreePicTvReport = null;
    holder.txtTag = null;
    holder.itemUpnum = null;
    holder.tvViewCount = null;
    holder.newsCommentCount = null;
    holder.newsItemSource = null;

    reportView.setOnClickListener(null);
    reportView = null;
  }
}
