/*
 * Binds FavoriteActivity's tab layout, pager and toolbar by id, after the base class has done its
 * own binding through super. Each lookup throws if the view is missing or has the wrong type.
 * unbind clears these three fields and the target before handing off to the base unbind, and a
 * repeated call throws.
 */
package com.me.module.main.profile.collection;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;
import com.me.common.activity.BaseToolbarActivity_ViewBinding;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;

import butterknife.internal.Utils;

public class FavoriteActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private FavoriteActivity target;

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_favorite, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FavoriteActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbar = null;

    // Base bindings are released last, after this class's fields.
    super.unbind();
  }
}
