package com.me.topnews.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.ActivityDetailActivity;
import com.me.topnews.PersonHomePager;
import com.me.topnews.TakeAlookActivity;
import com.me.topnews.adapter.NorvanoEmotionGrideViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.topic.TopicDetailResultCommenBean;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.DateTimeHelper;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;
import com.me.common.view.textview.AutoExpandArialTextView;
import com.me.topnews.view.NameSpan;

/**
 * Holder for one comment row. A comment with a ToUserId is drawn as "reply name: text" with
 * clickable spans; otherwise it shows plain text, or an emotion image when the text matches an
 * emotion description.
 */
public class ActivityDetailHold extends
		BaseHolder<TopicDetailResultCommenBean> implements NameSpan.NameSpanCLickListener, View.OnClickListener {

	private static final String TAG = "ActivityDetailHold";
	private TextView tvUserName;
	private TextView tvPublishTime;
	private AutoExpandArialTextView tvContent;
	private ImageView imgUserPhoto;
	private ImageView imgBtMore;
	public ActivityDetailHold(Context context) {
		super(context);
		// Type 1 is the value getHolderType returns for this row.
		setHolderType(1);
	}

	@Override
	public void setTitleGray() {

	}

	@Override
	public View initView() {
		RelativeLayout content = (RelativeLayout) View.inflate(getContext(),
				R.layout.user_photo_name_publishtime_content_view_layout, null);
		tvUserName = (TextView) content
				.findViewById(R.id.user_photo_name_publishtime_content_view_layout_tv_user_name);
		tvPublishTime = (TextView) content
				.findViewById(R.id.user_photo_name_publishtime_content_view_layout_tv_publidhtime);
		tvContent = (AutoExpandArialTextView) content
				.findViewById(R.id.user_photo_name_publishtime_content_view_layout_tv_content);
		imgUserPhoto = (ImageView) content
				.findViewById(R.id.user_photo_name_publishtime_content_view_layout_img_user_photo);
		imgBtMore = (ImageView) content
				.findViewById(R.id.user_photo_name_publishtime_content_view_layout_imgbt_more);
		// The shared layout's more button is dropped, so this row never shows it.
		content.removeView(imgBtMore);
		View divider = new View(AppApplication.getApp());
		// The divider is 1 px tall, with a 10dp side margin and a 5dp bottom margin
		// (padingLeft/2). At density 2 that is 20 px per side and 10 px below.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		int padingLeft = DataTools.dip2px(10);
		divider.setBackgroundColor(Color.parseColor("#D6D6D6"));
		lp.setMargins(padingLeft, 0, padingLeft, padingLeft/2);
		// The divider sits below the content text, so tvContent must keep its layout id.
		lp.addRule(RelativeLayout.BELOW, tvContent.getId());
		imgUserPhoto.setOnClickListener(this);
		tvUserName.setOnClickListener(this);
		divider.setLayoutParams(lp);
		content.addView(divider);
		setFrame();
		content.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Rapid repeated taps are ignored so the action does not run twice.
				if(SystemUtil.isClickDoubleShort())
				{
					return;
				}
				contentOnclic.onClick(v);
			}
		});
		return content;
	}

	private void setFrame() {
	}

	/**
	 * Builds "reply name: content". With reply "Reply" and name "Ann", the name span covers 5..11,
	 * which is " Ann: ". The comment span starts at 10, the space after the colon, and runs to the
	 * end.
	 */
	public SpannableStringBuilder getContent() {
		String reply = SystemUtil.getString(R.string.str_reply);
		String name = getDate().ToUserName;
		String blank = " ";
		String doubleDot = ": ";
		String content = getDate().Contents;

		// 添加文字拼接
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(reply);
		builder.append(blank);
		builder.append(name + "");
		builder.append(doubleDot);
		// If the whole text is an emotion description, only a line break is appended and the image
		// is drawn below as a compound drawable.
		int emotionId = NorvanoEmotionGrideViewAdapter.getEmotionResourceByDescrition(content);
		if (emotionId==0) {
			builder.append(content);
		} else {
			builder.append("\n");
		}
		int begin = reply.length();
		int end = reply.length() + name.length() + blank.length() + doubleDot.length();
		ActivityDetailName span = new ActivityDetailName(this,getDate().ToUserId);
		builder.setSpan(span, begin, end, 512);
		if (emotionId==0) {
			ActivityDetailComment comment = new ActivityDetailComment();
			begin = reply.length() + blank.length() + name.length()
					+ 1;
			end = builder.length();
			builder.setSpan(comment, begin, end,
					512);
			// Plain-text replies get taps only through the spans. Emotion replies make the whole
			// view open the commenter's profile through onClick(View).
			tvContent.setOnClickListener(null);
		} else {

			tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
					emotionId);
			tvContent.setOnClickListener(this);
		}
		return builder;
	}

	@Override
	public void refreshView() {
		TopicDetailResultCommenBean bean = getDate();
		java.lang.String userName = "";
		if (!TextUtils.isEmpty(bean.UserName)) {
			userName = bean.UserName;

		}
		tvUserName.setText(userName);
		// PublishTime is used when set, ReCommentDate otherwise. Both zero gives 0.
		int publishTime = 0;
		if(bean.PublishTime!=0||bean.ReCommentDate!=0)
		{
			publishTime = bean.PublishTime==0?bean.ReCommentDate:bean.PublishTime;
		}
		String timeString = DateTimeHelper.get_feedTime_String(""+publishTime);
		tvPublishTime.setText(timeString);
		int emotionResId =0;
		// Text and drawable are cleared first, so a previously bound comment's text or emotion
		// image does not carry over.
		tvContent.setText("");
		tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		// A reply needs LinkMovementMethod, or its spans never receive clicks.
		if(bean.ToUserId!=0)
		{
			tvContent.setText(getContent());
			tvContent.setMovementMethod(LinkMovementMethod.getInstance());
		}else
		{
			String contentStr = TextUtils.isEmpty(bean.Contents)?"":bean.Contents;
			emotionResId = NorvanoEmotionGrideViewAdapter.getEmotionResourceByDescrition(contentStr);
			if(emotionResId!=0)
			{
				tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, emotionResId);
			}else
			{
				tvContent.setText(contentStr);
			}
			tvContent.setOnClickListener(contentOnclic);
		}
		
		// 优先显示用户头像，其次显示风格头像，都为空时显示默认头像
		if (!TextUtils.isEmpty(bean.UserImage)) {
			TopNewsImageLoader.getInstance(AppApplication.getApp())
					.displayImage(
							bean.UserImage,
							imgUserPhoto,
							ImageLoaderOptions
									.TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC());
		} else if (!TextUtils.isEmpty(bean.UserPic)) {
			TopNewsImageLoader.getInstance(AppApplication.getApp())
					.displayImage(
							bean.UserPic,
							imgUserPhoto,
							ImageLoaderOptions
									.TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC());
		} else {
			imgUserPhoto.setImageResource(R.drawable.no_user_header);
		}
	}

	public void MyLog(String msg) {
		Tools.Info(getClass().getSimpleName(), msg);
	}

	/**
	 * A tap on the reply target's name opens that user's profile.
	 */
	@Override
	public void NameSpanClick(int NameUserId) {
		PersonHomePager.newInstance(BaseActivity.getActivity(), NameUserId);

	}

	/**
	 * Span for the reply target's name: green, not underlined, and it passes the target user id to
	 * the listener.
	 */
	public class ActivityDetailName extends ClickableSpan {
		public int NameUserId;
		private NameSpan.NameSpanCLickListener clickListener;

		public ActivityDetailName(NameSpan.NameSpanCLickListener clickListener,
				int NameUserId) {
			this.clickListener = clickListener;
			this.NameUserId = NameUserId;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(AppApplication.getApp().getResources()
					.getColor(R.color.title_bar_color_green));
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {
			if (clickListener != null) {
				clickListener.NameSpanClick(NameUserId);
			}

		}

	}

	/**
	 * Anonymous users are sent to TakeAlookActivity. Otherwise it acts only inside
	 * ActivityDetailActivity: the user's own comment is deleted, any other gets a reply. Other
	 * hosts do nothing.
	 */
	private View.OnClickListener contentOnclic = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Activity activity = BaseActivity.getActivity();
			if (UserData.GetInstance(AppApplication.getApp())
					.getIsAnonymous()) {
				TakeAlookActivity.newInstanceWithRequest(true);
			} else {
				if(activity instanceof ActivityDetailActivity)
				{
					ActivityDetailActivity tempActivity = (ActivityDetailActivity) activity;
					TopicDetailResultCommenBean date = getDate();
					
					if (date.UserId==UserData.getIntId()) {
						tempActivity.deleComment(date);
					} else {
						tempActivity.commentToUser(date);
					}		
				}
			}
		}
	};


	/**
	 * Span for the reply body: dark gray, and tapping it acts like tapping the row's content.
	 */
	private class ActivityDetailComment extends ClickableSpan {
		private NameSpan.NameSpanCLickListener clickListener;

		public ActivityDetailComment() {
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(Color.parseColor("#333333"));
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {
			if (contentOnclic != null) {
				contentOnclic.onClick(widget);
			}
		}
	}

	/**
	 * Shared by the avatar, the user name and emotion-only reply content. It opens the commenter's
	 * profile and does nothing when UserId is 0.
	 */
	@Override
	public void onClick(View v) {
		if(SystemUtil.isClickDoubleShort())
		{
			return;
		}
		if (getDate().UserId != 0) {
			PersonHomePager.newInstance(BaseActivity.getActivity(), getDate().UserId);
		}
	}
}
