/*
 * Renders, below a news article, a header with one clickable row per related news item, followed
 * by a header and a horizontal RecyclerView of recommended topics. setdata is the entry point:
 * remoAllViewToList first strips the old children, then setDate rebuilds them. News rows go into a
 * static pool shared by every instance, and createNewsDetailTextView takes a row of the matching
 * layout from that pool before inflating a new one. Following or unfollowing a topic stores the
 * tapped index in CurrentTopicPosition and calls TopicDetailManager. The callback then updates the
 * bean, the views, the observers and the database, and resets the index to -1.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.adapter.PinnedListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.ReCommendNewsBean;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.db.TopicDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;

import java.util.ArrayList;

/**
 * 用作展示 新闻详情底部 相关的新闻列表
 */
public class NewsDetailReCommendNews extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Static pool of detached news rows shared by all instances, filled by remoAllViewToList and
	 * drained by createNewsDetailTextView; rows are told apart by their root view id, which marks
	 * the picture or no-picture layout.
	 */
	private static ArrayList<View> RecomendNewsList = new ArrayList<View>();
	/**
	 * Static pool of detached topic item views, filled from topicView by remoAllViewToList and
	 * taken from the front by createTopicForm.
	 */
	private static ArrayList<View> RecomendedTopicViewLIst = new ArrayList<View>();
	/**
	 * Width of the first follow button measured, cached so each later button is given the same
	 * width; 0 means not measured yet.
	 */
	public static int FollowingWidth = 0;

	public NewsDetailReCommendNews(Context context) {
		super(context);
	}

	public NewsDetailReCommendNews(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NewsDetailReCommendNews(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public NewsDetailReCommendNews(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Inflates a section header with the application context and appends it, so headers always
	 * follow whatever children were added before.
	 */
	private void initHeader(int stringid) {

		View header = View.inflate(
				AppApplication.getApp(),
				R.layout.news_detail_list_adapter_header,
				null);
		TextView tvTextView = (TextView) header
				.findViewById(R.id.news_detail_list_adapter_header_tv_note);
		tvTextView.setText(stringid);
		addView(header);
	}

	/**
	 * Adds the news header and rows in list order, then the topic section. Topics are added only
	 * inside the news branch, so with no news items nothing is added even when topics exist.
	 */
	private void setDate(ArrayList<ReCommendNewsBean> recommendNews,
			ArrayList<TopicBean> recommendTopic) {
		if (recommendNews != null && recommendNews.size() > 0) {
			initHeader(R.string.related_news);
			int NewsSize = recommendNews.size();

			for (int i = 0; i < NewsSize; i++) {
				ReCommendNewsBean newsBean = recommendNews.get(i);
				View textView = createNewsDetailTextView(newsBean);
				// The row's tag holds the news id that onClick reads back to open that article.
				textView.setTag(R.string.View_tag_key, newsBean.NewsId);
				textView.setBackgroundResource(R.drawable.listview_item_selector);
				textView.setOnClickListener(this);
				addView(textView);
			}
			/**
			 * 专题分割线
			 */
			initRecommendedTopic(recommendTopic);
		}

	}

	// found the news view
	public static View createNewsDetailTextView(ReCommendNewsBean newsBean) {

		// Resolves a row from the pool or by inflation, then binds the title and channel name; the
		// two layouts use different child ids, so each branch looks up its own TextViews.
		View view = null;
		TextView tv_title;
		TextView tv_source;
		// 有图像
		if (!TextUtils.isEmpty(newsBean.Pic1)) {
			// The first pooled row whose id matches the picture layout is removed from the pool
			// and reused; rows of the other layout are left for no-picture items.
			if (RecomendNewsList != null && RecomendNewsList.size() > 0) {
				// 重用图像
				int size = RecomendNewsList.size();
				for (int i = 0; i < size; i++) {
					View pooledView = RecomendNewsList.get(i);
					if (pooledView.getId() == R.id.news_detail_recomented_news_onepic_layout_container) {
						view = RecomendNewsList.remove(i);
						MyLOg("reuse one pic view");
						break;
					}
				}

				if (view == null) {
					view = View.inflate(
							AppApplication.getApp(),
							R.layout.news_detail_recomented_news_layout,
							null);
					MyLOg("create one pic view");
				}

			} else {
				view = View.inflate(
						AppApplication.getApp(),
						R.layout.news_detail_recomented_news_layout,
						null);
				MyLOg("create one pic view");
			}

			tv_title = (TextView) view
					.findViewById(R.id.news_detail_recomented_news_layout_img_tv_title);
			tv_source = (TextView) view
					.findViewById(R.id.news_detail_recomented_news_layout_tv_source);

			ImageView img_pictrue = (ImageView) view
					.findViewById(R.id.news_detail_recomented_news_layout_img);
			// This check repeats the outer one and is always true here, so the image sizing always
			// runs for picture rows.
			if (!TextUtils.isEmpty(newsBean.Pic1)) {
				TopNewsImageLoader.getInstance(
						AppApplication.getApp()).displayImage(
						newsBean.Pic1,
						img_pictrue,
						ImageLoaderOptions.NORMAL_OPTION);
				// Reads the screen width from stored config and sizes the image as a third of it
				// less 30dp of gaps, with a 3:2 shape. If the width is 1080 and 30dp converts to
				// 90px, w = 990 / 3 = 330 and h = 220.
				int screenWidth = ConfigManager.getIntValue(
						AppApplication.getApp(),
						"ScreenWidth");
				float w = (screenWidth - DataTools.dip2px(
						AppApplication.getApp(),
						10 * 3)) / 3;
				float h = w * 2 / 3;
				((RelativeLayout.LayoutParams) img_pictrue.getLayoutParams()).width = (int) w;
				((RelativeLayout.LayoutParams) img_pictrue.getLayoutParams()).height = (int) h;
			}

		} else {
			// 无图像
			if (RecomendNewsList != null && RecomendNewsList.size() > 0) {
				// 重用图像
				int size = RecomendNewsList.size();
				for (int i = 0; i < size; i++) {
					View pooledView = RecomendNewsList.get(i);
					if (pooledView.getId() == R.id.news_detail_recomented_news_nopic_layout_container) {
						view = RecomendNewsList.remove(i);
						MyLOg("reuse no pic view");
						break;
					}
				}
				if (view == null) {
					view = View.inflate(
							AppApplication.getApp(),
							R.layout.newsdetail_recomend_news_layout_no_pic,
							null);
					MyLOg("create no pic view");
				}
			} else {
				view = View.inflate(
						AppApplication.getApp(),
						R.layout.newsdetail_recomend_news_layout_no_pic,
						null);
				MyLOg("create no pic view");
			}

			tv_title = (TextView) view
					.findViewById(R.id.news_detail_recomented_news_layout_no_pic_img_tv_title);
			tv_source = (TextView) view
					.findViewById(R.id.news_detail_recomented_news_layout_no_pic_tv_source);

		}
		tv_title.setText(newsBean.NewsTitle);
		tv_source.setText(newsBean.ChannelName);
		// 设置字体大小
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, SystemUtil
				.getMainNewsListTitleSize());
		// The source text is four fifths of the title size, so a 40px title gives a 32px source
		// line.
		tv_source.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (4.0 / 5.0 * SystemUtil
				.getMainNewsListTitleSize()));

		return view;
	}

	public static void MyLOg(String message) {
		Tools.Info("NewsDetailReCommendNews", message);
	}

	/**
	 * 初始化推荐专题列表
	 * 
	 * @param recommendTopic
	 */
	private void initRecommendedTopic(ArrayList<TopicBean> recommendTopic) {
		// A null or empty list leaves the topic section out entirely, header included.
		if (recommendTopic != null && recommendTopic.size() > 0) {
			initHeader(R.string.news_detail_recomended_topic_);
			// topicLIst is the adapter's backing list, so it is refilled before the adapter is
			// created or notified.
			topicLIst.clear();
			topicLIst.addAll(recommendTopic);
			int size = recommendTopic.size();
			// remoAllViewToList nulls the container on every setdata, so each rebuild normally
			// creates a new RecyclerView and adapter here.
			if (recomenedTopicContainer == null) {
				recomenedTopicContainer = new RecyclerView(
						AppApplication.getApp());
				LinearLayout.LayoutParams containerLayoutParams = new LayoutParams(
						SystemUtil.getScreenWidth(),
						LayoutParams.WRAP_CONTENT);
				recomenedTopicContainer
						.setLayoutParams(containerLayoutParams);
				addView(recomenedTopicContainer);
				recomendVideoAdapter = new NgobroalAdapter();
				LinearLayoutManager mLayoutManager = new LinearLayoutManager(
						AppApplication.getApp());
				// A horizontal LinearLayoutManager is required, because the decoration below
				// throws IllegalStateException with any other kind of layout manager.
				mLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
				recomenedTopicContainer.setLayoutManager(mLayoutManager);
				recomenedTopicContainer
						.addItemDecoration(new RecyclerView.ItemDecoration() {
							@Override
							public void getItemOffsets(Rect outRect, View view,
									RecyclerView parent, RecyclerView.State state) {
								super.getItemOffsets(outRect, view, parent,
										state);
								int layoutOrientation = getOrientation(parent);
								view.requestLayout();

								// Adds 10dp on every side of each item, except the first item,
								// which gets 20dp on the left; for example, with 3px per dp the
								// first item is inset 60px and later items 30px.
								int padding = DataTools.dip2px(10);
								if (layoutOrientation == LinearLayoutManager.HORIZONTAL) {
									int childLayoutPosition = recomenedTopicContainer
											.getChildLayoutPosition(view);
									outRect.top = padding;
									outRect.left = childLayoutPosition == 0 ? padding * 2
											: padding;
									outRect.right = padding;
									outRect.bottom = padding;

								}

							}

							private int getOrientation(RecyclerView parent) {
								if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
									throw new IllegalStateException(
											"DividerItemDecoration can only be used with a LinearLayoutManager.");
								}
								LinearLayoutManager layoutManager = (LinearLayoutManager) parent
										.getLayoutManager();
								return layoutManager.getOrientation();
							}
						});
				recomenedTopicContainer.setAdapter(recomendVideoAdapter);
			} else {
				// Only reached when a container survived from an earlier call; the new topicLIst
				// contents are then shown by notifying the existing adapter.
				recomendVideoAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Builds one grid-style topic card from a pooled or new view. The follow button's tag is the
	 * card's index into topicLIst, which is what onFollowClick reads back.
	 */
	private View createTopicForm(int size, int index, TopicBean topicBean) {
		View view;
		if (RecomendedTopicViewLIst != null
				&& RecomendedTopicViewLIst.size() > 0) {
			// Pooled topic views are all the same layout, so the first one is reused without
			// checking its id.
			view = RecomendedTopicViewLIst.remove(0);
			MyLOg("reuse topic view");
		} else {
			view = SystemUtil.inflate(R.layout.my_topic_recomend_view_grideview_item);
			MyLOg("create topic view");
		}
		TextView bv_follow = (TextView) view
				.findViewById(R.id.my_topic_recomend_view_grideview_item_bt_follow);
		final TextView tv_follow = (TextView) view
				.findViewById(R.id.my_topic_recomend_view_grideview_item_tv_follow);
		TextView tv_postCount = (TextView) view
				.findViewById(R.id.my_topic_recomend_view_grideview_item_tv_post_count);
		TextView tv_title = (TextView) view
				.findViewById(R.id.my_topic_recomend_view_grideview_item_tv_title);
		ImageView img_photo = (ImageView) view
				.findViewById(R.id.my_topic_recomend_view_grideview_item_img_photo);
		// The square photo is a third of the screen width less 40dp; with a 1080px screen and
		// 120px for 40dp, each side is 320px.
		int itemWisth = (int) ((SystemUtil.getScreenWidth() - DataTools
				.dip2px(40)) / 3);
		((RelativeLayout.LayoutParams) img_photo.getLayoutParams()).height = itemWisth;
		((RelativeLayout.LayoutParams) img_photo.getLayoutParams()).width = itemWisth;
		// Measured only once per process, because the field is static; every later card reuses
		// this width.
		if (FollowingWidth == 0) {
			FollowingWidth = SystemUtil.getViewSize(bv_follow).getWidth();
		}

		((RelativeLayout.LayoutParams) bv_follow.getLayoutParams()).width = FollowingWidth;

		tv_follow
				.setText(PinnedListViewAdapter.getCountInKShow(topicBean.ConcernCount.intValue())
						+ "");
		bv_follow.setTag(R.string.View_tag_key, index);
		setFollowState(topicBean.IsConcern, bv_follow);
		tv_postCount
				.setText(PinnedListViewAdapter.getCountInKShow(topicBean.PostingCount.intValue())
						+ "");
		tv_title.setText(topicBean.TopicTitle);
		if (!TextUtils.isEmpty(topicBean.getThumbnailPic())) {
			TopNewsImageLoader.getInstance(AppApplication.getApp())
					.displayImage(
							SystemUtil.getSitSizeImagePath(
									topicBean.getThumbnailPic(),
									itemWisth,
									0),
							img_photo,
							ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC);
		} else {
			img_photo.setImageResource(R.drawable.pic_default_small);
		}

		bv_follow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onFollowClick(v);
			}

		});
		return view;
	}

	// 专题的listview
	private ArrayList<TopicBean> topicLIst = new ArrayList<TopicBean>();
	/**
	 * Index in topicLIst of the follow request in flight, or -1 when none; the follow callbacks
	 * read it and then reset it.
	 */
	private int CurrentTopicPosition = -1;

	private void onFollowClick(View v) {
		// Taps that come too soon after the last one are ignored before any state changes.
		if (SystemUtil.isClickDoubleShort())
			return;
		int position = (Integer) v.getTag(R.string.View_tag_key);
		// Ignores a negative tag or an empty list, so a tap on a stale button cannot index into
		// topicLIst.
		if (position < 0 || topicLIst == null || topicLIst.size() == 0)
			return;
		TopicBean bean = topicLIst.get(position);
		// Only one index is held, so the callback acts on whichever topic was tapped last when it
		// arrives.
		CurrentTopicPosition = position;
		if (bean.IsConcern) {
			// 已关注 执行用户取消关注
			unFollowTopic(bean.TopicTypeDetailId);

		} else {
			// 执行用户添加关注
			FollowTopic(bean.TopicTypeDetailId);
		}

	}

	// 保存所有的专题view
	ArrayList<View> topicView = new ArrayList<View>();

	private void setImgAddStatu(TopicBean bean, int postion) {
		// Returns when position is past the end of topicView, for example position 2 with two
		// stored views, so only views still tracked are updated.
		if (topicView == null || topicView.size() - 1 < postion)
			return;
		View view = topicView.get(postion);
		TextView bv_follow = (TextView) view
				.findViewById(R.id.my_topic_recomend_view_grideview_item_bt_follow);
		TextView tv_follow = (TextView) view
				.findViewById(R.id.my_topic_recomend_view_grideview_item_tv_follow);
		setFollowState(bean.IsConcern, bv_follow);
		// Writes the raw count, while createTopicForm shows it through getCountInKShow.
		tv_follow.setText(bean.ConcernCount + "");
	}

	// 默认 专题列表相关
	private void unFollowTopic(Integer topicTypeDetailId) {

		// The result comes back through unFollowTopicCallBack; nothing is changed locally until
		// then.
		TopicDetailManager.getInstance(AppApplication.getApp()).unFollowTopic(
				topicTypeDetailId,
				new MyHttpCallBack<String>() {
					@Override
					public void CallBack(HttpState httpState, String date) {
						unFollowTopicCallBack(httpState, date);
					}
				});
	}

	/**
	 * Does nothing when no index is pending. On success, the cached bean and its card are changed,
	 * the change is broadcast, and the local database row is rewritten. On failure, only a toast
	 * is shown.
	 */
	public void unFollowTopicCallBack(HttpState httpState, String date) {
		if (CurrentTopicPosition != -1) {
			if (httpState == HttpState.Success) {
				// Update the SystemCache
				CustomToast.showToast(
						AppApplication.getApp(),
						R.string.unfollow_success);

				TopicBean bean = topicLIst.get(CurrentTopicPosition);
				bean.IsConcern = false;
				// ConcernCount is unboxed, reduced by one, and boxed again, so a count of 5
				// becomes 4 before it is shown and sent on.
				bean.ConcernCount = bean.ConcernCount - 1;
				setImgAddStatu(bean, CurrentTopicPosition);
				Interfaces.sharedInstance().startUpdateTopicNotify(
						false,
						bean.TopicTypeDetailId,
						bean.ConcernCount);

				// Observers get a fresh copy with zeroed extra fields rather than the cached bean
				// itself.
				OberservalCenter.getDefaultCenter().sendNotification(
						Oberserval.NotificationType.CancerlTopic,
						new TopicBean(
								bean.ThumbnailPic,
								bean.TopicTitle,
								bean.TopicTypeDetailId,
								0,
								bean.ConcernCount,
								bean.PostingCount,
								false,
								false,
								0,
								0,
								bean.BackgroundPic));

				// The database copy adds the current time in seconds and the logged-in user's id
				// to the same topic fields.
				TopicBean topicBean = new TopicBean(
						bean.ThumbnailPic,
						bean.TopicTitle,
						bean.TopicTypeDetailId,
						0,
						bean.ConcernCount,
						bean.PostingCount,
						false,
						true,
						SystemUtil.getCurrentSecond(),
						UserData.getIntId(),
						bean.BackgroundPic);
				TopicDBHelper.getInstance().updateTopicBean(topicBean);

			} else {
				CustomToast.showToast(
						AppApplication.getApp(),
						R.string.unfollow_failure);
			}
			// The reset runs on both success and failure, so a later callback with no new tap is
			// ignored.
			CurrentTopicPosition = -1;
		}

	}

	// 关注某个专题相关
	private void FollowTopic(Integer topicTypeDetailId) {

		TopicDetailManager.getInstance(AppApplication.getApp()).followTopic(
				topicTypeDetailId,
				new MyHttpCallBack<String>() {

					@Override
					public void CallBack(HttpState httpState, String date) {
						FollowTopicCallBack(httpState, date);
					}

				});

	}

	/**
	 * Mirrors unFollowTopicCallBack, but marks the topic followed, adds one to the count, and
	 * sends an AddTopic notification.
	 */
	public void FollowTopicCallBack(HttpState httpState, String date) {

		if (CurrentTopicPosition != -1) {
			if (httpState == HttpState.Success) {
				// Update the SystemCache
				CustomToast.showToast(
						AppApplication.getApp(),
						R.string.follow_success);
				TopicBean bean = topicLIst.get(CurrentTopicPosition);
				bean.IsConcern = true;
				bean.ConcernCount++;
				setImgAddStatu(bean, CurrentTopicPosition);
				Interfaces.sharedInstance().startUpdateTopicNotify(
						true,
						bean.TopicTypeDetailId,
						bean.ConcernCount);
				OberservalCenter.getDefaultCenter().sendNotification(
						Oberserval.NotificationType.AddTopic,
						new TopicBean(
								bean.ThumbnailPic,
								bean.TopicTitle,
								bean.TopicTypeDetailId,
								0,
								bean.ConcernCount,
								bean.PostingCount,
								false,
								false,
								0,
								0,
								bean.BackgroundPic));

				TopicBean topicBean = new TopicBean(
						bean.ThumbnailPic,
						bean.TopicTitle,
						bean.TopicTypeDetailId,
						0,
						bean.ConcernCount,
						bean.PostingCount,
						true,
						true,
						SystemUtil.getCurrentSecond(),
						UserData.getIntId(),
						bean.BackgroundPic);

				TopicDBHelper.getInstance().updateTopicBean(topicBean);
			} else {
				CustomToast
						.showToast(AppApplication.getApp(), R.string.follow_failure);
			}
			CurrentTopicPosition = -1;
		}

	}

	/**
	 * 设置 关注 状态
	 * 
	 * @param tv_follow_status
	 */
	public void setFollowState(boolean isFollow, TextView tv_follow_status) {
		// Not following shows the follow icon with green text; following shows the following icon
		// with white text on the other background shape.
		if (!isFollow) {
			tv_follow_status.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.follow_topic,
					0,
					0,
					0);

			tv_follow_status.setText(SystemUtil.getString(R.string.follow_));
			tv_follow_status.setTextColor(Color.parseColor("#73B841"));
			tv_follow_status.setBackgroundResource(R.drawable.topic_followed_shape);
		} else {

			tv_follow_status.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.topic_following,
					0,
					0,
					0);
			tv_follow_status.setText(SystemUtil
					.getString(R.string.Following));
			tv_follow_status.setTextColor(Color.parseColor("#ffffff"));
			tv_follow_status.setBackgroundResource(R.drawable.topic_follow_shape);

		}
	}

	/**
	 * When both lists are null or empty, the old views are pooled and the whole widget is hidden;
	 * otherwise it is shown and rebuilt.
	 */
	public void setdata(ArrayList<ReCommendNewsBean> recommendNews,
			ArrayList<TopicBean> recommendTopic) {
		if ((recommendNews == null || recommendNews.size() == 0)
				&& (recommendTopic == null || recommendTopic.size() == 0)) {
			remoAllViewToList();
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			// Pooling comes before setDate so that the rows just removed can be reused by the
			// rebuild.
			remoAllViewToList();
			setDate(recommendNews, recommendTopic);
		}
	}

	public void MyLog(String message) {
		Tools.Info("NewsDetailReCommendNews", message);
	}

	public void ondestory() {
		removeAllViews();
	}

	/**
	 * 移除所有的View
	 */
	public void remoAllViewToList() {
		// Only news rows, found by their container id, go into the pool; headers and the topic
		// RecyclerView are simply dropped.
		int childCount = getChildCount();
		if (childCount > 0) {
			for (int i = 0; i < childCount; i++) {
				View childAt = getChildAt(i);
				if (childAt.getId() == R.id.news_detail_recomented_news_onepic_layout_container
						|| childAt.getId() == R.id.news_detail_recomented_news_nopic_layout_container) {
					childAt.setOnClickListener(null);

					RecomendNewsList.add(childAt);
					MyLOg("add news view !!!!!");
				}
			}
			// Detaches every child in one pass without requesting a layout, which leaves the
			// pooled rows without a parent so they can be added again.
			removeAllViewsInLayout();
		}

		// Each topic view loses its click listeners and its parent before it enters the static
		// pool.
		if (topicView != null && topicView.size() > 0) {
			for (View view : topicView) {
				view.setOnClickListener(null);
				View findViewById = view
						.findViewById(R.id.my_topic_recomend_view_grideview_item_bt_follow);
				findViewById.setOnClickListener(null);
				ViewGroup parent = (ViewGroup) view.getParent();
				if (parent != null) {
					parent.removeView(view);
				}
			}
			RecomendedTopicViewLIst.addAll(topicView);
			topicView.clear();
		}

		// 移除专题列表
		if (recomenedTopicContainer != null) {
			// The container is removed and nulled so the next initRecommendedTopic builds it from
			// scratch.
			recomenedTopicContainer.removeAllViews();
			removeView(recomenedTopicContainer);
			recomenedTopicContainer = null;
		}
	}

	private NgobroalAdapter recomendVideoAdapter;
	private RecyclerView recomenedTopicContainer = null;

	/**
	 * Handles taps on news rows, which set this widget as their listener in setDate.
	 */
	@Override
	public void onClick(View v) {
		if (SystemUtil.isClickDoubleShort())
			return;
		// 跳转到新闻详细页面
		int position = (Integer) v.getTag(R.string.View_tag_key);
		// The tag set in setDate is the news id, and a negative id opens nothing.
		if (position >= 0) {
			NewsDetailActivity.newInstance(BaseActivity.getActivity(), position);
		}

	}

	/**
	 * Adapter over topicLIst for the horizontal topic row, with one inflated item per topic.
	 */
	public class NgobroalAdapter extends
			RecyclerView.Adapter<NgobroalVideoHold> {

		@Override
		public NgobroalVideoHold onCreateViewHolder(ViewGroup parent,
				int viewType) {
			View view = View.inflate(AppApplication.getApp(),
					R.layout.news_detail_ngobroal_view_hold_layout,
					null);
			return new NgobroalVideoHold(view);
		}

		@Override
		public void onBindViewHolder(NgobroalVideoHold holder, int position) {
			// Indexes topicLIst directly, so the list must not shrink while the RecyclerView is
			// still attached.
			holder.setData(topicLIst.get(position));
		}

		@Override
		public int getItemCount() {
			return topicLIst != null ? topicLIst.size() : 0;
		}
	}

	/**
	 * Holder for a topic card with a background image, a title and a line of counts.
	 */
	public class NgobroalVideoHold extends RecyclerView.ViewHolder {
		private TextView tv_title;
		private TextView tv_source;
		private ImageView img_background;
		private View rootView = null;

		public NgobroalVideoHold(View itemView) {
			super(itemView);
			rootView = itemView;
			tv_title = (TextView) itemView
					.findViewById(R.id.news_detail_ngobroal_view_hold_layout_tv_title);
			tv_source = (TextView) itemView
					.findViewById(R.id.news_detail_ngobroal_view_hold_layout_tv_source);
			img_background = (ImageView) itemView
					.findViewById(R.id.news_detail_ngobroal_view_hold_layout_img_background);
			ViewGroup.LayoutParams layoutParams = img_background
					.getLayoutParams();
			// The image is four fifths of the screen wide at 16:9; a 1080px screen gives 864 by
			// 486.
			layoutParams.width = (int) (4.0 / 5.0 * SystemUtil
					.getScreenWidth());
			layoutParams.height = (int) (9.0 / 16.0 * layoutParams.width);
			img_background.setLayoutParams(layoutParams);
		}

		/**
		 * The click listener is set again on every bind, so the card opens the topic bound most
		 * recently.
		 */
		public void setData(final TopicBean topicBean) {
			if (rootView != null) {
				rootView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (SystemUtil.isClickDoubleShort())
							return;

						TopicDetailActivity.newIntsanceForNgobroal(
								BaseActivity.getActivity(),
								topicBean.TopicTypeDetailId);
					}
				});
			}

			TopNewsImageLoader.getInstance(AppApplication.getApp())
					.displayImage(
							SystemUtil.getSitSizeImagePath(
									topicBean.getBackgroundPic(),
									SystemUtil.getScreenWidth(),
									0),
							img_background,
							ImageLoaderOptions.NORMAL_OPTION);
			tv_title.setText(TextUtils.isEmpty(topicBean.TopicTitle) ? ""
					: topicBean.TopicTitle);
			// A zero count leaves its part empty, so 0 concerns and 12 posts gives "  12comments".
			String count = topicBean.ConcernCount == 0 ? ""
					: (topicBean.ConcernCount + "views ");
			String post = topicBean.PostingCount == 0 ? ""
					: (topicBean.PostingCount + "comments");
			String count_post = count + "  " + post + "";
			tv_source.setText(count_post);
		}

	}

	/**
	 * Empties the topic list and both static pools, which also affects other instances.
	 */
	public void clearAll() {

		if (topicLIst != null) {
			topicLIst.clear();
		}
		if (RecomendedTopicViewLIst != null) {
			RecomendedTopicViewLIst.clear();
		}
		if (RecomendNewsList != null) {
			RecomendNewsList.clear();
		}
		// topicView becomes null after clearing, which the null checks in remoAllViewToList and
		// setImgAddStatu allow for.
		if (topicView != null) {
			topicView.clear();
			topicView = null;
		}
	}
}
