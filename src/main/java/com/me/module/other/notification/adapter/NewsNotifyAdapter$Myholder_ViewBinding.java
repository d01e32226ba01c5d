/*
 * Binds the six views of a news notification row onto a Myholder's fields by resource id, and
 * later clears them. The constructor fills the fields from the given root view. unbind may then be
 * called only once, after which the holder no longer references those views.
 */
package com.me.module.other.notification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.me.R;

public class NewsNotifyAdapter$Myholder_ViewBinding implements Unbinder {
  private NewsNotifyAdapter.Myholder holder;

  @UiThread
  public NewsNotifyAdapter$Myholder_ViewBinding(NewsNotifyAdapter.Myholder holder, View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so the layout must keep all six ids.
    holder.imageNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imageNews'", ImageView.class);
    holder.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    holder.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    holder.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategory'", TextView.class);
    holder.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    holder.txtSource = Utils.findRequiredViewAsType(source, R.id.txt_source, "field 'txtSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsNotifyAdapter.Myholder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imageNews = null;
    holder.txtTime = null;
    holder.tvNewsTitle = null;
    holder.txtCategory = null;
    holder.txtTitle = null;
    holder.txtSource = null;
  }
}
