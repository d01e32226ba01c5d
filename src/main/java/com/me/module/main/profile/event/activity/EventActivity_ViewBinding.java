/*
 * Binds three views of the event screen into EventActivity's fields and releases them again. The
 * constructor finds each view by id in the source view and casts it to the field's type. unbind
 * nulls those fields and then hands off to the base toolbar binding. Each binding can be unbound
 * only once, because a second call finds the target already cleared and throws.
 */
package com.me.module.main.profile.event.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;
import com.me.common.activity.BaseToolbarActivity_ViewBinding;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;

import butterknife.internal.Utils;

public class EventActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private EventActivity target;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.events_tab, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.events_view_pager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.toolbar = null;

    super.unbind();
  }
}
