/*
 * Wires a ProfileNewFragment to the views of its inflated layout, using ButterKnife's helper
 * methods. The constructor looks up each view by id, stores it in a field of the fragment, and
 * attaches a debouncing click listener to fifteen of those views. Every listener forwards the
 * tapped view to the fragment's single onViewClicked handler. unbind undoes both steps: it nulls
 * the fragment's fields, then detaches and drops the fifteen listeners. The constructor must run
 * on the UI thread, and unbind can run only once per instance.
 */
package com.me.module.main.profile;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.me.common.view.textview.FontTextView;

/**
 * Implements Unbinder so the owning fragment can keep this object and release every binding
 * through one unbind call.
 */
public class ProfileNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is the only record that
   * unbinding has already happened.
   */
  private ProfileNewFragment target;

  /**
   * Each of the fifteen View fields below holds a view that got a click listener, so unbind can
   * still reach it after the fragment's own fields are nulled.
   */
  private View avatarView;

  private View layoutUserView;

  private View txtEditView;

  private View btnCheckinView;

  private View layoutPutarView;

  private View imgUndangView;

  private View layoutLoginView;

  private View notifyView;

  private View profileSettingView;

  private View layoutMedalView;

  private View mTvFriendView;

  private View mTvWalletView;

  private View mTvPointView;

  /**
   * Holds the view with id cl_bg_new. It has a click handler but no matching field on the
   * fragment, so this is its only reference.
   */
  private View firstClickView;

  /**
   * Holds the view with id topbar, which, like cl_bg_new, is bound for clicks only.
   */
  private View secondClickView;

  /**
   * The views are searched under source, the root passed in by the caller. A required id that is
   * missing makes ButterKnife throw an exception, and the quoted description string names the
   * field in that error.
   */
  @UiThread
  public ProfileNewFragment_ViewBinding(final ProfileNewFragment target, View source) {
    this.target = target;

    // Views that only need a field use findRequiredViewAsType, which finds and casts in one call.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgAvatarTitle = Utils.findRequiredViewAsType(source, R.id.img_avatar_title, "field 'imgAvatarTitle'", RoundedImageView.class);
    // Views that also take clicks are found as plain View first, because the same reference is
    // needed both for the cast field and for attaching the listener.
    View view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    // The reference is kept here so unbind can remove this listener later.
    avatarView = view;
    // DebouncingOnClickListener swallows rapid repeat taps. Each anonymous listener captures the
    // final target parameter, so it keeps the fragment reachable for as long as the view holds it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed along, so one handler on the fragment serves all fifteen
        // clickable views.
        target.onViewClicked(clicked);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txtId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onViewClicked'");
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    layoutUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'txtEdit' and method 'onViewClicked'");
    target.txtEdit = Utils.castView(view, R.id.txt_edit, "field 'txtEdit'", ImageView.class);
    txtEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtCheckinTitle = Utils.findRequiredViewAsType(source, R.id.txt_checkin_title, "field 'txtCheckinTitle'", FontTextView.class);
    target.mTvTomorrowSignTips = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_sign_tips, "field 'mTvTomorrowSignTips'", TextView.class);
    target.layoutCheckinTitle = Utils.findRequiredViewAsType(source, R.id.layout_checkin_title, "field 'layoutCheckinTitle'", RelativeLayout.class);
    target.mPointRuleContainer = Utils.findRequiredViewAsType(source, R.id.layout_point_item, "field 'mPointRuleContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_checkin, "field 'btnCheckin' and method 'onViewClicked'");
    target.btnCheckin = Utils.castView(view, R.id.btn_checkin, "field 'btnCheckin'", FontTextView.class);
    btnCheckinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // cardCheckin is stored as a plain View with no cast, so any view type under that id is
    // accepted.
    target.cardCheckin = Utils.findRequiredView(source, R.id.card_checkin, "field 'cardCheckin'");
    // The field layoutPutar is filled from the id img_putar and kept uncast as a View. Renaming
    // either side must keep this pairing intact.
    view = Utils.findRequiredView(source, R.id.img_putar, "field 'layoutPutar' and method 'onViewClicked'");
    target.layoutPutar = view;
    layoutPutarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_undang, "field 'imgUndang' and method 'onViewClicked'");
    target.imgUndang = Utils.castView(view, R.id.img_undang, "field 'imgUndang'", ImageView.class);
    imgUndangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login, "field 'layoutLogin' and method 'onViewClicked'");
    target.layoutLogin = Utils.castView(view, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    layoutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify, "field 'notify' and method 'onViewClicked'");
    target.notify = Utils.castView(view, R.id.notify, "field 'notify'", ImageView.class);
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.profileSetting, "field 'profileSetting' and method 'onViewClicked'");
    target.profileSetting = Utils.castView(view, R.id.profileSetting, "field 'profileSetting'", ImageView.class);
    profileSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scroll view, app bar, header and menu list are bound as fields only and get no click
    // handling here.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_medal, "field 'layoutMedal' and method 'onViewClicked'");
    target.layoutMedal = Utils.castView(view, R.id.layout_medal, "field 'layoutMedal'", LinearLayout.class);
    layoutMedalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify,"field 'tvNotify'", TextView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'txtLevel'", FontTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level_1, "field 'mTvLevel1'", FontTextView.class);
    target.mTvLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_level_2, "field 'mTvLevel2'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'mTvFriend' and method 'onViewClicked'");
    target.mTvFriend = Utils.castView(view, R.id.tv_friend, "field 'mTvFriend'", FontTextView.class);
    mTvFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'mTvWallet' and method 'onViewClicked'");
    target.mTvWallet = Utils.castView(view, R.id.tv_wallet, "field 'mTvWallet'", FontTextView.class);
    mTvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'mTvPoint' and method 'onViewClicked'");
    target.mTvPoint = Utils.castView(view, R.id.tv_point, "field 'mTvPoint'", FontTextView.class);
    mTvPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", FontTextView.class);
    target.mTotalScore = Utils.findRequiredViewAsType(source, R.id.top_score, "field 'mTotalScore'", FontTextView.class);
    target.tvSettingNew = Utils.findRequiredViewAsType(source, R.id.tv_setting_new, "field 'tvSettingNew'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mClHead = Utils.findRequiredViewAsType(source, R.id.cl_head_bg, "field 'mClHead'", ConstraintLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    // This view is looked up only so it can be clicked, so the description mentions the method and
    // no field.
    view = Utils.findRequiredView(source, R.id.cl_bg_new, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last lookup. Every field and listener is in place once this block finishes.
    view = Utils.findRequiredView(source, R.id.topbar, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared through it after this.target is already null.
    ProfileNewFragment target = this.target;
    // A second call to unbind fails here instead of trying to null fields and listeners that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call hits the guard above even if the steps below throw.
    this.target = null;

    // Nulling the fragment's fields lets the views be collected while the fragment itself lives
    // on.
    target.txtTitle = null;
    target.imgAvatarTitle = null;
    target.imgAvatar = null;
    target.txtName = null;
    target.txtId = null;
    target.layoutUser = null;
    target.txtEdit = null;
    target.txtCheckinTitle = null;
    target.mTvTomorrowSignTips = null;
    target.layoutCheckinTitle = null;
    target.mPointRuleContainer = null;
    target.btnCheckin = null;
    target.cardCheckin = null;
    target.layoutPutar = null;
    target.imgUndang = null;
    target.layoutLogin = null;
    target.notify = null;
    target.profileSetting = null;
    target.mScrollView = null;
    target.imgLevel = null;
    target.layoutMedal = null;
    target.tvNotify = null;
    target.txtLevel = null;
    target.mProgressBar = null;
    target.mTvLevel1 = null;
    target.mTvLevel2 = null;
    target.mTvFriend = null;
    target.mTvWallet = null;
    target.mTvPoint = null;
    target.mTvLevel = null;
    target.mTotalScore = null;
    target.tvSettingNew = null;
    target.mAppBarLayout = null;
    target.mClHead = null;
    target.rvMenu = null;

    // Removing each listener drops the view's reference to the anonymous listener, and so to the
    // captured fragment. Nulling the field afterwards lets this binding release the view too.
    avatarView.setOnClickListener(null);
    avatarView = null;
    layoutUserView.setOnClickListener(null);
    layoutUserView = null;
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    btnCheckinView.setOnClickListener(null);
    btnCheckinView = null;
    layoutPutarView.setOnClickListener(null);
    layoutPutarView = null;
    imgUndangView.setOnClickListener(null);
    imgUndangView = null;
    layoutLoginView.setOnClickListener(null);
    layoutLoginView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    profileSettingView.setOnClickListener(null);
    profileSettingView = null;
    layoutMedalView.setOnClickListener(null);
    layoutMedalView = null;
    mTvFriendView.setOnClickListener(null);
    mTvFriendView = null;
    mTvWalletView.setOnClickListener(null);
    mTvWalletView = null;
    mTvPointView.setOnClickListener(null);
    mTvPointView = null;
    // The two click-only views are released the same way as the others, even though the fragment
    // has no field for them.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
