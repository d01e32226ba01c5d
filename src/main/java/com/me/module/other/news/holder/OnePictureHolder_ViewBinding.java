/*
 * Connects a OnePictureHolder to the views of its inflated item layout. The constructor looks up
 * each required view by id and stores it in the holder's field. It also wires the report icon's
 * click to the holder's onViewClicked through a debouncing listener. unbind clears those fields
 * and the listener, and it can run only once per binding: a second call finds target null and
 * throws.
 */
package com.me.module.other.news.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.daldavex.norvano.R;

public class OnePictureHolder_ViewBinding implements Unbinder {
  private OnePictureHolder target;

  /**
   * Kept only so unbind can remove the click listener; it is the same view object that is stored
   * in target.tv_report.
   */
  private View reportView;

  @UiThread
  public OnePictureHolder_ViewBinding(final OnePictureHolder target, View source) {
    this.target = target;

    View view;
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.my_news_item_one_pic_tv_title, "field 'tv_title'", TextView.class);
    target.item_upnum = Utils.findRequiredViewAsType(source, R.id.item_upNum_tv, "field 'item_upnum'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.my_news_item_one_pic_source, "field 'source'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.item_comment_tv, "field 'commentCount'", TextView.class);
    // Looked up as a plain View first, so one object can be both cast into tv_report and given the
    // click listener. A missing id throws, and the error carries the quoted description.
    view = Utils.findRequiredView(source, R.id.my_news_item_report, "field 'tv_report' and method 'onViewClicked'");
    target.tv_report = Utils.castView(view, R.id.my_news_item_report, "field 'tv_report'", ImageView.class);
    reportView = view;
    // DebouncingOnClickListener ignores repeated taps until it re-enables itself, so quick double
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvViewCount = Utils.findRequiredViewAsType(source, R.id.item_lookNum_tv, "field 'mTvViewCount'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.my_news_item_one_pic_img, "field 'imageView'", ImageView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnePictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.view1 = null;
    target.tv_title = null;
    target.item_upnum = null;
    target.source = null;
    target.commentCount = null;
    target.tv_report = null;
    target.mTvViewCount = null;
    target.imageView = null;
    target.tv_tag = null;

    reportView.setOnClickListener(null);
    reportView = null;
  }
}
