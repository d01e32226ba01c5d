/*
 * Shows search results as list rows, followed by one loading row taken from a listener. In show
 * type 2 each row shows the news title; in any other type it shows a round avatar from Pic1, the
 * title as a name and the source as a description. Row views are recycled through a ViewHolder
 * stored as the view's tag.
 */
package com.me.topnews.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SearchCapingersListItemAdapter extends BaseAdapter {
	private Activity activity = null;

	private List<NewsEntity> mStrList;
	/**
	 * Holder of the row most recently bound in getView, shared across calls.
	 */
	ViewHolder viewHolder = null;
	/**
	 * Type ids must stay within 0..1 because getViewTypeCount returns 2.
	 */
	public int LoadingItem = 0;
	public int NormalItem = 1;
	
	private int mShowType;
	private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener;

	

	public SearchCapingersListItemAdapter(Activity activity,
			List<NewsEntity> mStrList,int showType) {
		this.activity = activity;
		this.mStrList = mStrList;
		this.mShowType =  showType;
	}

	/**
	 * Must be set before a non-empty list is shown, since getView asks this listener for the
	 * loading row.
	 */
	public void setNewsListViewApaterListener(MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {
		this.apaterListener = apaterListener;
	}

	@Override
	public int getItemViewType(int position) {
		return getItemType(position);

	}

	public int getItemType(int position) {
		if (position == this.getCount() - 1) {
			return LoadingItem;
		} else {
			return NormalItem;
		}

	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		// A non-empty list gets one extra trailing row for loading; a null or empty list gets no
		// rows at all, not even the loading row.
		if (mStrList != null && mStrList.size() != 0) {
			return mStrList.size() + 1;
		}
		return 0;
	}

	@Override
	public NewsEntity getItem(int position) {

		if (position == this.getCount() - 1) {// 最后一个item不显示任何内容
			return null;
		} else {
			return mStrList.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		int type = this.getItemType(position);
		if (type == this.LoadingItem) {
			// The loading row is supplied whole by the listener and never goes through the holder.
			convertView = this.apaterListener.getLoadingView();
			return convertView;
		}
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.search_news_listitem, null);

			viewHolder.search_news_lable_layout = (RelativeLayout) convertView
					.findViewById(R.id.search_news_lable_layout);
			viewHolder.search_capinger_lable_layout = (LinearLayout) convertView
					.findViewById(R.id.search_capinger_lable_layout);
			viewHolder.search_news_lable = (TextView) convertView
					.findViewById(R.id.search_news_lable);
			viewHolder.search_capinger_lable_header = (ImageView) convertView
					.findViewById(R.id.search_capinger_lable_header);
			viewHolder.search_capinger_lable_username = (TextView) convertView
					.findViewById(R.id.search_capinger_lable_username);
			viewHolder.search_capinger_lable_sign = (TextView) convertView
					.findViewById(R.id.search_capinger_lable_sign);
			viewHolder.search_line = convertView
					.findViewById(R.id.search_line);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Type 2 shows only the news title layout; any other type shows the avatar, name and
		// description layout.
		if(mShowType == 2){
			viewHolder.search_news_lable_layout.setVisibility(View.VISIBLE);
			viewHolder.search_capinger_lable_layout.setVisibility(View.GONE);
			viewHolder.search_news_lable.setText(mStrList.get(position).NewsTitle);
		}else{
			viewHolder.search_news_lable_layout.setVisibility(View.GONE);
			viewHolder.search_capinger_lable_layout.setVisibility(View.VISIBLE);
		}

		// The avatar and name are bound in both modes, so they stay current even while hidden.
		ImageLoader.getInstance().displayImage(
				mStrList.get(position).Pic1,
				viewHolder.search_capinger_lable_header,
				ImageLoaderOptions.ROUND_HEAD_OPTION);
		viewHolder.search_capinger_lable_username
				.setText(mStrList.get(position).NewsTitle);
		// A null or empty source falls back to the no-description text.
		viewHolder.search_capinger_lable_sign.setText(TextUtils
				.isEmpty(mStrList.get(position).NewsSource) ? SystemUtil
						.getString(R.string.no_description)
				: mStrList.get(position).NewsSource);

		return convertView;
	}

	private static class ViewHolder {
		RelativeLayout search_news_lable_layout;
		LinearLayout search_capinger_lable_layout;
		TextView search_news_lable;
		ImageView search_capinger_lable_header;
		TextView search_capinger_lable_username;
		TextView search_capinger_lable_sign;
		View search_line;
	}

}
