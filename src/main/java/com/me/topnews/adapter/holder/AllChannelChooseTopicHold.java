/*
 * Binds one topic row: title, post and follower counts, a thumbnail and a follow button styled by
 * IsConcern. Tapping the button first notifies an optional outside listener, then follows or
 * unfollows through TopicDetailManager. The callback updates the bean captured at the tap,
 * changing IsConcern and ConcernCount. It redraws only if the holder still shows that same bean,
 * then publishes the new count through Interfaces and OberservalCenter.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.PinnedListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.bean.topic.AllTopicBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;

public class AllChannelChooseTopicHold extends BaseHolder<AllTopicBean>
		implements View.OnClickListener {

	/**
	 * Follow button width taken from the first measured row and shared by every holder; it is
	 * measured again only while it is still 0.
	 */
	public static int FolloWith = 0;
	private View.OnClickListener onClickListener = null;
	private ImageView img_phot;
	private TextView tv_follow;
	private TextView tv_follow_count;
	private TextView tv_post_count;
	private TextView tv_title;
	public AllChannelChooseTopicHold(Context context) {
		super(context);
	}

	@Override
	public void setTitleGray() {
	
		
	}

	@Override
	public View initView() {
		// Called from BaseHolder's constructor, before this class's field initializers run.
		View convertView = View.inflate(AppApplication.getApp(),
				R.layout.all_channle_choose_topic_list_item, null);

		img_phot = (ImageView) convertView
				.findViewById(R.id.all_channle_choose_topic_list_item_img_photo);
		tv_follow = (TextView) convertView
				.findViewById(R.id.all_channle_choose_topic_list_item_tv_follow);
		tv_follow_count = (TextView) convertView
				.findViewById(R.id.all_channle_choose_topic_list_item_tv_follow_count);
		tv_post_count = (TextView) convertView
				.findViewById(R.id.all_channle_choose_topic_list_item_tv_post_count);
		tv_title = (TextView) convertView
				.findViewById(R.id.all_channle_choose_topic_list_item_tv_title);
		tv_follow.setOnClickListener(this);
		if (FolloWith == 0) {
			FolloWith = SystemUtil.getViewSize(tv_follow).getWidth();
		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_follow.getLayoutParams();
		// Pinning the width keeps the button one size whichever label and icon setFollowSate gives
		// it.
		layoutParams.width = FolloWith;
		return convertView;
	}

	public void setOnClickListener(View.OnClickListener l) {
		this.onClickListener = l;
	}

	@Override
	public void refreshView() {
		AllTopicBean bean = getDate();
		
		tv_title.setText(bean.TopicTitle);
		tv_post_count
				.setText(PinnedListViewAdapter.getCountInKShow(bean.PostingCount));
		setConcernCOunt(bean.ConcernCount);
		// Falls back to a lookup in rootView if the field was left unassigned.
		if (img_phot == null) {
			img_phot = rootView.findViewById(R.id.all_channle_choose_topic_list_item_img_photo);
		}
		
		if (!TextUtils.isEmpty(bean.getThumbnailPic())) {
			TopNewsImageLoader.getInstance(AppApplication.getApp())
					.displayImage( bean.ThumbnailPic,
							img_phot , ImageLoaderOptions.NORMAL_OPTION_SAMLL_PIC);
		} else {
			// Clearing the image keeps a previously bound topic's thumbnail off a topic that has
			// none.
			img_phot.setImageDrawable(null);
		}
		setFollowSate(bean);
	}
	/**
	 * Each state sets its own icon, label, text colour and background together, so a rebound row
	 * never mixes the two looks.
	 */
	private void setFollowSate(AllTopicBean bean) {

		if (!bean.IsConcern) {

			tv_follow
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.follow_topic, 0, 0,
							0);
			tv_follow
					.setText(SystemUtil
							.getString(R.string.follow_));
			tv_follow.setTextColor(Color
					.parseColor("#73B841"));
			tv_follow
					.setBackgroundResource(R.drawable.topic_followed_shape);

		} else {

			tv_follow.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.topic_following, 0, 0, 0);

			tv_follow.setText(SystemUtil
					.getString(R.string.Following));
			tv_follow.setTextColor(Color
					.parseColor("#ffffff"));

			tv_follow
					.setBackgroundResource(R.drawable.topic_follow_shape);
		}
	}
	private void unFollowTopic() {
		// The bean is captured before the request so a late reply updates the tapped topic even if
		// the holder was rebound meanwhile.
		final AllTopicBean topic = getDate();
		TopicDetailManager.getInstance(AppApplication.getApp())
				.unFollowTopic(getDate()
						.getTopicTypeDetailId(), new MyHttpCallBack<String>() {

					@Override
					public void CallBack(HttpState state, String date) {

						unFollowTopicCallBack(state, date, topic);
					}
				});

	}

	/**
	 * 取消关注主题的回调
	 */
	public void unFollowTopicCallBack(HttpState state, String date) {
		// Unlike the callback path from unFollowTopic, this applies the result to whichever bean
		// is bound at call time.
		unFollowTopicCallBack(state, date, getDate());
	}

	/**
	 * On success IsConcern is cleared and the count drops by one, e.g. 42 to 41. The update notify
	 * and the CancerlTopic notification carry the new count whether or not the row is redrawn.
	 */
	private void unFollowTopicCallBack(HttpState state, String date, AllTopicBean topic) {

		if (state == HttpState.Success) {
			CustomToast.showToast(AppApplication.getApp(),
					R.string.unfollow_success);
			topic.IsConcern =false;
			
			//设置关注数减1
			Integer count = topic.ConcernCount;
			count-=1;
			topic.ConcernCount = count;
			if (getDate() == topic) {
				// setDate re-runs refreshView, which also redraws the button in its new state.
				setDate(topic);
				setConcernCOunt(topic.ConcernCount);
			}
			//通知后台
			
			//发送通知
			AllTopicBean bean = topic;
			Interfaces.sharedInstance().startUpdateTopicNotify(false, bean.TopicTypeDetailId,bean.ConcernCount);
			
			//修改本地
			OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.CancerlTopic,new TopicBean(bean.ThumbnailPic, bean.TopicTitle, bean.TopicTypeDetailId, 0, bean.ConcernCount, bean.PostingCount, false, false, 0, 0, bean.BackgroundPic) );
			
		} else {
			CustomToast.showToast(AppApplication.getApp(),
					R.string.unfollow_failure);
		}
	}
	private void setConcernCOunt(Integer concernCount) {

		tv_follow_count.setText(PinnedListViewAdapter
				.getCountInKShow(concernCount));
	}
	private void FollowTopic() {
		final AllTopicBean topic = getDate();
		TopicDetailManager.getInstance(AppApplication.getApp()).followTopic(

				getDate().getTopicTypeDetailId(),
				new MyHttpCallBack<String>() {
					@Override
					public void CallBack(HttpState state, String date) {
						FollowTopicCallBack(state, date, topic);
					}
				});
		

	}

	/**
	 * 关注主题回调方法
	 */
	public void FollowTopicCallBack(HttpState state, String date) {
		FollowTopicCallBack(state, date, getDate());
	}

	/**
	 * Mirrors the unfollow path: IsConcern becomes true, the count rises by one (41 to 42) and an
	 * AddTopic notification is sent.
	 */
	private void FollowTopicCallBack(HttpState state, String date, AllTopicBean topic) {

		if (state == HttpState.Success) {
			CustomToast.showToast(AppApplication.getApp(),
					R.string.follow_success);
			topic.IsConcern =true;
			
			//设置关注数加1
			Integer count = topic.ConcernCount;
			count+=1;
			topic.ConcernCount = count;
			if (getDate() == topic) {
				setDate(topic);
				setConcernCOunt(topic.ConcernCount);
			}
			//通知后台
			
			//发送通知
			AllTopicBean bean = topic;
			Interfaces.sharedInstance().startUpdateTopicNotify(false, bean.TopicTypeDetailId,bean.ConcernCount);
			
			//修改本地
			OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.AddTopic,new TopicBean(bean.ThumbnailPic, bean.TopicTitle, bean.TopicTypeDetailId, 0, bean.ConcernCount, bean.PostingCount, false, false, 0, 0, bean.BackgroundPic) );
			
			
		} else {
			CustomToast.showToast(AppApplication.getApp(),
					R.string.follow_failure);
		}
	}

	/**
	 * The outside listener does not replace the toggle; the toggle still runs after it, chosen by
	 * the bound bean's current IsConcern.
	 */
	@Override
	public void onClick(View v) {

		if(SystemUtil.isClickDoubleShort())
		{
			return;
		}
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
		AllTopicBean tempBean = getDate();
		if(tempBean.IsConcern)
		{
			unFollowTopic();
		}else
		{
			FollowTopic();
		}
		
	}
	

}
