/*
 * Shows the news list for one trending topic: a header with the topic's picture and description,
 * then a pull-to-refresh list of news entries. The topic arrives as a serializable extra. onCreate
 * sets up the status bar and sizes, then waits 50 ms before calling delayInitView, which builds
 * the list and requests the newest entries. Newer results are prepended through getLeastNewsList
 * and older ones appended through getEarlyData, each guarded by its own in-flight flag that its
 * callback clears. A registered observer copies detail-page changes back into matching entries
 * until onDestroy unregisters it, and scrolling fades in a green title bar over the header.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.TrendingNewsListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.TrendingNewsEntity;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.view.ArialBoldTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TrendingNewsListActivity extends FragmentActivity implements
		AdapterView.OnItemClickListener, RefreshingXListView.IXListViewListener, AbsListView.OnScrollListener,
		MyNewsListViewAdapter.NewsListViewApaterListener, AutoLoadingFooter.LoadViewListener,
		View.OnClickListener {
	/**
	 * key of the trending news extra
	 */
	private static final String TRENDINGNEWS = "TRENDINGNEWS";
	/**
	 * Topic passed in through the TRENDINGNEWS extra; its TrendingId drives every request, and its
	 * Pic1 and Description fill the header.
	 */
	private TrendingNewsEntity trendingNews = null;
	/**
	 * Loaded news in display order, newest first: refresh results are inserted at index 0 and
	 * older pages are appended at the end. getList creates it on first use, and the adapter shares
	 * the same instance.
	 */
	private List<NewsEntity> list = null;
	private TrendingNewsListViewAdapter adapter;

	private TextView tv_back;
	private TextView tv_description;
	private AutoLoadingFooter autoLoadingFooter = null;

	private ImageView img_pictrue;
	/**
	 * True while a request for older news is in flight; getEarlyData sets it and its callback
	 * clears it first, so repeated footer triggers send only one request.
	 */
	private boolean isLoadMore = false;
	/**
	 * True while a request for the newest news is in flight; the refresh callback clears it unless
	 * the activity is already finishing.
	 */
	private boolean isRefreshing = false;
	private RefreshingXListView listView = null;
	/**
	 * Set once the first newest-news response arrives, whether or not it succeeded; while the list
	 * is still empty, getLoadingView uses it to show the no-more-data footer instead of asking
	 * again.
	 */
	private boolean hasGetDataBack = false;
	private int statusBarHeight;
	/**
	 * Green strip behind the back button whose alpha follows scrolling: 0 over the top of the
	 * header, 1 once the header has scrolled past.
	 */
	private View titleBarBackground;
	
	/**
	 * Pixel size requested for the header picture: a 16:9 box as wide as the screen minus 20 dp,
	 * set in onCreate.
	 */
	private float width=0.0f;
	private float height=0.0f;
	

	/**
	 * Creates the footer on first use with this activity as both context and load listener, so
	 * later calls share one instance.
	 */
	private AutoLoadingFooter getAutoLoadingFooter() {
		if (null == autoLoadingFooter)
			autoLoadingFooter = new AutoLoadingFooter(this, this);
		return autoLoadingFooter;
	}

	/**
	 * Starts the screen from whichever activity BaseActivity.getActivity returns, passes the topic
	 * as a serializable extra and plays the slide-in pair.
	 */
	public static void newsInstance(TrendingNewsEntity trendingId) {
		Activity activity = BaseActivity.getActivity();
		Intent intent = new Intent(activity, TrendingNewsListActivity.class);
		intent.putExtra(TRENDINGNEWS, trendingId);

		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.start_slide_in,
				R.anim.start_slide_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered as the current activity before super.onCreate, and again in onStart and
		// onResume, so it is set again when the user returns to this screen.
		BaseActivity.rootActivity = TrendingNewsListActivity.this;
		super.onCreate(savedInstanceState);
		GoogleAnalyticsUtils.getInstance().screen("Trending Detail");
		// 根据系统版本判断是否状态栏透明
		statusBarHeight = SystemUtil.getStatusBarHeight();
		// Above API 18 the content draws under the status bar. API 19 uses a translucent status
		// bar plus a transparent spacer of status-bar height on the decor view; later versions lay
		// out with no limits.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
				getWindow()
						.getDecorView()
						.setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_LAYOUT_STABLE
										| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

				TextView statusBarTintView = new TextView(this);
				// 获取状态栏真实高度
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, statusBarHeight);
				statusBarTintView.setBackgroundColor(0x00000000);
				statusBarTintView.setLayoutParams(lParams);

				ViewGroup vg = (ViewGroup) getWindow().getDecorView();
				vg.addView(statusBarTintView);
			} else // 4.4以上 or 5.0
			{
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
			}
		}
		setContentView(R.layout.activity_trending_news_list);

		int screenWidth = ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth");
		int marge = DataTools.dip2px(20);
		width = screenWidth - marge;
  		// Example: a 1080 px screen and a 60 px margin give width 1020 and height 1020 × 9 / 16 =
  		// 573.75.
  		height = width * 9.0f / 16.0f;
 		
		if (getIntent() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null && bundle.containsKey(TRENDINGNEWS))
				trendingNews = (TrendingNewsEntity) bundle
						.getSerializable(TRENDINGNEWS);
		}

		// This local height hides the field; the status bar is subtracted only on API 18 and
		// below, where the content does not extend under it.
		int height = SystemUtil.getWindowsHeight(this);
		RelativeLayout container = (RelativeLayout) this
				.findViewById(R.id.activity_trending_news_list_container);
		container.getLayoutParams().height = android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 ? height
				- statusBarHeight
				: height;
		ViewGroup parent = (ViewGroup) container.getParent();
		if (parent != null) {
			parent.setBackgroundColor(0xff000000);
		}
		// delay init views
		NewsCacheUtils.getInstance().getHandler()
				.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Views are built 50 ms after onCreate, and ReUseUtils.iniNewsLIstHOld
						// runs a further 100 ms later; until then listView and adapter are still
						// null.
						delayInitView();
						NewsCacheUtils.getInstance().getHandler()
								.postDelayed(new Runnable() {
									@Override
									public void run() {
										ReUseUtils.iniNewsLIstHOld(8, 8);
									}
								}, 100);
					}
				}, 50);

		// Paired with removeNotification in onDestroy.
		OberservalCenter.getDefaultCenter().addNotificationOberser(
				oberservalEvent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		BaseActivity.rootActivity = TrendingNewsListActivity.this;
	}

	@Override
	protected void onResume() {
		BaseActivity.rootActivity = TrendingNewsListActivity.this;
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);
	}

	/**
	 * 新闻详情更新时同步列表中对应的新闻
	 */
	private Oberserval.OberservalEvent oberservalEvent = new Oberserval.OberservalEvent() {

		@Override
		public void Event(Oberserval.NotificationType type, Object bean) {
			// Only NewsDetailUpdate notifications carrying a NewsEntity are handled, and the
			// database is updated even when the list is empty.
			if (type != Oberserval.NotificationType.NewsDetailUpdate)
				return;

			if (bean instanceof NewsEntity) {
				NewsEntity item = (NewsEntity) bean;
				NewsDBHelper.getInstance(AppApplication.getApp())
						.updateNewsCommentCountAndCollectedInfo(item);

				if (null == list || list.size() <= 0)
					return;

				// Stops at the first entry with the same NewsId, copies its counts and its vote
				// and favourite flags, marks it read and redraws the list.
				for (NewsEntity newsItem : list) {
					if (item.NewsId.equals(newsItem.NewsId)) {
						newsItem.CommentCount = item.CommentCount;
						newsItem.IsCollected = item.IsCollected;
						newsItem.IsDown = item.IsDown;
						newsItem.IsUp = item.IsUp;
						newsItem.UpCount = item.UpCount;
						newsItem.DownCount = item.DownCount;
						newsItem.IsRead = true;

						if (adapter != null)
							adapter.notifyDataSetChanged();
						break;
					}
				}
			}

		}

		@Override
		public Oberserval.NotificationType getType() {

			return Oberserval.NotificationType.NewsDetailUpdate;
		}

	};

	private void delayInitView() {

		/*
		 * 新闻列表初始化
		 */
		listView = new RefreshingXListView(AppApplication.getApp());
		listView.setPullLoadEnable(false);
		listView.setBackgroundColor(Color.parseColor("#FEFEFE"));
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
		listView.setDivider(null);
		listView.setOnScrollListener(this);

		RelativeLayout rootView = findViewById(R.id.activity_trending_news_list_container);

		// The list is added to the container first, so the title-bar views added afterwards draw
		// above it.
		rootView.addView(listView);

		//添加头，displayview
		RelativeLayout headerView = (RelativeLayout) View.inflate(
				AppApplication.getApp(),
				R.layout.trending_news_list_activity_header, null);

		tv_back = new ArialBoldTextView(AppApplication.getApp());
		tv_back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tv_back.setGravity(Gravity.CENTER);
		tv_back.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.back_top_bun_nor, 0, 0, 0);
		int padding = DataTools.dip2px(10);
		LayoutParams tv_backLayoutParams1 = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// From API 19 the status bar overlaps the content, so the back button's top padding and
		// its height grow by the status-bar height; for example, a 60 px status bar and a 144 px
		// title bar give 204 px.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			tv_back.setPadding(padding, statusBarHeight + padding, padding,
					padding);
			tv_backLayoutParams1.height = (int) (statusBarHeight + getResources().getDimension(
					R.dimen.title_bar_height));
			tv_back.setLayoutParams(tv_backLayoutParams1);

		} else {
			tv_back.setPadding(padding, padding, padding, padding);
			tv_backLayoutParams1.height = (int) getResources().getDimension(
					R.dimen.title_bar_height);
		}
		tv_back.setText("");
		tv_back.setTextColor(Color.WHITE);
		tv_back.setLayoutParams(tv_backLayoutParams1);
		tv_back.setBackgroundColor(Color.TRANSPARENT);
		tv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				doBack();
			}
		});
		// Shares the back button's layout params, so it covers exactly the same area; it starts
		// fully transparent.
		titleBarBackground=new View(AppApplication.getApp());
		titleBarBackground.setLayoutParams(tv_backLayoutParams1);
		titleBarBackground.setBackgroundColor(AppApplication.getApp().getResources().getColor(R.color.title_bar_color_green));
		titleBarBackground.setAlpha(0.0f);
		
		rootView.addView(titleBarBackground);
		rootView.addView(tv_back);

		tv_description = (TextView) headerView
				.findViewById(R.id.activity_trending_news_list_descritpion);
		img_pictrue = (ImageView) headerView
				.findViewById(R.id.activity_trending_news_list_img);
		RelativeLayout.LayoutParams layoutParams=(LayoutParams) img_pictrue.getLayoutParams();
		// The displayed picture box is screen width × 9 / 16, so 1080 gives 607 px, while the
		// requested image size uses the narrower width and height fields.
		layoutParams.height=SystemUtil.getScreenWidth()*9/16;
		img_pictrue.setLayoutParams(layoutParams);

		// The adapter wraps the same list instance that the callbacks modify, so
		// notifyDataSetChanged is enough to show new entries.
		adapter = new TrendingNewsListViewAdapter(getList(),
				TrendingNewsListActivity.this);
		listView.setAdapter(adapter);
		listView.addHeaderView(headerView);

		tv_description.setText(trendingNews.Description + "");

		// With no picture address the bundled default image is shown; otherwise the image is
		// requested at the width × height computed in onCreate.
		if (trendingNews == null || TextUtils.isEmpty(trendingNews.Pic1))
			img_pictrue.setImageResource(R.drawable.list_head_default_image);
		else {
			TopNewsImageLoader.getInstance(AppApplication.getApp())
					.displayImage(
							SystemUtil.getSitSizeImagePath(trendingNews.Pic1,
									(int) width, (int) height),
							img_pictrue, ImageLoaderOptions.NORMAL_OPTION);
		}

		// Starts the first load once the views exist.
		getLeastNewsList();
	}

	/**
	 * 获取最新新闻列表
	 */
	private void getLeastNewsList() {
		if (isRefreshing)
			return;

		isRefreshing = true;
		// The newest loaded id, or 0 when nothing is loaded, tells the manager where to start;
		// true selects the newer direction, the opposite of getEarlyData.
		int newsId = 0;
		if (null != list && list.size() > 0) {
			newsId = list.get(0).NewsId;
		}

		NewsDetailManager.getInstance().getTrendingNewsList(true,
				trendingNews.TrendingId, newsId, getLeastestNewsListCallBack);

	}

	private void doBack() {
		// Ignored when SystemUtil.isClickDoubleShort returns true; otherwise the screen closes
		// with the reverse slide animation.
		if (!SystemUtil.isClickDoubleShort()) {
			this.onBackPressed();
			this.overridePendingTransition(R.anim.end_slide_in,
					R.anim.end_slide_out);
		}
	}

	private List<NewsEntity> getList() {
		if (null == list)
			list = new ArrayList<NewsEntity>();

		return list;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OberservalCenter.getDefaultCenter().removeNotification(oberservalEvent);
		ReUseUtils.removeAllViewINList(listView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// Positions 0 and 1 are skipped and position 2 maps to list index 0; for example,
			// position 5 opens list.get(3) if the list holds at least 4 entries.
			if (!SystemUtil.isClickDoubleShort() && null != list
					&& list.size() >= 0 && position != 1 && position != 0) {
				if (list.size() > (position - 2))
					NewsDetailActivity.newInstance(list.get(position - 2));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		getLeastNewsList();
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back runs doBack, and the event is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			onbackClick();
		return super.onKeyDown(keyCode, event);
	}

	protected void onbackClick() {
		doBack();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// While the first or second row is at the top, alpha is how far the first child has
		// scrolled up divided by the picture height; a child at y = -150 with a 300 px picture
		// gives 0.5. Further down the bar is fully opaque.
		if(firstVisibleItem<=1){
			//滑动的高度
			float firstTop = -listView.getChildAt(0).getY();
			//控件高度
			float controlHeight=img_pictrue.getHeight();
			float alpha = firstTop/controlHeight;
			titleBarBackground.setAlpha(alpha);
		}else{
			titleBarBackground.setAlpha(1);
		}
	}

	@Override
	public View getLoadingView() {
		// Chooses the footer. With no entries it shows no-more-data after a response, or starts
		// the first load if none has come back. A count that is not a multiple of 10 counts as a
		// final short page: 23 entries show no-more-data, while 20 fetch older news.
		if (null == list || list.size() == 0) {
			if (hasGetDataBack) {
				return getAutoLoadingFooter().getContentViewWithNoMoreDate();
			} else {
				getLeastNewsList();
				return getAutoLoadingFooter().getContentView();
			}
		} else if (null != list && list.size() % 10 != 0) {
			return getAutoLoadingFooter().getContentViewWithNoMoreDate();
		} else {
			getEarlyData();
			return getAutoLoadingFooter().getContentView();
		}
	}

	@Override
	public void load() {
		// Footer retry: loads the newest page when the list is empty, otherwise the next older
		// page.
		if (null == list || list.size() == 0)
			getLeastNewsList();
		else
			getEarlyData();
	}

	private void getEarlyData() {
		if (isLoadMore)
			return;

		isLoadMore = true;
		// Starts from the oldest loaded id, which is the last entry, and passes false for the
		// older direction.
		int newsId = 0;
		if (null != list && list.size() > 0) {
			newsId = list.get(list.size() - 1).NewsId;
		}

		NewsDetailManager.getInstance().getTrendingNewsList(false,
				trendingNews.TrendingId, newsId, getEarlyNewsListCallBack);
	}

	/*
	 * 更早新闻列表回调
	 */
	private MyHttpCallBack<ArrayList<NewsEntity>> getEarlyNewsListCallBack = new MyHttpCallBack<ArrayList<NewsEntity>>() {

		@Override
		public void CallBack(HttpState httpState, ArrayList<NewsEntity> date) {
			// Cleared before the result is checked so a failed request can be retried. Success
			// appends; an error with no network shows the disconnected footer, and anything else
			// shows no-more-data.
			isLoadMore = false;
			if (httpState == HttpState.Success) {
				getList().addAll(date);
				adapter.notifyDataSetChanged();
			} else if (httpState == HttpState.Error
					&& !NetUtil.isNetEnable(AppApplication.getApp())) {
				getAutoLoadingFooter().stopLoadingNetDisConnected();
			} else {
				getAutoLoadingFooter().stopLoadingNoMoreDate();
			}
		}

	};

	private MyHttpCallBack<ArrayList<NewsEntity>> getLeastestNewsListCallBack = new MyHttpCallBack<ArrayList<NewsEntity>>() {

		@Override
		public void CallBack(HttpState httpState, ArrayList<NewsEntity> date) {
			// Returns before touching any state once the activity is finishing.
			if (TrendingNewsListActivity.this.isFinishing())
				return;

			isRefreshing = false;
			hasGetDataBack = true;
			// Success inserts the new entries at the top. A failure with an empty list shows in
			// the footer; with existing entries it shows as a toast, "disconnected" for Error and
			// "no more data" otherwise.
			if (httpState == HttpState.Success) {
				getList().addAll(0, date);
				adapter.notifyDataSetChanged();
			} else if (null == list || list.size() == 0) {
				if (httpState == HttpState.Error
						&& !NetUtil.isNetEnable(AppApplication.getApp())) {
					getAutoLoadingFooter().stopLoadingNetDisConnected();
				} else {
					getAutoLoadingFooter().stopLoadingNoMoreDate();
				}
			} else {
				CustomToast
						.showToast(httpState == HttpState.Error ? R.string._toast_network_disconnected
								: R.string.no_more_data);
			}

			// The pull-to-refresh header is stopped in every case once the list exists.
			if (null != listView)
				listView.stopRefresh();
		}
	};

	@Override
	public void onClick(View v) {

	}
}
