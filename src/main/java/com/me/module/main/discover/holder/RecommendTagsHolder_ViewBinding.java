/*
 * Binds the single FlowTagsLayout of a RecommendTagsHolder from its item view by id, and unbind
 * clears it. A second unbind throws, because the target reference is already null.
 */
package com.me.module.main.discover.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.me.module.other.news.view.FlowTagsLayout;

import butterknife.internal.Utils;

public class RecommendTagsHolder_ViewBinding implements Unbinder {
  private RecommendTagsHolder target;

  @UiThread
  public RecommendTagsHolder_ViewBinding(RecommendTagsHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks fl_tags or if that view is not a
    // FlowTagsLayout.
    target.fl_tags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'fl_tags'", FlowTagsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTagsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_tags = null;
  }
}
