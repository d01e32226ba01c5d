/*
 * Builds styled, clickable comment text for TextViews, reads screen size, and shows DialogPlus
 * confirmation and action dialogs. The four comment builders lay out the user name, an optional
 * reply label and replied-to name, then the content. They attach NameSpan and ContentSpan objects
 * at character offsets computed from those string lengths. When the content matches an emotion
 * resource, its text is left out and the image is drawn below the text, with a whole-view click
 * instead. The Topic builders reuse the SpannableStringBuilder and spans held by a CommentTextBean
 * view tag, while the NewsDetail builders allocate new ones each call.
 */
package com.me.topnews.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.me.topnews.adapter.NorvanoEmotionGrideViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.CommentTextBean;
import com.me.topnews.bean.NewsReCommentBean;
import com.me.topnews.bean.topic.TopicDetailResultCommenBean;
import com.me.topnews.view.ArialTextView;
import com.me.topnews.view.ContentSpan;
import com.me.topnews.view.ContentSpan.ContentSpanClickListener;
import com.me.common.view.textview.CustomTypefaceSpan;
import com.me.topnews.view.NameSpan;
import com.me.topnews.view.NameSpan.NameSpanCLickListener;

public class BaseTools {

	/**
	 * Width in pixels of the default display, read through WindowManager metrics; getWindowHeigh
	 * does the same for height.
	 */
	public static int getWindowWidth(Context context){
		 WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		 DisplayMetrics dm = new DisplayMetrics();
		 wm.getDefaultDisplay().getMetrics(dm);
		 int mScreenWidth = dm.widthPixels;
		 return mScreenWidth;
	}
	public static int getWindowHeigh(Context context){
		
		 WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		 DisplayMetrics dm = new DisplayMetrics();
		 wm.getDefaultDisplay().getMetrics(dm);
		 int mScreenHeigh = dm.heightPixels;
		 return mScreenHeigh;
		 
		 
	}
	/**
	 * 根据评论bean的数据填充到textview
	 * @param tv_content 填充的View
	 * @param nameCLickListener 名称点击
	 * @param contentSpanClickListener 内容或者emtion点击
	 * @param itemReCommen 数据bean
	 * @param index 评论是第几条
	 * @return
	 */
	public static ArialTextView TopicCreateTextViewWithOutAnwserTo(ArialTextView tv_content,NameSpanCLickListener nameCLickListener,ContentSpanClickListener contentSpanClickListener,TopicDetailResultCommenBean itemReCommen,final int index){


		// Reuses the CommentTextBean stored as the view's tag so a recycled row keeps its builder
		// and span objects; without a tag, a fresh bean serves this call only, since it is not
		// stored back with setTag.
		CommentTextBean tag = (CommentTextBean) tv_content.getTag();
	  	if(tag==null){
	  		tag  = new CommentTextBean();
		}

		
		//宿主
		String username = itemReCommen.UserName;
		
		
		//实际显示内容
		String content = itemReCommen.Contents;
		
	    SpannableStringBuilder builder = tag.text;
		// Clearing first drops the previous row's text so the shared builder holds only this
		// comment.
		builder.clear();

	    //添加 宿主
	    builder.append(username);
	    builder.append(" ");

		// A non-zero id means the whole content is an emotion description; its text is then not
		// appended and the image is shown instead.
		int ResourceId = NorvanoEmotionGrideViewAdapter.getEmotionResourceByDescrition(content);
		if(ResourceId==0){
			builder.append(content);
		}

		int startSpan = 0;
	    int endSpan  = username.length();
	    // The tag's span objects are updated in place, so each bind overwrites the user id,
	    // listener and position left by the previous item.
	    NameSpan nameClickSpan = tag.userName;
	    nameClickSpan.NameUserId=itemReCommen.UserId;
	    nameClickSpan.clickListener = nameCLickListener;
	    builder.setSpan(nameClickSpan, startSpan, endSpan, Spanned.SPAN_INTERMEDIATE);

	    //判断是否是emtion
		if(ResourceId==0){

			// Skips the single space after the name. Example: name Ann and content hi give Ann hi,
			// with the name span at 0 to 3 and the content span at 4 to 6.
			startSpan= ++endSpan;
		    endSpan=startSpan+content.length();

			ContentSpan contentSpan = tag.contentSpan;
			contentSpan.contentSpanListener = contentSpanClickListener;
			contentSpan.ContentPistion=index;
			builder.setSpan(contentSpan, startSpan, endSpan, Spanned.SPAN_INTERMEDIATE);
			// Clears any emotion image and whole-view click left from an earlier bind of this
			// recycled view.
			tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			tv_content.setOnClickListener(null);
		}else{

		 	// Emotion case: the image goes in the bottom drawable slot and a click anywhere on the
		 	// view reports the comment index, because there is no content text to carry a span.
		 	tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, ResourceId);
			tv_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(contentSpanClickListener!=null){
						contentSpanClickListener.ContentSpan(index);
					}
				}
			});
		}
		//绑定一个背景
		builder.setSpan(tag.backgroundColorSpan,0,builder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_content.setText(builder);
		// LinkMovementMethod lets taps reach the clickable spans; without it the name and content
		// spans would not respond.
		tv_content.setMovementMethod(LinkMovementMethod.getInstance());

		return tv_content;
	}


	
	public static ArialTextView TopicCreateTextViewWithAnwserTo(ArialTextView tv_content,NameSpanCLickListener nameCLickListener,ContentSpanClickListener contentSpanClickListener,TopicDetailResultCommenBean itemReCommen,final int index){

		// Same tag reuse as the builder without a reply target; the layout adds the reply label
		// and an @-prefixed replied-to name.
		CommentTextBean tag = (CommentTextBean) tv_content.getTag();
		if(tag==null){
			tag  = new CommentTextBean();
		}
		//宿主
	    String userName = itemReCommen.UserName;
	    //回复
	    String reply =SystemUtil.getString(R.string.str_reply);
		//被回复人
	    String toUserName = itemReCommen.ToUserName;
	 
	    
	    //实际显示内容
	    String content = itemReCommen.Contents;
		
	    SpannableStringBuilder builder = tag.text;
		builder.clear();

	    //添加 宿主
	    builder.append(userName);
	    builder.append(" ");
	    //添加回复bean
	    builder.append(reply);
	    builder.append(" ");


	    
	    //添加被回复人
	    builder.append("@"+toUserName);
	    builder.append(" ");
	    
	    //添加评论内容
		int ResourceId = NorvanoEmotionGrideViewAdapter.getEmotionResourceByDescrition(content);
		if(ResourceId==0){
			builder.append(content);
		}

	    int startSpan = 0;
	    int endSpan  = userName.length();


	    NameSpan nameClickSpan = tag.userName;
	    nameClickSpan.NameUserId=itemReCommen.UserId;
	    nameClickSpan.clickListener = nameCLickListener;
	    builder.setSpan(nameClickSpan, startSpan, endSpan, Spanned.SPAN_INTERMEDIATE);
	    
	    
	    // Example: Ann, reply label reply, Bob and hi give Ann reply @Bob hi. Start is 3+1+5 = 9
	    // and end is 9+3+2 = 14, so the second name span covers the space before @ plus @Bob.
	    startSpan = endSpan+1+reply.length();
	    endSpan = startSpan+toUserName.length()+2;

	    NameSpan toUserNameSpan = tag.toUserName;
	    // The replied-to span carries ToUserId, so tapping it reports that user rather than the
	    // author.
	    toUserNameSpan.NameUserId = itemReCommen.ToUserId;
	    toUserNameSpan.clickListener = nameCLickListener;
	    builder.setSpan(toUserNameSpan, startSpan, endSpan,Spanned.SPAN_INTERMEDIATE);
	    
	    //添加评论实际内容，并且添加clickspan这样当点击内容的时候可以响应相应的动作
	    
	    if(ResourceId==0){
		 
			// Skips the space after the replied-to name; in the example the content span runs from
			// 15 to 17.
			startSpan= ++endSpan;
		    endSpan=startSpan+content.length();


		    ContentSpan contentSpan = tag.contentSpan;
		    contentSpan.contentSpanListener = contentSpanClickListener;
		    contentSpan.ContentPistion=index;
		    builder.setSpan(contentSpan, startSpan, endSpan,Spanned.SPAN_INTERMEDIATE);

		    tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		    tv_content.setOnClickListener(null);

		}else{

		 	tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, ResourceId);
			tv_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(contentSpanClickListener!=null){
						contentSpanClickListener.ContentSpan(index);
					}
				}
			});

		}
		
		//绑定一个背景
		builder.setSpan(tag.backgroundColorSpan,0,builder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_content.setText(builder);
		
		tv_content.setMovementMethod(LinkMovementMethod.getInstance());

		return tv_content;
		
	}
	
	/**
	 * 显示我的话题新信息
	 * @param count
	 */
	public static SpannableStringBuilder getMyTopicInfoBuildSpan(int count){

		String countString ;
		// Counts above 99 show as +99; zero and negative counts are shown as their number.
		if(count<=99){
			countString = ""+count;
		}else{
			countString =  "+99";
		}
		String info = SystemUtil.getString(R.string.topic_post_update_my_list);
		SpannableStringBuilder builder = new SpannableStringBuilder();
 		builder.append(countString);
 		builder.append("\n");
 		builder.append(info);
 		
 		int startSpan = 0;
 		int endSpan = countString.length();

 		// The count gets a bold typeface plus its own text appearance, the info line a normal
 		// typeface and a separate style.
 		builder.setSpan(new CustomTypefaceSpan("sans-serif", SystemUtil.getBoldTypeFace()), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 		builder.setSpan(new TextAppearanceSpan(AppApplication.getApp(),R.style.My_topic_info_fragment_unredCount), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 		// Skips the newline. Example: count 150 gives +99 styled at 0 to 3, and the info text
 		// starts at 4.
 		startSpan = ++endSpan;
 		endSpan = startSpan+info.length();
 		builder.setSpan(new CustomTypefaceSpan("sans-serif", SystemUtil.getNormalTypeFace()), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 		builder.setSpan(new TextAppearanceSpan(AppApplication.getApp(),R.style.My_topic_info_fragment_unredCount_info_list), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

 		return builder;
		
	}


	
	
	
	public static ArialTextView NewsDetailCreateTextViewWithOutAnwserTo(ArialTextView tv_content,NameSpanCLickListener nameCLickListener,ContentSpanClickListener contentSpanClickListener,NewsReCommentBean itemReCommen,final int index){

		
		//宿主
		String username = itemReCommen.UserName;
		
		
		//实际显示内容
		String content = itemReCommen.Contents;
		
	    // Unlike the Topic builders, a new builder and new spans are created on every call, so
	    // nothing depends on the view's tag.
	    SpannableStringBuilder builder = new SpannableStringBuilder();
		
	    //添加 宿主
	    builder.append(username);
	    builder.append(" : ");

	    
	    //添加评论内容

		int ResourceId = NorvanoEmotionGrideViewAdapter.getEmotionResourceByDescrition(content);
		if(ResourceId==0){
			builder.append(content);
		}

	    
	    int startSpan = 0;
	    int endSpan  = username.length();
	    NameSpan nameClickSpan = new NameSpan(nameCLickListener,itemReCommen.UserId);
	    builder.setSpan(nameClickSpan, startSpan, endSpan, Spanned.SPAN_INTERMEDIATE);
	    
	    
	    //判断是否是emtion
		if(ResourceId==0){

			// Skips the three-character separator. Example: Ann and hi give Ann : hi, with the
			// content span at 6 to 8.
			startSpan= endSpan+3;
		    endSpan=startSpan+content.length();

		    ContentSpan contentSpan = new ContentSpan(contentSpanClickListener,index);
		    builder.setSpan(contentSpan, startSpan, endSpan, Spanned.SPAN_INTERMEDIATE);

		    tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		    tv_content.setOnClickListener(null);

		}else{

		 	tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, ResourceId);
			tv_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(contentSpanClickListener!=null){
						contentSpanClickListener.ContentSpan(index);
					}
				}
			});
		}
		
		//绑定一个背景
		builder.setSpan(new BackgroundColorSpan(0),0,builder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The background span just set uses color 0, which is fully transparent.
		tv_content.setText(builder);
		tv_content.setMovementMethod(LinkMovementMethod.getInstance());

		return tv_content;
	}
	
	
	public static ArialTextView NewsDetailCreateTextViewWithAnwserTo(ArialTextView tv_content,NameSpanCLickListener nameCLickListener,ContentSpanClickListener contentSpanClickListener,NewsReCommentBean itemReCommen,final int index){

		//宿主
	    String userName = itemReCommen.UserName;
	    //回复
	    String reply =SystemUtil.getString(R.string.str_reply);
	    //被回复人
	    String toUserName = itemReCommen.ToUserName;
	 
	    // Available width is the screen width minus 85 dp. When author, reply label and replied-to
	    // name measured together don't fit, a newline goes after the author so the reply part
	    // starts on its own line.
	    int width = SystemUtil.getScreenWidth()-DataTools.dip2px(85.0F);
	    boolean isOver = ReUseUtils.issizeLargerArialTextView(userName+" "+reply+" "+toUserName, width);
	    
	    //实际显示内容
	    String content = itemReCommen.Contents;
		
	    SpannableStringBuilder builder = new SpannableStringBuilder();
		
	    //添加 宿主
	    builder.append(userName);
	    builder.append(" ");

	    if(isOver){
	    	builder.append("\n");
	    } 
	    
	    //添加回复bean
	    builder.append(reply);
	    builder.append(" ");

	    //添加被回复人
	    builder.append(toUserName);
	    builder.append(" : ");

		//添加评论内容

		int ResourceId = NorvanoEmotionGrideViewAdapter.getEmotionResourceByDescrition(content);
		if(ResourceId==0){
			builder.append(content);
		}

	    
	    int startSpan = 0;
	    int endSpan  = userName.length();
	    NameSpan nameClickSpan = new NameSpan(nameCLickListener,itemReCommen.UserId);
	    builder.setSpan(nameClickSpan, startSpan, endSpan, Spanned.SPAN_INTERMEDIATE);
	    
	    
	    // The start ignores the optional newline, and the end adds 1 for it. Example without it:
	    // Ann reply Bob : hi gives 3+5+2 = 10 to 13, exactly Bob. With it, Ann, space, newline,
	    // reply, Bob gives 10 to 14, the space plus Bob.
	    startSpan = endSpan+reply.length()+2;
	    endSpan = startSpan+toUserName.length()+(isOver?1:0);
	    NameSpan toUserNameSpan = new NameSpan(nameCLickListener,itemReCommen.ToUserId);
	    builder.setSpan(toUserNameSpan, startSpan, endSpan, Spanned.SPAN_INTERMEDIATE);
	    
	    //添加评论实际内容，并且添加clickspan这样当点击内容的时候可以响应相应的动作
		//判断是否是emtion
		if(ResourceId==0){

			//跳过 " : "
			startSpan= endSpan+3;
		    // In the example the content span runs 16 to 18 without the newline and 17 to 19 with
		    // it.
		    endSpan=startSpan+content.length();

		    ContentSpan contentSpan = new ContentSpan(contentSpanClickListener,index);
		    builder.setSpan(contentSpan, startSpan, endSpan, Spanned.SPAN_INTERMEDIATE);

		    tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			tv_content.setOnClickListener(null);

		}else{

		 	tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, ResourceId);
			tv_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(contentSpanClickListener!=null){
						contentSpanClickListener.ContentSpan(index);
					}
				}
			});
		}
	    
		
		//绑定一个背景
		builder.setSpan(new BackgroundColorSpan(0),0,builder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_content.setText(builder);
		tv_content.setMovementMethod(LinkMovementMethod.getInstance());

		return tv_content;
		
	}
	


	/**
	 * Centered two-button dialog saying the user is not logged in, that commenting needs login,
	 * and asking whether to log in now; the caller's listener handles both buttons.
	 */
	public static void showChooseIfLoginDialog(OnClickListener onClickListener, Context context){

		View view =View.inflate(context, R.layout.application_dialog_note_info_two_button_layout,null);
		ViewHolder  holder = new ViewHolder(view);
		TextView content = view.findViewById(R.id.application_dialog_note_info_two_button_layout_tv_content);

		content.setText("当前没有登录，登录之后才能进行评论,是否现在登录？");


		DialogPlus  dialogPlus = DialogPlus.newDialog(context).setContentHolder(holder).setOnClickListener(onClickListener)
		.setGravity(android.view.Gravity.CENTER).create();

		dialogPlus.show();

	}
	/**
	 * Centered two-button dialog asking to confirm deletion of this comment.
	 */
	public static void showIfDetleteRecommomDialog(OnClickListener onClickListener, Context context){

		View view =View.inflate(context, R.layout.application_dialog_note_info_two_button_layout,null);
		ViewHolder  holder = new ViewHolder(view);
		TextView content = view.findViewById(R.id.application_dialog_note_info_two_button_layout_tv_content);
		content.setText("是否删除此评论？");
		DialogPlus  deleteCommomDialog = DialogPlus.newDialog(context).setContentHolder(holder).setOnClickListener(onClickListener)
				.setGravity(android.view.Gravity.CENTER).create();
		deleteCommomDialog.show();

	}

	/**
	 * Reuses the photo-source layout, relabeling its buttons copy to clipboard and delete. The
	 * listener still sees the original button ids, with the delete label on the _bt_cameral
	 * button.
	 */
	public static void ShowdeleteCLickAction(OnClickListener onClickListener, Context context){

		View view =View.inflate(context, R.layout.topic_detail_choose_photo_source_dialgo_view,null);
		ViewHolder  holder = new ViewHolder(view);
		TextView fuzhiTv = view.findViewById(R.id.topic_detail_choose_photo_source_dialgo_view_bt_photo);
		TextView delete = view.findViewById(R.id.topic_detail_choose_photo_source_dialgo_view_bt_cameral);
		fuzhiTv.setText("复制到剪贴板");
		delete.setText("删除");
		DialogPlus  dialogPlus = DialogPlus.newDialog(context).setContentHolder(holder).setOnClickListener(onClickListener)
				.setGravity(android.view.Gravity.BOTTOM).create();

		dialogPlus.show();
	}


	/**
	 * When isFollow is true the follow button shows the Unsubscribe string; otherwise the layout's
	 * own label stays.
	 */
	public static void showIfFollowDialog(OnClickListener onClickListener, Context context,boolean isFollow){

		View view =View.inflate(context, R.layout.person_home_pager_follow_dialog,null);
		if(isFollow){
			Button follow = view.findViewById(R.id.person_home_pager_follow_dialog_bt_follow);
			follow.setText(R.string.Unsubscribe);
 		}

		DialogPlus  dialogPlus = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(view)).setOnClickListener(onClickListener)
				.setGravity(android.view.Gravity.BOTTOM).create();
		dialogPlus.show();
	}
	/**
	 * Bottom dialog built straight from a layout id, with no relabeling.
	 */
	public static void showDeleteNewsCommonDialog(OnClickListener onClickListener, Context context){
		DialogPlus  dialogPlus = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.person_home_dialog_delete_common_dialog)).setOnClickListener(onClickListener)
				.setGravity(android.view.Gravity.BOTTOM).create();
		dialogPlus.show();
	}
 	/**
 	 * Same pattern as the delete-comment dialog, using the copy and delete layout.
 	 */
 	public static void showDeleteTopicPostingCardDialog(OnClickListener onClickListener, Context context){
 		DialogPlus  dialogPlus = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.person_home_pager_delete_copy_dialog)).setOnClickListener(onClickListener)
 				.setGravity(android.view.Gravity.BOTTOM).create();
 	    dialogPlus.show(); 
	} 
	/**
	 * Int variant of showIfFollowDialog: only a value of exactly 1 switches the label to
	 * Unsubscribe; 0, negatives and any other value keep the layout's label.
	 */
	public static void showIfFollowDialog(int IsFollow,OnClickListener onClickListener, Context context){

		View view =View.inflate(context, R.layout.person_home_pager_follow_dialog,null);
		if(IsFollow==1){
			Button follow = view.findViewById(R.id.person_home_pager_follow_dialog_bt_follow);
			follow.setText(R.string.Unsubscribe);
		}

		DialogPlus  dialogPlus = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(view)).setOnClickListener(onClickListener)
				.setGravity(android.view.Gravity.BOTTOM).create();
		dialogPlus.show();
	}


	
}
