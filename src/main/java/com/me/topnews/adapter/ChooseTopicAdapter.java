/*
 * Feeds an expandable list of topic categories whose child rows are topics the user can follow or
 * unfollow. Group rows come from groupBeanList by index, and child rows come from childMapList,
 * which is keyed by that same group index. Each child row reads its follow state and follower
 * count from CacheUtils. It marks its button with the topic id and a state value, and attaches an
 * onClick that picks the add or delete concern request from that state value. On success, the new
 * count and state go back to the cache, the button is redrawn only if the row still shows the same
 * topic, and OberservalCenter is notified.
 */
package com.me.topnews.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.bean.topic.AllTopicBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.SearchManage;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.HashMap;
import java.util.List;

public class ChooseTopicAdapter extends BaseExpandableListAdapter {
	private static String TAG = "ChooseTopicAdapter";
	/**
	 * Holds whichever row holder was bound last; each getChildView call copies the views it needs
	 * into its own listener, so later binds do not alter earlier listeners.
	 */
	ItemViewHolder itemViewHolder = null;
	private List<AllTopicBean> groupBeanList;
	/**
	 * Keyed by group position: every index from 0 to getGroupCount() minus 1 needs a list here,
	 * because getChildrenCount and getChild dereference the entry directly.
	 */
	private HashMap<Integer, List<AllTopicBean>> childMapList;

	private Context mContext;
	private TopNewsImageLoader imageLoader;
	DisplayImageOptions options;

	/**
	 * These values go in the follow button's unkeyed tag: 10021 marks a followed row, so a tap
	 * unfollows it, and 10022 marks an unfollowed row, so a tap follows it.
	 */
	private static int added_Concern_topic = 10021;
	private static int deleted_Concern_topic = 10022;
	private  Animation prossAnim;

	public ChooseTopicAdapter(Context context, List<AllTopicBean> groupBeanLists,
			HashMap<Integer, List<AllTopicBean>> childMapLists) {
		this.mContext = context;
		this.groupBeanList = groupBeanLists;
		this.childMapList = childMapLists;
		imageLoader = TopNewsImageLoader.getInstance(mContext);
		options = ImageLoaderOptions.MYTOPIC_FRAGMENT_LISTVIEW_ITEM_PHOTO();
		prossAnim=AnimationUtils.loadAnimation(mContext, R.anim.progress_dialog_loading_animation);
	}

	@Override
	public int getGroupCount() {
		return groupBeanList.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupBeanList.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childMapList.get(groupPosition).size();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		return childMapList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Group and child ids are just positions, so they shift whenever the lists change.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new GroupViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.choose_topic_expandlist_item_group_view, null);

			viewHolder.tv_imageLine = convertView.findViewById(R.id.choose_topic_expandlist_item_group_image);
			viewHolder.tv_infoTextView = convertView.findViewById(R.id.choose_topic_expandlist_item_group_view_text);
			viewHolder.img_to = convertView.findViewById(R.id.choose_topic_expandlist_item_group_view_img);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (GroupViewHolder) convertView.getTag();
		}
		// A collapsed group hides the underline view and shows the side arrow in the unselected
		// colour; an expanded group shows the line, the down arrow and the highlight colour.
		if (!isExpanded) {
			viewHolder.tv_imageLine.setVisibility(View.GONE);
			viewHolder.img_to.setImageResource(R.drawable.go_bun_nor);
			viewHolder.tv_infoTextView.setTextColor(mContext.getResources().getColor(R.color.select_age_selecred_color));
		} else {
			viewHolder.tv_imageLine.setVisibility(View.VISIBLE);
			viewHolder.img_to.setImageResource(R.drawable.go_bun_nor_down);
			viewHolder.tv_infoTextView.setTextColor(mContext.getResources().getColor(R.color.message_fragment_title_slectcolor));
		}
		viewHolder.tv_infoTextView.setText(groupBeanList.get(groupPosition).getTopicType());

		return convertView;
	}
	/** 获取关注的文字宽度 */
	public static int Width = 0;
	private static int getFollowWidth(TextView tv) {
		// Width is static, so the first TextView measured sets the width for every row of every
		// adapter instance for the life of the process. Measuring with UNSPECIFIED specs gives the
		// natural size, and both paddings are added to it; a measured 100 with 8 on each side
		// caches 116.
		if(Width == 0){
			int ms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int hs= View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			tv.measure(ms, hs);
			Width = tv.getMeasuredWidth() + tv.getPaddingLeft() + tv.getPaddingRight();
		}
		return Width;
	}


	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,ViewGroup parent) {
		if (convertView == null) {
			itemViewHolder = new ItemViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_choose_top_layout, null);
			itemViewHolder.topic_image = convertView.findViewById(R.id.choose_search_topic_item_photo);
			itemViewHolder.tv_child_title = convertView.findViewById(R.id.choose_search_topic_item_name);
			itemViewHolder.tv_child_principtor = convertView.findViewById(R.id.choose_search_topic_item_des);
			itemViewHolder.tv_child_poster = convertView.findViewById(R.id.choose_search_topic_item_post_conut);
			itemViewHolder.add_topic_image = convertView.findViewById(R.id.choose_search_topic_item_add);
			//设置关注的宽度
			itemViewHolder.add_topic_image.setText(SystemUtil.getString(R.string.Following));
			int width = getFollowWidth(itemViewHolder.add_topic_image);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)itemViewHolder.add_topic_image.getLayoutParams();
			params.width = width + DataTools.dip2px(2.0F);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			itemViewHolder.add_topic_image.setLayoutParams(params);
			convertView.setTag(itemViewHolder);

		} else {
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}
		itemViewHolder.add_topic_image.setVisibility(View.VISIBLE);
		// The topic id goes in the keyed tag so that isBound can later tell whether a recycled row
		// still shows this topic; the unkeyed tag set below holds the follow state.
		itemViewHolder.add_topic_image.setTag(R.id.choose_search_topic_item_add, childMapList.get(groupPosition).get(childPosition).getTopicTypeDetailId());

		// Follow state and follower count are cached per topic id; when no value is stored, they
		// default to not followed and to a count of 1.
		boolean IsConcern = CacheUtils.getBoolean(mContext, CacheUtils.TopicStateKey("choose_topic_state",childMapList.get(groupPosition).get(childPosition).getTopicTypeDetailId()), false);

		if(IsConcern){

			setImgAddStatu(IsConcern,itemViewHolder.add_topic_image);

			itemViewHolder.add_topic_image.setTag(added_Concern_topic);

		}else{
			setImgAddStatu(IsConcern,itemViewHolder.add_topic_image);
			itemViewHolder.add_topic_image.setTag(deleted_Concern_topic);
		}

		// Captured as final and passed to the listener, so a tap computes the new count from the
		// value read at this bind, not from the text currently shown.
		final int Concern = CacheUtils.getInt(mContext, CacheUtils.TopicStateKey("choose_topic_concern",childMapList.get(groupPosition).get(childPosition).getTopicTypeDetailId()),1);

		itemViewHolder.tv_child_title.setText(childMapList.get(groupPosition).get(childPosition).getTopicTitle());
		itemViewHolder.tv_child_title.getPaint().setFakeBoldText(true);
		itemViewHolder.tv_child_principtor.setText(Concern+"");
		itemViewHolder.tv_child_poster.setText(childMapList.get(groupPosition).get(childPosition).getPostingCount() + "");
		itemViewHolder.tv_child_poster.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_post_count_icon, 0, 0, 0);
		imageLoader.displayImage(childMapList.get(groupPosition).get(childPosition).getThumbnailPic(),itemViewHolder.topic_image, options);
		// Topics with a null or 0 id get no click handler, and any listener left from a recycled
		// row is cleared.
		if(childMapList.get(groupPosition).get(childPosition).getTopicTypeDetailId() == null
				|| childMapList.get(groupPosition).get(childPosition).getTopicTypeDetailId() == 0 ){
			itemViewHolder.add_topic_image.setOnClickListener(null);
		}else{
			String BackgroundPic = childMapList.get(groupPosition).get(childPosition).getBackgroundPic();
			itemViewHolder.add_topic_image.setOnClickListener(new onClick(childMapList.get(groupPosition).get(childPosition).getTopicTypeDetailId(), childMapList.get(groupPosition).get(childPosition).getTopicTitle(),itemViewHolder.add_topic_image,
					childMapList.get(groupPosition).get(childPosition).getThumbnailPic(), Concern,childMapList.get(groupPosition).get(childPosition).getPostingCount(),itemViewHolder.tv_child_principtor,IsConcern,BackgroundPic));
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}

	/**
	 * A snapshot of one child row taken at bind time; the IsConcern it captures stays fixed, while
	 * the button tag it reads on each tap changes after every success.
	 */
	class onClick implements View.OnClickListener {
		private int topicTypeDetailId;
		private String title;
		private TextView img_addstate;
		private String thumbnailPic;
		private int concernCount;
		private int postingCount;
		private TextView child_principtor;
		private boolean IsConcern;
		private String BackgroundPic;

		public onClick(int topicTypeDetailId, String title,
					   TextView img_addstate, String thumbnailPic, int concernCount,
					   int postingCount, TextView child_principtor,boolean IsConcern,String BackgroundPic) {
			super();
			this.topicTypeDetailId = topicTypeDetailId;
			this.title = title;
			this.img_addstate = img_addstate;
			this.thumbnailPic = thumbnailPic;
			this.concernCount = concernCount;
			this.postingCount = postingCount;
			this.child_principtor = child_principtor;
			this.IsConcern = IsConcern;
			this.BackgroundPic = BackgroundPic;

		}

		@Override
		public void onClick(View v) {
			// With no network, only a toast is shown and no request is sent.
			if (NetUtil.isNetEnable(AppApplication.getApp())) {
				Tools.debugger(TAG,"image : "+img_addstate.getTag()+", topicTypeDetailId : "+topicTypeDetailId);
				// The current tag, not the captured IsConcern, picks the request, so repeated taps
				// on the same bound row alternate between unfollow and follow.
				if (img_addstate.getTag().equals(added_Concern_topic)) {
					SearchManage.getInstanceManager().addOrCancelConcernTopics(topicTypeDetailId,"https://api.example/Topic/deleteconcern",new MyHttpCallBack<String>() {
						@Override
						public void CallBack(HttpState httpState, String data) {
							if (httpState == HttpState.Success) {
								// Counts are relative to the state at bind time. For example, a
								// row bound as followed with count 5 stores 4 on unfollow. A row
								// bound as unfollowed with 5 that was then followed (6) returns to
								// 5.
								if(IsConcern){
									if (isBound(img_addstate, topicTypeDetailId)) child_principtor.setText(concernCount - 1  +"");
									CacheUtils.putInt(AppApplication.getApp(), CacheUtils.TopicStateKey("choose_topic_concern",topicTypeDetailId), concernCount - 1);
								}else{
									if (isBound(img_addstate, topicTypeDetailId)) child_principtor.setText(concernCount+"");
									CacheUtils.putInt(AppApplication.getApp(), CacheUtils.TopicStateKey("choose_topic_concern",topicTypeDetailId), concernCount);
								}

								// Switches the row to the unfollowed tag and look, then sends
								// CancerlTopic to observers.
								showFollowResult(img_addstate,deleted_Concern_topic,false,topicTypeDetailId,false,thumbnailPic,title,concernCount,postingCount,Oberserval.NotificationType.CancerlTopic,R.string.unfollow_success,BackgroundPic);
							}else{
								hintFail(data);
							}
						}
					});

				} else {
					SearchManage.getInstanceManager().addOrCancelConcernTopics(topicTypeDetailId,"https://api.example/Topic/addconcern",new MyHttpCallBack<String>() {
						@Override
						public void CallBack(HttpState httpState, String data) {
							if (httpState == HttpState.Success) {
								// This mirrors the unfollow case: a row bound as followed that is
								// re-followed after an unfollow restores its bind count, and a row
								// bound as unfollowed with 5 stores 6.
								if(IsConcern){
									if (isBound(img_addstate, topicTypeDetailId)) child_principtor.setText(concernCount + "");
									CacheUtils.putInt(AppApplication.getApp(), CacheUtils.TopicStateKey("choose_topic_concern",topicTypeDetailId), concernCount);
								}else{
									if (isBound(img_addstate, topicTypeDetailId)) child_principtor.setText(concernCount + 1 + "");
									CacheUtils.putInt(AppApplication.getApp(), CacheUtils.TopicStateKey("choose_topic_concern",topicTypeDetailId), concernCount + 1);
								}
								// Switches the row to the followed tag and look, then sends
								// AddTopic to observers.
								showFollowResult(img_addstate,added_Concern_topic,true,topicTypeDetailId,true,thumbnailPic,title,concernCount,postingCount,Oberserval.NotificationType.AddTopic,R.string.follow_success,BackgroundPic);
							}else{
								hintFail(data);
							}
						}
					});
				}
			} else {
				CustomToast.showToast(mContext,R.string.the_network_is_not_connected_please_check_your_network_settings);
			}
		}
	}

	/**
	 * The cached follow state is written first, then the button and its tag are switched if the
	 * row still shows this topic, then observers get a TopicBean and the toast shows. The bean
	 * carries the count as read at bind time.
	 */
	private void showFollowResult(TextView addstate,int tag,boolean isFollow,int topicTypeDetailId,boolean IsConcern,String thumbnailPic,String title,int concernCount,int postingCount,Oberserval.NotificationType type, int state,String BackgroundPic) {
		CacheUtils.putBoolean(mContext, CacheUtils.TopicStateKey("choose_topic_state",topicTypeDetailId), IsConcern);
		if (isBound(addstate, topicTypeDetailId)) {
			setImgAddStatu(isFollow,addstate);
			addstate.setTag(tag);
		}
		// Fields this adapter does not track are passed as 0 or false.
		TopicBean topicBean = new TopicBean(thumbnailPic,title,topicTypeDetailId,0,concernCount,postingCount,false,false,0,0,BackgroundPic);
		OberservalCenter.getDefaultCenter().sendNotification(type,topicBean);
		CustomToast.showToast(AppApplication.getApp(),state);
	}
	private boolean isBound(TextView view, int topicTypeDetailId) {
		// Comparing as Integer objects means a keyed tag that is null or holds another id reads as
		// not bound.
		return Integer.valueOf(topicTypeDetailId).equals(view.getTag(R.id.choose_search_topic_item_add));
	}

	private void hintFail(String data) {
		// TextUtils.isEmpty treats null and empty alike, so both fall back to the generic failure
		// message.
		CustomToast.showToast(AppApplication.getApp(),TextUtils.isEmpty(data)? AppApplication.getApp().getString(R.string.the_operation_failed_an_unknown_error_occurred):data);
	}

	private static class GroupViewHolder {
		TextView tv_infoTextView;
		ImageView img_to;
		TextView tv_imageLine;
	}

	/**
	 * Stored in the row view's tag so that recycled rows skip the findViewById lookups.
	 */
	private static class ItemViewHolder {
		ImageView topic_image;
		TextView tv_child_title;
		TextView tv_child_principtor;
		TextView tv_child_poster;
		TextView add_topic_image;

	}

	public class ArrorInfo {
		public boolean isexpanded = false;
	}

	private void setImgAddStatu(boolean isFollow, TextView img_addstate){
		// Not followed shows the follow icon, text and shape; followed shows the Following look
		// that the button width was measured with.
		if(!isFollow){
			img_addstate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_topic,0,0,0);
			img_addstate.setText(mContext.getString(R.string.follow_));
			img_addstate.setTextColor(Color.parseColor("#73B841"));
			img_addstate.setBackgroundResource(R.drawable.topic_followed_shape);
		}else{
			img_addstate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_following,0,0,0);
			img_addstate.setText(mContext.getString(R.string.Following));
			img_addstate.setTextColor(Color.parseColor("#ffffff"));
			img_addstate.setBackgroundResource(R.drawable.topic_follow_shape);
		}
	}
}
