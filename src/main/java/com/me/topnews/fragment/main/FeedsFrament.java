/*
 * Shows a feed of posts and comments fetched page by page from the friends circle list of
 * PersonHomePageManager, with pull-to-refresh, footer paging and a per-item more menu for delete,
 * report or copy. On first view creation the last saved list is restored from ConfigManager under
 * a per-user key and a fresh request replaces it, while onResume writes the list back. All
 * requests share dataList, the flags isRefreshing, isLoading and isLocalDataRefreshing, and the
 * CurrentListPosition and deletingItem pair used by the menu actions. The observer registered in
 * onCreate must be removed in onDestroy.
 */
package com.me.topnews.fragment.main;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.topnews.MyMainActivity;
import com.me.topnews.PersonHomePager;
import com.me.topnews.adapter.HomePagerListAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UserRelationBean;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.module.main.discuss.entity.TopicCardBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.constant.Constants;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.manager.PersonHomePageManager;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.NorvanoCommomDialog;
import com.me.topnews.view.CustomLoadingView;
import com.me.topnews.view.SocailShareDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedsFrament extends Fragment implements View.OnClickListener,
        CustomLoadingView.OnNoContentAndNoConnectedCLickListerner,
        AutoLoadingFooter.LoadViewListener, MyNewsListViewAdapter.NewsListViewApaterListener,
        AbsListView.OnScrollListener, RefreshingXListView.IXListViewListener {

    /**
     * Set once, when the class is loaded, from the current second.
     */
    public static final int Tv_writer_post_card_id = SystemUtil.getCurrentSecond();
    private AutoLoadingFooter autoLoadingFooter;
    /**
     * Created lazily in initView, either 50 ms after a cached list is shown or on the first
     * successful refresh, so most callbacks check it or listAdapter for null.
     */
    private RefreshingXListView listView;
    private TextView loginNow;
    private CustomLoadingView customLoadingView = null;
    private ArrayList<PersonHomeItemBean> dataList = new ArrayList<>();
    private HomePagerListAdapter listAdapter;
    /**
     * Kept across view recreation so the list and its data survive; onCreateView only loads data
     * when this is still null.
     */
    private RelativeLayout rootView=null;
    /**
     * User id seen at creation; onResume compares it with the current id to detect a login change.
     */
    private int USerId=0;
    /**
     * Set by onLoadMore and cleared by LoadCallBackMethod, so only one footer page request is in
     * flight.
     */
    private boolean isLoading = false;
    /**
     * Starts true so onRefresh ignores pulls until the first response reaches
     * RefreshCallBackMethod, which clears it.
     */
    private boolean isRefreshing = true;
    /**
     * False until the first onResume, which only sets it because onCreateView has already started
     * the fetch.
     */
    private boolean isinited=false;
    /**
     * The cache key carries the user id read when the fragment is constructed. It is rebuilt in
     * onResume when the user changes.
     */
    private String FEEDLOCALDATA = "feed_local_data"+ UserData.getIntId();

    /**
     * Zero-based index into dataList, taken from the item's more button. The delete callbacks
     * remove the item captured when the request was sent, not whatever sits at this index later.
     */
    private int CurrentListPosition = 0;
    /**
     * Assigned inside each delete callback from the item captured at request time, then removed by
     * the shared delete result handlers.
     */
    private PersonHomeItemBean deletingItem = null;
    /**
     * Becomes true after the first successful refresh that replaced the list; until then getData
     * always asks for the newest page and onLoadMore does nothing.
     */
    private boolean isLocalDataRefreshing = false;

    /**
     * Keeps the feed in step with unfollows: every item whose UserId equals the unfollowed user's
     * id is removed.
     */
    private Oberserval.OberservalEvent UnfollowUser = new Oberserval.OberservalEvent() {
        @Override
        public void Event(Oberserval.NotificationType notificationType, Object bean) {
            // Nothing to filter on an empty list.
            if (dataList == null || dataList.size() == 0) {
                return;
            }
            // Both types are let through, but only UnFollowPerson changes the list; the bean is
            // then expected to be a UserRelationBean.
            if (notificationType != Oberserval.NotificationType.UnFollowPerson && notificationType != Oberserval.NotificationType.PersonFriend) {
                return;
            }
            if (notificationType == Oberserval.NotificationType.UnFollowPerson ) {
                UserRelationBean relationBean = (UserRelationBean) bean;
                int id = relationBean.UserId;
                // Iterator.remove is used so several matching items can be dropped in one pass
                // without a ConcurrentModificationException.
                Iterator<PersonHomeItemBean> iterator = dataList.iterator();
                while (iterator.hasNext()) {
                    PersonHomeItemBean userRelationBean = iterator.next();
                    if (userRelationBean.UserId == id) {
                        iterator.remove();
                    }
                }
            }
        }

        @Override
        public Oberserval.NotificationType getType() {
            // The type this observer reports to the notification center.
            return Oberserval.NotificationType.PersonFriend;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeNotification in onDestroy.
        OberservalCenter.getDefaultCenter().addNotificationOberser(UnfollowUser);
        USerId = UserData.getIntId();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused root view may still be attached to the old container, and a view can have only
        // one parent, so it is detached before being returned again.
        if (rootView != null) {
            ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
            if (mViewGroup != null) {
                mViewGroup.removeView(rootView);
            }
        } else {
            rootView = (RelativeLayout) inflater.inflate(R.layout.feeds_fragment_layout, null);
            String dataListString = ConfigManager.getStringValue(FEEDLOCALDATA);
            if (!TextUtils.isEmpty(dataListString)) {
                // A TypeToken keeps the generic element type so Gson builds PersonHomeItemBean
                // objects rather than maps.
                Type type = new TypeToken<List<PersonHomeItemBean>>() {}.getType();
                List<PersonHomeItemBean> data = new Gson().fromJson(dataListString, type);
                // With a cached list the items are shown at once and the refresh is delayed; with
                // none the newest page is requested straight away.
                if (data != null && data.size() > 0) {
                    dataList.addAll(data);
                    loginGetData(true);
                } else {
                    loginGetData(false);
                }
            } else {
                loginGetData(false);
            }
        }
        return rootView;
    }

    /**
     * Saves the list as JSON under the current user's key; an empty list stores an empty string,
     * which onCreateView treats as no cache and so fetches directly.
     */
    public void onbackClick() {
        if (dataList != null && dataList.size() > 0) {
            Type type = new TypeToken<List<PersonHomeItemBean>>() {}.getType();
            String dataListString = new Gson().toJson(dataList, type);
            ConfigManager.setStringValue(FEEDLOCALDATA, dataListString);
        } else {
            ConfigManager.setStringValue(FEEDLOCALDATA, "");
        }
    }


    /**
     * Starts the first fetch and, when dataList already holds items, builds the list view. With
     * isDelayGetData the list is built at about 50 ms and the request at about 500 ms, so listView
     * exists when the refresh header is started and the list is scrolled to the top.
     */
    private void loginGetData(boolean isDelayGetData) {
        if (isDelayGetData) {
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listView != null) {
                        listView.setSelection(0);
                        listView.AutoRefreshing();
                    }
                    // isLocalDataRefreshing is still false here, so getData takes the newest-page
                    // path and its result replaces the cached items.
                    getData(false);
                }
            }, 500);

        } else {
            getData(false);
        }

        // Looked up only once and kept; its retry clicks come back to Onclick.
        if (customLoadingView == null) {
            customLoadingView = rootView.findViewById(R.id.friends_activity_layout_loading);
            if (customLoadingView != null) {
                customLoadingView.setOnNoContentAndNoConnectedCLickListerner(this);
            }

        }

        if (dataList != null && dataList.size() > 0) {
            customLoadingView.setVisibility(View.GONE);
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initView();
                }
            }, 50);
        }
    }

    /**
     * Builds the list view over dataList itself, so later changes to dataList only need
     * notifyDataSetChanged. For a logged-in user the loading view is taken out of the layout; it
     * is hidden in every case.
     */
    private void initView() {
        if (!UserData.GetInstance(AppApplication.getApp()).getIsAnonymous()) {
            customLoadingView.setVisibility(View.GONE);
            rootView.removeView(customLoadingView);
        }
        customLoadingView.setVisibility(View.GONE);
        autoLoadingFooter = new AutoLoadingFooter(FeedsFrament.this);
        listView = (RefreshingXListView) View.inflate(AppApplication.getApp(), R.layout.feed_activity_listview_layout, null);
        // Uses the fragment's activity while added and falls back to BaseActivity.getActivity
        // otherwise; the fragment is passed in as the adapter's listeners.
        listAdapter = new HomePagerListAdapter(isAdded() ? getActivity() : BaseActivity.getActivity(), dataList, this, FeedsFrament.this, true);
        listView.setAdapter(listAdapter);
        listView.setOnScrollListener(this);
        // Paging is driven by the AutoLoadingFooter through getLoadingView rather than by pull-up
        // on the list.
        listView.setPullLoadEnable(false);
        listView.setDivider(null);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(FeedsFrament.this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(params);
        rootView.addView(listView);
        isFroistShow();
    }

    /**
     * Shows the first-time feed guide when the stored flag is false and the fragment is visible,
     * checking visibility again after 100 ms because the user may have left the tab.
     */
    private void isFroistShow() {
        boolean isShowStatu = ConfigManager.getBooleanValue(AppApplication.getApp(), Constants.HAS_FEED_ACTION_SHOW, false);
        if (isVisible()&&!isShowStatu) {
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isVisible()) {
                        Activity tmmActivity = BaseActivity.getActivity();
                        if (tmmActivity instanceof MyMainActivity) {
                            ((MyMainActivity) tmmActivity).showFeedFirstAction();
                        }
                    }
                }
            }, 100);
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped.
        if (SystemUtil.isClickDoubleShort()) {
            return;
        }
        switch (v.getId()) {
            case R.id.feed_not_login_layout_tv_login_now:
                LoginActivity.newsInstanceFromButton(BaseActivity.getActivity());
                break;
            case R.id.user_photo_name_publishtime_content_view_layout_img_user_photo:
            case R.id.user_photo_name_publishtime_content_view_layout_tv_user_name:
                openHOmePAger(v);
                break;
            case R.id.user_photo_name_publishtime_content_view_layout_imgbt_more:
                // The tag holds a one-based position, so 0 means no position was set; for example
                // a tag of 3 selects dataList.get(2).
                int tagPosition = (int) v.getTag(R.string.View_tag_key);
                if (tagPosition==0) {
                    CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
                    return;
                }
                CurrentListPosition = tagPosition - 1;
                PersonHomeItemBean currentPositionItemBean = dataList.get(CurrentListPosition);
                final int currentType = currentPositionItemBean.Type;
                // The menu depends on ownership: the current user's items get delete and copy,
                // others' items get report and copy.
                if (dataList.get(CurrentListPosition).UserId == UserData.getIntId()) {
                    // 自己
                    MySelftPostingMOreClick();
                } else {
                    // 别人的
                    otherUserPostingMOreClick();
                }

        }
    }

    public void MyATLog(String tag) {
        Tools.Info(this.getClass().getSimpleName(), tag);
    }

    public void MyLog(String tag) {
        Tools.Info(this.getClass().getSimpleName(), tag);
    }

    /**
     * Handles two results: 13 removes an item deleted on its detail screen, and 20 puts a newly
     * published card at the top. Any other OK result, and a case-13 lookup that finds no match, is
     * passed on to the share dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 13:
                    if (data != null && "DataDelete".equals(data.getAction()))
                        if (data.getExtras() != null && data.getExtras().containsKey("PersonHomeItemBean")) {
                            PersonHomeItemBean topicItemBean = (PersonHomeItemBean) data.getExtras().getSerializable("PersonHomeItemBean");
                            if (topicItemBean != null) {
                                // Only the first item with the same CommentId is removed;
                                // returning at once also keeps the for-each loop from reading on
                                // after the removal.
                                for (PersonHomeItemBean listItem : dataList) {
                                    if (listItem.CommentId == topicItemBean.CommentId) {
                                        dataList.remove(listItem);
                                        listAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                                break;
                            }
                            // A missing bean or extra ends handling here, so the share dialog does
                            // not see this result.
                            return;
                        }
                    break;
                case 20:
                    // A case-20 result is expected to carry a TopicCardBean; failures inside the
                    // try are logged and nothing is added.
                    MyLog("onActivityResult data = " + data.toString());
                    try {
                        TopicCardBean mTopicCardBean = (TopicCardBean) data.getSerializableExtra("TopicCardBean");
                        MyATLog("onActivityResult" + requestCode + ":  TopicCardBean:" + mTopicCardBean.toString());
                        PersonHomeItemBean TopicItemBean = new PersonHomeItemBean(
                                mTopicCardBean.UserName,
                                UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserPic,
                                "",
                                mTopicCardBean.Content,
                                mTopicCardBean.Pic1,
                                mTopicCardBean.Pic2,
                                mTopicCardBean.Pic3,
                                mTopicCardBean.Pic4,
                                mTopicCardBean.Pic5,
                                mTopicCardBean.Pic6,
                                mTopicCardBean.Pic7,
                                mTopicCardBean.Pic8,
                                mTopicCardBean.Pic9,
                                "topicTypeDetailTitle",
                                mTopicCardBean.FriendsCircleId,
                                0,
                                Integer.parseInt(UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId),
                                0, 0, 0, 0, 0,
                                "", 0,mTopicCardBean.ShareUrl);
                        // Type 32 routes later delete and report actions to the friends circle
                        // calls that use the item's Id.
                        TopicItemBean.Type=32;
                        // Stored as a decimal string because getData parses the last item's
                        // PublishTime with Integer.parseInt to page.
                        TopicItemBean.PublishTime = "" + mTopicCardBean.PublicTime;
                        MyATLog("TopicItemBean.ToString():" + TopicItemBean.toString());
                        // The adapter is not notified here; the next onResume calls
                        // notifyDataSetChanged once isinited is set.
                        dataList.add(0,TopicItemBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyATLog(e.toString());
                    }
                    break;
            }
            if (SocailShareDialog.getInstance() != null)
                SocailShareDialog.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void Onclick(CustomLoadingView.ClickType clickType) {
        getData(false);
    }


    @Override
    public void load() {
        onLoadMore();
    }

    /**
     * Clears the items of the previous user and redraws the list if it exists.
     */
    private void removeNotLoginView() {
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        //首先判断是否正在加载，如果不是，则设置正在加载标志
        if (!isLoading && isLocalDataRefreshing) {
            isLoading = true;
            getData(false);
        }

    }

    /**
     * Called by the footer to get its view; each call also starts the next page when the network
     * is up, otherwise the footer shows the disconnected state.
     */
    @Override
    public View getLoadingView() {
        View view = autoLoadingFooter
                .getContentView();
        if (NetUtil.isNetEnable(AppApplication.getApp())) {
            load();
        } else {
            autoLoadingFooter.stopLoadingNetDisConnected();
        }
        return view;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * With an empty list getData(false) already asks for the newest page; otherwise getData(true)
     * asks for it explicitly.
     */
    @Override
    public void onRefresh() {
        if (!isRefreshing) {
            isRefreshing = true;
            if (dataList.size() == 0) {
                getData(false);
            } else {
                getData(true);
            }
        }
    }

    /**
     * Picks the delete call from the item type: types 1 and 64 and types 8, 16 and 512 delete by
     * CommentId, types 32, 4 and 2048 delete by Id, and any other type sends nothing. The item is
     * captured in a final local so the callback removes the item that was asked for even if
     * CurrentListPosition changes meanwhile.
     */
    private void deleteTopicPostingcard() {
        final PersonHomeItemBean currentPositionItemBean = dataList.get(CurrentListPosition);
        final int currentType = currentPositionItemBean.Type;
        switch (currentType) {
            case 1:
            case 64:
                NewsDetailManager.getInstance().deleteNewsCommon(currentPositionItemBean.CommentId, new MyHttpCallBack<String>() {
                    @Override
                    public void CallBack(HttpState httpState, String date) {
                        deletingItem = currentPositionItemBean;
                        deleteNewsCommonCallBackMethod(httpState, date);
                    }
                });
                break;
            case 16:
            case 8:
            case 512:
                NewsDetailManager.getInstance().jokeGalleryDeleteComment(currentPositionItemBean.CommentId, new MyHttpCallBack<String>() {
                    @Override
                    public void CallBack(HttpState httpState, String date) {
                        deletingItem = currentPositionItemBean;
                        deleteNewsCommonCallBackMethod(httpState, date);
                    }
                });
                break;
            case 32:
                PersonHomePageManager.getInstance(AppApplication.getApp()).deleteFriendsCircle(currentPositionItemBean.Id, new MyHttpCallBack<String>() {
                    @Override
                    public void CallBack(HttpState httpState, String date) {
                        deletingItem = currentPositionItemBean;
                        deleteNewsCommonCallBackMethod(httpState, date);
                    }
                });
                break;
            case 4:
            case 2048:
                TopicDetailManager.getInstance(AppApplication.getApp()).deleteCrad(currentPositionItemBean.Id, new MyHttpCallBack<String>() {
                    @Override
                    public void CallBack(HttpState httpState, String date) {
                        deletingItem = currentPositionItemBean;
                        deletetopicPostingCardCallBackMethod(httpState, date);
                    }
                });
                break;
        }
    }

    /**
     * Menu for another user's item; the tapped option's tag is its index, 0 reports and any other
     * index copies, while -1 does nothing.
     */
    private void otherUserPostingMOreClick() {
        NorvanoCommomDialog.Builder builder = new NorvanoCommomDialog.Builder(BaseActivity.getActivity(), "",
                new int[]{R.string.more_repot, R.string.favorite_btn_copy},
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int mType = (int) v.getTag();
                        if (mType != -1) {
                            if (mType == 0) {
                                reportPostingCardContent();
                            } else {
                                String content = dataList.get(CurrentListPosition).Contents;
                                CopyTopicContentToClipBoard(content);
                            }
                        }
                    }
                });
        NorvanoCommomDialog dialog = builder.create();
        dialog.show();
    }

    // 复制到裁剪板
    private void CopyTopicContentToClipBoard(String content) {
        try {
            ClipboardManager cmb = (ClipboardManager) AppApplication.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content);
            CustomToast.showToast(R.string.it_has_been_copied_to_the_clipboard_);
        } catch (Exception e) {
            e.printStackTrace();
            MyATLog(e.toString());
            CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
        }
    }

    /**
     * Sends a report for the selected item with the chosen option's index as the reason. Comment
     * types go to NorvanoReportComment with CommentId, and types 32, 4 and 2048 go to
     * NorvanoReportBody with Id, using the same grouping as deleteTopicPostingcard.
     */
    private void reportPostingCardContent() {
        NorvanoCommomDialog.Builder builder = new NorvanoCommomDialog.Builder(BaseActivity.getActivity(), "Kenapa kamu melaporkan postingan ini?",
                new String[]{"Iklan / Spam", "Konten tidak pantas"},
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int mType = (int) v.getTag();
                        if (mType == -1) {
                            return;
                        }
                        PersonHomeItemBean itemBean = dataList.get(CurrentListPosition);
                        final int currentType = itemBean.Type;
                        switch (currentType) {
                            case 1:
                            case 64:
                            case 16:
                            case 8:
                            case 512:
                                SystemUtil.NorvanoReportComment(itemBean.CommentId, mType, currentType);
                                break;

                            case 32:
                            case 4:
                            case 2048:
                                SystemUtil.NorvanoReportBody(itemBean.Id, mType, currentType);
                                break;


                        }

                    }
                });
        NorvanoCommomDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Menu for the current user's own item; option 0 deletes, any other index copies, and -1 does
     * nothing.
     */
    private void MySelftPostingMOreClick() {
        NorvanoCommomDialog.Builder builder = new NorvanoCommomDialog.Builder(BaseActivity.getActivity(), "",
                new int[]{R.string.favorite_btn_delete, R.string.favorite_btn_copy},
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int mType = (int) v.getTag();
                        if (mType != -1) {
                            if (mType == 0) {
                                deleteTopicPostingcard();
                            } else {
                                String content = dataList.get(CurrentListPosition).Contents;
                                CopyTopicContentToClipBoard(content);
                            }
                        }
                    }
                });
        NorvanoCommomDialog dialog = builder.create();
        dialog.show();
    }

    // Delete post
    public void deletetopicPostingCardCallBackMethod(HttpState httpState, String date) {
        // remove(Object) matches by equals; if a refresh has already replaced the list and the
        // item is gone, nothing is removed.
        if (httpState == HttpState.Success) {
            dataList.remove(deletingItem);
            listAdapter.notifyDataSetChanged();
        } else {
            CustomToast.showToast(R.string.delete_thread_failed_with_unknown_error_);
        }

    }

    // Delete comment
    public void deleteNewsCommonCallBackMethod(HttpState httpState, String date) {
        // Shared by the comment and friends circle deletes; it differs from the card handler only
        // in its failure message.
        if (httpState == HttpState.Success) {
            dataList.remove(deletingItem);
            listAdapter.notifyDataSetChanged();
        } else {
            CustomToast.showToast(R.string.delete_comments_failed_an_unknown_error_occurred_);
        }

    }

    private void openHOmePAger(View v) {
        // The tag of the avatar and name views holds the author's user id; 0 opens nothing.
        int userid = (int) v.getTag(R.string.View_tag_key);
        if (userid != 0)
            PersonHomePager.newInstance(BaseActivity.getActivity(), userid);
    }


    /**
     * Chooses callback and cursor. With true it refreshes from publish time 0. With false, after
     * the first successful refresh and with items present, it loads older items before the last
     * item's PublishTime, for example "1200" gives a request at 1200. Otherwise it refreshes from
     * 0. Each request asks for 20 items.
     */
    private void getData(boolean isupquery_down) {
        PersonHomePageManager mManager = PersonHomePageManager.getInstance(AppApplication.getApp());
        MyHttpCallBack<ArrayList<PersonHomeItemBean>> myHttpCallBack;
        int publishTime = 0;
        if ((isLocalDataRefreshing && dataList.size() != 0) || isupquery_down) {
            if (isupquery_down) {
                myHttpCallBack = new MyHttpCallBack<ArrayList<PersonHomeItemBean>>() {
                    @Override
                    public void CallBack(HttpState httpState, ArrayList<PersonHomeItemBean> date) {
                        RefreshCallBackMethod(httpState, date);
                    }
                };
            } else {
                myHttpCallBack = new MyHttpCallBack<ArrayList<PersonHomeItemBean>>() {
                    @Override
                    public void CallBack(HttpState httpState, ArrayList<PersonHomeItemBean> date) {
                        LoadCallBackMethod(httpState, date);
                    }
                };
            }
            if (isupquery_down) {
                publishTime = 0;
            } else {
                publishTime = Integer.parseInt(dataList.get(dataList.size() - 1).PublishTime);
            }
        } else {

            myHttpCallBack = new MyHttpCallBack<ArrayList<PersonHomeItemBean>>() {
                @Override
                public void CallBack(HttpState httpState, ArrayList<PersonHomeItemBean> date) {
                    RefreshCallBackMethod(httpState, date);
                }
            };

            publishTime = 0;
        }
        mManager.getFriendsCircleList(publishTime, isupquery_down, 20, myHttpCallBack);
    }


    /**
     * Replaces the whole list on success and, on the first success, builds the list view if needed
     * and sets isLocalDataRefreshing so footer paging starts. On failure an empty list shows no
     * content or not connected in the loading view, and a non-empty list keeps its items and shows
     * a toast. The refresh header is stopped in every case.
     */
    public void RefreshCallBackMethod(HttpState httpState, ArrayList<PersonHomeItemBean> date) {
        isRefreshing = false;
        if (httpState == HttpState.Success) {
            if (isLocalDataRefreshing && dataList.size() != 0) {//如果是下拉刷新有两种情况
                dataList.clear();
                dataList.addAll(0, date);
                listAdapter.notifyDataSetChanged();
            } else {
                dataList.clear();
                dataList.addAll(0, date);
                if (listView == null) {
                    initView();
                } else
                    listAdapter.notifyDataSetChanged();
                isLocalDataRefreshing = true;
            }
        } else {
            if (dataList == null || dataList.size() == 0) {
                if (customLoadingView != null) {
                    if (httpState == HttpState.NoDate) {
                        customLoadingView.setNoContentShow();
                    } else {
                        customLoadingView.setNotConnectedshow();
                    }
                }
            } else {
                CustomToast.showToast(httpState == HttpState.NoDate ? R.string.no_more_data : R.string._toast_network_disconnected);
            }
        }
        if (listView != null)
            listView.stopRefresh();
    }

    /**
     * Appends a page of older items on success. On failure the footer shows no more data for
     * NoDate or the disconnected state otherwise, with a toast if the footer was never built.
     */
    public void LoadCallBackMethod(HttpState httpState, ArrayList<PersonHomeItemBean> date) {
        isLoading = false;
        if (httpState == HttpState.Success) {
            dataList.addAll(date);
            listAdapter.notifyDataSetChanged();
        } else {
            if (autoLoadingFooter != null) {
                if (httpState == HttpState.NoDate) {
                    autoLoadingFooter.stopLoadingNoMoreDate();
                } else {
                    autoLoadingFooter.stopLoadingNetDisConnected();
                }
            } else {
                CustomToast.showToast("获取数据失败");
            }
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * After the first resume it redraws the list, refetches when the logged-in user has changed,
     * and saves the list through onbackClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isinited) {
            isinited = true;
        } else {
            if (listAdapter != null && dataList != null) {
                listAdapter.notifyDataSetChanged();
            }
            if (USerId != UserData.getIntId()) {// 当前用户已变更
                // The list is cleared first so getData sees it empty and takes the newest-page
                // path for the new user.
                removeNotLoginView();
                loginGetData(false);
                USerId = UserData.getIntId();
                // The cache key follows the new user, so onbackClick below writes under the new
                // user's key.
                FEEDLOCALDATA = "feed_local_data" + UserData.getIntId();
            } else {
                CustomToast.TestToast("has get data or has login");
            }
            onbackClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the unfollow observer added in onCreate.
        OberservalCenter.getDefaultCenter().removeNotification(UnfollowUser);
        if (listView != null) {
            listView.setOnItemClickListener(null);
            listView.setOnScrollListener(null);
            listView.setXListViewListener(null);
            listView.setAdapter(null);
            listView.removeAllViewsInLayout();

        }
        if (listAdapter != null)
            listAdapter.ondestory();

        // HomePagerListAdapter.views is static and shared across instances, so it is emptied when
        // this fragment is destroyed.
        HomePagerListAdapter.views.clear();
    }

}
