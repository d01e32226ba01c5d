/*
 * Feeds a list view with news items followed by one trailing loading row, so the count is the
 * number of stored items plus one, or one when there are none. addItems merges a batch by first
 * removing earlier equal copies and then placing the whole batch at the front or the back.
 * getItemViewType maps each position to a one-picture, three-picture or loading type. getView asks
 * the loading-view provider for the trailing row; for other positions it reuses or builds a
 * picture holder with its report control hidden, then binds the item.
 */
package com.me.module.main.home.trending;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.me.common.entity.NewsEntity;
import com.me.module.other.news.adapter.NewsListAdapter;
import com.me.module.other.news.holder.BaseNewsHolder;
import com.me.module.other.news.holder.OnePictureHolder;
import com.me.module.other.news.holder.ThreePictureHolder;

import emoticon.AbstractFaceAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrendingNewsAdapter extends AbstractFaceAdapter {

	/**
	 * These view type ids come back from getItemViewType and, with getViewTypeCount returning 3,
	 * must stay within 0 to 2 as ListView requires.
	 */
	public int TYPE_ONE_PICTURE = 0;
	public int TYPE_THREE_PICTURE = 1;
	public int TYPE_LOADING = 2;

	/**
	 * Supplies the view for the trailing row; getView calls it directly, so it must be set.
	 */
	private NewsListAdapter.LoadingViewProvider loadingViewProvider = null;
	private List<NewsEntity> newsItems = new ArrayList<NewsEntity>();

	public TrendingNewsAdapter(Activity activity, NewsListAdapter.LoadingViewProvider loadingViewProvider) {
		this.loadingViewProvider = loadingViewProvider;
	}

	/**
	 * Existing copies are removed first, so an item already shown moves to the batch's place
	 * instead of appearing twice; for example, stored [A,B,C] with incoming [C,D] and isInsert
	 * true becomes [A,B] and then [C,D,A,B].
	 */
	public void addItems(List<NewsEntity> incomingItems, boolean isInsert) {
		for (NewsEntity item : incomingItems) {
			int index = newsItems.indexOf(item);
			if (index >= 0) {
				newsItems.remove(index);
			}
		}
		if (isInsert) {
			newsItems.addAll(0, incomingItems);
		} else {
			newsItems.addAll(incomingItems);
		}
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public NewsEntity getItem(int position) {
		// Positions at or past the item count, such as the trailing loading row, yield null rather
		// than throwing.
		if (position >= newsItems.size()) {
			return null;
		}
		return newsItems.get(position);
	}

	@Override
	public int getCount() {
		// The extra slot is the loading row, so with no items the list shows only that row.
		if (newsItems != null && newsItems.size() > 0) {
			return newsItems.size() + 1;
		}
		return 1;
	}


	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// The loading row sits at position size(), the slot after the last item, which is position
		// 0 when the list is empty.
		if (newsItems == null || newsItems.size() == 0 || position == newsItems.size()) {
			return TYPE_LOADING;
		}
		// Article types above 3 fold into the three-picture layout; other values pass through
		// unchanged.
		int type = NewsListAdapter.getArticleViewType(newsItems.get(position));
		if(type > 3)
			return TYPE_THREE_PICTURE;
		else
			return type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == TYPE_LOADING) {
			return loadingViewProvider.getLoadingView();
		}
		BaseNewsHolder holder = null;
		if (convertView != null) {
			// A recycled view's tag holds its holder; if that holder is not the kind this position
			// needs, a new one is built instead of reusing the view.
			holder = (BaseNewsHolder) convertView.getTag();
			if (TYPE_ONE_PICTURE == getItemViewType(position)) {
				if (!(holder instanceof OnePictureHolder)) {
					holder = OnePictureHolder.createHolder(parent);
					((OnePictureHolder) holder).hideReport();
				}
			} else {
				if (!(holder instanceof ThreePictureHolder)) {
					holder = ThreePictureHolder.createHolder(parent);
					((ThreePictureHolder) holder).hideReport();
				}
			}
		} else if (TYPE_ONE_PICTURE == getItemViewType(position)) {
			holder = OnePictureHolder.createHolder(parent);
			((OnePictureHolder) holder).hideReport();
		} else {
			holder = ThreePictureHolder.createHolder(parent);
			((ThreePictureHolder) holder).hideReport();
		}
		// Each non-loading position binds its item and returns the holder's own view, which may
		// not be convertView.
		holder.updateData(getItem(position));
		return holder.getItemView();
	}

}
