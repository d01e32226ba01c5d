/*
 * Renders one comment row: author, time, up and down counts, the text or a single emotion icon,
 * and a list of replies with a "see more" button. setData binds a NewsCommentBean and rebuilds the
 * reply list, and every later click, dialog and network callback reads that bound bean. Taps on
 * child views go through one onClick switch keyed by view id, while taps inside reply text reach
 * ContentSpan and NameSpanClick. Requests go through NewsDetailManager with callbacks held in
 * fields; these change the bean in place and redraw. articleType chooses the request family: 8,
 * 16, 128 and 512 use the joke/pic calls and pass articleType along, and any other value uses the
 * news calls.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.me.topnews.EventDetailActivity;
import com.me.topnews.GalleryDetailActivity;
import com.me.topnews.HumorDetailsActivity;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.PersonHomePager;
import com.me.topnews.VideoDetailActivity;
import com.me.topnews.adapter.NorvanoEmotionGrideViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.NewsCommentBean;
import com.me.topnews.bean.NewsReCommentBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.BaseTools;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.PopuWindowTools;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * Implements the span listener interfaces so that reply text views built by BaseTools can report
 * name and content taps back to this row.
 */
public class NewsCommentAdapterItem extends LinearLayout implements View.OnClickListener,NameSpan.NameSpanCLickListener,ContentSpan.ContentSpanClickListener{

	private TopNewsImageLoader imageLoader = null;
	private DisplayImageOptions displayImageOptions = null;
	private TextView tvUserName;
	private ArialTextView tvPublishTime;
	private AutoExpandArialTextView tvContent;
	private TextView tvUpConut;
	private TextView tvDownConut;
	private ImageView imgUserPhoto;
	/**
	 * The bean bound by the last setData; the handlers read it when they run, not when they were
	 * set up, so rebinding a recycled row changes what a pending dialog acts on.
	 */
	private NewsCommentBean commenBean;
	private LinearLayout recommentLayout;
	private Activity activity;
	private View rootView;
	/**
	 * False caps the visible replies at three; the see-more button sets it true and setData resets
	 * it.
	 */
	private boolean isShowAll=false;
	private TextView seeMoreBt;
	/**
	 * 8, 16, 128 and 512 select the joke/pic requests and put new replies at the head of the list;
	 * 1 also notifies NewsDetailActivity when replies are added or deleted.
	 */
	public int articleType = 1;
	/**
	 * Records the bean a vote request was sent for, so the callback changes that bean even if the
	 * row has since been rebound.
	 */
	private NewsCommentBean upBean;
	private NewsCommentBean downBean;
	/**
	 * The bean whose reply page was requested; the paging callback appends to this bean's list
	 * rather than to the one currently bound.
	 */
	private NewsCommentBean moreBean;
	public NewsCommentAdapterItem(Context context) {
		super(context);
		// The context must be an Activity or this cast throws; the top-level reply dialog is
		// opened with this activity.
		activity = (Activity) context;
		init();
	}
	public NewsCommentAdapterItem(Context context, int articleType) {
		super(context);
		activity = (Activity) context;
		this.articleType = articleType;
		init();
	}

	public NewsCommentAdapterItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NewsCommentAdapterItem(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public NewsCommentAdapterItem(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		// Inflated without a parent, so the layout params set below decide how it sits inside this
		// LinearLayout; the root is also a click target so taps outside the child views reach
		// onClick.
		rootView = View.inflate(AppApplication.getApp(), R.layout.news_comment_adapter_item, null);
		rootView.setOnClickListener(this);
		initView();
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// The bottom margin is the result of DataTools.px2dip applied to 50.
		layoutParams.bottomMargin = DataTools.px2dip(AppApplication.getApp(), 50);
		rootView.setLayoutParams(layoutParams);
		this.addView(rootView);
		// The loader and display options are fetched once per row and reused on every bind.
		imageLoader = TopNewsImageLoader.getInstance(AppApplication.getApp());
		displayImageOptions = ImageLoaderOptions
				.TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC();
	}

	

	private void initView() {
		tvUserName = rootView.findViewById(R.id.news_comment_adapter_item_tv_user_name);
		imgUserPhoto = rootView.findViewById(R.id.news_comment_adapter_item_img_user_photo);
		tvPublishTime = rootView.findViewById(R.id.news_comment_adapter_item_tv_publishtime);
		tvUpConut = rootView.findViewById(R.id.news_comment_adapter_item_tv_up_count);
		tvDownConut = rootView.findViewById(R.id.news_comment_adapter_item_tv_down_count);
		tvContent = rootView.findViewById(R.id.news_comment_adapter_item_tv_content);
		// Makes the content view size to its text instead of filling the row.
		tvContent.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
		recommentLayout = rootView.findViewById(R.id.news_comment_adapter_item_recomment_layout);
		// The button is found and then detached from the inflated tree; initRecommentView attaches
		// it at the end of recommentLayout only when more replies exist.
		seeMoreBt = rootView.findViewById(R.id.news_comment_adapter_item_recomment_layout_bt_seemore);
		((ViewGroup)rootView).removeView(seeMoreBt);
		
		tvUpConut.setOnClickListener(this);
		tvDownConut.setOnClickListener(this);
		tvContent.setOnClickListener(this);
		imgUserPhoto.setOnClickListener(this);
		tvUserName.setOnClickListener(this);
		seeMoreBt.setOnClickListener(this);
		seeMoreBt.setTextSize(15);
		
		// A long press opens a two-option dialog: delete when the comment is the user's own,
		// report otherwise, plus copy. Returning true consumes the event so a plain click is not
		// also delivered.
		tvContent.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(commenBean!=null && !TextUtils.isEmpty(commenBean.Comment)){
					final boolean isMyItem;
					if(commenBean.CommentUserId==UserData.getIntId())
						isMyItem=true;
					else
						isMyItem=false;
					NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(BaseActivity.getActivity(),null,new int[]{isMyItem?R.string.favorite_btn_delete:R.string.report,R.string.favorite_btn_copy},new OnClickListener() {
						@Override
						public void onClick(View view) {
							// The tag is the chosen option's index, with -1 meaning no option: 0
							// is delete or report, 1 is copy.
							int tag=(Integer)view.getTag();
							if(tag!=-1){
								switch (tag) {
								case 0:
									if(isMyItem)
										deleteNews(commenBean.CommentId);
									else
										reportPostingCardContent();
									break;
								case 1:
									ClipboardManager cmb = (ClipboardManager)AppApplication.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
									cmb.setText(commenBean.Comment);
									CustomToast.showToast(R.string.it_has_been_copied_to_the_clipboard_);
									break;
								default:
									break;
								}
							}
						}
					});
					NorvanoCommomDialog dialog = customBuilder.create();
					dialog.show();
				}
				return true;
			}
		});
		
	}
	
	private void reportPostingCardContent() {
		// The chosen reason's index arrives as the tag and is sent with the comment id and the
		// code from getType.
		NorvanoCommomDialog.Builder customBuilder = new NorvanoCommomDialog.Builder(BaseActivity.getActivity(),"Kenapa kamu melaporkan postingan ini?",new String[]{"Iklan / Spam","Konten tidak pantas",},new OnClickListener() {
			@Override
			public void onClick(View view) {
				int tag=(Integer)view.getTag();
				if(tag!=-1){
					int topicPostingId=commenBean.CommentId;
					int type= getType();
					SystemUtil.NorvanoReportComment(topicPostingId,tag,type);
				}
			}

		});
		NorvanoCommomDialog dialog=customBuilder.create();
		dialog.show();
	}
	
	/**
	 * 获取评论的类型
	 */
	private int getType(){
		// Stays 0 when the foreground activity is none of the five detail screens, and the report
		// is still sent with that value.
		int type=0;
		Activity activity=BaseActivity.getActivity();
		if (activity instanceof NewsDetailActivity) {
			type=1;
		}else if(activity instanceof GalleryDetailActivity)
		{
			type=16;
		}else if(activity instanceof HumorDetailsActivity)
		{
			type=8;
		}else if(activity instanceof VideoDetailActivity)
		{
			type=512;
		}else if(activity instanceof EventDetailActivity)
		{
			type=128;
		}
		
		return type;
	}
	
	/**
	 * Deletion is left to the host detail activity's deleteComment; for any other activity nothing
	 * happens.
	 */
	private void deleteNews(int commentId) {
		Activity activity=BaseActivity.getActivity();
		if (activity instanceof NewsDetailActivity) {
			((NewsDetailActivity) activity).deleteComment(commentId);
		}else if(activity instanceof GalleryDetailActivity)
		{
			((GalleryDetailActivity) activity).deleteComment(commentId);
		}else if(activity instanceof HumorDetailsActivity)
		{
			((HumorDetailsActivity) activity).deleteComment(commentId);
		}else if(activity instanceof VideoDetailActivity)
		{
			((VideoDetailActivity) activity).deleteComment(commentId);
		}else if(activity instanceof EventDetailActivity)
		{
			((EventDetailActivity) activity).deleteComment(commentId);
		}
	}
	/**
	 * isShowAll is reset before rebuilding, so a recycled row always starts collapsed to three
	 * replies.
	 */
	public void setData(NewsCommentBean item){
		commenBean=item;
		isShowAll=false;
		setNameAndUpdate();
		initRecommentView();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Hands the pooled reply views back to ReUseUtils when the row leaves the window.
		RecommentRemoveAllView();
	}
	/**
	 * Example: 5 replies loaded, ReCommentCount 12, collapsed: 3 views are added, and since 3 < 12
	 * the button is shown. Once expanded, all 5 are added, and since 12 > 5 it still shows.
	 */
	private void initRecommentView() {
		RecommentRemoveAllView();
		if(commenBean.ReComment!= null && commenBean.ReComment.size()>0){
			recommentLayout.setVisibility(View.VISIBLE);
			int count=commenBean.ReComment.size();
			if(count>=3 && !isShowAll)
				count=3;
			for(int index=0;index<count;index++){
				NewsReCommentBean newsReCommentBean=commenBean.ReComment.get(index);
				ArialTextView tvRecomment = ReUseUtils.getTextView();
					// A ToUserId of 0 selects the builder without a reply-to target; otherwise the
					// reply is shown as addressed to another user.
					if(newsReCommentBean.ToUserId==0){
						tvRecomment = BaseTools.NewsDetailCreateTextViewWithOutAnwserTo(tvRecomment,this,this,newsReCommentBean,index);
					}else{
						tvRecomment = BaseTools.NewsDetailCreateTextViewWithAnwserTo(tvRecomment,this,this, newsReCommentBean,index);
					}
					tvRecomment.setTextColor(Color.parseColor("#5B5B5B"));
					// A fresh layout params object is used only when the pooled view has none.
					LayoutParams layoutParams = (LayoutParams) tvRecomment.getLayoutParams();
					if (layoutParams == null) {
						layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
					}
					layoutParams.width = LayoutParams.MATCH_PARENT;
					layoutParams.height = LayoutParams.MATCH_PARENT;
					tvRecomment.setLayoutParams(layoutParams);
					// A pooled view may still have a parent, and addView throws
					// IllegalStateException for a child that already has one, so it is detached
					// first.
					ViewGroup parent=(ViewGroup) tvRecomment.getParent();
					if(parent!=null)
						parent.removeView(tvRecomment);
					recommentLayout.addView(tvRecomment);
			}
			
			if(shouldShowMoreButton(count)){//显示加载更多按钮
				ViewGroup parent=(ViewGroup) seeMoreBt.getParent();
				if(parent!=null)
					parent.removeView(seeMoreBt);
				recommentLayout.addView(seeMoreBt);
				seeMoreBt.setText(R.string.click_for_more);
				seeMoreBt.setVisibility(View.VISIBLE);
				seeMoreBt.setClickable(true);
			}else{
				seeMoreBt.setVisibility(View.GONE);
			}
		}
		else{
			recommentLayout.setVisibility(View.GONE);
			seeMoreBt.setVisibility(View.GONE);
		}
	}
	
	/**
	 * When collapsed, the shown count is compared with the server total; when expanded, the loaded
	 * list size is.
	 */
	public boolean shouldShowMoreButton(int count){
		if(isShowAll){
			return (commenBean.ReCommentCount>commenBean.ReComment.size())?true:false;
		}else{
			return count<commenBean.ReCommentCount?true:false;
		}
	}
	
	/**
	 * The button is detached first so it is not handed to the reply pool; every ArialTextView
	 * child is then returned to ReUseUtils before the layout is emptied.
	 */
	private void RecommentRemoveAllView() {
		if(seeMoreBt != null){
			ViewGroup parent=(ViewGroup) seeMoreBt.getParent();
			if(parent!=null)
				parent.removeView(seeMoreBt);
		}
		int count=recommentLayout.getChildCount();
		for(int index=0;index<count;index++){
			View view=recommentLayout.getChildAt(index);
			if(view instanceof ArialTextView){
				ReUseUtils.addToTextView((ArialTextView) view);
			}
		}
		recommentLayout.removeAllViewsInLayout();
	}
	private void setNameAndUpdate() {
		tvUserName.setText(commenBean.CommentUserName);
		// The time is passed to DateTimeHelper as a string.
		tvPublishTime.setText(DateTimeHelper.get_feedTime_String(""+commenBean.CommentTime));
		setUpCount();
		setDownCount();
		imageLoader.displayImage(commenBean.CommentUserPic, imgUserPhoto, displayImageOptions);
		String info = commenBean.Comment;
		// A comment of the form "[face=name]" is looked up by its inner name, so "[face=smile]"
		// yields "smile". A nonzero resource shows only that icon with empty text; 0 falls back to
		// showing the raw string.
		if(info.startsWith("[face=") && info.endsWith("]"))
		{
			String facshow = info.substring(6, info.length()-1);
			
			int r = NorvanoEmotionGrideViewAdapter.getEmotionResourceByDescrition(facshow);
			
			if(r!=0)
			{
				tvContent.setCompoundDrawablesWithIntrinsicBounds(r, 0, 0, 0);
				tvContent.setText("");
			}else{
				tvContent.setString(commenBean.Comment, true);
				// The left drawable is cleared in the text branches because a reused row may still
				// carry an icon from its previous bind.
				tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		}
		else{
			tvContent.setString(commenBean.Comment, true);
			tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		
	}

	private void setDownCount() {
		// The pressed icon shows that the current user has voted down; the normal icon shows they
		// have not.
		if (commenBean.IsDown) {
			tvDownConut
					.setCompoundDrawablesWithIntrinsicBounds(0,
							R.drawable.topic_detail_bad_pressed, 0, 0);
		} else {
			tvDownConut
					.setCompoundDrawablesWithIntrinsicBounds(0,
							R.drawable.topic_detail_bad_normal, 0, 0);
		}
		tvDownConut.setText("" + commenBean.DownCount);
	}

	private void setUpCount() {
		if (commenBean.IsUp) {
			tvUpConut
					.setCompoundDrawablesWithIntrinsicBounds(0,
							R.drawable.topic_detail_goog_pressed, 0, 0);
		} else {
			tvUpConut
					.setCompoundDrawablesWithIntrinsicBounds(0,
							R.drawable.topic_detail_goog_normal, 0, 0);
		}
		tvUpConut.setText("" + commenBean.UpCount);
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped by SystemUtil.isClickDoubleShort.
		if (!SystemUtil.isClickDoubleShort()) {
			switch (v.getId()) {
			case R.id.news_comment_adapter_item_root_container:
				contentClick();
				break;
			case R.id.news_comment_adapter_item_img_user_photo:
				openPersonPager(commenBean.CommentUserId);
				break;
			case R.id.news_comment_adapter_item_tv_up_count:
				// An up vote is refused while a down vote is set, and the reverse below, so a bean
				// is never both up and down.
				if (commenBean.IsDown) {
					CustomToast.showToast(R.string.you_have_stepped);
					return;
				}
				upBean = commenBean;
				// Sends 2 when the user already voted up and 1 otherwise; the callback then flips
				// IsUp.
				if (articleType==8 || articleType==16
						|| articleType==128 || articleType==512) {
					NewsDetailManager.getInstance().jokePicCommentUp(
							commenBean.CommentId, articleType, commenBean.IsUp ? 2 : 1,
							upNewsCallBack);
				} else {
					NewsDetailManager.getInstance().newsCommentUp(
							commenBean.CommentId, commenBean.IsUp ? 2 : 1,
							upNewsCallBack);
				}
				break;
			case R.id.news_comment_adapter_item_tv_down_count:
				if (commenBean.IsUp) {
					CustomToast.showToast(R.string.you_have_praised);
					return;
				}
				downBean = commenBean;
				if (articleType==8 || articleType==16
						|| articleType==128 || articleType==512) {
					NewsDetailManager.getInstance().jokePicCommentDown(
							commenBean.CommentId, articleType, commenBean.IsDown ? 2 : 1,
							DownNewsCallBack);
				} else {
					NewsDetailManager.getInstance().newsCommentDown(
							commenBean.CommentId, commenBean.IsDown ? 2 : 1,
							DownNewsCallBack);
				}
				break;
			case R.id.news_comment_adapter_item_tv_user_name:
				openPersonPager(commenBean.CommentUserId);
				break;
			case R.id.news_comment_adapter_item_tv_content:
				contentClick();
				break;
			case R.id.news_comment_adapter_item_recomment_layout_bt_seemore:
				// The button shows a loading text and is disabled until the callback. If every
				// reply is already loaded it only re-renders; otherwise it requests 5 more after
				// the last loaded ReCommentId. The list is non-empty here, because the button is
				// only attached when replies exist.
				isShowAll = true;
				moreBean = commenBean;
				seeMoreBt.setText(R.string.loading);
				seeMoreBt.setClickable(false);
				
				if(commenBean.ReCommentCount == commenBean.ReComment.size()){
					initRecommentView();
				}else{
					if (articleType==8 || articleType==16
							|| articleType==128 || articleType==512) {
						NewsDetailManager.getInstance().getJokePicDtailReCommentList(5, 0,
								commenBean.CommentId,
								commenBean.ReComment.get(commenBean.ReComment.size()-1).ReCommentId, 
								  articleType, getNewsRecommentList);
					} else {
						NewsDetailManager.getInstance().getNewsDtailNewsReCommentList(5, 0,
								commenBean.CommentId,
								commenBean.ReComment.get(commenBean.ReComment.size()-1).ReCommentId, 
								getNewsRecommentList);
					}
				}
				break;
			default:
				break;
			}
		}
	}
	/**
	 * Anonymous users are sent to login; otherwise a reply dialog addressed to the comment's
	 * author opens, with the position reset to -1 to mark a top-level reply.
	 */
	private void contentClick()
	{
		if (UserData.GetInstance(AppApplication.getApp())
				.getIsAnonymous()) {
			LoginActivity.newsInstanceFromButton(BaseActivity.getActivity());
		} else {
			currentContentPosition=-1;
			
			 if (articleType==8 || articleType==16
						|| articleType==128 || articleType==512) {
					MyCommentDialog
					.getInstance(
							activity,
							 jokePicContentCommentDialogListner,0)
					.show(SystemUtil.getString(R.string.str_reply) + " "
							+ commenBean.CommentUserName);
				} else {
					MyCommentDialog
					.getInstance(
							activity,
							 contentCommentDialogListner,0)
					.show(SystemUtil.getString(R.string.str_reply) + " "
									+ commenBean.CommentUserName);
					}
		}
	}
	
	/**
	 * 0 is sent as the target user, since a top-level reply is addressed to the comment itself.
	 */
	private MyCommentDialog.CommentDialogListener contentCommentDialogListner = new MyCommentDialog.CommentDialogListener() {
		@Override
		public void onPublishClick(DialogPlus dialogPlus,
				String content,int CommentType) {
			NewsDetailManager.getInstance().RecommentNewsComment(0,content,
					commenBean.CommentId,
					contentCommentCallBack);
		}
	};
	private MyCommentDialog.CommentDialogListener jokePicContentCommentDialogListner = new MyCommentDialog.CommentDialogListener() {
		@Override
		public void onPublishClick(DialogPlus dialogPlus,
				String content,int CommentType) {
			NewsDetailManager.getInstance().RecommentJokePicComment(0,content,
					commenBean.CommentId,articleType,
					contentCommentCallBack);
		}
	};
	/**
	 * On success a reply built from the response is added and the dialog hidden; on failure the
	 * dialog stays open and a server message or generic text is shown. The position is reset
	 * either way.
	 */
	private MyHttpCallBack<String> contentCommentCallBack = new MyHttpCallBack<String>() {
		@Override
		public void CallBack(HttpState httpState, String date) {
			MyCommentDialog.callOnClick();
			if (httpState == HttpState.Success) {
				CustomToast.showToast(getContext(),R.string.str_publish_success);
				addRecommentBean(date);
				MyCommentDialog.HiddenDIalog();
			} else if (TextUtils.isEmpty(date)) {
				CustomToast.showToast(getContext(),R.string.reviews_failure);
			} else {
				CustomToast.showToast(date);
			}
			currentContentPosition=-1;
		}
	};
	private MyHttpCallBack<String> upNewsCallBack = new MyHttpCallBack<String>() {
		@Override
		public void CallBack(HttpState httpState, String date) {
			// Success flips the flag and adjusts the count; for example, IsUp false with UpCount 4
			// becomes true with 5.
			if (httpState == HttpState.Success) {
				upBean.IsUp = !upBean.IsUp;
				if (upBean.IsUp) {
					upBean.UpCount += 1;
				} else {
					upBean.UpCount -= 1;
				}
				// The view is redrawn only if the row still shows the bean that was voted on.
				if (upBean == commenBean)
					setUpCount();
			} else {
				// On failure the toast reports a lost connection first, otherwise the server text
				// or a generic failure.
				if (!NetUtil.isNetEnable(getContext())) {
					CustomToast.showToast(getContext(),
							R.string._toast_network_disconnected);
				} else {
					CustomToast.showToast(getContext(),
							TextUtils.isEmpty(date) ? AppApplication.getApp()
									.getString(R.string.failed) : date);
				}
			}
		}
	};

	private MyHttpCallBack<String> DownNewsCallBack = new MyHttpCallBack<String>() {
		@Override
		public void CallBack(HttpState httpState, String date) {
			if (httpState == HttpState.Success) {
				downBean.IsDown = !downBean.IsDown;
				if (downBean.IsDown) {
					downBean.DownCount += 1;
				} else {
					downBean.DownCount -= 1;
				}
				if (downBean == commenBean)
					setDownCount();
			} else {
				if (!NetUtil.isNetEnable(getContext())) {
					CustomToast.showToast(getContext(),
							R.string._toast_network_disconnected);
				} else {
					CustomToast.showToast(getContext(),
							TextUtils.isEmpty(date) ? AppApplication.getApp()
									.getString(R.string.failed) : date);
				}
			}
		}
	};
	/**
	 * The button is re-enabled first. Success appends the page to moreBean; NoDate re-renders with
	 * the current list; any other state leaves the button showing a failure text.
	 */
	private MyHttpCallBack<ArrayList<NewsReCommentBean>> getNewsRecommentList=new MyHttpCallBack<ArrayList<NewsReCommentBean>>() {
		@Override
		public void CallBack(HttpState httpState,ArrayList<NewsReCommentBean> date) {
			seeMoreBt.setClickable(true);
			if(httpState==HttpState.Success){
				moreBean.ReComment.addAll(date);
				initRecommentView();
			}else if(httpState==HttpState.NoDate){
				initRecommentView();
			}else{
				seeMoreBt.setText(R.string.gagal_mengambil_komentar);
			}
		}
	};
	
	/**
	 * The response is split on "::": parts 0 and 2 are parsed as ints and part 1 is passed as a
	 * string. Fewer than three parts, or non-numeric ones, make this throw.
	 */
	private void addRecommentBean(String date)
	{
		String[] strings=date.split("::");
		String toUserName;
		// -1 addresses the comment's author; any other value addresses the author of the reply at
		// that index.
		if(currentContentPosition==-1)
			toUserName=commenBean.CommentUserName;
		else
			toUserName=commenBean.ReComment.get(currentContentPosition).UserName;
		NewsReCommentBean bean=new NewsReCommentBean(Integer.parseInt(strings[0]), 
				Integer.parseInt(UserData.getId()),
				Integer.parseInt(strings[2]),
				commenBean.CommentId, 
				strings[1],
				toUserName, 
				UserData.getName());
		// Joke/pic replies are prepended and others appended; the count is raised so
		// shouldShowMoreButton stays in step with the list.
		if(articleType==8|| articleType==16
				|| articleType==128 || articleType==512)
			commenBean.ReComment.add(0, bean);
		else
			commenBean.ReComment.add(bean);
		commenBean.ReCommentCount++;
		initRecommentView();
		
		if (articleType == 1) {
			if(BaseActivity.getActivity() instanceof NewsDetailActivity){
				((NewsDetailActivity) BaseActivity.getActivity()).comment(true);
			}
		}	
	}
	public void MyLog(String log)
	{
		// Logs under this class's name as the tag.
		Tools.Info("NewsCommentAdapterItem", log);
	}
	
	private void openPersonPager(int userId) {
		// Opens the profile from the current foreground activity, not from the activity held by
		// this row.
		Activity ac=BaseActivity.getActivity();
		PersonHomePager.newInstance(ac, userId);
	}

	/**
	 * -1 means the action targets the top-level comment; otherwise it is the index in ReComment
	 * set by ContentSpan. The delete and reply listeners read it, and their callbacks reset it.
	 */
	private int currentContentPosition=-1;
	
	
	/**
	 * The index is stored before the login check so the dialogs opened below can read it. A reply
	 * by the current user opens a delete confirmation; anyone else's reply opens a reply dialog
	 * addressed to its author.
	 */
	@Override
	public synchronized void ContentSpan(int contentPosition) {
		this.currentContentPosition=contentPosition;
		if(UserData.GetInstance(AppApplication.getApp()).getIsAnonymous()){
			LoginActivity.newsInstanceFromButton(BaseActivity
					.getActivity());
		}
		else{
			// Ownership is decided by comparing the reply's UserId as a string with
			// UserData.getId.
			if((""+commenBean.ReComment.get(contentPosition).UserId).equals(UserData.getId()))
			{
				if(articleType==8|| articleType==16
						|| articleType==128 || articleType==512)
					PopuWindowTools.ifLoginDialog(deleteJokePicRecommentListener, BaseActivity
							.getActivity(),getContext().getString(R.string.favorite_btn_delete), 
							getContext().getString(R.string.do_you_want_to_delete_the_clause_comment_),
							getContext().getString(R.string.noteatt));
				else
					PopuWindowTools.ifLoginDialog(deteleRecommentListener, BaseActivity
							.getActivity(),getContext().getString(R.string.favorite_btn_delete), 
							getContext().getString(R.string.do_you_want_to_delete_the_clause_comment_),
							getContext().getString(R.string.noteatt));
			}
			else{
				if(articleType==8|| articleType==16
						|| articleType==128 || articleType==512){
					MyCommentDialog.getInstance(BaseActivity.getActivity(),
									JokePicRecontentcontentCommentDialogListner,0)
									.show(SystemUtil.getString(R.string.str_reply)+" "+commenBean.ReComment.get(contentPosition).UserName);
				}else{
					MyCommentDialog.getInstance(BaseActivity.getActivity(),
							RecontentcontentCommentDialogListner,0)
							.show(SystemUtil.getString(R.string.str_reply)+" "+commenBean.ReComment.get(contentPosition).UserName);
				}
			}
					
		}
		
		
	}
	//删除新闻回复的点击事件
	private OnClickListener deleteJokePicRecommentListener=new OnClickListener() {
		@Override
		public void onClick(View v) {
			NewsDetailManager.getInstance().deleteJokePicCommentRecommet(
					commenBean.ReComment.get(currentContentPosition).ReCommentId,
					articleType,
					deleteRecommentCallBack
					);
		}
	};
	
	private OnClickListener deteleRecommentListener=new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Returns when the list is missing or the index is past its end; for example, index 3
			// needs at least 4 replies.
			if(commenBean.ReComment == null || commenBean.ReComment.size() < currentContentPosition+1)
			{
				return;
			}
			NewsDetailManager.getInstance();
			NewsDetailManager.getInstance().deleteNewsCommentRecommet(
					commenBean.ReComment.get(currentContentPosition).ReCommentId,
					deleteRecommentCallBack
					);
		}
	};
	
	private MyHttpCallBack<String> deleteRecommentCallBack=new MyHttpCallBack<String>() {
		@Override
		public void CallBack(HttpState httpState, String date) {
			// On success the reply at the stored index is dropped, the count lowered and the list
			// rebuilt; articleType 1 also tells NewsDetailActivity a comment was removed.
			if(httpState==HttpState.Success){
				if(commenBean.ReComment == null 
						|| commenBean.ReComment.size() < currentContentPosition+1)
				{
					return;
				}
				// remove(Object) takes out the first element equal to the one at that index.
				commenBean.ReComment.remove(commenBean.ReComment.get(currentContentPosition));
				commenBean.ReCommentCount--;
				initRecommentView();
				if(articleType==1)
				{
					if(BaseActivity.getActivity() instanceof NewsDetailActivity)
						((NewsDetailActivity) BaseActivity.getActivity()).comment(false);
				}
			}else{
				CustomToast.showToast(
						AppApplication.getApp(),
						TextUtils.isEmpty(date)?AppApplication.getApp().getString(R.string.delete_failed_cause_unknown):date);
			}
			currentContentPosition=-1;
		}
	};
	
	//回复评论的点击监听器RecontentcontentCommentDialogListner
	private MyCommentDialog.CommentDialogListener RecontentcontentCommentDialogListner=new MyCommentDialog.CommentDialogListener() {
		@Override
		public void onPublishClick(DialogPlus dialogPlus,String content,int CommentType) {
			// The reply goes to the tapped reply's author and carries that reply's CommentId.
			NewsDetailManager.getInstance().
			RecommentNewsComment(commenBean.ReComment.get(currentContentPosition).UserId,
					content,
					commenBean.ReComment.get(currentContentPosition).CommentId,
					recommetTentCommentCallBack);
		}
	};
	
	private MyCommentDialog.CommentDialogListener JokePicRecontentcontentCommentDialogListner=new MyCommentDialog.CommentDialogListener() {
		@Override
		public void onPublishClick(DialogPlus dialogPlus,String content,int CommentType) {
			NewsDetailManager.getInstance().
			RecommentJokePicComment(commenBean.ReComment.get(currentContentPosition).UserId,
					content,
					commenBean.ReComment.get(currentContentPosition).CommentId,
					articleType,
					recommetTentCommentCallBack);
		}
	};
	
	private MyHttpCallBack<String> recommetTentCommentCallBack = new MyHttpCallBack<String>() {
		
		@Override
		public void CallBack(HttpState httpState, String date) {
			// Works like contentCommentCallBack but shows no success toast; on failure the dialog
			// stays open with the error text.
			MyCommentDialog.callOnClick();
			if(httpState==HttpState.Success){
				addRecommentBean(date);
				MyCommentDialog.HiddenDIalog();
			}else{
				CustomToast.showToast(
						AppApplication.getApp(),
						TextUtils.isEmpty(date)?AppApplication.getApp().getString(R.string.reviews_failure):date);
			}
			currentContentPosition=-1;
		}
	};
	
	
	@Override
	public void NameSpanClick(int NameUserId) {
		if (!SystemUtil.isClickDoubleShort())
			openPersonPager(NameUserId);
	}

}
