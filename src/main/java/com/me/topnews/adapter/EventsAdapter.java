/*
 * Shows event cards with a picture, title, place and time, plus a trailing loading row taken from
 * the listener. The row type picks the branch in getView: the last position gets the listener's
 * loading view, and every other position inflates or reuses an events_listview_item whose views
 * are cached in a ViewHolder tag. Pictures load through TopNewsImageLoader with the normal display
 * option.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.EventsBean;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class EventsAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<EventsBean> eventsBeanList;
	private DisplayImageOptions displayImageOptions = null;
	private TopNewsImageLoader imageLoader;
	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener;

	public void setNewsListViewApaterListener(
			MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
		this.apaterListener = apaterListener;
	}

	public EventsAdapter(Activity activity,
			ArrayList<EventsBean> eventsBeanList) {
		super();
		this.activity = activity;
		this.eventsBeanList = eventsBeanList;
		imageLoader = TopNewsImageLoader.getInstance(AppApplication.getApp());
		displayImageOptions = ImageLoaderOptions.NORMAL_OPTION;
	}

	/**
	 * View type ids returned by getItemViewType; they must stay between 0 and getViewTypeCount() -
	 * 1.
	 */
	public int LoadingItem = 0;
	public int NormalItem = 1;

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItemType(position);
	}

	public int getItemType(int position) {
		// Only the last position, index eventsBeanList.size(), is the loading row; with an empty
		// list getCount is 0 and no position is asked.
		if (position == getCount() - 1) {
			return LoadingItem;
		} else {
			return NormalItem;

		}

	}

	@Override
	public int getCount() {
		int realCount = 0;
		if (eventsBeanList != null && eventsBeanList.size() != 0) {
			// Adds one slot for the loading row; a null or empty list gives 0.
			realCount = eventsBeanList.size() + 1;
		}
		return realCount;
	}

	@Override
	public EventsBean getItem(int position) {
		// Null for the loading row, otherwise the bean at position.
		return (position == getCount() - 1) ? null : eventsBeanList
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Shared field reused by every getView call, holding the holder of the row bound last.
	 */
	ViewHolder viewHolder = null;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewTypeCount = getItemType(position);
		if (viewTypeCount == LoadingItem) {
			// The listener must be set through setNewsListViewApaterListener before rows are
			// drawn, since it is called here without a null check.
			convertView = apaterListener.getLoadingView();
		} else {
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(AppApplication.getApp())
						.inflate(R.layout.events_listview_item, null);
				viewHolder.events_image = (ImageView) convertView
						.findViewById(R.id.events_image);
				// The picture spans the screen less 15 dp on each side at 16:9; a 1000 px span
				// gives a height of (int)(9 × 1000 / 16) = 562.
				float events_width = SystemUtil.getScreenWidth() - DataTools.dip2px(15) * 2;

				//图片宽高比
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						(int) events_width, (int) (9.0F * events_width) / 16);
				viewHolder.events_image.setLayoutParams(layoutParams);

				viewHolder.events_title = (TextView) convertView
						.findViewById(R.id.my_topic_info_list_item_img_add);
				viewHolder.events_local = (TextView) convertView
						.findViewById(R.id.my_topic_info_list_item_tv_name);
				// Fake bold is set once at inflation, so reused rows keep it.
				viewHolder.events_local.getPaint().setFakeBoldText(true);
				viewHolder.events_time = (TextView) convertView
						.findViewById(R.id.my_topic_info_list_item_tv_des);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Each bind reloads picture and text from eventsBeanList, so reused views never keep
			// an earlier event's content.
			imageLoader.displayImage(eventsBeanList.get(position).ThumbnailPic,
					viewHolder.events_image, displayImageOptions);
			viewHolder.events_title.setText(eventsBeanList.get(position).EventsTitle);
			viewHolder.events_local.setText(eventsBeanList.get(position).EventsLocal);
			viewHolder.events_time.setText(eventsBeanList.get(position).EventsTime);
		}
		return convertView;
	}

	public class ViewHolder {
		public ImageView events_image;
		public TextView events_title;
		public TextView events_local;
		public TextView events_time;
	}
}
