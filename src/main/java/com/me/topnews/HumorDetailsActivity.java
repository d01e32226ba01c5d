/*
 * Shows one humor item (title, HTML content, up and down vote counts) with a comment list below it
 * and a bottom toolbar for favoriting, sharing, reporting and writing comments. The item comes
 * from a serialized "Data" extra. Without one, it is fetched by the "JokeId" extra from the
 * network, or from a local cache when offline. initView builds the list only once, on rootView and
 * the loading view that SetContentView prepared, and then starts the hot and latest comment
 * requests. Votes, favorites, comments and deletes go to the server first. Only on success does
 * the activity change its entity, save it through HumorDBHelper and notify observers in
 * sendBoradCast. The static toComment flag is set by the factory methods, and whichever comment
 * callback first scrolls to the comments clears it.
 */
package com.me.topnews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.NewsCommentAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.bean.HumorEntity;
import com.me.topnews.bean.NewsCommentBean;
import com.me.topnews.bean.ShareBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.HumorDBHelper;
import com.me.topnews.db.MyFavoriteNewsDbHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.logic.NewsDetailHelper;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DensityUtil;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.CustomLoadingView;
import com.me.topnews.view.DetailNewsMoreDialog;
import com.me.topnews.view.MyCommentDialog;
import com.me.topnews.view.NewsDetailReCommendNews;
import com.me.topnews.view.SocailShareDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as its own click listener, as the auto-loading footer's listener (load and
 * getLoadingView) and as the comment adapter's listener. Its onScroll handles paging.
 */
@SuppressLint("SetJavaScriptEnabled")
public class HumorDetailsActivity extends BaseActivity implements View.OnClickListener,
		AutoLoadingFooter.LoadViewListener, MyNewsListViewAdapter.NewsListViewApaterListener,
		AbsListView.OnScrollListener {
	private static final String TAG = "HumorDetailsActivity";
	TextView tvTitle;
	TextView tvContent;
	private ImageButton changeSizeButton;
	/**
	 * Static, so it is shared by every instance. newInstance sets it before the activity starts,
	 * and the comment callbacks read it to jump to the comment section. Each comment callback
	 * clears it once it has jumped.
	 */
	private static boolean toComment = false;

	private ImageView img_report;
	private ImageView action_favor;
	private ImageView action_share;
	TextView btUpPraise;
	TextView btDwonPraise;

	// 自动加载的view
	private AutoLoadingFooter autoLoadingFooter = null;

	/**
	 * Latest comments, created lazily by getNormalCommentsList. The adapter holds this same list,
	 * so adding or removing items and then calling notifyDataSetChanged refreshes the screen. The
	 * CommentId of the last element is the cursor for the next page.
	 */
	private ArrayList<NewsCommentBean> normalComments = null;
	/**
	 * Hot comments, shared with the adapter in the same way; the page number for the next hot
	 * request is derived from its size.
	 */
	private ArrayList<NewsCommentBean> hotestComments = null;
	// 用于上报举报文章的位置
	private int report_position = 1;

	/**
	 * Id of the item; onCreate sets it to -1 when the intent carries neither "Data" nor "JokeId".
	 */
	private int JokeId = 0;

	private NewsCommentAdapter adapter;
	private TextView tv_commentCount;

	private View toolBar;
	LinearLayout rootView;
	private ListView founctionListView;
	private ListView listview_Main;
	private CustomLoadingView news_detail_loading_loading;

	private PopupWindow popupWindow;

	private NewsDetailHelper newsHelper;
	/**
	 * Guards getLastestNewsList so that only one latest-comments request runs at a time; the
	 * callback clears it whatever the result.
	 */
	private boolean isRefreshing = false;

	private boolean isLarge = true;
	/**
	 * Set once a detail load has finished, whether from the offline cache or from a network
	 * callback.
	 */
	boolean hasGetDetail = false;
	// 获取上一个页面传来的news实体

	private HumorEntity entity;

	// 接收handler
	private Handler handler;
	// 缓存动态布局高度
	private int height;
	// 判断是否是从通知栏中进入Detail页面
	private boolean isFromNotionfication = false;

	// 防止多次加载最热重复数据
	private boolean isGetHotestNews = false;

	private NewsDetailReCommendNews relatedNewd;
	private TextView action_write_comment;
	/**
	 * Popup menu rows, in the order onItemClick relies on: grow, shrink, report.
	 */
	private String[] menuTitles;
	private boolean bindTypeIsDirect = false;

	/**
	 * Handles of requests in flight; onBackPressed cancels each non-null one and then drops the
	 * reference.
	 */
	RequestHandle newsDetai1;
	RequestHandle newsDetai2;
	RequestHandle newsDetai3;
	RequestHandle newsDetai4;

	RequestHandle newsDetai5;
	RequestHandle newsDetai6;

	RequestHandle newsDetai7;

	/**
	 * Remembered when the "see more" hot-comments row is tapped, so that a failed hot fetch can
	 * show its outcome on that row.
	 */
	private TextView clickToSeeMoreButton;

	/**
	 * Sets the static toComment before the activity exists and passes the whole item serialized
	 * under "Data", so onCreate can build the UI without a detail request.
	 */
	public static Intent newInstance(Context activity, HumorEntity date, boolean to) {
		toComment = to;
		Intent intent = new Intent(activity, HumorDetailsActivity.class);
		Bundle boundle = new Bundle();
		boundle.putSerializable("Data", date);
		intent.putExtras(boundle);
		return intent;

	}

	/**
	 * Passes only the id; onCreate then finds no "Data" extra and loads the item through
	 * getDetails.
	 */
	public static Intent newInstance(Context activity, int jokeId, boolean to) {
		toComment = to;
		Intent intent = new Intent(activity, HumorDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("JokeId", jokeId);
		intent.putExtras(bundle);
		return intent;

	}

	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		// Both factory methods put a Bundle, so getExtras is non-null for intents built by them;
		// for the id-only intent this yields null.
		entity = (HumorEntity) this.getIntent().getExtras().getSerializable("Data");
		super.onCreate(savedInstanceState);
		GoogleAnalyticsUtils.getInstance().screen("Humor Detail");

		// 接收上个acvitity传来的topic数据
		Intent intent = getIntent();
		// Remembering a notification launch changes doBack, which then opens MyMainActivity
		// instead of the default back behavior.
		if (intent != null) {
			// 通过获取传递进来的key值是否为空，判断是否是通过通知栏中进入该页面
			if (intent.hasExtra("isFromAndroidNotificationCenter"))
				isFromNotionfication = intent
						.getBooleanExtra("isFromAndroidNotificationCenter", false);
		}
		// With an item present, the UI is built at once; otherwise the id is read, and -1 (no id)
		// leaves the loading view as it is.
		if (entity != null) {
			JokeId = entity.JokesListId;
			initView();
		} else {
			JokeId = this.getIntent().getExtras().getInt("JokeId", -1);
			if (JokeId != -1) {
				getDetails();
			}
		}
		// Used only by clickPraise and clickStep, which run on user taps after the UI exists, so
		// creating it after initView is enough.
		newsHelper = new NewsDetailHelper(AppApplication.getApp());
		// hasGetDetail can already be true here only when getDetails took the offline path, which
		// runs synchronously.
		if (hasGetDetail && entity == null) {
			// 详情缺失的时候...
			setErrorView();
		}
		menuTitles = new String[3];
		menuTitles[0] = getString(R.string.big_text_size);
		menuTitles[1] = getString(R.string.small_text_size);
		menuTitles[2] = getString(R.string.report);

	}

	/**
	 * Searches the latest list first and then the hot list. The first bean with a matching id
	 * triggers one server delete, and the method returns right away, so a match in both lists
	 * sends one request only. On success that bean is removed and the count drops by one; an id
	 * found in neither list does nothing.
	 */
	public void deleteComment(final int commentId) {
		if (normalComments != null && normalComments.size() > 0) {
			for (final NewsCommentBean bean : normalComments) {
				if (bean.CommentId == commentId) {
					NewsDetailManager.getInstance().jokeGalleryDeleteComment(commentId,
							new MyHttpCallBack<String>() {

								@Override
								public void CallBack(HttpState httpState, String date) {

									if (httpState == HttpState.Success) {
										normalComments.remove(bean);
										adapter.notifyDataSetChanged();

										commentCountDelete();
									} else {
										CustomToast
												.showToast(R.string.delete_comments_failed_an_unknown_error_occurred_);
									}
								}
							});
					return;
				}
			}
		}
		if (hotestComments != null && hotestComments.size() > 0) {
			for (final NewsCommentBean bean : hotestComments) {
				if (bean.CommentId == commentId) {
					NewsDetailManager.getInstance().jokeGalleryDeleteComment(commentId,
							new MyHttpCallBack<String>() {

								@Override
								public void CallBack(HttpState httpState, String date) {

									if (httpState == HttpState.Success) {
										hotestComments.remove(bean);
										adapter.notifyDataSetChanged();
										commentCountDelete();

									} else {
										CustomToast
												.showToast(R.string.delete_comments_failed_an_unknown_error_occurred_);
									}
								}
							});
					return;
				}
			}
		}

	}

	/**
	 * Offline, it reads the cached JSON under the id with a fixed suffix (id 42 gives key
	 * "42edf"). Gson returns null for a missing entry, which leads to the error view. Online, it
	 * requests the detail asynchronously. This method also serves as the retry action of the
	 * loading view.
	 */
	private void getDetails() {
		if (!NetUtil.checkNet(AppApplication.getApp())) {
			Tools.debugger(TAG, "humor");
			String newsCacheIdDetail = JokeId + "edf";
			String newsDetail = CacheUtils.getString(AppApplication.getApp(), newsCacheIdDetail,
					null);
			Gson gson = new Gson();
			entity = gson.fromJson(newsDetail, HumorEntity.class);
			hasGetDetail = true;
			if (entity != null)
				initView();
			else
				setErrorView();
		} else {
			newsDetai1 = NewsDetailManager.getInstance().getJokeDetail(JokeId,
					new MyHttpCallBack<HumorEntity>() {

						@Override
						public void CallBack(HttpState httpState, HumorEntity date) {
							// Marked done before the result is checked, so a failed request also
							// counts as having tried.
							hasGetDetail = true;
							if (httpState == HttpState.Success) {
								entity = date;
								MyATLog("getNewsDetailCallBack news.toString():" + entity.toString());
							} else {
								CustomToast.showToast(AppApplication.getApp(), "get news detail failed");
							}
							// On failure entity keeps its previous value, so a loaded item still
							// shows, and only a still-null entity leads to the error view.
							if (entity != null) {
								initView();
							} else {
								setErrorView();
							}
						}
					});

		}
	}

	/**
	 * Picks the empty-content state when a network is available and the not-connected state when
	 * none is; both offer a tap that retries.
	 */
	private void setErrorView() {
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			news_detail_loading_loading.setNoContentShow();
		} else {
			news_detail_loading_loading.setNotConnectedshow();
		}

	}

	/**
	 * Created on first use with this activity as both context and listener, so every caller shares
	 * one footer.
	 */
	public AutoLoadingFooter getAutoLoadingFooter() {
		if (autoLoadingFooter == null) {
			autoLoadingFooter = new AutoLoadingFooter(this, this);
		}
		return autoLoadingFooter;
	}

	public ArrayList<NewsCommentBean> getNormalCommentsList() {
		if (normalComments == null) {
			normalComments = new ArrayList<NewsCommentBean>();
		}
		return normalComments;
	}

	public ArrayList<NewsCommentBean> getHotestCommentsList() {
		if (hotestComments == null) {
			hotestComments = new ArrayList<NewsCommentBean>();
		}
		return hotestComments;
	}

	/**
	 * Builds the list for the detail page in code: no divider, no fading edge, no overscroll glow
	 * and a transparent selector.
	 */
	public ListView getListView() {
		ListView listview = new ListView(AppApplication.getApp());
		listview.setDivider(null);
		listview.setFadingEdgeLength(0);
		listview.setBackgroundColor(Color.parseColor("#fefefe"));
		listview.setSelector(R.drawable.transparent);
		listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
		return listview;
	}

	public void setDownPraiseInfo() {
		// Negative counts are shown as 0; a DownCount of -1 displays "0". The pressed icon marks
		// that the user has already voted down.
		btDwonPraise.setText((entity.DownCount > 0 ? entity.DownCount : 0) + "");
		if (entity.IsDown) {
			btDwonPraise.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.topic_detail_bad_pressed, 0, 0, 0);

		} else {
			btDwonPraise
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.topic_detail_bad_news_normal,
							0, 0, 0);
		}
	}

	public void setUpPraiseInfo() {
		// Same clamping as the down button; IsUp chooses the pressed thumb icon.
		btUpPraise.setText((entity.UpCount > 0 ? entity.UpCount : 0) + "");
		if (entity.IsUp) {
			btUpPraise.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.topic_detail_goog_pressed, 0, 0, 0);
		} else {
			btUpPraise
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.topic_detail_goog_news_normal, 0, 0, 0);
		}
	}

	/**
	 * Reflects IsCollected on the toolbar favorite icon; it is called again after every successful
	 * collect toggle.
	 */
	public void setColloectionPraiseInfo() {
		if (entity.IsCollected) {
			action_favor.setImageDrawable(getResources().getDrawable(
					R.drawable.botton_bar_favoriter_pressed));
		} else {
			action_favor.setImageDrawable(getResources().getDrawable(
					R.drawable.botton_bar_favoriter_nornal));
		}
	}

	public int getToolBarHeight(View arialTextView) {
		// Measuring with UNSPECIFIED on both axes gives the view's natural size before any layout;
		// only the height is returned, and the width is just logged.
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int spec1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		arialTextView.measure(spec, spec1);
		int width = arialTextView.getMeasuredWidth();
		int height = arialTextView.getMeasuredHeight();

		MyATLog("Width=" + width + " Height=" + height);
		return height;
	}

	private void initView() {
		// If the list already exists (a retry after success), only the toolbar is shown again;
		// toolBar is set together with listview_Main, so it is non-null here.
		if (listview_Main != null) {
			toolBar.setVisibility(View.VISIBLE);
		} else {
			listview_Main = getListView();
			View headerDetail = View.inflate(AppApplication.getApp(), R.layout.humor_detail_info,
					null);

			tvTitle = headerDetail.findViewById(R.id.humor_detail_info_title);
			// The tag holds the current content text size in sp (17 at start); changeSize reads
			// and updates it, and the title is drawn 2sp larger.
			tvTitle.setTag(Integer.valueOf(17));

			tvContent = headerDetail.findViewById(R.id.humor_detail_info_content);

			changeSizeButton = findViewById(R.id.humor_title_bar_change_size);
			changeSizeButton.setOnClickListener(this);
			// 隐藏更改字号按钮，
			changeSizeButton.setVisibility(View.GONE);
			TextView t = this.findViewById(R.id.humor_title_bar_text);
			t.setText(getResources().getString(R.string.humor_detail_title));

			View headerDetail2 = View.inflate(AppApplication.getApp(), R.layout.humor_detail_info2,
					null);

			btUpPraise = headerDetail2.findViewById(R.id.humor_detail_info_up);
			btDwonPraise = headerDetail2.findViewById(R.id.humor_detail_info_down);
			setUpPraiseInfo();
			setDownPraiseInfo();
			// Position 0 is the title and content header and position 1 is the vote header, so
			// setSelection(1) elsewhere scrolls to the vote row right above the comments.
			listview_Main.addHeaderView(headerDetail);
			listview_Main.addHeaderView(headerDetail2);

			// Passes the same list objects that this activity later changes, so adapter refreshes
			// need no re-binding.
			adapter = new NewsCommentAdapter(this, this.getNormalCommentsList(),
					this.getHotestCommentsList(), this, this, 8);
			listview_Main.setAdapter(adapter);

			tvTitle.setText(TextUtils.isEmpty(entity.Title) ? "" : entity.Title);
			tvContent.setText(Html.fromHtml(entity.Content));

			// Each vote button gets half of the screen width minus 40dp. With a 1080px screen and
			// 40dp equal to 120px, width is 480px. The left padding of 240 minus 14dp (42px) is
			// 198px, which roughly centers each icon.
			int width = (ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth")
					- DataTools.dip2px(AppApplication.getApp(), 40.0F)) / 2;
			RelativeLayout.LayoutParams layoutParams_btup = (RelativeLayout.LayoutParams) btUpPraise.getLayoutParams();
			layoutParams_btup.width = width;
			btUpPraise.setLayoutParams(layoutParams_btup);
			btUpPraise.setPadding(width / 2 - DataTools.dip2px(14.0F), 10, 0, 10);
			btDwonPraise.setOnClickListener(this);
			btUpPraise.setOnClickListener(this);
			RelativeLayout.LayoutParams layoutParamsbtDwonPraise = (RelativeLayout.LayoutParams) btDwonPraise.getLayoutParams();
			layoutParamsbtDwonPraise.width = width;
			btDwonPraise.setLayoutParams(layoutParamsbtDwonPraise);
			btDwonPraise.setPadding(width / 2 - DataTools.dip2px(14.0F), 10, 0, 10);

			toolBar = View.inflate(AppApplication.getApp(), R.layout.tool_bar_humor, null);

			action_favor = toolBar.findViewById(R.id.humor_action_favor);

			action_share = toolBar.findViewById(R.id.humor_action_share);
			action_write_comment = toolBar.findViewById(R.id.action_write_comment);

			tv_commentCount = toolBar.findViewById(R.id.humor_action_comment_tv_count);
			img_report = toolBar.findViewById(R.id.humor_action_report);
			img_report.setVisibility(View.VISIBLE);

			FrameLayout.LayoutParams toolBarlayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			toolBar.setLayoutParams(toolBarlayoutParams);

			if (entity != null && entity.CommentCount != 0) {
				tv_commentCount.setText(entity.CommentCount + "");
			} else {
				tv_commentCount.setText("");
			}
			toolBar.findViewById(R.id.humor_action_comment_count).setOnClickListener(this);
			img_report.setOnClickListener(this);
			action_write_comment.setOnClickListener(this);
			action_share.setOnClickListener(this);
			action_favor.setOnClickListener(this);
			setColloectionPraiseInfo();

			// rootView is a LinearLayout, so these params, with a -4dp bottom margin, are the ones
			// the toolbar is added with, replacing the earlier FrameLayout ones.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = DataTools.dip2px(-4.0F);
			toolBar.setLayoutParams(layoutParams);

			// List height is the window minus the status bar, the toolbar and the title bar; for
			// example 1920 - 72 - 150 - 144 = 1554px. Adding 4dp lets the list run under the
			// toolbar's -4dp margin, so the two fill the screen without a gap.
			height = (int) (SystemUtil.getWindowsHeight(this) - SystemUtil.getStatusBarHeight()
					- SystemUtil.getToolBarHeight(toolBar) - this.getResources().getDimension(
					R.dimen.title_bar_height));
			rootView.addView(listview_Main, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height + DataTools.dip2px(4.0F)));

			rootView.addView(toolBar);
			// The loading view stays visible from SetContentView until this point and is hidden
			// only after the content is laid out.
			news_detail_loading_loading.setVisibility(View.GONE);

			loadCommentsById(entity.JokesListId);
		}
	}

	/**
	 * The offline cache key is the item id as text (42 gives "42"). Cached comments are shown
	 * first, and both comment requests are still fired whether or not a network exists.
	 */
	public void loadCommentsById(Integer newsId) {

		// 无网络时先显示缓存的评论
		if (!NetUtil.checkNet(AppApplication.getApp())) {
			Tools.debugger(TAG, "haha2");
			String newsIdString = entity.JokesListId + "";
			String newsCacheContentString = CacheUtils.getString(AppApplication.getApp(),
					newsIdString, null);
			Gson gson = new Gson();
			Type type = new TypeToken<List<NewsCommentBean>>() {
			}.getType();
			// A missing cache entry gives null here; showComments then fails inside its own try
			// and shows nothing.
			List<NewsCommentBean> commentsCacheBean = gson.fromJson(newsCacheContentString, type);

			showComments(commentsCacheBean);
		}
		// 获取最热评论
		getHotestNewsList();
		// 获取最新评论
		getLastestNewsList(1);
	}

	private void getHotestNewsList() {
		// The flag blocks overlapping hot requests; the "see more" click also checks it before
		// calling.
		if (!isGetHotestNews) {
			isGetHotestNews = true;
			// 开始获取最热评论
			newsDetai6 = NewsDetailManager.getInstance().getJokePicDtailHotestCommentList(
					entity.JokesListId, Constants.NewsDtailHotestCommentCount,
					(hotestComments.size() / Constants.NewsDtailHotestCommentCount + 1), 8,
					new MyHttpCallBack<ArrayList<NewsCommentBean>>() {

						@Override
						public void CallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
							isGetHotestNews = false;
							if (httpState == HttpState.Success) {
								if (hotestComments.size() == 0) {
									hotestComments.clear();
								}
								hotestComments.addAll(date);
								adapter.notifyDataSetChanged();

								setCommentCount();
								// Jumping to the comments waits until more than two hot comments
								// exist, and it clears the static flag so that the jump happens
								// only once.
								if (hotestComments.size() > 2 && toComment) {
									listview_Main.setSelection(1);
									toComment = false;
								}

							} else {

								// Failures are shown only on a "see more" row that the user tapped
								// and that is still visible; the first automatic load shows
								// nothing.
								if (clickToSeeMoreButton != null
										&& clickToSeeMoreButton.getVisibility() == View.VISIBLE) {
									clickToSeeMoreButton
											.setText(httpState == HttpState.NoDate ? R.string.no_more_data
													: R.string.the_operation_failed_an_unknown_error_occurred);
								}
							}
						}
					});
		}
	}

	/**
	 * The displayed count only grows: the larger of the server's CommentCount and the number of
	 * loaded comments is kept. A server count of 3 with 5 loaded shows 5, and no changes to the
	 * lists lowers it.
	 */
	public void setCommentCount() {
		int count = 0;
		if (normalComments != null && normalComments.size() > 0) {
			count = normalComments.size();
		}

		if (hotestComments != null && hotestComments.size() > 0) {
			count += hotestComments.size();
		}

		if (count > entity.CommentCount) {
			entity.CommentCount = count;
		}

		if (tv_commentCount != null && entity != null && entity.CommentCount != 0) {
			tv_commentCount.setText(entity.CommentCount + "");
		}

	}

	/**
	 * Lowers the count by one after a successful delete and blanks the label when it reaches 0, so
	 * the label never shows "0".
	 */
	public void commentCountDelete() {
		entity.CommentCount--;
		if (entity != null && entity.CommentCount != 0) {
			tv_commentCount.setText(entity.CommentCount + "");
		} else {
			tv_commentCount.setText("");
		}
	};

	private void getLastestNewsList(final int isUpQuery) {
		if (!isRefreshing) {

			isRefreshing = true;
			int commentId = 0;
			// The cursor is the id of the oldest loaded latest comment, or 0 when none is loaded.
			// isUpQuery is 1 from loadCommentsById and 0 from the paging paths (load, onScroll).
			if (normalComments != null && normalComments.size() > 0) {
				commentId = normalComments.get(normalComments.size() - 1).CommentId;

			}
			newsDetai7 = NewsDetailManager.getInstance().getJokePicLastestCommentList(
					entity.JokesListId, commentId, Constants.NewsDtailLastestCommentCount,
					isUpQuery, entity.IsRead, 8,
					new MyHttpCallBack<ArrayList<NewsCommentBean>>() {

						@Override
						public void CallBack(HttpState httpState, ArrayList<NewsCommentBean> date) {
							if (httpState == HttpState.Success) {
								showComments(date);

								setCommentCount();
								// The first latest page can also do the jump, with no minimum
								// count, and it clears the shared flag so the hot callback will
								// not jump again.
								if (toComment) {
									listview_Main.setSelection(1);
									toComment = false;
								}

							} else if (httpState == HttpState.NoDate) {
								if (autoLoadingFooter != null) {
									autoLoadingFooter.stopLoadingNoMoreDate();
								}
							} else if (httpState == HttpState.Error) {
								if (autoLoadingFooter != null) {
									autoLoadingFooter.stopLoadingNetDisConnected();
								}
							}
							isRefreshing = false;
						}
					});

		}
	}

	@Override
	public String setLogTag() {
		return "DetailsActivity";
	}

	/**
	 * Appends to the latest list and refreshes. An exception, such as null input from an empty
	 * cache, is printed and swallowed, and then the adapter and count are not refreshed.
	 */
	private void showComments(List<NewsCommentBean> commentsBean) {
		try {
			normalComments.addAll(commentsBean);
			// 通知适配器去刷新数据
			adapter.notifyDataSetChanged();
			setCommentCount();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected void onDestroy() {

		super.onDestroy();
		// The static share activity is cleared only if it still points to this instance, since a
		// newer detail screen may have taken it over in onStart or onResume.
		if (SocailShareDialog.activity == this) {
			SocailShareDialog.activity = null;
		}
		// 取消正在进行的网络请求
		NewsDetailManager.getInstance().cancerlAllRequest();

		// 释放评论适配器资源
		if (adapter != null)
			adapter.onDestory();
		if (listview_Main != null) {
			listview_Main.setOnItemClickListener(null);
			listview_Main.setOnScrollListener(null);
		}
		if (relatedNewd != null) {
			relatedNewd.ondestory();
		}
		System.gc();

	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	};

	@Override
	public void onBackPressed() {
		// setResult runs before super.onBackPressed finishes the activity, so the caller receives
		// RESULT_OK with "downcount" 1.
		Intent in = new Intent();
		in.putExtra("downcount", 1);
		setResult(RESULT_OK, in);
		super.onBackPressed();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		// Cancels the manager's requests and then each stored handle; nulling the handles makes a
		// repeated call skip them.
		NewsDetailManager.getInstance().cancerlAllRequest();
		if (newsDetai1 != null) {
			newsDetai1.cancel(true);
		}
		if (newsDetai2 != null) {
			newsDetai2.cancel(true);
		}
		if (newsDetai3 != null) {
			newsDetai3.cancel(true);
		}
		if (newsDetai4 != null) {
			newsDetai4.cancel(true);
		}
		if (newsDetai5 != null) {
			newsDetai5.cancel(true);
		}
		if (newsDetai6 != null) {
			newsDetai6.cancel(true);
		}
		if (newsDetai7 != null) {
			newsDetai7.cancel(true);
		}
		newsDetai1 = null;
		newsDetai2 = null;
		newsDetai3 = null;
		newsDetai4 = null;
		newsDetai5 = null;
		newsDetai6 = null;
		newsDetai7 = null;
	}

	@Override
	public void doBack(View view) {
		// A screen opened from a notification goes to MyMainActivity and finishes itself instead
		// of using the default back behavior.
		if (!isFromNotionfication)
			super.doBack(view);
		else {
			startActivity(new Intent(this, MyMainActivity.class));
			this.finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
			System.gc();
		}
	}

	// 给笑话点赞并与后台进行数据同步

	private void clickPraise() {
		// Voting up is refused while a down vote is set. The request sends 2 when IsUp is already
		// set and 1 otherwise, so the same button also undoes the vote.
		if (entity.IsDown) {
			CustomToast.showToast(AppApplication.getApp(), R.string.you_have_stepped);
		} else {
			newsHelper.praiseJokePicById(entity.getJokesListId(), 8, entity.IsUp ? 2 : 1,
					new MyJsonHttpResponseHandler("HumorDetailsActivity", "praiseJokePicById") {

						@Override
						public void Fail(String message) {
							super.Fail(message);
							SystemUtil.toastNetWork();
						}

						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							try {
								// Local state changes only after the server succeeds: the flag
								// flips and UpCount moves by one, then the item is saved and
								// observers are notified.
								entity.IsUp = !entity.IsUp;
								if (entity.IsUp) {
									entity.UpCount++;
								} else {
									entity.UpCount--;
								}
								setUpPraiseInfo();
								HumorDBHelper.getInstance(AppApplication.getApp())
										.saveHumorEntityWithUpdateUI(entity);
								sendBoradCast();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	private void clickStep() {
		// Mirrors clickPraise: voting down is refused while an up vote is set, and 2 or 1 depends
		// on IsDown.
		if (entity.IsUp) {
			CustomToast.showToast(AppApplication.getApp(), R.string.you_have_praised);
		} else {
			newsHelper.stepJokePicById(entity.getJokesListId(), 8, entity.IsDown ? 2 : 1,
					new MyJsonHttpResponseHandler("HumorDetailsActivity", "stepJokePicById") {

						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							try {
								entity.IsDown = !entity.IsDown;
								if (entity.IsDown) {
									entity.DownCount++;
								} else {
									entity.DownCount--;
								}

								setDownPraiseInfo();
								HumorDBHelper.getInstance(AppApplication.getApp())
										.saveHumorEntityWithUpdateUI(entity);
								sendBoradCast();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void Fail(String message) {
							super.Fail(message);
							CustomToast.showToast(AppApplication.getApp(),
									R.string.detail_activity_action);
						}
					});
		}
	}

	@Override
	public void onClick(View v) {
		// Taps that come too quickly after the last one are ignored for every control handled
		// below.
		if (!SystemUtil.isClickDoubleShort()) {
			switch (v.getId()) {

			// Text size steps: 0 shrinks and 1 grows, following the same rules as the popup menu.
			case R.id.friends_activity_layout_tv_text_jian:
				changeSize(0);

				break;
			case R.id.friends_activity_layout_tv_text_add:
				changeSize(1);
				break;
			case R.id.friends_activity_layout_tv_text_report:
				// Reports the item with a fixed prompt and two fixed reason strings; nothing
				// happens without an item.
				if (entity != null)
					SystemUtil.ReportNewsHUmorGalleryDetail(
							entity.JokesListId,
							"Kenapa kamu melaporkan konten ini?",
							new String[] { "Tidak Lucu",
									"Konten tidak pantas" }, 8);
				break;
			case R.id.humor_title_bar_change_size:
				showFunction(findViewById(R.id.humor_title_bar_change_size));
				break;
			case R.id.humor_detail_info_up:
				if (NetUtil.checkNet(AppApplication.getApp())) {
					clickPraise();
				} else
					CustomToast.showToast(AppApplication.getApp(), R.string.detail_activity_action);

				break;
			case R.id.humor_detail_info_down:
				if (NetUtil.checkNet(AppApplication.getApp())) {
					clickStep();
				} else {
					CustomToast.showToast(AppApplication.getApp(), R.string.detail_activity_action);
				}
				break;
			case R.id.news_comment_adapter_item_bt_click_to_see:
				// While a hot request is in flight, the tap is ignored; otherwise the tapped row
				// shows loading and is kept so its text can report a failure.
				if (!isGetHotestNews) {
					clickToSeeMoreButton = (TextView) v;
					clickToSeeMoreButton.setText(R.string.loading);
					getHotestNewsList();
				}
				break;
			case R.id.humor_action_report:
				if (entity != null) {
					DetailNewsMoreDialog detailNewsMoreDialog = new DetailNewsMoreDialog(this, this);
					detailNewsMoreDialog.show();
				}
				break;

			case R.id.humor_action_share:
				// 分享
				clickShare();
				break;
			case R.id.humor_action_favor:
				if (NetUtil.checkNet(AppApplication.getApp())) {
					// Sends the negated current flag; IsCollected itself flips only in
					// CollectionNewsCallBack after success.
					newsDetai2 = NewsDetailManager.getInstance().CollectionJokePic(JokeId,
							!entity.IsCollected, 8, new MyHttpCallBack<String>() {

								@Override
								public void CallBack(HttpState httpState, String date) {
									CollectionNewsCallBack(httpState, date);
								}
							});
				} else {
					CustomToast.showToast(AppApplication.getApp(), R.string.detail_activity_action);
				}
				break;
			case R.id.humor_action_comment_count:

				// Works as a toggle. At the very top (first position 0, top within 10px) with more
				// items than fit on screen, it jumps to the comments at position 1; anywhere else
				// it returns to the top.
				int visibleFirst = listview_Main.getFirstVisiblePosition();
				View vFirst = listview_Main.getChildAt(0);
				// 首个可见Item顶部在listView中的Y坐标
				float tempY = vFirst.getY();
				// 获取末尾可见Item的索引
				int visibleLast = listview_Main.getLastVisiblePosition();
				if (visibleFirst == 0 && tempY <= 10
						&& visibleLast != listview_Main.getCount() - 1) {
					listview_Main.setSelection(1);
				} else {
					listview_Main.setSelection(0);
				}
				break;

			case R.id.action_write_comment:

				// Scrolls to the comments before the dialog opens. Anonymous users are sent to
				// login instead of the comment dialog.
				listview_Main.setSelection(1);
				adapter.notifyDataSetInvalidated();
				// 匿名用户先跳转登录页
				if (UserData.GetInstance(this).getIsAnonymous()) {
					LoginActivity.newsInstanceFromButton(this);
				} else {
					MyCommentDialog.getInstance(this, new MyCommentDialog.CommentDialogListener() {
						@Override
						public void onPublishClick(DialogPlus dialogPlus, String content,
								int CommentType) {
							onPublishClickComment(content);

						}
					}, 0).show(this.getString(R.string.str_warning_comment__hint));
				}

				break;
			default:
				break;
			}
		}
	}

	/**
	 * Shows the menu as a focusable popup half the screen wide, anchored top-right with offsets of
	 * 10dp and 70dp. The non-null background drawable lets a touch outside the popup dismiss it.
	 */
	private void showFunction(View parent) {
		View layout = LayoutInflater.from(this).inflate(R.layout.dialog, null);
		founctionListView = layout.findViewById(R.id.lv_dialog);
		founctionListView.setAdapter(new ArrayAdapter(this, R.layout.text, R.id.tv_text, menuTitles));
		popupWindow = new PopupWindow(layout, SystemUtil.getScreenWidth() / 2,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 设置弹框框以外的地方是否可以点击
		popupWindow.setFocusable(true);
		// 设置背景

		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		WindowManager systemService = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		int x = 10, y = 70;
		x = DensityUtil.dip2px(getApplicationContext(), x);
		y = DensityUtil.dip2px(getApplicationContext(), y);

		popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, x, y);
		founctionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Row 0 is the "big text" entry and grows the text; row 1 shrinks it; row 2
				// reports. This order must match menuTitles as filled in onCreate.
				if (position == 0) {

					changeSize(1);
				} else if (position == 1) {

					changeSize(0);
				} else if (position == 2) {

					if (entity == null)
						return;
					SystemUtil.ReportNews(HumorDetailsActivity.this, entity.JokesListId, 1);
				}

				// Every row closes the popup, except row 2 with a null item, which returns early
				// and leaves it open.
				popupWindow.dismiss();

				popupWindow = null;
			}
		});
	}

	/**
	 * The current size comes from the title's tag. Growing adds 3 while the size is at most 30,
	 * and shrinking subtracts 3 while it is at least 10. From 17, growing gives 20, 23, 26, 29, 32
	 * and then stops; shrinking gives 14, 11, 8 and then stops. The title is always 2sp larger
	 * than the content.
	 */
	private void changeSize(int i) {
		int size = (Integer) tvTitle.getTag();
		if (i == 1) {// 增大
			if (size > 30) {
				return;
			}
			size = size + 3;
		} else {// 减小
			if (size < 10) { // 如果字太小,只能放大
				return;
			}
			size = size - 3;
		}
		tvTitle.setTextSize(size + 2);
		tvContent.setTextSize(size);
		tvTitle.setTag(size);
	}

	/**
	 * Posts the comment text for this id and keeps the handle so back navigation can cancel the
	 * request.
	 */
	private void onPublishClickComment(String content) {
		newsDetai3 = NewsDetailManager.getInstance().commentJokePic(JokeId, content, 8,
				new MyHttpCallBack<NewsCommentBean>() {

					@Override
					public void CallBack(HttpState httpState, NewsCommentBean date) {
						commentNewsCalback(httpState, date);
					}
				});
	}

	private void commentNewsCalback(HttpState httpState, NewsCommentBean date) {
		// Called before the result is checked, so the dialog is updated on both success and
		// failure; it is hidden only on success.
		MyCommentDialog.callOnClick();
		if (httpState == HttpState.Success) {
			CustomToast.showToast(R.string.common_sccess);
			MyCommentDialog.HiddenDIalog();
			// The new comment goes to the top of the latest list. Incrementing CommentCount before
			// setCommentCount keeps the server-based count ahead of the loaded count.
			normalComments.add(0, date);
			entity.CommentCount++;
			adapter.notifyDataSetChanged();
			setCommentCount();
			HumorDBHelper.getInstance(AppApplication.getApp()).saveHumorEntityWithUpdateUI(entity);
			sendBoradCast();
		} else if (date != null && !TextUtils.isEmpty(date.Message)) {
			CustomToast.showToast(date.Message);
		} else {
			CustomToast.showToast(R.string.common_failed);
		}
	}

	private void CollectionNewsCallBack(HttpState httpState, String date) {

		// On success the flag flips and the icon updates; the saved item and the collection table
		// both receive the new state before observers are notified.
		if (httpState == HttpState.Success) {
			entity.IsCollected = !entity.IsCollected;
			setColloectionPraiseInfo();
			HumorDBHelper.getInstance(AppApplication.getApp()).saveHumorEntityWithUpdateUI(entity);
			HumorDBHelper.getInstance(AppApplication.getApp()).collectionManage(
					entity.IsCollected, entity);

			sendBoradCast();

		} else if (date != null) {
			CustomToast.showToast(date);
		} else {
			CustomToast.showToast(AppApplication.getApp(),
					R.string.detail_activity_action_collection_failed);
		}
	}

	@Override
	public void SetContentView() {

		// Sets up rootView and the loading view, which initView and setErrorView depend on; the
		// loading state shows until initView hides it.
		this.setContentViewWithId(R.layout.activity_gallery_detail);

		TextView tv_backTextView = findViewById(R.id.humor_title_bar_back);

		Drawable drawable = getResources().getDrawable(R.drawable.back_top_bun_nor);
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tv_backTextView.setCompoundDrawables(drawable, null, null, null);

		rootView = findViewById(R.id.gallery_detail_alyout_container);
		news_detail_loading_loading = findViewById(R.id.gallery_detail_alyout_loading);
		news_detail_loading_loading.setLoadingShow();
		// 设置无内容和无网络的点击监听
		news_detail_loading_loading
				.setOnNoContentAndNoConnectedCLickListerner(new CustomLoadingView.OnNoContentAndNoConnectedCLickListerner() {

					// Both retry types call getDetails, which uses the JokeId that onCreate set.
					@Override
					public void Onclick(CustomLoadingView.ClickType clickType) {
						getDetails();
					}
				});

		TextView t = this.findViewById(R.id.humor_title_bar_text);
		t.setText(getResources().getString(R.string.humor_detail_title));
		this.findViewById(R.id.humor_title_bar_change_size).setVisibility(View.GONE);

	}

	/**
	 * Footer-driven paging; 0 marks it as a follow-up page rather than the first load in
	 * loadCommentsById.
	 */
	@Override
	public void load() {
		getLastestNewsList(0);
	}

	@Override
	public View getLoadingView() {
		// Each call also starts a page load before returning the shared footer view.
		load();
		return getAutoLoadingFooter().getContentView();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Prefetches the next page once more than 6 latest comments are loaded and exactly 5 items
		// remain below the visible window. For example, 20 total, 8 visible and first visible 7
		// gives 5. isRefreshing absorbs repeated triggers.
		if (normalComments.size() > 0 && normalComments.size() > 6) {
			if (totalItemCount - visibleItemCount - firstVisibleItem == 5) {
				getLastestNewsList(0);
			}
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private void clickShare() {

		// The share text is the content, then " . . . ", then the share URL; the content and URL
		// are also passed as separate fields.
		SocailShareDialog socailShareDialog = SocailShareDialog.getInstance(this, new ShareBean(
				entity.Title, entity.Content + " . . . " + entity.ShareUrl, entity.Content, null,
				entity.ShareUrl, ""), shareListener);
		socailShareDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to the share dialog, if one exists, so share flows that return through
		// this activity reach it.
		if (SocailShareDialog.getInstance() != null)
			SocailShareDialog.getInstance().onActivityResult(requestCode, resultCode, data);

	}

	protected void onStart() {
		super.onStart();
		// Registers this screen as the share dialog's activity; onResume does the same, and
		// onDestroy clears it only if it still matches.
		SocailShareDialog.activity = this;
	};

	// 分享成功回调
	private SocailShareDialog.ShareListener shareListener = new SocailShareDialog.ShareListener() {

		// Reports a completed share with its type, the fixed value 16 and this item's id.
		@Override
		public void ShareSuccess(int sharetype) {

			MainNewsManager.getInstanceManager().reportShareSuccess(sharetype, 16, entity.JokesListId);
		}
	};

	public void sendBoradCast() {
		// Notifies humor observers with the updated item, then builds a favorite record for the
		// current user with type "Gallery", the title and the current time in seconds.
		OberservalCenter.getDefaultCenter().sendNotification(
				Oberserval.NotificationType.humor, entity);

		FavoriteEntity favoriteEntity = new FavoriteEntity(null, UserData.GetInstance(
				AppApplication.getApp()).GetUserBaseInfo().UserId, "Gallery", entity.JokesListId,
				null, entity.Title, null, entity.Title, SystemUtil.getCurrentSecond() + "", null,
				"", "", false, 0, null, null, null, null, null, null, null, 8, false, false, true,
				0, 0);

		favoriteEntity.isCollected = entity.IsCollected;
		OberservalCenter.getDefaultCenter().sendNotification(
				Oberserval.NotificationType.CollectionUpdate, favoriteEntity);
		// The favorites table follows the item's collected flag. Since this runs after votes and
		// comments too, each of those also re-saves or deletes the favorite.
		if (favoriteEntity.isCollected)
			MyFavoriteNewsDbHelper.getInstance().saveFavoriteNews(favoriteEntity);
		else {
			MyFavoriteNewsDbHelper.getInstance().deleteFavoriteNewsById(favoriteEntity.NewsId);

		}

	}

	protected void onResume() {

		super.onResume();
		// Registers again on resume, so the share dialog points to the detail screen that is in
		// front.
		SocailShareDialog.activity = this;
	};

	protected void onStop() {
		super.onStop();
	};

}
