/*
 * Binds CouponActivity's views after the base toolbar binding. It looks up the cash label, tab
 * layout and view pager by id, failing if any is missing or of the wrong type, and routes clicks
 * on the cash label to onViewClicked through a debouncing listener. unbind undoes this once: it
 * clears the fields and the click listener before the base unbind, and a second call throws.
 */
package com.me.module.main.profile.store.activity;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.me.common.activity.BaseToolbarActivity_ViewBinding;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;

public class CouponActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private CouponActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewMyCash;

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_account_tv_mycash, "field 'mMyCashTv' and method 'onViewClicked'");
    target.mMyCashTv = Utils.castView(view, R.id.pay_account_tv_mycash, "field 'mMyCashTv'", TextView.class);
    viewMyCash = view;
    // The debouncing listener suppresses rapid repeat taps on the balance, so a quick burst does
    // not open several screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind fails at once instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyCashTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    viewMyCash.setOnClickListener(null);
    viewMyCash = null;

    super.unbind();
  }
}
