/*
 * Shows the users in an UpUserBean list as rows with a name, a signature and a round photo, plus
 * one trailing loading row when a NewsListViewApaterListener is given. getCount and
 * getItemViewType decide where that row sits, and getView either takes the loading view from the
 * listener or reuses or inflates a row. Each row view keeps its LikerViewHold under
 * R.string.View_tag_key. Tapping a name or photo reaches onClick, which reads the user id stored
 * on that view and opens PersonHomePager.
 */
package com.me.topnews.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.PersonHomePager;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.UpUserBean;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;

import java.util.ArrayList;

public class LikerAdapter extends ReleaseReferenceBaseAdapter implements OnClickListener{

	private ArrayList<UpUserBean> list=null;
	/**
	 * View-type ids returned by getItemViewType and stored in LikerViewHold.tag; they must stay
	 * within 0..getViewTypeCount()-1, so only 0 and 1 are usable.
	 */
	public static int ITEM_=0;
	public static int LOADING=1;

	public LikerAdapter(ArrayList<UpUserBean> list,MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
		this.list = list;
		this.apaterListener = apaterListener;
	}


	
	/**
	 * Supplies the trailing loading view; when null the adapter shows only user rows.
	 */
	private final MyNewsListViewAdapter.NewsListViewApaterListener apaterListener ;



	@Override
	public int getCount() {
		int count = 0 ;
		// There is one extra row at the end for the loading view when a listener supplies it, so
		// even a null or empty list then yields a count of 1.
		if(list == null || list.size() == 0){
			count = 0 + 1;
		}else{
			count = list.size() + 1;
		}
		// Removes the loading row again when there is no listener, for example 5 users give 6 rows
		// with a listener and 5 without.
		if(apaterListener == null){
			count--;
		}
		return count;
		
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// An empty list reports LOADING for every position, since then only the loading row can
		// exist.
		if(list == null || list.size() == 0 || (apaterListener != null && position==getCount()-1)){
			return LOADING;
		}
		return ITEM_;
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int viewType = getItemViewType(position);
		
		// The loading row is always fetched from the listener instead of reusing convertView, and
		// gets a LOADING holder so a later recycle of it is recognised as the wrong type.
		if(apaterListener != null && position == getCount() - 1){
			convertView = apaterListener.getLoadingView();
			LikerViewHold holder = (LikerViewHold) convertView.getTag(R.string.View_tag_key);
			if(holder == null){
				 holder = new LikerViewHold(LOADING);
				 convertView.setTag(R.string.View_tag_key, holder);
			}
		}else{
			LikerViewHold holder = null;
			if(convertView != null){
				holder = (LikerViewHold) convertView.getTag(R.string.View_tag_key);
				// A recycled view whose holder is missing or was made for the loading row cannot
				// show a user, so a fresh item view is inflated instead.
				if(holder == null || holder.tag != viewType){
					holder = new LikerViewHold(ITEM_);
					convertView = createItemView(holder);
				}
			}else{
				holder = new LikerViewHold(ITEM_);
				convertView = createItemView(holder);
			}
			holder.setData(list.get(position));
		}
		return convertView;
	}
	
	
	private View createItemView(LikerViewHold holder){
		// Inflates with the application context and no parent, then caches the three child views
		// in the holder so setData avoids repeated findViewById calls.
		final View itemView = View.inflate(AppApplication.getApp(), R.layout.liker_list_view_item_view, null);
		holder.tv_descaription = itemView.findViewById(R.id.liker_list_view_item_view_tv_usersign);
		holder.tv_name = itemView.findViewById(R.id.liker_list_view_item_view_tv_username);
		holder.img_photo = itemView.findViewById(R.id.liker_list_view_item_view_img_userphoto);
		itemView.setTag(R.string.View_tag_key, holder);
		return itemView;
	}
	

	@Override
	public void onDestory() {
		
		
	}
	

	public class LikerViewHold{
		public TextView tv_name;
		private ImageView img_photo;
		private TextView tv_descaription;
		
		private int tag = -1;
		
		public LikerViewHold(int type) {
			this.tag = type;
		}
		
		/**
		 * Leaves tag at -1, so a holder built this way never matches a view type in getView and is
		 * always replaced.
		 */
		public LikerViewHold(TextView tv_name,ImageView img_photo,TextView tv_descaription){
			this.tv_name = tv_name;
			this.img_photo = img_photo;
			this.tv_descaription = tv_descaription;
		}
		
		public void setData(UpUserBean date){
			
			tv_name.setText(date.UserName);
			
			// The user id tagged on both clickable views is what onClick reads back to open the
			// profile.
			tv_name.setTag(R.string.View_tag_key,date.UserId);
			img_photo.setTag(R.string.View_tag_key,date.UserId);
			
			// An empty or null signature falls back to the no_description text.
			if(!TextUtils.isEmpty(date.UserSign)){
				tv_descaription.setText(date.UserSign);
			}else{
				tv_descaription.setText(R.string.no_description);
			}
			
			if(!TextUtils.isEmpty(date.UserPic)){
				TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(date.UserPic,img_photo,ImageLoaderOptions.TOPI_DETAIL_LISTVIEW_ITEM_USER_PHOTO_PIC_RPUND());
			}else{
				img_photo.setImageResource(R.drawable.no_user_header);
			}

			// Both views share the adapter as click listener; the tagged id tells the rows apart.
			tv_name.setOnClickListener(LikerAdapter.this);
			img_photo.setOnClickListener(LikerAdapter.this);
		}
		
	}


	@Override
	public void onClick(View v) {
		// Does nothing when SystemUtil.isClickDoubleShort() returns true, and opens a profile only
		// for a positive user id.
		if(!SystemUtil.isClickDoubleShort()){
			int userId = (Integer) v.getTag(R.string.View_tag_key);
			if (userId>0){
				PersonHomePager.newInstance(BaseActivity.getActivity(), userId);
			}
		}

	}

}
