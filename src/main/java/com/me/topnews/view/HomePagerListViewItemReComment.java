/*
 * Shows the reply thread under one item of a personal home page: a vertical block of reply rows
 * above a tappable "more" bar, bound to a PersonHomeItemBean through setDate. The bean's Type
 * picks the backend for every request: types 1, 8 and 16 go through NewsDetailManager, type 4
 * through TopicDetailManager, and any other type sends nothing. Paging, publishing and deleting
 * all change the same comment list the bean holds, then call InitAllView, which returns the old
 * row views to the ReUseUtils pool and builds one row per comment. A tap on a row reports that
 * row's list index through ContentSpan. The index is kept in currentPosition, and the later reply
 * and delete paths read it from there.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.me.topnews.PersonHomePager;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.UserBean;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.bean.topic.TopicDetailResultCommenBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.NewsDetailManager;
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

/**
 * Acts as its own listener for the dialog's buttons, the name and content spans in each row and
 * the reply dialog's publish button. setDate must run before any tap, because every handler reads
 * bean and commentList.
 */
public class HomePagerListViewItemReComment extends LinearLayout implements com.orhanobut.dialogplus.OnClickListener, NameSpan.NameSpanCLickListener, ContentSpan.ContentSpanClickListener, MyCommentDialog.CommentDialogListener {
	private LinearLayout layout;
	private DialogPlus commendDialog;
	private EditText et_content;
	/**
	 * Copied from bean.Id in setDate; it is the topic id used for type 4 paging and publishing.
	 */
	private int topicpostingid;
	/**
	 * The same list object as bean.ResultComment, so every append, insert and removal here also
	 * changes the bean.
	 */
	private ArrayList<TopicDetailResultCommenBean> commentList;
	/**
	 * Copied from bean.Type; paging reads this field, while publish and delete read bean.Type
	 * directly.
	 */
	private int type;
	private TextView cliclToSeeMore;
	private Activity activity;
	private PersonHomeItemBean bean;
	/**
	 * Told when a reply is added or deleted; may be null, so each use is null-checked.
	 */
	private CommonUpShareView.CommentToPersonSuccessListener commentToPersonSuccessListener;
	private final static String TAG = "HomePagerListViewItemReComment";

	// 点击加载更多评论
	private View.OnClickListener clickToSeeMoreListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The bar shows the loading text and stops taking taps until
			// getTopicCommentListCallBack re-enables it, so a second tap can't start another
			// request meanwhile.
			cliclToSeeMore.setText(R.string.loading);
			cliclToSeeMore.setClickable(false);
			// Everything the server counts is already held, e.g. 5 rows against a CommentCount of
			// 5, so the rows are drawn from memory with no request; setViewDate never draws them
			// itself.
			if (commentList.size() >= bean.CommentCount) {
				InitAllView();
				return;
			}
			if (type == 4) {
				// Asks for 5 more, using the last held row's id as the cursor, or 0 when the list
				// is empty; type 4 keys by TopicPostingReplyId, the other types by ReCommentId.
				TopicDetailManager.getInstance(AppApplication.getApp()).getTopicCommentList(5, commentList.size() == 0 ? 0 : commentList.get(commentList.size() - 1).TopicPostingReplyId, topicpostingid, getTopicCommentListCallBack);
			} else {
				if (type == 1) {
					NewsDetailManager.getInstance().getNewsReCommentList(5, 0, bean.CommentId, (commentList.size() == 0 ? 0 : commentList.get(commentList.size() - 1).ReCommentId), getTopicCommentListCallBack);
				} else {
					if (8 == type || 16 == type) {
						// bean.ResultComment is the same list as commentList, so this is the same
						// last-row cursor that type 1 uses.
						NewsDetailManager.getInstance().getPersonJokePicDtailReCommentList(5, 0, bean.CommentId, (commentList.size() == 0 ? 0 : bean.ResultComment.get(bean.ResultComment.size() - 1).ReCommentId), type, getTopicCommentListCallBack);
					}
				}
			}
		}
	};
	// 回复新闻评论的回调
	private MyHttpCallBack<String> publishNewsPostingCallback = new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState mState, String date) {
			Tools.debugger(TAG, "CallBack date : " + date);
			// Runs on success and on failure; the dialog is hidden further down only on success.
			MyCommentDialog.callOnClick();
			if (mState == HttpState.Success) {
				Tools.debugger(TAG, "publishTopicPostingCallback Success");
				// A successful reply returns "::"-separated fields. The first and third must
				// parse as integers and at least three fields must be present, or the parse below
				// throws.
				String[] strings = date.split("::");
				for (int i = 0; i < strings.length; i++) {
					Tools.debugger(TAG, "strings data : " + strings[i]);
				}
				UserBean user = UserData.GetInstance(activity).GetUserBaseInfo();
				// The new row is addressed to the author of the row at currentPosition, or to no
				// one when no row has been tapped yet.
				TopicDetailResultCommenBean commenBean = new TopicDetailResultCommenBean(Integer.parseInt(strings[0]), strings[1], user.UserName, currentPosition < 0 ? "" : commentList.get(currentPosition).UserName, 0, Integer.parseInt(user.UserId),
						Integer.parseInt(strings[2]));
				addCommentToLayout(commenBean);
				if (commentToPersonSuccessListener != null) {
					// Reports one added reply to the owning view.
					commentToPersonSuccessListener.OnCommetToPersonSuccess(1);
				}
				MyCommentDialog.HiddenDIalog();
			} else {
				// A failure with no message shows the generic failure text; otherwise the server's
				// own text is shown as it came.
				if (TextUtils.isEmpty(date)) {
					CustomToast.showToast(AppApplication.getApp(), AppApplication.getApp().getString(R.string.common_failed));
				} else {
					CustomToast.showToast(date);
				}
			}
		};
	};

	private MyHttpCallBack<String> publishTopicPostingCallback = new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState mState, String date) {
			Tools.debugger(TAG, "CallBack date : " + date);
			MyCommentDialog.callOnClick();
			if (mState == HttpState.Success) {
				Tools.debugger(TAG, "publishTopicPostingCallback Success");
				String[] strings = date.split("::");
				for (int i = 0; i < strings.length; i++) {
					Tools.debugger(TAG, "strings data : " + strings[i]);
				}
				UserBean user = UserData.GetInstance(activity).GetUserBaseInfo();
				// Same parse as the news callback, except the third field goes into the fifth
				// constructor slot and the last slot gets 0, the reverse of the news row.
				TopicDetailResultCommenBean commenBean = new TopicDetailResultCommenBean(Integer.parseInt(strings[0]), strings[1], user.UserName, currentPosition < 0 ? "" : commentList.get(currentPosition).UserName, Integer.parseInt(strings[2]), Integer.parseInt(user.UserId), 0);
				addCommentToLayout(commenBean);
				if (commentToPersonSuccessListener != null) {
					commentToPersonSuccessListener.OnCommetToPersonSuccess(1);
				}
				MyCommentDialog.HiddenDIalog();
			} else {
				if (TextUtils.isEmpty(date)) {
					CustomToast.showToast(AppApplication.getApp(), AppApplication.getApp().getString(R.string.common_failed));
				} else {
					CustomToast.showToast(date);
				}
			}
		};
	};

	private MyHttpCallBack<ArrayList<TopicDetailResultCommenBean>> getTopicCommentListCallBack = new MyHttpCallBack<ArrayList<TopicDetailResultCommenBean>>() {

		@Override
		public void CallBack(HttpState mState, ArrayList<TopicDetailResultCommenBean> date) {
			// Re-enabled for every outcome, undoing the lock set when the bar was tapped.
			cliclToSeeMore.setClickable(true);
			if (mState == HttpState.Success) {
				// The fetched page is appended after the held rows, e.g. 5 held plus 5 fetched
				// gives 10, and then the whole list is redrawn.
				commentList.addAll(date);
				InitAllView();
			} else {
				if (mState == HttpState.NoDate) {
					// No more data: the held rows are drawn and the bar is removed, even if
					// CommentCount still reports more.
					InitAllView();
					cliclToSeeMore.setVisibility(View.GONE);
				} else {
					CustomToast.showToast(AppApplication.getApp(), AppApplication.getApp().getString(R.string.the_operation_failed_an_unknown_error_occurred));
					// The bar stays visible with an error text and takes taps again, so tapping it
					// retries the request.
					cliclToSeeMore.setText(R.string.gagal_mengambil_komentar);
				}
			}

		};
	};

	@TargetApi(21)
	public HomePagerListViewItemReComment(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		Tools.debugger(TAG, "HomePagerListViewItemReComment");
		// Every constructor ends in init, so the rows layout and the bar exist however the view is
		// created.
		init();
	}

	public void MyLog(String msg) {
		Tools.Info(TAG, msg);
	}

	public HomePagerListViewItemReComment(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public HomePagerListViewItemReComment(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HomePagerListViewItemReComment(Context context) {
		super(context);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		initView();
	}

	private void setViewDate() {
		// Clears the state left by a previous bind by hiding the rows and restoring the bar's text
		// and clickability. The comments already held are not drawn until the bar is tapped or a
		// reply is published.
		layout.setVisibility(GONE);
		layout.removeAllViews();
		cliclToSeeMore.setClickable(true);
		cliclToSeeMore.setText(R.string.click_for_more);
		// The bar is shown whenever the server count is nonzero, even if every row is already in
		// memory.
		if (bean.CommentCount == 0) {
			cliclToSeeMore.setVisibility(GONE);
		} else {
			cliclToSeeMore.setVisibility(VISIBLE);
		}
	}

	public void setDate(PersonHomeItemBean bean, Activity activity, CommonUpShareView.CommentToPersonSuccessListener commentToPersonSuccessListener) {
		this.commentList = bean.ResultComment;
		this.topicpostingid = bean.Id;
		this.type = bean.Type;
		this.bean = bean;
		this.activity = activity;
		this.commentToPersonSuccessListener = commentToPersonSuccessListener;
		// setDate stores only references, so the bean and this view share one comment list from
		// here on.
		setViewDate();
	}

	/**
	 * With a null or empty list this only hides the rows block and leaves any existing child views
	 * in place.
	 */
	private void InitAllView() {
		if (commentList != null && commentList.size() > 0) {
			RecommentRemoveAllView();
			Tools.debugger(TAG, "remove之后 : " + layout.getChildCount());
			if (layout.getVisibility() == View.GONE) {
				layout.setVisibility(View.VISIBLE);
			}
			int count = commentList.size();
			Tools.debugger(TAG, "count : " + count);
			for (int i = 0; i < count; i++) {
				TopicDetailResultCommenBean bean = commentList.get(i);
				ArialTextView textView = ReUseUtils.getTextView();
				// Chooses between BaseTools' two row builders by whether ToUserId is 0.
				if (bean.ToUserId == 0) {
					// The index i is passed so that a tap on this row reports its position through
					// ContentSpan; this view is given as both span listeners.
					textView = BaseTools.TopicCreateTextViewWithOutAnwserTo(textView, this, this, bean, i);
				} else {
					textView = BaseTools.TopicCreateTextViewWithAnwserTo(textView, this, this, bean, i);
				}
				textView.setTextSize(16);
				textView.setTextColor(getResources().getColor(R.color.plugin_camera_black));
				// Rows are added in list order, so index 0 of commentList is the top row.
				layout.addView(textView, i);
			}
			// The count argument is ignored; the decision compares CommentCount with the list
			// size.
			if (shouldShowMoreButton(count)) {
				cliclToSeeMore.setVisibility(View.VISIBLE);
				cliclToSeeMore.setClickable(true);
				cliclToSeeMore.setText(R.string.click_for_more);
				LinearLayout.LayoutParams moreParams = (LayoutParams) cliclToSeeMore.getLayoutParams();
				// Height is reset to wrap content each time the bar is shown again.
				moreParams.height = LayoutParams.WRAP_CONTENT;
				cliclToSeeMore.setLayoutParams(moreParams);
			} else {
				cliclToSeeMore.setVisibility(View.GONE);
			}
		} else {
			if (layout.getVisibility() == View.VISIBLE) {
				layout.setVisibility(View.GONE);
			}
		}
	}

	public boolean shouldShowMoreButton(int count) {
		// For example, a CommentCount of 12 with 5 rows held gives true, and 5 with 5 held gives
		// false.
		return bean.CommentCount > commentList.size();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Returns the row views to the shared pool when this view leaves the window.
		RecommentRemoveAllView();
	}

	private void RecommentRemoveAllView() {
		int count = layout.getChildCount();
		Tools.debugger(TAG, "getChildCount : " + count);
		// Only ArialTextView children go back to the pool. All children are then removed, so a
		// pooled view has no parent when it is added somewhere else.
		for (int i = 0; i < count; i++) {
			View view = layout.getChildAt(i);
			if (view instanceof ArialTextView) {
				ReUseUtils.addToTextView((ArialTextView) view);
			}
		}
		layout.removeAllViews();
	}

	private void initView() {
		int dp4 = DataTools.dip2px(4);
		cliclToSeeMore = new ArialTextView(getContext());
		cliclToSeeMore.setGravity(Gravity.CENTER);
		cliclToSeeMore.setText(R.string.click_for_more);
		cliclToSeeMore.setTextSize(15);
		cliclToSeeMore.setPadding(0, dp4 * 2, 0, dp4 * 2);
		cliclToSeeMore.setTextColor(Color.parseColor("#1F66DC"));
		cliclToSeeMore.setBackgroundColor(Color.parseColor("#E6E7E9"));
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		cliclToSeeMore.setLayoutParams(params);
		// The bar is added first and the rows layout is then inserted at index 0, so the rows
		// always sit above the bar.
		addView(cliclToSeeMore);
		cliclToSeeMore.setOnClickListener(clickToSeeMoreListener);
		cliclToSeeMore.setGravity(Gravity.CENTER_HORIZONTAL);

		layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		addView(layout, 0);
		layout.setVisibility(View.GONE);
		layout.setBackgroundResource(R.drawable.detail_comment_bg);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = dp4;
		// This top margin lasts only until the first layout pass, where onLayout replaces these
		// params.
		setLayoutParams(layoutParams);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// After every layout the params are replaced with full width, wrap content and a 10dp
		// bottom margin, which drops the 4dp top margin set in initView.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.bottomMargin = DataTools.dip2px(getContext(), 10);
		setLayoutParams(layoutParams);
	}

	// 获取index
	private int getIndexPage() {
		// Page number at 20 per page: 0 for a null or empty list, 1 for 1 to 19 rows, otherwise
		// size / 20 rounded down, e.g. 45 rows gives 2.
		return commentList == null ? 0 : (commentList.size() > 0 ? (commentList.size() < 20 ? 1 : commentList.size() / 20) : 0);
	}

	/**
	 * 评论点击
	 */
	public void commentClick() {
		// The dialog and its edit box are built on first use and reused afterwards; the text is
		// cleared on every show.
		if (commendDialog == null) {
			// dialog view
			View view = View.inflate(getContext(), R.layout.topic_detail_commend_layout, null);
			et_content = view.findViewById(R.id.topic_detail_commend_layout_edit);
			ViewHolder holder = new ViewHolder(view);
			commendDialog = DialogPlus.newDialog(getContext()).setContentHolder(holder).setGravity(android.view.Gravity.BOTTOM).setOnClickListener(this).setCancelable(true).create();
		}
		et_content.setText("");
		commendDialog.show();
	}

	private boolean checkIfLogin() {
		return UserData.GetInstance(getContext()).getIsAnonymous();
	}

	public void shardClick() {
	}

	@Override
	public void onClick(DialogPlus dialog, View view) {
		// Ignores taps that SystemUtil reports as coming too close together.
		if (!SystemUtil.isClickDoubleShort()) {
			switch (view.getId()) {
			case R.id.topic_detail_commend_layout_comment_publish:
				String content = et_content.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					CustomToast.showToast(AppApplication.getApp(), AppApplication.getApp().getString(R.string.enter_keywords));
					return;
				}
				// Recipient 0 sends the reply to the item itself rather than to the author of a
				// row.
				commentToServer(0, content);
				break;

			default:
				break;
			}
		}
	}

	private void commentToServer(int touserid, String content) {
		// Types 1, 8 and 16 send bean.CommentId and finish in publishNewsPostingCallback. Type 4
		// sends the topic id and finishes in publishTopicPostingCallback. Any other type sends
		// nothing.
		if (bean.Type == 1) {
			NewsDetailManager.getInstance().RecommentNewsComment(touserid, content, bean.CommentId, publishNewsPostingCallback);
		} else {
			if (bean.Type == 4) {
				TopicDetailManager.getInstance(AppApplication.getApp()).publishTopicCommom(content, touserid, topicpostingid, publishTopicPostingCallback);
			} else {
				if (bean.Type == 16 || bean.Type == 8) {
					NewsDetailManager.getInstance().RecommentJokePicComment(touserid, content, bean.CommentId, bean.Type, publishNewsPostingCallback);
				}
			}
		}
	}

	/**
	 * 将自己发布的评论添加到评论列表里面
	 */
	public void addCommentToLayout(TopicDetailResultCommenBean commenBean) {
		Tools.debugger(TAG, "addCommentToLayout");
		// Inserted at the head, so the user's own reply is drawn first and every older row moves
		// down one position.
		commentList.add(0, commenBean);
		Tools.debugger(TAG, "commentList size ：" + commentList.size());
		InitAllView();
		MyLog("addCommentToLayout commenBean.toString():" + commenBean.toString());
	}

	// 跳转到个人
	@Override
	public void NameSpanClick(int NameUserId) {
		if (!SystemUtil.isClickDoubleShort()) {
			// Opens the home page of the user whose name was tapped, ignoring double taps.
			PersonHomePager.newInstance(activity, NameUserId);
		}
	}

	
	int currentPosition = -1;// 记录回复的position

	@Override
	public void ContentSpan(int contentPosition) {
		// Saved because the reply or delete that follows arrives through other callbacks, and
		// those act on this row.
		currentPosition = contentPosition;
		// Compared as text: an int UserId of 42 becomes "42" and must equal the logged-in user's
		// string id. A match offers delete, and anything else opens a reply to that row's author.
		if ((commentList.get(currentPosition).UserId + "").equals(UserData.GetInstance(activity).GetUserBaseInfo().UserId)) {// 删除
			PopuWindowTools.ifLoginDialog(deleteCommentclickListener, getContext(), AppApplication.getApp().getString(R.string.favorite_btn_delete), AppApplication.getApp().getString(R.string.do_you_want_to_delete_the_clause_comment_),
					AppApplication.getApp().getString(R.string.noteatt));
		} else {
			// Opened with comment type 1, the only type onPublishClick acts on.
			MyCommentDialog.getInstance(activity, this,1).show(AppApplication.getApp().getString(R.string.str_reply)+" : "+commentList.get(currentPosition).UserName);
		}
	}

	@Override
	public void onPublishClick(DialogPlus dialogPlus, String content, int CommentType) {
		if (CommentType ==1) {
			// The author of the tapped row becomes the recipient of the reply.
			commentToServer(commentList.get(currentPosition).UserId, content);
		}
	}

	private View.OnClickListener deleteCommentclickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!SystemUtil.isClickDoubleShort()) {
				if (bean.Type == 1) {
					// Types 1, 8 and 16 delete by ReCommentId and type 4 by TopicPostingReplyId;
					// all three report to deleteNewsCommentCallBack.
					NewsDetailManager.getInstance().deleteNewsCommentRecommet(commentList.get(currentPosition).ReCommentId, deleteNewsCommentCallBack);
				} else if (bean.Type == 4) {
					TopicDetailManager.getInstance(getContext()).deleteCardRemmon(commentList.get(currentPosition).TopicPostingReplyId, deleteNewsCommentCallBack);
				} else if (bean.Type == 16 || bean.Type == 8) {
					NewsDetailManager.getInstance().deleteJokePicCommentRecommet(commentList.get(currentPosition).ReCommentId, bean.Type, deleteNewsCommentCallBack);
				}

			}

		}
	};
	/**
	 * 删除评论
	 */
	private MyHttpCallBack<String> deleteNewsCommentCallBack = new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState mState, String date) {
			MyCommentDialog.callOnClick();
			if (mState == HttpState.Success) {
				MyCommentDialog.HiddenDIalog();
				CustomToast.showToast(AppApplication.getApp(), AppApplication.getApp().getString(R.string.delete_comment_success));
				// Removes the row only while currentPosition is below the list size, e.g. 3 rows
				// allow positions 0 to 2.
				if (commentList != null && commentList.size() >= currentPosition + 1) {
					commentList.remove(currentPosition);
					// Cleared here because InitAllView leaves children in place once the list is
					// empty. Deleting the only row would otherwise leave its view inside the
					// hidden layout.
					RecommentRemoveAllView();
					if (commentToPersonSuccessListener != null) {
						commentToPersonSuccessListener.OnDeleteSuccess();
					}
					InitAllView();

				}
			} else {
				// On failure the list and the rows stay as they were.
				CustomToast.showToast(AppApplication.getApp(), AppApplication.getApp().getString(R.string.delete_comments_failed_an_unknown_error_occurred_));
			}
		};
	};

}
