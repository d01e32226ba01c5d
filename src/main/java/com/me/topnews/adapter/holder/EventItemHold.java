/*
 * Binds one event row in a list. initView inflates the layout once, stores its views and sizes the
 * picture, so it must run before refreshView. refreshView fills the title, address, date range,
 * picture and bookmark icon from the bound EventEntity. Tapping the bookmark sends a toggle
 * request. On success the entity's flag flips and setCollectionInfo redraws the icon, broadcasts a
 * CollectionUpdate notification and saves or deletes the local favorite record.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.EventEntity;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.db.MyFavoriteNewsDbHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;

public class EventItemHold extends BaseHolder<EventEntity> implements View.OnClickListener{

	private ImageView img_pic;
	private ImageView img_collection;
	private TextView tv_address;
	private TextView tv_title;
	private TextView tv_data;

	public EventItemHold(Context context) {
		super(context);
		setHolderType(1);
	}

	@Override
	public void setTitleGray() {
	}

	@Override
	public View initView() {
		View view = View.inflate(AppApplication.getApp(), R.layout.event_list_item_layout, null);
		img_pic = view.findViewById(R.id.event_list_item_layout_img);
		img_collection = view.findViewById(R.id.event_list_item_layout_mycollection);
		tv_address = view.findViewById(R.id.event_list_item_layout_tv_address);
		tv_title = view.findViewById(R.id.event_list_item_layout_tv_title);
		tv_data = view.findViewById(R.id.event_list_item_layout_tv_time);
		
		// The cast means the picture must sit directly inside a RelativeLayout in this layout, or
		// it throws ClassCastException.
		RelativeLayout.LayoutParams layout_pic = (RelativeLayout.LayoutParams) img_pic.getLayoutParams();
		int listViewWidth = SystemUtil.getScreenWidth();
		layout_pic.width = listViewWidth;
		// The picture spans the screen width at 16:9. For example, a width of 1080 gives a height
		// of (int)(1080 * 9 / 16.0) = 607.
		layout_pic.height = (int) (listViewWidth * 9 / 16D);
		img_pic.setLayoutParams(layout_pic);
		
		//设置点击事件
		img_collection.setOnClickListener(this);
		return view;
	}

	@Override
	public void refreshView() {
		EventEntity e = getDate();
		tv_title.setText(e.Title);
		
		//地址
		if(!TextUtils.isEmpty(e.Address)){
			tv_address.setText(e.Address);
			tv_address.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_address, 0, 0, 0);
		}else{
			tv_address.setText("");
			tv_address.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		
		
		//日期
		if(!TextUtils.isEmpty(e.EventStartDate) || !TextUtils.isEmpty(e.EventEndDate)){
			tv_data.setText(e.EventStartDate + " s/d " + e.EventEndDate );
			tv_data.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_data, 0, 0, 0);
		}else{
			tv_data.setText("");
			tv_data.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		
		//收藏状态
		setCollectionInfo();

		// The image request is sized to the screen width through getSitSizeImagePath. Without a
		// picture the view is hidden and reset to the default drawable.
		if(!TextUtils.isEmpty(e.Pic1)){
			img_pic.setVisibility(View.VISIBLE);
			TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(SystemUtil.getSitSizeImagePath(e.Pic1,SystemUtil.getScreenWidth(), 0),img_pic,ImageLoaderOptions.NORMAL_OPTION);
		}else{
			img_pic.setVisibility(View.GONE);
			img_pic.setImageResource(R.drawable.list_head_default_image);
		}
	}
	
	/**
	 * 设置收藏状态
	 */
	private void setCollectionInfo(){
		if(date != null || img_collection != null){
			// The icon follows IsCollected. The same state is then pushed to observers and to the
			// local favorites table, so each refreshView also rewrites that record.
			if (((EventEntity)date).IsCollected) {
				img_collection.setImageResource(R.drawable.event_collection_pressed);
			} else {
				img_collection.setImageResource(R.drawable.event_collection_normal);
			}
			
			//通知收藏更新
			FavoriteEntity mFavoriteEntity = new FavoriteEntity(null, UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId, 
					"Gallery", ((EventEntity)date).EventPageId, null, ((EventEntity)date).Title, null, ((EventEntity)date).Title,
					SystemUtil.getCurrentSecond() + "", null, "", "",false,0, null, null,null,null,null,null,null,
					128, false,false, true, 0,0);
			// The entity's current flag decides, below, whether the record is saved or deleted by
			// its NewsId.
			mFavoriteEntity.isCollected = ((EventEntity)date).IsCollected;
			// Observers are notified before the database write.
			OberservalCenter.getDefaultCenter().sendNotification(Oberserval.NotificationType.CollectionUpdate, mFavoriteEntity);

			//保存到本地数据库
			if (mFavoriteEntity.isCollected) {
				MyFavoriteNewsDbHelper.getInstance().saveFavoriteNews(mFavoriteEntity);
			} else {
				MyFavoriteNewsDbHelper.getInstance().deleteFavoriteNewsById(mFavoriteEntity.NewsId);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Taps that isClickDoubleShort reports as too close to the previous one are ignored.
		if(!SystemUtil.isClickDoubleShort()) 
		{
			final EventEntity entity = (EventEntity) getDate();
			// Asks the server for the opposite of the current flag. IsCollected stays unchanged
			// until success, so a failed request leaves the icon and the local record as they
			// were.
			NewsDetailManager.getInstance().CollectionJokePic(entity.EventPageId,!(entity.IsCollected),128,new MyHttpCallBack<String>() {
				@Override
				public void CallBack(HttpState state, String info) {
					if (state == HttpState.Success) {
						// The callback arrives after the request completes, so the tapped event is
						// flipped and the row refreshed only while it is still bound to it.
						entity.IsCollected = !entity.IsCollected;
						if (date == entity) {
							setCollectionInfo();
						}
					} else {
						// On failure the returned info is shown through toastNetWork, and no state
						// changes.
						SystemUtil.toastNetWork(info);
					}
				}
			});
		} 
		
	}

}
