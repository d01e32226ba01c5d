/*
 * Shows two topic lists in one pull-to-refresh list: the user's followed topics (listFirst) and
 * recommended topics (listSeconrd), both handed to a PinnedListViewAdapter. Data first comes from
 * local storage through TopicManager. A failed read, or 1 to 3 followed topics with no
 * recommendations, starts a network fetch instead, and pulling the list down runs the same fetch.
 * Following a recommended topic moves it to the front of the followed list and saves it to the
 * database, and observer-center notifications keep both lists and the database in step with
 * follows, unfollows, post counts and follower counts. On pause, type 0 item views go into a
 * static pool, and on resume the pool is topped up to four.
 */
package com.me.topnews.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.topnews.AllChannelActivity;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.adapter.PinnedListViewAdapter;
import com.me.topnews.adapter.PinnedListViewAdapterViewHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.db.TopicDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyHttpCallBackWithTwoList;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.manager.TopicManager;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.LoadingImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyTopicListFragment extends MainBaseFragment<TopicBean, TopicBean, RefreshingXListView, PinnedListViewAdapter>
                                 implements View.OnClickListener, AdapterView.OnItemClickListener, Oberserval.OberservalEvent, RefreshingXListView.IXListViewListener {

    /**
     * Id of the last topic whose follow button was clicked. Each follow reply sets it back to its
     * own topic id before followTopicCallBackMethod reads it.
     */
    private int topicTypeDetailId = -1;// 用于存储点击项目的Id

    /**
     * When true, setUserVisibleHintDelayShow starts an auto-refresh. It starts true and is set
     * true again in onCreateView when no root view exists yet and the followed list has items. It
     * is cleared when an auto-refresh fires or a network reply arrives.
     */
    private boolean isFreshingstate = true;
    /**
     * Saved in onPause and restored in onResume; 0 means onResume does no restore.
     */
    private int firstVisiblePosition = 0;// 列表首项Position

    public void setFreshingstate(boolean freshingstate) {
    }

    /**
     * Arguments are attached, under the key "DataId", only when dataId is nonzero; for 0 the
     * fragment has no arguments at all.
     */
    public static MainBaseFragment getInstanceFragment(int dataId) {
        MyTopicListFragment newsListFragment;
        if (dataId == 0) {
            newsListFragment = new MyTopicListFragment();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("DataId", dataId);
            newsListFragment = new MyTopicListFragment();
            newsListFragment.setArguments(bundle);
        }
        return newsListFragment;
    }

    @Override
    protected void getInitLocalData() {
        // Sets the base-class DataId to -20 first. Local data is read only when both lists are
        // empty, so a fragment that already holds topics skips the database read.
        DataId = -20;
        if (isListFirstEmpty() && isListSeconrdEmpty()) {
            TopicManager.getInstance().getTopicListFromLocal(0, new MyHttpCallBackWithTwoList<List<TopicBean>>() {
                @Override
                public void CallBack(HttpState httpState, List<TopicBean> myTopics, List<TopicBean> recommendTopics) {
                    getTopicFromeLocalCallBack(httpState, myTopics, recommendTopics);
                }
            });
        }
    }

    /**
     * Chooses between showing local data and fetching from the network. For example, 2 followed
     * and 0 recommended fetches from the network, while 2 followed and 5 recommended are appended
     * and shown. 5 followed and 0 recommended are also shown. 0 followed and 0 recommended appends
     * nothing and only sets hasCallBack. A failed read always fetches from the network.
     */
    private void getTopicFromeLocalCallBack(HttpState httpState, List<TopicBean> MyTopic, List<TopicBean> recomend) {
        if (httpState == HttpState.Success) {
            if ((MyTopic != null && MyTopic.size() > 0 && MyTopic.size() < 4) && (recomend == null || recomend.size() == 0)) {
                onHeaderRefreshing();
            } else {
                if (MyTopic != null && MyTopic.size() > 0) {
                    getListFirst().addAll(MyTopic);
                    orderRecomendListByUnreadCount();
                }
                if (recomend != null && recomend.size() > 0) {
                    getListSeonrd().addAll(recomend);
                }
                hasCallBack = true;
            }
        } else {
            onHeaderRefreshing();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null RootView means the view is being rebuilt, so a refresh starts at once.
        // Otherwise, with followed topics already loaded, the flag lets the next visible-page show
        // start one.
        if (RootView != null) AutoRefreshing();
        else if (listFirst != null && listFirst.size() > 0) {
            isFreshingstate = true;// 用于viewpager切换 判断是否做自动更新
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs only when the network is up and at least one list has items. It waits 200 ms, then
     * checks again that the fragment is attached, the list exists and the network is still up
     * before scrolling to the top and starting the list's header refresh. When offline, any
     * running refresh animation is stopped and a network toast is shown.
     */
    private void AutoRefreshing() {
        if (NetUtil.isNetEnable(AppApplication.getApp())) {
            if (RootView != null && ((listFirst != null && listFirst.size() > 0) || (listSeconrd != null && listSeconrd.size() > 0))) {
                RootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded() && listView != null) {
                            if (NetUtil.isNetEnable(AppApplication.getApp())) {
                                isFreshingstate = false;
                                listView.setSelection(0);
                                listView.AutoRefreshing();
                            } else {
                                showTopGreenToast(SystemUtil.getString(R.string._toast_network_disconnected));
                            }
                        }
                    }
                }, 200);
            }
        } else {
            if (listView != null) listView.stopRefresh();
            showTopGreenToast(SystemUtil.getString(R.string._toast_network_disconnected));
        }
    }

    /**
     * This list turns off both of the base class's top toasts, the no-more-data one and the
     * update-count one.
     */
    @Override
    public boolean isShowTopNoMOreDataToast() {
        return false;
    }

    @Override
    public boolean isShowTopUPdateCountDataToast() {
        return false;
    }


    @Override
    protected void onHeaderRefreshing() {
        // isRefreshing keeps requests from overlapping: a pull while a fetch is in flight is
        // ignored, and getTopicCallBackMethod clears the flag on every reply.
        if (!isRefreshing) {
            isRefreshing = true;
            TopicManager.getInstance().getMyTopicAndRecomendTopic(new MyHttpCallBackWithTwoList<ArrayList<TopicBean>>() {
                @Override
                public void CallBack(HttpState httpState, ArrayList<TopicBean> myTopics, ArrayList<TopicBean> recommendTopics) {
                    getTopicCallBackMethod(httpState, myTopics, recommendTopics);
                }
            });
        }
    }

    /**
     * On success both lists are replaced in full and the new-topic flag is cleared. On failure,
     * updateCount becomes -1 for NoDate and -2 otherwise. An Error with the list already built
     * shows a toast. Any other failure with the list built shows nothing. With no list built, the
     * loading-error screen is shown.
     */
    public void getTopicCallBackMethod(HttpState httpState, ArrayList<TopicBean> myTopics, ArrayList<TopicBean> recommendTopics) {
        MyLog("getTopicCallBack myTopics=" + myTopics);
        MyLog("getTopicCallBack recommendTopics=" + recommendTopics);
        isRefreshing = false;
        hasCallBack = true;
        if (httpState == HttpState.Success) {
            ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.IS_TOPIC_ADD_NEW, false);
            // getListViewAdapter hands these same list objects to the adapter, so they are cleared
            // and refilled in place rather than replaced.
            getListFirst().clear();
            getListSeonrd().clear();

            if (myTopics != null && myTopics.size() > 0) {
                getListFirst().addAll(myTopics);
                orderRecomendListByUnreadCount();
            }

            if (recommendTopics != null && recommendTopics.size() > 0) {
                getListSeonrd().addAll(recommendTopics);
            }

            // The page is redrawn only if it is initialised, visible and not mid-swipe; otherwise
            // the lists change without this call.
            if (isInited && getUserVisibleHint() && isPageNotScrolling()) {
                setUserVisibleHintDelayShow();
            }
        } else if (isInited && getUserVisibleHint() && isPageNotScrolling()) {
            updateCount = httpState == HttpState.NoDate ? -1 : -2;
            if (listView == null || adapter == null || httpState != HttpState.Error) {
                if (listView == null || adapter == null) setCustomLoadingError();
            } else
                showTopGreenToast(getResources().getString(R.string._toast_network_disconnected));
        }
        // Every path reaches this.
        isFreshingstate = false;
        // Ends the header animation of a pull or auto-refresh, whatever the result.
        if (listView != null) listView.stopRefresh();
    }

    @Override
    protected void onFooterRefreshing() {

    }

    @Override
    protected boolean isLoadDataOnCreate() {
        // Data is loaded on create only when both lists are null or empty; a recreated fragment
        // whose lists still hold topics keeps them.
        return (listFirst == null || listFirst.size() == 0) && (listSeconrd == null || listSeconrd.size() == 0);
    }

    @Override
    protected boolean hasGetData() {
        // The fragment counts as having data once either list has at least one item.
        return !isListFirstEmpty() || !isListSeconrdEmpty();
    }

    /**
     * Needs the adapter to exist. After 20 ms on the cache handler, tops up the shared static pool
     * of item views to four; for example, with 1 pooled view, 3 are created with
     * createItemView(false).
     */
    @Override
    protected void setUserVisibleHintDelayImple() {
        if (adapter != null) {
            orderRecomendListByUnreadCount();
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int size = PinnedListViewAdapter.pinnedListViewAdapterViewHoldersView.size();
                    if (size < 4) {
                        int lessSize = 4 - size;
                        for (int i = 0; i < lessSize; i++) {
                            PinnedListViewAdapter.pinnedListViewAdapterViewHoldersView.add(adapter.createItemView(false));
                        }
                    }
                }
            }, 20);
        }
    }

    @Override
    protected PinnedListViewAdapter getListViewAdapter() {
        // The casts require getListFirst and getListSeonrd to return ArrayList instances. Passing
        // this fragment as the listener routes button clicks in the rows to onClick.
        return new PinnedListViewAdapter(getActivity(), (ArrayList<TopicBean>) getListFirst(), (ArrayList<TopicBean>) getListSeonrd(), this);
    }

    @Override
    protected void RefreshingfListData() {

    }

    @Override
    protected RefreshingXListView getListView() {
        // Sets this fragment as the item-click and refresh listener and registers it with the
        // observer center, so Event receives topic notifications. Registration happens each time a
        // list view is built here.
        RefreshingXListView pinnedSectionListView = new RefreshingXListView(AppApplication.getApp());
        pinnedSectionListView.setOnItemClickListener(this);
        pinnedSectionListView.setXListViewListener(this);
        pinnedSectionListView.setDivider(null);
        OberservalCenter.getDefaultCenter().addNotificationOberser(this);
        return pinnedSectionListView;
    }

    @Override
    public void onDestroy() {
        // Detaches the listener and adapter and drops the laid-out rows before the base teardown.
        // The adapter's own cleanup runs after super.onDestroy.
        if (listView != null) {
            listView.setXListViewListener(null);
            listView.setAdapter(null);
            listView.removeAllViewsInLayout();
        }
        super.onDestroy();
        if (adapter != null) adapter.onDestory();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected synchronized void setUserVisibleHintDelayShow() {
        super.setUserVisibleHintDelayShow();
        // Starts a refresh after the base show logic only while isFreshingstate is set. The flag
        // is cleared once a reply arrives or an auto-refresh fires, so repeated shows do not keep
        // refreshing.
        if (isFreshingstate) {
            AutoRefreshing();
        }
    }

    @Override
    protected void loadingClick(LoadingImage.LoadingImageType e) {
        // Tapping the loading-error image retries the same network fetch as a pull.
        onHeaderRefreshing();
    }

    @Override
    public void autoUpdate(boolean isMustRefresh) {

    }

    @Override
    public void onClick(View v) {

        // Taps repeated within the short double-click window are dropped before any request is
        // made.
        if (SystemUtil.isClickDoubleShort()) return;
        if (!NetUtil.isNetEnable(AppApplication.getApp())) {
            CustomToast.showToast(R.string._toast_network_disconnected);
        } else {
            // The view's tag holds the topic id. A tag of 0 shows the unknown-error toast instead
            // of following.
            int tag = (Integer) v.getTag(R.string.View_tag_key);
            if (tag != 0) {
                topicTypeDetailId = tag;
                // A later click may overwrite topicTypeDetailId before this reply comes back, so
                // the id is captured here for the callback to restore.
                final int followId = tag;
                TopicDetailManager.getInstance(AppApplication.getApp()).followTopic(topicTypeDetailId, new MyHttpCallBack<String>() {
                    @Override
                    public void CallBack(HttpState httpState, String date) {
                        topicTypeDetailId = followId;
                        followTopicCallBackMethod(httpState, date);
                    }
                });
            } else {
                CustomToast.showToast(AppApplication.getApp(),
                        AppApplication.getApp().getString(R.string.the_operation_failed_an_unknown_error_occurred));
            }
        }
    }

    /**
     * On success, the topic moves from recommended to followed, in memory and in the database. The
     * adapter then redraws the recommendation strip for that id and the whole list. On failure,
     * the server's text is shown, or a generic message when that text is null or empty.
     */
    public void followTopicCallBackMethod(HttpState httpState, String date) {
        if (httpState == HttpState.Success) {
            CustomToast.showToast(AppApplication.getApp(), R.string.follow_success);
            updateListView();
            if (adapter != null) {
                adapter.notifyRecomenedViewDataSetChanged(topicTypeDetailId);
                adapter.notifyDataSetChanged();
            }
        } else {
            CustomToast.showToast(AppApplication.getApp(), TextUtils.isEmpty(date) ? AppApplication.getApp().getString(R.string.the_operation_failed_an_unknown_error_occurred) : date);
        }
    }

    /**
     * Finds the first recommended topic with topicTypeDetailId. It is removed, marked followed,
     * gets one more follower and a follow time of now, and is saved. Any followed entry with the
     * same id is dropped, and the topic goes to index 0 of the followed list. The return right
     * after the remove stops the index loop before it reads the shortened list. With no match,
     * nothing changes.
     */
    private void updateListView() {

        int size = getListSeonrd().size();
        for (int i = 0; i < size; i++) {
            TopicBean topicBean = getListSeonrd().get(i);
            if (topicBean.TopicTypeDetailId == topicTypeDetailId) {
                getListSeonrd().remove(topicBean);
                topicBean.IsSelected = true;// 设置成关注状态
                topicBean.ConcernCount++;
                topicBean.ConcernTime = SystemUtil.getCurrentSecond();

                TopicDBHelper.getInstance().updateTopicBean(topicBean, true);// 更新数据库

                for (TopicBean myRecomend : getListFirst()) {
                    if (myRecomend.TopicTypeDetailId == topicTypeDetailId) {
                        getListFirst().remove(myRecomend);
                        break;
                    }
                }

                getListFirst().add(0, topicBean);
                return;
            }
        }
    }

    /**
     * Marks the topic read in the database and on every followed entry with that id; recommended
     * entries are left unchanged.
     */
    private void setMyTopicBeanIsRead(int topicTypeDetailId) {
        int count = getListFirst().size();

        TopicDBHelper.getInstance().updateTopicBeanIsRead(topicTypeDetailId);

        for (int i = 0; i < count; i++) {
            TopicBean temp = getListFirst().get(i);
            if (temp.TopicTypeDetailId == topicTypeDetailId) getListFirst().get(i).IsRead = true;
        }
    }

    private void orderRecomendListByUnreadCount() {
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's tag is its view holder. Type 1 rows ignore taps. Type 0 opens the topic
        // detail, flagged as recommended when isRecomened is nonzero, and marks the topic read.
        // Type 2 opens the all-channels screen with the slide animation.
        PinnedListViewAdapterViewHolder viewHolder = (PinnedListViewAdapterViewHolder) view.getTag();
        if (viewHolder == null || viewHolder.Type == 1) return;
        if (viewHolder.Type == 0) {
            TopicDetailActivity.newIntsance(getActivity(), viewHolder.TopicTypeDetailId, viewHolder.isRecomened == 0 ? false : true);
            setMyTopicBeanIsRead(viewHolder.TopicTypeDetailId);
        } else if (viewHolder.Type == 2) {
            Intent intent = new Intent(getActivity(), AllChannelActivity.class);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
        }
    }

    @Override
    public Oberserval.NotificationType getType() {
        return Oberserval.NotificationType.Topic;
    }

    @Override
    public void Event(Oberserval.NotificationType type, Object date) {
        MyLog("NotificationType =" + type + " :date=" + date.toString());
        // A follow made elsewhere. A followed entry with the same id that is still a
        // recommendation is marked concerned, counted and dropped. Every recommended entry with
        // that id is removed. The incoming bean, marked selected, then goes to the front of the
        // followed list and is saved.
        if (type == Oberserval.NotificationType.AddTopic) {
            TopicBean topicBean = (TopicBean) date;
            topicBean.ConcernTime = SystemUtil.getCurrentSecond();// 设置添加时间
            int detailId = topicBean.TopicTypeDetailId;
            int size = getListFirst().size();
            // Each remove inside this index loop is followed by break, so the loop never reads
            // past the shortened list.
            for (int i = 0; i < size; i++) {
                TopicBean topicBeanMyTopc = getListFirst().get(i);
                if (topicBeanMyTopc.TopicTypeDetailId == detailId) {
                    if (topicBeanMyTopc.IsTopicRecommend == 1) {
                        topicBeanMyTopc.IsConcern = true;// 将推荐的置成已关注 点取消关注显示的还是关注的item
                        topicBeanMyTopc.ConcernCount++;
                        getListFirst().remove(topicBeanMyTopc);// 将推荐数据从关注列表删除
                    }
                    break;
                }
            }

            // The iterator allows removing every matching recommended entry, not just the first.
            Iterator<TopicBean> iterator = getListSeonrd().iterator();
            while (iterator.hasNext()) {
                TopicBean topicmyRecomend = iterator.next();
                if (topicmyRecomend.TopicTypeDetailId == detailId) {
                    iterator.remove();
                }
            }

            topicBean.IsSelected = true;// 设置为选中状态
            topicBean.ConcernTime = SystemUtil.getCurrentSecond();// 设置加入时间
            getListFirst().add(0, topicBean);// 将数据添加到前面
            TopicDBHelper.getInstance().updateTopicBean(topicBean);
        }
        else if (type == Oberserval.NotificationType.CancerlTopic) {
            // An unfollow. Each followed entry with the id moves to the end of the recommended
            // list, unselected and non-recommended, and is saved. Entries that were
            // recommendations are also recorded through saveUnShowTopic.
            TopicBean topicBean = (TopicBean) date;
            topicBean.IsTopicRecommend = 0;
            int detailId = topicBean.TopicTypeDetailId;

            Iterator<TopicBean> iterator = getListFirst().iterator();
            while (iterator.hasNext()) {
                TopicBean topicmyMyTOpic = iterator.next();
                if (topicmyMyTOpic.TopicTypeDetailId == detailId) {
                    if (topicmyMyTOpic.IsTopicRecommend == 1) {
                        // 有推荐的进行删除
                        NewsDBHelper.getInstance().saveUnShowTopic(topicmyMyTOpic.TopicTypeDetailId);
                    }
                    // 置成非推荐 添加到推荐的队列
                    topicmyMyTOpic.IsTopicRecommend = 0;
                    getListSeonrd().add(topicmyMyTOpic);
                    iterator.remove();
                    topicmyMyTOpic.IsSelected = false;// 置为未选
                    TopicDBHelper.getInstance().updateTopicBean(topicmyMyTOpic);
                }

            }
        }

        // 情况二 评论数变化
        else if (type == Oberserval.NotificationType.PostTopic) {
            // Copies the post count onto the first followed entry with the id, or failing that the
            // first recommended one, saves it and returns. With no match, nothing is stored.
            TopicBean topicBean = (TopicBean) date;
            int detailId = topicBean.TopicTypeDetailId;

            int size = getListFirst().size();

            for (int i = 0; i < size; i++) {
                if (getListFirst().get(i).TopicTypeDetailId == detailId) {
                    getListFirst().get(i).PostingCount = topicBean.PostingCount;
                    TopicDBHelper.getInstance().updateTopicBean(getListFirst().get(i));
                    return;
                }
            }

            size = getListSeonrd().size();
            for (int i = 0; i < size; i++) {
                if (getListSeonrd().get(i).TopicTypeDetailId == detailId) {
                    getListSeonrd().get(i).PostingCount = topicBean.PostingCount;
                    TopicDBHelper.getInstance().updateTopicBean(getListSeonrd().get(i));
                    return;
                }
            }
        }
        // 情况三 关注 取消关注数变化
        else if (type == Oberserval.NotificationType.FollowTopic) {
            // Same lookup order and single update as PostTopic, but copies the follower count
            // instead.
            TopicBean topicBean = (TopicBean) date;
            int detailId = topicBean.TopicTypeDetailId;

            int size = getListFirst().size();

            for (int i = 0; i < size; i++) {
                if (getListFirst().get(i).TopicTypeDetailId == detailId) {
                    getListFirst().get(i).ConcernCount = topicBean.ConcernCount;
                    TopicDBHelper.getInstance().updateTopicBean(getListFirst().get(i));

                    return;
                }
            }

            for (int i = 0; i < getListSeonrd().size(); i++) {
                if (getListSeonrd().get(i).TopicTypeDetailId == detailId) {
                    getListSeonrd().get(i).ConcernCount = topicBean.ConcernCount;
                    TopicDBHelper.getInstance().updateTopicBean(getListSeonrd().get(i));
                    return;
                }
            }

        }

    }

    @Override
    public void onResume() {
        // Only once the adapter exists. The view pool is topped up to four after 30 ms, the
        // laid-out rows are dropped, all rows are redrawn from the adapter, and a saved scroll
        // position other than the top is restored.
        super.onResume();
        if (adapter != null) {
            orderRecomendListByUnreadCount();
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int size = PinnedListViewAdapter.pinnedListViewAdapterViewHoldersView.size();
                    if (size < 4) {
                        int lessSize = 4 - size;
                        for (int i = 0; i < lessSize; i++) {
                            PinnedListViewAdapter.pinnedListViewAdapterViewHoldersView.add(adapter.createItemView(false));
                        }
                    }
                }
            }, 30);


            if (listView != null) {
                listView.removeAllViewsInLayout();
            }
            adapter.notifyDataSetChanged();
            if (firstVisiblePosition != 0 && listView != null) listView.setSelection(firstVisiblePosition);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds each on-screen row whose holder is type 0 to the static pool and saves the first
        // visible position for onResume.
        if (listView != null && adapter != null) {
            int childCount = listView.getChildCount();//需要回收itemView 重新使用
            for (int i = 0; i < childCount; i++) {
                View view = listView.getChildAt(i);
                PinnedListViewAdapterViewHolder viewHolder = (PinnedListViewAdapterViewHolder) view.getTag();
                if (viewHolder != null && viewHolder.Type == 0) {
                    PinnedListViewAdapter.pinnedListViewAdapterViewHoldersView.add(view);
                }
            }
            firstVisiblePosition = listView.getFirstVisiblePosition();
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh from the list view runs the same network fetch as the initial load.
        onHeaderRefreshing();
    }

    @Override
    public void onLoadMore() {

    }
}
