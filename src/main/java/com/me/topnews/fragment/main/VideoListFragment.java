/*
 * Shows one channel's videos in a pull-to-refresh list. A header refresh prepends the newest page.
 * The auto-loading footer appends older pages, from the server, or from the local database when
 * offline. getInitLocalData reads the channel id and requests the newest page; the two callbacks
 * then update the shared list, the isRefreshing/isLoadingMore flags and the footer or loading
 * image. Visibility changes call autoUpdate, which scrolls to the top and refreshes once the
 * newest item is more than ten minutes old. VideoUpdata notifications copy vote, collect and count
 * fields into the matching item and persist them.
 */
package com.me.topnews.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.topnews.MyMainActivity;
import com.me.topnews.VideoDetailActivity;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.VideoListAdapter;
import com.me.topnews.adapter.holder.VideoJVDViewHold;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.listener.ListViewScrollListener;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.LoadingImage;

import java.util.List;

public class VideoListFragment extends
		MainBaseFragment<VideoBean, VideoBean, RefreshingXListView, VideoListAdapter> implements RefreshingXListView.IXListViewListener,
		AdapterView.OnItemClickListener, MyNewsListViewAdapter.NewsListViewApaterListener, AutoLoadingFooter.LoadViewListener,
		Oberserval.OberservalEvent {

	/**
	 * Stays 0 when no arguments were set; it is sent with every server request.
	 */
	private int mChannelId = 0;
	private AutoLoadingFooter autoLoadingFooter = null;
	/**
	 * Static, so it is shared by every instance; while true, hiding the fragment skips
	 * VideoJVDViewHold.PauseAll.
	 */
	public static boolean isYouTUbeFullActivity=false;

	/**
	 * Android restores fragment arguments on recreation, so the channel id stored here survives it
	 * and is read back in getInitLocalData.
	 */
	public static VideoListFragment getInstance(int channelID) {
		VideoListFragment fr = new VideoListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("ChannelId", channelID);
		fr.setArguments(bundle);
		return fr;
	}

	@Override
	protected void getInitLocalData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			mChannelId = bundle.getInt("ChannelId");
		}
		getVideoList(true);
		// Registration is paired with removeNotification in onDestroy.
		OberservalCenter.getDefaultCenter().addNotificationOberser(this);
	}

	// getData CallBack
	private MyHttpCallBack<List<VideoBean>> getLeastestedCallBAck = new MyHttpCallBack<List<VideoBean>>() {

		@Override
		public void CallBack(HttpState httpState, List<VideoBean> date) {
			// Ends the refreshing state and reports it to the listener on every outcome, including
			// failures.
			hasCallBack = true;
			isRefreshing = false;
			refreshingListener.onRefreshing(isRefreshing);
			if (httpState == HttpState.Success) {
				// Prepending keeps the newest item at index 0, which getVideoList reads as the
				// cursor for the next newest request.
				getListFirst().addAll(0, date);
				// If the root view exists but the list view is not built yet, the delayed show
				// path builds it; otherwise the adapter is refreshed.
				if (RootView != null && listView == null && isInited)
					setUserVisibleHintDelayShow();
				else
					adapter.notifyDataSetChanged();

			} else if ((listFirst != null && listFirst.size() != 0) || !isInited || !getUserVisibleHint()) {
				// A toast is used when items are already shown or the fragment is not initialised
				// or visible; only an empty visible page gets the no-content or not-connected
				// image.
				showTopGreenToast(SystemUtil
						.getString(httpState == HttpState.NoDate ? R.string.no_more_data
								: R.string.the_network_is_not_connected_please_check_your_network_settings));
			} else if (httpState == HttpState.NoDate)
				loadingImage.setNoContentShow();
			else
				loadingImage.setNotConnectedshow();
			// Stops the header animation whatever the result.
			if (listView != null)
				listView.stopRefresh();
		}
	};
	private MyHttpCallBack<List<VideoBean>> getEarlytestedCallBAck = new MyHttpCallBack<List<VideoBean>>() {
		@Override
		public void CallBack(HttpState httpState, List<VideoBean> date) {
			// Cleared first so a later load() call can issue the next older-page request.
			isLoadingMore = false;
			if (httpState == HttpState.Success) {
				getListFirst().addAll(date);
				if (RootView != null && isInited)
					adapter.notifyDataSetChanged();
			} else if (isInited && isFragmentVisiable() && autoLoadingFooter != null) {
				// Footer messages appear only once the footer exists and the fragment is
				// initialised and visible.
				if (httpState == HttpState.NoDate)
					getAutoLoadingFooter().stopLoadingNoMoreDate();
				else
					getAutoLoadingFooter().stopLoadingNetDisConnected();
			}

		}
	};

	/**
	 * The cursor is the newest item's PublishTime for newest requests and the oldest item's for
	 * older ones. Example: items with times 500..100 send 500 or 100; an empty list sends 0. Pages
	 * hold 20.
	 */
	private void getVideoList(boolean isgetLeastList) {
		int publishTime = 0;
		if (listFirst != null && listFirst.size() > 0) {
			publishTime = isgetLeastList ? listFirst.get(0).PublishTime : listFirst.get(listFirst.size() - 1).PublishTime;
		}
		// Newest requests always go to the network, and failures reach the callback; older
		// requests fall back to the database only when offline.
		if (isgetLeastList || NetUtil.isNetEnable(AppApplication.getApp())) {
			MainNewsManager.getInstanceManager()
					.getVideoList(mChannelId, 20, isgetLeastList, publishTime,
							isgetLeastList ? getLeastestedCallBAck : getEarlytestedCallBAck);
		} else {
			// offline: load older videos from the local database
			VideoBean videBean = getListFirst().get(getListFirst().size() - 1);
			MyLog("network notenable");
			// The last item's PublishTime and VideoListId select older rows from the local
			// database.
			List<VideoBean> newsEntityListByChannelID = NewsDBHelper
					.getInstance(AppApplication.getApp())
					.getVideoLocalData(videBean.PublishTime, 0, videBean.VideoListId);
			// Rows are appended only while the page is not scrolling; otherwise the footer shows
			// the disconnected message.
			if (newsEntityListByChannelID != null && newsEntityListByChannelID.size() > 0 && isPageNotScrolling()) {
				MyLog("getEarlyNewsList newsEntityListByChannelID.toString():" + newsEntityListByChannelID.toString());
				getListFirst().addAll(newsEntityListByChannelID);
				adapter.notifyDataSetChanged();
				isLoadingMore = false;
			} else {
				// The message is posted after 20 ms; isLoadingMore is cleared there only when the
				// footer has been created.
				RootView.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (autoLoadingFooter != null) {
							getAutoLoadingFooter().stopLoading(SystemUtil.getString(R.string._toast_network_disconnected));
							isLoadingMore = false;
						}
					}
				}, 20);
			}
		}

	}

	public void onDestroy() {
		super.onDestroy();
		OberservalCenter.getDefaultCenter().removeNotification(this);
	}

	// header
	protected void onHeaderRefreshing() {
		// The guard keeps one newest request in flight; the callback clears isRefreshing.
		if (isRefreshing)
			return;
		isRefreshing = true;
		refreshingListener.onRefreshing(isRefreshing);
		hiddenTopToast();
		getVideoList(true);
	}

	/**
	 * footer
	 */
	protected void onFooterRefreshing() {
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(!isVisibleToUser){
			if(BaseActivity.getActivity() instanceof MyMainActivity){//only mainF should pause others;
				if(!isYouTUbeFullActivity)//unLessYouTube Full
					VideoJVDViewHold.PauseAll();
			}
		}
		// With no loading image to show the offline state, a toast reports it instead.
		if (loadingImage == null && !NetUtil.isNetEnable(AppApplication.getApp()))
			showTopGreenToast(SystemUtil.getString(R.string._toast_network_disconnected));
		// Every visibility change, shown or hidden, runs the stale check.
		autoUpdate();
	}

	@Override
	protected boolean isLoadDataOnCreate() {
		return false;
	}

	/**
	 * True if either list holds at least one item.
	 */
	protected boolean hasGetData() {
		return (listFirst != null && listFirst.size() != 0)
				|| (listSeconrd != null && listSeconrd.size() != 0);
	}

	@Override
	protected void setUserVisibleHintDelayImple() {
		autoUpdate();
	}

	/**
	 * Example: a newest item saved at second 1000 is refreshed at 1700 (700 > 600) but not at
	 * 1500. An item with SaveTime 0 never triggers the refresh.
	 */
	public void autoUpdate(boolean isMustRefreshing) {
		if (isMustRefreshing) {// jump to main page refreshing
			refreshing();
		} else if (NetUtil.isNetEnable(AppApplication.getApp()) && listView != null && adapter != null && getListFirst().size() > 0) {
			if (listView != null && adapter != null && getListFirst().size() > 0
					&& getListFirst().get(0).SaveTime.intValue() > 0) {
				VideoBean newsEntity = getListFirst().get(0);
				// refresh when the newest item was saved more than ten minutes ago
				if (SystemUtil.getCurrentSecond() - newsEntity.SaveTime.intValue() > 10 * 60)
					refreshing();
			}
		}
	}

	/**
	 * After 200 ms, and only if the fragment is still visible, it scrolls to the top and starts
	 * the list's own refresh, which ends in onRefresh.
	 */
	private void refreshing() {

		RootView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getUserVisibleHint() && listView != null) {
					listView.setSelection(0);
					listView.AutoRefreshing();
				}
			}
		}, 200);
	}

	private void autoUpdate() {
		autoUpdate(false);
	}

	@Override
	protected void RefreshingfListData() {

	}

	// ListView
	@Override
	protected VideoListAdapter getListViewAdapter() {
		VideoListAdapter myNewsListViewAdapter = new VideoListAdapter(getListFirst(), this);
		return myNewsListViewAdapter;
	}

	@Override
	protected RefreshingXListView getListView() {
		// Each scroll event resets lastSatueFullScreen, and the fragment receives refresh and
		// item-click events.
		RefreshingXListView refreshingXListView = new RefreshingXListView(
				AppApplication.getApp());
		refreshingXListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		refreshingXListView.setOnScrollListener(new ListViewScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				VideoJVDViewHold.lastSatueFullScreen = false;
			}
		});
		refreshingXListView.setXListViewListener(this);
		refreshingXListView.setOnItemClickListener(this);
		return refreshingXListView;
	}

	@Override
	protected void loadingClick(LoadingImage.LoadingImageType loadingImageType) {
		// Tapping the loading image retries through the header refresh path.
		onRefresh();
	}

	@Override
	public void onRefresh() {
		onHeaderRefreshing();
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * Created lazily; the callbacks test the field directly, so they show no footer messages
	 * before this first runs.
	 */
	public AutoLoadingFooter getAutoLoadingFooter() {
		if (autoLoadingFooter == null)
			autoLoadingFooter = new AutoLoadingFooter(this);
		return autoLoadingFooter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// isClickDoubleShort drops rapid repeated taps before the detail screen opens.
		if (!SystemUtil.isClickDoubleShort()) {
			VideoDetailActivity.newsInstance(listFirst.get(position));
		}
	}

	/**
	 * Formats seconds as mm:ss: 7 gives "00:07", 125 gives "02:05", and 3725 gives "62:05",
	 * because minutes never roll over into hours.
	 */
	public static String getVideoTime(int duration) {
		String time;
		if (duration < 60)
			time = "00:" + (duration < 10 ? "0" : "") + duration;
		else {
			int m = duration / 60;
			int s = duration % 60;
			String ss = "";
			if (m < 10) {
				ss += "0" + m;
			} else {
				ss += m;
			}
			ss += ":";
			if (s < 10) {
				ss += "0" + s;
			} else {
				ss += s;
			}
			time = ss;
		}
		return time;
	}

	@Override
	public View getLoadingView() {
		// Each request for the footer view also starts loading the next older page.
		load();
		return getAutoLoadingFooter().getContentView();
	}

	@Override
	public void load() {
		// Prevents overlapping older-page requests; the callback or the offline branch clears the
		// flag.
		if (!isLoadingMore) {
			isLoadingMore = true;
			getVideoList(false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected synchronized void setUserVisibleHintDelayShow() {
		super.setUserVisibleHintDelayShow();
	}

	public interface RefreshingListener {
		public void onRefreshing(boolean isrefreshing);
	}

	protected RefreshingListener refreshingListener = null;

	/**
	 * Pushes the current state at once, so the listener starts in sync.
	 */
	public void setRefreshingListener(RefreshingListener refreshingListener) {
		this.refreshingListener = refreshingListener;
		refreshingListener.onRefreshing(isRefreshing);
	}

	@Override
	public void Event(Oberserval.NotificationType notificationType, Object obj) {
		// Only the first item with the same VideoListId is updated; it is redrawn and the change
		// is written to the database.
		if (notificationType == Oberserval.NotificationType.VideoUpdata && obj instanceof VideoBean) {
			VideoBean likeBean = (VideoBean) obj;
			for (VideoBean newsEntity : getListFirst()) {
				if (likeBean.VideoListId.equals(newsEntity.VideoListId)) {
					newsEntity.IsUp = likeBean.IsUp;
					newsEntity.IsDown = likeBean.IsDown;
					newsEntity.UpCount = likeBean.UpCount;
					newsEntity.DownCount = likeBean.DownCount;
					newsEntity.IsCollected = likeBean.IsCollected;
					newsEntity.CommentCount = likeBean.CommentCount;
					newsEntity.BrowseCount = likeBean.BrowseCount;
					adapter.notifyDataSetChanged();
					NewsDBHelper.getInstance().updateVideoData(likeBean);
					break;
				}
			}
		}
	}

	@Override
	public Oberserval.NotificationType getType() {
		return Oberserval.NotificationType.VideoUpdata;
	}

}
