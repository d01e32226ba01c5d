/*
 * Fills MyPointHistoryActivity's annotated view fields from a source view, after the base binding
 * has run, and clears them on unbind. Each field is looked up by id and cast to its declared type.
 * unbind works once: the target reference is dropped first, so a second call throws.
 */
package com.me.module.main.profile.balance.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;
import com.me.common.activity.BaseToolbarActivity_ViewBinding;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;

import butterknife.internal.Utils;

public class MyPointHistoryActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MyPointHistoryActivity target;

  @UiThread
  public MyPointHistoryActivity_ViewBinding(MyPointHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTopBannerIv = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'mTopBannerIv'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_point_history, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.point_history_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPointHistoryActivity target = this.target;
    // Clearing target first makes every later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTopBannerIv = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The base class clears its own bindings last, after this class's fields are nulled.
    super.unbind();
  }
}
