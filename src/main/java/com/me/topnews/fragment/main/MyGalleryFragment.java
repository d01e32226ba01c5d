/*
 * Shows a refreshable, paged list of gallery entries for one DataId. On creation the list is
 * filled from the local database, or, if that cache is empty, by a request for the latest entries.
 * Pull-to-refresh and visibility-driven auto refresh go through getLastestNewsList, whose callback
 * replaces listFirst. Scrolling near the end and the loading footer go through getEarlyNewsList,
 * whose callback appends older entries. The isRefreshing and isLoadingMore flags keep each kind of
 * request single. MaxNewsId and MinNewsId are re-read from the list's first and last entries after
 * every change. Clicks mark entries read, and Gallery notifications copy vote and comment counts
 * into matching entries.
 */
package com.me.topnews.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.topnews.GalleryDetailActivity;
import com.me.topnews.adapter.MyGalleryListViewAdapter;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.GalleryEntity;
import com.me.topnews.bean.ListViewWithAdapterBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.thread.ThreadPool;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.LoadingImage;
import com.me.topnews.view.TopNewsViewPagerRecycle;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyGalleryFragment
		extends
		MainBaseFragment<GalleryEntity, GalleryEntity, RefreshingXListView, MyGalleryListViewAdapter>
		implements AutoLoadingFooter.LoadViewListener,
		MyGalleryListViewAdapter.HumorListViewApaterListener, RefreshingXListView.IXListViewListener,
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener, Oberserval.OberservalEvent { // NO_UCD

	/**
	 * DataId 0 yields a MyTopicListFragment with no arguments; any other value yields this
	 * fragment with DataId stored under the "DataId" argument key.
	 */
	public static MainBaseFragment getInstanceFragment(int DataId) { // NO_UCD
		MainBaseFragment instanceFragment = null;
		if (DataId == 0) {
			instanceFragment = new MyTopicListFragment();
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt("DataId", DataId);
			instanceFragment = new MyGalleryFragment();
			instanceFragment.setArguments(bundle);
		}
		return instanceFragment;
	}

	@Override
	protected boolean hasGetData() {
		// A non-empty list counts as data; the failure path of the latest-list callback uses this
		// to decide whether to show the loading error view.
		return listFirst != null && listFirst.size() > 0;
	}

	@Override
	protected void setUserVisibleHintDelayImple() {}

	@Override
	protected boolean isLoadDataOnCreate() { // NO_UCD
		// Exact inverse of hasGetData, so loading on create happens only while the list is null or
		// empty.
		return listFirst == null || listFirst.size() == 0;
	}

	@Override
	protected void getInitLocalData() {
		// Reads the cached gallery list with argument 0; the list is treated as newest first, so
		// index 0 sets MaxNewsId and the last entry sets MinNewsId.
		List<GalleryEntity> newsCache = NewsDBHelper.getInstance(
				AppApplication.getApp()).getGalleryLocalList(0);
		if (newsCache != null && newsCache.size() > 0) { // 如果有缓存
			getListFirst().addAll(newsCache);
			MinNewsId = getListFirst().get(getListFirst().size() - 1).ImageNewsId;
			MaxNewsId = getListFirst().get(0).ImageNewsId;
			// Cached data counts as an answered request, just as the network callbacks set it.
			hasCallBack = true;
		} else {
			// With no cache the list stays empty until getLastestNewsListCallBack fills it.
			getLastestNewsList();
		}
		DelayShowTime = 100;

	}

	private AutoLoadingFooter autoLoadingFooter = null;
	private TopNewsViewPagerRecycle topNewsRecycle = null;
	private boolean isListViewNeedRefresh = false;
	private boolean isTopImageNewsRfreshinged = true;
	private ListViewWithAdapterBean bean = null;
	/**
	 * Id of the newest entry from the previous check, read back from ConfigManager under the
	 * DataId key.
	 */
	private int LastestMaxId = 0;

	@Override
	protected void onCreateViewShow() {
		onDelayShow();
	}

	@Override
	protected void onHeaderRefreshing() {

	}

	@Override
	protected void onFooterRefreshing() {

	}

	// 请求最新内容CallBack
	private MyHttpCallBack<ArrayList<GalleryEntity>> getLastestNewsListCallBack = new MyHttpCallBack<ArrayList<GalleryEntity>>() {

		@Override
		public void CallBack(HttpState httpState, ArrayList<GalleryEntity> date) {
			// Cleared before the outcome is checked, so a later refresh is allowed after success
			// or failure.
			isRefreshing = false;
			if (httpState == HttpState.Success) {
				MyLog("getLastestNewsListCallBack date.toString=" + date.toString());
				// Success replaces the whole list rather than merging with what is shown.
				getListFirst().clear();
				getListFirst().addAll(date);

				MaxNewsId = getListFirst().get(0).ImageNewsId;
				MinNewsId = getListFirst().get(getListFirst().size() - 1).ImageNewsId;
				// The count is shown later as a toast by setUserVisibleHint when it is positive.
				updateCount = checkUpdateCount(date);
				if (RootView != null && isInited)
					setUserVisibleHintDelayShow();
			} else {
				if (isInited && getUserVisibleHint()) {
					if (loadingImage == null
							|| loadingImage.getVisibility() == View.GONE)
						showTopGreenToast(SystemUtil
								.getString(httpState == HttpState.NoDate ? R.string.no_more_data
										: R.string.the_network_is_not_connected_please_check_your_network_settings));
					// Both failure codes are non-positive, so setUserVisibleHint skips the count
					// toast after a failed refresh.
					updateCount = httpState == HttpState.NoDate ? -1 : -2;
					if (!hasGetData()) {
						setCustomLoadingError();
					}
				}

			}
			// Runs on every outcome: it stops the pull header and reports isRefreshing, now false,
			// to the listener.
			hasCallBack = true;
			if (listView != null)
				listView.stopRefresh();
			if (refreshingLIstener != null) {
				refreshingLIstener.onFreshing(isRefreshing);
			}
		}
	};

	// Works out the update count and stores the newest id for the next check
	private int checkUpdateCount(ArrayList<GalleryEntity> date) {
		// Swaps the stored newest id for the new head id, then finds the old one in the new list.
		// Example: new ids [50,49,48,47] with stored 48 gives i=2, so the result is 1. A match at
		// index 0 or 1 gives -1. No match gives the size, here 4.
		int size = date.size();
		LastestMaxId = ConfigManager.getIntValue(DataId + "");
		ConfigManager.setIntValue(DataId + "", date.get(0).ImageNewsId);
		for (int i = 0; i < size; i++) {
			GalleryEntity newsEntity = date.get(i);
			if (newsEntity.ImageNewsId == LastestMaxId) {
				int out = (i == 1) ? -1 : i - 1;
				return out;
			}
		}
		return size;
	}

	private MyHttpCallBack<ArrayList<GalleryEntity>> getEarlyNewsListCallBack = new MyHttpCallBack<ArrayList<GalleryEntity>>() {

		@Override
		public void CallBack(HttpState httpState, ArrayList<GalleryEntity> date) {
			// Reset first so the next scroll can request again; success appends older entries to
			// the end of the list.
			isLoadingMore = false;
			if (httpState == HttpState.Success) {
				MyLog("getEarlyNewsListCallBack date.toString=" + date.toString());
				getListFirst().addAll(date);
				MaxNewsId = getListFirst().get(0).ImageNewsId;
				MinNewsId = getListFirst().get(getListFirst().size() - 1).ImageNewsId;
				adapter.notifyDataSetChanged();
			} else {
				// On failure the footer shows "no more data" while the network is up, and the
				// disconnected state otherwise.
				if (NetUtil.isNetEnable(AppApplication.getApp()))
					getAutoLoadingFooter().stopLoadingNoMoreDate();
				else
					getAutoLoadingFooter().stopLoadingNetDisConnected();
			}
		}

	};

	/**
	 * 自动刷新
	 */
	@Override
	public void autoUpdate(boolean isMustRefresh) {
		// By && precedence this is isMustRefresh || (network enabled && !isRefreshing); listView
		// and adapter must exist either way.
		if ((isMustRefresh || NetUtil.isNetEnable(AppApplication.getApp())
				&& !isRefreshing)
				&& listView != null
				&& adapter != null) {
			// With a timestamped head entry, refresh only when it is older than 10*60 seconds or
			// forced. Example: SaveTime 1000 and now 1700 gives 700 > 600, so it refreshes.
			if (getListFirst().size() > 0
					&& getListFirst().get(0).SaveTime > 0) {
				GalleryEntity newsEntity = getListFirst().get(0);
				if (SystemUtil.getCurrentSecond() - newsEntity.SaveTime > 10 * 60
						|| isMustRefresh) {
					// After the 200 ms delay, visibility and isRefreshing are checked again, since
					// either may have changed meanwhile.
					RootView.postDelayed(new Runnable() {

						@Override
						public void run() {
							if (getUserVisibleHint() && !isRefreshing) {
								listView.setSelection(0);
								listView.AutoRefreshing();
							}
						}
					}, 200);
				}
			} else {
				// An empty list or a head entry without SaveTime always schedules the refresh.
				RootView.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (getUserVisibleHint() && !isRefreshing) {
							listView.setSelection(0);
							listView.AutoRefreshing();
						}
					}
				}, 200);
			}
		}
	}

	@Override
	public View getLoadingView() {
		View view = null;
		// Fewer than 10 entries shows the no-more-data footer without a request; 10 or more starts
		// load and returns the loading footer.
		if (getListFirst().size() < 10) {
			view = getAutoLoadingFooter().getContentViewWithNoMoreDate();
		} else {
			load();
			view = getAutoLoadingFooter().getContentView();
		}
		return view;
	}

	public ListViewWithAdapterBean getBean() {
		if (bean == null)
			bean = ReUseUtils.getNewsFragment();
		return bean;
	}

	@Override
	protected MyGalleryListViewAdapter getListViewAdapter() { // NO_UCD
		return new MyGalleryListViewAdapter(getActivity(), getListFirst(),
				this);
	}

	@Override
	protected RefreshingXListView getListView() { // NO_UCD
		RefreshingXListView listView = new RefreshingXListView(
				AppApplication.getApp());
		listView.setOnItemClickListener(this);
		listView.setDivider(null);
		// Each list view built registers this fragment with the notification center, so Event
		// receives updates.
		OberservalCenter.getDefaultCenter().addNotificationOberser(this);
		listView.setOnScrollListener(this);
		listView.setXListViewListener(this);
		return listView;
	}

	@Override
	protected void RefreshingfListData() {
	}

	@Override
	public boolean getAllowEnterTransitionOverlap() { // NO_UCD
		return super.getAllowEnterTransitionOverlap();
	}

	public AutoLoadingFooter getAutoLoadingFooter() {
		if (autoLoadingFooter == null)
			autoLoadingFooter = new AutoLoadingFooter(AppApplication.getApp(),
					this);
		return autoLoadingFooter;
	}

	@Override
	public void load() {
		getEarlyNewsList();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The footer listener is cleared so the footer no longer calls back into this destroyed
		// fragment.
		if (autoLoadingFooter != null) {
			autoLoadingFooter.setLoadViewListener(null);
			autoLoadingFooter = null;
		}
		if (topNewsRecycle != null) {
			// The header is removed from bean.listView before the bean is handed back to the pool
			// below.
			bean.listView.removeHeaderView(topNewsRecycle);
			topNewsRecycle.setOnTopNewsClick(null);
			topNewsRecycle = null;
		}
		if (bean != null) {
			// The adapter is torn down before the bean returns to ReUseUtils; clearing the field
			// makes getBean fetch a fresh one.
			bean.adapter.onDestory();
			ReUseUtils.addNewsFragmentBean(bean);
			bean = null;
		}

	}

	// 请求较早内容
	private void getEarlyNewsList() {

		// Guards against overlapping page requests; every path that leaves this block resets the
		// flag, either here or in getEarlyNewsListCallBack.
		if (!isLoadingMore) {
			isLoadingMore = true;
			boolean isNetEnable = NetUtil.isNetEnable(AppApplication.getApp());
			if (isNetEnable) {
				MyLog("network enable");
			} else {
				MyLog("network notenable");
				// Offline, entries after MinNewsId come from the database and are appended only if
				// the page is not scrolling; that path returns without a network request.
				List<GalleryEntity> newsEntityListByChannelID = NewsDBHelper
						.getInstance(AppApplication.getApp())
						.getGalleryLocalList(MinNewsId);
				if ((newsEntityListByChannelID != null && newsEntityListByChannelID
						.size() > 0) && isPageNotScrolling()) {
					MyLog("getEarlyNewsList newsEntityListByChannelID.toString():"+newsEntityListByChannelID.toString());
					getListFirst().addAll(newsEntityListByChannelID);
					MinNewsId = getListFirst().get(getListFirst().size() - 1).ImageNewsId;
					adapter.notifyDataSetChanged();
					isLoadingMore = false;
					return;
				} else {
					// When no local page is used, the footer shows the disconnected message and
					// execution continues to the network request below.
					getAutoLoadingFooter()
							.stopLoading(
									AppApplication
											.getApp()
											.getString(
													R.string._toast_network_disconnected));
				}
			}
			// The cursor is the id of the last entry currently in the list.
			MainNewsManager.getInstanceManager().getImageNewsList(
					Constants.getEarlyNews,
					getListFirst().get(getListFirst().size() - 1).ImageNewsId,
					getEarlyNewsListCallBack);
		}
	}

	/**
	 * 请求最新内容
	 */
	private void getLastestNewsList() {
		if (!isRefreshing) {
			// An analytics event is logged per DataId on each refresh that actually starts.
			MobclickAgent.onEvent(AppApplication.getApp(), "news_refreshing_"
					+ DataId);
			// The current head id is stored before the request, so checkUpdateCount measures
			// against what the user last saw.
			if(listFirst!=null&&listFirst.size()>0)LastestMaxId=getListFirst().get(0).ImageNewsId;
			if (LastestMaxId != 0)
				ConfigManager.setIntValue(DataId + "", LastestMaxId);
			isRefreshing = true;
			if (refreshingLIstener != null) {
				refreshingLIstener.onFreshing(isRefreshing);
			}
			MainNewsManager.getInstanceManager().getImageNewsList(
					Constants.getLastestNews, 0, getLastestNewsListCallBack);
		}
	}

	@Override
	protected void loadingClick(LoadingImage.LoadingImageType type) {
		getLastestNewsList();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Runs on every visibility change, then auto refresh may start through autoUpdate(false).
		if (updateCount > 0) {
			showTopGreenToast(String.format(SystemUtil
					.getString(R.string.the_total_access_to_), updateCount));
		} else if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			showTopGreenToast(SystemUtil
					.getString(R.string._toast_network_disconnected));
		}
		autoUpdate(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
	    GoogleAnalyticsUtils.getInstance().screen("FunPic");
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Fires only when exactly 8 items remain below the visible window. Example: total 30,
		// first 18, visible 4 gives 30 - 22 = 8. Both branches reach getEarlyNewsList, because
		// load calls it.
		if (getListFirst().size() >= 10
				&& totalItemCount - (firstVisibleItem + visibleItemCount) == 8) {
			if (NetUtil.isNetEnable(AppApplication.getApp()))
				load();
			else
				getEarlyNewsList();
		}

	}

	@Override
	public void onRefresh() {
		getLastestNewsList();
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {
		// List item views carry their BaseHolder as the tag; the bound entity is read from it.
		final BaseHolder<GalleryEntity> tag = (BaseHolder<GalleryEntity>) view
				.getTag();
		if (tag != null) {
			final GalleryEntity date = tag.date;
			if (date != null) {
				// The flag is set in memory at once for the grey title and the list copy is updated
				// here; only the database write runs off the main thread.
				date.IsRead = true;
				int size = getListFirst().size();
				for (int i = 0; i < size; i++) {
					// intValue is compared because == on boxed Integer values would compare
					// references.
					if (getListFirst().get(i).ImageNewsId.intValue() == date.ImageNewsId.intValue()) {
						getListFirst().get(i).IsRead = true;
						break;
					}
				}
				tag.setTitleGray();
				// The detail screen opens before the database write finishes, using the custom
				// slide animations.
				getActivity().startActivity(
						GalleryDetailActivity.newInstance(getActivity(), date));
				getActivity().overridePendingTransition(R.anim.start_slide_in,
						R.anim.start_slide_out);
				ThreadPool.getThreadPool().addTask(new Runnable() {

					@Override
					public void run() {
						NewsDBHelper.getInstance(AppApplication.getApp())
								.updateGalleryIsRead(date.ImageNewsId);

					}
				});
			}
		}
	}

	@Override
	public void Event(Oberserval.NotificationType type, Object bean) {
		// Only Gallery notifications that carry a GalleryEntity are applied.
		if (type == getType() && bean != null) {
			if (bean instanceof GalleryEntity) {
				GalleryEntity data = (GalleryEntity) bean;
				if (data != null) {
					int count = getListFirst().size();
					for (int i = 0; i < count; i++) {
						GalleryEntity galleryEntity = getListFirst().get(i);
						// The loop does not stop at a match, so every entry with the same id is
						// updated, and the adapter is refreshed once per match.
						if (galleryEntity.ImageNewsId.intValue() == data.ImageNewsId.intValue()) {
							getListFirst().get(i).IsDown = data.IsDown;
							getListFirst().get(i).IsUp = data.IsUp;
							getListFirst().get(i).IsCollected = data.IsCollected;
							getListFirst().get(i).CommentCount = data.CommentCount;
							getListFirst().get(i).UpCount = data.UpCount;
							getListFirst().get(i).DownCount = data.DownCount;
							adapter.notifyDataSetChanged();
						}

					}
				}
			}
		}
	}

	@Override
	public Oberserval.NotificationType getType() {
		// This is the type that Event compares against incoming notifications.
		return Oberserval.NotificationType.Gallery;
	}

}
