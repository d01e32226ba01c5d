/*
 * Shows a user's profile page: a pull-to-refresh list of that user's posts, topped by a header
 * view with profile details, counts and follow state. The shown user comes from the intent extra
 * or defaults to the logged-in user, and isSelf switches between own-profile actions (settings,
 * deleting posts) and other-user actions (follow, report, copy). On start, cached header and list
 * JSON keyed by both viewed and logged-in user are shown first. A refresh then fetches the post
 * list and, unless already loaded from the network, the user info; both are written back to cache
 * on back press. Scrolling fades the toolbar in, and @Subscribe handlers keep the header and list
 * in step with profile edits and comment deletions.
 */
package com.me.module.main.profile.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.FloatRange;

import com.daldavex.norvano.R;

import com.google.android.material.appbar.AppBarLayout;
import com.me.common.activity.BaseActivity;
import com.me.common.entity.UserBean;
import com.me.common.eventbus.PersonFriendEvent;
import com.me.common.util.EventFactory.UserStateChange;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.SharedPrefs;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.util.UserStateEvent;
import com.me.common.util.UserStateEvent2;
import com.me.common.view.freshlv.XListView;
import com.me.module.main.profile.friends.FriendListActivity;
import com.me.module.main.profile.friends.bean.UserRelationBean;
import com.me.module.main.profile.personal.PersonHomeListHeadView;
import com.me.module.main.profile.personal.bean.PersonHomeBean;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.login.activity.LoginPlatformActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import app.activityresult.SocialShareManager;
import app.network.ApiRepository2;
import app.ratedialog.ChoiceDialog;
import app.userprofile.PersonHomeAdapter;
import app.userprofile.UserSession;
import app.util.HumorManager;

import analytics.AnalyticsTracker;

import db.DensityUtils;

import clipboard.ClipboardUtil;
import com.me.common.util.NetworkHelper;
import utils.JsonUtils;

import me.norvano.cpframe.ui.BaseApplication;

import observer.RequestObserver;

import storage.NewsCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.CommentDeleteEvent;

/**
 * 个人信息首页
 */
public class PersonHomeActivity extends BaseActivity implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, XListView.XListViewListener {
    //个人主页动态列表缓存
    private String PersonHomeUserListData = "person_home_page_list_data";
    //个人信息缓存
    private String PersonHomeUserData = "person_home_page_user_data";
    /**
     * Pull-to-refresh list whose listener callbacks onRefresh and onLoadMore drive the network
     * requests; it hosts personInfoHeadView as a header once profile data exists.
     */
    private XListView mListView;
    private PersonHomeAdapter mListViewAdapter;
    private PersonHomeListHeadView personInfoHeadView;
    /**
     * Profile data for the header, set from the cache, from getUserInfo, or changed in place by
     * follow, unfollow and activity results; volatile because posted runnables and request
     * callbacks write it. It is null until one of those sources delivers.
     */
    private volatile PersonHomeBean userBean;
    /**
     * True when the viewed id equals the logged-in user id; set in initVariables and read by most
     * branches to choose own-profile or other-profile behaviour.
     */
    public boolean isSelf = false;
    private ImageView setting, imgleft;

    /**
     * Small red dot drawn over the right toolbar area, built in code in initViews;
     * refreshToolbarSettingDot decides whether it shows.
     */
    private View dotView;
    private TextView tv_title;
    private AppBarLayout title_bar;

    /**
     * True only after getUserInfo succeeded; onRefresh skips the user-info request while it is
     * set. It is cleared when a refresh finds no network or a profile-setting event arrives, so
     * the next refresh fetches again.
     */
    private boolean isUserBeanNetData = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_home;
    }

    /**
     * Intent key for the int user id read back in initVariables.
     */
    public static final String Extra_UserId = "userIdExtra";
    private int userIdExtra;

    /**
     * Only the user id is passed; when the extra is absent the activity shows the logged-in user's
     * own profile.
     */
    public static void newInstance(Context context, int userId) {
        Intent intent = new Intent(context, PersonHomeActivity.class);
        intent.putExtra(Extra_UserId, userId);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, int userId, boolean isRefresh) {
        newInstance(context, userId);
    }

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        // Read before the extras so it can serve as the default id, for the isSelf comparison and
        // in both cache keys.
        int loginUserId = UserSession.getInstance().getUserIdAsInt();
        if (intent.hasExtra(Extra_UserId)) {
            Bundle bundle = intent.getExtras();
            userIdExtra = bundle.getInt(Extra_UserId);
        } else {
            userIdExtra = loginUserId;
        }
        isSelf = loginUserId == userIdExtra;

        //拼接唯一Key,用来缓存List数据
        this.PersonHomeUserListData = this.PersonHomeUserListData + this.userIdExtra + "My_List_Id" + loginUserId;
        // Both keys append the viewed id and the logged-in id, e.g. viewing user 42 while logged
        // in as 7 gives person_home_page_list_data42My_List_Id7, so caches never mix between
        // accounts or viewed profiles.
        this.PersonHomeUserData = this.PersonHomeUserData + this.userIdExtra + "My_User_Id" + loginUserId;
        // Posting defers the cache reads until the current message finishes; both runnables use
        // mListViewAdapter and personInfoHeadView, which are created in initViews. A missing or
        // empty cached list leaves the adapter untouched.
        mHandler.post(() -> {
            List<PersonHomeItemBean> list = NewsCache.getInstance().getList(PersonHomeItemBean.class, PersonHomeUserListData);
            if (null != list && list.size() > 0) {
                mListViewAdapter.replaceItems(list);
            }
        });
        mHandler.post(() -> {
            // Cached header JSON is parsed back into a PersonHomeBean; an empty string or a null
            // parse result leaves userBean unset and the header absent until the network answer.
            String data = NewsCache.getInstance().getCacheString(PersonHomeUserData);
            if (!TextUtils.isEmpty(data)) {
                PersonHomeBean bean = JsonUtils.fromJson(data, PersonHomeBean.class);
                if (null != bean) {
                    userBean = bean;
                    setListHeaderDate(userBean);
                }
            }
        });
        if (isSelf) {
            AnalyticsTracker.getInstance().trackScreen("Profile");
        } else {
            AnalyticsTracker.getInstance().trackScreen("Other Profile");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        title_bar = findViewById(R.id.actionbar_layout);
        DensityUtils.setViewOffset(title_bar, 0.0F);
        RelativeLayout rl_right = findViewById(R.id.rl_right);
        // The dot is an 8dp view pinned to the right edge of rl_right with 14dp right and 16dp top
        // margins; the MATCH_PARENT and WRAP_CONTENT given to the constructor are overwritten by
        // the explicit 8dp size.
        dotView = new View(mContext);
        RelativeLayout.LayoutParams dotLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dotLayoutParams.width = DensityUtils.dpToPx(mContext, 8);
        dotLayoutParams.height = DensityUtils.dpToPx(mContext, 8);
        dotLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dotLayoutParams.rightMargin = DensityUtils.dpToPx(mContext, 14);
        dotLayoutParams.topMargin = DensityUtils.dpToPx(mContext, 16);
        dotView.setBackgroundResource(R.drawable.bg_cycle_red);
        rl_right.addView(dotView, dotLayoutParams);
        mToolBarHelper.setStatusBarColor(Color.BLACK);

        mListView = findViewById(R.id.listview_refresh);
        imgleft = findViewById(R.id.btn_back);
        findViewById(R.id.titlebar_menu2).setOnClickListener(this);
        findViewById(R.id.titlebar_menu3).setOnClickListener(this);
        tv_title = findViewById(R.id.title);
        setting = findViewById(R.id.titlebar_ico1);
        imgleft.setOnClickListener(this);
        setting.setOnClickListener(this);
        // The header view is created here but attached to the list only in setListHeaderDate; its
        // clicks come back to this activity's onClick.
        personInfoHeadView = new PersonHomeListHeadView(this);
        personInfoHeadView.setOnCLickListner(this);
        mListViewAdapter = new PersonHomeAdapter(this);
        mListView.setOnScrollListener(this);
        // Both pull directions are enabled, and the XListViewListener callbacks onRefresh and
        // onLoadMore are delivered to this activity.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setOnItemClickListener(this);
        mListView.setXListViewListener(this);
        mListView.setAdapter(mListViewAdapter);
    }

    @Override
    protected void loadData() {
        // Sets toolbar background, title and icon before any scroll callback adjusts their alpha
        // and icon colour.
        refreshToolbarSetting();
        boolean isConnected = NetworkHelper.isNetworkConnected(BaseApplication.getContext());
        if (isConnected) {
            // Online, the refresh starts half a second later; offline, no request is made and the
            // list shows its no-connection state instead.
            mHandler.postDelayed(() -> mListView.startRefresh(), 500);
        } else {
            ToastUtils.showToast(R.string.no_network_hint);
            mListView.setNoConnect();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 brings back Follow, ToFollow and Subscribe counts in the result
        // extras, which are written into userBean before the header is redrawn; without RESULT_OK,
        // result data or a loaded userBean the result is ignored. Every other request code is
        // handed to SocialShareManager.
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK && null != data && null != userBean) {
                Bundle bundle = data.getExtras();
                userBean.Follow = bundle.getInt("Follow");
                userBean.ToFollow = bundle.getInt("ToFollow");
                userBean.Subscribe = bundle.getInt("Subscribe");
                setListHeaderDate(userBean);
            }
        } else {
            SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // After super, the current list and header bean are stored under the per-user keys so the
        // next opening of the same profile can show them at once; an empty list deletes the list
        // cache instead of saving an empty array.
        super.onBackPressed();
        if (mListViewAdapter.getItems().size() > 0) {
            String listData = JsonUtils.toJson(mListViewAdapter.getItems());
            NewsCache.getInstance().saveCache(listData, PersonHomeUserListData);
        } else {
            NewsCache.getInstance().deleteCache(PersonHomeUserListData);
        }
        if (null != userBean) {
            String data = JsonUtils.toJson(userBean);
            NewsCache.getInstance().saveCache(data, PersonHomeUserData);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // On one's own profile, the header button and both toolbar icons open the settings page
        // with the session user; for other users the header button toggles follow and the toolbar
        // icons open the report dialog.
        switch (v.getId()) {
            case R.id.personal_add_statu:
                if (isSelf) {
                    Intent intent = new Intent(this, PersonalSettingsPageActivity.class);
                    intent.putExtra("person", UserSession.getInstance().getUser());
                    startActivity(intent);
                } else {
                    onAddStatuClick();
                }
                break;
            case R.id.titlebar_ico1:
            case R.id.titlebar_menu3:
                if (isSelf) {
                    Intent i = new Intent(this, PersonalSettingsPageActivity.class);
                    i.putExtra("person", UserSession.getInstance().getUser());
                    startActivity(i);
                } else {
                    reportUser();
                }
                break;
            case R.id.fans_text:
                if (!isSelf) {
                    AnalyticsTracker.getInstance().trackEvent("", "PersonHome", "Other Profile - Pengikut");
                } else {
                    AnalyticsTracker.getInstance().trackEvent("", "PersonHome", "Profile - Pengikut");
                }
                // The fans_text click passes 1 to FriendListActivity together with the bean; the
                // following_text click below passes 0.
                FriendListActivity.newInstance(this, userBean, 1);
                break;
            case R.id.following_text:
                if (!isSelf) {
                    AnalyticsTracker.getInstance().trackEvent("", "PersonHome", "Other Profile - Mengikuti");
                } else {
                    AnalyticsTracker.getInstance().trackEvent("", "PersonHome", "Profile - Mengikuti");
                }
                FriendListActivity.newInstance(this, userBean, 0);
                break;
            case R.id.img_Item_More:
                // 标签中保存的是列表位置（含头布局）
                int listInfoPositon = (Integer) v.getTag(R.string.tag_key_view_type);
                // Tag 0 is the header row, which has no adapter item, so only a toast shows;
                // otherwise the tag minus one is the adapter index, e.g. tag 3 reads item 2.
                if (listInfoPositon == 0) {
                    ToastUtils.showToast(R.string.toast_alert_copytoclipboard);
                    break;
                }
                List<PersonHomeItemBean> mPersonHomeItemBeans = mListViewAdapter.getItems();
                int listInfoIndex = listInfoPositon - 1;
                PersonHomeItemBean item = mPersonHomeItemBeans.get(listInfoIndex);
                int type = item.Type;
                if (isSelf) {
                    AnalyticsTracker.getInstance().trackEvent("", "PersonHome", "Profile - More");
                    // On one's own items, types 4 and 2048 get a delete-and-copy dialog and every
                    // other type a delete-only dialog; items on other users' pages get a
                    // report-or-copy dialog.
                    if (type == 4 || type == 2048) {
                        showDeleteTopicCardAndCopyContentPopupWindow(listInfoIndex);
                    } else {
                        showDeteleNewsPopupWindow(listInfoIndex);
                    }
                } else {
                    otherUserPostingMOreClick(listInfoIndex);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from SocialShareManager's callbacks and lets the list release its
        // own resources.
        super.onDestroy();
        SocialShareManager.getInstance().removeCallback(this);
        mListView.onDestroy();
    }

    private void onAddStatuClick() {
        // Logged-out users are sent to login instead; logged-in users need a connection, then
        // IsFollow picks the direction: any value other than 1 follows, 1 unfollows.
        if (UserSession.getInstance().isUserIdEmpty()) {
            LoginPlatformActivity.newInstanceWithRequest(true, mContext, false);
        } else {

            boolean isConnected = NetworkHelper.isNetworkConnected(BaseApplication.getContext());
            if (!isConnected) {
                ToastUtils.showToast(R.string.no_network_hint);
                return;
            }
            if (userBean.IsFollow != 1) {
                followOther();
            } else {
                unfollowOther();
            }
        }
    }

    private void followOther() {
        AnalyticsTracker.getInstance().trackEvent("Profile", "Profile", "Follow");
        AnalyticsTracker.getInstance().trackEvent("Profile", "Refresh", "Other Profile - Follow");
        // Following sends userIdExtra, the id taken from the intent; bindToLifecycle ties the
        // request to the activity lifecycle so its callbacks stop at the matching lifecycle event.
        ApiRepository2.getInstance().addFollow(userIdExtra)
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(R.string.deny);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showToast(R.string.suc);
                        // Local state changes only after the server confirms: IsFollow becomes 1
                        // and ToFollow rises by one, e.g. 10 to 11, before the header is redrawn.
                        userBean.IsFollow = 1;
                        userBean.ToFollow++;
                        setListHeaderDate(userBean);
                        HumorManager.getInstance().onLoadFinished(true, userBean.UserId);

                        UserRelationBean mUserRelationBean = new UserRelationBean(userBean.UserId, userBean.UserName, userBean.UserSign, userBean.UserPic, userBean.IsFollow == 1, userBean.UserLevel);
                        // The posted PersonFriendEvent carries a relation whose follow flag is
                        // computed from the IsFollow value set just above.
                        EventBus.getDefault().post(new PersonFriendEvent(false, mUserRelationBean));
                    }
                });
    }

    private void unfollowOther() {
        AnalyticsTracker.getInstance().trackEvent("Profile", "Profile", "Not follow");
        AnalyticsTracker.getInstance().trackEvent("Profile", "Refresh", "Other Profile - Unfollow");
        // Unfollow sends the id stored in userBean; on success IsFollow goes to 0 and ToFollow
        // drops by one before the same header redraw, HumorManager call and event.
        ApiRepository2.getInstance().deleteFollow(userBean.UserId)
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(R.string.ques_that_dint_been_removed);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.postToastText(getString(R.string.successfully_unfollowed));
                        userBean.IsFollow = 0;
                        userBean.ToFollow--;
                        setListHeaderDate(userBean);
                        HumorManager.getInstance().onLoadFinished(false, userBean.UserId);

                        UserRelationBean bean = new UserRelationBean(userBean.UserId, userBean.UserName, userBean.UserSign, userBean.UserPic, userBean.IsFollow == 1, userBean.UserLevel);
                        EventBus.getDefault().post(new PersonFriendEvent(false, bean));
                    }
                });
    }

    /**
     * 举报用户信息
     */
    private void reportUser() {
        AnalyticsTracker.getInstance().trackEvent("Profile", "Refresh", "Other Profile - Report User");
        // Three-option dialog; the chosen position (0, 1 or 2) is forwarded with the user id and
        // 256 to UiUtils.sendRequestForActivity, and nothing is sent while userBean is still null.
        new ChoiceDialog(mContext, R.string.tips, new int[]{R.string.personhome_report_object, R.string.personhome_report_user, R.string.personhome_report_cancle},
                (parent, view, position, id) -> {
                    if (null != userBean) {
                        UiUtils.sendRequestForActivity(mContext, userBean.UserId, position, 256);
                    }
                }).show();
    }

    private void CopyTopicContentToClipBoard(String content) {
        // The boolean from copyToClipboard picks the success or failure toast.
        if (ClipboardUtil.copyToClipboard(mContext, content)) {
            ToastUtils.showToast(R.string.text_copy_hint);
        } else {
            ToastUtils.showToast(R.string.toast_alert_copytoclipboard);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void reqeustUserDataFromNet() {
        // Fetches header data for userIdExtra; bindUntilEvent(DESTROY) drops the callbacks once
        // the activity is destroyed, and doOnTerminate dismisses any loading dialog on either
        // outcome.
        ApiRepository2.getInstance().getUserInfo(userIdExtra)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(() -> {
                    LoadingDialogUtil.dismissDialogFragments(mContext);
                })
                .subscribe(new RequestObserver<PersonHomeBean>() {
                    @Override
                    public void onError(Throwable e) {
                        mListView.stopRefresh(false);
                    }

                    @Override
                    public void onSuccess(PersonHomeBean bean) {
                        // Marks the bean as network-fresh so later refreshes skip this request,
                        // replaces the cached bean in the header and ends the refresh animation as
                        // successful.
                        isUserBeanNetData = true;
                        userBean = bean;
                        setListHeaderDate(userBean);
                        mListView.stopRefresh(true);
                    }
                });
    }

    private void requestListFromNet(boolean isRefresh) {
        String publishTime;
        // Paging cursor: a refresh or an empty list sends "0" to ask for the first page; load-more
        // sends the PublishTime of the last shown item so the server can page on from that item.
        if (isRefresh || mListViewAdapter.getItems().size() <= 0) {
            publishTime = "0";
        } else {
            PersonHomeItemBean endBean = mListViewAdapter.getItems().get(mListViewAdapter.getItems().size() - 1);
            publishTime = endBean.PublishTime;
        }
        // Page size is 8; the third argument is true only for load-more.
        int News_Count = 8;
        ApiRepository2.getInstance().getUserDynamicDetail(publishTime, News_Count, !isRefresh, userIdExtra)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(() -> mListView.stopLoadMore())
                .subscribe(new RequestObserver<ArrayList<PersonHomeItemBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        mListView.stopRefresh(false);
                    }

                    // Switches the list to its no-connection state when the observer reports one.
                    public void onNoConnect(Throwable e) {
                        mListView.setNoConnect();
                    }

                    @Override
                    public void onSuccess(ArrayList<PersonHomeItemBean> listData) {
                        // A refresh replaces the whole adapter contents while load-more appends;
                        // an empty page switches the list to its no-data state.
                        if (isRefresh) {
                            mListViewAdapter.replaceItems(listData);
                        } else {
                            mListViewAdapter.addItems(listData);
                        }
                        mListView.stopRefresh(true);
                        if (listData.size() == 0) {
                            mListView.setNoData();
                        }
                    }
                });
    }

    private void setListHeaderDate(PersonHomeBean mBean) {
        /**刷新头布局 有时候两个请求都返回有缓存数据
         可能使得headerview add两次**/
        if (mListView.getHeaderViewsCount() == 1) {
            // Added only while the list holds exactly one header; afterwards it holds two, so
            // later calls from the cache, network, follow and result paths only refresh the fields
            // below.
            mListView.addHeaderView(personInfoHeadView);
        }
        personInfoHeadView.setUserInfo(mBean.UserPic, mBean.UserName, mBean.BgPicUrl,
                mBean.UserSign, mBean.UserLevel, mBean.UserHonor, mBean.LevelPersentasi);
        // Status 1 for one's own profile, 2 for others; one's own profile shows the right-side
        // layout and red dot and hides the follow button, while others hide the right layout and
        // show the follow state from IsFollow == 1.
        personInfoHeadView.setPersonStatue(isSelf ? 1 : 2);
        personInfoHeadView.setInfo(mBean.Follow, mBean.ToFollow, mBean.Subscribe);
        if (!isSelf) {
            personInfoHeadView.setAddStatu(mBean.IsFollow == 1);
            personInfoHeadView.rightLayout.setVisibility(View.GONE);
        } else {
            personInfoHeadView.updateBigRedDot(true);
            personInfoHeadView.rightLayout.setVisibility(View.VISIBLE);
            personInfoHeadView.addStatusButton.setVisibility(View.GONE);
        }
        if (isSelf) {
            // A missing UserLevel is sent as 1 in the ProfilSetting event; the event is posted
            // only on one's own profile.
            int userLevel = mBean.UserLevel != null ? mBean.UserLevel : 1;
            EventBus.getDefault().post(new UserStateEvent(UserStateChange.ProfilSetting, userLevel, mBean.UserHonor));
        }
    }

    @Override
    public void onRefresh() {
        // Online, the post list always reloads and the user info only when not yet fetched from
        // the network. Offline, both loading indicators stop, the refresh is marked failed and
        // isUserBeanNetData is cleared so the next online refresh fetches user info again.
        boolean isConnected = NetworkHelper.isNetworkConnected(BaseApplication.getContext());
        if (isConnected) {
            if (isSelf) {
                AnalyticsTracker.getInstance().trackEvent("Profile", "Refresh", "Profile refresh");
            } else {
                AnalyticsTracker.getInstance().trackEvent("Profile", "Refresh", "Other Profile refresh");
            }
            requestListFromNet(true);
            if (null == userBean || !isUserBeanNetData) {
                reqeustUserDataFromNet();
            }
        } else {
            isUserBeanNetData = false;
            ToastUtils.showToast(R.string.no_network_hint);
            mListView.stopLoadMore();
            mListView.stopRefresh(false);
            mListView.setNoConnect();
        }
    }

    @Override
    public void onLoadMore() {
        if (isSelf) {
            AnalyticsTracker.getInstance().trackEvent("Profile", "Refresh", "Profile Reload");
        } else {
            AnalyticsTracker.getInstance().trackEvent("Profile", "Refresh", "Other Profile Reload");
        }
        // Loads the page after the last shown item; unlike onRefresh there is no connection check
        // here, so failures come back through the request observer.
        requestListFromNet(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // While the first or second row is on top, the toolbar follows the top child's offset
        // against 9/16 of the screen height, capped at 1; e.g. a 1920 px screen gives 1080, and a
        // child at y = -810 gives ratio 0.75, so alpha 0.75 with white icons because the ratio
        // exceeds 0.5. Further down, the toolbar is fully opaque with white icons.
        if (firstVisibleItem <= 1) {
            int headerHeight = DensityUtils.getScreenHeight(mContext) * 9 / 16;
            View childView = mListView.getChildAt(0);
            // With no child laid out yet, y = 0 gives ratio 0, a transparent toolbar and black
            // icons.
            float y = childView == null ? 0 : childView.getY();
            float offsetRatio = -y / headerHeight;
            switchToolbarStateOnScroll(offsetRatio > 1 ? 1 : offsetRatio, offsetRatio > 0.5);
        } else {
            switchToolbarStateOnScroll(1, true);
        }
    }

    @Subscribe
    public void onUserStateChanged(UserStateEvent2 oldEvent) {
        // Reacts only to ProfilSetting on one's own page: the header is refilled from the session
        // user, keeping the LevelPersentasi of the loaded bean (null if none), and
        // isUserBeanNetData is cleared so the next refresh refetches.
        if (isSelf && oldEvent.state == UserStateChange.ProfilSetting) {
            // This local shadows the field; this.userBean below refers to the field.
            UserBean userBean = UserSession.getInstance().getUser();
            if (personInfoHeadView != null) {
                personInfoHeadView.setUserInfo(userBean.getUserPic(), userBean.getUserName(), userBean.getBgPicUrl(),
                        userBean.getUserSign(), userBean.getUserLevel(), userBean.getUserHonor(),
                        this.userBean == null ? null : this.userBean.LevelPersentasi);
                isUserBeanNetData = false;
            }
            refreshToolbarSettingDot();
        }
    }

    public void refreshToolbarSetting() {
        // Sets background, title text and colour, and picks the settings icon for one's own
        // profile or the message icon for others; the background alpha is later driven by
        // scrolling.
        title_bar.setBackgroundResource(R.drawable.shape_white_05dp);
        tv_title.setText(getString(R.string.profil_title_setting));
        tv_title.setTextColor(getResources().getColor(R.color.black));
        if (isSelf) {
            setting.setImageResource(R.mipmap.ico_black_setting);
        } else {
            setting.setImageResource(R.mipmap.ico_black_message);
        }
        refreshToolbarSettingDot();
    }

    public void refreshToolbarSettingDot() {
        if (!isSelf) {
            dotView.setVisibility(View.GONE);//dot.
        } else {
            // The dot appears only on one's own profile when the bind-email preference is false
            // and the session user's login type is 5; a null login type hides it.
            boolean bindEmailDot = SharedPrefs.getBoolean(SharedPrefs.getBindEmailKey(), false);
            Integer loginType = UserSession.getInstance().getUser().getLoginType();
            boolean isEmpGoogle = loginType != null && loginType == 5;
            if (!bindEmailDot && isEmpGoogle) {
                dotView.setVisibility(View.VISIBLE);//dot.
            } else {
                dotView.setVisibility(View.GONE);//dot.
            }
        }
    }

    /**
     * alpha from 0 to 1 maps to a background alpha of 0 to 255 by truncation, e.g. 0.5 gives 127,
     * while the title uses the fraction directly; isWhiteSetting chooses the white or black set
     * for both the right icon and the back button.
     */
    public void switchToolbarStateOnScroll(@FloatRange(from = 0.0, to = 1.0) float alpha, boolean isWhiteSetting) {
        if (isWhiteSetting) {//白色设置键
            setting.setImageResource(isSelf ? R.mipmap.ico_white_setting : R.mipmap.ico_white_message);
            imgleft.setImageResource(R.mipmap.back_button_bg);
        } else {//黑色设置键
            setting.setImageResource(isSelf ? R.mipmap.ico_black_setting : R.mipmap.ico_black_message);
            imgleft.setImageResource(R.mipmap.left_icon_bg_black);
        }
        title_bar.getBackground().setAlpha((int) (alpha * 255));
        tv_title.setAlpha(alpha);
    }

    @Subscribe
    public void deleteItem(CommentDeleteEvent event) {
        // Removes the first item whose CommentId matches the deleted comment; the break right
        // after remove stops the for-each before its iterator advances over the changed list. With
        // no match the list stays as it is.
        for (PersonHomeItemBean bean
                : mListViewAdapter.getItems()) {
            if (bean.CommentId == event.getCommentId()) {
                mListViewAdapter.getItems().remove(bean);
                mListViewAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 他人动态 点击更多回调
     */
    private void otherUserPostingMOreClick(int position) {
        AnalyticsTracker.getInstance().trackEvent("", "PersonHome", "Other Profile - More");
        // Position 0 reports the item; any other position copies its Contents text.
        new ChoiceDialog(mContext, 0, new int[]{R.string.tips_7d5c4741, R.string.personCenter_menu_copy_01},
                (parent, view, actionPosition, id) -> {
                    if (actionPosition == 0) {//Report
                        reportPostingCardContent(position);
                    } else {
                        CopyTopicContentToClipBoard(mListViewAdapter.getItems().get(position).Contents);
                    }
                }).show();
    }

    /**
     * 举报话题动态卡片 && 新闻
     */
    private void reportPostingCardContent(int position) {
        // The item is read when the dialog opens and captured by the listener, so the type and ids
        // used are those of that item even if the list changes while the dialog shows.
        PersonHomeItemBean bean = mListViewAdapter.getItems().get(position);
        int[] reportContainsText = new int[]{R.string.option_report, R.string.option_block_source};
        new ChoiceDialog(mContext, R.string.op, reportContainsText,
                (parent, view, actionPosition, id) -> {
                    int type = bean.Type;
                    // Types 1, 64, 16, 8 and 512 are reported by CommentId through
                    // sendRequestForContext, and 32, 4 and 2048 by Id through
                    // sendRequestForActivity, each with the chosen action position; any other type
                    // sends nothing.
                    if (type == 1 || type == 64 || type == 16 || type == 8 || type == 512) {
                        int commentId = bean.CommentId;
                        UiUtils.sendRequestForContext(mContext, commentId, actionPosition, type);
                    } else if (type == 32 || type == 4 || type == 2048) {
                        int itemId = bean.Id;
                        UiUtils.sendRequestForActivity(mContext, itemId, actionPosition, type);
                    }
                }).show();
    }

    /**
     * 展示删除新闻弹窗
     */
    private void showDeteleNewsPopupWindow(int position) {
        // One-entry dialog; position 0 is the only choice and hands off to deleteNewsCommon.
        new ChoiceDialog(mContext, 0, new int[]{R.string.delete},
                (parent, view, operationPosition, id) -> {
                    switch (operationPosition) {
                        case 0:
                            deleteNewsCommon(position);
                            break;
                    }
                }).show();
    }

    /**
     * 展示话题动态卡片的删除和复制弹窗
     */
    private void showDeleteTopicCardAndCopyContentPopupWindow(int position) {
        new ChoiceDialog(mContext, 0, new int[]{R.string.delete, R.string.personCenter_menu_copy_01},
                (parent, view, operationPosition, id) -> {
                    switch (operationPosition) {
                        case 0:
                            // Deleting a topic posting uses the item's Id and shows no loading
                            // dialog; RemoveItemObserver drops the row at the same index on
                            // success.
                            ApiRepository2.getInstance().deleteTopicPosting(mListViewAdapter.getItems().get(position).Id)
                                    .compose(bindToLifecycle())
                                    .subscribe(new RemoveItemObserver(position));
                            break;
                        case 1:
                            CopyTopicContentToClipBoard(mListViewAdapter.getItems().get(position).Contents);
                            break;
                    }
                }).show();
    }

    /**
     * 删除动态 该列表有多种类型, 按类型调用不同的删除接口
     */
    private void deleteNewsCommon(int position) {
        // Picks the delete endpoint by type: 1 deletes the comment and 16, 8 or 512 the comment
        // record, both by CommentId with a loading dialog closed on termination; 32 deletes the
        // friends-circle entry by Id without a dialog, and any other type does nothing.
        int type = mListViewAdapter.getItems().get(position).Type;
        if (type == 1) {
            LoadingDialogUtil.showDefaultLoading(mContext);
            ApiRepository2.getInstance().deleteComment(mListViewAdapter.getItems().get(position).CommentId)
                    .compose(bindToLifecycle())
                    .doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments(mContext))
                    .subscribe(new RemoveItemObserver(position));
        } else if (type == 16 ||
                type == 8 ||
                type == 512) {
            LoadingDialogUtil.showDefaultLoading(mContext);
            ApiRepository2.getInstance().deleteCommentRecord(mListViewAdapter.getItems().get(position).CommentId)
                    .compose(bindToLifecycle())
                    .doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments(mContext))
                    .subscribe(new RemoveItemObserver(position));
        } else if (type == 32) {
            ApiRepository2.getInstance().deleteFriendsCircle(mListViewAdapter.getItems().get(position).Id)
                    .compose(bindToLifecycle())
                    .subscribe(new RemoveItemObserver(position));
        }
    }

    /**
     * Shared result handler for every delete: keeps the adapter index captured when the delete
     * began, removes that index and refreshes the list on success, and on failure only toasts,
     * leaving the item in place.
     */
    private class RemoveItemObserver extends RequestObserver {
        private int position;

        RemoveItemObserver(int position) {
            this.position = position;
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showToast(R.string.delete_failed_hint);
        }

        @Override
        public void onSuccess(Object data) {
            mListViewAdapter.getItems().remove(position);
            mListViewAdapter.notifyDataSetChanged();
            ToastUtils.showToast(R.string.succeeded_in_deleting);
        }
    }

}
