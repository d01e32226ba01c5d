/*
 * Binds TopHolder's annotated view fields to child views of the source view and connects taps on
 * the report view to the holder's onViewClicked. The constructor does all lookups, and unbind
 * reverses them: it nulls each field it set, detaches the listener and throws
 * IllegalStateException if called a second time.
 */
package com.me.module.other.news.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.me.common.view.textview.NorvanoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TopHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind relies on it.
   */
  private TopHolder target;

  private View reportView;

  @UiThread
  public TopHolder_ViewBinding(final TopHolder holder, View source) {
    this.target = holder;

    // Each required lookup throws with the quoted field name in its message if the layout has no
    // view with that id.
    holder.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    holder.newsItemTitle = Utils.findRequiredViewAsType(source, R.id.news_item_title, "field 'newsItemTitle'", TextView.class);
    // Kept in reportView so unbind can remove this listener. The same view is also cast to
    // NorvanoTextView for the holder field.
    View view = Utils.findRequiredView(source, R.id.my_news_item_three_pic_tv_report, "field 'myNewsItemThreePicTvReport' and method 'onViewClicked'");
    holder.myNewsItemThreePicTvReport = Utils.castView(view, R.id.my_news_item_three_pic_tv_report, "field 'myNewsItemThreePicTvReport'", NorvanoTextView.class);
    reportView = view;
    // Debounced, so a rapid second tap before the first is handled does not open a second dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onViewClicked();
      }
    });
    holder.txtTag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'txtTag'", TextView.class);
    holder.itemUpnum = Utils.findRequiredViewAsType(source, R.id.item_upnum, "field 'itemUpnum'", TextView.class);
    holder.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_viewcount, "field 'tvViewCount'", TextView.class);
    holder.newsCommentCount = Utils.findRequiredViewAsType(source, R.id.news_coment_count, "field 'newsCommentCount'", TextView.class);
    holder.newsItemSource = Utils.findRequiredViewAsType(source, R.id.news_item_source, "field 'newsItemSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is cleared before the fields, so a repeat call fails fast at the check above.
    this.target = null;

    holder.viewline = null;
    holder.newsItemTitle = null;
    holder.myNewsItemThreePicTvReport = null;
    holder.txtTag = null;
    holder.itemUpnum = null;
    holder.tvViewCount = null;
    holder.newsCommentCount = null;
    holder.newsItemSource = null;

    // The listener is removed after the fields are nulled, so the view can no longer reach
    // onViewClicked.
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
