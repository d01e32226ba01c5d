/*
 * Shows a user's profile page: a header with avatar, name, counts, level and follow buttons sits
 * above two tabbed UserCenterFragment lists inside a scroll view. initWidget reads the userId
 * extra, wires the toolbar fade and the pinned tab copy, and creates the fragments. initData then
 * finds the header views, decides whether edit controls show, and routes load-more to the selected
 * fragment. Fragments report back through OnUserListener and the RefreshListener callbacks, and
 * page decides which fragment receives load-more, pull and event requests. Follow taps call the
 * API, swap the button pairs on success, and set the result returned on back press.
 */
package com.me.module.other.user.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.activity.BaseToolbarActivity;
import com.me.common.activity.BaseVideoActivity;
import com.me.common.eventbus.DownEvent;
import com.me.common.eventbus.NewsEvent;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.MedalManager;
import com.me.common.view.smartrefresh.NorvanoRefreshFooter;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;
import com.me.module.main.profile.EditProfileActivity;
import com.me.module.other.login.activity.LoginDialogActivity;
import com.me.module.other.user.userlevel.views.HeadZoomScrollView;
import com.me.mvvm.ui.activity.ReportActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.me.common.view.textview.FontTextView;

import app.network.ApiRepository2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analytics.AnalyticsTracker;

import app.userprofile.UserSession;

/**
 * 描述: 用户中心
 */
public class UserCenterActivity extends BaseToolbarActivity implements View.OnClickListener, UserCenterFragment.RefreshListener, ViewPager.OnPageChangeListener {
    /**
     * Request code; a RESULT_OK reply carrying it makes the visible tab reload through setPull.
     */
    public static final int USERCENTER_BACK = 0x111;
    @BindView(R.id.center_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.center_tab)
    TabLayout mTabLayout;
    @BindView(R.id.center_tab_title)
    TabLayout mTabLayoutTitle;
    @BindView(com.yalantis.ucrop.R.id.scrollView)
    HeadZoomScrollView mScrollView;
    private RoundedImageView img_avatar;
    private RoundedImageView img_avatar_title;
    @BindView(R.id.head_user_layout)
    LinearLayout head_user_layout;//个人信息头部参数

    @BindView(R.id.head_layout_user)
    ConstraintLayout head_layout_user;//个人信息头部参数
    @BindView(R.id.dynamic_titile)
    TextView dynamic_titile;//个人信息头部参数

    @BindView(R.id.fans_num_layout)
    ConstraintLayout fans_num_layout;//个人信息头部参数
    @BindView(R.id.follow_num_layout)
    ConstraintLayout follow_num_layout;//个人信息头部参数


    private FontTextView user_center_name;
    private FontTextView follow_num;
    private FontTextView fans_num;
    private FontTextView have_up_num;
    private FontTextView txt_signature;
    private FontTextView txt_level;
    private FontTextView txt_location;
    private ImageView img_level;
    FontTextView tv_edit;
    FontTextView tv_report;
    private LinearLayout layout_guide_medal;
    private RelativeLayout rlFollow;
    private ImageView parallax;

    FontTextView news_detail_titleBar_attention;
    FontTextView news_detail_titleBar_attention_checked;
    FontTextView news_detail_titleBar_attention_each;
    FontTextView news_detail_titleBar_attention_2;
    FontTextView news_detail_titleBar_attention_checked_2;
    FontTextView news_detail_titleBar_attention_each_2;
    ImageView img_edit;
    SmartRefreshLayout smartRefreshLayout;
    private UserCenterBean.DataBean.UserHomeBean mUserHomeBean;
    /**
     * Index of the selected tab, kept current by onPageSelected. It indexes mFragments, so it must
     * stay 0 or 1.
     */
    private int page = 0;
    /**
     * Set to true when a signed-in user taps follow and to false on unfollow, before the request
     * answers; onBackPressed reads it.
     */
    private boolean isFollow = false;
    /**
     * Toolbar fade progress in pixels, clamped to the 170 dp threshold.
     */
    private int mScrollY = 0;
    /**
     * Toolbar height in pixels, measured after layout and compared with the inline tab strip's
     * on-screen top.
     */
    private int toolBarPositionY = 0;
    /**
     * Fragments in tab order: index 0 is posts and 1 is comments, matching the PageAdapter titles.
     */
    private List<UserCenterFragment> mFragments = new ArrayList<>();

    private void dealWithViewPager(Toolbar toolbar) {
        toolBarPositionY = toolbar.getHeight();
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        // Sizes the pager to fill the screen below the toolbar and tab strip, so a page takes the
        // whole visible area once the header scrolls away. For example, a 2340 px screen with a
        // 168 px toolbar and 132 px tabs gives 2340 - 168 - 132 + 1 = 2041 px.
        layoutParams.height = getScreenHeightPx(getApplicationContext()) - toolBarPositionY - mTabLayout.getHeight() + 1;
        mViewPager.setLayoutParams(layoutParams);
    }

    public int getScreenHeightPx(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (wm != null) {
            // getRealMetrics reports the full display height including system bars, not just the
            // app window.
            wm.getDefaultDisplay().getRealMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
        return 0;
    }

    /**
     * Stores the user and fills the header. It uses views found in initData, so it must not run
     * before initData. Followed users see the checked buttons in both toolbar and header; this
     * method always hides the mutual-follow variants.
     */
    public void OnUserListener(UserCenterBean.DataBean.UserHomeBean mUserHomeBean) {
        this.mUserHomeBean = mUserHomeBean;
        user_center_name.setText(mUserHomeBean.getName());
        ImageLoader.getInstance().loadImageWithResource(this, mUserHomeBean.getAvatar(), img_avatar, R.mipmap.no_user_header_smallradius);
        fans_num.setText(String.valueOf(mUserHomeBean.getFansCount()));
        follow_num.setText(String.valueOf(mUserHomeBean.getFollowCount()));
        updateLevel(mUserHomeBean);
        boolean followed = mUserHomeBean.isAttention();
        news_detail_titleBar_attention.setVisibility(followed ? View.GONE : View.VISIBLE);
        news_detail_titleBar_attention_2.setVisibility(followed ? View.GONE : View.VISIBLE);
        news_detail_titleBar_attention_checked.setVisibility(followed ? View.VISIBLE : View.GONE);
        news_detail_titleBar_attention_checked_2.setVisibility(followed ? View.VISIBLE : View.GONE);
        news_detail_titleBar_attention_each.setVisibility(View.GONE);
        news_detail_titleBar_attention_each_2.setVisibility(View.GONE);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.user_center_activity;
    }


    @Override
    protected void initData() {
        super.initData();

        // Header children are looked up inside head_layout_user rather than the whole window;
        // img_avatar_title lies outside it.
        img_avatar = head_layout_user.findViewById(R.id.img_avatar);
        img_avatar_title = findViewById(R.id.img_avatar_title);

        img_level = head_layout_user.findViewById(R.id.img_level);
        user_center_name = head_layout_user.findViewById(R.id.user_center_name);

        follow_num = head_layout_user.findViewById(R.id.follow_num);
        fans_num = head_layout_user.findViewById(R.id.fans_num);
        have_up_num = head_layout_user.findViewById(R.id.have_up_num);

        txt_level = head_layout_user.findViewById(R.id.txt_level);
        txt_signature = head_layout_user.findViewById(R.id.txt_signature);
        txt_location = head_layout_user.findViewById(R.id.txt_location);

        tv_edit = head_layout_user.findViewById(R.id.tv_edit);
        tv_report = head_layout_user.findViewById(R.id.tv_report);

        layout_guide_medal = head_layout_user.findViewById(R.id.layout_guide_medal);

        news_detail_titleBar_attention_checked_2 = head_layout_user.findViewById(R.id.news_detail_titleBar_attention_checked_2);
        news_detail_titleBar_attention_2 = head_layout_user.findViewById(R.id.news_detail_titleBar_attention_2);
        news_detail_titleBar_attention_each_2 = head_layout_user.findViewById(R.id.news_detail_titleBar_attention_each_2);

        rlFollow = head_layout_user.findViewById(R.id.rl_follow);

        // Every listener set here routes to onClick, which switches on the view id.
        follow_num_layout.setOnClickListener(this);
        fans_num_layout.setOnClickListener(this);

        // The attention buttons, img_edit and smartRefreshLayout are assigned in initWidget, so
        // this method depends on initWidget having run first.
        news_detail_titleBar_attention_checked.setOnClickListener(this);
        news_detail_titleBar_attention.setOnClickListener(this);
        news_detail_titleBar_attention_each.setOnClickListener(this);
        news_detail_titleBar_attention_checked_2.setOnClickListener(this);
        news_detail_titleBar_attention_2.setOnClickListener(this);
        news_detail_titleBar_attention_each_2.setOnClickListener(this);
        img_edit.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        tv_report.setOnClickListener(this);

        try {
            // Edit controls appear only on the viewer's own profile, found by parsing both ids as
            // ints and comparing them. A missing session user, a missing userId extra or a
            // non-numeric id lands in the catch and hides them.
            int userIdFromSelf = Integer.parseInt(UserSession.getInstance().getUser().getUserId());
            int userIdFromOthers = Integer.parseInt(userId);
            if (userIdFromSelf == userIdFromOthers) {
                img_edit.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.VISIBLE);
            } else {
                img_edit.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            img_edit.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
        }
        smartRefreshLayout.setRefreshFooter(new NorvanoRefreshFooter(BaseVideoActivity.getActivity(), false));
        // Pull-to-refresh is off; only load-more at the bottom is active.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more goes to the fragment of the selected tab, which loads the next items
                // for this userId.
                UserCenterFragment userCenterFragment = mFragments.get(page);
                userCenterFragment.setLoadMore(userId);
            }
        });

    }


    /**
     * Id of the profile owner, read as a string from the launching intent's "userId" extra and
     * passed to both fragments, the follow API and the follow lists.
     */
    private String userId;
    @Override
    protected void initWidget() {
        super.initWidget();
        userId = this.getIntent().getStringExtra("userId");
        parallax = findViewById(R.id.parallax);
        View titleBg = findViewById(R.id.buttonBarLayout);
        HeadZoomScrollView scrollView = findViewById(com.yalantis.ucrop.R.id.scrollView);
        smartRefreshLayout = findViewById(R.id.smart_layout);
        smartRefreshLayout = findViewById(R.id.smart_layout);
        img_edit=findViewById(R.id.img_edit);
        news_detail_titleBar_attention_checked=findViewById(R.id.news_detail_titleBar_attention_checked);
        news_detail_titleBar_attention=findViewById(R.id.news_detail_titleBar_attention);
        news_detail_titleBar_attention_each=findViewById(R.id.news_detail_titleBar_attention_each);

        Toolbar toolbar = findViewById(com.luck.picture.lib.R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed lets the follow result be set before the activity
                // finishes.
                onBackPressed();
            }
        });

        toolbar.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout, when the toolbar and tab strip report real
                // heights instead of 0.
                dealWithViewPager(toolbar);
            }
        });


        scrollView.setImageView(parallax);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(3000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Schedules the load-more footer to close 2000 ms later.
                refreshLayout.finishLoadMore(2000);
            }

            /**
             * 头部移动
             */
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging,
                                       float percent, int offset,
                                       int headerHeight, int maxDragHeight) {
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Offset from the previous scroll event; fade updates run only while it was below the
            // threshold.
            private int lastScrollY = 0;
            // Fade distance: the toolbar reaches full opacity after 170 dp of scrolling.
            private int threshold = SmartUtil.dp2px(170);
            // White with its alpha byte cleared, so a computed alpha can be ORed into the top
            // byte.
            private int titleColor = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                mTabLayout.getLocationOnScreen(location);
                // When the inline tab strip's top rises above the toolbar height on screen, the
                // copy in the title bar is shown so the tabs stay reachable.
                if (location[1] < toolBarPositionY) {
                    mTabLayoutTitle.setVisibility(View.VISIBLE);
                } else {
                    mTabLayoutTitle.setVisibility(View.GONE);
                }
                // Skipped while the previous offset was at or past the threshold, so deep
                // scrolling leaves the bar opaque without recomputing. The first event past the
                // threshold still sets full opacity because the offset is clamped.
                if (lastScrollY < threshold) {
                    scrollY = Math.min(threshold, scrollY);
                    mScrollY = ((scrollY > threshold) ? threshold : scrollY);
                    // Opacity grows linearly with the clamped offset. With a 510 px threshold (170
                    // dp at 3x), an offset of 255 gives 0.5 for the title background and 255 * 255
                    // / 510 = 127 as the toolbar's alpha byte.
                    titleBg.setAlpha(mScrollY * 1f / threshold);
                    toolbar.setBackgroundColor(((255 * mScrollY / threshold) << 24) | titleColor);
                }
                lastScrollY = scrollY;
            }
        });

        // Starts fully transparent to match a scroll offset of zero.
        titleBg.setAlpha(0f);
        toolbar.setBackgroundColor(Color.TRANSPARENT);

        // Creates exactly two fragments, each told its tab position and the profile's userId.
        // PageAdapter's fixed count of 2 must match this.
        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putString("userId", userId);
            UserCenterFragment fragment = UserCenterFragment.newInstance(bundle);
            fragment.setListener(this);
            mFragments.add(fragment);
        }
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.addOnPageChangeListener(this);
        // A limit of 1 keeps both pages alive, so switching tabs does not rebuild either list.
        mViewPager.setOffscreenPageLimit(1);
        // Both tab strips follow the same pager, so the inline and pinned copies always show the
        // same selection.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayoutTitle.setupWithViewPager(mViewPager);
    }


    /**
     * 显示VP的切换
     */
    private class PageAdapter extends FragmentPagerAdapter {
        List<UserCenterFragment> fragments;
        private ArrayList<String> tabList = new ArrayList<>();

        /**
         * @param fragments 显示碎片
         */
        PageAdapter(FragmentManager fm, List<UserCenterFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // Fixed at 2 rather than fragments.size(), so adding a tab means changing both this
            // and the fragment loop in initWidget.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override

        public CharSequence getPageTitle(int position) {
            // Titles follow fragment order, posts then comments; any other position gets no title.
            if (position == 0) {
                return getString(R.string.user_center_tab_posts);
            } else if (position == 1) {
                return getString(R.string.user_center_tab_comments);
            }
            return null;

        }
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        // The follow-list intent is built up front but only started for the two count layouts.
        intent = new Intent(this, UserFollowListActivity.class);
        switch (v.getId()) {

            case R.id.news_detail_titleBar_attention:
            case R.id.news_detail_titleBar_attention_2:
                AnalyticsTracker.getInstance().logEvent("User Center Attention");
                // A guest is sent to the login dialog and nothing is followed; the analytics event
                // above is logged either way.
                if (UserSession.getInstance().isGuest()) {
                    AnalyticsTracker.getInstance().logPageEvent("", "Login Page", "login_profilecoins");
                    LoginDialogActivity.newInstance(0);
                    return;
                }
                setFollow(true);
                isFollow = true;
                break;

            case R.id.news_detail_titleBar_attention_each:
            case R.id.news_detail_titleBar_attention_each_2:
                // Taps on the mutual-follow buttons do nothing.
                break;
            case com.daldavex.norvano.R.id.follow_num_layout:
            case com.daldavex.norvano.R.id.fans_num_layout:
                // Status 1 opens the following list and 2 the fans list. userId is passed as an
                // int, so a non-numeric id throws NumberFormatException here.
                intent.putExtra("status", v.getId() == com.daldavex.norvano.R.id.follow_num_layout ? 1 : 2);
                intent.putExtra("userId", Integer.parseInt(userId));
                startActivity(intent);
                break;
            case R.id.news_detail_titleBar_attention_checked:
            case R.id.news_detail_titleBar_attention_checked_2:
                AnalyticsTracker.getInstance().logEvent("User Center Unsubscribe");
                if (UserSession.getInstance().isGuest()) {
                    AnalyticsTracker.getInstance().logPageEvent("", "Login Page", "login_profilecoins");
                    LoginDialogActivity.newInstance(0);
                    return;
                }
                setFollow(false);
                isFollow = false;
                break;


            case R.id.tv_edit:
            case R.id.img_edit:
                //编辑用户信息
                if (UserSession.getInstance().isGuest()) {
                    AnalyticsTracker.getInstance().logPageEvent("", "Login Page", "login_profilecoins");
                    LoginDialogActivity.newInstance(0);
                    return;

                }
                // Guests are stopped above, so only signed-in users reach the profile editor.
                startActivity(new Intent(this, EditProfileActivity.class));
                break;
            case R.id.tv_report:
                startActivity(new Intent(mContext, ReportActivity.class));
                break;
            default:
                break;
        }
    }


    private void setFollow(boolean isFollow) {
        // The parameter isFollow shadows the field, and the callbacks read the parameter. The
        // request is bound to the activity's lifecycle.
        ApiRepository2.getInstance().followUser(userId, isFollow, bindToLifecycle(), new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                String message = JSON.parseObject(s).getString("message");
                // Only a "message" of "OK" updates the buttons and posts the feed refresh event.
                // Any other reply or an error leaves the buttons as they were, while the isFollow
                // field keeps the value onClick set.
                if (message.equals("OK")) {
                    if (isFollow) {
                        news_detail_titleBar_attention_checked.setVisibility(View.VISIBLE);
                        news_detail_titleBar_attention.setVisibility(View.GONE);
                        news_detail_titleBar_attention_checked_2.setVisibility(View.VISIBLE);
                        news_detail_titleBar_attention_2.setVisibility(View.GONE);
                        // Followed state uses a plain white background; unfollowed restores the
                        // shadow image.
                        rlFollow.setBackgroundResource(R.color.white);
                    } else {
                        news_detail_titleBar_attention_checked.setVisibility(View.GONE);
                        news_detail_titleBar_attention.setVisibility(View.VISIBLE);
                        news_detail_titleBar_attention_checked_2.setVisibility(View.GONE);
                        news_detail_titleBar_attention_2.setVisibility(View.VISIBLE);
                        rlFollow.setBackgroundResource(R.mipmap.img_btnshadow);
                    }

                    //更新feed流关注数据
                    NewsEvent.build(0, 5, "refresh").postSuccessEvent(4, null);

                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }


        });
    }


    private void updateLevel(UserCenterBean.DataBean.UserHomeBean user) {
        txt_level.setText(user.getHonor());
        // The numeric level maps to an icon through DateUtils.getLevelIconRes; the honor text is
        // shown as given.
        img_level.setImageResource(DateUtils.getLevelIconRes(user.getLevel()));
    }

    private void updateMedal(String medalIds) {
        layout_guide_medal.removeAllViews();
        // Known medal ids from MedalManager; the ids the user owns are reordered inside this list
        // itself.
        List<Integer> ids = MedalManager.getInstance().getMedalIds();
        List<Integer> myMedalIds = new ArrayList<>();
        if (ids != null && ids.size() > 0) {
            if (!TextUtils.isEmpty(medalIds)) {
                // medalIds is comma separated. An empty piece counts as 0, and a non-numeric piece
                // throws NumberFormatException.
                String[] split = medalIds.split(",");
                if (split != null && split.length > 0) {
                    for (String id : split) {
                        if (id == null || TextUtils.isEmpty(id)) {
                            id = "0";
                        }
                        Integer integer = Integer.valueOf(id);
                        myMedalIds.add(integer);
                        // remove(Integer) removes by value, not by index. Each owned id moves to
                        // the front, so the last one listed ends up first: ids [1,2,3] with "3,1"
                        // becomes [1,3,2].
                        if (ids.contains(integer)) {
                            ids.remove(integer);
                            ids.add(0, integer);
                        }
                    }
                }
            }
            int medalWidth = getResources().getDimensionPixelOffset(R.dimen.margin);
            int medalMargin = getResources().getDimensionPixelOffset(R.dimen.padding_4dp);
            for (Integer id : ids) {
                if (id == null) {
                    id = 0;
                }
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(medalWidth, medalWidth);
                layoutParams.setMargins(medalMargin, 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                Integer finalId = id;
                // Only owned medals get an icon, in the reordered sequence, each medalWidth square
                // with a left margin of medalMargin. With the example above, icon 1 is added and
                // then icon 3.
                if (myMedalIds.contains(finalId)) {
                    MedalManager.getInstance().loadMedalIcon(mContext, finalId, myMedalIds.contains(finalId), imageView);
                    layout_guide_medal.addView(imageView);
                }
            }
        }
    }


    @Override
    public void OnSmartRefreshFinishListener(boolean success) {
        // A fragment reports its load result here, and the footer closes showing success or
        // failure.
        smartRefreshLayout.finishLoadMore(success);
    }

    @Override
    public void OnSmartRefreshLayoutListener(boolean enableLoadMore) {
        // Lets the current fragment turn load-more off or back on.
        smartRefreshLayout.setEnableLoadMore(enableLoadMore);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps page matched to the visible tab for load-more, pull and result handling.
        page = position;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownEvent event) {
        // Only DownEvents with articleType 5 and type 5 reload the visible tab; the handler runs
        // on the main thread.
        if (event.articleType == 5) {
            if (event.type == 5) {
                UserCenterFragment userCenterFragment = mFragments.get(page);
                userCenterFragment.setPull();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the visible tab when a screen started with USERCENTER_BACK returns RESULT_OK.
        if (requestCode == USERCENTER_BACK && resultCode == RESULT_OK) {
            UserCenterFragment userCenterFragment = mFragments.get(page);
            userCenterFragment.setPull();
        }


    }

  @Override
  public void onBackPressed() {
    // the result has to be set before finishing, otherwise it is not delivered
    if (isFollow) {
      // RESULT_OK is returned only if the last tap was a follow. After an unfollow nothing is set
      // here, and the caller sees the default result.
      setResult(RESULT_OK);
    }
    super.onBackPressed();
  }
}
