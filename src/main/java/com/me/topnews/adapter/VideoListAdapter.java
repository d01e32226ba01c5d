/*
 * Lists video entries in rows built by VideoJVDViewHold, followed by one loading row that the
 * listener supplies. A null or empty list gives no rows at all, so the loading row appears only
 * once data exists. The last position is the loading row both for its view type and for getItem,
 * which returns null there.
 */
package com.me.topnews.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.me.topnews.adapter.holder.VideoJVDViewHold;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.VideoBean;

import java.util.List;

public class VideoListAdapter extends ReleaseReferenceBaseAdapter {

	public static final int Item = 0;
	public static final int LOADING = 1;
	
	private List<VideoBean> list = null;
	MyNewsListViewAdapter.NewsListViewApaterListener apaterListener = null;

	public VideoListAdapter(List<VideoBean> listFirst,
			MyNewsListViewAdapter.NewsListViewApaterListener apaterListener) {

		list = listFirst;
		this.apaterListener = apaterListener;
	}

	@Override
	public int getCount() {

		// With 4 videos this gives 5 rows, and index 4 is the loading row.
		return list != null && list.size() > 0 ? list.size() + 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return (position == getCount() - 1) ? LOADING : Item;
	}

	@Override
	public VideoBean getItem(int position) {

		return (position == getCount() - 1) ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		VideoJVDViewHold holder;

		int type = getItemViewType(position);
		if (type == LOADING) {
			return apaterListener.getLoadingView();
		} else {

			VideoBean item = getItem(position);
			if (view != null) {
				holder = (VideoJVDViewHold) view.getTag();
				// A recycled view that has no holder, or has a holder of another type, gets a
				// fresh holder.
				if (holder == null || holder.getHolderType() != type) {
					holder = new VideoJVDViewHold(AppApplication.getApp());
				}
			} else {

				holder = new VideoJVDViewHold(AppApplication.getApp());
			}
			
			holder.setDate(item);
			view = holder.getContentView();
			return view;
		}

	}

	@Override
	public void onDestory() {
		
	}
}
