/*
 * Connects a HotNewsActivity to its views. The constructor looks up the title text, the pull list
 * and the loading image by id in the given root view and stores them in the activity's fields.
 * unbind clears those fields again.
 */
package com.me.module.main.home.hot;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zaldelia.pull.PullRecyclerView;
import com.me.common.activity.BaseToolbarActivity_ViewBinding;
import com.me.common.view.loading.LoadingImage;

public class HotNewsActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private HotNewsActivity target;

  @UiThread
  public HotNewsActivity_ViewBinding(HotNewsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PullRecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoading'", LoadingImage.class);
  }

  @Override
  public void unbind() {
    HotNewsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.mRecyclerView = null;
    target.mLoading = null;

    super.unbind();
  }
}
