/*
 * A row of comment, like and share counters for one PersonHomeItemBean, with an optional inline
 * comment list below it. setDate or setDateDetail must run first, because the click handlers read
 * the item without checking it. Each tap is routed by item.Type to a NewsDetailManager or
 * TopicDetailManager request, and the shared callbacks update the item's counts and redraw the
 * labels. When it opens the detail screen, the view registers an observer so that count changes
 * made there flow back; the observer is removed on detach.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.me.topnews.ActivityDetailActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.ShareBean;
import com.me.topnews.bean.UserBean;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.bean.topic.TopicDetailResultCommenBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.BaseTools;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

public class CommonUpShareView extends LinearLayout implements View.OnClickListener,com.orhanobut.dialogplus.OnClickListener,MyCommentDialog.CommentDialogListener{
	private TextView tvCommonCount;
	private TextView tvUpCount;
	private TextView tvShardCount; 
	/**
	 * Bound item whose counts are shown here and changed in place after successful requests.
	 */
	private PersonHomeItemBean  item;
	private UpSuccessListener upSuccessListener=null;
	private static  String TAG="CommonUpShareView";
	private DialogPlus commendDialog;
	private Activity activity;
	/**
	 * Inline comment list added under the counter row. It is created lazily and dropped by
	 * hiddenCLickMoreButton.
	 */
	private HomePagerListViewItemReComment comment;
	private EditText et_content;
	/**
	 * When true, a comment tap opens the comment dialog (or the login screen). When false, it
	 * opens the detail activity.
	 */
	private boolean  showCommentDialog=true;
	/**
	 * When set, newly published comments go to this listener instead of the inline list.
	 */
	private CommentBackListener commentBackListener;

	@TargetApi(21)
	public CommonUpShareView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initView();
	}

	public CommonUpShareView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();	
	}

	public CommonUpShareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();	
	}

	public CommonUpShareView(Context context) {
		super(context);
		initView();	
	}

	public void setUpSuccessListener(UpSuccessListener upSuccessListener) {
		this.upSuccessListener = upSuccessListener;
	}
	public void setCommentButtonCLickShowDialog(boolean showCommentDialog) {
		this.showCommentDialog = showCommentDialog;
	}
	public void setCommentBack(CommentBackListener commentBackListener){
		this.commentBackListener=commentBackListener;
	}
	public interface UpSuccessListener{
		public void OnUpSuccess();
	}
	public interface CommentToPersonSuccessListener{
		public void OnCommetToPersonSuccess(int ActivityId);
		public void OnDeleteSuccess();

	}
	public interface CommentBackListener{
		public void OnCommentSuccess(TopicDetailResultCommenBean TopicResult);
		
	}
	/**
	 * Detaches and forgets the inline list, so the next setCommentData call builds a new one.
	 */
	public void hiddenCLickMoreButton(){
		if (comment!=null) {
			ViewGroup parent=(ViewGroup) comment.getParent();
			if (parent!=null) {
				parent.removeView(comment);
			}
			comment=null;
			}
	}
	/**
	 * The inflated layout is added as the first child, so the inline comment list always sits
	 * below the counters.
	 */
	private void initView(){
		this.setOrientation(LinearLayout.VERTICAL);
		View view=View.inflate(getContext(), R.layout.common_up_shared_view_layout, null);
		tvCommonCount=view.findViewById(R.id.common_up_shared_view_layout_tv_commonCount);
		tvUpCount=view.findViewById(R.id.common_up_shared_view_layout_tv_upCount);
		tvShardCount=view.findViewById(R.id.common_up_shared_view_layout_tv_shareCount);
		tvCommonCount.setOnClickListener(this);
		tvUpCount.setOnClickListener(this);
		tvShardCount.setOnClickListener(this);
		addView(view);
	}
	
	/**
	 * Receives ActivityDetail notifications. It copies the comment, up and forward counts and the
	 * IsUp flag only from an item with the same CommentId, then refreshes every label.
	 */
	private Oberserval.OberservalEvent oberservalEvent=new Oberserval.OberservalEvent() {
		
		@Override
		public void Event(Oberserval.NotificationType type, Object object) {
			if (object instanceof PersonHomeItemBean) {
				PersonHomeItemBean updatedItem=(PersonHomeItemBean) object;
				if (object!=null&&updatedItem.CommentId==item.CommentId) {
					item.CommentCount=updatedItem.CommentCount;
					item.IsUp=updatedItem.IsUp;
					item.ForwardCount=updatedItem.ForwardCount;
					item.UpCount=updatedItem.UpCount;
					setUpcount(item.UpCount);
					setUpImageResouce(item.IsUp);
					setCommonCount(item.CommentCount);
					setSharedCount(item.ForwardCount);
				}
			}
		}
		
		@Override
		public Oberserval.NotificationType getType() {
			return Oberserval.NotificationType.ActivityDetail;
		}
	};
	
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		OberservalCenter.getDefaultCenter().removeNotification(oberservalEvent);
	}
	
	/**
	 * Keeps the comment label in step when replies are added or deleted in the inline list.
	 */
	private CommentToPersonSuccessListener commentToPersonSuccessListener=new CommentToPersonSuccessListener() {
		
		@Override
		public void OnCommetToPersonSuccess(int ActivityId) {
			item.CommentCount++;

			setCommonCount(item.CommentCount);
		}

		@Override
		public void OnDeleteSuccess() {
			item.CommentCount--;
			setCommonCount(item.CommentCount);
		};
	};
	
	
	/**
	 * Same as setDateDetail with the inline comment list enabled.
	 */
	public void setDate(PersonHomeItemBean item,Activity activity){
		setDateDetail(item, activity,true);
	}
	public void setDateDetail(PersonHomeItemBean item,Activity activity,boolean showComment){
		this.item=item;
		setCommonCount(item.CommentCount);
		setSharedCount(item.ForwardCount);
		setUpcount(item.UpCount);
		setUpImageResouce(item.IsUp);
		this.activity=activity;
		if (showComment) {
			setCommentData(item,activity,commentToPersonSuccessListener);
		}
	}
	
	/**
	 * The list is built once and appended. It is filled from this view's own item, activity and
	 * count listener.
	 */
	public void setCommentData(PersonHomeItemBean item,Activity activity,CommentToPersonSuccessListener commentToPersonSuccessListener){
		if (this.comment==null) {
			comment=new HomePagerListViewItemReComment(getContext());
			LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			comment.setLayoutParams(layoutParams);
			this.addView(comment);
		}
		comment.setDate(this.item,this.activity,this.commentToPersonSuccessListener);
	}
	
	/**
	 * For a zero or negative count, the label shows a text resource in place of a number, such as
	 * "0" becoming the share caption.
	 */
	private void setSharedCount(int forwardCountitem){
		if (tvShardCount!=null) {
			if (item.ForwardCount<=0) {
				tvShardCount.setText(R.string.comment_share_like_share);
			}else {
				tvShardCount.setText(""+forwardCountitem);
			}

		}
	}
	public void setCommonCount(int commentCount){
		if (tvCommonCount!=null) {
			if (commentCount<=0) {
				tvCommonCount.setText(R.string.comment_share_like_comment);
			}else {
				tvCommonCount.setText(""+commentCount);
			}

		}
	}
	
	/**
	 * The label is driven by item.UpCount, and it does nothing until an item is bound.
	 */
	public void setUpcount(int commonCOunt){
		if (tvUpCount!=null&&item!=null) {
			if (item.UpCount<=0) {
				tvUpCount.setText(R.string.comment_share_like_like);
			}else {
				tvUpCount.setText(""+item.UpCount);
			}
		}

	}
	
	/**
	 * IsUp equal to 1 selects the pressed thumb drawable; any other value selects the normal one.
	 */
	private void setUpImageResouce(int isUp){
		if (tvUpCount!=null&&item!=null) {
			if (isUp==1) {
				tvUpCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_goog_pressed,0,0,0);
			}else {
				tvUpCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_goog_normal,0,0,0);
			}
	
		}
	}
	
	
	
	@Override
	public void onClick(View v) {
		// Taps that SystemUtil judges too close to the previous one are ignored.
		if (!SystemUtil.isClickDoubleShort()) {
			switch (v.getId()) {
			case R.id.common_up_shared_view_layout_tv_commonCount:

				commenCOuntCLick();
				break;
			case R.id.common_up_shared_view_layout_tv_upCount:
				upClick();
				break;
			case R.id.common_up_shared_view_layout_tv_shareCount:
				sharedClick();
				break;

			default:
				break;
			}
		}
		
	}

	public void commenCOuntCLick() {
		// The activity is re-read from BaseActivity on each tap, and it is later used by the
		// dialog and login flows.
		activity=BaseActivity.getActivity();
		if (showCommentDialog) {
			// An anonymous user is sent to login instead of getting the comment dialog.
			if (checkIfLogin()) {
				if (activity!=null) {
					LoginActivity.newsInstanceFromButton(activity);
				}
			}else {
				MyCommentDialog.getInstance(getContext(),this,0).show();
			}
		}else {
			// Registers before the detail screen opens, so its notifications can update this row.
			OberservalCenter.getDefaultCenter().addNotificationOberser(oberservalEvent);
			// Opens the user's own post for a result with request code 13, and other posts without
			// one.
			if (item.UserId==UserData.getIntId()) {
				ActivityDetailActivity.newInstanceForResult(activity, item,13);
			}else {
				ActivityDetailActivity.newInstance(activity, item);
			}

		}
	}
	private void showLoginDialog(){
		BaseTools.showChooseIfLoginDialog(this, this.getContext());
	}
	/**
	 * True when the stored user is anonymous.
	 */
	private boolean checkIfLogin() {
		return UserData.GetInstance(getContext()).getIsAnonymous();
	}




	public static int CommontItem=0;
	public static int shardedItem=1;
	/**
	 * The request asks for state 2 when the item is already liked and 1 otherwise. Types 1 and 64
	 * use the news comment endpoint, 4 and 2048 the topic endpoint, and 32 the gallery endpoint.
	 * Any other type goes to jokePicCommentUp.
	 */
	private void upClick() {
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			if (item.Type==1||item.Type==64) {
				NewsDetailManager.getInstance().newsCommentUp(item.CommentId, item.IsUp==1?2:1,upPostingCardCallBack);
			}else if(item.Type==4||item.Type==2048){
				TopicDetailManager.getInstance(AppApplication.getApp()).topicPostingUp(item.Id,item.IsUp==1?2:1,upPostingCardCallBack);
			}else if (item.Type==32) {																					  
				NewsDetailManager.getInstance().jokeGalleryUp(item.Id,item.Type, item.IsUp==1?2:1, upPostingCardCallBack);
			}else {
				NewsDetailManager.getInstance().jokePicCommentUp(item.Type==32?item.Id:item.CommentId,item.Type, item.IsUp==1?2:1, upPostingCardCallBack);
			}

		}else {
			CustomToast.showToast(R.string._toast_network_disconnected);
		}
	
	}
	
	/**
	 * A reply that arrives after item is cleared is dropped. On failure the server text is
	 * toasted, or a generic message if that text is empty.
	 */
	private MyHttpCallBack<String> upPostingCardCallBack=new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState httpState, String date) {
			if (item!=null) {
				if (httpState==HttpState.Success) {
					UpSuccess();
					if (upSuccessListener!=null) {
						upSuccessListener.OnUpSuccess();
					}
				}else {
					if (TextUtils.isEmpty(date)) {
						CustomToast.showToast(AppApplication.getApp(), AppApplication.getApp().getString(R.string.the_operation_failed_an_unknown_error_occurred));
					}else {
						CustomToast.showToast(date);
					}
					
				}
			}
		
			
		}
	}; 
	
	
	/**
	 * Flips IsUp between 0 and 1 and moves UpCount with it. For example, IsUp 0 with UpCount 5
	 * becomes IsUp 1 with UpCount 6 and the pressed icon.
	 */
	private void UpSuccess(){
			item.IsUp=item.IsUp==1?0:1;
			if (item.IsUp==1) {
				item.UpCount++;	
				}else {
					item.UpCount--;
				}
			setUpcount(item.UpCount);
			setUpImageResouce(item.IsUp);
	}




	@Override
	public void onClick(DialogPlus dialog, View view) {
		switch (view.getId()) {
		case R.id.application_dialog_note_info_two_button_layout_bt_confirm:
			Intent intent=new Intent(activity,LoginActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.start_slide_in_form_buttom, R.anim.start_slide_out_form_buttom);
			dialog.dismiss();
			break;

		default:
			break;
		}
	}

	private void newsCommentPublish(String content) {
		NewsDetailManager.getInstance().RecommentNewsComment(0, content, item.CommentId,newsCommentPublishCallBack);
	}
	
	/**
	 * Shared by every publish path. The dialog's callOnClick runs first whatever the outcome, and
	 * the dialog is hidden only on success.
	 */
	private MyHttpCallBack<String> newsCommentPublishCallBack=new MyHttpCallBack<String>() {

		@Override
		public void CallBack(HttpState httpState, String date) {
			MyCommentDialog.callOnClick();
			if (httpState==HttpState.Success) {
				Tools.debugger(TAG, "Success date : "+date.toString());
				addCommentBean(date);
				MyCommentDialog.HiddenDIalog();
			}else {
				// A failure with no message falls back to the common_failed string.
				if (date==null||TextUtils.isEmpty(date)) {
					CustomToast.showToast(R.string.common_failed);
				}else {
					CustomToast.showToast(date);
				}

			
			}
			
		}
	}; 
	
	private void TopiccommentToServer(int touserid,String content){
		// The topic comment goes to item.Id with the target user id given by the caller;
		// onPublishClick passes 0.
		TopicDetailManager.getInstance(AppApplication.getApp()).
			publishTopicCommom(content,touserid,item.Id,newsCommentPublishCallBack);
	}
	

	
	/**
	 * 发表评论后将内容加到列表
	 * @param date 以 "::" 分隔的返回数据
	 */
	private void addCommentBean(String date) {
		// The reply is split on "::". Parts 0 and 2 are parsed as ints, part 1 is kept as text,
		// and an optional part 3 becomes PublishTime. A reply with fewer than three parts or
		// non-numeric fields throws.
		String[] strings=date.split("::");
		for (int i = 0; i < strings.length; i++) {
			Tools.debugger(TAG,"strings date ： "+strings[i]);
		}
		UserBean user=UserData.GetInstance(activity).GetUserBaseInfo();
		TopicDetailResultCommenBean commenBean=null;
		// For topic types the third part fills the fifth constructor argument; for other types it
		// fills the last one.
		if (item.Type==4||item.Type==2048) {
			commenBean=	new TopicDetailResultCommenBean(Integer.parseInt(strings[0]), strings[1],
					user.UserName, item.UserName, Integer.parseInt(strings[2]),  Integer.parseInt(user.UserId),    0);
		}else {
			commenBean= new TopicDetailResultCommenBean(Integer.parseInt(strings[0]), strings[1],
					user.UserName, item.UserName, 0,  Integer.parseInt(user.UserId),    Integer.parseInt(strings[2]));
			
		}
		if (strings.length==4&&commenBean!=null) {
			commenBean.PublishTime=Integer.parseInt(strings[3]);
		}
		// Type 32 items also take CommentId from the third part.
		if (item.Type==32) {
			commenBean.CommentId=Integer.parseInt(strings[2]);
		}
		// Uses the current user's picture when the bean has no image.
		if (TextUtils.isEmpty(commenBean.UserImage)&&!TextUtils.isEmpty(user.getUserPic())) {
			commenBean.UserImage=user.UserPic;
		}
		// Only one target gets the new comment: the external listener when set, else the inline
		// list.
		if (commentBackListener!=null) {
			commentBackListener.OnCommentSuccess(commenBean);
		}else if (comment!=null) {
			comment.addCommentToLayout(commenBean);
		}
		
		item.CommentCount++;
		setCommonCount(item.CommentCount);
	}

	
	@Override
	public void onPublishClick(DialogPlus dialogPlus, String content,int CommType) {

		// Only CommType 0 publishes, routed by item.Type in the same groups as upClick.
		if (CommType==0) {
			if (item.Type==1 || item.Type==64) {
				newsCommentPublish(content);
			}
			else if (item.Type==4||item.Type==2048) {
				TopiccommentToServer(0, content);
			}else if(item.Type==32){
					feedComment(content);
			}else {
				JokeImageNewsCOmmentPublish(content);
			}				
		}
	}
	private void feedComment(String content) {
		NewsDetailManager.getInstance().commentJokePicWithString(item.Id, content, 32, newsCommentPublishCallBack);
		
	}

	/**
	 * publish comment
	 */
	private void JokeImageNewsCOmmentPublish(String content) {
		NewsDetailManager.getInstance().RecommentJokePicComment(0, content, item.CommentId, item.Type,newsCommentPublishCallBack);
	}
	
	private void sharedSuccessCallBack(int shareType){
		// Reports the share to the server, then bumps the local forward count and label.
		MainNewsManager.getInstanceManager().reportShareSuccess(shareType, item.Type, item.Id);
		item.ForwardCount++;
		setSharedCount(item.ForwardCount);
	}
	
	private void sharedClick(){
		ShareBean shareBean = new ShareBean();
		// The title falls back in order: NewsTitle, then TopicTypeDetailTitle, then Contents.
		if (!TextUtils.isEmpty(item.ShareUrl)) {
			shareBean.NewsShareUrl=item.ShareUrl;
		}
		if (!TextUtils.isEmpty(item.NewsTitle)) {
			shareBean.NewsTitle=item.NewsTitle;
		}
		if (TextUtils.isEmpty(shareBean.NewsTitle)&&!TextUtils.isEmpty(item.TopicTypeDetailTitle)) {
			shareBean.NewsTitle=item.TopicTypeDetailTitle;
		}
		if (TextUtils.isEmpty(shareBean.NewsTitle)&&!TextUtils.isEmpty(item.Contents)) {
			shareBean.NewsTitle=item.Contents;
		}
		if (item.getPictrue()!=null&&item.getPictrue().size()!=0) {
			shareBean.Pictrue=item.getPictrue().get(0);
		}
		// NgobrolBgPic replaces the first picture when there is none, and always for topic types 4
		// and 2048.
		if (TextUtils.isEmpty(shareBean.Pictrue)||item.Type==2048||item.Type==4) {
			shareBean.Pictrue=item.NgobrolBgPic;
		}
		if (item.Type==4||item.Type==2048) {
			shareBean.NewsDescription="@"+item.UserName+": "+item.Contents;
			shareBean.Content=item.TopicTypeDetailTitle;
		}
		// Post text with the contents and link joined by two spaces.
		shareBean.NotFaceBookContent=item.Contents+"  "+item.ShareUrl;
		SocailShareDialog socailShareDialog=SocailShareDialog.getInstance(BaseActivity.getActivity(), shareBean,shareListener);
		socailShareDialog.show();
	}
	
	private SocailShareDialog.ShareListener shareListener=new SocailShareDialog.ShareListener() {
		
		@Override
		public void ShareSuccess(int shareType) {
			sharedSuccessCallBack(shareType);
		}
	};
	

}
