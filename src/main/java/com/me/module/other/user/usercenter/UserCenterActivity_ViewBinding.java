/*
 * Assigns the activity's @BindView view fields from the inflated root view, after the base toolbar
 * binding, and clears them again on unbind. The constructor looks up each required view by id and
 * type. unbind nulls the same fields and then lets the superclass release its own. The activity's
 * other views are looked up in initWidget and initData instead.
 */
package com.me.module.other.user.usercenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.me.common.activity.BaseToolbarActivity_ViewBinding;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;
import com.me.module.other.user.userlevel.views.HeadZoomScrollView;
import com.daldavex.norvano.R;

import butterknife.internal.Utils;

public class UserCenterActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Holds the bound activity; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private UserCenterActivity activity;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity activity, View rootView) {
    super(activity, rootView);
    this.activity = activity;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    activity.mViewPager = Utils.findRequiredViewAsType(rootView, R.id.center_viewpager, "field 'mViewPager'", ViewPager.class);
    activity.mTabLayout = Utils.findRequiredViewAsType(rootView, R.id.center_tab, "field 'mTabLayout'", TabLayout.class);
    activity.mTabLayoutTitle = Utils.findRequiredViewAsType(rootView, R.id.center_tab_title, "field 'mTabLayoutTitle'", TabLayout.class);
    activity.mScrollView = Utils.findRequiredViewAsType(rootView, R.id.scrollView, "field 'mScrollView'", HeadZoomScrollView.class);
    activity.head_user_layout = Utils.findRequiredViewAsType(rootView, R.id.head_user_layout, "field 'head_user_layout'", LinearLayout.class);
    activity.head_layout_user = Utils.findRequiredViewAsType(rootView, R.id.head_layout_user, "field 'head_layout_user'", ConstraintLayout.class);
    activity.dynamic_titile = Utils.findRequiredViewAsType(rootView, R.id.dynamic_titile, "field 'dynamic_titile'", TextView.class);
    activity.fans_num_layout = Utils.findRequiredViewAsType(rootView, R.id.fans_num_layout, "field 'fans_num_layout'", ConstraintLayout.class);
    activity.follow_num_layout = Utils.findRequiredViewAsType(rootView, R.id.follow_num_layout, "field 'follow_num_layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    UserCenterActivity activity = this.activity;
    // A second unbind fails here instead of clearing the fields again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mViewPager = null;
    activity.mTabLayout = null;
    activity.mTabLayoutTitle = null;
    activity.mScrollView = null;
    activity.head_user_layout = null;
    activity.head_layout_user = null;
    activity.dynamic_titile = null;
    activity.fans_num_layout = null;
    activity.follow_num_layout = null;
    // The superclass clears its own bindings only after this class's fields are nulled.
    super.unbind();
  }
}
