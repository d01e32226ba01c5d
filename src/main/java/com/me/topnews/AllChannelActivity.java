/*
 * Two-pane screen that browses topics by category: the left list (one third of the screen width)
 * holds categories, and the right list holds the topics of the selected one. After a 100 ms delay,
 * onCreate builds the views, then requests the category list. A successful reply seeds dataMap
 * with one cache entry per category and loads the first category's topics. Later category clicks
 * either reuse the cached topics or start a new request. Replies are matched to categories by
 * their TopicTypeId. A registered observer keeps cached topics in step with follow and unfollow
 * events from elsewhere, and getCommentGetView supplies the shared loading or empty view.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.adapter.AllChannelChooseCategoryAdapter;
import com.me.topnews.adapter.AllChannelChooseTopicListAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.ChooseChannelDataBean;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.bean.topic.AllTopicBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyHttpCallBackWithDataType;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.SearchManage;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.CustomLoadingView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class AllChannelActivity extends BaseActivity implements AllChannelChooseCategoryAdapter.PositionListener,
		MyNewsListViewAdapter.NewsListViewApaterListenerCommentShow,
		CustomLoadingView.OnNoContentAndNoConnectedCLickListerner {
	/**
	 * Held so doBack can cancel pending requests: one client for the category list, one for the
	 * topic list.
	 */
	private AsyncHttpClient asyncHttpClientTopic, asyncHttpClientTopicType;

	private ListView listView_category, listView_topic_list;

	private View list_shadow;

	private AllChannelChooseCategoryAdapter categroyAdapter;

	private AllChannelChooseTopicListAdapter topicListAdapter;

	/**
	 * Index into list_category of the highlighted category. The category adapter reads it through
	 * getCurrentPosition, and topic replies use it to tell whether they still belong to the
	 * visible category.
	 */
	private int currentCategoryPosition = 0;

	/**
	 * Backing list of categroyAdapter, replaced in place with clear and addAll so the adapter
	 * keeps the same reference.
	 */
	ArrayList<AllTopicBean> list_category = new ArrayList<AllTopicBean>();

	/**
	 * Backing list of topicListAdapter, also refilled in place; it shows the topics of the current
	 * category only.
	 */
	ArrayList<AllTopicBean> list_topic_list = new ArrayList<AllTopicBean>();

	private CustomLoadingView customLoadingView = null;
	private View loadingView = null;
	private TextView tv_loading_info = null;
	private CircularProgressView loadingProgress = null;
	/**
	 * Page number for topic requests; getTopicData resets it to 1 every time, so only the first
	 * page of 30 is requested.
	 */
	private int index;

	/**
	 * Per-category topic cache keyed by TopicTypeId. Entries are created only when the category
	 * list loads. The click handler and topic callbacks look entries up without a null check, so
	 * they rely on that seeding.
	 */
	private HashMap<Integer, ChooseChannelDataBean> dataMap = new HashMap<Integer, ChooseChannelDataBean>();

	/**
	 * Inflates the loading row once and caches it with its text and spinner. Its height is the
	 * screen height minus the title bar, so it fills the list area. tv_loading_info stays null
	 * until the first call, which is why the other methods check it before use.
	 */
	public View getTv_loadingView() {
		if (loadingView == null) {
			loadingView = View.inflate(AppApplication.getApp(), R.layout.all_channle_choosetopic_list_loading_view,
					null);
			tv_loading_info = loadingView.findViewById(R.id.all_channle_choosetopic_list_loading_view_info);
			loadingProgress = (CircularProgressView) loadingView
					.findViewById(R.id.all_channle_choosetopic_list_loading_view_loading);
			loadingView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					(int) (SystemUtil.getScreenHeight() - getResources().getDimension(R.dimen.title_bar_height))));
		}
		return loadingView;
	}

	/**
	 * Starts this screen from the activity returned by BaseActivity.getActivity(), with slide-in
	 * animations.
	 */
	public static void newInstance() {
		Activity baseActivity = BaseActivity.getActivity();
		Intent i = new Intent(baseActivity, AllChannelActivity.class);
		baseActivity.startActivity(i);
		baseActivity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GoogleAnalyticsUtils.getInstance().screen("Sorting");
		// View lookup, adapters and the first request all run inside this delayed task, so these
		// fields are null for the first 100 ms.
		NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

			@Override
			public void run() {
				initLoadingView();
			}
		}, 100);
		// Registered here and removed in onDestroy, so notifications stop once the activity is
		// gone.
		OberservalCenter.getDefaultCenter().addNotificationOberser(oberservalEvent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OberservalCenter.getDefaultCenter().removeNotification(oberservalEvent);
	}

	/**
	 * On AddTopic or CancerlTopic with TopicBean data, this scans every cached category for the
	 * first bean with the same TopicTypeDetailId. It sets IsConcern to true for AddTopic and false
	 * for CancerlTopic, copies ConcernCount, refreshes the topic list and returns. Any later
	 * duplicates are not visited.
	 */
	private Oberserval.OberservalEvent oberservalEvent = new Oberserval.OberservalEvent() {

		@Override
		public void Event(Oberserval.NotificationType notificationType, Object data) {
			if (data != null && data instanceof TopicBean) {
				if (notificationType == Oberserval.NotificationType.CancerlTopic
						|| notificationType == Oberserval.NotificationType.AddTopic) {
					TopicBean topicBan = (TopicBean) data;
					Collection<ChooseChannelDataBean> values = dataMap.values();
					for (ChooseChannelDataBean chooseChannelDataBean : values) {
						ArrayList<AllTopicBean> dataList = chooseChannelDataBean.dataList;
						if (null == dataList || dataList.size() == 0) {
							continue;
						}
						for (AllTopicBean bean : dataList) {
							if (bean.TopicTypeDetailId.equals(topicBan.TopicTypeDetailId)) {
								bean.IsConcern = notificationType == Oberserval.NotificationType.AddTopic;
								bean.ConcernCount = topicBan.ConcernCount;
								topicListAdapter.notifyDataSetChanged();
								return;
							}
						}
					}
				}
			}

		}

		@Override
		public Oberserval.NotificationType getType() {
			return Oberserval.NotificationType.Topic;
		}
	};

	/**
	 * Looks up the loading view and routes its retry clicks to Onclick, then builds the rest of
	 * the screen.
	 */
	private void initLoadingView() {
		customLoadingView = findViewById(R.id.choose_all_channle_activity_loadingview);
		customLoadingView.setOnNoContentAndNoConnectedCLickListerner(this);
		initView();
	}

	/**
	 * Finds both lists, sizes the category list, attaches adapters and click handlers, and only
	 * then requests categories, so the reply always finds the adapters ready.
	 */
	private void initView() {
		findViewById(R.id.choose_all_channle_activity_tv_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doBack(v);
			}
		});
		// background shadow
		list_shadow = findViewById(R.id.choose_all_channle_activity_list_backgoroun);
		// init listview
		listView_category = findViewById(R.id.choose_all_channle_activity_list_category);
		listView_topic_list = (ListView) findViewById(R.id.choose_all_channle_activity_list_topic_list);
		// 把第一个列表的宽度设置成屏幕的 1/3
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView_category.getLayoutParams();
		// One third of the screen width, truncated; for example, 1080 px gives 360 px. The shadow
		// view below gets the same width.
		layoutParams.width = (int) (SystemUtil.getScreenWidth() / 3.0d);
		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) findViewById(
				R.id.choose_all_channle_activity_list_backgoroun).getLayoutParams();
		layoutParams2.width = (int) (SystemUtil.getScreenWidth() / 3.0d);
		listView_category.setLayoutParams(layoutParams);
		// categroy list
		categroyAdapter = new AllChannelChooseCategoryAdapter(list_category, this);
		topicListAdapter = new AllChannelChooseTopicListAdapter(list_topic_list, this);
		listView_category.setAdapter(categroyAdapter);
		listView_topic_list.setAdapter(topicListAdapter);
		listView_category.setOnItemClickListener(category_onItemClickListener);
		listView_topic_list.setOnItemClickListener(topic_list_onItemClickListener);
		getTypeLIst();
	}

	/**
	 * Ignores rapid repeat clicks. Otherwise it moves the highlight, then shows the cached topics
	 * if the category was already fetched (possibly none). If not, it empties the right list and
	 * requests the topics.
	 */
	private AdapterView.OnItemClickListener category_onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (!SystemUtil.isClickDoubleShort()) {
				currentCategoryPosition = position;
				categroyAdapter.notifyDataSetChanged();
				// get topic List data
				AllTopicBean allTopicBean = list_category.get(position);
				ChooseChannelDataBean data = dataMap.get(allTopicBean.TopicTypeId);
				if (!data.hasGetData) {
					// Clears the previous category's topics so they are not shown while the new
					// request runs.
					list_topic_list.clear();
					topicListAdapter.notifyDataSetChanged();
					getTopicData(allTopicBean.TopicTypeId);
				} else {
					ArrayList<AllTopicBean> list = data.getDataList();
					list_topic_list.clear();
					if (list == null || list.size() == 0) {
					} else {
						list_topic_list.addAll(list);
					}
					topicListAdapter.notifyDataSetChanged();
				}
			}
		}
	};
	/**
	 * Opens the detail screen for the tapped topic by its TopicTypeDetailId. The size check skips
	 * clicks while the topic list is empty.
	 */
	private AdapterView.OnItemClickListener topic_list_onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (!SystemUtil.isClickDoubleShort()) {
				if (list_topic_list != null && list_topic_list.size() != 0) {
					AllTopicBean topicBean = list_topic_list.get(position);
					TopicDetailActivity.newIntsance(getActivity(), topicBean.TopicTypeDetailId.intValue());
				}
			}
		}

	};

	/**
	 * Requests the categories when the network is up. Success hides the loading view, shows the
	 * lists, replaces the categories, seeds one dataMap entry per category and loads the first
	 * category's topics. An Error reply shows "not connected" if the network is now down, else "no
	 * content". Any other state shows "no content".
	 */
	private void getTypeLIst() {
		// 获取类型列表
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			asyncHttpClientTopic = SearchManage.getInstanceManager().getChooseTopicList(
					new MyHttpCallBack<ArrayList<AllTopicBean>>() {

						@Override
						public void CallBack(HttpState httpState, ArrayList<AllTopicBean> news) {
							if (httpState == HttpState.Success) {
								// success
								customLoadingView.setVisibility(View.GONE);
								listView_category.setVisibility(View.VISIBLE);
								listView_topic_list.setVisibility(View.VISIBLE);
								list_shadow.setVisibility(View.VISIBLE);
								list_category.clear();
								list_category.addAll(news);
								for (AllTopicBean allTopicBean : news) {
									dataMap.put(allTopicBean.TopicTypeId, new ChooseChannelDataBean(false));
								}
								categroyAdapter.notifyDataSetChanged();
								getTopicData(list_category.get(0).TopicTypeId);
							} else if (httpState == HttpState.Error) {// error
								if (!NetUtil.isNetEnable(AppApplication.getApp())) {
									customLoadingView.setNotConnectedshow();
								} else {
									customLoadingView.setNoContentShow();
								}
							} else {// no data
								customLoadingView.setNoContentShow();
							}
						}
					});
		} else {
			// When offline, no request is made; the not-connected state is posted to the handler
			// 100 ms later instead.
			NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

				@Override
				public void run() {
					customLoadingView.setNotConnectedshow();
				}

			}, 100);
		}
	}

	/**
	 * Requests page 1, 30 topics, of one category. ActionDataId is compared with category
	 * TopicTypeIds to find which category the reply belongs to. Example: the user taps A, then B,
	 * and A's reply arrives late; it is cached under A, but the right list stays on B.
	 */
	private void getTopicData(int CategoryTypeId) {
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			index = 1;
			asyncHttpClientTopicType = SearchManage.getInstanceManager().getTopicListFromType(30, index,
					CategoryTypeId,
					new MyHttpCallBackWithDataType<ArrayList<AllTopicBean>, Integer>() {

						@Override
						public void CallBack(HttpState httpState, ArrayList<AllTopicBean> news, Integer ActionDataId) {
							if (httpState == HttpState.Success) {
								mapDatAdd(news, ActionDataId);
								if (list_category.get(currentCategoryPosition).TopicTypeId.equals(ActionDataId)) {
									list_topic_list.clear();
									list_topic_list.addAll(news);
									topicListAdapter.notifyDataSetChanged();
								}
							} else {
								// Marking a failed or empty fetch as done makes the next click on
								// this category show the cached (empty) list instead of requesting
								// again.
								dataMap.get(ActionDataId).hasGetData = true;
								if (list_category.get(currentCategoryPosition).TopicTypeId.equals(ActionDataId)
										&& tv_loading_info != null) {
									// NoDate shows "no more data"; any other failure shows the
									// network-disconnected text. Both hide the spinner.
									tv_loading_info.setText(
											httpState == HttpState.NoDate ? R.string.no_more_data
													: R.string._toast_network_disconnected);
									loadingProgress.setVisibility(View.GONE);
								}
							}
						}
					});
		} else {
			// When offline, only the loading text changes; the cache entry stays unmarked, so a
			// later click on this category requests again.
			if (tv_loading_info != null) {
				tv_loading_info.setText(R.string._toast_network_disconnected);
				loadingProgress.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Null or empty replies are skipped, so an empty success leaves the cache entry unchanged.
	 */
	private void mapDatAdd(ArrayList<AllTopicBean> news, Integer actionDataId) {
		if (news != null && news.size() > 0) {
			ChooseChannelDataBean dataBean = dataMap.get(actionDataId);
			dataBean.addData(news);
		}
	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.choose_all_channel_activity);
	}

	// Handle actions when the device's back button is pressed
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Gives the category adapter the selected row so it can draw the highlight.
	 */
	@Override
	public int getCurrentPosition() {
		return currentCategoryPosition;
	}

	/**
	 * Cancels both clients, letting running requests be interrupted, before finishing with the
	 * reverse slide animation.
	 */
	@Override
	public void doBack(View view) {
		super.doBack(view);
		if (asyncHttpClientTopic != null) {
			asyncHttpClientTopic.cancelAllRequests(true);
		}
		if (asyncHttpClientTopicType != null) {
			asyncHttpClientTopicType.cancelAllRequests(true);
		}
		finish();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	/**
	 * Always returns the same shared loading view. If the selected category was fetched and has no
	 * topics, it shows "no more data" without the spinner; otherwise it shows the spinner with
	 * "loading". On the very first call tv_loading_info is still null, so the text is left as the
	 * layout sets it.
	 */
	@Override
	public View getCommentGetView() {
		View tv_loadingView = null;
		if (list_category != null && list_category.size() != 0) {
			ChooseChannelDataBean dataBean = dataMap.get(list_category.get(currentCategoryPosition).TopicTypeId);
			if (dataBean.hasGetData && (dataBean.dataList == null || dataBean.dataList.size() == 0)) {
				if (tv_loading_info != null) {
					tv_loading_info.setText(R.string.no_more_data);
					loadingProgress.setVisibility(View.GONE);
				}
			} else {
				if (tv_loading_info != null) {
					loadingProgress.setVisibility(View.VISIBLE);
					tv_loading_info.setText(R.string.loading);
				}
			}
			tv_loadingView = getTv_loadingView();
		} else {
			tv_loadingView = getTv_loadingView();
		}
		return tv_loadingView;
	}

	/**
	 * A retry from the loading view reloads categories only when none are loaded yet; the click
	 * type is not used.
	 */
	@Override
	public void Onclick(CustomLoadingView.ClickType clickType) {
		// 刷新数据
		if (list_category == null || list_category.size() == 0) {
			getTypeLIst();
		}
	}
}
