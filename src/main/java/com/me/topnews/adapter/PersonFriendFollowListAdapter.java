/*
 * Binds a list of user relation rows (photo, name, signature and a follow button) and can add one
 * trailing loading row taken from the listener. notifyDataSetChanged turns that loading row on or
 * off, and getCount, getItemViewType and getViewTypeCount all follow the same flag. getView
 * inflates rows or reuses them through a holder. It sizes the button from one width that is
 * measured once and shared, then styles the button from IsFollow. Button clicks from anonymous
 * users open the login screen. Other clicks renumber the view to id 100 and pass it to the
 * listener set through setOnLeftButtonClickListener.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UserRelationBean;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class PersonFriendFollowListAdapter extends BaseAdapter implements View.OnClickListener{

	private ArrayList<UserRelationBean> list;
	private Activity activity;
	private TopNewsImageLoader imageLoader = null;
	private DisplayImageOptions displayImageOptions = null;
	private MyNewsListViewAdapter.NewsListViewApaterListener aadaApaterListener;
	private int type;
	private int pagerType;
	private int ItemType = 0;
	private int FooterViewTyope = 1;
	/**
	 * Static cache shared by every instance: 0 means not yet measured, and the first measured
	 * button fixes the width for all later rows.
	 */
	public static int PersonFriendWidth= 0;

	/**
	 * Receives follow button clicks forwarded by onClick and moreClick; while it is null those
	 * clicks are dropped.
	 */
	private View.OnClickListener clickListener = null;
	
	public PersonFriendFollowListAdapter(ArrayList<UserRelationBean> list,Activity activity,boolean showLoadMoreItem, MyNewsListViewAdapter.NewsListViewApaterListener listener,int type,int pagerType){
		this.list = list;
		this.activity = activity;
		imageLoader = TopNewsImageLoader.getInstance(activity);
		displayImageOptions = ImageLoaderOptions.ROUND_HEAD_OPTION;
		aadaApaterListener = listener;
		this.type = type;
		this.pagerType = pagerType;
	}

	/**
	 * Starts false and is set only in notifyDataSetChanged, so no loading row appears before that
	 * method first runs.
	 */
	private boolean showLoadMoreItem;

	@Override
	public int getCount() {
		// With 20 items and the flag on, the count is 21 and position 20 is the loading row.
		return showLoadMoreItem ? list.size() + 1 : list.size();
	}

	@Override
	public void notifyDataSetChanged() {
		// a full page of 20 items means more may be available
		if (list != null) {
			int count = list.size();
			// Sizes 20 and 40 turn the loading row on; 0 and 25 turn it off. A null list leaves
			// the flag as it was.
			if (count == 0 || count % 20 != 0) {
				showLoadMoreItem = false;
			} else {
				showLoadMoreItem = true;
			}
		}
		super.notifyDataSetChanged();

	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}


	@Override
	public int getItemViewType(int position) {
		// With the flag off, BaseAdapter's default type 0 applies, which is the same as ItemType;
		// with it on, only the last position gets type 1.
		return !showLoadMoreItem ? super.getItemViewType(position)
				: position == getCount() - 1 ? FooterViewTyope : ItemType;
	}

	@Override
	public int getViewTypeCount() {
		// This must stay above the highest type that getItemViewType returns, so it only reports 2
		// while the footer type can occur.
		return showLoadMoreItem ? 2 : 1;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonFriendFollowHolder holder = null;
		MyLog("Oncreate position="+position + " : showLoadMoreItem="+showLoadMoreItem);
			// The loading view comes from the listener on every call, and no holder is bound to
			// it.
			if (showLoadMoreItem && position == (getCount() - 1)) {
				convertView = aadaApaterListener.getLoadingView();
			} else {
				if (convertView != null) {
					holder = (PersonFriendFollowHolder)convertView.getTag();
					// A recycled view with no holder tag is thrown away and a new row is inflated,
					// so the footer view is never rebound as a user row.
					if(holder == null){
						convertView = View.inflate(activity, R.layout.person_friend_follow_list_item, null);
						holder = new PersonFriendFollowHolder();
						
						holder.imgUserPhoto = convertView.findViewById(R.id.person_friend_follow_list_item_img_userphoto);
						holder.imgBtMore = convertView.findViewById(R.id.person_friend_follow_list_item_imgbt_more);
						holder.tvUserName = convertView.findViewById(R.id.person_friend_follow_list_item_tv_username);
						holder.tvUserSign = convertView.findViewById(R.id.person_friend_follow_list_item_tv_usersign);
						holder.type = ItemType;
						
						holder.imgBtMore.setOnClickListener(this);
						
						convertView.setTag(holder);
						
					
						// The button is measured with the Following label, and that width fixes
						// the shared cache the first time it runs.
						holder.imgBtMore.setText(SystemUtil.getString(R.string.Following));
						int w = getPersonFriendFollowButtonWidth(holder.imgBtMore);
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.imgBtMore.getLayoutParams();
						// The button width is the cached width plus 2dp. The name and signature
						// get a right margin of the width plus 20dp so their text stays clear of
						// the button.
						params.width = w+DataTools.dip2px(2);
						
						RelativeLayout.LayoutParams signParams = (RelativeLayout.LayoutParams)holder.tvUserSign.getLayoutParams();
						signParams.rightMargin = w+DataTools.dip2px(20);
						
						RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams)holder.tvUserName.getLayoutParams();
						nameParams.rightMargin = w+DataTools.dip2px(20);
						holder.imgBtMore.setLayoutParams(params);
					}
				}else{
					convertView = View.inflate(activity, R.layout.person_friend_follow_list_item, null);
					holder = new PersonFriendFollowHolder();
					
					holder.imgUserPhoto = convertView.findViewById(R.id.person_friend_follow_list_item_img_userphoto);
					holder.imgBtMore = convertView.findViewById(R.id.person_friend_follow_list_item_imgbt_more);
					holder.tvUserName = convertView.findViewById(R.id.person_friend_follow_list_item_tv_username);
					holder.tvUserSign = convertView.findViewById(R.id.person_friend_follow_list_item_tv_usersign);
					holder.type = ItemType;
					
					holder.imgBtMore.setOnClickListener(this);
					
					convertView.setTag(holder);
					
				
					holder.imgBtMore.setText(SystemUtil.getString(R.string.Following));
					int w = getPersonFriendFollowButtonWidth(holder.imgBtMore);
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.imgBtMore.getLayoutParams();
					params.width = w+DataTools.dip2px(2);
					holder.imgBtMore.setLayoutParams(params);
					
					RelativeLayout.LayoutParams signParams = (RelativeLayout.LayoutParams)holder.tvUserSign.getLayoutParams();
					signParams.rightMargin = w+DataTools.dip2px(20);
					
					RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams)holder.tvUserName.getLayoutParams();
					nameParams.rightMargin = w+DataTools.dip2px(20);
				}
				// The position tag is set again on every bind, so a reused button reports its
				// current row when clicked.
				holder.imgBtMore.setTag(R.string.View_tag_key,position);

				UserRelationBean mUserRelationBean = list.get(position);
				// INVISIBLE keeps the button's space for the user's own row, so the text margins
				// still line up with the other rows.
				if (mUserRelationBean.UserId == UserData.getIntId()) {
					holder.imgBtMore.setVisibility(View.INVISIBLE);
				}else{
					holder.imgBtMore.setVisibility(View.VISIBLE);
					// Users not yet followed get the green outlined follow style; followed users
					// get white Following text on the filled background.
					if(!mUserRelationBean.IsFollow){
						holder.imgBtMore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_topic, 0, 0, 0);
						holder.imgBtMore.setText(SystemUtil.getString(R.string.follow_));
						holder.imgBtMore.setTextColor(Color.parseColor("#73B841"));
						holder.imgBtMore.setBackgroundResource(R.drawable.topic_followed_shape);
					} else {
						holder.imgBtMore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_following, 0, 0, 0);
						holder.imgBtMore.setText(SystemUtil.getString(R.string.Following));
						holder.imgBtMore.setTextColor(Color.parseColor("#ffffff"));
						holder.imgBtMore.setBackgroundResource(R.drawable.topic_follow_shape);
					}
				}

				holder.tvUserName.setText(mUserRelationBean.UserName);
				imageLoader.displayImage(mUserRelationBean.UserPic, holder.imgUserPhoto,displayImageOptions);
				// A null or empty signature shows the no_description text.
				holder.tvUserSign.setText(TextUtils.isEmpty(mUserRelationBean.UserSign) ? SystemUtil.getString(R.string.no_description) : mUserRelationBean.UserSign);
			}
		return convertView;
	}
	
	/**
	 * UNSPECIFIED specs give the text's natural width, and the padding is added on top. Once the
	 * cache is nonzero the argument is ignored.
	 */
	private static int getPersonFriendFollowButtonWidth(TextView text){
		if (PersonFriendWidth == 0) {
			int widthMeasureSepc = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int heightMeasureSepc = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			text.measure(widthMeasureSepc, heightMeasureSepc);
			PersonFriendWidth = text.getMeasuredWidth() + text.getPaddingLeft() + text.getPaddingRight();
		}
		return  PersonFriendWidth;
	}
	
	public void MyLog(String info) {
		Tools.Info("PersonFriendFollowListAdapter", info);
	}
	
	private class PersonFriendFollowHolder{
		public ImageView imgUserPhoto;
		public TextView tvUserName;
		public TextView imgBtMore;
		public TextView tvUserSign;
		public int type;
	}

	@Override
	public void onClick(View v) {
		// Routing depends on the id, which moreClick changes. A later click on a button already
		// set to 100 lands in case 100 and goes straight to the listener, with no anonymous check.
		switch (v.getId()) {
		case R.id.person_friend_follow_list_item_imgbt_more:
			// Anonymous users are sent to login from the current activity, and the click is not
			// forwarded.
			if(UserData.GetInstance(AppApplication.getApp()).getIsAnonymous()){
				LoginActivity.newsInstanceFromButton(BaseActivity.getActivity());
				break;
			} 
			moreClick(v);
			break;
		case 100:
			if(clickListener != null){
				clickListener.onClick(v);;
			}
			break;
		default:
			break;
		}
		
	}
	
	private void moreClick(View v){
		// The new id changes how onClick routes this view's later clicks. Every branch below
		// forwards to the listener when one is set.
		v.setId(100);
		if(pagerType == PersonFriendListPagerAdapter.TYPEFEEDBACK){
			if(clickListener != null){
				clickListener.onClick(v);;
			}
		} else if(pagerType == PersonFriendListPagerAdapter.TYPEFEEDBACK){
			v.setId(100);
			if(clickListener != null){
				clickListener.onClick(v);;
			}
		}else{
			if(clickListener != null){
				clickListener.onClick(v);;
			}
		}
	}
	
	public void setOnLeftButtonClickListener(View.OnClickListener listener){
		clickListener = listener;
	}


}
