/*
 * Shows the detail screen for one topic, or for one "Ngobroal" item when no topic id is given, and
 * lets the user page through its posts and write new ones. The id arrives in the intent extras. In
 * topic mode a cached post list and detail bean are restored first, from NewsDBHelper keys built
 * per user and per topic. TopicDetailManager then fetches the detail bean and, for Ngobroal, a
 * video list. The header holder returned by getHold fetches the posts; its callbacks route into
 * HeaderRefreshingCallBack and loadCallBack, which replace allList and notify the adapter. Leaving
 * through back writes the list and bean back to the cache, and finish broadcasts the bean's counts
 * to observers.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.TopicDetailAdapter;
import com.me.topnews.adapter.holder.NgobroaldetailHeader;
import com.me.topnews.adapter.holder.TopicNgobroalBaseHeader;
import com.me.topnews.adapter.holder.TopicdetailHeader;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.module.main.discuss.entity.TopicCardBean;
import com.me.topnews.bean.topic.TopicDetailBean;
import com.me.topnews.bean.topic.TopicDetailResultCommenBean;
import com.me.topnews.bean.topic.TopicItemBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.CustomLoadingView;
import com.me.topnews.view.SocailShareDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for pull-to-refresh, the auto-loading footer, list scrolling (title
 * fade and prefetch), the loading view's retry click and the adapter's delete callback.
 */
@SuppressWarnings("deprecation")
public class TopicDetailActivity extends BaseActivity implements View.OnClickListener,
		RefreshingXListView.IXListViewListener, AutoLoadingFooter.LoadViewListener,
		MyNewsListViewAdapter.NewsListViewApaterListener,
		AbsListView.OnScrollListener,
		CustomLoadingView.OnNoContentAndNoConnectedCLickListerner, TopicDetailAdapter.deleteClick {
	/*
	 * request code for writing a new card
	 */
	public static final int writer_new_card = 1;

	/**
	 * 全部新闻进入
	 */
	public static final int ALL_CHANNEL_ENTER_REQUSTCODE = 10034;

	/**
	 * Same value as the literal 1238 that newIntsance passes to startActivityForResult.
	 */
	public static final int Hot_RECOMEND_NEWS_ENTER_INTO_REQUESTCODE = 1238;

	/**
	 * When the extra is true, the detail bean's IsConcern is forced to true, both when it is read
	 * from cache and when it arrives from the network.
	 */
	private static String IS_RECOMENDED_TOPIC = "IS_RECOMENDED_TOPIC";

	private View title_bar;

	/**
	 * newIntsance puts the id under exactly one of these two keys, so onCreate reads the other one
	 * as 0 and that zero selects the mode.
	 */
	public static final String TOPIC_DETAIL_ID = "TopicTypeDetailId";

	public static final String NGOBROAL_DETAIL_ID = "NGOBROALTypeDetailId";

	/**
	 * A RESULT_OK result with this code and the action "DataDelete" removes the matching post from
	 * allList.
	 */
	public static final int ActivityDetailRequest = 13;

	private static String TAG = "TopicDetailActivity";

	private RefreshingXListView listView = null;

	private TopicDetailAdapter adapter;

	private RelativeLayout writerNewCard;
	private CustomLoadingView customLoadingView;

	private FrameLayout titleDesheader;

	/**
	 * 全部新闻实体对象
	 */
	private ArrayList<TopicItemBean> allList = null;

	/**
	 * Zero selects Ngobroal mode: posttype becomes 2, getHold builds an NgobroaldetailHeader, and
	 * caching is skipped.
	 */
	private int topictypedetailid = 0;

	private TextView tv_backTextView;

	private TopicDetailBean bean;


	/**
	 * Passed to WriterTopicActivity as the post type: 1 in topic mode, 2 when topictypedetailid is
	 * 0.
	 */
	private int posttype = 1;

	private int ngobroaltypedetailid = 0;

	/**
	 * Prefixes that onCreate extends into per-user, per-topic cache keys; for user id 7 and topic
	 * 42 the bean key becomes "TopicBean_detail_bean_7TopicTypeDetailId_bean42" and the list key
	 * becomes "TopicBean_detail_List_7TopicTypeDetailId_list_42".
	 */
	private String TOPICDETAILBEAN = "TopicBean_detail_bean_";
	private String TOPICDETAILLIST = "TopicBean_detail_List_";

	private boolean IsRecomended = false;

	/**
	 * Set once the detail request has answered, or has been skipped because the network is off;
	 * initView and HeaderRefreshingCallBack read it to decide what the loading view shows.
	 */
	private boolean getDataCallBack = false;

	private int SELECT_IMAGE_CODE = 100;

	/**
	 * 上拉脚布局
	 */
	private AutoLoadingFooter autoLoadingFooter = null;// 上拉加载更多

	public TopicDetailBean getBean() {
		return bean;
	}

	private boolean isPush = false;
	private boolean haLoadMore = false;
	/**
	 * Guards HeaderRefreshing so that a refresh asked for while one is pending is ignored;
	 * HeaderRefreshingCallBack clears it.
	 */
	private boolean isHeaderRefreshing = false;

	/**
	 * When true, doBack opens the main activity instead of returning a result to a caller.
	 */
	private boolean isFromNotioncation = false;

	/**
	 * Every overload ends in the six-argument newIntsance; this one starts a topic screen that is
	 * neither from a notification nor started for a result.
	 */
	public static void newIntsance(Activity context, int TopicTypeDetailId,
			boolean isrecomened) {

		newIntsance(context, false, TopicTypeDetailId, isrecomened, false);
	}

	/**
	 * isNgobroal is true here, so the id is stored under NGOBROAL_DETAIL_ID and the topic id reads
	 * as 0 in onCreate.
	 */
	public static void newIntsanceForNgobroal(Activity context,
			int ngobroalTypeDetailId) {
		newIntsance(context, false, ngobroalTypeDetailId, false, false, true);
	}

	public static void newIntsance(Activity context,
			boolean isFromNotificationCenter, int TopicTypeDetailId) {

		newIntsance(context, isFromNotificationCenter, TopicTypeDetailId,
				false, false);
	}

	public static void newIntsance(Activity context, int TopicTypeDetailId) {
		newIntsance(context, TopicTypeDetailId, false);
	}

	/**
	 * The Integer is unboxed before the call, so a null argument throws here.
	 */
	public static void newIntsanceForResult(Activity context,
			Integer TopicTypeDetailId) {
		newIntsance(context, false, TopicTypeDetailId.intValue(), false, true);
	}

	public static void newIntsance(Activity context,
			boolean isFromNotificationCenter, int TopicTypeDetailId,
			boolean isrecomened, boolean isStartForResult) {
		newIntsance(context, isFromNotificationCenter, TopicTypeDetailId,
				isrecomened, isStartForResult, false);
	}

	public static void newIntsance(Activity context,
			boolean isFromNotificationCenter, int TopicTypeDetailId,
			boolean isrecomened, boolean isStartForResult, boolean isNgobroal) {
		// Builds the extras that onCreate reads back; the notification and recommendation flags
		// are always present, but only one of the two id keys is set.
		Bundle bundle = new Bundle();
		if (!isNgobroal) {
			bundle.putInt(TOPIC_DETAIL_ID, TopicTypeDetailId);
		} else {
			bundle.putInt(NGOBROAL_DETAIL_ID, TopicTypeDetailId);
		}

		bundle.putBoolean("isFromAndroidNotificationCenter",
				isFromNotificationCenter);
		bundle.putBoolean(TopicDetailActivity.IS_RECOMENDED_TOPIC, isrecomened);
		Tools.Info("TopicDetailActivity", "PersonHomeTopicViewHolder="
				+ TopicTypeDetailId);
		Intent intent = new Intent(context, TopicDetailActivity.class);
		intent.putExtras(bundle);

		if (isStartForResult) {
			context.startActivityForResult(intent, 1238);
		} else {
			context.startActivity(intent);
		}
		// The slide animation is applied to the calling activity right after the start call.
		context.overridePendingTransition(R.anim.start_slide_in,
				R.anim.start_slide_out);
	}

	public void MyLog(String msg) {

		Tools.Info(getClass().getSimpleName(), msg);
	}

	@Override
	public void deleteId(int id) {
		// getHold creates the header holder if needed, so a delete is forwarded even when no
		// header has been built yet.
		getHold().remove(id);
	}

	public int getTopictypedetailid() {
		return topictypedetailid;
	}

	public int getNgobroaltypedetailid() {
		return ngobroaltypedetailid;
	}

	/**
	 * 销毁所有变量,等待回收
	 */
	private void destory() {
		// Runs from both onDetachedFromWindow and onDestroy, so every step null-checks; listView
		// and autoLoadingFooter are nulled, so a second call skips them.
		TopicDetailManager.getInstance(AppApplication.getApp())
				.cancerlAllRequest();
		ViewGroup rootParamnt = (ViewGroup) this.getWindow().getDecorView();
		if (rootParamnt != null) {
			rootParamnt.removeAllViewsInLayout();
		}
		if (listView != null) {
			listView.setXListViewListener(null);
			listView.setOnScrollListener(null);
			listView.setOnItemClickListener(null);
			listView.setAdapter(null);
			listView.removeAllViewsInLayout();
		}

		if (adapter != null) {
			adapter.setNewsListViewApaterListener(null);
			adapter.onDestory();
		}
		if (autoLoadingFooter != null) {
			autoLoadingFooter.setLoadViewListener(null);
			autoLoadingFooter = null;
		}

		listView = null;
		if (allList != null) {
			allList.clear();
		}
		if (headerHolder != null) {
			headerHolder.ondestory();
		}
		writerNewCard = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GoogleAnalyticsUtils.getInstance().screen("Topic Detail");
		Intent intent = getIntent();
		// Any exception while reading extras, for example when the intent has no extras, resets
		// topictypedetailid to 0, which selects Ngobroal mode.
		try {
			if (intent != null) {
				topictypedetailid = intent.getExtras().getInt(TOPIC_DETAIL_ID);
			}
			if (intent != null) {
				ngobroaltypedetailid = intent.getExtras().getInt(
						NGOBROAL_DETAIL_ID);
			}

			if (topictypedetailid == 0) {
				posttype = 2;
			}

			if (intent.getExtras().containsKey(IS_RECOMENDED_TOPIC)) {
				IsRecomended = intent.getBooleanExtra(IS_RECOMENDED_TOPIC,
						false);
			}

			if (intent.getExtras().containsKey(
					"isFromAndroidNotificationCenter")) {
				isFromNotioncation = intent.getExtras().getBoolean(
						"isFromAndroidNotificationCenter", false);
			}

		} catch (Exception exception) {
			exception.printStackTrace();
			MyATLog(exception.toString());
			topictypedetailid = 0;
		}

		// Cache keys and the cache read exist only in topic mode; inside this branch the ternary
		// always picks TOPIC_DETAIL_ID because the id is non-zero.
		if (topictypedetailid != 0) {

			TOPICDETAILBEAN = TOPICDETAILBEAN
					+ UserData.getIntId()
					+ (topictypedetailid == 0 ? NGOBROAL_DETAIL_ID
							: TOPIC_DETAIL_ID) + "_bean" + topictypedetailid;
			TOPICDETAILLIST = TOPICDETAILLIST
					+ UserData.getIntId()
					+ (topictypedetailid == 0 ? NGOBROAL_DETAIL_ID
							: TOPIC_DETAIL_ID) + "_list_" + topictypedetailid;

			initLocalData();
		}
		// A delay of zero still queues the runnable on the handler rather than running it inline.
		int delayGetDataTime = 0;

		int height = SystemUtil.getWindowsHeight(this);
		final RelativeLayout container = (RelativeLayout) this
				.findViewById(R.id.topic_detail_activity_layout_container);
		// Below KitKat the status bar height is subtracted from the window height; from KitKat on
		// the container takes the full height, and initView pads the title bar by the status bar
		// height instead.
		container.getLayoutParams().height = height
				- (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? statusBarHeight : 0);
		ViewGroup parent = (ViewGroup) container.getParent();
		if (parent != null) {
			parent.setBackgroundColor(Color.BLACK);
		}

		// The network is fetched here only when the cache was incomplete; with a complete cache,
		// initAdapter schedules the refresh 500 ms later instead.
		if (allList == null || allList.size() <= 0 || bean == null) {
			NewsCacheUtils.getInstance().getHandler()
					.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (NetUtil.isNetEnable(AppApplication.getApp())) {
								// listView is assigned only in initAdapter, so this check covers
								// the case where that has not run yet.
								if (listView != null) {
									listView.setSelection(0);
									listView.AutoRefreshing();
								}

								initDate();
							}
						}
					}, delayGetDataTime);
		}
		initView();

		// The adapter and header are built 100 ms after initView; if a bean is already present,
		// from cache or from an early network answer, the header is filled at once.
		NewsCacheUtils.getInstance().getHandler()
				.postDelayed(new Runnable() {
					@Override
					public void run() {
						initAdapter();
						initPosterAndFollowerHeader(389, 327);
						if (bean != null) {
							initListHeader(bean);
						}

					}
				}, 100);
		NewsCacheUtils.getInstance().getHandler()
				.postDelayed(new Runnable() {
					@Override
					public void run() {
						ReUseUtils.initTextView(20);
					}
				}, 1000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Static pointer used by the share dialog; onDestroy clears it only if it still points at
		// this activity.
		SocailShareDialog.activity = this;
	}

	private void initDate() {
		// Starts two requests: the detail bean goes to getTopicDetailCallBAck, and the video list
		// is applied only when the header is an NgobroaldetailHeader. HeaderRefreshing then asks
		// for the first page of posts.
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			TopicDetailManager
					.getInstance(AppApplication.getApp())
					.getTopicDetail(
							topictypedetailid,
							ngobroaltypedetailid,
							new MyHttpCallBack<TopicDetailBean>() {

								@Override
								public void CallBack(HttpState httpState,
										TopicDetailBean t) {
									getTopicDetailCallBAck(httpState, t);

								}

							},
							new MyHttpCallBack<ArrayList<VideoBean>>() {

								@Override
								public void CallBack(HttpState httpState,
										ArrayList<VideoBean> date) {
									TopicNgobroalBaseHeader header = getHold();
									if (header instanceof NgobroaldetailHeader) {
										NgobroaldetailHeader ngobroalheader = (NgobroaldetailHeader) header;
										ngobroalheader.setVideoListData(date);
									}

								}
							});
			HeaderRefreshing();
		} else {
			// With no network the detail request counts as answered, so initView and the list
			// callback do not keep waiting for it.
			getDataCallBack = true;
			if (customLoadingView != null
					&& customLoadingView.getVisibility() == View.VISIBLE) {
				customLoadingView.setNotConnectedshow();
			}
		}
	}

	private void initLocalData() {
		Type listType = new TypeToken<List<TopicItemBean>>() {
		}.getType();
		// Reads the cached post list and the detail bean JSON under the keys built in onCreate.
		List data_cache = NewsDBHelper.getInstance()
				.getCacheList(listType, TOPICDETAILLIST);

		if (data_cache != null && data_cache.size() > 0) {
			allList = new ArrayList<TopicItemBean>();
			allList.addAll(data_cache);
		}
		String datauserString = NewsDBHelper.getInstance().getCacheByCacheId(
				TOPICDETAILBEAN);

		if (!TextUtils.isEmpty(datauserString)) {
			Type type = new TypeToken<TopicDetailBean>() {
			}.getType();
			TopicDetailBean data = new Gson().fromJson(datauserString, type);
			if (IsRecomended) {
				data.IsConcern = true;
			}

			if (data != null) {

				bean = data;
			}
		}

		// The cache is used only when both parts exist; a list without a bean, or a bean without a
		// list, is discarded, which leaves allList empty and bean null.
		if (allList == null || allList.size() == 0 || bean == null) {
			if (allList != null) {
				allList.clear();
			}

			bean = null;
		}
	}

	/**
	 * These two flags turn true after the first successful network result for the bean and for the
	 * list; isTopicListFromNet decides whether a NoDate answer clears cached posts.
	 */
	private boolean isTopicBeanFromNet = false;
	private boolean isTopicListFromNet = false;

	private void getTopicDetailCallBAck(HttpState httpState,
			TopicDetailBean t) {

		getDataCallBack = true;
		// On success the bean is stored, the header is filled, the loading view is hidden, and the
		// list is either shown or, if initAdapter has not run yet, built here.
		if (httpState == HttpState.Success) {
			if (IsRecomended) {
				t.IsConcern = true;
			}
			bean = t;

			initListHeader(bean);
			if (customLoadingView != null
					&& customLoadingView.getVisibility() == View.VISIBLE) {
				customLoadingView.setVisibility(View.GONE);
			}

			if (listView != null) {
				listView.setVisibility(View.VISIBLE);
			} else {
				// initAdapter is synchronized because it can run here as well as from onCreate's
				// delayed post.
				initAdapter();
			}

			if (writerNewCard != null) {
				writerNewCard.setVisibility(View.VISIBLE);
			}
			if (!isTopicBeanFromNet) {
				isTopicBeanFromNet = true;
			}
		} else if (bean == null && customLoadingView != null
				&& customLoadingView.getVisibility() == View.VISIBLE) {

			if (writerNewCard != null) {
				writerNewCard.setVisibility(View.GONE);
			}

			if (NetUtil.isNetEnable(AppApplication.getApp())) {
				customLoadingView.setNoContentShow();
			} else {
				customLoadingView.setNotConnectedshow();
			}

		} else if (!NetUtil.isNetEnable(AppApplication.getApp())
				&& httpState == HttpState.Error) {
			CustomToast
					.showToast(R.string._toast_network_disconnected);
		}
	}

	/**
	 * Created lazily by getHold; its type is fixed by which id is non-zero at the first call.
	 */
	protected TopicNgobroalBaseHeader headerHolder;

	public void HeaderRefreshing() {
		if (!isHeaderRefreshing) {
			isHeaderRefreshing = true;
			int MaxTopicPostingId = 0;
			TopicNgobroalBaseHeader header = getHold();
			// Asks for the first page with a starting post id of 0 and a final argument of 1;
			// onLoadMore uses the last post's id and 0.
			header.getListData(topictypedetailid, ngobroaltypedetailid,
					MaxTopicPostingId, 1);
		}
	}

	/**
	 * Replaces allList with the returned list; the adapter is updated only after initAdapter has
	 * set isInit.
	 */
	private void HeaderRefreshingCallBack(HttpState httpState,
			ArrayList<TopicItemBean> date_normal) {
		if (httpState == HttpState.Success) {
			MyATLog("getTopicList CallBack list.toString():"
					+ date_normal.toString());
			if (!isTopicListFromNet) {
				isTopicListFromNet = true;
			}
			allList = date_normal;
			if (isInit) {
				adapter.setTopicDetailBean(bean);
				adapter.setTopictypedetailid(topictypedetailid);

				adapter.notifyDataSetChanged(allList);
			}

			// When the list arrives but the detail request answered without a network bean, the
			// loading view is hidden so the posts still show.
			if (getDataCallBack && !isTopicBeanFromNet) {
				if (customLoadingView != null
						&& customLoadingView.getVisibility() == View.VISIBLE) {
					customLoadingView.setVisibility(View.GONE);
				}
			}

			Tools.Info(TAG, "Success");
		} else if (httpState == HttpState.NoDate) {
			// A NoDate answer clears the cached posts only while no network list has arrived, so
			// stale cached posts disappear when the server has none.
			if (!isTopicListFromNet && allList != null && allList.size() > 0) {
				allList.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged(allList);
				}

			}

			Tools.Info(TAG, "no more data");
			// The footer shows its no-more state only when the list is empty; otherwise a toast is
			// shown.
			if (autoLoadingFooter != null
					&& (allList == null || allList.size() == 0)) {
				autoLoadingFooter.stopLoadingNoMoreDate();
			} else {
				CustomToast.showToast(this, R.string.no_more_data);
			}
		} else if (httpState == HttpState.Error) {
			if ((allList == null || allList.size() == 0)
					&& autoLoadingFooter != null) {
				autoLoadingFooter.stopLoadingNetDisConnected();
			}

		}

		// The guard is always released, whatever the result, so a later pull can refresh again.
		if (isHeaderRefreshing) {
			isHeaderRefreshing = false;
		}

		if (listView != null) {
			// stopRefresh runs 200 ms later and is skipped once the activity is finishing or the
			// list has been torn down.
			NewsCacheUtils.getInstance().getHandler()
					.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (!isFinishing() && listView != null) {
								listView.stopRefresh();
							}
						}
					}, 200);

		}

	}

	private void initListHeader(TopicDetailBean detailBean) {
		
		getHold().setData(detailBean,listView) ;
	}

	public AutoLoadingFooter getAutoLoadingFooter() {
		// Created once and reused; the activity is both its context and its load listener.
		if (autoLoadingFooter == null) {
			autoLoadingFooter = new AutoLoadingFooter(this, this);
		}
		return autoLoadingFooter;
	}

	public TopicDetailBean getTopicBean() {
		return bean;
	}

	@Override
	public void fullActivity() {
		super.fullActivity();

	}

	@SuppressWarnings("deprecation")
	private void initView() {

		tv_backTextView = findViewById(R.id.back);

		Drawable drawable = getResources().getDrawable(
				R.drawable.back_top_bun_nor);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tv_backTextView.setCompoundDrawables(drawable, null, null, null);

		findViewById(R.id.title_bar_bt_add_click).setVisibility(View.GONE);
		title_bar = findViewById(R.id.topic_detail_title_bar);

		title_bar.setBackgroundColor(getResources().getColor(
				R.color.title_bar_color_green));
		TextView tv_title = findViewById(android.support.design.R.id.title);

		// The title comes from a string resource when an Ngobroal id is present, and from a fixed
		// literal otherwise.
		if (ngobroaltypedetailid != 0) {
			tv_title.setText(R.string.topic_details);
		} else {
			tv_title.setText("Detail Halaman");
		}

		// From KitKat on, the status bar height is added to the title bar height and used as the
		// top padding of the back and title texts, matching the full-height container set in
		// onCreate.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int statue_height = SystemUtil.getStatusBarHeight();
			tv_backTextView.setPadding(tv_backTextView.getPaddingLeft(),
					statue_height, tv_backTextView.getPaddingRight(),
					tv_backTextView.getPaddingBottom());
			tv_title.setPadding(tv_title.getPaddingLeft(), statue_height,
					tv_title.getPaddingRight(), tv_title.getPaddingBottom());
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title_bar
					.getLayoutParams();
			layoutParams.height = layoutParams.height + statue_height;

			title_bar.setLayoutParams(layoutParams);
		}

		customLoadingView = (CustomLoadingView) this
				.findViewById(R.id.topic_detail_activity_layout_loadingview);

		customLoadingView
				.setOnNoContentAndNoConnectedCLickListerner(TopicDetailActivity.this);

		// A complete cache hides the loading view at once.
		if (allList != null && allList.size() > 0 && bean != null) {
			customLoadingView.setVisibility(View.GONE);
		}

		// Before the detail request answers, the loading view stays visible unless the device is
		// offline. After an answer, a missing bean shows no-content or not-connected, and a
		// present bean hides the view and blackens the container.
		if (bean == null && !getDataCallBack) {

			if (!NetUtil.isNetEnable(AppApplication.getApp())) {
				customLoadingView.setNotConnectedshow();
			}
		} else {
			if (customLoadingView.getVisibility() == View.VISIBLE) {
				if (bean == null) {
					if (NetUtil.isNetEnable(AppApplication.getApp())) {
						customLoadingView.setNoContentShow();
					} else {
						customLoadingView.setNotConnectedshow();
					}
				} else {
					customLoadingView.setVisibility(View.GONE);

					this.findViewById(R.id.topic_detail_activity_layout_container)
							.setBackgroundColor(Color.BLACK);
				}
			}
		}

	}

	/**
	 * Set once the adapter is attached; HeaderRefreshingCallBack checks it before touching the
	 * adapter.
	 */
	private boolean isInit = false;

	private synchronized void initAdapter() {
		// Each call builds a new adapter over the current allList and bean; the adapter receives 4
		// in topic mode and 2048 otherwise. getHold runs first so that the header holder exists.
		getHold();
		listView = (RefreshingXListView) this
				.findViewById(R.id.topic_detail_activity_layout_pulltozoomlistview);

		adapter = new TopicDetailAdapter(this, allList, this,
				topictypedetailid == 0 ? 2048 : 4);
		adapter.setTopicDetailBean(bean);
		adapter.setTopictypedetailid(topictypedetailid);

		listView.setAdapter(adapter);
		isInit = true;
		adapter.setNewsListViewApaterListener(this);

		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {

		}

		// Pull-to-load is off; further pages come from the footer's load and from onScroll.
		// Pull-to-refresh leads to onRefresh.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);

		listView.setXListViewListener(this);
		listView.setOnScrollListener(this);

		writerNewCard = (RelativeLayout) this
				.findViewById(R.id.topic_detail_activity_layout_tv_writer_container);
		writerNewCard.setOnClickListener(this);

		/**
		 * 如果有本地缓存，则显示本地缓存数据
		 */
		if (allList != null && allList.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			writerNewCard.setVisibility(View.VISIBLE);
		}

		// With a complete cache, the network refresh starts 500 ms after setup, or a toast is
		// shown if the device is offline.
		if (allList != null && allList.size() > 0 && bean != null) {
			NewsCacheUtils.getInstance().getHandler()
					.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (NetUtil.isNetEnable(AppApplication.getApp())) {
								if (listView != null) {
									listView.setSelection(0);
									listView.AutoRefreshing();
								}
								initDate();
							} else {
								CustomToast
										.showToast(R.string._toast_network_disconnected);
							}
						}
					}, 500);

		}

	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.topic_detail_activity_layout);
	}

	@Override
	public int getstateColor() {
		// Status bar color supplied to BaseActivity, the green rgb(61, 146, 31).
		return Color.rgb(61, 146, 31);
	}

	@Override
	public void onClick(View v) {
		// Clicks that follow the previous one too quickly are ignored.
		if (SystemUtil.isClickDoubleShort()) {
			return;
		}
		switch (v.getId()) {
		case R.id.topic_detail_activity_layout_tv_writer_container: {
			if (!UserData.GetInstance(AppApplication.getApp())
					.getIsAnonymous()) {

				// Uses the topic id when it is non-zero, else the Ngobroal id; for topic 0 and
				// Ngobroal 15 the writer gets 15 with posttype 2. Anonymous users are sent to
				// login instead.
				int typeid=topictypedetailid ==0?ngobroaltypedetailid: topictypedetailid;
				WriterTopicActivity.newInstance(typeid,posttype);

			} else {
				LoginActivity.newsInstanceFromButton(this);
			}

			break;
		}
		default:
			break;
		}
	}

	/**
	 * headerHolder的创建
	 */
	public TopicNgobroalBaseHeader getHold() {
		// Header holder for the screen, created on first use. Its list replies are routed back
		// here: DataBack goes to HeaderRefreshingCallBack, LoadBack to loadCallBack, and item
		// clicks are ignored.
		if (headerHolder == null) {

			if (topictypedetailid != 0) {
				headerHolder = new TopicdetailHeader(topictypedetailid);
			} else {
				headerHolder = new NgobroaldetailHeader(ngobroaltypedetailid);
			}
			headerHolder
					.setGetDataCallBack(new TopicNgobroalBaseHeader.getDataCallBack<TopicItemBean>() {

						@Override
						public void DataBack(HttpState state,
								ArrayList<TopicItemBean> t1) {
							HeaderRefreshingCallBack(state, t1);

						}

						@Override
						public void LoadBack(HttpState state,
								ArrayList<TopicItemBean> t1) {
							loadCallBack(state, t1);
						}

						@Override
						public void onItemCLick(int state) {

						}
					});
		}
		return headerHolder;
	}

	/**
	 * 海报 followHeader等的设置
	 */
	private void initPosterAndFollowerHeader(int Participator, int Poster) {
		getHold().attachListView(listView);

	}

	/*
	 * 活动详情数据实时更新
	 */
	private Oberserval.OberservalEvent oberservalEvent = new Oberserval.OberservalEvent() {

		@Override
		public void Event(Oberserval.NotificationType notificationType, Object data) {
			// Finds the post whose TopicPostingId equals the event's CommentId and copies its
			// counts and up state. The comment list is replaced only when CommentCount equals its
			// size, and the loop returns at the first match.
			if (notificationType == Oberserval.NotificationType.ActivityDetail) {
				PersonHomeItemBean bean = (PersonHomeItemBean) data;
				if (bean == null || allList == null) {
					return;
				}
				for (TopicItemBean listItem : allList) {
					if (listItem.TopicPostingId == bean.CommentId) {

						listItem.CommentCount = bean.CommentCount;
						listItem.UpCount = bean.UpCount;
						listItem.IsUp = bean.IsUp;
						listItem.ForwardCount = bean.ForwardCount;
						if (listItem.CommentCount == bean.ResultComment.size()) {
							listItem.ResultComment = bean.ResultComment;
						}
						adapter.notifyDataSetChanged(allList);
						return;
					}
				}
			}
		}

		@Override
		public Oberserval.NotificationType getType() {
			return Oberserval.NotificationType.ActivityDetail;
		}
	};

	/**
	 * Events reach oberservalEvent only after this is called; onDestroy removes the listener.
	 */
	public void registerActivityDetailOberval() {
		OberservalCenter.getDefaultCenter().addNotificationOberser(
				oberservalEvent);
	}

	private void setTextViewPosterAndParticpator(int participator, int poster) {

		// Pushes the bean's ConcernCount and PostingCount to the header, and does nothing while no
		// bean is loaded.
		if (bean != null) {
			getHold().setFollwAndCommentData(bean.ConcernCount,
					bean.PostingCount);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		MyATLog("onActivityResult");

		// Every path here requires RESULT_OK; other result codes are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == writer_new_card) {
				// A new card is added only when a bean is loaded. The item is built from the
				// returned TopicCardBean with the current user's picture and id, zero counts and
				// no comments. Any failure, such as a missing extra or a non-numeric user id in
				// Integer.parseInt, is logged and dropped.
				if (this.bean != null) {
					try {
						TopicCardBean topicCardBean = (TopicCardBean) data
								.getSerializableExtra("TopicCardBean");

						MyATLog("onActivityResult" + requestCode
								+ ":  TopicCardBean:"
								+ topicCardBean.toString());
						TopicItemBean bean = new TopicItemBean(
								topicCardBean.UserName, UserData.GetInstance(
										AppApplication.getApp())
										.GetUserBaseInfo().UserPic,
								topicCardBean.TopicTime + "",
								topicCardBean.TopicContent, topicCardBean.Pic1,
								topicCardBean.Pic2, topicCardBean.Pic3,
								topicCardBean.Pic4, topicCardBean.Pic5,
								topicCardBean.Pic6, topicCardBean.Pic7,
								topicCardBean.Pic8, topicCardBean.Pic9,
								topicCardBean.TopicPostingId, 0, Integer
										.parseInt(UserData
												.GetInstance(
														AppApplication.getApp())
												.GetUserBaseInfo().UserId), 0,
								0, 0, new ArrayList<TopicDetailResultCommenBean>(),
								topicCardBean.ShareUrl);
						MyATLog("TopicItemBean.ToString():" + bean.toString());
						// The card is added through the holder and the adapter is notified;
						// PostingCount is then raised by one and the header counts are refreshed.
						getHold().addBean(bean);

						adapter.notifyDataSetChanged(allList);

						this.bean.PostingCount += 1;
						setTextViewPosterAndParticpator(this.bean.ConcernCount,
								this.bean.PostingCount);
					} catch (Exception exception) {
						exception.printStackTrace();
						MyATLog(exception.toString());
					}
				}
			} else if (requestCode == ActivityDetailRequest) {
				// Only a "DataDelete" action removes anything. The loop returns right after
				// remove, so the for-each does not continue over the changed list, which would
				// throw ConcurrentModificationException.
				if (data != null && data.getAction().equals("DataDelete")) {
					if (data.getExtras() != null
							&& data.getExtras().containsKey("PersonHomeItemBean")) {
						PersonHomeItemBean bean = (PersonHomeItemBean) data
								.getExtras().getSerializable(
										"PersonHomeItemBean");
						if (bean != null) {
							for (TopicItemBean listItem : allList) {
								if (listItem.TopicPostingId == bean.CommentId) {
									allList.remove(listItem);
									adapter.notifyDataSetChanged(allList);
									return;
								}
							}
						}
					}

				}

			} else {
				// Any other request code is forwarded to the share dialog, if one exists.
				if (SocailShareDialog.getInstance() != null) {
					SocailShareDialog.getInstance().onActivityResult(
							requestCode, resultCode, data);
				}

			}
		}

	}

	@Override
	public void MyATLog(String msg) {
		Tools.Info("TopicDetailActivity", msg);
	}

	@Override
	public void onRefresh() {
		HeaderRefreshing();
	}

	private boolean isLoadingMore = false;

	@Override
	public void onLoadMore() {

		// The guard stops duplicate page requests until loadCallBack clears it.
		if (!isLoadingMore) {
			isLoadingMore = true;
			int lastTopicPostingId = 0;
			// The last post's TopicPostingId is the paging cursor; a list ending with post 880
			// asks with 880, and an empty list asks with 0.
			if (allList.size() == 0) {
				lastTopicPostingId = 0;
			} else {
				lastTopicPostingId = allList.get(allList.size() - 1).TopicPostingId;
			}
			MyATLog("start loadmore lastTopicPostingId:" + lastTopicPostingId);

			getHold().getListData(topictypedetailid, ngobroaltypedetailid,
					lastTopicPostingId, 0);

		}

	}

	private void loadCallBack(HttpState httpState, ArrayList<TopicItemBean> list) {

		// On success the returned list replaces allList rather than being appended to it; any
		// other state shows the no-more text in the footer.
		if (httpState == HttpState.Success) {
			MyATLog("getTopicList CallBack list.toString():" + list.toString());

			allList = list;
			adapter.notifyDataSetChanged(allList);

		} else {
			getAutoLoadingFooter().stopLoading(
					getString(R.string.no_more_data));
		}

		// Cleared on every result, so the next load can start.
		isLoadingMore = false;
	}

	@Override
	public void load() {
		// An empty or missing list is refreshed from the first page; otherwise the next page is
		// requested.
		if (allList == null || allList.size() == 0) {
			onRefresh();
		} else {
			onLoadMore();
		}
	}

	@Override
	public View getLoadingView() {
		Tools.Info(TAG, "getLoadingView");
		// A list that is empty or has at least 10 posts triggers a load and gets the loading
		// footer; 1 to 9 posts get the no-more footer, so 6 posts show no-more.
		if (allList == null || allList.size() <= 0 || allList.size() >= 10) {
			load();
			return getAutoLoadingFooter().getContentView();
		} else {
			return getAutoLoadingFooter().getContentViewWithNoMoreDate();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		SocailShareDialog.activity = this;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Teardown runs here and again from onDestroy.
		destory();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Near the top, the title bar fades in with scrolling: alpha is the first child's upward
		// offset divided by the header background height, so an offset of 150 over a height of 300
		// gives 0.5. Elsewhere, or while the loading view is visible, the bar is opaque.
		if (firstVisibleItem <= 1
				&& (customLoadingView == null || customLoadingView
						.getVisibility() != View.VISIBLE)) {
			float alpha = -listView.getChildAt(0).getY();
			float height = getHold().getBackGroundHeight();
			float ret = alpha / height;
			title_bar.setAlpha(ret);
		} else {
			title_bar.setAlpha(1);
		}

		// Prefetches when the list is missing or has at least 14 items and the first visible item
		// is exactly 10 from the end; with 30 items that is position 20. The loading guards absorb
		// repeats.
		if ((allList == null || allList.size() >= 14)
				&& firstVisibleItem == totalItemCount - 10) {
			load();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void doBack(View v) {
		// From a notification, the main activity is opened and this screen finishes without saving
		// the cache or setting a result; otherwise setResult saves the cache, returns RESULT_OK
		// and finishes.
		if (isFromNotioncation) {
			MyMainActivity
					.newInstanceForTopicSelection(BaseActivity.getActivity());
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
			System.gc();
		} else {
			super.doBack(v);
			setResult();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through doBack; other keys are reported as not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doBack(null);
			return true;
		}
		return false;
	}

	@Override
	protected void onbackClick() {
		// Only topic mode is cached. Incomplete data deletes both entries, so initLocalData never
		// finds half of a pair; otherwise both are saved as Gson JSON under the onCreate keys.
		if (topictypedetailid != 0) {
			if (allList == null || allList.size() == 0 || bean == null) {
				NewsDBHelper.getInstance().deleteCacheString(TOPICDETAILLIST);
				NewsDBHelper.getInstance().deleteCacheString(TOPICDETAILBEAN);
			} else {
				Type listType = new TypeToken<List<TopicItemBean>>() {
				}.getType();
				String list = new Gson().toJson(allList, listType);
				NewsDBHelper.getInstance().saveCacheString(list, TOPICDETAILLIST);
				Type type = new TypeToken<TopicDetailBean>() {
				}.getType();
				String topicBean = new Gson().toJson(bean, type);
				NewsDBHelper.getInstance().saveCacheString(topicBean, TOPICDETAILBEAN);
			}
		}

	}

	private void setResult() {
		onbackClick();
		setResult(RESULT_OK);
		finish();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	@Override
	public void finish() {
		// Every finish path, including the notification branch of doBack, broadcasts the topic
		// counts.
		super.finish();
		updateTopicInfo();
	}

	private void updateTopicInfo() {
		if (bean != null) {
			// The same TopicBean of concern count, posting count and topic id is sent as both
			// PostTopic and FollowTopic; in Ngobroal mode the id is 0.
			OberservalCenter.getDefaultCenter().sendNotification(
					Oberserval.NotificationType.PostTopic,
					new TopicBean(bean.ConcernCount, bean.PostingCount,
							topictypedetailid));
			OberservalCenter.getDefaultCenter().sendNotification(
					Oberserval.NotificationType.FollowTopic,
					new TopicBean(bean.ConcernCount, bean.PostingCount,
							topictypedetailid));
		}
	}

	@Override
	protected void onDestroy() {
		MyATLog("onDestroy");
		// destory tolerates running after onDetachedFromWindow because of its null checks.
		destory();
		super.onDestroy();
		if (SocailShareDialog.activity == this) {
			SocailShareDialog.activity = null;
		}

		OberservalCenter.getDefaultCenter().removeNotification(oberservalEvent);
		System.gc();
	}

	@Override
	public void Onclick(CustomLoadingView.ClickType clickType) {
		customLoadingViewCLick();
	}

	private void customLoadingViewCLick() {
		// Retry from the loading view: online it refetches; offline it shows not-connected again
		// after 100 ms.
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			initDate();
		} else {
			NewsCacheUtils.getInstance().getHandler()
					.postDelayed(new Runnable() {
						@Override
						public void run() {
							customLoadingView.setNotConnectedshow();
						}
					}, 100);
		}
	}
}
