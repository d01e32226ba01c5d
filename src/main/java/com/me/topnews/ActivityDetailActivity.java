/*
 * Shows one feed item (a PersonHomeItemBean) as a detail screen: a header describing the item, a
 * strip of users who liked it, and a paged list of replies with a bottom bar for writing one.
 * There are two entry paths. When a bean arrives in the Data extra, the screen is built at once
 * and the detail request only fills the like strip. When only Type and DetailID arrive, a loading
 * view is shown and the screen is built after the full detail comes back. Paging goes through
 * getData, whose endpoint and cursor depend on the item's Type code. Callbacks share
 * personHomeItemBean.ResultComment, the isRefrrshing/isLoading guards, isInited and
 * commentToUserData.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.me.topnews.adapter.ActivityDetailAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.TopicDetailGridViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UpUserBean;
import com.me.topnews.bean.UserBean;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.bean.topic.TopicDetailResultCommenBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyHttpCallBackWithTwoDefferentList;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.manager.MessageManage;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.manager.PersonHomePageManager;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.PopuWindowTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;
import com.me.topnews.view.NorvanoCommomDialog;
import com.me.topnews.view.CommonUpShareView;
import com.me.topnews.view.CustomLoadingView;
import com.me.topnews.view.ListviewGridView;
import com.me.topnews.view.MyCommentDialog;
import com.me.topnews.view.SocailShareDialog;
import com.me.topnews.view.UpUserPhotoCollectionView;
import com.me.topnews.view.UserPhotoNamePublidhTimeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the listener for the auto-loading footer, pull-to-refresh, header clicks,
 * grid picture clicks, loading-view retries and toolbar comment results, so each of those arrives
 * at a method of this class.
 */
public class ActivityDetailActivity extends BaseActivity implements AutoLoadingFooter.LoadViewListener,
		MyNewsListViewAdapter.NewsListViewApaterListener, RefreshingXListView.IXListViewListener, OnClickListener,
		AdapterView.OnItemClickListener, CustomLoadingView.OnNoContentAndNoConnectedCLickListerner,
		CommonUpShareView.CommentBackListener {

	/**
	 * Root layout inflated in SetContentView; setDetailView adds the reply list and the
	 * write-comment bar to it, and removeLoadingView takes the loading view out of it.
	 */
	private RelativeLayout rootView;
	private RefreshingXListView listView = null;
	private AutoLoadingFooter loadingFooter = null;
	/**
	 * Set by either reply-page callback once any response has arrived; getLoadingView uses it to
	 * choose between a plain spinner footer and an end-of-data or offline footer.
	 */
	private boolean hasCallBac = false;
	/**
	 * Becomes true only at the end of initListViewHeader. setDetailView sends getData(false)
	 * before the header and adapter exist, so reply callbacks must check this flag before touching
	 * adapter or listView.
	 */
	private boolean isInited = false;
	/**
	 * Guards the newest-replies request: set before getData(false) and cleared in
	 * getTopicLeastesCommentListCallBack, so pull-to-refresh cannot start a second request while
	 * one is pending.
	 */
	private boolean isRefrrshing = false;
	/**
	 * Read from the IS_POP_COMMENT_DIALOFG extra on the Data path; when true, initListViewHeader
	 * fires the toolbar's comment action shortly after the header is built.
	 */
	private boolean is_pop_comment_dialogh = false;

	/**
	 * True only on the Type/DetailID path with the notification flag set. It is also passed into
	 * the detail request, and it makes every back path open MyMainActivity instead of returning to
	 * the caller.
	 */
	private boolean isPush = false;

	/**
	 * The item on screen. It comes from the Data extra, or it is a stub holding only Type and
	 * CommentId; getDetailCallBack swaps the stub for the fetched bean.
	 */
	PersonHomeItemBean personHomeItemBean;
	private ActivityDetailAdapter adapter;

	/**
	 * Page size for topic and news reply requests; the other reply branch of getData passes the
	 * same value, 20, as a literal.
	 */
	private static final int CommentCount = 20;

	/**
	 * Creates the footer on first use so the reply callbacks and getLoadingView all share one
	 * instance.
	 */
	private AutoLoadingFooter getLoadingFooter() {
		if (loadingFooter == null) {
			loadingFooter = new AutoLoadingFooter(this, this);
		}
		return loadingFooter;
	}

	/**
	 * Handles the detail response. A non-empty PublishTime means the screen was already built from
	 * a passed bean, so only the like users are merged into the strip. An empty PublishTime means
	 * the bean is a push stub: likes are stored first, then the stub is replaced, the loading view
	 * removed and the screen built. On failure, a non-null loadingImage means the loading screen
	 * is still up, so it shows either the no-content or the offline state. Otherwise the error is
	 * shown in the like strip.
	 */
	private MyHttpCallBackWithTwoDefferentList<PersonHomeItemBean, List<UpUserBean>> getDetailCallBack = new MyHttpCallBackWithTwoDefferentList<PersonHomeItemBean, List<UpUserBean>>() {

		@Override
		public void CallBack(HttpState httpState, PersonHomeItemBean fetchedBean,
				List<UpUserBean> upUsers) {
			if (httpState == HttpState.Success) {
				if (!TextUtils.isEmpty(personHomeItemBean.PublishTime)) {
					if (upUsers != null && upUsers.size() != 0) {
						// addAll appends to any users already held; initUpListView then pushes the
						// merged list and a corrected count to the strip.
						getUpList().addAll(upUsers);
						initUpListView();
					} else {
						if (upUserPhotoCollectionView != null) {
							upUserPhotoCollectionView.setGetUpUserNodat();
						}
					}

				} else {
					if (upUsers != null && upUsers.size() > 0) {
						// Likes are stored before setDetailView runs, so initListViewHeader finds
						// a non-empty upUserList and shows it at once.
						getUpList().addAll(upUsers);
					} else {
						if (upUserPhotoCollectionView != null) {
							upUserPhotoCollectionView.setGetUpUserNodat();
						}
					}

					if (personHomeItemBean != null) {
						personHomeItemBean = fetchedBean;
						// The loading view goes first so its null state marks that the main screen
						// is up; setDetailView(true) then builds the list and header from the
						// fetched bean.
						removeLoadingView();
						setDetailView(true);
					}
				}
			} else {
				if (loadingImage != null) {// 加载失败时的加载失败提示
					if (NetUtil.isNetEnable(AppApplication.getApp())) {
						loadingImage.setNoContentShow();
					} else {
						loadingImage.setNotConnectedshow();
					}
				} else {// 已经出现主页面, 加载失败时的title下面的提示
					if (upUserPhotoCollectionView != null) {
						upUserPhotoCollectionView.setGetUpUserError(httpState);
					}
				}
			}
		}
	};

	/**
	 * 获取最新内容的数据
	 */
	private MyHttpCallBack<ArrayList<TopicDetailResultCommenBean>> getTopicLeastesCommentListCallBack = new MyHttpCallBack<ArrayList<TopicDetailResultCommenBean>>() {

		// Handles a newest-replies page. The page is inserted at index 0, ahead of replies already
		// held. On failure with no replies yet, a toast explains why; with replies present, the
		// footer is set to its end or offline state. isRefrrshing is cleared on every outcome so
		// the next pull can request again.
		@Override
		public void CallBack(HttpState httpState,
				ArrayList<TopicDetailResultCommenBean> date) {
			hasCallBac = true;
			isRefrrshing = false;
			if (httpState == HttpState.Success) {
				personHomeItemBean.ResultComment.addAll(0, date);
				if (isInited) {
					adapter.notifyDataSetChanged();
				}
			} else {
				if (personHomeItemBean.ResultComment == null
						|| personHomeItemBean.ResultComment.size() == 0) {
					/**
					 * 初始化加载失败
					 */
					if (NetUtil.isNetEnable(AppApplication.getApp())) {
						CustomToast.showToast(R.string.no_more_data);
					} else {
						CustomToast
								.showToast(R.string._toast_network_disconnected);
					}
				} else {
					/**
					 * 加载最新数据失败
					 */
					if (NetUtil.isNetEnable(AppApplication.getApp())) {
						getLoadingFooter().stopLoadingNoMoreDate();
					} else {
						getLoadingFooter().stopLoadingNetDisConnected();
					}
				}
			}
			// Runs on both success and failure so the pull-to-refresh indicator always ends, but
			// only once the list exists.
			if (isInited) {
				listView.stopRefresh();
			}
		}
	};
	private boolean isLoading = false;

	/**
	 * 上拉加载更多的回调
	 */
	private MyHttpCallBack<ArrayList<TopicDetailResultCommenBean>> getTopicEarlyeastCommentListCallBack = new MyHttpCallBack<ArrayList<TopicDetailResultCommenBean>>() {

		@Override
		public void CallBack(HttpState httpState,
				ArrayList<TopicDetailResultCommenBean> date) {
			hasCallBac = true;
			isLoading = false;
			if (httpState == HttpState.Success) {
				personHomeItemBean.ResultComment.addAll(date);
				if (isInited) {
					adapter.notifyDataSetChanged();
				}
			} else {

				if (NetUtil.isNetEnable(AppApplication.getApp())) {
					getLoadingFooter().stopLoadingNoMoreDate();
				} else {
					getLoadingFooter().stopLoadingNetDisConnected();
				}
			}
		}
	};
	/**
	 * Opens the author's profile from the header photo or name. Rapid double taps are dropped, and
	 * nothing opens when UserId is 0.
	 */
	private OnClickListener NameAndPhotoClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (SystemUtil.isClickDoubleShort()) {
				return;
			}
			if (personHomeItemBean != null  && personHomeItemBean.UserId != 0) {
				PersonHomePager.newInstance(ActivityDetailActivity.this,
						personHomeItemBean.UserId);
			}
		}
	};
	public static int width = 0;
	private int LeftMargin = DataTools.dip2px(56);

	/**
	 * 添加了点赞成功之后的回调,以此处理后续逻辑
	 */
	private CommonUpShareView.UpSuccessListener upSuccessListener = new CommonUpShareView.UpSuccessListener() {

		@Override
		public void OnUpSuccess() {
			if (upUserList == null) {
				upUserList = new ArrayList<UpUserBean>();
			}
			int UserId = 0;
			String UserPic = "";
			String UserName = "Capinger";
			String UserSign = "";
			if (!UserData.GetInstance(AppApplication.getApp()).getIsAnonymous()) {
				UserPic = UserData.GetInstance(AppApplication.getApp())
						.GetUserBaseInfo().getUserPic();
				UserId = UserData.getIntId();
				UserName = UserData.getName();
				UserSign = UserData.GetInstance(AppApplication.getApp())
						.GetUserBaseInfo().getUserSign();
			}
			// Example: with an empty list and IsUp 1, the list grows to one entry and the size-1
			// branch below runs initUpListView, which also raises UpCount to at least 1.
			if (personHomeItemBean.IsUp == 1) {
				upUserList.add(0, new UpUserBean(0, UserPic, UserId, UserName,
						UserSign));
			} else if (upUserList.size() > 0) {
				upUserList.remove(0);
			}
			// Only the size-1 case goes through initUpListView and its UpCount correction; larger
			// lists are passed to the strip with UpCount as it stands.
			if (upUserList.size() == 1) {
				initUpListView();
			} else {
				upUserPhotoCollectionView.setData(
						personHomeItemBean.UpCount, upUserList);
			}
		}
	};

	/**
	 * 回调成功之后的相应
	 */
	private MyHttpCallBack<String> deletetopicPostingCardCallBack = new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState httpState, String date) {
			if (httpState == HttpState.Success) {
				CustomToast.showToast(getApplicationContext(),
						R.string.successfully_deleted);
				deleteTopicAndFinnishedActivity();
			} else {
				CustomToast
						.showToast(getApplicationContext(),
								R.string.delete_thread_failed_with_unknown_error_);
			}
		}
	};
	/**
	 * Extra key for a boolean that asks the screen to open the comment input once the header is
	 * built.
	 */
	public static final String IS_POP_COMMENT_DIALOFG = "IS_POP_COMMENT_DIALOFG";

	/**
	 * 具体执行删帖功能,请求网络
	 */
	private OnClickListener popuWindowClickListner = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int type = personHomeItemBean.Type;
			if (personHomeItemBean.Type == 4
					|| personHomeItemBean.Type == 2048) {
				TopicDetailManager.getInstance(AppApplication.getApp())
						.deleteCrad(personHomeItemBean.Id,
								deletetopicPostingCardCallBack);
			} else if (type == 32) {
				PersonHomePageManager
						.getInstance(AppApplication.getApp())
						.deleteFriendsCircle(personHomeItemBean.Id,
								deletetopicPostingCardCallBack);
			} else if (type == 1
					|| type == 64) {
				NewsDetailManager.getInstance().deleteNewsCommon(
						personHomeItemBean.CommentId,
						deletetopicPostingCardCallBack);
			} else if (type == 16
					|| type == 8
					|| type == 512) {
				NewsDetailManager.getInstance().jokeGalleryDeleteComment(
						personHomeItemBean.CommentId,
						deletetopicPostingCardCallBack);
			}
		}
	};
	/**
	 * Created lazily by getUpList or the like callback; it is the list shown in the like strip and
	 * handed to LikerActivity.
	 */
	private ArrayList<UpUserBean> upUserList;
	/**
	 * Created in initListViewHeader and null before the header exists; callbacks check it before
	 * use.
	 */
	private UpUserPhotoCollectionView upUserPhotoCollectionView;
	/**
	 * Non-null only while the loading screen is shown, from setLoadingView until
	 * removeLoadingView; getDetailCallBack uses that to tell which screen to update on failure.
	 */
	private CustomLoadingView loadingImage;
	private CommonUpShareView itemToolBar;

	/**
	 * Compares the signed-in user's id string with the item's UserId turned into a string, for
	 * example 42 becomes "42". On a match the owner menu with delete opens; otherwise the menu
	 * with report opens.
	 */
	private OnClickListener moreBUttonClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (SystemUtil.isClickDoubleShort()) {
				return;
			}
			if (UserData.getId().equals("" + personHomeItemBean.UserId)) {
				MySelftPostingMOreClick();
			} else {
				otherUserPostingMOreClick();
			}
		}
	};

	/**
	 * 评论对话框的回调
	 */
	private MyCommentDialog.CommentDialogListener commentDialogListener = new MyCommentDialog.CommentDialogListener() {

		@Override
		public void onPublishClick(DialogPlus dialog, String text,
				int CommentType) {
			if (personHomeItemBean.Type == 1
					|| personHomeItemBean.Type == 64) {
				NewsDetailManager.getInstance().RecommentNewsComment(
						commentToUserData.UserId, text,
						personHomeItemBean.CommentId,
						publishNewsPostingCallback);
			} else if (personHomeItemBean.Type == 4 
					|| personHomeItemBean.Type == 2048) {
				TopicDetailManager.getInstance(AppApplication.getApp())
						.publishTopicCommom(text, commentToUserData.UserId,
								personHomeItemBean.Id,
								publishTopicPostingCallback);
			} else if (personHomeItemBean.Type == 16
					|| personHomeItemBean.Type == 8
					|| personHomeItemBean.Type == 32
					|| personHomeItemBean.Type == 512) {
				NewsDetailManager.getInstance().RecommentJokePicComment(
						commentToUserData.UserId,
						text,
						personHomeItemBean.Type == 32 ? commentToUserData.CommentId
								: personHomeItemBean.CommentId,
						personHomeItemBean.Type, publishNewsPostingCallback);
			}
		}
	};
	/**
	 * Result of a reply on types 4 or 2048. A success body is split on "::". Parts 0 and 2 are
	 * parsed as ints and, with part 1, fill the first, second and fifth constructor arguments.
	 * Example: "17::hi::5" gives 17, "hi" and 5. The body must have at least three parts with
	 * numeric first and third, or parsing throws. The new reply is appended at the end and
	 * CommentCount is raised by one.
	 */
	private MyHttpCallBack<String> publishTopicPostingCallback = new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState httpState, String date) {
			Tools.debugger(TAG, "CallBack date : " + date);
			// Called before the outcome is checked, so it runs on success and failure alike.
			MyCommentDialog.callOnClick();
			if (httpState == HttpState.Success) {
				Tools.debugger(TAG, "publishTopicPostingCallback Success");
				String[] strings = date.split("::");
				for (int i = 0; i < strings.length; i++) {
					Tools.debugger(TAG, "strings data : " + strings[i]);
				}
				UserBean user = UserData.GetInstance(AppApplication.getApp())
						.GetUserBaseInfo();
				TopicDetailResultCommenBean commenBean = new TopicDetailResultCommenBean(
						Integer.parseInt(strings[0]), strings[1],
						user.UserName, commentToUserData.UserName,
						Integer.parseInt(strings[2]),
						Integer.parseInt(user.UserId), 0);
				// The response carries no time, so the reply is stamped with the current second.
				commenBean.PublishTime = SystemUtil.getCurrentSecond();
				// Falls back to the signed-in user's profile picture when the new reply has no
				// image.
				if (TextUtils.isEmpty(commenBean.UserImage)
						&& !TextUtils.isEmpty(user.UserPic)) {
					commenBean.UserImage = user.UserPic;
				}
				personHomeItemBean.ResultComment.add(commenBean);
				MyCommentDialog.HiddenDIalog();
				adapter.notifyDataSetChanged();
				personHomeItemBean.CommentCount++;
				itemToolBar.setCommonCount(personHomeItemBean.CommentCount);
			} else {
				// A failure shows the server's text when there is any, else a generic failure
				// string.
				if (TextUtils.isEmpty(date)) {
					CustomToast
							.showToast(
									AppApplication.getApp(),
									AppApplication.getApp().getString(
											R.string.common_failed));
				} else {
					CustomToast.showToast(date);
				}
			}
		}
	};
	/**
	 * Same "::" format as the topic callback, but part 2 goes to the last constructor argument and
	 * 0 to the fifth. Replies to types 1 and 64 are appended at the end; all other types put the
	 * new reply at index 0.
	 */
	private MyHttpCallBack<String> publishNewsPostingCallback = new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState httpState, String date) {
			Tools.debugger(TAG, "CallBack date : " + date);
			MyCommentDialog.callOnClick();
			if (httpState == HttpState.Success) {
				Tools.debugger(TAG, "publishTopicPostingCallback Success");
				String[] strings = date.split("::");
				for (int i = 0; i < strings.length; i++) {
					Tools.debugger(TAG, "strings data : " + strings[i]);
				}
				UserBean user = UserData.GetInstance(AppApplication.getApp())
						.GetUserBaseInfo();
				TopicDetailResultCommenBean commenBean = new TopicDetailResultCommenBean(
						Integer.parseInt(strings[0]), strings[1],
						user.UserName, commentToUserData.UserName, 0,
						Integer.parseInt(user.UserId),
						Integer.parseInt(strings[2]));
				commenBean.PublishTime = SystemUtil.getCurrentSecond();
				if (TextUtils.isEmpty(commenBean.UserImage)
						&& !TextUtils.isEmpty(user.UserPic)) {
					commenBean.UserImage = user.UserPic;
				}
				// 对于奇客而言 最新评论在前
				if (personHomeItemBean.Type == 1
						|| personHomeItemBean.Type == 64) {
					personHomeItemBean.ResultComment.add(commenBean);
				} else {
					personHomeItemBean.ResultComment.add(0, commenBean);
				}
				MyCommentDialog.HiddenDIalog();
				adapter.notifyDataSetChanged();
				personHomeItemBean.CommentCount++;
				itemToolBar.setCommonCount(personHomeItemBean.CommentCount);
			} else {
				if (TextUtils.isEmpty(date)) {
					CustomToast
							.showToast(
									AppApplication.getApp(),
									AppApplication.getApp().getString(
											R.string.common_failed));
				} else {
					CustomToast.showToast(date);
				}
			}
		}
	};
	/**
	 * Action of the result intent sent back when the item is deleted; the deleted bean travels
	 * under the "PersonHomeItemBean" key.
	 */
	public static final String activityDelete = "DataDelete";

	/**
	 * Plain start with a bean: requestCode 0 makes the main newInstance call startActivity, and
	 * the comment dialog is requested to open.
	 */
	public static void newInstance(Activity activity,
			PersonHomeItemBean personHomeItemBean) {
		newInstance(activity, 0, 0, false, personHomeItemBean, 0, true);
	}

	/**
	 * Starts for a result with the comment dialog off; requestCode must be non-zero, because 0 is
	 * treated as a plain start.
	 */
	public static void newInstanceForResult(Activity activity,
			PersonHomeItemBean personHomeItemBean, int requesCode) {
		newInstance(activity, 0, 0, false, personHomeItemBean, requesCode, false);
	}

	/**
	 * Same as newInstanceForResult, but the comment input opens once the header is built.
	 */
	public static void newInstanceForResultPopCommentDialog(Activity activity,
			PersonHomeItemBean personHomeItemBean, int requesCode) {
		newInstance(activity, 0, 0, false, personHomeItemBean, requesCode, true);
	}

	/**
	 * 推送之类的通知中心进来
	 */
	public static void newInstance(Activity activity, int detailId, int type,
			boolean isFromAndroidNotificationCenter) {
		newInstance(activity, detailId, type, isFromAndroidNotificationCenter,
				null, 0, false);
	}

	public static final String ISFROMANDROIDNOTIFICATIONCENTER = "isFromAndroidNotificationCenter";
	public static final String TYPE = "Type";
	public static final String DetailID = "DetailId";
	public static final String Data = "Data";

	/**
	 * Packs the launch extras. Type and DetailID are written only for a non-zero detailId, and the
	 * bean only when non-null. Callers must give one of the two, because SetContentView picks its
	 * path by which key is present. A requestCode of 0 starts the screen without asking for a
	 * result.
	 */
	public static void newInstance(Activity activity, int detailId, int type,
			boolean isFromAndroidNotificationCenter,
			PersonHomeItemBean bean, int requestCode,
			boolean isPopCommentDialog) {
		Intent intent = new Intent(activity, ActivityDetailActivity.class);
		Bundle bundle = new Bundle();
		if (detailId != 0) {
			bundle.putInt(DetailID, detailId);
			bundle.putInt(TYPE, type);
		}
		if (bean != null) {
			bundle.putSerializable(Data, bean);
		}
		bundle.putBoolean(ISFROMANDROIDNOTIFICATIONCENTER,
				isFromAndroidNotificationCenter);
		bundle.putBoolean(IS_POP_COMMENT_DIALOFG, isPopCommentDialog);
		intent.putExtras(bundle);
		if (requestCode == 0) {
			activity.startActivity(intent);
		} else {
			activity.startActivityForResult(intent, requestCode);
		}
		activity.overridePendingTransition(R.anim.start_slide_in,
				R.anim.start_slide_out);
	}

	/**
	 * Lazily creates upUserList so callers can add to it without a null check.
	 */
	private List<UpUserBean> getUpList() {
		if (upUserList == null) {
			upUserList = new ArrayList<UpUserBean>();
		}
		return upUserList;
	}

	/**
	 * Only the base call; the screen is built in the SetContentView override.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 详情页
	 * 
	 * @param isNeedBody
	 */
	private void getDetail(boolean isNeedBody) {
		int type = personHomeItemBean.Type;
		MainNewsManager.getInstanceManager().getActivityDetail(
				personHomeItemBean.CommentId, type, 1, 0, isPush, isNeedBody,
				getDetailCallBack);
	}

	/**
	 * 根据UpList初始化上面的Listview
	 */
	private void initUpListView() {
		if (itemToolBar != null && personHomeItemBean!=null) {
			
			if (upUserList != null
					&& personHomeItemBean.UpCount<upUserList
							.size()) {
				personHomeItemBean.UpCount= upUserList.size();
				itemToolBar.setUpcount(personHomeItemBean.UpCount);
			}
		}
		upUserPhotoCollectionView.setData(personHomeItemBean.UpCount,
				upUserList);
	}

	/**
	 * Requests one page of replies. history true asks for older replies, using the last reply held
	 * as the cursor; false asks for newer ones, using the first reply held. isupquery is 0 for
	 * history or an empty list, else 1. Example for type 1 with ReCommentIds [90, 85, 80]: history
	 * sends cursor 80 and isupquery 0, refresh sends 90 and 1, and an empty list sends 0 and 0.
	 * ResultComment must be non-null whenever Type matches a branch, because size() is called on
	 * it.
	 */
	private void getData(boolean history) {
		int type = personHomeItemBean.Type;
		int commentId = 0;
		int isupquery = history || personHomeItemBean.ResultComment == null
				|| personHomeItemBean.ResultComment.size() == 0 ? 0 : 1;
		// Topic items page by TopicPostingReplyId under the item's Id.
		if (type == 4 || type == 2048) {
			int TopicPostingReplyId = 0;
			if (history) {
				// 加载更多
				if (personHomeItemBean.ResultComment.size() == 0) {
					TopicPostingReplyId = 0;
				} else {
					TopicPostingReplyId = personHomeItemBean.ResultComment
							.get(personHomeItemBean.ResultComment.size() - 1).TopicPostingReplyId;
				}
			} else {
				// 加载最新
				if (personHomeItemBean.ResultComment.size() == 0) {
					TopicPostingReplyId = 0;
				} else {
					TopicPostingReplyId = personHomeItemBean.ResultComment
							.get(0).TopicPostingReplyId;
				}
			}
			TopicDetailManager.getInstance(AppApplication.getApp())
					.getTopicCommentListWithRefreshing(CommentCount,
							isupquery, TopicPostingReplyId,
							personHomeItemBean.Id,
							history ? getTopicEarlyeastCommentListCallBack
									: getTopicLeastesCommentListCallBack);
		} else if (type == 1 
				|| type == 64
				) {
			// Types 1 and 64 page by ReCommentId under the item's CommentId.
			if (history) {
				// 加载更多
				if (personHomeItemBean.ResultComment.size() == 0) {
					commentId = 0;
				} else {
					commentId = personHomeItemBean.ResultComment.get(
							personHomeItemBean.ResultComment.size() - 1).ReCommentId;
				}
			} else {
				// 加载最新
				if (personHomeItemBean.ResultComment.size() == 0) {
					commentId = 0;
				} else {
					commentId = personHomeItemBean.ResultComment.get(0).ReCommentId;
				}
			}
			NewsDetailManager.getInstance().getNewsReCommentList(CommentCount,
					isupquery, personHomeItemBean.CommentId, commentId,
					history ? getTopicEarlyeastCommentListCallBack
							: getTopicLeastesCommentListCallBack);
		} else if (type == 8
				|| type == 16
				|| type == 512 
				|| type == 32) {
			if (history) {
				// 加载更多
				if (personHomeItemBean.ResultComment.size() == 0) {
					commentId = 0;
				} else {
					commentId = personHomeItemBean.ResultComment.get(
							personHomeItemBean.ResultComment.size() - 1).ReCommentId;
				}
				// Type 32 replaces the ReCommentId cursor set just above with the last reply's
				// PublishTime, so its pages are keyed by time.
				if (type == 32) {
					if (personHomeItemBean.ResultComment.size() == 0) {
						commentId = 0;
					} else {
						commentId = personHomeItemBean.ResultComment.get(
								personHomeItemBean.ResultComment.size() - 1).PublishTime;
					}
				}

			} else {
				// 加载最新
				if (type == 32) {
					if (personHomeItemBean.ResultComment.size() == 0) {
						commentId = 0;
					} else {
						commentId = personHomeItemBean.ResultComment.get(0).PublishTime;
					}
				} else {

					if (personHomeItemBean.ResultComment.size() == 0) {
						commentId = 0;
					} else {
						commentId = personHomeItemBean.ResultComment.get(0).ReCommentId;
					}
				}
			}
			// Type 32 pages under the item's Id; the other types in this group page under
			// CommentId.
			NewsDetailManager.getInstance().getPersonJokePicDtailReCommentList(
					20,
					isupquery,
					type == 32 ? personHomeItemBean.Id
							: personHomeItemBean.CommentId, commentId, type,

					history ? getTopicEarlyeastCommentListCallBack
							: getTopicLeastesCommentListCallBack);
		}
	}

	/**
	 * After a delete, a normal launch returns RESULT_OK with the deleted bean so the caller can
	 * drop it, then closes with the slide-out animation. A push launch has no caller to inform, so
	 * doBack sends the user to the main screen; the new View only fills the argument.
	 */
	private void deleteTopicAndFinnishedActivity() {
		if (!isPush) {
			Intent localIntent = new Intent(activityDelete);
			Bundle localBundle = new Bundle();
			localBundle.putSerializable("PersonHomeItemBean", personHomeItemBean);
			localIntent.putExtras(localBundle);
			setResult(RESULT_OK, localIntent);
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		} else {
			doBack(new View(this));
		}
	}

	/**
	 * Deletes at once without a confirmation step; the null view is fine because the listener
	 * never reads it.
	 */
	private void deleteTopicPostingcard() {
		popuWindowClickListner.onClick(null);
	}

	/**
	 * Menu for someone else's item. The clicked view's tag is read as an Integer: -1 does nothing,
	 * 0 opens the report dialog, and any other value copies the item text.
	 */
	private void otherUserPostingMOreClick() {
		NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(
				BaseActivity.getActivity(), "", new int[] {
						R.string.more_repot, R.string.favorite_btn_copy },
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						int tag = (Integer) v.getTag();
						if (tag == -1) {
						} else if (tag == 0) {
							reportPostingCardContent();
						} else {
							String content = personHomeItemBean.Contents;
							CopyTopicContentToClipBoard(content);
						}

					}
				});
		NorvanoCommomDialog dialog = customBuilder.create();
		dialog.show();

	}

	/**
	 * Copies the text through the platform clipboard service. Any exception is logged and shown as
	 * an unknown-error toast instead of escaping the click handler.
	 */
	private void CopyTopicContentToClipBoard(String content) {
		try {
			ClipboardManager cmb = (ClipboardManager) AppApplication.getApp()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(content);
			CustomToast.showToast(R.string.it_has_been_copied_to_the_clipboard_);
		} catch (Exception e) {
			e.printStackTrace();
			MyATLog(e.toString());
			CustomToast
					.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
		}
	}

	/**
	 * Builds the report dialog. The index tag of the chosen reason is sent as the reason value.
	 * Types 8, 16, 512, 1 and 64 report the comment by CommentId; types 32, 4 and 2048 report the
	 * body by Id. Any other type sends nothing, and tag -1 means the dialog was dismissed.
	 */
	private void reportPostingCardContent() {
		boolean isComment = personHomeItemBean.Type != 4
				&& personHomeItemBean.Type != 2048 ? true
				: false;
		String title = isComment ? "Kenapa kamu melaporkan postingan ini?"
				: "Kenapa kamu melaporkan postingan ini?";
		String[] ss = isComment ? new String[] { "Iklan / Spam",
				"Konten tidak pantas" } : new String[] { "Iklan / Spam",
				"Konten tidak pantas" };

		NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(
				BaseActivity.getActivity(), title, ss, new OnClickListener() {

					@Override
					public void onClick(View v) {
						int tag = (Integer) v.getTag();

						if (tag == -1) {
						} else {
							int type = personHomeItemBean.Type;
							if (type == 8
									|| type == 16
									|| type == 512
									|| type == 1
									|| type == 64
								) {
								SystemUtil.NorvanoReportComment(
										personHomeItemBean.CommentId,
										tag, type);
							} else if (type == 32 
									|| type == 4 
									|| type == 2048) {
								SystemUtil.NorvanoReportBody(personHomeItemBean.Id,tag,type);
							}
						}
					}
				});
		NorvanoCommomDialog dialog = customBuilder.create();
		dialog.show();

	}

	/**
	 * Menu for the user's own item: tag 0 deletes at once through deleteTopicPostingcard, any
	 * other non-negative tag copies the text.
	 */
	private void MySelftPostingMOreClick() {
		NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(
				BaseActivity.getActivity(), "", new int[] {
						R.string.favorite_btn_delete, R.string.favorite_btn_copy },
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						int tag = (Integer) v.getTag();
						if (tag == -1) {
						} else if (tag == 0) {
							deleteTopicPostingcard();
						} else {
							String content = personHomeItemBean.Contents;
							CopyTopicContentToClipBoard(content);
						}

					}
				});
		NorvanoCommomDialog dialog = customBuilder.create();
		dialog.show();

	}

	/**
	 * Builds the list header for the current Type. Type 8 and 16 get their own layouts. Other
	 * types outside 32, 4 and 2048 get the news-style layout, and those three get the post-style
	 * layout with a picture grid. Then the picture is loaded, the like strip is added below the
	 * bottom line, the adapter is created over ResultComment, and isInited is set. Types 8, 16 and
	 * 512 are laid out by the first two branches and the 512 sub-branch.
	 */
	@SuppressWarnings("deprecation")
	private void initListViewHeader(boolean getgetUpLIstData) {
		GoogleAnalytic();
		
		// Stays null unless single-picture sizing or a news type fills it; the image load falls
		// back to NORMAL_OPTION.
		DisplayImageOptions options = null;
		RelativeLayout header = (RelativeLayout) View.inflate(this,
				R.layout.activity_detail_activity_layout_header, null);
		
		View topLine = header
				.findViewById(R.id.activity_detail_activity_layout_header_toolbar_topline);

		View bootomLine = header
				.findViewById(R.id.activity_detail_activity_layout_header_toolbar_bottomline);
		UserPhotoNamePublidhTimeView namePublidhTimeView = (UserPhotoNamePublidhTimeView) header
				.findViewById(R.id.activity_detail_activity_layout_header_photo_name_content);
		itemToolBar = (CommonUpShareView) header
				.findViewById(R.id.activity_detail_activity_layout_header_toolbar);
		
		LinearLayout container = (LinearLayout) header
				.findViewById(R.id.activity_detail_activity_layout_header_img_news_container);
		TextView tv_source = (TextView) header
				.findViewById(R.id.activity_detail_activity_layout_header_tv_news_tsource);
		ImageView img_play = (ImageView) header
				.findViewById(R.id.activity_detail_activity_layout_header_img_news_pic_copy);
		// These params are changed in place and applied again below; the type 2048 branch also
		// adds a BELOW rule to them.
		RelativeLayout.LayoutParams itemToolBarLayoutParams = (RelativeLayout.LayoutParams) itemToolBar
				.getLayoutParams();
		// 设置标题的内容的文本
		namePublidhTimeView.setContentFullWidth();

		itemToolBarLayoutParams.leftMargin = DataTools.dip2px(10);
		itemToolBarLayoutParams.rightMargin = DataTools.dip2px(30);
		namePublidhTimeView.setMoreButtonEnable(true);// 使之能在详情页点击more键
		namePublidhTimeView.setMoreButtonOnclickListner(moreBUttonClick);
		itemToolBar.setBackgroundColor(Color.parseColor("#fefefe"));
		itemToolBar.setLayoutParams(itemToolBarLayoutParams);
		itemToolBar.setDate(personHomeItemBean, this);
		itemToolBar.setCommentBack(this);
		itemToolBar.setUpSuccessListener(upSuccessListener);
		itemToolBar.hiddenCLickMoreButton();
		namePublidhTimeView
				.setContentWithString(TextUtils.isEmpty(personHomeItemBean.Contents) ? ""
						: personHomeItemBean.Contents);
		namePublidhTimeView
				.setName(TextUtils.isEmpty(personHomeItemBean.UserName) ? ""
						: personHomeItemBean.UserName);
		namePublidhTimeView.setPhotoImage(personHomeItemBean.UserPic,
				personHomeItemBean.UserId);
		namePublidhTimeView.setPublishTime(personHomeItemBean.PublishTime);
		namePublidhTimeView.setPhotoClickListener(NameAndPhotoClickListener);
		namePublidhTimeView.setUserNameClickListner(NameAndPhotoClickListener);
		// Target width for a single post picture: a third of the window after 75dp. Example: a
		// 1080px window at density 3 gives (1080 - 225) / 3 = 285.
		float Viewwidth = (SystemUtil.getWindowsWidth(this) - DataTools
				.dip2px(75)) / 3;
		ImageView imgNewsPictrue = (ImageView) header
				.findViewById(R.id.activity_detail_activity_layout_header_img_news_pic);
		TextView tvNewsTitle = (TextView) header
				.findViewById(R.id.activity_detail_activity_layout_header_tv_news_title);
		// Width 0 and 60dp height keep a placeholder for vertical spacing with nothing visible,
		// and the divider line is anchored below it.
		if (personHomeItemBean.Type == 8) {// 笑话,没有图片
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgNewsPictrue
					.getLayoutParams();
			layoutParams.width = 0;
			layoutParams.height = DataTools.dip2px(60);
			imgNewsPictrue.setLayoutParams(layoutParams);
			tvNewsTitle.setVisibility(View.VISIBLE);
			tvNewsTitle.setTextColor(Color.RED);
			LinearLayout.LayoutParams TitlelayoutParams = (LinearLayout.LayoutParams) tvNewsTitle
					.getLayoutParams();
			TitlelayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
			TitlelayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			TitlelayoutParams.leftMargin = 0;
			tvNewsTitle.setLayoutParams(TitlelayoutParams);
			RelativeLayout.LayoutParams toolBarlayoutParams = (RelativeLayout.LayoutParams) topLine
					.getLayoutParams();
			toolBarlayoutParams.addRule(RelativeLayout.BELOW,
					imgNewsPictrue.getId());
			topLine.setLayoutParams(toolBarlayoutParams);

			tvNewsTitle.setBackgroundColor(0);
			container.setBackgroundResource(R.drawable.feed_news_bg);

			tvNewsTitle.setTextSize(15);
			tvNewsTitle.setTextColor(Color.parseColor("#747474"));
			tvNewsTitle.setMaxLines(2);
			tvNewsTitle
					.setText(TextUtils.isEmpty(personHomeItemBean.NewsTitle) ? ""
							: personHomeItemBean.NewsTitle);

			tv_source.setText(R.string.collection_source_jokes);
		} else if (personHomeItemBean.Type == 16) {

			// 妹纸数据
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgNewsPictrue
					.getLayoutParams();
			// The picture spans the screen less 20dp with a 16:9 height, for example 1080 - 60 =
			// 1020 wide and 573 high. It becomes INVISIBLE rather than GONE without pictures, so
			// the space stays. Aligning the container's bottom to the picture lays the translucent
			// title strip over the picture's lower edge.
			boolean noPicture = personHomeItemBean.getPictrue() == null
					|| personHomeItemBean.getPictrue().size() == 0;
			{
				layoutParams.width = SystemUtil.getScreenWidth()
						- DataTools.dip2px(20);
				layoutParams.height = (int) (layoutParams.width * 9.0 / 16);
				imgNewsPictrue
						.setImageResource(R.drawable.list_head_default_image);
				imgNewsPictrue.setLayoutParams(layoutParams);
				imgNewsPictrue.setVisibility(noPicture ? View.INVISIBLE
						: View.VISIBLE);
				RelativeLayout.LayoutParams contents_container_layoutp = (RelativeLayout.LayoutParams) container
						.getLayoutParams();
				contents_container_layoutp.addRule(RelativeLayout.ALIGN_TOP,
						RelativeLayout.TRUE);
				contents_container_layoutp.addRule(RelativeLayout.RIGHT_OF,
						RelativeLayout.TRUE);
				contents_container_layoutp.addRule(RelativeLayout.ALIGN_BOTTOM,
						imgNewsPictrue.getId());
				contents_container_layoutp.leftMargin = DataTools.dip2px(10);
				contents_container_layoutp.width = LayoutParams.MATCH_PARENT;
				contents_container_layoutp.height = LayoutParams.WRAP_CONTENT;
				container.setLayoutParams(contents_container_layoutp);

				tv_source.setVisibility(View.GONE);
				LinearLayout.LayoutParams TitlelayoutParams = (LinearLayout.LayoutParams) tvNewsTitle
						.getLayoutParams();
				TitlelayoutParams.width = LayoutParams.MATCH_PARENT;
				TitlelayoutParams.height = LayoutParams.WRAP_CONTENT;
				TitlelayoutParams.topMargin = DataTools.dip2px(5);
				TitlelayoutParams.bottomMargin = DataTools.dip2px(5);
				container.setBackgroundColor(Color.parseColor("#90000000"));
				tvNewsTitle.setTextColor(Color.WHITE);
				tvNewsTitle
						.setText(SystemUtil.getString(R.string.click_to_see_more));
				tvNewsTitle.setLayoutParams(TitlelayoutParams);
				tvNewsTitle.setGravity(Gravity.CENTER);
				tvNewsTitle.setVisibility(View.VISIBLE);
				// 设置分割线的距离
				RelativeLayout.LayoutParams toolBarlayoutParams = (RelativeLayout.LayoutParams) topLine
						.getLayoutParams();
				toolBarlayoutParams.addRule(RelativeLayout.BELOW,
						container.getId());
				topLine.setLayoutParams(toolBarlayoutParams);
			}

		} else if (personHomeItemBean.Type != 32
				&& personHomeItemBean.Type != 4 
				&& personHomeItemBean.Type != 2048
			) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgNewsPictrue
					.getLayoutParams();
			boolean noPicture = personHomeItemBean.getPictrue() == null
					|| personHomeItemBean.getPictrue().size() == 0;

			// /不大于3分之一
			if (personHomeItemBean.Type != 512) {
				if (noPicture) {// 没有图片
					layoutParams.width = 0;
					layoutParams.height = DataTools.dip2px(60);
				} else {// 有图片
					layoutParams.width = (int) (SystemUtil.getScreenWidth() / 3.0);
					layoutParams.height = (int) (layoutParams.width * 9.0 / 16);
					imgNewsPictrue
							.setImageResource(R.drawable.long_pic_default);
				}
			} else {
				// 如果是视频新闻
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
				layoutParams.width = SystemUtil.getScreenWidth()
						- DataTools.dip2px(20);
				layoutParams.height = (int) (layoutParams.width * 9.0 / 16);

				img_play.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) container
						.getLayoutParams();
				containerLayoutParams.leftMargin = DataTools.dip2px(10);
				containerLayoutParams.rightMargin = DataTools.dip2px(10);
				containerLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
						RelativeLayout.TRUE);
				containerLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
						RelativeLayout.TRUE);
				containerLayoutParams.addRule(RelativeLayout.RIGHT_OF,
						RelativeLayout.TRUE);
				containerLayoutParams.addRule(RelativeLayout.BELOW,
						imgNewsPictrue.getId());

				// 视频新闻显示标题在中间,设置线与上一块的间距
				RelativeLayout.LayoutParams toolBarlayoutParams = (RelativeLayout.LayoutParams) topLine
						.getLayoutParams();
				toolBarlayoutParams.addRule(RelativeLayout.BELOW,
						container.getId());
				topLine.setLayoutParams(toolBarlayoutParams);
				img_play.setOnClickListener(this);
			}
			imgNewsPictrue.setLayoutParams(layoutParams);
			// An empty Source leaves the layout's default text.
			if (!TextUtils.isEmpty(personHomeItemBean.Source)) {
				tv_source.setText(personHomeItemBean.Source);
			}
			imgNewsPictrue.setVisibility(View.VISIBLE);
			tvNewsTitle.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams TitlelayoutParams = (LinearLayout.LayoutParams) tvNewsTitle
					.getLayoutParams();
			TitlelayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
			TitlelayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			TitlelayoutParams.leftMargin = 0;
			tvNewsTitle.setLayoutParams(TitlelayoutParams);

			RelativeLayout.LayoutParams imgNewsPictrueLayoutParams = (RelativeLayout.LayoutParams) imgNewsPictrue
					.getLayoutParams();
			imgNewsPictrueLayoutParams.topMargin = DataTools.dip2px(10);
			imgNewsPictrue.setLayoutParams(imgNewsPictrueLayoutParams);
			// 设置分割线的距离
			RelativeLayout.LayoutParams toolBarlayoutParams = (RelativeLayout.LayoutParams) topLine
					.getLayoutParams();
			toolBarlayoutParams.addRule(RelativeLayout.BELOW, container.getId());
			topLine.setLayoutParams(toolBarlayoutParams);

			tvNewsTitle.setTextSize(15);
			tvNewsTitle.setTextColor(Color.parseColor("#747474"));
			tvNewsTitle.setMaxLines(2);
			tvNewsTitle
					.setText(TextUtils.isEmpty(personHomeItemBean.NewsTitle) ? ""
							: personHomeItemBean.NewsTitle);
		} else {
			// 朋友圈数据
			ListviewGridView listviewGridView = null;
			ArrayList<String> pictrue = personHomeItemBean.getPictrue();
			if (pictrue != null && pictrue.size() > 0) {
				if (pictrue.size() == 1) {
					// 只有一张图片，图片居上，上面有名字
					options = TopicDetailGridViewAdapter.setTopicOnePicSize(
							imgNewsPictrue, pictrue.get(0), Viewwidth);

					RelativeLayout.LayoutParams imgNewsPictrueLayoutParams = (RelativeLayout.LayoutParams) imgNewsPictrue
							.getLayoutParams();
					imgNewsPictrueLayoutParams.addRule(RelativeLayout.BELOW,
							namePublidhTimeView.getId());
					imgNewsPictrueLayoutParams.topMargin = DataTools.dip2px(10);
					imgNewsPictrue
							.setLayoutParams(imgNewsPictrueLayoutParams);
				} else {
					// 移除单个图片
					header.removeView(imgNewsPictrue);
					// 设置listviewGridView
					listviewGridView = setListGridView(
							namePublidhTimeView, topLine, pictrue);
					// The grid gets its id in setListGridView, so the text container can be
					// anchored below it further down.
					header.addView(listviewGridView);
				}
			} else {
				imgNewsPictrue.setVisibility(View.GONE);
			}
			LinearLayout.LayoutParams tvNewsTitleLayoutParams = (LinearLayout.LayoutParams) tvNewsTitle
					.getLayoutParams();
			tvNewsTitleLayoutParams.height = LayoutParams.WRAP_CONTENT;
			tvNewsTitleLayoutParams.width = LayoutParams.WRAP_CONTENT;
			tvNewsTitleLayoutParams.topMargin = DataTools.dip2px(5);
			tvNewsTitle.setLayoutParams(tvNewsTitleLayoutParams);
			tvNewsTitle
					.setBackgroundResource(R.drawable.mynews_detaile_lable_content);
			// The label reads the feeds string for type 32, is hidden for 2048, and otherwise
			// shows the topic label with TopicTypeDetailTitle.
			if (personHomeItemBean.Type == 32) {
				tvNewsTitle.setText(R.string.feeds);
			} else if(personHomeItemBean.Type == 2048){
				tvNewsTitle
						.setVisibility(View.GONE);
			}else {
				tvNewsTitle.setText(SystemUtil
						.getString(R.string.name_topic)
						+ ":"
						+ personHomeItemBean.TopicTypeDetailTitle);
			}
			tvNewsTitle.setMaxLines(1);
			tvNewsTitle.setTextColor(getResources().getColor(
					R.color.title_bar_color_green));
			int Padiing = DataTools.dip2px(3);
			tvNewsTitle.setPadding(Padiing, Padiing, Padiing, Padiing);
			RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) container
					.getLayoutParams();
			containerLayoutParams.width = LayoutParams.MATCH_PARENT;
			containerLayoutParams.height = LayoutParams.WRAP_CONTENT;
			containerLayoutParams.leftMargin = DataTools.dip2px(10);
			containerLayoutParams.rightMargin = DataTools.dip2px(10);
			containerLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
					RelativeLayout.TRUE);
			containerLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
					RelativeLayout.TRUE);
			containerLayoutParams.addRule(RelativeLayout.RIGHT_OF,
					RelativeLayout.TRUE);

			// The text container goes below whichever picture view is in use: the grid when one
			// was built, else the single image view.
			containerLayoutParams.addRule(
					RelativeLayout.BELOW,
					listviewGridView == null ? imgNewsPictrue.getId()
							: listviewGridView.getId());
			container.setLayoutParams(containerLayoutParams);
			container.setBackgroundColor(Color.TRANSPARENT);
			tv_source.setVisibility(View.GONE);
			// Type 2048 adds a block for the parent topic. Its thumbnail is a third of the screen
			// wide at 16:9. The block sits below the picture when Contents is empty and below the
			// text otherwise, and the toolbar and divider are moved below it. Tapping it opens
			// that topic by TopicTypeDetailId.
			if(personHomeItemBean.Type == 2048) {
				RelativeLayout ngobraol_header = (RelativeLayout) View.inflate(AppApplication.getApp(),
						R.layout.activity_detail_activity_layout_ngobroal_header,null);
				TextView ngobraol_header_title = ngobraol_header.findViewById(R.id.activity_detail_activity_layout_ngobroal_header_ngobroal_tv_news_title);
				TextView ngobraol_header_source = ngobraol_header.findViewById(R.id.activity_detail_activity_layout_ngobroal_header_ngobroal_tv_news_source);
				ImageView ngobraol_header_img = ngobraol_header.findViewById(R.id.activity_detail_activity_layout_ngobroal_header_ngobroal_img);
				((RelativeLayout.LayoutParams)ngobraol_header_img.getLayoutParams()).width = (int) (SystemUtil.getScreenWidth()/3.0);
				((RelativeLayout.LayoutParams)ngobraol_header_img.getLayoutParams()).height = (int) (SystemUtil.getScreenWidth()/3.0*9.0/16);
				header.addView(ngobraol_header);
				RelativeLayout.LayoutParams ngobraol_headerLayoutParams = (RelativeLayout.LayoutParams) ngobraol_header.getLayoutParams();
				ngobraol_headerLayoutParams.addRule(RelativeLayout.BELOW,
						TextUtils.isEmpty(personHomeItemBean.Contents)?imgNewsPictrue.getId():container.getId());
				ngobraol_header.setLayoutParams(ngobraol_headerLayoutParams);
				itemToolBarLayoutParams.addRule(RelativeLayout.BELOW,
						R.id.activity_detail_activity_layout_ngobroal_header_ngobroal_conatainer);
				itemToolBar.setLayoutParams(itemToolBarLayoutParams);
				TopNewsImageLoader
						.getInstance(AppApplication.getApp())
						.displayImage(
								SystemUtil.getSitSizeImagePath(personHomeItemBean.getNgobrolBgPic(), SystemUtil.getScreenWidth()/3, 0),
								ngobraol_header_img,
								ImageLoaderOptions.NORMAL_OPTION);
				ngobraol_header_title.setText(TextUtils.isEmpty(personHomeItemBean.TopicTypeDetailTitle) ? "" : personHomeItemBean.TopicTypeDetailTitle);
				// Zero counts are left out. Example: 120 views and 0 comments gives "120views   ",
				// and 0 views with 3 comments gives "3comments".
				ngobraol_header_source.setText((personHomeItemBean.getNgobrolBrowseCount() ==0 ? "":personHomeItemBean.getNgobrolBrowseCount()+"views   ")+
						(personHomeItemBean.getNgobrolCommentCount() == 0 ? "" : personHomeItemBean.getNgobrolCommentCount() + "comments"));
				ngobraol_header.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						TopicDetailActivity.newIntsanceForNgobroal(BaseActivity.getActivity(),personHomeItemBean.TopicTypeDetailId);
					}
				});
				RelativeLayout.LayoutParams itemToolBarLayoutParams1 = (RelativeLayout.LayoutParams)topLine.getLayoutParams();
				itemToolBarLayoutParams1.addRule(RelativeLayout.BELOW,
						ngobraol_header.getId());
				topLine.setLayoutParams(itemToolBarLayoutParams1);
			}else {
				// 设置分割线的距离
				RelativeLayout.LayoutParams itemToolBarLayoutParams1 = (RelativeLayout.LayoutParams)topLine.getLayoutParams();
				itemToolBarLayoutParams1.addRule(RelativeLayout.BELOW,
						container.getId());
				topLine.setLayoutParams(itemToolBarLayoutParams1);
			}
		}

		// Loads Pic1 only when it is non-empty and there is exactly one picture, or the type is 1,
		// 64 or 512 with at least one. Multi-picture posts are excluded because their image view
		// was replaced by the grid.
		if (personHomeItemBean.getPictrue() != null
				&& (personHomeItemBean.getPictrue().size() == 1
						|| ((personHomeItemBean.Type == 1
								|| personHomeItemBean.Type == 64
								|| personHomeItemBean.Type == 512)
								&& personHomeItemBean.getPictrue().size() >= 1) )
				&& !TextUtils.isEmpty(personHomeItemBean.Pic1)) {
			// Types 1 and 64 load Pic1 as given. Others request a server-sized path for the window
			// width less 85dp, for example 1080 - 255 = 825 at density 3.
			float width = SystemUtil.getWindowsWidth(this)
					- DataTools.dip2px(85);
			String url;
			if (personHomeItemBean.Type == 1
					|| personHomeItemBean.Type == 64) {
				url = personHomeItemBean.Pic1;
			} else {
				url = SystemUtil.getSitSizeImagePathInTopicDetail(
						personHomeItemBean.Pic1, (int) width, 0);
			}
			if (personHomeItemBean.Type == 1
					|| personHomeItemBean.Type == 64
					|| personHomeItemBean.Type == 512
					) {
				options = ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC;
			}
			TopNewsImageLoader
					.getInstance(AppApplication.getApp())
					.displayImage(
							url,
							imgNewsPictrue,
							options == null ? ImageLoaderOptions.NORMAL_OPTION
									: options);
		}
		// Both views go to onClick, which dispatches by view id and Type.
		imgNewsPictrue.setOnClickListener(this);
		tvNewsTitle.setOnClickListener(this);

		// 设置点赞的用户集合
		upUserPhotoCollectionView = new UpUserPhotoCollectionView(this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = DataTools.dip2px(15);
		layoutParams.rightMargin = DataTools.dip2px(10);
		layoutParams.addRule(RelativeLayout.BELOW, bootomLine.getId());
		upUserPhotoCollectionView.setLayoutParams(layoutParams);
		header.addView(upUserPhotoCollectionView);
		if (upUserList != null && upUserList.size() > 0) {
			upUserPhotoCollectionView.setData(personHomeItemBean.UpCount,
					upUserList);
		} else if (getgetUpLIstData) {
			upUserPhotoCollectionView.setGetUpUserNodat();
		}
		// The adapter gets ResultComment itself, which is why the callbacks change that list and
		// then only call notifyDataSetChanged.
		adapter = new ActivityDetailAdapter(this,
				personHomeItemBean.ResultComment, this,
				personHomeItemBean.Type);
		listView.setAdapter(adapter);
		listView.addHeaderView(header);
		isInited = true;
		// The 100 ms delay lets the header attach first; the runnable does nothing if the screen
		// is finishing or the toolbar is gone.
		if (is_pop_comment_dialogh) {
			NewsCacheUtils.getInstance().getHandler()
					.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isFinishing() || itemToolBar == null) {
								return;
							}
							itemToolBar.commenCOuntCLick();
						}
					}, 100);
		}
	}

	/**
	 * Sends an analytics screen name for type 4 and for types 1 and 64 only; other types send
	 * none.
	 */
	private void GoogleAnalytic() {
		if (personHomeItemBean == null) {
			return;
		}
		if (personHomeItemBean.Type == 4) {
			GoogleAnalyticsUtils.getInstance().screen("Post detail");
		} else if (personHomeItemBean.Type == 64
				|| personHomeItemBean.Type == 1) {
			GoogleAnalyticsUtils.getInstance().screen("Comment detail detail");
		}
	}

	/**
	 * Every result is also passed to the share dialog singleton when one exists.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (SocailShareDialog.getInstance() != null) {
			SocailShareDialog.getInstance().onActivityResult(requestCode,
					resultCode, data);
		}
	}

	/**
	 * 创建头部的多图网格
	 * 
	 * @param namePhoto
	 * @param topline
	 * @param pictrue
	 * @return
	 */
	private ListviewGridView setListGridView(View namePhoto, View topline,
			ArrayList<String> pictrue) {

		float width = (SystemUtil.getWindowsWidth(this) - DataTools.dip2px(30)) / 3;
		ListviewGridView listviewGridView = new ListviewGridView(this);
		// A view id is needed so other header views can be placed BELOW the grid; it is taken from
		// the current second.
		listviewGridView.setId(SystemUtil.getCurrentSecond());
		listviewGridView.setId(SystemUtil.getCurrentSecond());
		listviewGridView.setHorizontalSpacing(DataTools.dip2px(5));
		listviewGridView.setVerticalSpacing(DataTools.dip2px(5));
		// Saving state is turned off, so the grid's id and state are not part of the saved view
		// hierarchy.
		listviewGridView.setSaveEnabled(false);

		// 设置gridview的属性
		RelativeLayout.LayoutParams listGridViewLayoutParamter;

		if (pictrue.size() == 2 || pictrue.size() == 4) {
			listviewGridView.setNumColumns(2);
			listGridViewLayoutParamter = new RelativeLayout.LayoutParams(
					(int) width * 2 + DataTools.dip2px(5),
					LayoutParams.WRAP_CONTENT);
		} else {
			listviewGridView.setNumColumns(3);
			listGridViewLayoutParamter = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			listGridViewLayoutParamter.rightMargin = DataTools.dip2px(10);
		}
		listGridViewLayoutParamter.leftMargin = DataTools.dip2px(10);
		listGridViewLayoutParamter.topMargin = DataTools.dip2px(10);
		listGridViewLayoutParamter.addRule(RelativeLayout.BELOW,
				namePhoto.getId());
		// 设置横线的距离
		RelativeLayout.LayoutParams itemToolBarLayoutParams = (RelativeLayout.LayoutParams) topline
				.getLayoutParams();
		// Moves the divider line below the text container, which itself is anchored below the grid
		// in initListViewHeader.
		itemToolBarLayoutParams.addRule(RelativeLayout.BELOW,
				R.id.activity_detail_activity_layout_header_img_news_container);
		topline.setLayoutParams(itemToolBarLayoutParams);

		listviewGridView.setLayoutParams(listGridViewLayoutParamter);
		TopicDetailGridViewAdapter gridViewAdapter = new TopicDetailGridViewAdapter(
				this, pictrue);
		listviewGridView.setAdapter(gridViewAdapter);
		listviewGridView.setOnItemClickListener(this);

		return listviewGridView;
	}

	/**
	 * Builds the screen from the launch extras; without extras it only shows a test toast and
	 * finishes. The Data path uses the passed bean: it schedules the like-list request and builds
	 * the screen right away. The Type/DetailID path creates a stub bean and shows the loading view
	 * first. Both paths defer their work by 100 ms through the shared handler.
	 */
	@Override
	public void SetContentView() {
		if (getIntent() == null || getIntent().getExtras() == null) {
			CustomToast.TestToast("intent empty!!!!");
			finish();
		} else {
			Intent intent = getIntent();
			Bundle extras = intent.getExtras();
			rootView = (RelativeLayout) View.inflate(this,
					R.layout.activity_detail_activity_layout, null);
			setContentViewWithView(rootView);
			TextView tv_title = findViewById(android.support.design.R.id.title);
			tv_title.setText(R.string.activity_detail_title);
			TextView tv_backTextView = findViewById(R.id.back);

		    Drawable drawable =getResources().getDrawable(R.drawable.back_top_bun_nor);
		    // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
		    // own minimum size.
		    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		    tv_backTextView.setCompoundDrawables(drawable, null, null, null);

			tv_title.setTextColor(Color.WHITE);
			if (extras.containsKey(Data)) {
				isPush = false;
				personHomeItemBean = (PersonHomeItemBean) extras
						.getSerializable(Data);
				if (extras.containsKey(IS_POP_COMMENT_DIALOFG)) {
					is_pop_comment_dialogh = extras.getBoolean(
							IS_POP_COMMENT_DIALOFG, false);
				}
				// getDetail(false) only refreshes likes, because setDetailView builds the screen
				// from the passed bean in the same run.
				NewsCacheUtils.getInstance().getHandler()
						.postDelayed(new Runnable() {

							@Override
							public void run() {
								getDetail(false);
								setDetailView(true);
							}
						}, 100);
			} else if (extras.containsKey(TYPE) && extras.containsKey(DetailID)) {
				// Only Type and CommentId are filled here; getDetailCallBack sees the empty
				// PublishTime and replaces this stub with the fetched bean.
				if (personHomeItemBean == null) {
					personHomeItemBean = new PersonHomeItemBean();
				}
				personHomeItemBean.Type = extras.getInt(TYPE);
				personHomeItemBean.CommentId = extras.getInt(DetailID);
				isPush = extras.getBoolean(ISFROMANDROIDNOTIFICATIONCENTER);
				MessageManage.getInstanceManager().setMessageBoxRoot(0, 0);
				NewsCacheUtils.getInstance().getHandler()
						.postDelayed(new Runnable() {

							@Override
							public void run() {
								setLoadingView();
							}
						}, 100);
			}
		}
	}

	/**
	 * Hides and detaches the loading view, then nulls the field, which tells getDetailCallBack
	 * that the main screen is showing. If detaching from rootView throws, it tries the view's
	 * actual parent instead.
	 */
	public void removeLoadingView() {
		if (loadingImage != null) {
			try {
				loadingImage.setVisibility(View.GONE);
				rootView.removeView(loadingImage);
				loadingImage = null;
			} catch (Exception e) {
				e.printStackTrace();
				MyLog(e.toString());
				ViewGroup parent = (ViewGroup) loadingImage.getParent();
				if (parent != null) {
					parent.removeView(loadingImage);
					loadingImage = null;
				}
			}
		}
	}

	public void MyLog(String message) {
		Tools.Info(getClass().getSimpleName(), message);
	}

	/**
	 * Creates the reply list between the title bar and the write-comment bar at the bottom.
	 * Pull-to-refresh asks for newer replies; older ones come through the footer's load, so
	 * pull-to-load stays off. isRefrrshing is set before the first newest-replies request so
	 * onRefresh cannot send a second one. The header is built after the request is sent, which is
	 * why callbacks check isInited.
	 */
	private void setDetailView(boolean getgetUpLIstData) {
		listView = new RefreshingXListView(this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setDivider(null);
		RelativeLayout tv_writer = (RelativeLayout) View.inflate(AppApplication.getApp(),
				R.layout.activity_detail_activity_writer_comment_textview, null);
		layoutParams.addRule(RelativeLayout.ABOVE, tv_writer.getId());
		layoutParams.addRule(RelativeLayout.BELOW,
				R.id.activity_detail_activity_layout_titlebar);
		RelativeLayout.LayoutParams tv_writerayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tv_writerayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		tv_writer.setOnClickListener(this);
		rootView.addView(listView, layoutParams);

		rootView.addView(tv_writer, tv_writerayoutParams);
		isRefrrshing = true;
		getData(false);

		initListViewHeader(getgetUpLIstData);
	}

	/**
	 * Shows the loading view from the layout, sets this screen as its retry target, and requests
	 * the full detail.
	 */
	private void setLoadingView() {
		loadingImage = findViewById(R.id.activity_detail_activity_layout_loading);
		loadingImage.setOnNoContentAndNoConnectedCLickListerner(this);
		loadingImage.setVisibility(View.VISIBLE);
		getDetail(true);
	}

	/**
	 * Footer callback for the next page. It does nothing while an older-page request is pending.
	 * Offline, it marks the footer and sends nothing. With replies held it asks for older ones;
	 * with none it asks for the newest.
	 */
	@Override
	public void load() {

		/**
		 * 获取更多最早的
		 */
		if (!isLoading) {
			if (NetUtil.isNetEnable(AppApplication.getApp())) {
				if (personHomeItemBean.ResultComment != null
						&& personHomeItemBean.ResultComment.size() != 0) {
					getEarlyComment();
				} else {
					getLeastComment();
				}
			} else {
				getLoadingFooter().stopLoadingNetDisConnected();
			}
		}
	}

	/**
	 * Skips the request while a newest-replies request is pending.
	 */
	private void getLeastComment() {
		if (!isRefrrshing) {
			isRefrrshing = true;
			getData(false);
		}
	}

	/**
	 * Skips the request while an older-replies request is pending.
	 */
	private void getEarlyComment() {
		if (!isLoading) {
			isLoading = true;
			getData(true);
		}
	}

	/**
	 * Before any reply response, the footer is a plain spinner. After a response with no replies,
	 * it shows no more data or offline and requests nothing. Otherwise, asking for the view starts
	 * the next page through load().
	 */
	@Override
	public View getLoadingView() {

		if (!hasCallBac) {
			return getLoadingFooter().getContentView();
		} else {
			if (hasCallBac
					&& (personHomeItemBean.ResultComment == null || personHomeItemBean.ResultComment
							.size() == 0)) {
				View contentView = getLoadingFooter().getContentView();
				if (NetUtil.isNetEnable(AppApplication.getApp())) {
					getLoadingFooter().stopLoadingNoMoreDate();
				} else {
					getLoadingFooter().stopLoadingNetDisConnected();
				}
				return contentView;
			} else {
				load();
				return getLoadingFooter().getContentView();
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!isRefrrshing) {
			isRefrrshing = true;
			getData(false);
		}

	}

	/**
	 * Left empty because pull-to-load is off; older pages come through load().
	 */
	@Override
	public void onLoadMore() {
	}

	/**
	 * Dispatches header clicks by view id. The picture opens the news detail for types 1 and 64,
	 * else the image viewer at index 0. The play overlay opens the video. The title opens the
	 * detail screen for types 1, 64, 8, 16, 4 and 512 and does nothing for others. The write bar
	 * fires the toolbar's comment action.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.activity_detail_activity_layout_header_img_news_pic:
			if (personHomeItemBean.Type == 1 ||
					personHomeItemBean.Type == 64) {
				NewsDetailActivity.newInstance(this, personHomeItemBean.Id);
			} else {
				ImageShowActivity.showImageWithClarity(this, v,
						personHomeItemBean.getPictrue(), 0, true);
			}

			break;
		case R.id.activity_detail_activity_layout_header_img_news_pic_copy:
			VideoDetailActivity.newsInstance(personHomeItemBean.Id);
			break;
		case R.id.activity_detail_activity_layout_header_tv_news_title:
			if (personHomeItemBean.Type == 1 ||
					personHomeItemBean.Type == 64) {
				NewsDetailActivity.newInstance(this, personHomeItemBean.Id);
			} else if (personHomeItemBean.Type == 8) {
				startActivity(HumorDetailsActivity.newInstance(this,
						personHomeItemBean.Id, false));
				overridePendingTransition(R.anim.start_slide_in,
						R.anim.start_slide_out);
			} else if (personHomeItemBean.Type == 16) {
				startActivity(GalleryDetailActivity.newInstance(this,
						personHomeItemBean.Id));
				overridePendingTransition(R.anim.start_slide_in,
						R.anim.start_slide_out);
			} else if(personHomeItemBean.Type == 4) {
				TopicDetailActivity.newIntsance(this,
						personHomeItemBean.TopicTypeDetailId);
			}else if(personHomeItemBean.Type == 512) {
				VideoDetailActivity.newsInstance(personHomeItemBean.Id);
			}

			break;
		case R.id.activity_detail_activity_writer_comment_textview_container:
			itemToolBar.commenCOuntCLick();

			break;
		}
	}

	/**
	 * Grid clicks open the viewer at the clicked index; the grid was built from getPictrue(), so
	 * positions match that list.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ImageShowActivity.showImageWithClarity(this, view,
				personHomeItemBean.getPictrue(), position, true);
	}

	/**
	 * Both the no-content and offline retry buttons send the full detail request again.
	 */
	@Override
	public void Onclick(CustomLoadingView.ClickType clickType) {
		getDetail(true);
	}

	/**
	 * 我的评论成功，这个评论的评论之类的
	 * 
	 * @param bean
	 *            评论成功之后返回的bean
	 */
	@Override
	public void OnCommentSuccess(TopicDetailResultCommenBean bean) {
		if (bean != null) {
			if (bean.PublishTime == 0) {
				bean.PublishTime = SystemUtil.getCurrentSecond();
			}
		} else {
			return;
		}
		if (personHomeItemBean.Type != 1
				&& personHomeItemBean.Type != 64
				&& personHomeItemBean.Type != 4
				&& personHomeItemBean.Type != 2048) {
			personHomeItemBean.ResultComment.add(0, bean);
		} else {
			personHomeItemBean.ResultComment.add(bean);
		}
		adapter.notifyDataSetChanged();
		
	}

	/**
	 * On a push launch, Back opens the main screen, finishes and consumes the key. Otherwise
	 * doBack runs and the key is still passed to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (isPush) {
				startActivity(new Intent(ActivityDetailActivity.this,
						MyMainActivity.class));
				finish();
				overridePendingTransition(R.anim.end_slide_in,
						R.anim.end_slide_out);
				System.gc();
				return true;
			}
			doBack(null);
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs the base back handling, then applies the slide-out animation.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	@Override
	protected void onbackClick() {
		doBack(null);
	}

	/**
	 * On a push launch, going back opens MyMainActivity and finishes. Otherwise the base back runs
	 * and observers of ActivityDetail get the current bean, with any changed counts and replies.
	 */
	@Override
	public void doBack(View view) {
		if (isPush) {
			startActivity(new Intent(ActivityDetailActivity.this,
					MyMainActivity.class));
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
			System.gc();
		} else {
			super.doBack(view);
			if (personHomeItemBean != null) {
				OberservalCenter.getDefaultCenter().sendNotification(
						Oberserval.NotificationType.ActivityDetail, personHomeItemBean);
			}
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
	}

	/**
	 * The reply being answered or deleted. commentToUser and deleComment set it; the reply dialog,
	 * publish callbacks and delete handlers read it afterwards, so setting it again in between
	 * changes which reply they act on.
	 */
	private TopicDetailResultCommenBean commentToUserData;

	/**
	 * Remembers the target and opens the shared comment dialog with a "reply" prompt followed by
	 * the target's name; publishing goes through commentDialogListener.
	 */
	public void commentToUser(TopicDetailResultCommenBean data) {
		commentToUserData = data;

		MyCommentDialog
				.getInstance(this, commentDialogListener,
						1)
				.show(AppApplication.getApp().getString(R.string.str_reply)
						+ " " + data.UserName);
	}

	/**
	 * Remembers the reply and asks for confirmation; confirming runs deleteCommentclickListener.
	 */
	public void deleComment(TopicDetailResultCommenBean date) {
		commentToUserData = date;
		PopuWindowTools.ifLoginDialog(
				deleteCommentclickListener,
				this,
				AppApplication.getApp().getString(R.string.favorite_btn_delete),
				AppApplication
						.getApp()
						.getString(
								R.string.do_you_want_to_delete_the_clause_comment_),
				AppApplication.getApp().getString(R.string.noteatt));
	}

	/**
	 * 删除评论的回调的结果
	 */
	private MyHttpCallBack<String> deleteNewsCommentCallBack = new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState httpState, String date) {
			MyCommentDialog.callOnClick();
			if (httpState == HttpState.Success) {
				MyCommentDialog.HiddenDIalog();
				CustomToast
						.showToast(
								AppApplication.getApp(),
								AppApplication.getApp().getString(
										R.string.delete_comment_success));
				if (personHomeItemBean.ResultComment == null
						|| personHomeItemBean.ResultComment.size() < 0) {
					return;
				}
				personHomeItemBean.ResultComment.remove(commentToUserData);
				adapter.notifyDataSetChanged();
				personHomeItemBean.CommentCount--;
				itemToolBar.setCommonCount(personHomeItemBean.CommentCount);
			} else {
				CustomToast
						.showToast(
								AppApplication.getApp(),
								AppApplication
										.getApp()
										.getString(
												R.string.delete_comments_failed_an_unknown_error_occurred_));
			}
		}
	};
	public static final int DeleteTopicSccussResult = 100101;
	/**
	 * Chooses the delete call for the remembered reply. Since && binds tighter than ||, the third
	 * condition reads: type 32 with a non-zero ToUserId, or type 16, 8 or 512. These delete by
	 * ReCommentId. A type 32 reply with ToUserId 0 is deleted by its CommentId in the last branch.
	 * Types 1 and 64 and types 4 and 2048 have their own endpoints.
	 */
	private OnClickListener deleteCommentclickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (SystemUtil.isClickDoubleShort()) {
				return;
			}

			if (personHomeItemBean.Type == 1 ||
				personHomeItemBean.Type == 64) {
				NewsDetailManager.getInstance().deleteNewsCommentRecommet(
						commentToUserData.ReCommentId,
						deleteNewsCommentCallBack);
			} else if (personHomeItemBean.Type == 4 
					|| personHomeItemBean.Type == 2048
					) {
				TopicDetailManager.getInstance(AppApplication.getApp())
						.deleteCardRemmon(
								commentToUserData.TopicPostingReplyId,
								deleteNewsCommentCallBack);
			} else if (personHomeItemBean.Type == 32
					&& commentToUserData.ToUserId != 0
					|| personHomeItemBean.Type == 16
					|| personHomeItemBean.Type == 8
					|| personHomeItemBean.Type == 512) {
				NewsDetailManager.getInstance().deleteJokePicCommentRecommet(
						commentToUserData.ReCommentId,
						personHomeItemBean.Type, deleteNewsCommentCallBack);
			} else if (personHomeItemBean.Type == 32
					&& commentToUserData.ToUserId == 0) {
				NewsDetailManager.getInstance().jokeGalleryDeleteComment(
						commentToUserData.CommentId, deleteNewsCommentCallBack);
			}

		}

	};

	/**
	 * Opens the full liker list with the users held here and the current item.
	 */
	public void openUpLIstActivity() {
		LikerActivity.newsINstance(upUserList, personHomeItemBean);
	}
}
