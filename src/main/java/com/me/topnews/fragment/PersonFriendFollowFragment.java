/*
 * This fragment shows one paged list of user relations for a user. The user id and a type code
 * come from its arguments, and the list is fetched through PersonFriendManager. Pages of 20 rows
 * are requested in onCreate, when the footer loads and when the empty or offline view is tapped,
 * and each page is appended to one list that the adapter reads directly. Row buttons follow or
 * unfollow the user on that row. On success the row is changed or removed, the adapter is
 * refreshed and the change is broadcast through OberservalCenter. When PagerType is 0, the
 * fragment also handles those broadcasts and applies follow changes made elsewhere to its own
 * list.
 */
package com.me.topnews.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daldavex.norvano.R;
import com.me.topnews.PersonFriendListActivity;
import com.me.topnews.PersonHomePager;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.PersonFriendFollowListAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.UserRelationBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.PersonFriendManager;
import com.me.topnews.manager.PersonHomePageManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.CustomLoadingView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Acts as the footer's loader, the item click handler, a notification observer and the retry
 * handler for the empty-state view.
 */
public class PersonFriendFollowFragment extends Fragment implements AutoLoadingFooter.LoadViewListener, MyNewsListViewAdapter.NewsListViewApaterListener, android.widget.AdapterView.OnItemClickListener, Oberserval.OberservalEvent,CustomLoadingView.OnNoContentAndNoConnectedCLickListerner {
    /**
     * Stops load() from starting a second request while one is pending. It is cleared in the fetch
     * callback whatever the result.
     */
    private boolean isLoading = false;
    private ListView listview;
    private AutoLoadingFooter autoLoadingFooter = null;
    /**
     * Recomputed in getDate from the list size. It is also the threshold for showLoadMoreItem,
     * which is true when the list holds at least IndexPage * 20 rows.
     */
    private int IndexPage = 1;
    private int pageSize = 20;
    /**
     * Comes from the arguments and is sent to the server and the adapter. Button handling differs
     * for 0 and 1, and 2 does nothing.
     */
    private int Type = 0;
    /**
     * The adapter is built over this same list, so each change to it must be followed by a notify.
     */
    private ArrayList<UserRelationBean> list = new ArrayList<>();
    private int UserId;
    /**
     * Set by the row button and read by the follow and unfollow callbacks.
     */
    protected Integer CurrentLeftButtonPosition;
    private PersonFriendFollowListAdapter adapter;
    /**
     * Pages can arrive before onCreateView. Until this is true they are only appended, and
     * initListAdapter later builds the adapter over the full list.
     */
    private boolean isInitAdapter = false;
    private boolean showLoadMoreItem = false;
    private int PagerType = -1;//0代表自己主页 1代表其他人主页


    private MyHttpCallBack<ArrayList<UserRelationBean>> getFollowFriendCallBack = new MyHttpCallBack<ArrayList<UserRelationBean>>() {

        @Override
        public void CallBack(HttpState httpState, ArrayList<UserRelationBean> date) {

            // Cleared before any branch so a failed request still lets the footer trigger another
            // load.
            isLoading = false;

            if (httpState == HttpState.Success) {
                list.addAll(date);
                if (isInitAdapter) {
                    // Before the adapter exists there is nothing to notify. initListAdapter picks
                    // up the appended rows instead.
                    adapternotifyDataSetChanged();
                    MyATLog("cabblack notify list.size():" + list.size());
                }
                if ( tvNote != null && tvNote.getVisibility()==View.VISIBLE ){
                    tvNote.setVisibility(View.GONE);
                }
            } else {
                // If rows are already shown, only the footer reports the failure. An Error while
                // the network is down shows the offline footer, and any other failure state shows
                // "no more data".
                if (list != null && list.size() > 0) {
                    if ( httpState == HttpState.Error && !NetUtil.isNetEnable(AppApplication.getApp())){
                        autoLoadingFooter.stopLoadingNetDisConnected();
                    }else {
                        autoLoadingFooter.stopLoading(AppApplication.getApp().getString(R.string.no_more_data));
                    }
                } else if (list.size() == 0) {
                    if (httpState == HttpState.Error && !NetUtil.isNetEnable(AppApplication.getApp())){
                        tvNote.setNotConnectedshow();
                    }else {
                        tvNote.setNoContentShow();
                    }

                }
            }
        }
    };
    /**
     * The loading and empty-state view. Its click calls Onclick, which requests again.
     */
    private CustomLoadingView tvNote = null;
    private View.OnClickListener leftbuttonCLickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that come too quickly after the last one are dropped, so a double tap does not
            // send two requests.
            if (!SystemUtil.isClickDoubleShort()) {
                // The row index is kept in a field because the follow and unfollow callbacks read
                // it when the response comes back. forTappedRow points it back at the tapped row
                // first, so other taps or shifted rows in between do not change the target.
                CurrentLeftButtonPosition = (Integer) v.getTag(R.string.View_tag_key);
                // Type 0 toggles the follow state with unfollowCallBack, which may drop the row.
                // Type 1 uses SelfPagerunfollowCallBack, which keeps the row and only clears its
                // flag.
                if (Type == 0) {
                    if (!list.get(CurrentLeftButtonPosition).IsFollow) {
                        PersonHomePageManager.getInstance(AppApplication.getApp()).FollowOthers(list.get(CurrentLeftButtonPosition).UserId, forTappedRow(followCallBack));
                    } else {
                        PersonHomePageManager.getInstance(AppApplication.getApp()).unFollowOthers(list.get(CurrentLeftButtonPosition).UserId, forTappedRow(unfollowCallBack));
                    }
                } else if (Type == 1) {
                    if (list.get(CurrentLeftButtonPosition).IsFollow) {//点击取消关注或者添加关注
                        PersonHomePageManager.getInstance(AppApplication.getApp()).unFollowOthers(list.get(CurrentLeftButtonPosition).UserId, forTappedRow(SelfPagerunfollowCallBack));
                    } else {
                        PersonHomePageManager.getInstance(AppApplication.getApp()).FollowOthers(list.get(CurrentLeftButtonPosition).UserId, forTappedRow(followCallBack));
                    }

                } else if (Type == 2) {

                }
            }

        }
    };

    /**
     * Wraps a follow or unfollow callback for the row at CurrentLeftButtonPosition. When the reply
     * comes, CurrentLeftButtonPosition is set back to that row's current index; a row no longer
     * listed is skipped.
     */
    private MyHttpCallBack<String> forTappedRow(final MyHttpCallBack<String> callBack) {
        // The row object is captured now and looked up again with list.indexOf when the reply
        // comes. Example: the tapped row is at 5 and row 2 is removed before the reply, so the
        // callback runs at 4. If the row itself is gone, indexOf gives -1 and nothing runs.
        final UserRelationBean row = list.get(CurrentLeftButtonPosition);
        return new MyHttpCallBack<String>() {
            @Override
            public void CallBack(HttpState httpState, String date) {
                CurrentLeftButtonPosition = list.indexOf(row);
                if (CurrentLeftButtonPosition >= 0) {
                    callBack.CallBack(httpState, date);
                }
            }
        };
    }
    /**
     * Unfollow result for Type 1 lists. On success the row stays and its flag is cleared. On
     * failure a toast shows the server text, or a default message if the text is empty.
     */
    private MyHttpCallBack<String> SelfPagerunfollowCallBack = new MyHttpCallBack<String>() {
        @Override
        public void CallBack(HttpState httpState, String date) {
            if (httpState == HttpState.Success) {
                CustomToast.showToast(AppApplication.getApp(), AppApplication.getApp().getString(R.string.unfollow_success));
                list.get(CurrentLeftButtonPosition).IsFollow = false;

                adapternotifyDataSetChanged();
                // The same row object is broadcast, so observers receive the instance held in this
                // list.
                OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.UnFollowPerson, list.get(CurrentLeftButtonPosition));

            } else {
                CustomToast.showToast(AppApplication.getApp(), TextUtils.isEmpty(date) ? AppApplication.getApp().getString(R.string.unfollow_failure) : date);
            }
        }
    };

    /**
     * Unfollow result for Type 0 lists. When UserId equals UserData.getIntId(), the row is removed
     * and the host activity is told through hasDelete(Type). Otherwise only the flag is cleared.
     */
    private MyHttpCallBack<String> unfollowCallBack = new MyHttpCallBack<String>() {
        @Override
        public void CallBack(HttpState httpState, String date) {
            if (httpState == HttpState.Success) {
                CustomToast.showToast(AppApplication.getApp(), AppApplication.getApp().getString(R.string.unfollow_success));
                // The bean is taken before any removal so the broadcast below still carries it.
                UserRelationBean bean = list.get(CurrentLeftButtonPosition);
                if (UserId == UserData.getIntId()) {
                    list.remove(bean);
                    // The reply can arrive after the fragment is detached. The host is cast to
                    // PersonFriendListActivity only while it is attached.
                    if (isAdded()) {
                        ((PersonFriendListActivity) getActivity()).hasDelete(Type);
                    }

                } else {
                    list.get(CurrentLeftButtonPosition).IsFollow = false;
                }

                adapternotifyDataSetChanged();
                OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.UnFollowPerson, bean);

            } else {
                CustomToast.showToast(AppApplication.getApp(), TextUtils.isEmpty(date) ? AppApplication.getApp().getString(R.string.unfollow_failure) : date);
            }
        }
    };
    private MyHttpCallBack<String> followCallBack = new MyHttpCallBack<String>() {
        @Override
        public void CallBack(HttpState httpState, String date) {
            if (httpState == HttpState.Success) {
                // On success the row is marked followed and a new bean with the follow flag true
                // is broadcast. A Type 0 observer that appends it therefore gets its own object,
                // not this row.
                CustomToast.showToast(AppApplication.getApp(), AppApplication.getApp().getString(R.string.follow_success));
                list.get(CurrentLeftButtonPosition).IsFollow = true;
                UserRelationBean bean = list.get(CurrentLeftButtonPosition);
                adapternotifyDataSetChanged();
                OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.FollowPerson, new UserRelationBean(bean.UserId, bean.UserName, bean.UserSign, bean.UserPic, true));
            } else {
                CustomToast.showToast(AppApplication.getApp(), TextUtils.isEmpty(date) ? AppApplication.getApp().getString(R.string.follow_failure) : date);
            }
        }
    };
    /**
     * Holds the page number and page size that getIndexPager computes.
     */
    private class IndexPageSize {
        int index;
        int pageSize;

        public IndexPageSize(int index, int pageSize) {
            this.index = index;
            this.pageSize = pageSize;
        }

        public IndexPageSize() {

        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Puts UserId and Type in the arguments, which onCreate reads.
     */
    public static PersonFriendFollowFragment getInstance(int UserId, int Type) {
        Bundle bundle = new Bundle();
        bundle.putInt("UserId", UserId);
        bundle.putInt("Type", Type);
        PersonFriendFollowFragment fragment = new PersonFriendFollowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments are missing, the exception is caught and a toast is shown. UserId and
        // Type keep their defaults, and getDate below still runs.
        try {
            Bundle bundle = getArguments();
            UserId = bundle.getInt("UserId");
            Type = bundle.getInt("Type");
            // Compares the id as text with UserData.getId(). A match sets PagerType 0, which is
            // the only value under which Event applies broadcasts.
            if (("" + UserId).equals(UserData.getId())) {
                PagerType = 0;
            } else {
                PagerType = 1;
            }
            MyATLog("onCreate :UserId=" + UserId);
            OberservalCenter.getDefaultCenter().addNotificationOberser(this);
        } catch (Exception e) {
            e.printStackTrace();
            MyATLog(e.toString());
            CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
        }
        // The first page is requested before the view exists. Its result is handled by
        // isInitAdapter and initListAdapter.
        getDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records analytics page timing, paired with onPause.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    /**
     * Requests the page after the rows already held, using size / 20 + 1. Example: 0 rows gives
     * page 1, 20 gives 2 and 25 gives 2 again, so a partly filled page is asked for again. The
     * result is appended by getFollowFriendCallBack.
     */
    public void getDate() {
        if (list != null && list.size() > 0) {
            IndexPage = list.size() / 20 + 1;
        }
        IndexPageSize pagerAndSize = getIndexPager();

        PersonFriendManager.getInstance().getFollowFriend(UserId, pagerAndSize.getIndex(),
                pagerAndSize.getPageSize(),
                Type, getFollowFriendCallBack);
    }

    /**
     * Uses the same page formula as getDate. Fewer than 20 rows, including none, gives page 1, and
     * 40 rows gives 40 / 20 + 1 = 3. The page size is always 20.
     */
    private IndexPageSize getIndexPager() {
        IndexPageSize pagerAndSize = new IndexPageSize();
        if (list == null || list.size() == 0) {
            pagerAndSize.setIndex(1);
            pagerAndSize.setPageSize(20);
        } else {
            if (list.size() < 20) {
                pagerAndSize.setIndex(1);
                pagerAndSize.setPageSize(20);
            } else if (list.size() >= 20) {
                int samePart = list.size() / 20;
                int index = samePart + 1;
                pagerAndSize.setIndex(index);
                pagerAndSize.setPageSize(20);
            }
        }
        return pagerAndSize;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.person_friend_follow_fragment_layout, null);
        listview = view.findViewById(R.id.person_friend_follow_fragment_layout_listview);
        tvNote = view.findViewById(R.id.person_friend_follow_fragment_layout_loading);
        // Tapping the empty or offline view retries the fetch through Onclick.
        tvNote.setOnNoContentAndNoConnectedCLickListerner(this);
        initListAdapter();
        return view;
    }

    /**
     * Runs only while attached, because it needs the activity to build the footer and adapter.
     */
    private synchronized void initListAdapter() {
        if (isAdded()) {
            autoLoadingFooter = new AutoLoadingFooter(getActivity(), this);
            // Rows may already be loaded. Example: 20 rows with IndexPage 1 gives 20 >= 20, so the
            // load-more item starts shown.
            if (list.size() >= IndexPage * 20) {
                showLoadMoreItem = true;
                MyATLog("cabblack notify");
            }

            adapter = new PersonFriendFollowListAdapter(list, getActivity(), showLoadMoreItem, this, Type, PagerType);
            adapter.setOnLeftButtonClickListener(leftbuttonCLickListener);
            listview.setAdapter(adapter);
            // From now on the fetch callback refreshes the adapter itself.
            isInitAdapter = true;
            listview.setOnItemClickListener(this);
            // Hides the state view if pages arrived before the view was created.
            if ( list.size()>0 && tvNote.getVisibility()==View.VISIBLE ){
                tvNote.setVisibility(View.GONE);
            }
        }
    }



    public void MyATLog(String message) {
        Tools.Info("PersonFriendFollowFragment", message);
    }


    @Override
    public void load() {
        // Only one footer-driven request runs at a time.
        if (!isLoading) {
            isLoading = true;
            getDate();
        }

    }


    @Override
    public View getLoadingView() {
        // Asking for the footer view also starts fetching the next page.
        load();
        return autoLoadingFooter.getContentView();
    }

    public void adapternotifyDataSetChanged() {

        // Example: with IndexPage 2, a full page makes 40 rows and 40 <= 40 keeps load-more on. A
        // page of 7 makes 27 rows, below 40, so it turns off.
        if (IndexPage * 20 <= list.size()) {
            showLoadMoreItem = true;
        } else {
            showLoadMoreItem = false;
        }

        adapter.notifyDataSetChanged();
        //无网络
        //无内容
        if (list.size() == 0) {
            if (tvNote.getVisibility() == View.GONE) {
                tvNote.setVisibility(View.VISIBLE);
            }
            if (NetUtil.isNetEnable(AppApplication.getApp())) {
                tvNote.setNoContentShow();
            } else {
                tvNote.setNotConnectedshow();
            }

        }else{
            tvNote.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A tab can become visible before its view exists, hence the adapter null check.
        if (isVisibleToUser) {
            if (adapter != null && list != null) {//可见的时候刷新数据
                adapternotifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!SystemUtil.isClickDoubleShort()) {
            // Opens the profile of the tapped row, passing its user id as the "UserId" extra.
            Intent intent = new Intent(getActivity(), PersonHomePager.class);
            intent.putExtra("UserId", list.get(position).UserId);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
        }
    }

    //实现接口  接收到通知处理信息
    @Override
    public void Event(Oberserval.NotificationType notificationType, Object bean) {
        MyATLog("Event NotificationType=" + notificationType+" data="+bean.toString());
        // Lists shown with PagerType 1 ignore every broadcast.
        if (PagerType == 1) {
        } else {
            MyATLog("Event NotificationType  enterin");
            // For a follow broadcast, Type 0 appends the bean if no row has its user id and raises
            // the activity's count. Type 1 marks the first matching row as followed.
            if (notificationType == Oberserval.NotificationType.FollowPerson) {
                UserRelationBean relationBean = (UserRelationBean) bean;
                int id = relationBean.UserId;
                if (Type == 0) {
                    boolean hasContain = false;
                    for (int i = 0, len = list.size(); i < len; i++) {
                        UserRelationBean userRelationBean = list.get(i);
                        if (userRelationBean.UserId == id) {
                            hasContain = true;
                            break;
                        }
                    }
                    if (!hasContain) {
                        list.add(relationBean);
                        if ( isAdded() ){
                            ((PersonFriendListActivity) getActivity()).FoloowCountAdd();
                        }
                        if (adapter != null) {
                            // Here the adapter is notified directly, so the state view and
                            // showLoadMoreItem keep their values until the next
                            // adapternotifyDataSetChanged.
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (Type == 1) {
                    for (int i = 0, len = list.size(); i < len; i++) {
                        UserRelationBean userRelationBean = list.get(i);
                        if (userRelationBean.UserId == id) {
                            list.get(i).IsFollow = true;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                }
            } else if (notificationType == Oberserval.NotificationType.UnFollowPerson) {
                // For an unfollow broadcast, Type 0 removes the first row with that user id and
                // lowers the activity's count. Type 1 clears that row's flag.
                UserRelationBean relationBean = (UserRelationBean) bean;
                int id = relationBean.UserId;
                if (Type == 0) {
                    for (Iterator<UserRelationBean> iterator = list.iterator(); iterator.hasNext(); ) {
                        UserRelationBean userRelationBean = iterator.next();
                        if (userRelationBean.UserId == id) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while the loop runs.
                            iterator.remove();
                            if ( isAdded() ){
                                ((PersonFriendListActivity) getActivity()).unFoloowCount();
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                } else if (Type == 1) {
                    for (int i = 0, len = list.size(); i < len; i++) {
                        UserRelationBean userRelationBean = list.get(i);
                        if (userRelationBean.UserId == id) {
                            list.get(i).IsFollow = false;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public Oberserval.NotificationType getType() {
        // Returns the PersonFriend notification type for the Oberserval interface.
        return Oberserval.NotificationType.PersonFriend;
    }

    @Override
    public void Onclick(CustomLoadingView.ClickType clickType) {
        // Every click type retries the same way. This path does not set isLoading.
        getDate();
    }
}
