/*
 * Renders the comment area and action toolbar under one topic post, and keeps that post's comment,
 * like and share counts in step with user actions. setAllDate binds a TopicItemBean and its
 * ResultComment list, then initView fills the inflated comment container with pooled
 * ArialTextViews, at most five unless show-all is on, plus a reusable "see more" view. Span clicks
 * on comments lead to a reply dialog, a delete confirmation or login. HTTP and toolbar callbacks
 * then edit the shared list and the bean's counters and rebuild the views. Every rebuild first
 * runs RecommentRemoveAllView, which returns the pooled views before initView borrows new ones.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.google.gson.Gson;
import com.me.topnews.ActivityDetailActivity;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.bean.topic.TopicDetailBean;
import com.me.topnews.bean.topic.TopicDetailResultCommenBean;
import com.me.topnews.bean.topic.TopicItemBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.util.BaseTools;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.PopuWindowTools;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import java.util.ArrayList;

import org.jsoup.helper.StringUtil;

/**
 * 功能:topic列表富文本+评论+点赞+转发
 * 
 */
public class TopicDetailItemReCommen extends LinearLayout implements
		View.OnClickListener, NameSpan.NameSpanCLickListener,
		ContentSpan.ContentSpanClickListener,
		MyCommentDialog.CommentDialogListener,
		TopicDetailItemToolBar.TopicDetailItemToolBarListener {
	/**
	 * Cleared on every setAllDate; openActivityDetail fills it on demand from the current
	 * TopicDetailActivity.
	 */
	private TopicDetailBean topicDetailBean;
	/**
	 * 评论datalist
	 */
	private ArrayList<TopicDetailResultCommenBean> list = new ArrayList<TopicDetailResultCommenBean>();
	/**
	 * 评论点的检视
	 */
	private CommentLineanerLayout recommenLayout;
	/**
	 * 点击查看更多button
	 */
	private TextView button;
	/**
	 * 当前的topic item
	 */
	private TopicItemBean bean;

	private ForegroundColorSpan redSpan;
	/**
	 * Post id sent with each new comment from onPublishClick.
	 */
	private int topicpostingid = 0;
	/**
	 * 回复的Id
	 */
	private int currentCommonUserId;
	/**
	 * Name of the comment author last chosen for a reply; stored as the reply-to name on comments
	 * created afterwards.
	 */
	private String currentCommonUserName;
	/**
	 * Index into list of the comment chosen for deletion; both the delete request and its success
	 * callback read it, so list must not shift between them.
	 */
	public int cuurentCommonPosition;
	/**
	 * View id given to the see-more view, which onClick switches on.
	 */
	private final static int ButtonCLickSeeMore = 100;
	/**
	 * When false, initView shows at most five comments; setDate resets it to false.
	 */
	private boolean isShowAllCommon = false;
	private DialogPlus deleteCommomDialog;

	/**
	 * Target for login and profile navigation; replaced in setDate and cleared on detach.
	 */
	private RecommenResultListener resultListener;

	private static final String TAG = "TopicDetailItemReCommen";

	/**
	 * index page 默认是1
	 */
	private int indexPage = 1;

	/**
	 * 评论的Type
	 */
	public enum ReCommonTYpe {
		/**
		 * NoReply is a top-level comment (ToUserId 0); ReplyTo answers another user.
		 */
		NoReply, ReplyTo
	}

	private TopicDetailItemToolBar toolBar;
	private DialogPlus dialogPlus;

	/**
	 * Callbacks to the host list for navigation that this view cannot do itself.
	 */
	public interface RecommenResultListener {
		/**
		 * 列表的position
		 * 
		 * @param recommen
		 * @param currentPosition
		 */
		void OnRecommen(TopicDetailResultCommenBean recommen,
				int currentPosition);

		void startPersonHomePager(int userId);

		void startLoginActivity();
	}

	/**
	 * Every constructor runs the same two init steps, so toolBar and recommenLayout exist before
	 * any setter is called.
	 */
	public TopicDetailItemReCommen(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initToolBarView();
		initDate();
	}

	public TopicDetailItemReCommen(Context context, AttributeSet attrs) {
		super(context, attrs);
		initToolBarView();
		initDate();
	}

	public TopicDetailItemReCommen(Context context) {
		super(context);
		initToolBarView();
		initDate();
	}

	/**
	 * Four-argument super constructor exists only from API 21, hence the annotation.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TopicDetailItemReCommen(Context context, AttributeSet attrs,
			int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initToolBarView();
		initDate();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Returns pooled comment views and drops the listener so the detached view holds no host
		// reference.
		super.onDetachedFromWindow();
		RecommentRemoveAllView();
		resultListener = null;
		// The list belongs to the bound item, so it is kept as it is after detach.
	}

	public void setRecommenResultListener(RecommenResultListener resultListener) {
		this.resultListener = resultListener;
	}

	/**
	 * toolBar and recommenLayout are looked up in the inflated child; later methods use them
	 * without null checks.
	 */
	private void initToolBarView() {
		View view = View.inflate(getContext(),
				R.layout.topic_detail_recommen_and_toolbar, null);
		toolBar = (TopicDetailItemToolBar) view
				.findViewById(R.id.topic_detail_recommen_and_toolbar_toolbar_layout);
		recommenLayout = (CommentLineanerLayout) view
				.findViewById(R.id.topic_detail_recommen_and_toolbar_recommen_layout);
		addView(view);
	}

	/**
	 * 功能:设置评论区的date/ 现在基本限制成五个
	 * 
	 */
	public void setDate(ArrayList<TopicDetailResultCommenBean> list,
			int topicPostingId, int position, RecommenResultListener listener) {
		// Old comment views go back to the pool before the new list is drawn.
		RecommentRemoveAllView();
		// Kept by reference; from setAllDate this is bean.ResultComment itself, so later add and
		// remove calls change the item's own list.
		this.list = list;
		indexPage = 1;
		isShowAllCommon = false;
		// initView reads bean through shouldShowMoreButton, so bean must already be set, as
		// setAllDate does before calling here.
		initView();
		this.topicpostingid = topicPostingId;
		this.position = position;
		this.resultListener = listener;
	}

	private int position;

	/**
	 * removeall views 并且回收 评论的view
	 */
	public void RecommentRemoveAllView() {
		// The see-more view is shared across rebuilds and is detached first, so the loop below
		// does not return it to the pool with the comment views.
		if (button != null) {
			ViewGroup parent = (ViewGroup) button.getParent();
			if (parent != null) {
				parent.removeView(button);
			}
		}
		if (recommenLayout != null) {
			int count = recommenLayout.getChildCount();
			for (int i = 0; i < count; i++) {
				View view = recommenLayout.getChildAt(i);
				// Only ArialTextViews came from ReUseUtils, so only they are handed back.
				if (view instanceof ArialTextView) {
					ReUseUtils.addToTextView((ArialTextView) view);
				}
			}
			// Removes children without requesting a layout pass for each removal.
			recommenLayout.removeAllViewsInLayout();
		}
	}

	/**
	 * 功能:>3 但是动态的根据逻辑加button的 in a word 输入list.size 如何作出button show or hide
	 * 1/现在只做了showAll 2/on click button load more 逻辑 3/点击 查看更多 如何add 新的comment
	 * 
	 */
	private void initView() {
		int size = list.size();
		// Caps the count unless show-all is set: 8 comments give 5, 3 give 3, and with show-all 8
		// give 8.
		int number = isShowAllCommon ? size : (size >= 5 ? 5 : size);
		/**
		 * 选取前五个 或者全部
		 */
		if (list != null && number > 0) {
			for (int i = 0; i < number; i++) {
				final int index = i;
				TopicDetailResultCommenBean bean = list.get(index);
				recommenLayout.setVisibility(View.VISIBLE);
				// Every shown comment draws a divider except the last.
				boolean isDrawLine = (index == number - 1 ? false : true);
				addCommendView(bean, index, isDrawLine);
				MyATLog("initView addCommendView=" + bean.toString());
				// The see-more view is appended once, after the last shown comment, and only when
				// more exist.
				if (index == number - 1 && shouldShowMoreButton(number)) {
					addClickLoadMoreButton();
				}
			}
		} else {
			recommenLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Collapsed mode hides the view only when the shown count reaches both the loaded size and
	 * CommentCount; with 8 loaded, a count of 12 and 5 shown, 5 >= 8 fails and the view shows.
	 * Show-all mode shows it while the server count exceeds the loaded size.
	 */
	public boolean shouldShowMoreButton(int number) {
		boolean shouldShowMoreButton = true;
		if (isShowAllCommon) {
			shouldShowMoreButton = bean.CommentCount > bean.ResultComment
					.size();
		} else {
			shouldShowMoreButton = !(number >= bean.ResultComment.size() && number >= bean.CommentCount);
		}
		return shouldShowMoreButton;
	}

	/**
	 * Page after the loaded comments at five per page: 12 comments give 12/5+1 = 3, and 0 give 1.
	 */
	public int getIndexPage() {
		int size = list.size();
		indexPage = size / 5 + 1;
		return indexPage;
	}

	/**
	 * 功能:获取 点击 查看更多的button
	 * 
	 */
	public TextView getClickToSeeMoreButton() {
		// Created once with the application context and reused; its id and this listener send
		// clicks to onClick.
		if (button == null) {
			button = new ArialTextView(AppApplication.getApp());
			button.setText(R.string.click_for_more);
			button.setTextSize(15);
			button.setTextColor(getResources().getColor(
					R.color.title_bar_color_green));
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			button.setGravity(Gravity.LEFT);
			layoutParams.topMargin = DataTools.dip2px(getContext(), 1);
			button.setLayoutParams(layoutParams);
			button.setId(ButtonCLickSeeMore);
			button.setOnClickListener(this);
			button.setPadding(0, 0, 0, DataTools.dip2px(5));

		}
		return button;
	}

	/**
	 * 功能:add 一个button 来实现click 事件
	 * 
	 */
	private void addClickLoadMoreButton() {
		// Text and clickable state are reset on each add because the same instance is reused.
		getClickToSeeMoreButton().setText(R.string.click_for_more);
		getClickToSeeMoreButton().setClickable(true);

		TextView textView = getClickToSeeMoreButton();
		if (textView != null) {
			// A view that already has a parent would make addView throw IllegalStateException.
			ViewGroup parent = ((ViewGroup) textView.getParent());
			if (parent != null) {
				parent.removeView(textView);
			}
		}
		recommenLayout.addView(textView);
	}

	/**
	 * 功能:动态create textview 显示在 recommenlayout裏面
	 * 
	 */
	private void addCommendView(final TopicDetailResultCommenBean bean,
			final int index, boolean isHasLine) {
		// Picks the span layout: plain author text, or author plus reply-to name.
		ReCommonTYpe recommomType = getItemType(bean);
		// Borrowed from the pool; RecommentRemoveAllView returns it on the next rebuild.
		ArialTextView commonView = ReUseUtils.getTextView();
		if (recommomType == ReCommonTYpe.NoReply) {
			commonView = BaseTools.TopicCreateTextViewWithOutAnwserTo(
					commonView, this, this, bean, index);
		} else if (recommomType == ReCommonTYpe.ReplyTo) {
			commonView = BaseTools.TopicCreateTextViewWithAnwserTo(commonView,
					this, this, bean, index);
		} else {
			commonView = BaseTools.TopicCreateTextViewWithOutAnwserTo(
					commonView, this, this, bean, index);
		}
		commonView.setTextColor(Color.parseColor("#585858"));
		int padingLeft = DataTools.dip2px(5);
		commonView.setPadding(padingLeft, padingLeft / 4, padingLeft,
				padingLeft / 4);
		// A pooled view may still be attached elsewhere, and addView would throw if it were.
		ViewGroup parent = (ViewGroup) commonView.getParent();
		if (parent != null) {
			parent.removeView(commonView);
		}
		// Inserted at its index, so comments take positions 0 to number-1 and the see-more view
		// follows them.
		recommenLayout.addView(commonView, index);
	}

	/**
	 * 功能:根据实体类的ToUserId来判断类型
	 * 
	 * @param bean
	 * @return
	 * 
	 */
	private ReCommonTYpe getItemType(TopicDetailResultCommenBean bean) {
		return bean.ToUserId == 0 ? ReCommonTYpe.NoReply : ReCommonTYpe.ReplyTo;
	}

	/**
	 * 功能:初始化数据
	 * 
	 * 
	 */
	private void initDate() {
		redSpan = new ForegroundColorSpan(Color.RED);
	}

	/**
	 * 功能:获取用户名字
	 * 
	 * @return
	 * 
	 */
	public String getUserName() {
		return UserData.GetInstance(getContext()).GetUserBaseInfo().UserName;
	}

	/**
	 * 功能: 普通的getId
	 * 
	 * @return
	 * 
	 */
	public int getUserId() {
		// Stored id is a string; any parse or lookup failure yields 0.
		int UserId;
		try {
			UserId = Integer.parseInt(UserData.GetInstance(getContext())
					.GetUserBaseInfo().UserId);
		} catch (Exception e) {
			e.printStackTrace();
			UserId = 0;
			MyATLog(e.toString());
		}
		return UserId;
	}

	public void deleteRecommomDialogListeneronClick(View view) {
		// Repeated taps within the short-click window are ignored, so one tap sends one request.
		if (!SystemUtil.isClickDoubleShort()) {
			TopicDetailManager.getInstance(getContext()).deleteCardRemmon(
					list.get(cuurentCommonPosition).TopicPostingReplyId,
					deleteCardRecommomCallBack);
		}
	}

	private MyHttpCallBack<String> deleteCardRecommomCallBack = new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState ht, final String date) {
			if (ht == HttpState.Success) {
				CustomToast.showToast(AppApplication.getApp(),
						R.string.delete_comment_success);
				// Removes the comment at the remembered index, rebuilds, and lowers CommentCount,
				// clamped at 0.
				list.remove(cuurentCommonPosition);
				RecommentRemoveAllView();
				bean.CommentCount--;
				if (bean.CommentCount < 0) {
					bean.CommentCount = 0;
				}
				toolBar.setCommendCount(bean.CommentCount);
				initView();
			} else {
				CustomToast.showToast(AppApplication.getApp(),
						R.string.common_failed);
			}
		}
	};

	/**
	 * On success, hides the dialog and adds the new comment; on failure, shows the server text if
	 * any, else a generic message.
	 */
	public void publishTopicPostingCallback(HttpState ht, final String date) {
		// Dialog button state is reset before the result is checked, so it runs on success and
		// failure alike.
		MyCommentDialog.callOnClick();
		if (ht == HttpState.Success) {
			MyCommentDialog.HiddenDIalog();
			addCommentBean(date);
			CustomToast.showToast(AppApplication.getApp(),
					R.string.common_sccess);
		} else if (TextUtils.isEmpty(date)) {
			CustomToast.showToast(AppApplication.getApp(),
					R.string.common_failed);
		} else {
			CustomToast.showToast(date);
		}
	}

	/**
	 * 功能:http 发布评论
	 * 
	 */
	public void RecommendToServer(int CommonUserId, int topicpostingid,
			String CommonContent) {
		// Result is forwarded to publishTopicPostingCallback.
		TopicDetailManager
				.getInstance(AppApplication.getApp())
				.publishTopicCommom(CommonContent, CommonUserId,
						topicpostingid, new MyHttpCallBack<String>() {

							@Override
							public void CallBack(HttpState ht, String date) {
								publishTopicPostingCallback(ht, date);
							}
						});
	}

	/**
	 * 功能:初始化 回复成功的 textview 必须保证 唯一
	 * 
	 * @param date
	 * 
	 */
	private void addCommentBean(String date) {
		// Expects at least three "::"-separated parts: the first and third are parsed as integers
		// and the second is text, as in "57::hello::99". Fewer parts or non-numeric fields throw
		// here, uncaught.
		String[] stings = date.split("::");
		TopicDetailResultCommenBean CardDetailresult = new TopicDetailResultCommenBean(
				Integer.parseInt(stings[0]), stings[1], getUserName(),
				currentCommonUserName, Integer.parseInt(stings[2]),
				getUserId(), 0);
		MyATLog("addCommentBean TopicDetailResultCommenBean.toString():"
				+ bean.toString());
		if (recommenLayout.getVisibility() == View.GONE) {
			recommenLayout.setVisibility(View.VISIBLE);
		}
		CardDetailresult.UserPic = UserData
				.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserPic;
		CardDetailresult.PublishTime = SystemUtil.getCurrentSecond();
		// Appended at the end: with 5 comments collapsed, the new sixth stays hidden behind the
		// see-more view.
		list.add(CardDetailresult);
		RecommentRemoveAllView();
		initView();
		bean.CommentCount++;
		toolBar.setCommendCount(bean.CommentCount);
	}

	private void MyATLog(String mes) {
		Tools.Info(TAG, mes);
	}

	/**
	 * Hides the whole view and drops the comment list.
	 */
	public void setNullDate() {
		list = null;
		this.setVisibility(View.GONE);
	}

	/**
	 * 功能:设置整个view的date
	 * 
	 * @param bean
	 * @param position
	 * 
	 */
	public void setAllDate(TopicItemBean bean, int position,
			RecommenResultListener listener) {
		// bean is assigned before setDate because initView reads it.
		this.bean = bean;
		topicDetailBean = null;
		setDate(bean.ResultComment, bean.TopicPostingId, position, listener);
		String content = bean.Contents;
		if (!StringUtil.isBlank(bean.ShareUrl)) {
			content += " . . . " + bean.ShareUrl;
		}
		String imageUrl = "";
		if (bean.getPictrue() != null && bean.getPictrue().size() > 0) {
			imageUrl = bean.getPictrue().get(0);
		}
		// Share description is "@" plus author name plus post text.
		String description = "@" + bean.UserName + ": " + bean.Contents;
		String topicName = bean.Contents;
		Activity activity = BaseActivity.getActivity();
		// Inside a TopicDetailActivity, its non-empty topic title and background picture replace
		// the post text and first picture in the share data.
		if (activity != null && activity instanceof TopicDetailActivity) {
			TopicDetailActivity topicDetailActivity = (TopicDetailActivity) activity;
			TopicDetailBean topicBean = topicDetailActivity.getTopicBean();
			if (topicBean != null) {
				String topicTitle = topicBean.TopicTitle;
				if (!TextUtils.isEmpty(topicTitle)) {
					topicName = topicTitle;
				}
				String topicBgPic = topicBean.BackgroundPic;
				if (!TextUtils.isEmpty(topicBgPic)) {
					imageUrl = topicBgPic;
				}
			}
		}
		toolBar.setsharedInfo(topicName, imageUrl, bean.ShareUrl, position,
				bean.TopicPostingId, bean.IsUp, this, description);
		toolBar.setCommendCountAndUpCount(bean.CommentCount, bean.UpCount,
				bean.ForwardCount);
	}

	@Override
	public String getContent() {
		return null;
	}

	/**
	 * 功能:toolbar的评论成功
	 * 
	 * @param date
	 * 
	 */
	@Override
	public void commendResult(String date) {
		// Same "::" format as addCommentBean, but the first field is replaced by 0. The comment
		// goes to the front, so it appears among the first five.
		String[] stings = date.split("::");
		TopicDetailResultCommenBean CardDetailresult = new TopicDetailResultCommenBean(
				0, stings[1], getUserName(), currentCommonUserName,
				Integer.parseInt(stings[2]), getUserId(), 0);
		MyATLog("addCommentBean TopicDetailResultCommenBean.toString():"
				+ bean.toString());
		CardDetailresult.UserPic = UserData
				.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserPic;
		CardDetailresult.PublishTime = SystemUtil.getCurrentSecond();
		list.add(0, CardDetailresult);
		RecommentRemoveAllView();
		initView();
		bean.CommentCount++;
		toolBar.setCommendCount(bean.CommentCount);
	}

	@Override
	public void upResult(int position) {
		// IsUp toggles between 1 and 2: with IsUp 1 and 10 ups, IsUp becomes 2 and the count
		// becomes 9.
		bean.IsUp = bean.IsUp == 1 ? 2 : 1;
		if (bean.IsUp == 1) {
			bean.UpCount++;
		} else {
			bean.UpCount--;
		}
		toolBar.setUpCount(bean.UpCount);
	}

	@Override
	public void showLoginDialog() {
		// Opens the detail screen with its comment dialog raised, ignoring quick repeat taps.
		if (!SystemUtil.isClickDoubleShort())
			openActivityDetail(true);
	}

	private void openActivityDetail(boolean isShowComment) {
		try {
			Activity activity = BaseActivity.getActivity();
			TopicItemBean bean = this.bean;
			Gson gson = new Gson();
			// A Gson round trip copies every field whose JSON name matches into a
			// PersonHomeItemBean.
			String newJson = gson.toJson(bean);
			PersonHomeItemBean personHomeItemBean = gson.fromJson(newJson,
					PersonHomeItemBean.class);
			personHomeItemBean.PublishTime = bean.PublicTime;
			if (topicDetailBean == null) {
				if (activity instanceof TopicDetailActivity) {
					topicDetailBean = ((TopicDetailActivity) activity)
							.getTopicBean();
				}
			}
			if (activity instanceof TopicDetailActivity) {
				((TopicDetailActivity) activity)
						.registerActivityDetailOberval();
				if (topicDetailBean != null) {
					personHomeItemBean.TopicTypeDetailTitle = topicDetailBean.TopicTitle;
				}
				// A non-zero topic type detail id selects Type 4; otherwise the other activity id
				// is used with Type 2048, plus the topic's background and counts.
				if (((TopicDetailActivity) activity).getTopictypedetailid() != 0) {
					personHomeItemBean.TopicTypeDetailId = ((TopicDetailActivity) activity)
							.getTopictypedetailid();
					personHomeItemBean.Type = 4;
				} else {
					personHomeItemBean.TopicTypeDetailId = ((TopicDetailActivity) activity)
							.getNgobroaltypedetailid();
					personHomeItemBean.Type = 2048;
					if (topicDetailBean != null) {
						personHomeItemBean.NgobrolBgPic = topicDetailBean.BackgroundPic;
						personHomeItemBean.NgobrolBrowseCount = topicDetailBean.ConcernCount;
						personHomeItemBean.NgobrolCommentCount = topicDetailBean.PostingCount;
					}
				}
			}
			// Fills the title from the cached topic bean when the branch above left it empty.
			if (topicDetailBean != null
					&& TextUtils.isEmpty(personHomeItemBean.TopicTypeDetailTitle)) {
				personHomeItemBean.TopicTypeDetailTitle = topicDetailBean.TopicTitle;
			}
			personHomeItemBean.UserId = bean.UserID;
			personHomeItemBean.CommentId = bean.TopicPostingId;
			personHomeItemBean.Id = bean.TopicPostingId;
			// Both paths start the detail screen for result with request code 13.
			if (isShowComment) {
				ActivityDetailActivity.newInstanceForResultPopCommentDialog(
						activity, personHomeItemBean, 13);
			} else {
				ActivityDetailActivity.newInstanceForResult(activity,
						personHomeItemBean, 13);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while building the item is caught and shown only as a test toast.
			CustomToast.TestToast("test:Error");
		}
	}

	/**
	 * 功能:点击查看更多 进入detailCard
	 * 
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case ButtonCLickSeeMore:
			// See-more opens the full detail screen without raising the comment dialog.
			openActivityDetail(false);
			break;
		default:
			break;
		}

	}

	/**
	 * reply 被点击 弹出下方评论框
	 * 
	 */
	@Override
	public void ContentSpan(int ContentPistion) {

		if (!SystemUtil.isClickDoubleShort()) {
			// Stored before the login check; onPublishClick later uses it as the reply target.
			currentCommonUserId = (list.get(ContentPistion).UserId);
			MyATLog("UserId=" + getUserId() + " ;currentCommonUserId="
					+ currentCommonUserId);
			if (UserData.GetInstance(getContext()).getIsAnonymous()) {
				resultListener.startLoginActivity();
				return;
			}
			// Tapping one's own comment offers deletion and remembers its index; tapping another's
			// opens a reply dialog naming that user.
			if (getUserId() == currentCommonUserId) {
				this.cuurentCommonPosition = (ContentPistion);
				MyATLog("cuurentCommonPosition:" + cuurentCommonPosition);
				PopuWindowTools.ifLoginDialog(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						deleteRecommomDialogListeneronClick(v);
					}
				}, getContext(), getContext().getString(
						R.string.favorite_btn_delete), getContext().getString(
						R.string.do_you_want_to_delete_the_clause_comment_),
						getContext().getString(R.string.noteatt));
			} else {
				currentCommonUserName = (list.get(ContentPistion).UserName);
				MyCommentDialog dialog = MyCommentDialog.getInstance(
						getContext(), this, 2);
				String content = getResources().getString(R.string.str_reply)
						+ " " + this.currentCommonUserName;
				dialog.show(content);
			}
		}
	}

	@Override
	public void onPublishClick(DialogPlus dialogPlus, String content,
			int CommentType) {
		// Replies go to the user from the last ContentSpan click; CommentType is not read.
		RecommendToServer(currentCommonUserId, topicpostingid, content);
	}

	/**
	 * 跳个人主页
	 */
	@Override
	public void NameSpanClick(int Userid) {
		MyATLog("NameSpanClick UserId=" + Userid);
		// Listener may be null after detach, so profile clicks are dropped then.
		if (resultListener != null) {
			resultListener.startPersonHomePager(Userid);
		}
	}

	@Override
	public void sharedSuccess(int shareType) {
		Tools.debugger("ShareSDK", "sharedSuccess");
		// Reports the share with the post id, then raises the local forward count.
		MainNewsManager.getInstanceManager().reportShareSuccess(shareType, 4, bean.TopicPostingId);
		bean.ForwardCount++;
		toolBar.setShardCount(bean.ForwardCount);
	}
}
