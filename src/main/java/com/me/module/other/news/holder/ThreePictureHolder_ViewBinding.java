/*
 * Binds a ThreePictureHolder's view fields to child views of the source view, looked up by id, and
 * routes taps on the report view to the holder's onViewClicked. The constructor fills the fields
 * and sets the listener. unbind undoes both and may run only once: it clears the target, nulls
 * each bound field and detaches the listener, and a second call throws IllegalStateException.
 * Required lookups fail with an exception naming the field when the layout lacks the id.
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

/**
 * 三图布局
 */
public class ThreePictureHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, and that null is what marks the bindings as cleared.
   */
  private ThreePictureHolder target;

  /**
   * Report view kept so unbind can remove the click listener it was given.
   */
  private View reportView;

  @UiThread
  public ThreePictureHolder_ViewBinding(final ThreePictureHolder holder, View source) {
    this.target = holder;

    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.news_item_title, "field 'tv_title'", TextView.class);
    holder.imageView_1 = Utils.findRequiredViewAsType(source, R.id.news_item_img, "field 'imageView_1'", ImageView.class);
    holder.imageView_2 = Utils.findRequiredViewAsType(source, R.id.my_news_item_three_pic_img_2, "field 'imageView_2'", ImageView.class);
    holder.imageView_3 = Utils.findRequiredViewAsType(source, R.id.my_news_item_three_pic_img_3, "field 'imageView_3'", ImageView.class);
    holder.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.item_comment_tv, "field 'tvCommentCount'", TextView.class);
    // The report view is looked up once, then cast to ImageView for tv_report and given the click
    // listener, so the field and the listener share one view.
    View view = Utils.findRequiredView(source, R.id.my_news_item_three_pic_tv_report, "field 'tv_report' and method 'onViewClicked'");
    holder.tv_report = Utils.castView(view, R.id.my_news_item_three_pic_tv_report, "field 'tv_report'", ImageView.class);
    reportView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onViewClicked();
      }
    });
    holder.tv_upNum = Utils.findRequiredViewAsType(source, R.id.item_upNum_tv, "field 'tv_upNum'", TextView.class);
    holder.tv_tag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'tv_tag'", TextView.class);
    holder.mTvSource = Utils.findRequiredViewAsType(source, R.id.news_item_source, "field 'mTvSource'", TextView.class);
    holder.mTvViewCount = Utils.findRequiredViewAsType(source, R.id.item_lookNum_tv, "field 'mTvViewCount'", TextView.class);
    holder.line = Utils.findRequiredView(source, R.id.viewline, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreePictureHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind fail at the null check instead of
    // nulling fields twice.
    this.target = null;

    holder.tv_title = null;
    holder.imageView_1 = null;
    holder.imageView_2 = null;
    holder.imageView_3 = null;
    holder.tvCommentCount = null;
    holder.tv_report = null;
    holder.tv_upNum = null;
    holder.tv_tag = null;
    holder.mTvSource = null;
    holder.mTvViewCount = null;
    holder.line = null;

    // Detaching the listener stops the kept view from calling back into a holder whose fields are
    // now null.
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
